/*
 * Shows a paged list of records in a RecyclerView: pull-down refresh loads the first page and
 * pull-up load-more loads the next one. The current page lives in the Page field. Refresh resets
 * it to 1 and load-more increments it, and getPar reads it when the request is built, so each
 * change must happen before initData. The success callback replaces the list or appends to it.
 * When a later page comes back empty or fails, it steps Page back, and on an empty page it also
 * turns off load-more. Every request posts a=my_jj_zz, op=list and the page number.
 */
package com.gz.yhjy.fuc.user.fragment;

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
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.MonthlyRecordEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MonthlyRecordFragment extends BaseFragment {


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
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    CommonAdapter<MonthlyRecordEntity.DataBean> adapter;
    /**
     * One-based page number. Between requests it should equal the last page actually loaded, which
     * is why empty or failed load-mores decrement it.
     */
    int Page = 1;
    /**
     * The adapter's backing list; requests fill it in place.
     */
    List<MonthlyRecordEntity.DataBean> listdata = new ArrayList<>();

    public static MonthlyRecordFragment newInstance() {
        return new MonthlyRecordFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_monthlyrecord;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        initView();
        initLoadingView(functionList);
        showLoading();
        // FRIST replaces the list and LOAD_MORE appends to it; the callback captures the mode to
        // choose between them.
        initData(Constants.RequestMode.FRIST);
    }

    /***********************
     * 列表控件初始化
     **************************/
    private void initView() {
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Page = 1;
                // Turns load-more back on in case an earlier paging run used up the pages and
                // disabled it.
                refreshLayout.setEnableLoadmore(true);
                initData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request because getPar reads Page when initData builds
                // the parameters.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });
        setAdapter();
    }

    /**
     * 设置适配器
     ********************/
    private void setAdapter() {
        functionList.setAdapter(adapter = new CommonAdapter<MonthlyRecordEntity.DataBean>(mContext, R.layout.item_monthlyrecord, listdata) {

            @Override
            protected void convert(ViewHolder holder, MonthlyRecordEntity.DataBean dataBean, int position) {
                holder.setText(R.id.desc, dataBean.remark);
                // Each row shows remark, the xfm_num count after a 数量 label, and addtime formatted
                // by DateUtil.formatMills1000.
                holder.setText(R.id.pay_money_txt, "数量:" + dataBean.xfm_num);
                holder.setText(R.id.date_txt, DateUtil.formatMills1000(dataBean.addtime, "yyyy-MM-dd HH:mm").toString());
            }
        });
        adapter.notifyDataSetChanged();
    }


    /************************
     * 网络请求
     ************************/
    final void initData(Constants.RequestMode mode) {
        postData(getPar()).execute(new JsonCallback<Result<List<MonthlyRecordEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<MonthlyRecordEntity.DataBean>> listResult, Call call, Response response) {
                // Both indicators are stopped, whichever gesture started the request.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                closeView();
                if (listResult.code == 200) {
                    if (mode == Constants.RequestMode.FRIST) {
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.clear();
                            listdata.addAll(listResult.data);
                        } else {
                            // An empty first page leaves any earlier items in listdata and only
                            // shows the empty view.
                            showEmptyView(getString_tx(R.string.no_data));
                        }
                    } else if (mode == Constants.RequestMode.LOAD_MORE) {
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.addAll(listResult.data);
                        } else {
                            // Example: after pages 1 to 3 have loaded, Page is 3. A pull-up makes
                            // it 4; the reply is empty, so Page goes back to 3 and load-more stays
                            // off until the next refresh.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);
                            toast(getString_tx(R.string.data_loaded));
                        }
                    }

                    // Runs for both modes after listdata has changed.
                    adapter.notifyDataSetChanged();
                } else {
                    // Only load-more moved Page forward, so only load-more is undone; a failed
                    // refresh keeps Page at 1.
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
                // Retry starts over from page 1 with load-more on, whichever mode failed.
                showNetWorkError(view -> {
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    showLoading();
                    initData(Constants.RequestMode.FRIST);
                });

            }
        });
    }


    /*********************
     * 网络请求参数
     ***************/
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "my_jj_zz");
        // Page is sent as a decimal string, for example "2".
        map.put("p", Page + "");
        map.put("op", "list");
        return map;
    }

}
