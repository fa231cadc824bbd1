/*
 * Order confirmation and checkout screen. Started with a "Tag" extra, it either asks the server to
 * preview the selected shopping-cart items (Tag "ShopCarFragment" with a serialized cart list) or
 * a single goods item (extras "id", "optionid" and "total"). At the same time it loads the user's
 * addresses. The preview response is kept in dataBean and drives the goods row, the price labels,
 * the dispatch list and the payment sheet. Taps fill site_id, dispatch and payments, which the pay
 * button requires before SubmitOrder creates the order. payMentMethod then hands the order to the
 * balance, WeChat or Alipay flow, and each flow ends by opening PaymentResultActivity.
 */
package com.gz.yhjy.fuc.shopmall.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.paymethod.PaymentResultActivity;
import com.gz.yhjy.fuc.paymethod.alipay.PayMethod;
import com.gz.yhjy.fuc.shopmall.entity.BalancePaymentEntity;
import com.gz.yhjy.fuc.shopmall.entity.PlaceOrderEntity;
import com.gz.yhjy.fuc.shopmall.entity.ShopCarModel;
import com.gz.yhjy.fuc.shopmall.entity.WXPayEntity;
import com.gz.yhjy.fuc.shopmall.entity.YLPayEntity;
import com.gz.yhjy.fuc.user.act.ServiceAddressActivity;
import com.gz.yhjy.fuc.user.entity.AddressListEnt;
import com.gz.yhjy.wxapi.WXPayUtil;
import com.jaeger.library.StatusBarUtil;
import com.unionpay.UPPayAssistEx;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 下单页面
 */
