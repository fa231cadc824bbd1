/*
 * Fetches a list of messages from the server and shows them in a RecyclerView with
 * pull-to-refresh. baseInit makes the title's left image close the host activity, binds the
 * adapter to dataBeanList, shows the loading view and sends the first request. Each pull-down
 * sends the same request again. initData posts act=evaluation and op=showmessage. Its callback
 * either copies the fetched items into dataBeanList and notifies the adapter, or shows an empty
 * view or a network-error view.
 */
package com.gz.yhjy.fuc.user.fragment;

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
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.GlideCircleTransform;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.GuestbookEntity;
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
 * 站内信
 */
public class GuestbookFragment extends BaseFragment {
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    CommonAdapter<GuestbookEntity.DataBean> adapter;
    /**
     * The adapter reads this same list by reference, and initData refills it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<GuestbookEntity.DataBean> dataBeanList = new ArrayList<>();

    public static GuestbookFragment newInstance() {
        return new GuestbookFragment();
    }
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_guestbook;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        metitle.setlImgClick(view -> mContext.finish());
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-down refresh is offered, since the request carries no page parameter.
        refreshLayout.setEnableLoadmore(false);
        // Runs before showLoading below and before any callback can show the empty or error view.
        initLoadingView(functionList);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }
        });
        // The adapter must exist before initData, because the success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        showLoading();
        initData();
    }

    /*****************************
     * 适配器
     ************************/
    private void setAdapter(){
        functionList.setAdapter(adapter = new CommonAdapter<GuestbookEntity.DataBean>(mContext, R.layout.item_guestbook, dataBeanList) {
            @Override
            protected void convert(ViewHolder holder, GuestbookEntity.DataBean dataBean, int position) {
                // Every row gets the same image: the URL stored under "tx" in SPUtils (an empty
                // string if it is unset), not a field of the message. Disk and memory caching are
                // both off, so each bind loads the image again. loading2 shows while waiting and
                // also on failure, and the result is cropped round.
                Glide.with(GuestbookFragment.this)
                        .load(SPUtils.get(mContext, "tx",""))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE )
                        .skipMemoryCache(  true )
                        .placeholder(R.mipmap.loading2)
                        .error(R.mipmap.loading2)
                        .transform(new GlideCircleTransform(mContext))
                        .into((ImageView) holder.getView(R.id.msg_ioc_img));
                holder.setText(R.id.msg_title,dataBean.title);
                holder.setText(R.id.conten_tv,dataBean.message);
                // addtime goes through DateUtil.formatMills1000 and is shown as year-month-day
                // hour:minute.
                holder.setText(R.id.time_tv,DateUtil.formatMills1000(dataBean.addtime,"yyyy-MM-dd HH:mm").toString());
            }
        });
        adapter.notifyDataSetChanged();
    }


    final void  initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("act","evaluation");
        map.put("op","showmessage");
        postData("https://api.example/api.php", map)
                .execute(new JsonCallback<Result<List<GuestbookEntity.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<GuestbookEntity.DataBean>> listResult, Call call, Response response) {
                        // The refresh indicator and the loading view are closed before the code
                        // branches, so they stop whatever the server returned.
                        refreshLayout.finishRefreshing();
                        closeView();
                        if (listResult.code == 200) {
                            // On a 200 reply with null or empty data, the earlier items stay in
                            // dataBeanList and only the empty view is shown.
                            if (listResult.data!=null&&listResult.data.size()>0){
                                dataBeanList.clear();
                                dataBeanList.addAll(listResult.data);
                                adapter.notifyDataSetChanged();
                            }else {
                                showEmptyView("暂无数据显示");
                            }
                        }else {
                            // A non-200 code shows the server's own message in the empty view.
                            showEmptyView(listResult.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshLayout.finishRefreshing();
                        // The error view's retry shows the loading view again and repeats the same
                        // request, leaving the list as it was.
                        showNetWorkError(view -> {
                            showLoading();
                            initData();
                        });
                    }
                });
    }

}
