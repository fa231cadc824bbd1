package com.gz.yhjy.common.base.baseView;

/**
 * 一个BaseView，定义了在MyView中可能使用到的方法
 */
public interface BaseView {

    /**
     * 显示正在加载页面
     */
    void showLoading();

    /**
     * 显示无网络连接页面,点击可刷新
     */
    void showNetError();

    /**
     * 刷新页面,Activity自己实现
     */
    void refreshView();
}