public class PlaceOrderActivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.pro_number)
    TextView proNumber;
    @BindView(R.id.mj_text)
    TextView mjText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.bt_immediately_pay)
    Button btImmediatelyPay;
    @BindView(R.id.sh_name)
    TextView shName;
    @BindView(R.id.sh_phone)
    TextView shPhone;
    @BindView(R.id.sh_address)
    TextView shAddress;
    @BindView(R.id.ic_ri)
    ImageView icRi;
    @BindView(R.id.address_false)
    ImageView addressFalse;
    @BindView(R.id.add_reyout)
    ImageView addReyout;
    @BindView(R.id.choose_add_ryout)
    RelativeLayout chooseAddRyout;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.remark_edt)
    EditText remarkEdt;
    @BindView(R.id.relayout_remark)
    RelativeLayout relayoutRemark;
    @BindView(R.id.fexpress_list)
    RecyclerView fexpressList;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.activity_place_order)
    LinearLayout activityPlaceOrder;
    @BindView(R.id.pay_Relayout)
    RelativeLayout payRelayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ic_zf_img)
    ImageView icZfImg;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;

    /**
     * Static, so it holds at most one screen at a time; onCreate sets it and onDestroy clears it
     * only while it still points at that screen.
     */
    public static Activity instance = null;
    /**
     * Id of the chosen delivery address; the empty string means none has been picked, and the pay
     * button refuses to continue in that case.
     */
    String site_id = "";
    /**
     * Id of the chosen dispatch option; -1 means none has been tapped yet, and the pay button
     * checks for that value.
     */
    int dispatch = -1;
    /**
     * Adapter for the horizontal goods row; setDataShow replaces it each time a preview arrives.
     */
    CommonAdapter<PlaceOrderEntity.DataBean.AllgoodsBean> commonAdapter;
    Intent intent;
    /**
     * 选择的支付方式
     */
    private String payments = "";
    /**
     * Adapter for the dispatch list, kept in a field so that row clicks can refresh every row's
     * check state.
     */
    CommonAdapter<PlaceOrderEntity.DataBean.DispatchBean> disadapter;
    /**
     * Preview returned by the server; it stays null until a preview request succeeds, and the
     * payment-row click checks for that.
     */
    PlaceOrderEntity.DataBean dataBean;
    /**
     * Cart stores with their items and check flags, read only in the cart flow; batchDel walks it
     * again at submit time.
     */
    List<ShopCarModel.DataBean> shopcartData;
    /**
     * Launch source; "ShopCarFragment" selects the cart flow in onCreate and the extra "ids"
     * parameter in SubmitOrder.
     */
    String Tag;
    /**
     * Stays empty in the cart flow but is still sent as "id" when the order is created.
     */
    String goods_id = "";
    String optionid;
    String total;

    /**
     * Binds the views, records the launch mode, and starts the address request and one of the two
     * preview requests; both responses update the UI whenever they arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        // This keeps the running screen in a static field until onDestroy; onActivityResult uses it
        // as the context when opening the result screen.
        instance = this;
        intent = getIntent();
        // The launching intent must carry "Tag", because it is compared with equals right after
        // this.
        Tag = intent.getStringExtra("Tag");

        // Sets the layout managers before any response can attach adapters to the two lists.
        initView();
        getAddlistData();
        if (Tag.equals("ShopCarFragment")) {
            // Cart flow: the selected items are known only through their check flags, so batchDel
            // turns them into the "ids" parameter.
            shopcartData = (List<ShopCarModel.DataBean>) intent.getSerializableExtra("data");
            getShopData();

        } else {
            // Single-goods flow: these three extras are sent unchanged to both the preview request
            // and the create-order request.
            goods_id = intent.getStringExtra("id");
            optionid = intent.getStringExtra("optionid");
            total = intent.getStringExtra("total");
            getGooodsData();
        }
    }


    /**
     * Asks the server, with op "qr", to preview one goods item; a response with code 200 is stored
     * in dataBean and rendered, and any other code shows the server message.
     */
    private void getGooodsData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "confirm");
        hashMap.put("op", "qr");
        hashMap.put("id", goods_id);
        hashMap.put("optionid", optionid);
        hashMap.put("total", total);

        postData("https://vip.mall.example/api.php", hashMap).execute(new JsonCallback<Result<PlaceOrderEntity.DataBean>>() {

            @Override
            public void onSuccess(Result<PlaceOrderEntity.DataBean> dataBeanResult, Call call, Response response) {
                if (dataBeanResult.code == 200) {
                    dataBean = dataBeanResult.data;
                    setDataShow();
                } else {
                    toast(dataBeanResult.message);
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Transport or parse failures show only the exception text; dataBean stays as it
                // was, so the payment row keeps reporting that no methods are available.
                toast(e.getMessage());
            }
        });
    }

    /**
     * Cart preview request with op "display"; it handles the response the same way as the
     * single-goods request, but identifies the goods only by the comma-separated "ids".
     */
    private void getShopData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "confirm");
        hashMap.put("op", "display");
        hashMap.put("ids", batchDel());

        postData("https://vip.mall.example/api.php", hashMap).execute(new JsonCallback<Result<PlaceOrderEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<PlaceOrderEntity.DataBean> dataBeanResult, Call call, Response response) {
                if (dataBeanResult.code == 200) {
                    dataBean = dataBeanResult.data;
                    setDataShow();

                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                toast(e.getMessage());
            }
        });
    }

    /**
     * 获取选中的购物车商品id, 以逗号分隔
     */
    public String batchDel() {
        // For each checked store it first adds a separator if text already exists, then appends
        // every checked item id followed by a comma, then drops the last character. Example: store
        // A with items 3 and 5 checked and store B with item 7 checked gives "3,5", then "3,5,"
        // and "3,5,7,", which trims to "3,5,7".
        StringBuffer sb = new StringBuffer();
        if ((shopcartData != null) && (shopcartData.size() > 0)) {
            for (int j = 0; j < shopcartData.size(); j++) {
                // Only stores whose own flag is checked are read; checked items in an unchecked
                // store are ignored.
                if (shopcartData.get(j).dpIsCheck) {
                    // 与前一店铺的id分隔
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    for (int k = 0; k < shopcartData.get(j).list.size(); k++) {
                        if (shopcartData.get(j).list.get(k).chIsCheck) {
                            sb.append(shopcartData.get(j).list.get(k).id);
                            sb.append(",");
                        }

                    }
                    // Removes the trailing comma; when a checked store had no checked items, it
                    // removes the separator added for that store instead, so no empty entry
                    // appears.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    } else {
                        toast("请选择要移除的商品");
                    }

                }
            }

        } else {
            // A null or empty cart shows a toast and returns an empty string, which is then sent
            // as "ids".
            toast("您购物车中还没有商品");
        }

        return sb.toString();
    }

    /**
     * Rebuilds both lists from dataBean and recomputes the totals; it runs on every successful
     * preview, so it must not rely on earlier adapter state.
     */
    private void setDataShow() {
        //商品
        functionList.setAdapter(commonAdapter = new CommonAdapter<PlaceOrderEntity.DataBean.AllgoodsBean>(this, R.layout.item_order, dataBean.allgoods) {

            @Override
            protected void convert(ViewHolder holder, PlaceOrderEntity.DataBean.AllgoodsBean productsBean, int position) {
                // Each goods cell shows only the thumbnail and the title; quantities and prices
                // appear only in the summary labels.
                ImageManager.loadUrlImage(productsBean.thumb, holder.getView(R.id.pro_img));
                holder.setText(R.id.pro_name, productsBean.title);
            }
        });
        commonAdapter.notifyDataSetChanged();
        //计算价格
        calculatePri();

        //各种配送方式
        fexpressList.setAdapter(disadapter = new CommonAdapter<PlaceOrderEntity.DataBean.DispatchBean>(this, R.layout.item_fexpress_list, dataBean.dispatch) {

            @Override
            protected void convert(ViewHolder holder, PlaceOrderEntity.DataBean.DispatchBean dispatchBean, final int position) {
                holder.setText(R.id.express_name, dispatchBean.dispatchname);
                CheckBox checkobx = holder.getView(R.id.checkobx);
                if (dispatchBean.idSelect) {
                    checkobx.setChecked(true);
                } else {
                    checkobx.setChecked(false);
                }
                // Single choice: the tapped position is marked selected and every other entry is
                // cleared, then the list is redrawn. Example: with three options, tapping the
                // second gives flags false, true, false and sets dispatch to that entry's id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < dataBean.dispatch.size(); i++) {
                            if (position == i) {
                                // dispatch is set only here, so the pay button accepts a dispatch
                                // option only after the user has tapped a row.
                                dispatch = dataBean.dispatch.get(i).id;
                                dataBean.dispatch.get(i).idSelect = true;
                            } else {
                                dataBean.dispatch.get(i).idSelect = false;
                            }
                        }
                        disadapter.notifyDataSetChanged();
                    }
                });
            }
        });
        disadapter.notifyDataSetChanged();
    }

    /**
     * 计算总价
     */
    private void calculatePri() {
        // Adds price times quantity over all goods and counts the units. Example: items at 12.5 x2
        // and 3 x1 give a total of 28.0 and a count of 3.
        double tempPri = 0;
        int shopNum = 0;
        // An empty goods list leaves both labels unchanged.
        if (dataBean.allgoods.size() > 0) {
            for (int i = 0; i < dataBean.allgoods.size(); i++) {
                PlaceOrderEntity.DataBean.AllgoodsBean bean = dataBean.allgoods.get(i);
                // The quantity is parsed through its string form; a value that is not an integer
                // throws NumberFormatException.
                int num = Integer.parseInt(bean.total + "");
                tempPri += bean.marketprice * num;
                shopNum += num;
            }
            tvPayTotal.setText(NumberUtils.formatPrice2(tempPri));
            // Summary line made of a prefix string, the unit count, a suffix string and the
            // formatted total price.
            proNumber.setText(getString_tx(R.string.common) + shopNum + getString_tx(R.string.goods_num) + NumberUtils.formatPrice2(tempPri));

        }
    }

    private void initView() {
        // The title's left image closes the screen without creating an order.
        metitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //  设置购物车条目
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ImageManager.mContext);
        // Goods are shown in one horizontal row, and dispatch options in a vertical list below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        functionList.setLayoutManager(linearLayoutManager);
        fexpressList.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * 获取地址列表
     */
    private void getAddlistData() {
        // Posts the address-list parameters through the postData overload that takes no URL, then
        // fills the consignee name, phone and full address and sets site_id.
        postData(getaddPra()).execute(new JsonCallback<Result<List<AddressListEnt.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<AddressListEnt.DataBean>> listResult, Call call, Response response) {
                if (listResult.code == 200) {
                    if (listResult.data != null && listResult.data.size() > 0) {
                        // The first entry is shown unless an entry with isdefault 1 follows, which
                        // then replaces it as the shown address and site_id.
                        for (int i = 0; i < listResult.data.size(); i++) {
                            // If several entries have isdefault 1, the last one is shown, because
                            // each match overwrites the previous one.
                            if (listResult.data.get(i).isdefault == 1) {
                                shName.setText(listResult.data.get(i).realname);
                                shPhone.setText(listResult.data.get(i).mobile);
                                shAddress.setText(listResult.data.get(i).province + listResult.data.get(i).city + listResult.data.get(i).area + listResult.data.get(i).address);
                                site_id = listResult.data.get(i).id;

                            } else if (i == 0) {
                                shName.setText(listResult.data.get(0).realname);
                                shPhone.setText(listResult.data.get(0).mobile);
                                shAddress.setText(listResult.data.get(0).province + listResult.data.get(0).city + listResult.data.get(0).area + listResult.data.get(0).address);
                                site_id = listResult.data.get(0).id;
                            }

                        }
                    } else {
                        // With no saved address, only a prompt is shown and site_id stays empty,
                        // so paying is blocked until an address is picked.
                        shName.setText(getString_tx(R.string.add_harvest_address));
                    }

                } else {
                    toast(listResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
            }
        });
    }

    /**
     * Parameters for the address-list request; it returns a fresh map on every call.
     */
    public HashMap<String, String> getaddPra() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "address");
        hashMap.put("op", "list");
        return hashMap;
    }

    @OnClick({R.id.choose_add_ryout, R.id.pay_Relayout, R.id.bt_immediately_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_add_ryout:
                // Opens the address picker with request code 200; onActivityResult recognises the
                // picked address by result code 200, not by the request code.
                startActivityForResult(new Intent(ImageManager.mContext, ServiceAddressActivity.class).putExtra("Tag", "PlaceOrderFragment"), 200);

                break;
            case R.id.pay_Relayout:
                // The sheet opens only when the preview has a non-empty payment list; a null
                // preview or null list shows a toast, and an empty list does nothing.
                if (dataBean != null && dataBean.payments != null) {
                    if (dataBean.payments.size() > 0) {
                        showPaymentDialog();
                    }
                } else {
                    toast(getString_tx(R.string.payment_methods_empty));
                }

                break;
            case R.id.bt_immediately_pay:
                // Checks run in a fixed order (address, then dispatch, then payment method), and
                // only the first missing item is reported.
                if (site_id.equals("")) {
                    toast(getString_tx(R.string.consignee_information));
                } else if (dispatch == -1) {
                    toast(getString_tx(R.string.select_delivery_express));
                } else if (payments.equals("")) {
                    toast(getString_tx(R.string.choose_payment_method));
                } else {
                    // The order is created only after the user confirms this dialog; cancelling
                    // just closes it.
                    msgDialogBuilder(getString_tx(R.string.order_and_pay))
                            .setPositiveButton(getString_tx(R.string.pwSubmit), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SubmitOrder();
                                }
                            })
                            .setNegativeButton(getString_tx(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;

        }
    }

    /**
     * 选择付款方式Dialog
     */
    private void showPaymentDialog() {
        // Titles are taken in list order, so a position in the sheet is also the index into
        // dataBean.payments.
        final String[] paytitle = new String[dataBean.payments.size()];
        for (int i = 0; i < dataBean.payments.size(); i++) {
            paytitle[i] = dataBean.payments.get(i).name;

        }


        final ActionSheetDialog dialog = new ActionSheetDialog(this, paytitle, null);
        dialog.title(getString_tx(R.string.choose_payment_method)).titleTextSize_SP(18.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                // The method is recognised from keywords in its display name, and the matched
                // entry's code becomes payments along with a matching icon. A name with none of
                // the keywords leaves the previous choice unchanged.
                if (paytitle[position].contains("支付宝")) {
                    payments = dataBean.payments.get(position).code;
                    icZfImg.setImageResource(R.mipmap.zfb_ioc);
                } else if (paytitle[position].contains("微信")) {
                    payments = dataBean.payments.get(position).code;
                    icZfImg.setImageResource(R.mipmap.wx_ioc);
                } else if (paytitle[position].contains("银联")) {
                    payments = dataBean.payments.get(position).code;
                    icZfImg.setImageResource(R.mipmap.yl);
                } else if (paytitle[position].contains("余额")) {
                    payments = dataBean.payments.get(position).code;
                    icZfImg.setImageResource(R.mipmap.ye_ioc);
                }

                // The sheet closes after any tap, whether or not the choice was recognised.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            // This local variable shadows the preview field of the same name; only the address
            // object is read here.
            AddressListEnt.DataBean dataBean = (AddressListEnt.DataBean) data.getSerializableExtra("dataBean");
            shName.setText(dataBean.realname);
            shPhone.setText(dataBean.mobile);
            shAddress.setText(dataBean.province + dataBean.city + dataBean.area + dataBean.address);
            site_id = dataBean.id;

        } else if (data != null) {
            // Uses the static instance as the context and reads the extras bundle, so data
            // returned without extras would throw here.
            startActivity(new Intent().putExtra("payname", "银联").putExtra("resultStatus", data.getExtras().getString("pay_result")).putExtra("data", data).setClass(instance, PaymentResultActivity.class));
        }
    }

    /**
     * 提交订单并付款
     */
    private void SubmitOrder() {

        // The progress dialog is dismissed in both callbacks, on success and on error.
        showProgressDialog(getString_tx(R.string.wait_moment));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "confirm");
        hashMap.put("op", "createorder");
        // The address, dispatch id and payment code come from the user's choices and are already
        // checked by the pay button.
        hashMap.put("address", site_id);
        hashMap.put("dispatch", dispatch + "");
        hashMap.put("payment", payments);
        hashMap.put("id", goods_id);
        hashMap.put("optionid", optionid);
        hashMap.put("total", total);
        // In the cart flow the ids are rebuilt from the current check flags rather than from the
        // ids sent with the preview.
        if (Tag.equals("ShopCarFragment")) {
            hashMap.put("ids", batchDel());
        }

        postData("https://vip.mall.example/api.php", hashMap).execute(new JsonCallback<Result<BalancePaymentEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<BalancePaymentEntity.DataBean> stringResult, Call call, Response response) {
                dismissProgressDialog();
                if (stringResult.code == 200) {
                    // Announces the new order before payment starts, so listeners learn of it even
                    // if payment later fails or is abandoned.
                    EventBus.getDefault().post(new MyEvtnTools(MeventKey.CREATEORDERSUCCESS));
                    // The created order's id and price are passed on to whichever payment flow
                    // matches the chosen code.
                    payMentMethod(stringResult.data);
                } else {
                    toast(stringResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
                dismissProgressDialog();
            }
        });
    }

    /**
     * 选择支付方式  支付
     */
    private void payMentMethod(BalancePaymentEntity.DataBean dataBean) {
        // The chosen code is compared with "gold", "weixin" and "alipay"; with any other code the
        // order stays created and nothing further happens here.
        if (payments.equals("gold")) { //余额支付
            BalancePayment(dataBean);
        } else if (payments.equals("weixin")) { //微信支付
            weiXinPay(dataBean);
        } else if (payments.equals("alipay")) { //支付宝支付
            ZFB_Pay(dataBean);
        }
    }

    /**
     * 微信支付
     */
    private void weiXinPay(BalancePaymentEntity.DataBean dataBean) {
        // Posts the order id with action "pay", reads the prepay id from the WeChat pay code in
        // the response, and passes it to WXPayUtil to start the WeChat payment.
        Map<String, String> params = new HashMap<>();
        params.put("a", "pay");
        params.put("orderid", dataBean.orderid);
        postData("https://vip.mall.example/api.php", params).execute(new JsonCallback<Result<WXPayEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<WXPayEntity.DataBean> result, Call call, Response response) {
                if (result.code != 200) {
                    toast(result.message);
                    return;
                }
                WXPayUtil.getInstance().doPay(result.data.getWx_paycode().getPrepay_id(), new WXPayUtil.WXPayResultCallBack() {
                    @Override
                    public void onError(int error_code) {
                        // Every error code reported by WXPayUtil shows the same not-installed
                        // message.
                        toast(getString_tx(R.string.wechat_is_not_installed));

                    }

                    @Override
                    public void onRespResult(int resultStatus) {
                        // The numeric WeChat status is passed to the result screen as a string,
                        // together with the method name.
                        Bundle bundle = new Bundle();

                        bundle.putString("payname", "微信");
                        bundle.putString("resultStatus", String.valueOf(resultStatus));
                        openActivity(PaymentResultActivity.class, bundle);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the HTTP status message when a response exists, and otherwise the
                // exception text.
                toast(response != null ? response.message() : e.getMessage());

            }
        });
    }


    /**
     * 支付宝支付
     */
    private void ZFB_Pay(BalancePaymentEntity.DataBean dataBean) {
        // Starts an Alipay payment with the app name as subject, a payment-number label plus the
        // order id as body, the order price and the order id, then forwards the status string from
        // the callback to the result screen.
        PayMethod payMethod = new PayMethod(ImageManager.mContext);
        payMethod.post_Pay(getString_tx(R.string.app_name),
                getString_tx(R.string.payment_odd_number) + dataBean.orderid,
                String.valueOf(dataBean.price), dataBean.orderid,
                "http://test.mall.example/api.php/notify/alipay_sdk_notify.php", new PayMethod.ZFBPayResultCallBack() {
                    @Override
                    public void onRespResult(String resultStatus) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payname", "支付宝");
                        bundle.putString("resultStatus", resultStatus);
                        openActivity(PaymentResultActivity.class, bundle);

                    }
                });
    }

    /**
     * 余额支付
     */
    private void BalancePayment(BalancePaymentEntity.DataBean dataBean) {
        // Uses the same action "pay" and order id as the WeChat flow; the server response decides
        // whether the balance payment succeeded.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "pay");
        hashMap.put("orderid", dataBean.orderid);

        postData("https://vip.mall.example/api.php", hashMap).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                // The result screen opens on every outcome: "true" with the server message for
                // code 200, and "false" with the server or exception message otherwise.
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
                starAct("false", e.getMessage());
            }
        });
    }


    /**
     * 银联支付
     */
    private void YLPay(YLPayEntity rechargeEn) {
        int ret = UPPayAssistEx.startPay(this, null, null, rechargeEn.data.tn, "01");
        // 支付控件未安装或需要升级时提示安装
        if (ret == 2 || ret == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString_tx(R.string.prompt));
            builder.setMessage(getString_tx(R.string.complete_purchase));
            builder.setNegativeButton(getString_tx(R.string.pwSubmit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                    UPPayAssistEx.installUPPayPlugin(PlaceOrderActivity.this);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString_tx(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 余额支付跳转结果
     */
    public void starAct(String onsucc, String message) {
        // Result screen extras for balance payments; resultStatus is the string "true" or "false"
        // rather than a numeric code.
        Bundle bundle = new Bundle();
        bundle.putString("payname", "余额");
        bundle.putString("resultStatus", onsucc);
        bundle.putString("message", message);
        openActivity(PaymentResultActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only when it still refers to this screen, so a newer instance
        // that has already replaced it is not cleared.
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    protected void setStatusBar() {
        // Overrides the base status-bar hook to make the status bar translucent with alpha 50.
        StatusBarUtil.setTranslucent(PlaceOrderActivity.this, 50);
    }
}
