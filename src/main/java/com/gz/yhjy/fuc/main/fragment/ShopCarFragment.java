/*
 * Shows the signed-in user's shopping cart as a two-level list: stores, each with a nested list of
 * its items. The cart is fetched with a "cart/list" request into shopdatas, which backs the store
 * adapter. Each store row builds its own item adapter. Checkbox clicks flip dpIsCheck on stores
 * and chIsCheck on items, then calculatePri recomputes the count and price labels. Quantity edits
 * go through shopCarAlert, which writes the new total locally only after the server answers with
 * code 200. Deleting an item, logging in or creating an order reloads the whole cart through
 * initData.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.shopmall.act.PlaceOrderActivity;
import com.gz.yhjy.fuc.shopmall.entity.ShopCarModel;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopCarFragment extends BaseFragment {
    /**
     * Static reference to the host activity, set in baseInit and cleared in onDestroy only while
     * it still points at this fragment's activity.
     */
    public static Activity instance = null;
    public static final String Tag = "ShopCarFragment";

    @BindView(R.id.hj)
    TextView hj;
    @BindView(R.id.frag_shop_car_pri)
    TextView fragShopCarPri;
    @BindView(R.id.frg_sub_shop)
    Button frgSubShop;
    @BindView(R.id.frg_shop_bottom)
    LinearLayout frgShopBottom;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.frg_selc_all)
    CheckBox frgSelcAll;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.show_layout)
    LinearLayout showLayout;
    /**
     * Not bound by the view binder: the button lives in the separately inflated no-login layout
     * and is looked up in baseInit.
     */
    Button pager_loadingAgain;
    @BindView(R.id.no_data_relayout)
    LinearLayout noDataRelayout;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Reassigned every time a store row is bound, so it holds the item adapter of whichever store
     * row was bound last.
     */
    CommonAdapter<ShopCarModel.DataBean.ListBean> goodsAdapter;
    CommonAdapter<ShopCarModel.DataBean> shopCartAdapter;
    /**
     * Backing list of shopCartAdapter. initData refills it in place with clear and addAll, so the
     * list object handed to the adapter is the one that changes.
     */
    List<ShopCarModel.DataBean> shopdatas = new ArrayList<>();
    View no_loginView;
    /**
     * Pattern "0.00" always gives two decimals, e.g. 25.5 becomes "25.50" and 0 becomes "0.00".
     */
    DecimalFormat df;//格式化金额

    public static ShopCarFragment newInstance() {

        return new ShopCarFragment();
    }

    @OnClick({R.id.frg_sub_shop, R.id.pager_loadingAgain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_selc_all:
                allselect(frgSelcAll.isChecked());
                break;
            // Hands the checked stores, each with all its items and their chIsCheck flags, to the
            // order screen; with no checked store only a toast is shown.
            case R.id.frg_sub_shop:
                List<ShopCarModel.DataBean> sublist = getSlectShop();

                if (sublist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", Tag);
                    bundle.putSerializable("data", (Serializable) sublist);
                    openActivity(PlaceOrderActivity.class, bundle);
                } else {
                    toast(getString_tx(R.string.please_choose_goods));
                }

                break;
        }
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        df = new DecimalFormat("0.00");
        instance = mContext;
        // The title's left image closes the host activity, not just this fragment.
        metitle.setlImgClick(v -> mContext.finish());
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadmore(false);
        // Registered here and unregistered in onDestroy, so cart events are received only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        initLoadingView(functionList);
        // The no-login prompt is inflated without a parent and then added to noDataRelayout, which
        // is shown whenever there is no token.
        no_loginView = mContext.getLayoutInflater().inflate(R.layout.pager_no_login, null);
        pager_loadingAgain = no_loginView.findViewById(R.id.pager_loadingAgain);
        noDataRelayout.addView(no_loginView);
        initAdapter();
        pager_loadingAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login with request code 200; a successful login also arrives as the
                // LOGINSUCCESS event, which shows the list and loads the cart.
                startActivityForResult(new Intent(mContext, LoginActivity.class), 200);
            }
        });
        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Without a non-empty token there is nothing to load, so the spinner is stopped at
                // once instead of waiting for a request that is never sent.
                if (getToken() != null && !getToken().equals("")) {
                    initData();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }
        });
        // The first load decides which layer is visible: the cart list with a loading view when a
        // token exists, otherwise the login prompt.
        if (getToken() != null && !getToken().equals("")) {
            noDataRelayout.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            showLoading();
            initData();
        } else {
            noDataRelayout.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        shopCartAdapter = new CommonAdapter<ShopCarModel.DataBean>(getActivity(), R.layout.item_shopcart_list,
                shopdatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ShopCarModel.DataBean dataBean, final int dp_position) {
                holder.setText(R.id.dp_name, dataBean.store_name);
                RecyclerView rv = holder.getView(R.id.chifunction_list);
                rv.setFocusableInTouchMode(false);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // Each bind makes a new item adapter for this store's list; item callbacks capture
                // dp_position so they can address shopdatas.get(dp_position).
                rv.setTag(R.id.chifunction_list, 1);
                goodsAdapter = new CommonAdapter<ShopCarModel.DataBean.ListBean>(mContext, R.layout.frg_shop_car_list_item, dataBean.list) {
                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ShopCarModel.DataBean.ListBean info, final int goodsposition) {
                        final TextView numtv = holder.getView(R.id.shop_list_item_num);
                        holder.setText(R.id.shop_list_item_title, info.goods.title);
                        holder.setText(R.id.shop_list_item_num, info.total + "");
                        // The line price is the unit price times the count just written into numtv
                        // from info.total, e.g. marketprice 12.5 and total 3 give 37.5 before
                        // formatting.
                        holder.setText(R.id.shop_list_item_price, NumberUtils.formatPrice(info.marketprice * Integer.parseInt(numtv.getText().toString().trim())));
                        // The second price shows the goods' own marketprice, next to the cart
                        // line's unit price used above.
                        holder.setText(R.id.original_price_tv, NumberUtils.formatPrice(info.goods.marketprice));
                        holder.setText(R.id.spec_tv, info.goods.optionname);
                        holder.setChecked(R.id.shop_list_item_checkobx, info.chIsCheck);
                        Glide.with(mContext).load(info.goods.thumb).error(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.shop_list_item_img));
                        holder.setOnClickListener(R.id.shop_list_item_sub, new onShopNumchange(dp_position, goodsposition, numtv));
                        holder.setOnClickListener(R.id.shop_list_item_add, new onShopNumchange(dp_position, goodsposition, numtv));
                        holder.setOnClickListener(R.id.shop_list_item_num, new onShopNumchange(dp_position, goodsposition, numtv));
                        holder.setOnClickListener(R.id.shop_list_item_checkobx, new onChils(dp_position, goodsposition));
                        //条目宽度设为屏幕宽度
                        holder.getView(R.id.relayout_1).getLayoutParams().width = Tools.getScreenWidth(mContext);
                        holder.setOnClickListener(R.id.del_carimg, v -> {
                            showProgressDialog(getString_tx(R.string.deletion));
                            // The progress dialog opened here is dismissed by DeleteCart's
                            // callbacks on both success and error.
                            DeleteCart(info.id);
                        });
                    }
                };
                rv.setAdapter(goodsAdapter);
                CheckBox checkobx = holder.getView(R.id.item_checkobx);
                checkobx.setChecked(dataBean.dpIsCheck);
                //设置一级点击事件
                checkobx.setOnClickListener(view -> {
                    // Store selection is exclusive: the clicked store becomes checked and every
                    // other store is unchecked. Clicking a checked store leaves it checked.
                    for (int i = 0; i < shopdatas.size(); i++) {
                        if (dp_position == i) {
                            shopdatas.get(i).dpIsCheck = true;
                        } else {
                            shopdatas.get(i).dpIsCheck = false;
                        }
                    }
                    //计算价格
                    calculatePri();
                    shopCartAdapter.notifyDataSetChanged();
                });
            }
        };
        functionList.setAdapter(shopCartAdapter);
        shopCartAdapter.notifyDataSetChanged();
    }

    /**
     * 设置状态栏
     */
    private void setFakeStatusBar() {
        mFakeStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    final void initData() {
        postData(getpar()).execute(new JsonCallback<Result<List<ShopCarModel.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<ShopCarModel.DataBean>> listResult, Call call, Response response) {
                // Both success branches stop the pull-to-refresh spinner and close the loading
                // view before deciding between list and empty state.
                refreshLayout.finishRefreshing();
                closeView();
                if (listResult.code == 200) {
                    if (listResult.data != null && listResult.data.size() > 0) {
                        frgShopBottom.setVisibility(View.VISIBLE);
                        shopdatas.clear();
                        shopdatas.addAll(listResult.data);
                        shopCartAdapter.notifyDataSetChanged();
                        // After a reload the labels are reset to zero without recalculating, even
                        // if the new data carries checked flags.
                        frgSubShop.setText(getString_tx(R.string.settlement) + "(0)");
                        fragShopCarPri.setText(df.format(0));

                    } else {
                        // An empty cart hides the settlement bar so the count and total labels
                        // cannot be used.
                        frgShopBottom.setVisibility(View.GONE);
                        showEmptyView(getString_tx(R.string.your_shopping_cart_empty));

                    }
                } else {
                    toast(listResult.message);
                    showEmptyView(listResult.message);

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
                refreshLayout.finishRefreshing();
                // On a network error the retry view re-shows loading and runs this same request
                // again.
                showNetWorkError(v -> {
                    showLoading();
                    initData();
                });
            }
        });
    }

    /**
     * Request parameters for fetching the cart: action "cart", operation "list".
     */
    public HashMap<String, String> getpar() {

        HashMap<String, String> map = new HashMap<>();
        map.put("a", "cart");
        map.put("op", "list");
        return map;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shop_car;
    }


    // Dailog输入商品数量
    private void inPut_Dailog(int num, final int dp_position, final int chid_position) {

        // The content view is set after show(), and the dialog cannot be cancelled by back or an
        // outside tap, so only the two buttons close it.
        final Dialog ad = new Dialog(mContext);
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ad.show();
        ad.getWindow().setContentView(R.layout.input_dialog);
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
        final EditText input_edt = ad.findViewById(R.id.input_edt);
        input_edt.setFocusable(true);
        // The keyboard is requested 500 ms later, once the dialog is on screen: the Timer's one
        // task posts it to the UI thread and ends the Timer's thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) input_edt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                input_edt.post(() -> inputManager.showSoftInput(input_edt, 0));
            }

        }, 500);
        // Prefilled with the current count; the number input type limits the keyboard to digits.
        input_edt.setText(num + "");
        input_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button cancel_btn = ad.findViewById(R.id.cancel_btn);
        Button ok_btn = ad.findViewById(R.id.ok_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && ad.isShowing()) {
                    ad.dismiss();
                }
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: empty text, then above stock (goods.total), then zero. With
                // stock 5, entering 7 shows the inventory toast and keeps the dialog open.
                if (TextUtils.isEmpty(input_edt.getText().toString())) {
                    toast(getString_tx(R.string.please_valid_value));
                    return;
                }
                if (Integer.parseInt(input_edt.getText().toString()) > shopdatas.get(dp_position).list.get(chid_position).goods.total) {
                    toast(getString_tx(R.string.over_inventory));
                    return;
                }
                if (Integer.parseInt(input_edt.getText().toString()) == 0) {
                    toast(getString_tx(R.string.please_valid_value));
                    return;
                }

                // A valid count, e.g. 3, is sent through shopCarAlert and the dialog closes at
                // once without waiting for the server reply.
                int number = Integer.parseInt(input_edt.getText().toString());
                shopCarAlert(dp_position, chid_position, number);

                if (ad != null && ad.isShowing()) {
                    ad.dismiss();
                }
            }
        });
    }

    //全选
    public void allselect(boolean isSel) {
        // Only store flags (dpIsCheck) are set; item flags are untouched, so the total still
        // counts only items whose own checkbox is on.
        if (isSel) {
            for (int i = 0; i < shopdatas.size(); i++) {
                shopdatas.get(i).dpIsCheck = true;
            }


        } else {
            for (int i = 0; i < shopdatas.size(); i++) {
                shopdatas.get(i).dpIsCheck = false;
            }

        }
        shopCartAdapter.notifyDataSetChanged();
        calculatePri();
    }

    private boolean isEveryItemChecked() {
        int checkedCount = 0, itemCount = 0;
        for (int k = 0; k < shopdatas.size(); k++) {
            for (int i = 0; i < shopdatas.get(k).list.size(); i++) {
                itemCount++;
                if (shopdatas.get(k).list.get(i).chIsCheck) {
                    checkedCount++;
                }
            }
        }
        // Counts checked items across all shops and compares that count with the number of items;
        // an empty cart always gives false.
        return checkedCount == itemCount && checkedCount > 0;
    }

    /**
     * Modify_Position and Modify_Number keep the values of the latest request; each reply writes
     * its own request's num into the item at dp_position and chiId_position.
     */
    private void shopCarAlert(final int dp_position, final int chiId_position, int num) {
        Modify_Position = chiId_position;
        Modify_Number = num;
        showProgressDialog(getString_tx(R.string.revision));
        // The request carries the new count and the cart line id; nothing local changes until the
        // reply arrives.
        postData(getUpdatePar(dp_position, chiId_position, num)).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                if (stringResult.code == 200) {
                    toast(stringResult.message
                    );
                    // The count is written only after a code 200 reply; on any other code or an
                    // error the list keeps the old count.
                    shopdatas.get(dp_position).list.get(chiId_position).total = num;
                    shopCartAdapter.notifyDataSetChanged();
                    calculatePri();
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
     * Update parameters: "cart"/"update" with num and the id of the item at the given store and
     * item positions, read from shopdatas at call time.
     */
    public HashMap<String, String> getUpdatePar(int dp_position, int chiId_position, int num) {

        HashMap<String, String> map = new HashMap<>();
        map.put("op", "update");
        map.put("num", num + "");
        map.put("a", "cart");
        map.put("id", shopdatas.get(dp_position).list.get(chiId_position).id);
        return map;
    }

    int Modify_Number;
    int Modify_Position;

    /**
     * Only items that are checked inside a checked shop are counted. The labels are reset to (0)
     * and 0.00, then written after each checked shop that has items, and the sums keep running
     * across shops, so the last write shows the grand total.
     */
    final void calculatePri() {
        double tempPri = 0;
        int shopNum = 0;
        frgSubShop.setText(getString_tx(R.string.settlement) + "(0)");
        fragShopCarPri.setText(df.format(0));
        if (shopdatas.size() > 0) {
            for (int i = 0; i < shopdatas.size(); i++) {
                ShopCarModel.DataBean dataBean = shopdatas.get(i);
                if (dataBean.dpIsCheck) {
                    //取出选中的商品
                    List<ShopCarModel.DataBean.ListBean> goodslist = dataBean.list;
                    if (goodslist.size() > 0) {
                        for (int k = 0; k < goodslist.size(); k++) {
                            ShopCarModel.DataBean.ListBean bean = goodslist.get(k);
                            if (bean.chIsCheck) {
                                // Example: two checked items in the checked store, 10.00 with
                                // total 2 and 5.50 with total 1, give tempPri 25.5 and shopNum 3,
                                // shown as "(3)" and "25.50".
                                int num = Integer.parseInt(bean.total + "");
                                tempPri += bean.marketprice * num;
                                shopNum += num;
                            }
                        }
                        frgSubShop.setText(getString_tx(R.string.settlement) + "(" + shopNum + ")");
                        fragShopCarPri.setText(df.format(tempPri));
                    }
                }

            }
        }


    }

    //得到选中的店铺
    public List<ShopCarModel.DataBean> getSlectShop() {
        // Returns whole store beans whose dpIsCheck is set, in cart order; items inside them are
        // not filtered by chIsCheck.
        List<ShopCarModel.DataBean> selectedShops = new ArrayList<>();
        for (int j = 0; j < shopdatas.size(); j++) {
            ShopCarModel.DataBean shopBean = shopdatas.get(j);
            if (shopBean.dpIsCheck) {
                selectedShops.add(shopBean);
            }
        }
        return selectedShops;
    }

    /**
     * 拼接选中的购物车商品 id
     */
    public void batchDel() {
        // Appends the id and a comma for each checked item in a checked store. After each checked
        // store, a trailing comma is dropped if sb has text; otherwise a toast asks for items to
        // remove.
        final StringBuffer sb = new StringBuffer();
        boolean hasShops = shopdatas != null & shopdatas.size() > 0;
        if (!hasShops) {

            toast("您购物车中还没有商品");
        } else {

            for (int j = 0; j < shopdatas.size(); j++) {

                if (shopdatas.get(j).dpIsCheck) {

                    for (int k = 0; k < shopdatas.get(j).list.size(); k++) {

                        if (shopdatas.get(j).list.get(k).chIsCheck) {

                            sb.append(shopdatas.get(j).list.get(k).id);
                            sb.append(",");
                        }
                    }

                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    } else {
                        toast("请选择要移除的商品");
                    }
                }
            }

        }

    }

    /**
     * Sends a "cart/remove" request for one cart line id. On a code 200 reply the whole cart is
     * reloaded, not only the row that was removed.
     */
    final void DeleteCart(String id) {
        postData(delCartPar(id)).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                if (stringResult.code == 200) {
                    toast(stringResult.message);
                    initData();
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

    public HashMap<String, String> delCartPar(String id) {

        HashMap<String, String> map = new HashMap<>();
        map.put("a", "cart");
        map.put("op", "remove");
        map.put("id", id);
        return map;
    }

    /**
     * Subscribed with EventBus's default thread mode, so the handler runs on the thread that posts
     * the event.
     */
    @Subscribe
    public void onEventMainThread(MyEvtnTools mk) {

        int status = mk.tempStatus;

        switch (status) {
            // Logging out switches back to the login prompt without clearing shopdatas.
            case MeventKey.OUTLOGIN:
                noDataRelayout.setVisibility(View.VISIBLE);
                showLayout.setVisibility(View.GONE);
                break;
            case MeventKey.LOGINSUCCESS:
                noDataRelayout.setVisibility(View.GONE);
                showLayout.setVisibility(View.VISIBLE);
                initData();
                break;
            // After an order is created the cart is fetched again.
            case MeventKey.CREATEORDERSUCCESS:
                initData();
                break;
        }

    }

    /**
     * One listener class serves minus, plus and the count label. Positions and the count view are
     * captured when the row is bound.
     */
    class onShopNumchange implements View.OnClickListener {
        private int dp_position;
        private int chid_position;
        private TextView numtv;

        public onShopNumchange(int dp_position, int chid_position, TextView numtv) {
            this.dp_position = dp_position;
            this.chid_position = chid_position;
            this.numtv = numtv;
        }

        @Override
        public void onClick(View view) {
            // The current count is read back from the displayed text, which the row set from
            // info.total.
            int num = Integer.parseInt(numtv.getText().toString().trim());
            switch (view.getId()) {

                case R.id.shop_list_item_sub:
                    // The count never goes below 1: at 1 the minus button only shows a toast,
                    // otherwise count minus one is sent.
                    if (num == 1) {
                        toast(getString_tx(R.string.can_cut_it_anymore));
                    } else {
                        num--;
                        shopCarAlert(dp_position, chid_position, num);
                    }
                    break;
                case R.id.shop_list_item_num:
                    inPut_Dailog(num, dp_position, chid_position);
                    break;
                case R.id.shop_list_item_add:
                    // Plus is blocked at stock: with goods.total 5, a shown count of 5 gives the
                    // toast, while 4 sends a request for 5.
                    if (num >= shopdatas.get(dp_position).list.get(chid_position).goods.total) {
                        toast(getString_tx(R.string.over_inventory));
                    } else {
                        num++;
                        shopCarAlert(dp_position, chid_position, num);
                    }
                    break;
            }
        }
    }

    /**
     * Toggles one item's chIsCheck, then syncs the select-all box, redraws and recomputes the
     * totals.
     */
    class onChils implements View.OnClickListener {
        private int dp_position;
        private int chpos;

        public onChils(int dp_position, int chpos) {
            this.dp_position = dp_position;
            this.chpos = chpos;
        }

        @Override
        public void onClick(View view) {
            if (shopdatas.get(dp_position).list.get(chpos).chIsCheck) {
                shopdatas.get(dp_position).list.get(chpos).chIsCheck = false;

            } else {
                shopdatas.get(dp_position).list.get(chpos).chIsCheck = true;

            }
            frgSelcAll.setChecked(isEveryItemChecked());
            shopCartAdapter.notifyDataSetChanged();
            calculatePri();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only when the static reference still points at this fragment's activity, so a
        // value set by another instance is kept.
        if (instance == mContext) instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fake status bar color is reapplied on every resume.
        setFakeStatusBar();
    }


}
