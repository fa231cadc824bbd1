/*
 * Shows the signed-in user's shop orders in six tabs, one list per order status, and lets the user
 * act on an order from its row. Each tab maps by position to a status value. Selecting a tab,
 * pulling to refresh or loading more calls getOrderListData, which posts getOrderPar's parameters
 * and fills listdata, the list behind mAdapter. The last tab instead shows a separate list of
 * items awaiting evaluation, fetched whole by getEvGoodsListData. Row buttons go through
 * MyBtnOrderClick: some confirm and post an order operation, one starts payment, and some open
 * other screens. baseInit registers with EventBus and onDestroy unregisters, so events posted
 * elsewhere can trigger reloads while the fragment lives.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.listener.OnBtnLeftClickL;
import com.flyco.dialog.listener.OnBtnRightClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.paymethod.PaymentResultActivity;
import com.gz.yhjy.fuc.paymethod.alipay.PayMethod;
import com.gz.yhjy.fuc.shopmall.entity.EvaluationEntity;
import com.gz.yhjy.fuc.shopmall.entity.OrderListEntity;
import com.gz.yhjy.fuc.shopmall.entity.WXPayEntity;
import com.gz.yhjy.wxapi.WXPayUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields declared between methods (tilte, order_status, listdata, Page, mAdapter, status) are the
 * shared state read by the request and adapter code below.
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    int scrollViewWidth = 100;
    /**
     * Enter and exit animations, built once and reused by every confirmation dialog opened from
     * MaterialDialogNoTitle.
     */
    BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
    BaseAnimatorSet bas_out = new FadeExit();

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Filled in baseInit from string resources. Its index order matches order_status, so a tab's
     * position selects both its title and its status value.
     */
    String[] tilte = null;
    /**
     * Tab position maps to the "status" request value: position 0 sends "99" and positions 1 to 4
     * send "0" to "3". Position 5 is a marker that the tab handlers compare against to switch to
     * the evaluation list instead of the order request.
     */
    String[] order_status = new String[]{"99", "0", "1", "2", "3", "待评价"};

    @BindView(R.id.mtablayout)
    TabLayout mtablayout;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Backing list of mAdapter. The adapter wraps this same list object, so adding to it and
     * notifying the adapter shows new rows without rebuilding.
     */
    List<OrderListEntity.DataBean> listdata = new ArrayList<>();//订单列表数据
    /**
     * One-based page number sent as "p". It is reset to 1 for a first-page load, raised before a
     * load-more request, and lowered again when that page comes back empty.
     */
    int Page = 1;
    /**
     * Holds the adapter built on each successful evaluation-list response.
     */
    CommonAdapter<EvaluationEntity.DataBean> evadapter;

    @Override
    protected void baseInit() {
        super.baseInit();
        // Six titles in the same order as order_status, so tab i shows tilte[i] and requests
        // order_status[i].
        tilte = new String[]{getString_tx(R.string.all_order), getString_tx(R.string.pending_payment), getString_tx(R.string.pending_shipment), getString_tx(R.string.goods_received), getString_tx(R.string.completed), getString_tx(R.string.to_be_evaluated)};
        // English titles use scrollable tabs; other locales fit all six tabs across the bar.
        if (isen_US()) {
            mtablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mtablayout.setTabMode(TabLayout.MODE_FIXED);
        }
        for (String s : tilte) {
            mtablayout.addTab(mtablayout.newTab().setText(s));
        }
        // Needed for onEventMainThread to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);//注册EventBus事件
        metitle.setlImgClick(view -> mContext.finish());
        mtablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        initLoadingView(functionList);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh follows the current tab. The evaluation tab reloads its whole
                // list. Any other tab resets Page to 1 and fetches the first page again.
                if (status.equals("待评价")) {
                    getEvGoodsListData();
                } else {
                    Page = 1;
                    getOrderListData(Constants.RequestMode.FRIST);
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Page is raised before the request so getOrderPar sends the next page number.
                // getOrderListData lowers it again if that page is empty.
                Page++;
                getOrderListData(Constants.RequestMode.LOAD_MORE);
            }
        });
        mtablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting position 2 sets status to "1" before the reload, so
                // getOrderPar sends status "1".
                status = order_status[tab.getPosition()];
                if (status.equals("待评价")) {
                    // The evaluation request has no page parameter, so load-more is turned off on
                    // that tab and turned back on for the order tabs.
                    refreshLayout.setEnableLoadmore(false);
                    getEvGoodsListData();
                } else {
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    getOrderListData(Constants.RequestMode.FRIST);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // An adapter over the still-empty listdata is attached first. The first request then runs
        // with the initial status "99", which is the first tab's value.
        setAdapter();
        getOrderListData(Constants.RequestMode.FRIST);
    }

    //获取待评价列表
    final void getEvGoodsListData() {
        // Only "a" and "op" are sent, with no page or status, so one response carries the whole
        // evaluation list.
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "evaluation");
        map.put("op", "list");
        postData("https://vip.mall.example/api.php", map)
                .execute(new JsonCallback<Result<List<EvaluationEntity.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<EvaluationEntity.DataBean>> listResult, Call call, Response response) {
                        // Both the refresh and load-more indicators are finished whichever gesture
                        // started the request.
                        closeView();
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (listResult.code == 200) {
                            if (listResult.data != null && listResult.data.size() > 0) {
                                // A new adapter replaces the list's current one, so mAdapter is no
                                // longer attached. A later load-more in getOrderListData then
                                // fails its identity check and rebuilds the order adapter through
                                // setAdapter.
                                functionList.setAdapter(evadapter = new CommonAdapter<EvaluationEntity.DataBean>(mContext, R.layout.evaluation_group_listview, listResult.data) {
                                    @Override
                                    protected void convert(ViewHolder holder, EvaluationEntity.DataBean dataBean, int position) {
                                        holder.setText(R.id.order_num, getString_tx(R.string.order_id) + dataBean.orderid);
                                        ImageManager.loadUrlImage(dataBean.thumb, holder.getView(R.id.goods_img));
                                        holder.setText(R.id.goods_name, dataBean.title);
                                        holder.setText(R.id.goods_number, "x" + dataBean.total);
                                        holder.setText(R.id.goods_price, NumberUtils.formatPrice(dataBean.price));

                                        // The line total is the unit price times the quantity. For
                                        // example, price 12.5 and total 2 show 2 as the count and
                                        // formatPrice(25.0) as the amount.
                                        holder.setText(R.id.chi_hj_txt, getString_tx(R.string.common) + dataBean.total + getString_tx(R.string.goods_num) + NumberUtils.formatPrice(dataBean.price * dataBean.total));
                                        // The button opens the evaluation screen with the item at
                                        // this position in the response list that the adapter was
                                        // built from.
                                        holder.setOnClickListener(R.id.btn_order_menu7, view -> {
                                            //跳转对应界面
                                            CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.EvaluateOrdreFragment), listResult.data.get(position));
                                        });
                                    }
                                });
                            } else {
                                showEmptyView(getString_tx(R.string.no_data));
                            }
                        } else {
                            // A non-200 code shows the server's message in the empty view.
                            showEmptyView(listResult.message);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        toast(e.getMessage());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The retry action repeats the same evaluation request.
                        showNetWorkError(view -> {
                            getEvGoodsListData();
                        });
                    }
                });
    }

    //查询订单列表
    final void getOrderListData(Constants.RequestMode mode) {

        // Only a first-page request re-enables load-more and shows the loading view; a load-more
        // request relies on the refresh layout's own footer.
        if (mode == Constants.RequestMode.FRIST) {
            refreshLayout.setEnableLoadmore(true);
            showLoading();
        }
        postData(getOrderPar())
                .execute(new JsonCallback<Result<List<OrderListEntity.DataBean>>>() {
                    @Override
                    public void onSuccess(Result<List<OrderListEntity.DataBean>> listResult, Call call, Response response) {
                        // Both indicators are finished before the result is checked, so neither
                        // spinner stays on after success or a server error.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        closeView();
                        if (listResult.code == 200) {
                            if (mode == Constants.RequestMode.FRIST) {
                                if (listResult.data != null && listResult.data.size() > 0) {
                                    // A first page with data replaces the contents of listdata in
                                    // place. The list object itself is kept because the adapter
                                    // holds it.
                                    listdata.clear();
                                    listdata.addAll(listResult.data);
                                } else {
                                    showEmptyView(getString_tx(R.string.no_data));
                                }
                            } else if (mode == Constants.RequestMode.LOAD_MORE) {

                                if (null != listResult.data && listResult.data.size() > 0) {
                                    listdata.addAll(listResult.data);
                                } else {
                                    // An empty next page undoes the increment made in onLoadMore
                                    // and stops further loading. For example, if Page went from 2
                                    // to 3 and page 3 was empty, Page returns to 2.
                                    Page--;
                                    refreshLayout.setEnableLoadmore(false);
                                    toast(getString_tx(R.string.data_loaded));
                                }
                            }
                            // A further page only tells the shown order adapter, so the list keeps
                            // its scroll position; otherwise a new adapter is built over listdata.
                            if (mode == Constants.RequestMode.LOAD_MORE && functionList.getAdapter() == mAdapter) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                setAdapter();
                            }
                        } else {
                            // A non-200 code shows the server message twice, in the empty view and
                            // as a toast.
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
                        // The retry starts over from page 1 whichever mode failed.
                        showNetWorkError(view -> {
                            Page = 1;
                            getOrderListData(Constants.RequestMode.FRIST);
                        });

                    }
                });
    }

    /**
     * For example, on the "pending shipment" tab at page 1 this builds a=myorder, op=list, p="1",
     * status="1". The page and status are read when the map is built, so they must be set before
     * the call.
     */
    public HashMap<String, String> getOrderPar() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "myorder");
        hashMap.put("op", "list");
        hashMap.put("p", Page + "");
        hashMap.put("status", status);
        return hashMap;
    }


    /**
     * The adapter currently built over listdata. getOrderListData compares it by identity with the
     * list's attached adapter to decide between notifying it and rebuilding it.
     */
    private CommonAdapter<OrderListEntity.DataBean> mAdapter;

    final void setAdapter() {

        // Each call replaces mAdapter and attaches it. The rows are bound to listdata itself, not
        // a copy.
        functionList.setAdapter(mAdapter = new CommonAdapter<OrderListEntity.DataBean>(mContext, R.layout.group_listview, listdata) {

            @Override
            protected void convert(ViewHolder holder, OrderListEntity.DataBean listBean, int position) {
                // Each order row holds its own horizontal child list of goods. Both focus flags
                // are cleared so the child list does not take focus.
                RecyclerView rv = holder.getView(R.id.rvChildListView);
                rv.setFocusableInTouchMode(false);
                rv.setFocusable(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(linearLayoutManager);
                holder.setText(R.id.order_num, getString_tx(R.string.order_number) + listBean.ordersn);
                TextView order_num = holder.getView(R.id.order_num);
                TextView pay_state_tv = holder.getView(R.id.pay_state_tv);
                // In English the order number and state text are set to 12 sp; other locales keep
                // the layout's size.
                if (isen_US()) {
                    order_num.setTextSize(12);
                    pay_state_tv.setTextSize(12);
                }
                // The count is the sum of the goods quantities, not the number of goods entries;
                // the amount is the order's price. For example, two goods with totals 2 and 3 show
                // 5.
                holder.setText(R.id.chi_hj_txt, getString_tx(R.string.common) + Sum(listBean.goods) + getString_tx(R.string.goods_num) + NumberUtils.formatPrice(listBean.price));
                //设置子RecyclerView
                rv.setAdapter(new CommonAdapter<OrderListEntity.DataBean.GoodsBean>(mContext, R.layout.childitem, listBean.goods) {
                    @Override
                    protected void convert(ViewHolder holder, OrderListEntity.DataBean.GoodsBean goodsBean, final int position) {
                        // The quantity block is shown only when the order has exactly one goods
                        // entry; with two or more it stays hidden.
                        holder.setVisible(R.id.num_show_relayout, false);
                        if (listBean.goods.size() > 1) {
                            holder.setVisible(R.id.num_show_relayout, false);
                        } else {
                            holder.setVisible(R.id.num_show_relayout, true);
                        }
                        holder.setText(R.id.goods_name, goodsBean.title);
                        holder.setText(R.id.goods_number, goodsBean.total + "");
                        holder.setText(R.id.goods_price, NumberUtils.formatPrice(goodsBean.marketprice));
                        // Glide loads the thumbnail into the cell and shows the launcher icon if
                        // loading fails.
                        Glide.with(mContext).load(goodsBean.thumb).error(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.goods_img));
                        // Tapping a goods cell opens the same order details screen as tapping the
                        // whole row, with the extra value 0.
                        holder.getConvertView().setOnClickListener(view -> {
                            CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.OrderDetailsFragment), 0, listBean);
                        });
                    }
                });
                // The status picks the label, its color and the visible buttons. 0 shows buttons 1
                // and 3, 1 shows button 5, 2 shows button 4, 3 shows buttons 6 and 7, and -1 to -5
                // show none. A status outside these cases sets nothing, so a recycled row keeps
                // its last label and buttons.
                switch (listBean.status) {
                    case 0:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.pending_payment));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.yellow));
                        holder.setVisible(R.id.btn_order_menu1, true);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, true);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case 1:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.pending_shipment));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.item_color));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, true);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case 2:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.goods_received));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.item_color));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, true);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case 3:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.completed));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.item_color));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, true);
                        holder.setVisible(R.id.btn_order_menu7, true);
                        break;
                    case -1:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.closed));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.item_color));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case -2:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.refund));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.yellow));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case -3:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.exchange_goods));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.yellow));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case -4:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.retur_goods));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.yellow));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;
                    case -5:
                        holder.setText(R.id.pay_state_tv, getString_tx(R.string.returned_goods));
                        holder.setTextColor(R.id.pay_state_tv, ContextCompat.getColor(mContext, R.color.item_color));
                        holder.setVisible(R.id.btn_order_menu1, false);
                        holder.setVisible(R.id.btn_order_menu2, false);
                        holder.setVisible(R.id.btn_order_menu3, false);
                        holder.setVisible(R.id.btn_order_menu4, false);
                        holder.setVisible(R.id.btn_order_menu5, false);
                        holder.setVisible(R.id.btn_order_menu6, false);
                        holder.setVisible(R.id.btn_order_menu7, false);
                        break;

                }
                //取消付款
                holder.setOnClickListener(R.id.btn_order_menu1, new MyBtnOrderClick(listdata.get(position)));
                //申请退款
                holder.setOnClickListener(R.id.btn_order_menu2, new MyBtnOrderClick(listdata.get(position)));
                //立即付款
                holder.setOnClickListener(R.id.btn_order_menu3, new MyBtnOrderClick(listdata.get(position)));
                //确认收货
                holder.setOnClickListener(R.id.btn_order_menu4, new MyBtnOrderClick(listdata.get(position)));
                //申请退货
                holder.setOnClickListener(R.id.btn_order_menu5, new MyBtnOrderClick(listdata.get(position)));
                //申请退换货
                holder.setOnClickListener(R.id.btn_order_menu6, new MyBtnOrderClick(listdata.get(position)));
                //评价
                holder.setOnClickListener(R.id.btn_order_menu7, new MyBtnOrderClick(listdata.get(position)));

                // The row tap reads the order from listdata at this position and opens its details
                // with the extra value 0.
                holder.getConvertView().setOnClickListener(view -> {
                    //跳到自己的buy界面
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.OrderDetailsFragment), 0, listdata.get(position));
                });


            }
        });
    }

    //操作
    public void OrderOperation(int action, final OrderListEntity.DataBean listBean) {
        // The action is the dialog's code, not an order status. 1 sends op "cancelsend" and 2
        // sends op "confirm". Any other value leaves op unset.
        showProgressDialog(getString_tx(R.string.order_operation));
        // The order is identified by its id field. The progress dialog shown above stays up until
        // one of the callbacks dismisses it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "myorder");
        hashMap.put("orderid", listBean.id);
        switch (action) {
            case 1:
                hashMap.put("op", "cancelsend");
                break;
            case 2:
                hashMap.put("op", "confirm");
                break;
        }
        postData(hashMap).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                // The progress dialog is dismissed before the result is checked, so it closes on
                // both success and a server error.
                dismissProgressDialog();
                if (stringResult.code == 200) {
                    toast(stringResult.message);
                    // On success the first page of the current tab is fetched again.
                    // MyBtnOrderClick already reset Page to 1 before opening the dialog, so the
                    // reload starts from page 1.
                    getOrderListData(Constants.RequestMode.FRIST);
                } else {
                    toast(stringResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });

    }

    /**
     * Adds the total field of every goods entry; an empty list gives 0.
     */
    public int Sum(List<OrderListEntity.DataBean.GoodsBean> list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i).total;
        }
        return sum;
    }


    /**
     * One listener per row button, bound to that row's order. onClick dispatches on the clicked
     * view's id, so one class serves all seven buttons.
     */
    class MyBtnOrderClick implements View.OnClickListener {


        OrderListEntity.DataBean listBean;

        public MyBtnOrderClick(OrderListEntity.DataBean listBean) {
            this.listBean = listBean;
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //取消订单
                case R.id.btn_order_menu1:
                    // Page and load-more are reset before the confirmation, so the reload after a
                    // successful operation fetches page 1 with paging enabled.
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    MaterialDialogNoTitle(1, listBean);
                    break;
                //立即付款
                case R.id.btn_order_menu3:
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    // Payment starts here without a list reload; the chosen payment path reports
                    // through PaymentResultActivity.
                    RequestPayment(listBean);
                    break;
                //确认收货
                case R.id.btn_order_menu4:
                    Page = 1;
                    refreshLayout.setEnableLoadmore(true);
                    MaterialDialogNoTitle(2, listBean);
                    break;
                //退货
                case R.id.btn_order_menu5:
                    // Buttons 5, 6 and 7 open the same screen with mode 1 (refund), 3 (exchange)
                    // or 2 (return) and no request from here.
                    CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 1, listBean);
                    break;
                //退换货
                case R.id.btn_order_menu6:
                    CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 3, listBean);
                    break;
                //评价
                case R.id.btn_order_menu7:
                    CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 2, listBean);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in baseInit so the destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Starts as "99", the value of the first tab, so the first request in baseInit fetches that
     * tab's orders.
     */
    String status = "99";

    /**
     * With no thread mode given, EventBus delivers this event on the thread that posts it.
     */
    @Subscribe
    public void onEventMainThread(MyEvtnTools mk) {
        // tempStatus 4 reloads the first page of orders, 6 reloads the evaluation list, and any
        // other value is ignored.
        switch (mk.tempStatus) {
            case MeventKey.ORDERUPDATE:
                Page = 1;
                getOrderListData(Constants.RequestMode.FRIST);
                break;
            case MeventKey.UPDATEEVORDER:
                getEvGoodsListData();
                break;
        }
    }

    /**
     * 给与提示防止误点击
     */
    private void MaterialDialogNoTitle(final int action, final OrderListEntity.DataBean listBean) {
        // Action 1 shows the cancel-order message, and any other action shows the confirm-receipt
        // message.
        String msg = "";
        final MaterialDialog dialog = new MaterialDialog(mContext);
        if (action == 1) {
            msg = getString_tx(R.string.cance_order);
        } else {
            msg = getString_tx(R.string.goods_receipt_order);
        }
        // The dialog is shown before its button listeners are set below. The left button is cancel
        // and the right is submit.
        dialog.isTitleShow(true)
                .title(getString_tx(R.string.reminder))
                .content(msg)
                .btnText(getString_tx(R.string.cancel), getString_tx(R.string.pwSubmit))
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        // Cancel only closes the dialog and sends no request.
        dialog.setOnBtnLeftClickL(new OnBtnLeftClickL() {
            @Override
            public void onBtnLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnBtnRightClickL(new OnBtnRightClickL() {
            @Override
            public void onBtnRightClick() {
                // Submit closes the dialog, then passes the same action code on, so 1 sends a
                // cancel and 2 sends a confirm.
                dialog.dismiss();
                OrderOperation(action, listBean);
            }
        });
    }

    //支付
    private void RequestPayment(OrderListEntity.DataBean dataBean) {
        // The order's payment code picks the payment path. An unmatched code does nothing, and a
        // null code throws NullPointerException because this is a switch on a String.
        switch (dataBean.paytypecode) {
            case "gold":
                BalancePayment(dataBean);
                break;
            case "alipay":
                ZFB_Pay(dataBean);
                break;
            case "weixin":
                WX_Pay(dataBean);
                break;

        }
    }

    //微信支付
    private void WX_Pay(OrderListEntity.DataBean dataBean) {
        // Requests payment data for the order. The response carries the prepay id that the WeChat
        // payment call needs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("a", "pay");
        params.put("orderid", dataBean.id);
        postData("https://vip.mall.example/api.php", params).execute(new JsonCallback<Result<WXPayEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<WXPayEntity.DataBean> result, Call call, Response response) {
                // A non-200 code shows the server message and stops before any payment is started.
                if (result.code != 200) {
                    toast(result.message);
                    return;
                }
                // WXPayUtil's onError shows a fixed message. onRespResult passes its integer
                // result to the result screen as a string.
                WXPayUtil.getInstance().doPay(result.data.getWx_paycode().getPrepay_id(), new WXPayUtil.WXPayResultCallBack() {
                    @Override
                    public void onError(int error_code) {
                        toast("未安装手机微信或版本过低");

                    }

                    @Override
                    public void onRespResult(int resultStatus) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payname", "微信");
                        bundle.putString("resultStatus", String.valueOf(resultStatus));
                        openActivity(PaymentResultActivity.class, bundle);

                    }
                });
            }
        });

    }

    //支付宝支付app
    private void ZFB_Pay(OrderListEntity.DataBean dataBean) {
        // PayMethod receives the app name as the subject, a description made from a resource
        // prefix plus the order id, the price as a string, the order id and a notify address. Its
        // result string is passed straight to the result screen.
        PayMethod payMethod = new PayMethod(mContext);
        payMethod.post_Pay(getString_tx(R.string.app_name), getString_tx(R.string.payment_odd_number) + dataBean.id, String.valueOf(dataBean.price), dataBean.id, "http://test.mall.example/api.php/notify/alipay_sdk_notify.php", new PayMethod.ZFBPayResultCallBack() {

            @Override
            public void onRespResult(String resultStatus) {
                Bundle bundle = new Bundle();
                bundle.putString("payname", "支付宝");
                bundle.putString("resultStatus", resultStatus);
                openActivity(PaymentResultActivity.class, bundle);
            }
        });
    }

    //余额支付
    private void BalancePayment(OrderListEntity.DataBean dataBean) {
        // Sends the same "pay" request as WX_Pay. Here the server completes the payment itself,
        // and only the returned code and message are used.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "pay");
        hashMap.put("orderid", dataBean.id);
        postData("https://vip.mall.example/api.php", hashMap).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                // Both outcomes open the result screen through starAct. A failure also shows the
                // message as a toast first.
                if (stringResult.code == 200) {
                    starAct("true", stringResult.message);
                } else {
                    toast(stringResult.message);
                    starAct("false", stringResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure is reported to the result screen as "false" with the
                // exception's message.
                super.onError(call, response, e);
                toast(e.getMessage());
                starAct("false", e.getMessage());
            }
        });
    }

    /**
     * Builds the result-screen bundle for balance payments: a payment name, "true" or "false" as
     * resultStatus, and the message. Only this path adds a message; the other two payment paths
     * leave it out.
     */
    public void starAct(String onsucc, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("payname", "余额");
        bundle.putString("resultStatus", onsucc);
        bundle.putString("message", message);
        openActivity(PaymentResultActivity.class, bundle);

    }
}
