/*
 * Loads the records for one xpid taken from the intent and lists their store, card, transaction
 * and signature fields in a pull-to-refresh list. initView wires the refresh and, only when xpid
 * is present, installs the adapter over listdata and fetches. getXpData refills listdata in place
 * on every successful reply. The "type" extra decides whether each row shows an edit button.
 * Tapping the image opens a pager with that one picture, and the edit button opens
 * UploadSmallTicketActivity with the row's data. Coming back with result code 200 reloads the
 * list.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BBActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.databinding.ActivityCkxpContentBinding;
import com.gz.yhjy.fuc.shopmall.act.ViewPagerActivity;
import com.gz.yhjy.fuc.user.entity.XpContenEntity;
import com.jaeger.library.StatusBarUtil;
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

public class CkxpContentActivity extends BBActivity<ActivityCkxpContentBinding> {
    /**
     * Sent as the "Tag" extra when the edit screen is opened from a row.
     */
    public static String Tag = "CkxpContentActivity";
    CommonAdapter<XpContenEntity.DataBean> adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled rather than replaced, so the adapter
     * keeps reading the same instance.
     */
    List<XpContenEntity.DataBean> listdata = new ArrayList<>();
    String xpid, type;
    /**
     * Shared across image taps; it is cleared first so the pager receives only the tapped row's
     * picture.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Only pull-to-refresh is enabled; each refresh reloads the whole list, with no paging.
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.functionList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getXpData();
            }
        });
        xpid = getIntent().getStringExtra("xpid");
        type = getIntent().getStringExtra("type");
        // Without xpid, no adapter or loading view is set up and no request is made.
        if (xpid != null) {
            initLoadingView(mBinding.functionList);
            setAdapter();
            showLoading();
            getXpData();
        }
    }

    private void setAdapter() {
        mBinding.functionList.setAdapter(adapter = new CommonAdapter<XpContenEntity.DataBean>(CkxpContentActivity.this, R.layout.item_xpcontent_list, listdata) {
            @Override
            protected void convert(ViewHolder holder, XpContenEntity.DataBean item, int position) {
                holder.setText(R.id.shmc_edt, item.store_name);
                holder.setText(R.id.shh_edt, item.store_num);
                holder.setText(R.id.zdh_edt, item.terminal_num);
                holder.setText(R.id.khh4w_edt, item.card_4);
                holder.setText(R.id.xflx_tv, item.consume_type);
                holder.setText(R.id.pch_tv, item.batch_num);
                holder.setText(R.id.pzh_tv, item.proof_num);
                holder.setText(R.id.sqh_tv, item.auth_num);
                holder.setText(R.id.ckh_tv, item.reference_num);
                holder.setText(R.id.xprq_tv, item.dateTime);
                holder.setText(R.id.jyje_edt, item.money);
                holder.setText(R.id.lxdh_edt, item.phone);
                holder.setText(R.id.xpqm_edt, item.signature);
                ImageManager.loadUrlImage_no(item.xp_pic, holder.getView(R.id.xp_img));
                // Only "1" shows the edit button. Both branches set visibility, so a recycled row
                // never keeps the previous row's state.
                if (type.equals("1")) {//1为修改
                    holder.setVisible(R.id.update_btn, true);
                } else {
                    holder.setVisible(R.id.update_btn, false);
                }
                holder.setOnClickListener(R.id.xp_img, view -> {
                    imgList.clear();
                    imgList.add(item.xp_pic);
                    Bundle bundle = new Bundle();
                    // The ArrayList instance is passed as Serializable under "piclist".
                    bundle.putSerializable("piclist", (Serializable) imgList);
                    openActivity(ViewPagerActivity.class, bundle);
                });
                holder.setOnClickListener(R.id.update_btn, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", Tag);
                    bundle.putString("xpid", xpid);
                    // The row's own DataBean is passed whole, together with xpid, so the edit
                    // screen receives the current values.
                    bundle.putSerializable("dataBean", item);
                    openActivity(UploadSmallTicketActivity.class, bundle);
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    final void getXpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "view_xp");
        map.put("xpid", xpid);
        postData(map).execute(new JsonCallback<Result<List<XpContenEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<XpContenEntity.DataBean>> xpResult, Call call, Response response) {
                // Closes the loading view and ends a pull-to-refresh, so either kind of load
                // finishes the same way.
                closeView();
                mBinding.refreshLayout.finishRefreshing();
                // Null data shows the empty view and leaves the old rows in place; a non-null
                // list, even an empty one, replaces them.
                if (xpResult.data == null) {
                    showEmptyView(getString_tx(R.string.no_data));
                } else {
                    listdata.clear();
                    listdata.addAll(xpResult.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshLayout.finishRefreshing();
                toast(e.getMessage());
                // The retry action shows the loading view again and repeats the same request.
                showNetWorkError(v -> {
                    showLoading();
                    getXpData();
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ckxp_content;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucent(CkxpContentActivity.this, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen with result code 200 triggers a full reload.
        if (resultCode == 200) {
            getXpData();
        }
    }
}
