/*
 * Shows a paged list of reimbursement records under a status banner, and lets the user start a new
 * reimbursement, upload or finish small tickets for a record, or open its details. Every request
 * is a string map handed to postData, where a and op pick the xpbx operation. The shared Page
 * counter drives paging. Refresh, creation, finishing and an accepted activity result reset it to
 * 1 and reload the first page, while load-more raises it and lowers it again when nothing new
 * arrives. listdata is the one list the adapter renders, so loads change it in place and then
 * notify the adapter.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.act.CkxpContentActivity;
import com.gz.yhjy.fuc.user.act.UploadSmallTicketActivity;
import com.gz.yhjy.fuc.user.act.WithdrawalsActivity;
import com.gz.yhjy.fuc.user.entity.XpBxState;
import com.gz.yhjy.fuc.user.entity.XpbxListEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReimbursementRecordFragment extends BaseFragment {

    /**
     * Sent as the Tag extra when a row opens UploadSmallTicketActivity.
     */
    public static String Tag = "ReimbursementRecordFragment";
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.xpstate_tv)
    TextView mXpstateTv;
    @BindView(R.id.establish_tv)
    TextView mEstablishTv;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Built once in setAdapter around listdata. Later loads change listdata and notify this
     * adapter instead of creating a new one.
     */
    CommonAdapter<XpbxListEntity.DataBean> adapter;
    /**
     * Page number that getPar sends as p. Every reload resets it to 1, and load-more raises it, or
     * lowers it again when that page fails or comes back empty.
     */
    int Page = 1;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned.
     */
    List<XpbxListEntity.DataBean> listdata = new ArrayList<>();

    public static ReimbursementRecordFragment newInstance() {
        return new ReimbursementRecordFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_reimbursementrecord;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // Views, listeners and the adapter are set up before the loading view and the first-page
        // request, so the request's callback has an adapter to notify.
        initView();
        initLoadingView(functionList);
        showLoading();
        initData(Constants.RequestMode.FRIST);
        getXpbxState();
    }

    /**
     * Requests op state and updates the banner and the establish button from the reply. It runs at
     * start, on refresh, and after each create or finish so both stay current.
     */
    final void getXpbxState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "xpbx");
        map.put("op", "state");
        postData(map).execute(new JsonCallback<Result<XpBxState.DataBean>>() {
            @Override
            public void onSuccess(Result<XpBxState.DataBean> result, Call call, Response response) {

                // State 0 hides the establish button, and any other state shows it. The banner
                // shows the tig text in both cases.
                if (result.data.state == 0) {
                    mXpstateTv.setVisibility(View.VISIBLE);
                    mEstablishTv.setVisibility(View.GONE);
                    mXpstateTv.setText(result.data.tig);
                } else {
                    mXpstateTv.setVisibility(View.VISIBLE);
                    mEstablishTv.setVisibility(View.VISIBLE);
                    mXpstateTv.setText(result.data.tig);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Asks for a new reimbursement with op create_bx behind a progress dialog. On success it
     * refreshes the banner and reloads from page 1; on error it only closes the dialog.
     */
    private void EstablishXp() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "xpbx");
        map.put("op", "create_bx");
        showProgressDialog();
        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                getXpbxState();
                Page = 1;
                // Load-more is turned back on here because an earlier empty page may have turned
                // it off.
                refreshLayout.setEnableLoadmore(true);
                initData(Constants.RequestMode.FRIST);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();

            }
        });


    }

    private void initView() {
        functionList.setLayoutManager(new LinearLayoutManager(mContext));

        // Tapping the banner hides it until the next state reply makes it visible again.
        mXpstateTv.setOnClickListener(view -> mXpstateTv.setVisibility(View.GONE));

        mEstablishTv.setOnClickListener(view -> EstablishXp());

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull to refresh restarts paging and also re-reads the banner.
                Page = 1;
                refreshLayout.setEnableLoadmore(true);
                initData(Constants.RequestMode.FRIST);
                getXpbxState();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Page is raised before the request because getPar reads it when initData builds
                // the map. initData lowers it again if this page fails or comes back empty.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });
        // The title's right-hand text opens WithdrawalsActivity with an empty bundle.
        mMetitle.setrTxtClick(view -> {
            Bundle bundle = new Bundle();
            openActivity(WithdrawalsActivity.class, bundle);
        });
        setAdapter();
    }

    private void setAdapter() {
        // Each row shows the message, both amounts, the small ticket count and a formatted time.
        // It then fills the type field by record state: state 2 is plain coloured text, state 0
        // gets three tap targets, and any other state gets one.
        functionList.setAdapter(adapter = new CommonAdapter<XpbxListEntity.DataBean>(mContext, R.layout.item_xpbx_list, listdata) {
            @Override
            protected void convert(ViewHolder holder, final XpbxListEntity.DataBean dataBean, int position) {
                holder.setText(R.id.desc, getString_tx(R.string.message_management) + dataBean.message);
                holder.setText(R.id.pay_money_txt, getString_tx(R.string.application_amount) + " " + dataBean.apply_price);
                holder.setText(R.id.money_txt, getString_tx(R.string.actual_reimbursement) + " " + dataBean.price);
                holder.setText(R.id.num, getString_tx(R.string.small_ticket_quantity) + " " + dataBean.num);
                holder.setText(R.id.date_txt, DateUtil.formatMills1000(dataBean.addtime, "yyyy-MM-dd HH:mm").toString());
                TextView type_text = holder.getView(R.id.type);
                if (dataBean.state.equals("2")) {// 2 ：报销完成状态
                    type_text.setText(getString_tx(R.string.reimbursement_completed));
                    type_text.setTextColor(getResources().getColor(R.color.bd_ls));
                } else if (dataBean.state.equals("0")) {//0 ： 待上传小票状态
                    type_text.setText(getString_tx(R.string.upload_small_ticket));
                    type_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // The spans below cover fixed character ranges of the upload_small_ticket
                    // text. Range 0–4 opens the upload screen, 7–11 finishes the upload and 14–16
                    // opens the details. That string must keep its words at those offsets and be
                    // at least 16 characters long, because setSpan throws for a range past the
                    // end.
                    SpannableString spanna = new SpannableString(type_text.getText().toString());
                    // LinkMovementMethod is what makes the ClickableSpans respond to taps inside
                    // the TextView.
                    type_text.setMovementMethod(LinkMovementMethod.getInstance());
                    spanna.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Tag", Tag);
                            bundle.putString("xpid", dataBean.id);
                            openActivity(UploadSmallTicketActivity.class, bundle);

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Removes the underline that ClickableSpan draws by default and keeps
                            // its other link styling.
                            ds.setUnderlineText(false);
                        }
                    }, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spanna.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Goes through completeUpload, which asks for confirmation before it
                            // sends finish_bx.
                            completeUpload(dataBean.id);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spanna.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle2 = new Bundle();
                            // The type extra is 1 from this branch and -1 from the audit branch.
                            // Both pass the record id as xpid.
                            bundle2.putString("type", "1");
                            bundle2.putString("xpid", dataBean.id);
                            openActivity(CkxpContentActivity.class, bundle2);

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 14, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    type_text.setText(spanna);

                } else {     //  -1 :小票 审核中状态
                    type_text.setText(getString_tx(R.string.small_ticket_audit));
                    type_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    SpannableString spanna1 = new SpannableString(type_text.getText().toString());
                    type_text.setMovementMethod(LinkMovementMethod.getInstance());

                    // The first five characters of the small_ticket_audit text are tinted, and
                    // characters 7–9 become a tap target that opens the details. This string must
                    // keep that layout and be at least nine characters long.
                    spanna1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9504")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanna1.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "-1");
                            bundle2.putString("xpid", dataBean.id);
                            openActivity(CkxpContentActivity.class, bundle2);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    type_text.setText(spanna1);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirm dialog with the upload_channel text. Only the confirming choice sends
     * finish_bx for the given record id, then shows the server message and reloads the banner and
     * the first page.
     */
    private void completeUpload(String id) {
        msgDialogBuilder(getString_tx(R.string.upload_channel), (dialogInterface, which) -> {
            showProgressDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("a", "xpbx");
            map.put("op", "finish_bx");
            map.put("xpid", id);
            postData(map).execute(new JsonCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> stringResult, Call call, Response response) {
                    dismissProgressDialog();
                    toast(stringResult.message);
                    getXpbxState();
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    initData(Constants.RequestMode.FRIST);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    dismissProgressDialog();
                    toast(e.getMessage());
                }
            });
        }).show();

    }

    /**
     * Loads the page named by Page and merges it by mode: FRIST replaces listdata and LOAD_MORE
     * appends to it. A reply whose code is not 200 counts as a failure.
     */
    final void initData(Constants.RequestMode mode) {

        postData(getPar()).execute(new JsonCallback<Result<List<XpbxListEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<XpbxListEntity.DataBean>> listResult, Call call, Response response) {
                // Both the refresh and load-more indicators are stopped on every reply, because
                // the same callback serves both modes.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                closeView();
                if (listResult.code == 200) {
                    if (mode == Constants.RequestMode.FRIST) {
                        // An empty first page shows the no_data view instead of replacing the
                        // list.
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
                            // Example: at Page 3, a load-more asks for p=4. An empty reply sets
                            // Page back to 3 and turns load-more off until a reload turns it on
                            // again.
                            Page--;
                            refreshLayout.setEnableLoadmore(false);
                            toast(getString_tx(R.string.data_loaded));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A rejected load-more gives its page back, the same as a failed one. The
                    // server message appears both in the empty view and as a toast.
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
                // The retry action on the error view restarts from page 1 with load-more turned
                // on.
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
     * Builds the list request. p is read from Page when this is called, so with Page at 2 it sends
     * p="2".
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "xpbx");
        map.put("op", "list");
        map.put("p", "" + Page);
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning activity that sets result code 200 triggers a reload from page 1. Any other
        // code leaves the list as it is.
        if (resultCode == 200) {
            Page = 1;
            refreshLayout.setEnableLoadmore(true);
            initData(Constants.RequestMode.FRIST);
        }
    }

}
