/*
 * Shows a paged, type-filtered list of messages and opens one in MessageDetailsActivity when
 * tapped. Pull-to-refresh, load-more, the retry view and the filter menu all go through initData,
 * which posts getPar()'s map built from the shared Page and type fields. initData then replaces or
 * appends to the list that backs the adapter. A "Tag" extra fixes the filter to "3,4" and hides
 * the filter button; without it the default is "1,2" and the right title text toggles a popup of
 * filter choices.
 */
package com.gz.yhjy.fuc.user.act;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.entity.MessageCenterEntiyt;
import com.jaeger.library.StatusBarUtil;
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
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.msg_show)
    TextView mMsgShow;
    /**
     * Backing list shared with the adapter: a first-page load replaces its contents and a
     * load-more appends to it, so the adapter only needs notifyDataSetChanged.
     */
    List<MessageCenterEntiyt.DataBean> list = new ArrayList<>();
    CommonAdapter<MessageCenterEntiyt.DataBean> adapter;
    /**
     * One-based page number sent as "p". Load-more raises it before the request, and an empty or
     * failed load-more lowers it again.
     */
    int Page = 1;
    /**
     * Only whether this extra is null matters; its text is never read.
     */
    String Tag;
    private PopupWindow popupWindow;
    /**
     * Comma-separated message types sent as "type". It is changed by the Tag extra in initView and
     * by the popup filter buttons.
     */
    private String type = "1,2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initView();
        initLoadingView(functionList);
        showLoading();
        // The first page loads with the loading view already shown; the callback closes it or
        // swaps it for an empty or error view.
        initData(Constants.RequestMode.FRIST);
    }

    /**
     * The mode picks replace-or-append on success. It is read inside the asynchronous callbacks,
     * so each response is handled by the mode of its own request.
     */
    final void initData(Constants.RequestMode mode) {
        if (mode == Constants.RequestMode.FRIST) {
            // A fresh first-page load turns load-more back on, since an earlier empty page may
            // have switched it off.
            refreshLayout.setEnableLoadmore(true);
        }
        postData("https://app.example/api.php", getPar())
                .execute(new JsonCallback<Result<List<MessageCenterEntiyt.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MessageCenterEntiyt.DataBean>> listResult, Call call, Response response) {
                        // Both indicators are stopped whichever gesture started the request.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        closeView();
                        if (listResult.code == 200) {
                            if (mode == Constants.RequestMode.FRIST) {
                                if (listResult.data != null && listResult.data.size() > 0) {
                                    // The list is cleared only when the new page has items; an
                                    // empty first page shows the empty view instead.
                                    list.clear();
                                    list.addAll(listResult.data);
                                } else {
                                    showEmptyView("暂无数据显示");
                                }
                            } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                if (listResult.data != null && listResult.data.size() > 0) {
                                    list.addAll(listResult.data);
                                } else {
                                    // An empty load-more means there are no more pages. For
                                    // example, Page 3 that returns nothing drops back to 2, and
                                    // load-more stays off until the next first-page load.
                                    Page--;
                                    refreshLayout.setEnableLoadmore(false);
                                    toast("数据加载完毕");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 200 also rolls back a load-more page and shows
                            // the server message, both as the empty view and as a toast.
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
                        // The retry action starts over from page 1 with load-more enabled, the
                        // same as a fresh open.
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
     * A new map is built on each call, so it carries the Page and type values current at request
     * time, e.g. p "2", type "1,2".
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "evaluation");
        map.put("op", "information");
        map.put("p", Page + "");
        map.put("type", type);
        return map;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    private void initView() {

        metitle.setlImgClick(view -> finish());
        mMsgShow.setOnClickListener(view -> mMsgShow.setVisibility(View.GONE));

        metitle.setrTxtClick(view -> {
            getPopupWindow();
            showPopupWindow(metitle);
        });

        // With the extra present, types 3 and 4 are requested and the filter button is hidden, so
        // no filter button can change type.
        Tag = getIntent().getStringExtra("Tag");
        if (Tag != null) {
            type = "3,4";
            metitle.mTitleRightTxt.setVisibility(View.GONE);
        } else {
            type = "1,2";


        }

        functionList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always restarts at page 1 and replaces the list.
                Page = 1;
                initData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request because getPar reads Page when the request
                // is built.
                Page++;
                initData(Constants.RequestMode.LOAD_MORE);
            }
        });
        functionList.setAdapter(adapter = new CommonAdapter<MessageCenterEntiyt.DataBean>(this, R.layout.item_messagecenter, list) {
            @Override
            protected void convert(ViewHolder holder, MessageCenterEntiyt.DataBean dataBean, int position) {
                holder.setText(R.id.content, dataBean.message);
                // Type picks the title: 4 system, 1 camera, 2 watch, 3 order. Any other value
                // leaves the title text as it is.
                if (dataBean.type==4){
                    holder.setText(R.id.msg_title, "系统消息");
                }else if (dataBean.type==1){
                    holder.setText(R.id.msg_title, "摄像头消息");
                }else if (dataBean.type==2){
                    holder.setText(R.id.msg_title, "手表消息");
                }else if (dataBean.type==3){
                    holder.setText(R.id.msg_title, "订单消息");
                }
                // The tapped item is sent as a Serializable under "data", the key
                // MessageDetailsActivity reads.
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", list.get(position));
                    openActivity(MessageDetailsActivity.class, bundle);
                });
            }
        });
        adapter.notifyDataSetChanged();

    }

    /**
     * This does nothing while popupWindow is null. Otherwise it shows the menu below parent, moved
     * right by half the parent's layout width and down by 2, or dismisses it if it is showing.
     */
    public void showPopupWindow(View parent) {

        if (null != popupWindow) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(parent, (parent.getLayoutParams().width / 2), 2);
            } else {
                popupWindow.dismiss();
            }
        }

    }

    /**
     * Together with showPopupWindow this makes each title tap a toggle. With no menu it builds one
     * and the next call shows it; with a menu it dismisses and nulls it, so the next call finds
     * null and shows nothing.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            initPopuptWindow();
        }
    }

    private void initPopuptWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.screen_dialog, null,
                false);

        // The last argument makes the popup focusable, so it can take touches and key events.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable cd = new ColorDrawable(88000000);
        popupWindow.setAnimationStyle(R.style.Dialog);

        // Any dismissal, including one from outside the buttons, clears the field so the next
        // title tap builds a new menu.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });

        TextView system_btn = popupWindow_view.findViewById(R.id.system_btn);
        // Each filter button closes the menu, resets to page 1, sets its own type and reloads:
        // system "4", watch "2", camera "1", all "1,2".
        system_btn.setOnClickListener(view -> {
            popupWindow.dismiss();
            popupWindow = null;
            showLoading();
            Page = 1;
            type = 4 + "";
            initData(Constants.RequestMode.FRIST);
        });

        TextView wrist_btn = popupWindow_view.findViewById(R.id.wrist_btn);
        wrist_btn.setOnClickListener(view -> {
            popupWindow.dismiss();
            popupWindow = null;
            showLoading();
            Page = 1;
            type = 2 + "";
            initData(Constants.RequestMode.FRIST);
        });

        TextView camera_btn = popupWindow_view.findViewById(R.id.camera_btn);
        camera_btn.setOnClickListener(view -> {
            popupWindow.dismiss();
            popupWindow = null;
            showLoading();
            Page = 1;
            type = 1 + "";
            initData(Constants.RequestMode.FRIST);
        });

        TextView all_btn = popupWindow_view.findViewById(R.id.all_btn);
        all_btn.setOnClickListener(view -> {
            popupWindow.dismiss();
            popupWindow = null;
            showLoading();
            Page = 1;
            type = 1 + "," + 2;
            initData(Constants.RequestMode.FRIST);
        });

    }


}
