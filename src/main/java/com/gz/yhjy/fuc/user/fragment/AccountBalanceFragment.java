/*
 * Shows the user's balance and points above a paged list of account records, and opens a
 * withdrawal screen from the title bar's right-hand text. baseInit sets up the list and loading
 * view, then requests page 1; pull-to-refresh resets Page to 1 and replaces the list, while
 * load-more raises Page and appends. Page is shared state read by getPar at the moment each
 * request is built, and it is stepped back when a further page comes back empty or fails. onResume
 * separately reloads user data into mBean and the two header texts, and the withdrawal tap only
 * acts once mBean is non-null.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.gz.yhjy.fuc.user.act.BillingDetailsActivity;
import com.gz.yhjy.fuc.user.act.WithdrawalsActivity;
import com.gz.yhjy.fuc.user.entity.AccountBalanceEntity;
import com.gz.yhjy.fuc.user.entity.UserInfoEntity;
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
 *
 * 功能： 用户中心 账户余额
 */
public class AccountBalanceFragment extends BaseFragment {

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
     * Current page number, sent as "p" by getPar; starts at 1 and is reset to 1 on refresh and on
     * retry after an error.
     */
    int Page = 1;
    CommonAdapter<AccountBalanceEntity.DataBean> adapter;
    /**
     * Backing list handed to the adapter and changed in place (cleared or appended), so the
     * adapter shows the change once notifyDataSetChanged is called.
     */
    List<AccountBalanceEntity.DataBean> listdata = new ArrayList<>();
    /**
     * User data from the latest user-data response; null until one arrives, and the withdrawal
     * click does nothing while it is null.
     */
    UserInfoEntity.DataBean mBean;

    public static AccountBalanceFragment newInstance() {
        return new AccountBalanceFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_accountbalance;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        initView();
        initLoadingView(functionList);
        showLoading();
        // FRIST mode makes the success handler replace the list rather than append to it.
        initData(Constants.RequestMode.FRIST);
    }

    private void initView() {
        functionList.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page must be reset before initData, because getPar reads it when the request is
                // built; load-more is re-enabled since an earlier empty page may have switched it
                // off.
                Page = 1;
                refreshLayout.setEnableLoadmore(true);
                initData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so getPar sends the next page; for example, after
                // pages 1 and 2 have loaded, this asks for p=3.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });

        mMetitle.setrTxtClick(view -> {
            if(mBean != null){
                // Both bank name and bank number must be non-empty; either one missing gives the
                // same toast and no navigation.
                if(mBean.bank == null || mBean.bank.equals("")){
                    toast("请到个人中心先完善银行卡信息");
                }else if (mBean.bank_number == null || mBean.bank_number.equals("")){
                    toast("请到个人中心先完善银行卡信息");
                } else {
                    // 跳到提现界面
                    Bundle bundle = new Bundle();
                    // The withdrawal screen receives the balance string under the key "gold".
                    bundle.putString("gold",mBean.gold);
                    openActivity(WithdrawalsActivity.class, bundle);
                }
            }

        });

        setAdapter();

    }

    /**
     * 积分列表
     */
    private void setAdapter(){
        // The adapter wraps listdata itself and is kept in a field so initData can refresh it
        // after changing that list.
        functionList.setAdapter(adapter = new CommonAdapter<AccountBalanceEntity.DataBean>(mContext, R.layout.item_capitalrecord, listdata) {
            @Override
            protected void convert(final ViewHolder holder, final AccountBalanceEntity.DataBean dataBean, final int position) {
                holder.setText(R.id.desc, dataBean.bonus_name);
                holder.setText(R.id.pay_money_txt, dataBean.bonus_num);
                // add_time is formatted by DateUtil with the pattern year-month-day hour:minute.
                holder.setText(R.id.date_txt,  DateUtil. formatMills1000(dataBean.add_time,"yyyy-MM-dd HH:mm").toString());
                holder.setText(R.id.type, "会员:"+ dataBean.member_name);
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    // The tapped record is passed under "dataBean" to the billing details screen.
                    bundle.putSerializable("dataBean",listdata.get(position));
                    openActivity(BillingDetailsActivity.class, bundle);
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 数据源
     *
     * @param mode 请求方式
     */
    final void initData(final Constants.RequestMode mode) {
        // Parameters are built here, so the Page value at call time is the page requested.
        postData(getPar()).execute(new JsonCallback<Result<List<AccountBalanceEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<AccountBalanceEntity.DataBean>> listResult, Call call, Response response) {

                // Both the refresh and load-more indicators are finished whichever mode started
                // the call, so neither spinner stays visible.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                closeView();
                if (listResult.code == 200) {
                    if(mode == Constants.RequestMode.FRIST){
                        // On a first load, a null or empty result leaves the previous items in
                        // place and shows the empty view instead.
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.clear();
                            listdata.addAll(listResult.data);
                        }else {
                            showEmptyView(getString_tx(R.string.no_data));
                        }
                    }else if(mode == Constants.RequestMode.LOAD_MORE){
                        if (listResult.data != null && listResult.data.size() > 0) {
                            listdata.addAll(listResult.data);
                        } else {
                            // The requested page had no rows, so Page steps back; for example, if
                            // p=4 came back empty, Page returns to 3, load-more is turned off and
                            // an all-loaded toast is shown.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);

                            toast(getString_tx(R.string.data_loaded));
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 answer to load-more also gives its page back, so the next attempt
                    // asks for the same page again.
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
                // The retry starts over from page 1 with load-more re-enabled, replacing the list
                // on success.
                showNetWorkError(view -> {
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    showLoading();
                    initData(Constants.RequestMode.FRIST);
                });

            }
        });
    }

    /**
     * Builds the list request from the action "my_money_detail" and the current Page as a decimal
     * string.
     */
    public HashMap<String, String> getPar(){
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "my_money_detail");
        map.put("p", Page+"");
        return map;
    }

    /**
     *  获取用户信息
     */
    private void initUserData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "my_money_detail");
        hashMap.put("op", "display");
        postData("https://vip.app.example/api.php", hashMap).execute(new JsonCallback<Result<UserInfoEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<UserInfoEntity.DataBean> dataBeanResult, Call call, Response response) {

                // mBean takes the response data before the code is checked; the header texts are
                // updated only on code 200.
                mBean = dataBeanResult.data;
                if (dataBeanResult.code == 200) {
                    mUserMoneyTv.setText("余额：" + dataBeanResult.data.gold + "元");
                    mRechargeBtn.setText("积分：" + dataBeanResult.data.credit + "分");
                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user data on every resume, so the header and mBean are refreshed each time
        // the fragment returns to view.
        initUserData();
    }

}
