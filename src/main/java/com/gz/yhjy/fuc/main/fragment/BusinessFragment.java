/*
 * Shows a paged list of stores fetched from the server, with pull-to-refresh and load-more on a
 * TwinklingRefreshLayout. baseInit sets up the list, the refresh listener and the adapter, then
 * requests the first page. initData builds the request from the shared Page counter and merges the
 * result into beanList, which the adapter draws from directly. Refresh resets Page to 1 and
 * replaces the list. Load-more raises Page and appends, and an empty later page moves Page back
 * and turns load-more off. Tapping a row opens the store detail screen with that store's uid.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.fuc.merchants.act.BusinessDelActivity;
import com.gz.yhjy.fuc.merchants.entity.BusinessEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * Draws straight from beanList, so changes to the list only show after notifyDataSetChanged.
     */
    CommonAdapter<BusinessEntity.DataBean> commonAdapter;
    /**
     * Backing list shared with the adapter; a first-page response clears and refills it, and a
     * load-more response appends to it.
     */
    List<BusinessEntity.DataBean> beanList = new ArrayList<>();
    /**
     * One-based page number sent as the p parameter. Refresh sets it to 1, load-more raises it
     * before the request, and an empty load-more response lowers it again.
     */
    int Page = 1;

    /**
     * Loaded from the app assets in baseInit and applied to the legal-person line of each row.
     */
    Typeface typeFace = null;
    /**
     * Set in baseInit to the hosting context, and cleared in onDestroy unless another instance has
     * overwritten it.
     */
    public static Activity instance = null;

    public BusinessFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with no arguments Bundle; all its setup happens in baseInit.
     */
    public static BusinessFragment newInstance() {
        return new BusinessFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_business;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        instance= mContext;
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/fangzhenglantingxianhe_GBK.ttf");
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        initLoadingView(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before the call because initData reads Page when it builds the request, and
                // turn load-more back on, since an empty later page switches it off.
                Page = 1;
                refreshLayout.setEnableLoadmore(true);
                // FRIST mode makes the response replace beanList instead of appending to it.
                initData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the call because initData reads Page when it builds the request;
                // onSuccess undoes this if the page comes back empty.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });

        // The adapter must exist before the first response arrives, because onSuccess calls
        // notifyDataSetChanged on commonAdapter.
        setAdapter();
        showLoading();
        initData(Constants.RequestMode.FRIST);
    }

    /**
     * Posts a store-list request for the current Page, then replaces or extends beanList depending
     * on mode. Example: after two load-mores Page is 3; if page 3 returns an empty list, Page goes
     * back to 2 and load-more stays off until the next refresh.
     */
    final void initData(final Constants.RequestMode mode) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "store");
        hashMap.put("op", "store_list");
        // Page is turned into text by string concatenation, so page 3 is sent as "3".
        hashMap.put("p", "" + Page);
        postData(hashMap)
                .execute(new JsonCallback<Result<List<BusinessEntity.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BusinessEntity.DataBean>> listResult, Call call, Response response) {
                        // Both the refresh and the load-more indicators are stopped, whichever of
                        // them started this request.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        closeView();
                        // Any code other than 200 puts the server message in the empty view and a
                        // toast, and leaves beanList unchanged.
                        if (listResult.code == 200) {
                            if (mode == Constants.RequestMode.FRIST) {
                                // A first page that is null or empty keeps the old items in
                                // beanList and shows the empty view instead.
                                if (listResult.data != null && listResult.data.size() > 0) {
                                    beanList.clear();
                                    beanList.addAll(listResult.data);
                                } else {
                                    showEmptyView(getResources().getString(R.string.no_data_show));
                                }
                            } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                if (listResult.data != null && listResult.data.size() > 0) {
                                    beanList.addAll(listResult.data);
                                } else {
                                    // Undoes the increment from onLoadMore, so the counter stays
                                    // on the last page that had data.
                                    Page--;
                                    refreshLayout.setEnableLoadmore(false);
                                    toast(getResources().getString(R.string.data_loaded));
                                }
                            }
                            // Runs for both modes and for the empty cases, so the list matches
                            // beanList after every 200 response.
                            commonAdapter.notifyDataSetChanged();
                        } else {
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
                        // Retry always starts over from page 1 in first-page mode, whichever mode
                        // failed.
                        showNetWorkError(view -> {
                            Page = 1;
                            initData(Constants.RequestMode.FRIST);
                        });
                    }

                });
    }

    private void setAdapter() {

        // The adapter is stored in commonAdapter in the same expression that attaches it to the
        // list.
        functionList.setAdapter(commonAdapter = new CommonAdapter<BusinessEntity.DataBean>(mContext, R.layout.item_listbusiness, beanList) {
            @Override
            protected void convert(ViewHolder holder, BusinessEntity.DataBean dataBean, int position) {

                holder.setText(R.id.cate_name_title, dataBean.store_name);
                holder.setText(R.id.store_mobile, dataBean.store_mobile);
                // Puts the localized legal-person label and a slash before the store member value.
                holder.setText(R.id.dp_fr_name, getResources().getString(R.string.legal_person) + "/" + dataBean.store_member);
                TextView view = holder.getView(R.id.cate_name_title);
                TextView dp_fr_name = holder.getView(R.id.dp_fr_name);
                // Applied on every bind, because rows are recycled and each bound row must carry
                // the loaded font.
                dp_fr_name.setTypeface(typeFace);
                TextView view1 = holder.getView(R.id.store_mobile);
                holder.setText(R.id.goods_num, dataBean.goods_num);
                ImageManager.loadUrlImage(dataBean.logo, holder.getView(R.id.bus_logo));

                // Each bind sets a new listener that replaces the old one, so a recycled row opens
                // the store it now shows.
                holder.getConvertView().setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    // The detail screen gets the store's uid under the key id.
                    bundle.putString("id", dataBean.uid);
                    openActivity(BusinessDelActivity.class, bundle);

                });

            }
        });
    }


    /**
     * Colours the placeholder status-bar view with the primary colour; onResume calls it, so the
     * colour is set again each time the fragment resumes.
     */
    private void setFakeStatusBar() {
        mFakeStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public void onResume() {
        super.onResume();
        setFakeStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only while it still points at this fragment's context, so a value set
        // by a newer instance is kept.
        if (instance == mContext) instance = null;
    }
}
