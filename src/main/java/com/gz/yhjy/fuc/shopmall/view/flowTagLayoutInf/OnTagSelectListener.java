/*
 * Callback a FlowTagLayout invokes with the positions of the currently selected tags whenever the
 * selection changes.
 */
package com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf;

import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {

    /**
     * 标签被选中的回调接口
     *
     * @param parent
     * @param selectedList 选中的标签的位置集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
