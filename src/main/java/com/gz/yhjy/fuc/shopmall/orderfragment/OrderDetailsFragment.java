/*
 * Shows the details of one shop order and lets the user act on it according to its status.
 * newInstance stores the order as a Serializable argument, onCreate reads it back, and baseInit
 * renders it through setDataShow. setDataShow fills in the address, goods list and totals, and
 * picks a status label, an icon and the visible action buttons. onClick sends cancel and
 * confirm-receipt through a confirmation dialog to OrderOperation, sends pay to the balance,
 * Alipay or WeChat path chosen by the order's pay type code, and opens the after-sales request
 * screen for refund, exchange and return. Payment outcomes open PaymentResultActivity, and a
 * successful order operation posts an order-update event and closes the hosting activity.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.paymethod.PaymentResultActivity;
import com.gz.yhjy.fuc.paymethod.alipay.PayMethod;
import com.gz.yhjy.fuc.shopmall.entity.OrderListEntity;
import com.gz.yhjy.fuc.shopmall.entity.WXPayEntity;
import com.gz.yhjy.wxapi.WXPayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @deprecation 订单详情
 */
public class OrderDetailsFragment extends BaseFragment {

    int type;
    /**
     * The order being shown, which every render, dialog and request reads from; it stays null when
     * the fragment is created without arguments, and then baseInit renders nothing.
     */
    OrderListEntity.DataBean listBean;
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.sh_name)
    TextView shName;
    @BindView(R.id.sh_phone)
    TextView shPhone;
    @BindView(R.id.sh_address)
    TextView shAddress;
    @BindView(R.id.dispatchname)
    TextView dispatchname;
    @BindView(R.id.add_reyout)
    ImageView addReyout;
    @BindView(R.id.choose_add_ryout)
    RelativeLayout chooseAddRyout;
    @BindView(R.id.rvChildListView)
    RecyclerView rvChildListView;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.chi_hj_txt)
    TextView chiHjTxt;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.order_status_img)
    ImageView orderStatusImg;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.view_div)
    View viewDiv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.paytype_tv)
    TextView paytypeTv;
    @BindView(R.id.delivery_mode_tv)
    TextView deliveryModeTv;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.freight_price)
    TextView freightPrice;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_too)
    LinearLayout orderToo;
    /**
     * The seven action buttons, whose visibility setDataShow sets for each status: menu1 cancels,
     * menu3 pays, menu4 confirms receipt, menu5 asks for a refund, menu6 for an exchange and menu7
     * for a return.
     */
    @BindView(R.id.btn_order_menu1)
    TextView btnOrderMenu1;
    @BindView(R.id.btn_order_menu2)
    TextView btnOrderMenu2;
    @BindView(R.id.btn_order_menu3)
    TextView btnOrderMenu3;
    @BindView(R.id.btn_order_menu4)
    TextView btnOrderMenu4;
    @BindView(R.id.btn_order_menu5)
    TextView btnOrderMenu5;
    @BindView(R.id.btn_order_menu6)
    TextView btnOrderMenu6;
    @BindView(R.id.btn_order_menu7)
    TextView btnOrderMenu7;
    /**
     * Assigned the hosting activity in baseInit, so it refers to the activity of the most recently
     * initialised detail screen; cleared when that screen is destroyed.
     */
    public static Activity instance = null;

    /**
     * Enter and exit animations shared by every confirmation dialog this fragment shows, so one
     * instance of each is reused across dialogs.
     */
    BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
    BaseAnimatorSet bas_out = new FadeExit();

    /**
     * Puts the arguments in a Bundle rather than in fields, so the order comes back through
     * getArguments in onCreate when the system recreates the fragment; the order must be
     * Serializable for putSerializable.
     */
    public static OrderDetailsFragment newInstance(int type, OrderListEntity.DataBean listBean) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("listBean", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps 0 and listBean stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            listBean = (OrderListEntity.DataBean) getArguments().getSerializable("listBean");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_orderdetails;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The back image finishes the whole hosting activity rather than popping only this
        // fragment.
        metitle.setlImgClick((v) -> {
            mContext.finish();
        });
        instance = mContext;
        rvChildListView.setLayoutManager(new LinearLayoutManager(mContext));
        rvChildListView.setFocusableInTouchMode(false);

        // Rendering needs the order; with none, the views keep the values from the layout.
        if (listBean != null) {
            setDataShow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points to this fragment's activity, so a
        // detail screen opened later keeps its own reference after an older one is destroyed.
        if (instance == mContext) instance = null;
    }

    /**
     * Copies the order into the views and then picks the status presentation. listBean.dispatch
     * and listBean.goods must be non-null, because both are dereferenced here.
     */
    private void setDataShow() {
        dispatchname.setText(listBean.dispatch.dispatchname);
        shName.setText(listBean.address_realname);
        shPhone.setText(listBean.address_mobile);
        // The four address parts are joined with no separator, so a province, city, area and
        // street print as one unbroken string.
        shAddress.setText(listBean.address_province + listBean.address_city + listBean.address_area + listBean.address_address);
        // One row per goods item, with the quantity shown after "x" (a total of 2 shows "x2") and
        // the unit market price formatted by NumberUtils. Glide loads the thumbnail and falls back
        // to the launcher icon when loading fails.
        rvChildListView.setAdapter(new CommonAdapter<OrderListEntity.DataBean.GoodsBean>(mContext, R.layout.rechilditem, listBean.goods) {
            @Override
            protected void convert(ViewHolder holder, OrderListEntity.DataBean.GoodsBean goodsBean, int position) {
                holder.setVisible(R.id.num_show_relayout, true);
                holder.setText(R.id.goods_name, goodsBean.title);
                holder.setText(R.id.goods_number, "x" + goodsBean.total);
                holder.setText(R.id.goods_price, NumberUtils.formatPrice(goodsBean.marketprice));
                Glide.with(mContext)
                        .load(goodsBean.thumb)
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) holder.getView(R.id.goods_img));
            }
        });
        // The summary line joins the common label, the summed quantity, the goods-count label and
        // the formatted order price; items with totals 2 and 3 give a count of 5.
        chiHjTxt.setText(getString_tx(R.string.common) + Sum(listBean.goods) + getString_tx(R.string.goods_num) + NumberUtils.formatPrice(listBean.price));
        orderNumberTv.setText(getString_tx(R.string.order_number_tv) + listBean.ordersn);
        // createtime goes through DateUtil.formatMills1000 with a year-to-seconds pattern.
        orderTimeTv.setText(getString_tx(R.string.order_time) + DateUtil.formatMills1000(listBean.createtime, "yyyy-MM-dd HH:mm:ss"));
        paytypeTv.setText(getString_tx(R.string.payment_method) + listBean.paytypename);
        deliveryModeTv.setText(getString_tx(R.string.distribution_mode) + listBean.dispatch.dispatchname);
        // The goods price and the payable price both come from listBean.price, and the freight
        // comes from dispatchprice.
        goodsPrice.setText(NumberUtils.formatPrice(listBean.price));
        freightPrice.setText(NumberUtils.formatPrice(listBean.dispatchprice));
        payPrice.setText(NumberUtils.formatPrice(listBean.price));

        // Statuses -5 to -1 (returned, returning, exchange, refund, closed) share one icon and
        // hide every button. Status 0 shows cancel and pay, 1 shows refund, 2 shows confirm
        // receipt, and 3 shows exchange and return. Any other value leaves the status text, icon
        // and buttons as the layout set them.
        switch (listBean.status) {
            case -5:
                orderStatusTv.setText(getString_tx(R.string.returned_goods));
                orderStatusImg.setImageResource(R.mipmap.order_017);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case -4:
                orderStatusTv.setText(getString_tx(R.string.retur_goods));
                orderStatusImg.setImageResource(R.mipmap.order_017);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case -3:
                orderStatusTv.setText(getString_tx(R.string.exchange_goods));
                orderStatusImg.setImageResource(R.mipmap.order_017);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case -2:
                orderStatusTv.setText(getString_tx(R.string.refund));
                orderStatusImg.setImageResource(R.mipmap.order_017);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case -1:
                orderStatusTv.setText(getString_tx(R.string.closed));
                orderStatusImg.setImageResource(R.mipmap.order_017);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case 0:
                orderStatusTv.setText(getString_tx(R.string.pending_payment));
                orderStatusImg.setImageResource(R.mipmap.order_014);
                btnOrderMenu1.setVisibility(View.VISIBLE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.VISIBLE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case 1:
                orderStatusTv.setText(getString_tx(R.string.pending_shipment));
                orderStatusImg.setImageResource(R.mipmap.order_015);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.VISIBLE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case 2:
                orderStatusTv.setText(getString_tx(R.string.goods_received));
                orderStatusImg.setImageResource(R.mipmap.order_016);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.VISIBLE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.GONE);
                btnOrderMenu7.setVisibility(View.GONE);
                break;
            case 3:
                orderStatusTv.setText(getString_tx(R.string.completed));
                orderStatusImg.setImageResource(R.mipmap.order_018);
                btnOrderMenu1.setVisibility(View.GONE);
                btnOrderMenu2.setVisibility(View.GONE);
                btnOrderMenu3.setVisibility(View.GONE);
                btnOrderMenu4.setVisibility(View.GONE);
                btnOrderMenu5.setVisibility(View.GONE);
                btnOrderMenu6.setVisibility(View.VISIBLE);
                btnOrderMenu7.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Dispatches by the clicked view's id. Cancel and confirm receipt pass through a confirmation
     * dialog first, while paying and the after-sales requests act at once.
     */
    @OnClick({R.id.btn_order_menu1, R.id.btn_order_menu2, R.id.btn_order_menu3, R.id.btn_order_menu4, R.id.btn_order_menu5, R.id.btn_order_menu6, R.id.btn_order_menu7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_menu1://取消订单
                // Action 1 means cancel; MaterialDialogNoTitle and OrderOperation both use this
                // code, and 2 means confirm receipt.
                MaterialDialogNoTitle(1, listBean);
                break;
            case R.id.btn_order_menu3://去付款
                RequestPayment();
                break;
            case R.id.btn_order_menu4://确认收货
                MaterialDialogNoTitle(2,
                        listBean);
                break;
            case R.id.btn_order_menu5://申请退款
                // The third argument selects the after-sales request: 1 for refund, 3 for exchange
                // and 2 for return, matching the labels on each case.
                CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 1, listBean);
                break;
            case R.id.btn_order_menu6://申请换货
                CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 3,
                        listBean);
                break;
            case R.id.btn_order_menu7://申请退货
                CommonNoTitleActivity.comeHere(getActivity(), new TitleEntity(FragFlag.ReturnedGoodsFragment), 2,
                        listBean);
                break;
        }
    }

    /**
     * Adds up the quantity field of each goods item, so an empty list gives 0 and items with
     * totals 1, 2 and 4 give 7; the list must not be null.
     */
    public int Sum(List<OrderListEntity.DataBean.GoodsBean> list) {
        int goods_total = 0;
        for (int i = 0; i < list.size(); i++) {
            goods_total = goods_total + list.get(i).total;
        }
        return goods_total;
    }

    /**
     * 默认无标题弹框
     */
    private void MaterialDialogNoTitle(final int action, final OrderListEntity.DataBean listBean) {
        // Despite the method's name, the dialog shows a title. Action 1 picks the cancel-order
        // message and any other action picks the confirm-receipt message.
        final MaterialDialog dialog = new MaterialDialog(mContext);
        String msg = "";
        if (action == 1) {
            msg = getString_tx(R.string.cance_order);
        } else {
            msg = getString_tx(R.string.goods_receipt_order);
        }
        dialog
                .isTitleShow(true)
                .title(getString_tx(R.string.reminder))
                .content(msg)
                .btnText(getString_tx(R.string.cancel), getString_tx(R.string.pwSubmit))
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The left button only closes the dialog, so nothing is sent.
        dialog.setOnBtnLeftClickL(new OnBtnLeftClickL() {
            @Override
            public void onBtnLeftClick() {
                dialog.dismiss();
            }
        });
        // The right button closes the dialog first and then starts the request with the same
        // action and order that picked the message.
        dialog.setOnBtnRightClickL(new OnBtnRightClickL() {
            @Override
            public void onBtnRightClick() {
                dialog.dismiss();
                OrderOperation(action, listBean);
            }
        });
    }

    /**
     * @deprecation 订单操作（取消订单，确认收货）
     */
    public void OrderOperation(int action, OrderListEntity.DataBean listBean) {
        // Posts the order id with a=myorder and an op chosen by action: cancelsend for 1 and
        // confirm for 2. Any other action sends no op. A progress dialog covers the request and
        // both callbacks dismiss it.
        showProgressDialog(getString_tx(R.string.order_operation));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "myorder");
        hashMap.put("orderid", listBean.id);
        switch (action) {
            case 1:
                hashMap.put("op", "cancelsend");
                break;
            case 2:
                hashMap.put("op", "confirm"); //确认收货
                break;
        }
        postData("https://shop.example/api.php", hashMap)
                .execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult, Call call, Response response) {
                        dismissProgressDialog();
                        // Code 200 is success. Both branches toast the server message, but only
                        // success refreshes listeners and leaves the screen.
                        if (stringResult.code == 200) {
                            toast(stringResult.message);
                            // The update event is posted before finish so that subscribers such as
                            // order lists can reload before this screen closes.
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.ORDERUPDATE));
                            mContext.finish();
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
     * @deprecation 选择支付方式
     */
    private void RequestPayment() {
        // Chooses the payment path by the order's pay type code. A code that matches none of the
        // three cases does nothing, and a null code throws NullPointerException, because Java
        // switches on a String through its hashCode.
        switch (listBean.paytypecode) {
            case "gold":
                BalancePayment();
                break;
            case "alipay":
                ZFB_Pay();
                break;
            case "weixin":
                WX_Pay();
                break;
        }
    }

    /**
     * @deprecation 微信支付
     */
    private void WX_Pay() {
        // Asks the server to start payment for this order and expects WeChat payment data back.
        // The prepay id inside it is passed to WXPayUtil, which runs the payment and reports back
        // through the callback.
        Map<String, String> params = new HashMap<>();
        params.put("a", "pay");
        params.put("orderid", listBean.id);
        postData("https://shop.example/api.php", params).execute(new JsonCallback<Result<WXPayEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<WXPayEntity.DataBean> result, Call call, Response response) {
                // An error code comes without data, so only its message is shown. The SDK's onError
                // shows the same message for every error code.
                if (result.code != 200) {
                    toast(result.message);
                    return;
                }
                // result.data and its pay code must be present on a 200 reply, since they are
                // dereferenced without checks.
                WXPayUtil.getInstance().doPay(result.data.getWx_paycode().getPrepay_id(), new WXPayUtil.WXPayResultCallBack() {
                    @Override
                    public void onError(int code) {
                        toast("未安装手机微信或版本过低");
                    }

                    @Override
                    public void onRespResult(int errCode) {
                        // The result screen gets the WeChat label and the SDK error code as
                        // decimal text, for example "0" or "-2", in resultStatus.
                        Bundle bundle = new Bundle();
                        bundle.putString("payname", "微信");
                        bundle.putString("resultStatus", String.valueOf(errCode));
                        openActivity(PaymentResultActivity.class, bundle);
                    }
                });
            }
        });

    }


    /**
     * @deprecation 支付宝支付
     */
    private void ZFB_Pay() {
        // Starts an Alipay payment through PayMethod with a fixed subject, a body made from the
        // order id, the amount as String.valueOf(price), the order id as the trade id, and a fixed
        // notify URL. The callback forwards the SDK's resultStatus string unchanged to the result
        // screen.
        PayMethod payMethod = new PayMethod(mContext);
        payMethod.post_Pay("示例商城收银台",
                "支付单号:" + listBean.id,
                String.valueOf(listBean.price),
                listBean.id,
                "http://test.shop.example/api.php/notify/alipay_sdk_notify.php",
                new PayMethod.ZFBPayResultCallBack() {
                    @Override
                    public void onRespResult(String resultStatus) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payname", "支付宝");
                        bundle.putString("resultStatus", resultStatus);
                        openActivity(PaymentResultActivity.class, bundle);
                    }
                }
        );
    }


    /**
     * Pays from account balance with the same a=pay request the WeChat path sends, but reads the
     * reply as a plain message result. Every outcome, including a network error, opens the result
     * screen through starAct.
     */
    private void BalancePayment() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "pay");
        hashMap.put("orderid", listBean.id);
        postData("https://shop.example/api.php", hashMap)
                .execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult, Call call, Response response) {
                        // Code 200 reports "true" with the server message. Any other code toasts
                        // the message and then reports "false" with the same text.
                        if (stringResult.code == 200) {
                            starAct("true", stringResult.message);
                        } else {
                            toast(stringResult.message);
                            starAct("false", stringResult.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        toast(e.getMessage());
                        // A network or parse failure reports "false" with the exception's message,
                        // which may be null.
                        starAct("false", e.getMessage());
                    }
                });
    }


    /**
     * Opens the payment result screen with the balance label, the success flag as the text "true"
     * or "false", and a message. The WeChat and Alipay paths put their SDK codes in resultStatus
     * instead and send no message key, so the result screen receives different formats depending
     * on the payment path.
     */
    public void starAct(String onsucc, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("payname", "余额");
        bundle.putString("resultStatus", onsucc);
        bundle.putString("message", message);
        openActivity(PaymentResultActivity.class, bundle);
    }


}
