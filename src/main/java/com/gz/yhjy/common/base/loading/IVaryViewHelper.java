package com.gz.yhjy.common.base.loading;

import android.content.Context;
import android.view.View;

/**
 * Swaps what a View shows: showLayout replaces the current content and restoreView brings the
 * original back.
 */
public interface IVaryViewHelper {

    /**
     * 返回当前View
     *
     * @return
     */
    View getView();

    /**
     * 上下文
     *
     * @return
     */
    Context getContext();

    /**
     * 显示指定布局
     *
     * @param view
     */
    void showLayout(View view);

    /**
     * 获取当前显示的布局
     *
     * @return
     */
    View getCurrentLayout();

    /**
     * 恢复显示原始布局
     */
    void restoreView();

    /**
     * 通过layout资源新建一个布局
     *
     * @param layoutId
     * @return
     */
    View inflate(int layoutId);


}
