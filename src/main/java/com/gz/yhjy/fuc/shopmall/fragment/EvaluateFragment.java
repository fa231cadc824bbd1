/*
 * Lists the reviews of one goods item in a paged RecyclerView with pull-to-refresh. The goods id
 * comes from the arguments Bundle. Page starts at 1 and is shared by the refresh listener, getPar
 * and initData: a refresh resets it to 1, and a load-more increments it before each request.
 * initData posts getPar's map and, depending on RequestMode, replaces or extends beanList, the
 * same list the adapter holds, then notifies the adapter. Each review row nests its own
 * three-column grid of pictures, and tapping one opens a pager over the full picture list.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants.RequestMode;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.fuc.shopmall.act.ViewPagerActivity;
import com.gz.yhjy.fuc.shopmall.entity.Goods_EvListEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluateFragment extends BaseFragment {
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    String goodsid;
    List<Goods_EvListEntity.DataBean> beanList;
    CommonAdapter<Goods_EvListEntity.DataBean> adapter;
    /**
     * Page number sent as "p". The next request reads it, so it must be updated before initData is
     * called.
     */
    int Page;

    public static EvaluateFragment newInstance(String goodsid) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            goodsid = getArguments().getString("goodsid");
        }
    }

    /**
     * The list is created here, before setAdapter hands it to the adapter, so the adapter and
     * initData share one list object.
     */
    public EvaluateFragment() {
        super();
        beanList = new ArrayList<>();
        Page = 1;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        initLoadingView(functionList);
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh turns load-more back on, since an empty load-more page switches it
                // off.
                Page = 1;
                refreshLayout.setEnableLoadmore(true);
                initData(RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                Page++;
                initData(RequestMode.LOAD_MORE);
            }
        });
        setAdapter();
        // The first load runs in FRIST mode with Page still 1 from the constructor.
        initData(RequestMode.FRIST);
    }


    private void setAdapter() {
        functionList.setAdapter(adapter = new CommonAdapter<Goods_EvListEntity.DataBean>(mContext, R.layout.item_evaluate, beanList) {
            @Override
            protected void convert(ViewHolder holder, Goods_EvListEntity.DataBean dataBean, int position) {
                if (dataBean.realname != null && !dataBean.realname.isEmpty()) {
                    // Masks the name down to its first and last characters: "abcd" becomes
                    // "a***d", and a one-character name like "a" gives "a***a".
                    holder.setText(R.id.ev_user_name, dataBean.realname.substring(0, 1) + "***" + dataBean.realname.substring(dataBean.realname.length() - 1));
                } else {
                    holder.setText(R.id.ev_user_name, "匿名***");
                }
                holder.setText(R.id.dex_tv, dataBean.message);
                holder.setRating(R.id.user_ratingBar, dataBean.start);
                holder.setText(R.id.addtime_tv, "" + DateUtil.formatMills1000(dataBean.addtime, "yyyy-MM-dd HH:mm:ss"));
                // The avatar is loaded with both caches turned off, so it is fetched on every
                // bind. The launcher icon shows while it loads and if it fails.
                Glide.with(mContext).load(dataBean.tx)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                        .into((ImageView) holder.getView(R.id.user_img));
                RecyclerView goods_view = holder.getView(R.id.function_list);
                goods_view.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Each row binds its own grid adapter over that review's piclist, and the adapter
                // is rebuilt on every bind.
                goods_view.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_evgoodsde_list, dataBean.piclist) {
                    @Override
                    protected void convert(ViewHolder holder, String picUrl, int position) {
                        ImageView goods_ev_img = holder.getView(R.id.goods_ev_img);
                        ImageManager.loadUrlImage(picUrl, goods_ev_img);
                        // Tapping any picture passes the whole piclist to ViewPagerActivity, not
                        // only the tapped picture.
                        holder.setOnClickListener(R.id.goods_ev_img, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("piclist", (Serializable) dataBean.piclist);
                            openActivity(ViewPagerActivity.class, bundle);
                        });
                    }
                });
            }
        });
        // Notifies once after attaching the adapter; rows appear only after initData fills
        // beanList.
        adapter.notifyDataSetChanged();
    }

    final void initData(final RequestMode mode) {
        postData("https://shop.example/api.php", getPar()).execute(new JsonCallback<Result<List<Goods_EvListEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<Goods_EvListEntity.DataBean>> listResult, Call call, Response response) {
                // Both finish calls run whatever the mode, so whichever indicator is active stops.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                closeView();
                if (listResult.code == 200) {
                    if (mode == RequestMode.FRIST) {
                        // A first page replaces the list. If the data is null or empty, only the
                        // empty view is shown.
                        if (listResult.data != null && listResult.data.size() > 0) {
                            beanList.clear();
                            beanList.addAll(listResult.data);
                        } else {
                            showEmptyView("暂无数据显示");
                        }
                    } else if (mode == RequestMode.LOAD_MORE) {
                        if (listResult.data != null && listResult.data.size() > 0) {
                            beanList.addAll(listResult.data);
                        } else {
                            // An empty next page means there is no more data. Page is rolled back,
                            // e.g. from 3 to 2, so it again names the last page actually loaded,
                            // and load-more stays off until the next refresh.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);
                            toast("数据加载完毕");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code shows the server message both in the empty view and as a
                    // toast.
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
                // Retry reloads page 1 in FRIST mode, which replaces the list if it succeeds.
                showNetWorkError(v -> {
                    Page = 1;
                    showLoading();
                    initData(RequestMode.FRIST);
                });
            }
        });
    }

    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("act", "evaluation");
        map.put("op", "goods_ev");
        map.put("gid", goodsid);
        // Page is sent as a string, e.g. Page 2 gives "2".
        map.put("p", "" + Page);
        return map;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_evaluate;
    }
}
