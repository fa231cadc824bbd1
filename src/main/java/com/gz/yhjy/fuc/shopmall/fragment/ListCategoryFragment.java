/*
 * Shows a two-level list of shop categories fetched from the mall API, and opens a goods list for
 * a tapped category, subcategory or search term. baseInit wires the back button and
 * pull-to-refresh, then installs the outer adapter over beanList before calling initData. The
 * order matters because each response's onSuccess calls commonAdapter.notifyDataSetChanged. The
 * outer adapter's convert builds a nested adapter over each row's child list. Every tap goes to
 * CommonNoTitleActivity.comeHere with a GoodsListFragment title and a request mode of DEFAULT,
 * CHILD or SEARCH.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 分类导航
 */
public class ListCategoryFragment extends BaseFragment {
    /**
     * Set to the hosting activity each time baseInit runs, so it points at the most recently
     * created one; cleared when that one is destroyed.
     */
    public static Activity instance = null;

    public static ListCategoryFragment newInstance() {
        return new ListCategoryFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_listcategory;
    }

    /**
     * Outer adapter, created once in setAdapter and later only notified; it is null until
     * setAdapter runs.
     */
    CommonAdapter<ListCategoryEntity.DataBean> commonAdapter;
    /**
     * The one list the outer adapter holds. initData refills it in place with clear and addAll
     * rather than replacing it, so the adapter keeps seeing the same object.
     */
    List<ListCategoryEntity.DataBean> beanList = new ArrayList<>();


    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.search_txt)
    EditText searchTxt;
    @BindView(R.id.search_txbtn)
    TextView searchTxbtn;
    @BindView(R.id.function_list)
    RecyclerView functionList;

    @Override
    protected void baseInit() {
        super.baseInit();
        instance = mContext;
        backImg.setOnClickListener(v -> mContext.finish());
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-down refresh is active; each refresh reruns initData, which reloads the whole
        // list.
        refreshLayout.setEnableLoadmore(false);
        initLoadingView(refreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }
        });
        setAdapter();
        showLoading();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this fragment's activity. A newer
        // host stored by a later baseInit survives the destruction of an older one.
        if (instance == mContext) instance = null;
    }

    final void initData() {
        HashMap<String, String> domainMap = new HashMap<>();
        domainMap.put("a", "categorylist");
        // Posts the single form parameter a=categorylist and parses the reply as a Result wrapping
        // a list of DataBean.
        postData("https://mall.example/api.php", domainMap).execute(new JsonCallback<Result<List<ListCategoryEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<ListCategoryEntity.DataBean>> listResult, Call call, Response response) {
                // The refresh animation and loading overlay are closed before the code check, so
                // they end whether or not the server reports success.
                refreshLayout.finishRefreshing();
                closeView();
                if (listResult.code == 200) {
                    // A null or empty list leaves beanList as it was and shows the empty view; the
                    // adapter is still notified afterwards.
                    if (listResult.data != null && listResult.data.size() > 0) {
                        beanList.clear();
                        beanList.addAll(listResult.data);
                    } else {
                        showEmptyView("暂无数据显示");
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // Any code other than 200 only shows the server message, and the current rows
                    // stay on screen.
                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                toast(e.getMessage());
                // The network-error view's retry action calls initData again. This restarts the
                // same request with a fresh callback.
                showNetWorkError(v -> initData());
            }
        });
    }

    /**
     * 大列表适配器
     */
    private void setAdapter() {
        functionList.setAdapter(commonAdapter = new CommonAdapter<ListCategoryEntity.DataBean>(mContext, R.layout.item_listcategory, beanList) {
            @Override
            protected void convert(ViewHolder holder, final ListCategoryEntity.DataBean dataBean, final int position) {
                holder.setText(R.id.cate_name_title, dataBean.name);
                // The row layout holds its own RecyclerView under the id function_list. It is
                // looked up inside the row holder, so this is the inner child list, not the
                // fragment's list.
                RecyclerView recyclerView = holder.getView(R.id.function_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (dataBean.child != null && dataBean.child.size() > 0) {
                    recyclerView.setAdapter(new CommonAdapter<ListCategoryEntity.DataBean.ChildBean>(mContext, R.layout.item_child_listcategory, dataBean.child) {
                        @Override
                        protected void convert(ViewHolder holder, final ListCategoryEntity.DataBean.ChildBean entity, final int position1) {
                            holder.setText(R.id.cate_name_title, entity.name);
                            ImageManager.loadUrlImage(entity.thumb, holder.getView(R.id.cate_img));
                            // A child tap passes the parent id, read through the outer position
                            // captured from the enclosing convert, together with the child's own
                            // id in CHILD mode.
                            holder.getConvertView().setOnClickListener(v -> CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, entity.id, Constants.RequestMode.CHILD, ""));
                            // Only the last child row of a parent hides its view_d element.
                            if (dataBean.child.size() - 1 == position1) {
                                holder.setVisible(R.id.view_d, false);
                            }
                        }
                    });
                } else {
                    // Clears the inner list so that a recycled row cannot keep showing another
                    // parent's children.
                    recyclerView.setAdapter(null);
                }
                // On the last parent row, view_first is shown only when that row has children; the
                // other rows always show it.
                if (beanList.size() - 1 == position) {
                    if (beanList.get(position).child != null && beanList.get(position).child.size() > 0) {
                        holder.setVisible(R.id.view_first, true);
                    } else {
                        holder.setVisible(R.id.view_first, false);
                    }
                } else {
                    holder.setVisible(R.id.view_first, true);
                }
                // A parent-row tap passes only the parent id, with an empty child id and DEFAULT
                // mode.
                holder.getConvertView().setOnClickListener(v -> CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), beanList.get(position).id, "", Constants.RequestMode.DEFAULT, ""));
            }
        });

    }


    @OnClick({R.id.search_txbtn, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_txbtn:
                // Empty search text only shows the name_product prompt. Any non-empty text, spaces
                // included, opens the goods list in SEARCH mode with the text as the key.
                if (TextUtils.isEmpty(searchTxt.getText().toString())) {
                    toast(getString_tx(R.string.name_product));
                } else {
                    //前往搜索
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GoodsListFragment), searchTxt.getText().toString(), "", Constants.RequestMode.SEARCH, "");
                }
                break;
            case R.id.back_img:
                mContext.finish();
                break;
        }
    }
}
