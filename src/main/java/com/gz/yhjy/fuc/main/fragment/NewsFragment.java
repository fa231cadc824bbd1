/*
 * Shows a two-level list of product categories fetched in one request, with pull-to-refresh but no
 * load-more. baseInit sets up the list and the refresh listener, attaches the adapter and fetches.
 * initData replaces beanList when a 200 response has items. Each parent row holds a nested
 * RecyclerView of that category's children. Tapping a parent opens the goods list for the category
 * in DEFAULT mode. Tapping a child opens it with the parent and child ids in CHILD mode. Clicks
 * are throttled to one per two seconds.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.shopmall.entity.ListCategoryEntity;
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

public class NewsFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    CommonAdapter<ListCategoryEntity.DataBean> commonAdapter;
    /**
     * Shared with the adapter and read by the click handlers through the bound position; a
     * non-empty response replaces its contents.
     */
    List<ListCategoryEntity.DataBean> beanList = new ArrayList<>();


    /**
     * Set to the hosting context in baseInit and cleared in onDestroy only while it still equals
     * that context.
     */
    public static Activity instance = null;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        instance = mContext;
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        // All categories come in one response, so load-more is turned off.
        refreshLayout.setEnableLoadmore(false);
        initLoadingView(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh fetches the whole list again, since there is no page counter.
                initData();
            }
        });

        // The adapter must exist before the response, because onSuccess calls notifyDataSetChanged
        // on commonAdapter.
        setAdapter();
        showLoading();
        initData();
    }


    /**
     * Fetches every category in one post whose only parameter is a=categorylist, then refills
     * beanList and redraws the list.
     */
    final void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "categorylist");
        postData("https://shop.example/api.php", hashMap)
                .execute(new JsonCallback<Result<List<ListCategoryEntity.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ListCategoryEntity.DataBean>> listResult, Call call, Response response) {
                        refreshLayout.finishRefreshing();
                        closeView();
                        if (listResult.code == 200) {

                            // A null or empty list keeps the previous items and shows the empty
                            // view. A non-200 code only shows a toast and leaves the list as it
                            // was.
                            if (listResult.data != null && listResult.data.size() > 0) {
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

                        // Retry runs the same full request again.
                        showNetWorkError(view -> {
                            initData();
                        });
                    }


                });


    }

    private void setAdapter() {
        functionList.setAdapter(commonAdapter = new CommonAdapter<ListCategoryEntity.DataBean>(mContext, R.layout.item_listcategory, beanList) {
            @Override
            protected void convert(ViewHolder holder, ListCategoryEntity.DataBean dataBean, int position) {

                holder.setText(R.id.cate_name_title, dataBean.name);
                // This local variable hides the field of the same name; it is the nested list
                // inside this parent row.
                RecyclerView functionList = holder.getView(R.id.function_list);
                // A new layout manager is set on every bind, replacing the one from the row's
                // earlier use.
                functionList.setLayoutManager(new LinearLayoutManager(mContext));


                // The inner adapter is attached only when this category has children; otherwise
                // it is taken off, since a recycled row still holds another category's.
                if(dataBean.child!=null&&dataBean.child.size()>0){

                    // Built fresh on each bind, and draws straight from this category's child
                    // list.
                    functionList.setAdapter(new CommonAdapter<ListCategoryEntity.DataBean.ChildBean>(mContext,R.layout.item_child_listcategory,dataBean.child) {
                        @Override
                        protected void convert(ViewHolder holder, ListCategoryEntity.DataBean.ChildBean child, int childPosition) {

                            holder.setText(R.id.cate_name_title, child.name);
                            ImageManager.loadUrlImage(child.thumb, holder.getView(R.id.cate_img));
                            // throttleFirst lets the first click through and ignores further
                            // clicks for two seconds.
                            RxView
                                    .clicks(holder.getConvertView())
                                    .throttleFirst(2, TimeUnit.SECONDS)
                                    .subscribe((ignored) -> {

                                        // Sends the parent id, looked up in beanList by the outer
                                        // row position, together with the child's own id and CHILD
                                        // mode.
                                        CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, child.id, Constants.RequestMode.CHILD, "");


                                    });
                            // Hides the divider under the last child; with three children,
                            // childPosition 2 hides view_d.
                            if(dataBean.child.size()-1==childPosition){
                                holder.setVisible(R.id.view_d,false);
                            }

                        }
                    });

                }else{
                    functionList.setAdapter(null);
                }
                // view_first is shown on every parent row but the last, and there only when that
                // category has children.
                if(beanList.size()-1==position){
                    // Example: with four categories, position 3 shows view_first only if that
                    // category has children, while positions 0 to 2 always show it.
                    if(beanList.get(position).child!=null&&beanList.get(position).child.size()>0){
                        holder.setVisible(R.id.view_first,true);
                    }else{
                        holder.setVisible(R.id.view_first,false);
                    }


                }else{
                    holder.setVisible(R.id.view_first,true);
                }

                // Clicking the parent row sends only the category id, an empty child id and
                // DEFAULT mode.
                RxView
                        .clicks(holder.getConvertView())
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe((ignored) -> {

                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, "", Constants.RequestMode.DEFAULT, "");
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
