package com.gz.yhjy.common.base.baseView;

import java.util.List;

/**
 * 方法来自定义对应的目的业务
 */
public interface MainView<T> extends BaseView {

    /**
     * 显示清空View
     */
    void showEmptyView(String content);

    /**
     * 显示错误的Toast提醒
     */
    void showToastError();

    /**
     * 刷新结束
     */
    void showRefreshFinish(List result);

    /**
     * 加载更多结束
     */
    void loadMoreFinish(List pData);

    /**
     * 刷新得到数据后的修改
     */
    void showFinishDates(List<T> dates);

    /**
     * 没有更多了
     */
    void hasNoMoreDate();

}
