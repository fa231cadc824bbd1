/*
 * Shows a merchant's goods categories as a two-level list, loaded from the server for the merchant
 * id passed in the "mid" intent extra. initView sets up the pull-to-refresh layout and the
 * adapter, then initData posts a "categorylist" request and refills beanList, which the outer
 * adapter reads directly. Each outer row builds a nested list for its child categories. Tapping a
 * parent row or a child row opens CommonNoTitleActivity on the goods list with the matching ids
 * and request mode. A static instance field points at the live activity while it exists.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.shopmall.entity.ListCategoryEntity;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class ShopClassificationActivity extends BaseActivity {

    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;


    /**
     * Shared by reference with commonAdapter; initData changes this list in place, so the adapter
     * sees new data without being rebuilt.
     */
    List<ListCategoryEntity.DataBean> beanList = new ArrayList<>();
    CommonAdapter<ListCategoryEntity.DataBean> commonAdapter;

    /**
     * Set in onCreate; onDestroy clears it only if it still refers to this activity, so destroying
     * an older instance does not clear a newer one.
     */
    public static ShopClassificationActivity instance = null;


    private Intent mIntent;

    /**
     * Merchant id sent with every category request and passed on to every goods list launch.
     */
    String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classification);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    private void initView() {
        functionList.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used, because all categories arrive in one response with no
        // paging.
        refreshLayout.setEnableLoadmore(false);
        initLoadingView(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }

        });
        mIntent = getIntent();
        mid = mIntent.getStringExtra("mid");
        // The adapter is created before any request, so commonAdapter is non-null when onSuccess
        // calls notifyDataSetChanged.
        setAdapter();
        // Without a mid no request is sent, and the list stays empty until a pull to refresh calls
        // initData.
        if (mid != null) {
            showLoading();
            initData();
        }
    }


    /**
     * Both callbacks stop the refresh spinner. A 200 code with data replaces the list. A 200 code
     * with a null or empty list shows the empty view instead. Any other code only toasts the
     * server message.
     */
    final void initData() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("a", "categorylist");
        parameter.put("mid", mid);
        postData("https://shop.example/api.php", parameter).execute(new JsonCallback<Result<List<ListCategoryEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<ListCategoryEntity.DataBean>> listResult, Call call, Response response) {
                refreshLayout.finishRefreshing();
                // Runs before the code check, so it happens on every successful response,
                // including non-200 codes.
                closeView();
                if (listResult.code == 200) {
                    if (listResult.data != null && listResult.data.size() > 0) {
                        // Clear then addAll keeps the same list object that the adapter holds.
                        beanList.clear();
                        beanList.addAll(listResult.data);
                    } else {
                        showEmptyView("暂无数据显示");
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                toast(e.getMessage());
                // Tapping the error view calls initData again with the same mid.
                showNetWorkError(click -> initData());
            }
        });

    }

    private void setAdapter() {
        // Assigning inside the call makes commonAdapter the same instance that the RecyclerView
        // uses.
        functionList.setAdapter(commonAdapter = new CommonAdapter<ListCategoryEntity.DataBean>(this, R.layout.item_listcategory, beanList) {
            @Override
            protected void convert(ViewHolder holder, ListCategoryEntity.DataBean dataBean, int position) {
                holder.setText(R.id.cate_name_title, dataBean.name);
                RecyclerView recyclerView = holder.getView(R.id.function_list);
                // Rows are recycled, so each bind sets its own layout manager on the nested list
                // before it is filled.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                //儿子目录
                if (dataBean.child != null && dataBean.child.size() > 0) {
                    recyclerView.setAdapter(new CommonAdapter<ListCategoryEntity.DataBean.ChildBean>(mContext, R.layout.item_child_listcategory, dataBean.child) {
                        @Override
                        protected void convert(ViewHolder holder, ListCategoryEntity.DataBean.ChildBean child, int child_position) {
                            holder.setText(R.id.cate_name_title, child.name);
                            ImageManager.loadUrlImage(child.thumb, holder.getView(R.id.cate_img));
                            RxView.clicks(holder.getConvertView())
                                    .throttleFirst(2, TimeUnit.SECONDS)
                                    .subscribe(click -> {
                                        // A child tap sends the parent's id, looked up through the
                                        // outer row's position, together with the child id in
                                        // CHILD mode.
                                        CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, child.id, Constants.RequestMode.CHILD, mid);
                                    });
                            // Hides the divider only on the last child row; with 3 children it is
                            // hidden at child_position 2.
                            if ((dataBean.child.size() - 1) == child_position) {
                                holder.setVisible(R.id.view_d, false);
                            }
                        }
                    });
                } else {
                    // Clearing the adapter keeps a recycled row from still showing the children of
                    // an earlier category.
                    recyclerView.setAdapter(null);
                }

                // view_first is visible on every row except the last one when it has no children;
                // in a list of 4 it is hidden only at position 3, and only if that row's child
                // list is null or empty.
                if ((beanList.size() - 1) == position) {
                    if (beanList.get(position).child != null && beanList.get(position).child.size() > 0) {
                        holder.setVisible(R.id.view_first, true);
                    } else {
                        holder.setVisible(R.id.view_first, false);
                    }
                } else {
                    holder.setVisible(R.id.view_first, true);
                }
                // Tapping the whole row opens the parent category's goods in DEFAULT mode with an
                // empty child id; throttleFirst drops repeat taps within 2 seconds.
                RxView.clicks(holder.getConvertView())
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(click -> {
                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, "", Constants.RequestMode.DEFAULT, mid);
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
