/*
 * Shows the user's commission withdrawal records as a paged list with pull-to-refresh and
 * load-more. baseInit sets up the list and refresh listeners, shows the loading view and requests
 * page 1. initData posts the parameters that getPar builds from the shared Page counter. Its
 * callback either replaces or appends to listdata, which the adapter reads directly, and then
 * notifies the adapter. Refresh, the network-error retry and a 200 activity result reset Page to 1
 * and re-enable load-more, while load-more raises Page before its request and lowers it again when
 * that page is empty or fails.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.act.ComBillingDetailsActivity;
import com.gz.yhjy.fuc.user.entity.CommissionTxEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 佣金提现
 */
public class CommissionTxFragment extends BaseFragment {

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.img_money)
    ImageView mImgMoney;
    @BindView(R.id.user_money_tv)
    TextView mUserMoneyTv;
    @BindView(R.id.recharge_btn)
    TextView mRechargeBtn;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Page number sent as "p" by getPar; it starts at 1 and is read when each request is built, so
     * it must be set before initData is called.
     */
    int Page = 1;
    CommonAdapter<CommissionTxEntity.DataBean> adapter;
    /**
     * Backing list shared with the adapter, which keeps a reference to it, so every change here
     * must be followed by notifyDataSetChanged before the rows update.
     */
    List<CommissionTxEntity.DataBean> listdata = new ArrayList<>();


    public static CommissionTxFragment newInstance() {
        return new CommissionTxFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_commissiontx;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        initView();
        //初始化加载动画布局
        initLoadingView(functionList);
        //设置加载布局可见
        showLoading();
        //进行初始化数据
        initData(Constants.RequestMode.FRIST);
    }

    private void initView() {
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //下拉刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before the request so getPar sends p=1, and load-more is re-enabled
                // because an earlier empty page may have turned it off.
                Page = 1;
                refreshLayout.setEnableLoadmore(true);
                initData(Constants.RequestMode.FRIST);

            }

            //加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so getPar asks for the next page: after pages 1 and 2
                // are shown, this sends p=3.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });
        // The right-hand title text gets a click listener that does nothing.
        mMetitle.setrTxtClick((view) -> {
        });
        setAdapter();

    }

    private void setAdapter() {
        functionList.setAdapter(adapter = new CommonAdapter<CommissionTxEntity.DataBean>(mContext, R.layout.item_commissiontc, listdata) {
            @Override
            protected void convert(ViewHolder holder, CommissionTxEntity.DataBean dataBean, int position) {
                holder.setText(R.id.desc, getString_tx(R.string.leave_message) + ":" + dataBean.member_msg);
                holder.setText(R.id.pay_money_txt, dataBean.score);
                holder.setText(R.id.date_txt, dataBean.mtime);
                // State "2" shows as a failed withdrawal in red, "0" as waiting for audit in gray,
                // and any other value as a successful withdrawal in gray.
                if (dataBean.state.equals("2")) {
                    holder.setText(R.id.type, getString_tx(R.string.failure_cash));
                    holder.setTextColor(R.id.type, Color.RED);
                } else if (dataBean.state.equals("0")) {
                    holder.setText(R.id.type, getString_tx(R.string.waiting_audit));
                    holder.setTextColor(R.id.type, Color.GRAY);
                } else {
                    holder.setText(R.id.type, getString_tx(R.string.success_withdrawal));
                    holder.setTextColor(R.id.type, Color.GRAY);
                }
                holder.getConvertView().setOnClickListener((v) -> {
                    Bundle bundle = new Bundle();
                    // The record is read from listdata by the bound position when the click
                    // happens and passed to the detail screen under the key "dataBean".
                    bundle.putSerializable("dataBean", listdata.get(position));
                    openActivity(ComBillingDetailsActivity.class, bundle);
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * The mode decides whether the returned page replaces the list (FRIST) or is appended to it
     * (LOAD_MORE).
     */
    final void initData(Constants.RequestMode mode) {
        postData(getPar()).execute(new JsonCallback<Result<List<CommissionTxEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<CommissionTxEntity.DataBean>> listResult, Call call, Response response) {
                // Both indicators are stopped whichever mode made the request, so a finished
                // request never leaves a spinner running.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                closeView();
                if (listResult.code == 200) {
                    if (mode == Constants.RequestMode.FRIST) {
                        // An empty first page keeps whatever rows were already in listdata and
                        // only shows the empty view over them.
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.clear();
                            listdata.addAll(listResult.data);
                        } else {
                            showEmptyView(getString_tx(R.string.no_data));
                        }
                    } else if (mode == Constants.RequestMode.LOAD_MORE) {
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.addAll(listResult.data);
                        } else {
                            // An empty page means the list has ended, so the counter goes back
                            // (asked for p=3, got nothing, Page returns to 2) and load-more stays
                            // off until the next refresh.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);
                            toast("数据加载完毕");
                        }
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // A non-200 code is treated like a failed page: a load-more gives its page
                    // number back, and the server message is both shown in the empty view and
                    // toasted.
                    if (mode == Constants.RequestMode.LOAD_MORE) Page--;
                    showEmptyView(listResult.message);
                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                toast(e.getMessage());
                // A failed load-more gives its page back, so the next one asks for it again.
                if (mode == Constants.RequestMode.LOAD_MORE) Page--;
                // The retry action reloads from page 1 with load-more turned back on, the same as
                // a pull-to-refresh.
                showNetWorkError((v) -> {
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    showLoading();
                    initData(Constants.RequestMode.FRIST);
                });
            }
        });
    }

    /**
     * Request parameters: the fixed action "get_money" and the current page as a string, so Page 3
     * is sent as "3".
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "get_money");
        map.put("p", Page + "");
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from a launched activity reloads the list from page 1.
        if (resultCode == 200) {
            Page = 1;
            refreshLayout.setEnableLoadmore(true);
            initData(Constants.RequestMode.FRIST);
        }
    }
}
