package com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf;

import android.view.View;

import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;

/**
 * Called when a tag is tapped. Position is the tag's index within the parent FlowTagLayout.
 */
public interface OnTagClickListener {
    /**
     * 标签被点击回调接口
     * @param parent FlowTagLayout
     * @param view 被点击的View
     * @param position position比view在parent中的位置
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
