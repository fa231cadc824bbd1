/*
 * Shows the detail page for one shop item. It fetches the item by the id passed in its arguments,
 * fills a picture carousel and the text fields from the reply, and lets the user set a quantity
 * and pick spec options before adding to the cart or opening order placement. The fetched dataBean
 * is shared by every click handler and by the spec dialog; until the request succeeds it is null,
 * and the buttons only show a toast. For items with spec groups, a bottom dialog sets isSelect
 * flags on spec items, and Calculated_id joins those flags into a key that is matched against
 * options for price, stock and option id.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.merchants.act.BusinessDelActivity;
import com.gz.yhjy.fuc.merchants.act.ShopClassificationActivity;
import com.gz.yhjy.fuc.shopmall.act.PlaceOrderActivity;
import com.gz.yhjy.fuc.shopmall.adapter.GoodsSpAdapter;
import com.gz.yhjy.fuc.shopmall.entity.GoodsDetailEntity;
import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;
import com.gz.yhjy.fuc.shopmall.view.flowTagLayoutInf.OnTagSelectListener;
import com.gz.yhjy.fuc.user.fragmentdialog.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品
 */

public class GoodsFragment extends BaseFragment {

    /**
     * Sent to PlaceOrderActivity as the "Tag" extra, so the order screen receives this fragment's
     * tag as the caller.
     */
    public static final String Tag = "GoodsFragment";
    /**
     * Stores the item id under "goodsid", which onCreate reads back. A fragment created any other
     * way keeps goodsid null, and getPar then sends a null id.
     */
    public static GoodsFragment newInstance(String id) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carousel for dataBean.piclist; baseInit resizes its height before the first request.
     */
    @BindView(R.id.ad_img_head)
    ConvenientBanner convenientBanner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.tv_good_detail_discount)
    TextView tvGoodDetailDiscount;
    @BindView(R.id.viewcount)
    TextView viewcount;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.goods_guige_tv)
    TextView goodsGuigeTv;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tv_good_detail_daodi)
    TextView tvGoodDetailDaodi;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.goods_share_tv)
    TextView goodsShareTv;
    @BindView(R.id.goods_customer_tv)
    TextView goodsCustomerTv;
    @BindView(R.id.goods_shop_tv)
    TextView goodsShopTv;
    @BindView(R.id.tv_good_detail_shop_cart)
    TextView tvGoodDetailShopCart;
    @BindView(R.id.tv_good_detail_buy)
    TextView tvGoodDetailBuy;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.shop_list_item_sub)
    ImageView shopListItemSub;
    /**
     * Page quantity counter. The +/- handlers parse its text as an int, and both the cart request
     * and the order bundle send this text as "total", so it must always hold a plain integer.
     */
    @BindView(R.id.shop_list_item_num)
    TextView shopListItemNum;
    @BindView(R.id.shop_list_item_add)
    ImageView shopListItemAdd;
    @BindView(R.id.tv_talent_detail_open)
    TextView tvTalentDetailOpen;
    @BindView(R.id.free_tv)
    TextView freeTv;
    @BindView(R.id.ll_offset)
    LinearLayout llOffset;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    @BindView(R.id.rl_good_detail_jin)
    RelativeLayout rlGoodDetailJin;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_goods;
    }

    /**
     * The spec dialog opened most recently, kept as a field so that a successful cart add in
     * AddShopCart can close it.
     */
    private Dialog dialog;
    private RecyclerView spec_recyclerview;
    /**
     * specsAdapter binds one row per spec group in the current dialog. spAdapter is replaced each
     * time a row is bound, so it ends up holding the tag adapter of the last group bound.
     */
    CommonAdapter<GoodsDetailEntity.DataBean.SpecsBean> specsAdapter;
    GoodsSpAdapter spAdapter;

    String goodsid;
    public int Isposition = -1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was not built through newInstance.
        if (getArguments() != null) {
            goodsid = getArguments().getString("goodsid");
        }
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                }
            }, 300);

        }
    };

    @Override
    protected void baseInit() {
        super.baseInit();
        // The cast requires the banner's parent to be a LinearLayout. The height is half the
        // screen height plus 100 px; for example, a 1920 px screen gives 960 + 100 = 1060.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams();
        params.height = Tools.getScreenHeight(mContext) / 2 + 100;
        convenientBanner.setLayoutParams(params);
        // The request starts only after the banner has been resized, so the pictures set in setimg
        // use the final height.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible, message 1 is posted to mHandler.
        if (getUserVisibleHint()) {
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        } else {
            if (convenientBanner != null) {
            }
            //相当于Fragment的onPause
        }
    }

    /**
     * Posts the detail request built by getPar. On code 200 it fills the carousel, stores the
     * reply in dataBean, then calls setingDataShow, which reads that field, so the assignment must
     * come first. Any other code shows the server message; a network failure shows the exception
     * message.
     */
    private void initData() {
        postData("https://api.shop.example/api.php", getPar())
                .execute(new JsonCallback<Result<GoodsDetailEntity.DataBean>>() {
                    @Override
                    public void onSuccess(Result<GoodsDetailEntity.DataBean> dataBeanResult, Call call, Response response) {
                        if (dataBeanResult.code == 200) {
                            setimg(dataBeanResult.data.piclist);
                            dataBean = dataBeanResult.data;
                            setingDataShow();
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

    GoodsDetailEntity.DataBean dataBean;

    /**
     * Copies item info into the page: marketprice is shown as the main price, productprice in the
     * discount view, and stock and sales are each prefixed by a string resource. issendfree 0
     * shows the no-free-shipping text, 1 the free-shipping text, and any other value the
     * unknown-state text.
     */
    private void setingDataShow() {
        goodsName.setText(dataBean.info.title);
        shopPrice.setText(NumberUtils.formatPrice(dataBean.info.marketprice));
        tvGoodDetailDiscount.setText(NumberUtils.formatPrice(dataBean.info.productprice));
        viewcount.setText(getString_tx(R.string.stock) + dataBean.info.total+getString_tx(R.string.piece));
        sales.setText(getString_tx(R.string.sales_volume) + dataBean.info.sales);
        goodsGuigeTv.setText(dataBean.info.description);
        remark.setText(dataBean.info.remark);
        if (dataBean.info.issendfree == 0) {
            freeTv.setText(getResources().getString(R.string.no_mail));  ///免邮 0不免邮 1
        } else if (dataBean.info.issendfree == 1) {
            freeTv.setText(getString_tx(R.string.mail));
        }else {
            freeTv.setText(getString_tx(R.string.unknown_state));
        }
    }

    /**
     * Cart parameters: action "cart", op "add", the item id, the page counter text as quantity,
     * and the option id. The option id is "" for items without specs, or the matched option id
     * (null if none matched) from the dialog. dataBean must already be loaded.
     */
    public HashMap<String, String> AddShoppar(final String optionid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "cart");
        hashMap.put("id", dataBean.info.id);
        hashMap.put("total", shopListItemNum.getText().toString());
        hashMap.put("optionid", optionid);
        hashMap.put("op", "add");
        return hashMap;
    }

    /**
     * Detail request parameters; the id comes from the fragment arguments.
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "goodsdetail");
        hashMap.put("id", goodsid);
        return hashMap;
    }

    /**
     * Each picture is shown by a LocalImageHolderView. The indicator uses a gray dot and a theme
     * dot aligned right, and pages change with an accordion transform. Auto-turning every 5000 ms
     * starts here and is stopped in onDestroy.
     */
    private void setimg(List<GoodsDetailEntity.DataBean.PiclistBean> list) {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPageIndicator(new int[]{R.drawable.circle_gray, R.drawable.circle_theme})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.getViewPager().setPageTransformer(true, new AccordionTransformer());
        convenientBanner.startTurning(5000);
    }

    /**
     * Creates one ImageView per carousel page, stretched with FIT_XY. UpdateUI loads the entry's
     * attachment URL into it, and any exception from the load is caught and ignored.
     */
    private class LocalImageHolderView implements Holder<GoodsDetailEntity.DataBean.PiclistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GoodsDetailEntity.DataBean.PiclistBean data) {
            try {
                ImageManager.loadUrlImage(data.attachment, imageView);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the auto-turning started in setimg, so the banner does not keep scheduling page
        // changes after the fragment is gone.
        super.onDestroy();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @OnClick({2131689971, 2131690077, 2131690075, 2131689970, 2131689966, 2131689967, 2131689968, 2131689965})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_share_tv:
                //分享
                Bundle bundle = new Bundle();
                bundle.putString("share_img_path", "");
                bundle.putString("share_dex", "");
                bundle.putString("share_open_path", "");
                // The share dialog receives empty strings for the image path, the description and
                // the link.
                new ShareDialog(mContext, bundle).show();
                break;
            case R.id.goods_shop_tv:
                //点商店
                if (isLogin()) {
                    if (ListCategoryFragment.instance != null) {
                        ListCategoryFragment.instance.finish();
                    }
                    if (GoodsListFragment.instance != null) {
                        GoodsListFragment.instance.finish();
                    }
                    if (BusinessDelActivity.instance != null) {
                        BusinessDelActivity.instance.finish();
                    }
                    if (ShopClassificationActivity.instance != null) {
                        ShopClassificationActivity.instance.finish();
                    }
                    if (GoodsDetailsFragment.instance != null) {
                        GoodsDetailsFragment.instance.finish();
                    }
                    MainActivity.tabView.showIndexTab(3);
                }

                break;

            case R.id.tv_good_detail_shop_cart:
                //加入购物车
                if (isLogin()) {
                    if (dataBean != null) {
                        // Items with at least one spec group must go through the dialog in "add"
                        // mode; items without specs are added directly with an empty option id.
                        if (dataBean.specs != null && dataBean.specs.size() > 0) {
                            goodsShowDialog("add");
                        } else {
                            AddShopCart("");
                        }
                    } else {
                        toast(getString_tx(R.string.overdue_purchase));

                    }
                }
                break;
            case R.id.tv_good_detail_buy:
                //立即购买
                if (isLogin()) {
                    if (dataBean != null) {
                        if (dataBean.specs != null && dataBean.specs.size() > 0) {
                            goodsShowDialog("buy");
                        } else {
                            // Without specs, the order screen receives the item id, an empty
                            // option id and the page quantity.
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("Tag", Tag);
                            bundle1.putString("id", dataBean.info.id);
                            bundle1.putString("optionid", "");
                            bundle1.putString("total", shopListItemNum.getText().toString());
                            openActivity(PlaceOrderActivity.class, bundle1);
                        }
                    } else {
                        toast(getString_tx(R.string.overdue_purchase));
                    }

                }

                break;

            case R.id.shop_list_item_sub:
                if (isLogin()) {
                    if (dataBean != null) {
                        // Decrement rule: parse, subtract one, and if the result falls below 1,
                        // restore it and show a toast. For example, 1 becomes 0 and is put back to
                        // 1, so the counter never goes under 1.
                        sum_ber = Integer.parseInt(shopListItemNum.getText().toString());
                        sum_ber--;
                        if (sum_ber < 1) {
                            sum_ber++;
                            toast(getString_tx(R.string.minimum_quantity));
                        } else {
                            shopListItemNum.setText(String.valueOf(sum_ber));
                        }
                    } else {
                        toast(getString_tx(R.string.overdue_purchase));
                    }
                }
                break;
            case R.id.shop_list_item_add:
                if (isLogin()) {
                    if (dataBean != null) {
                        sum_ber = Integer.parseInt(shopListItemNum.getText().toString());
                        // Increment is allowed only while the counter is below info.total. With
                        // total 5, a counter at 5 shows the over-inventory toast and stays at 5.
                        // The limit is total item stock, not the stock of any option.
                        if (sum_ber >= dataBean.info.total) {
                            toast(getString_tx(R.string.over_inventory));
                        } else {
                            sum_ber++;
                            shopListItemNum.setText(String.valueOf(sum_ber));
                        }
                    } else {
                        toast(getString_tx(R.string.overdue_purchase));
                    }
                }
                break;
        }
    }

    /**
     * Builds a new spec dialog on every call; type "add" or "buy" decides what confirm does. The
     * window is placed at the bottom: y is set to the display height, the width matches the
     * parent, and the height is two thirds of the screen. Back and outside taps cannot close it,
     * so only the cancel icon, a buy confirm or a successful cart add dismisses it.
     */
    private void goodsShowDialog(final String type) {

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.good_dialog1, null);
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = Tools.getScreenHeight(mContext) * 2 / 3;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        ImageView cancle_ioc = dialogView.findViewById(R.id.cancle_ioc);
        Button determine_btn = dialogView.findViewById(R.id.determine_btn);
        final ImageView pro_def = dialogView.findViewById(R.id.goods_img);
        final TextView goods_price_tv = dialogView.findViewById(R.id.goods_price_tv);
        final TextView goods_stock = dialogView.findViewById(R.id.goods_stock);
        ImageView shop_sub = dialogView.findViewById(R.id.shop_sub);
        ImageView shop_add = dialogView.findViewById(R.id.shop_add);
        final TextView shop_list_item_num = dialogView.findViewById(R.id.shop_list_item_num);

        final TextView goods_productprice_tv = dialogView.findViewById(R.id.goods_productprice_tv);
        // Adds a strike-through to the product price while keeping the paint's existing flags.
        goods_productprice_tv.getPaint().setFlags(goods_productprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The dialog counter starts from the page counter, so a quantity set on the page carries
        // over.
        shop_list_item_num.setText(shopListItemNum.getText().toString());
        // Uses the same minimum-1 rule as the page. It writes both the dialog counter and the page
        // counter, because confirm reads the page counter as the quantity.
        shop_sub.setOnClickListener(view -> {
            sum_ber = Integer.parseInt(shop_list_item_num.getText().toString());
            sum_ber--;
            if (sum_ber < 1) {
                sum_ber++;
                toast(getString_tx(R.string.minimum_quantity));
            } else {
                shop_list_item_num.setText(String.valueOf(sum_ber));
                shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });
        // Same stock cap as the page button, again checked against info.total, with both counters
        // updated together.
        shop_add.setOnClickListener(view -> {
            sum_ber = Integer.parseInt(shop_list_item_num.getText().toString());
            if (sum_ber >= dataBean.info.total) {
                toast(getString_tx(R.string.over_inventory));
            } else {
                sum_ber++;
                shop_list_item_num.setText(String.valueOf(sum_ber));
                shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });

        // The first carousel picture is the default thumbnail, until a spec choice with an image
        // replaces it.
        if (dataBean.piclist != null && dataBean.piclist.size() > 0) {
            ImageManager.loadUrlImage(dataBean.piclist.get(0).attachment, pro_def);
        }
        goods_price_tv.setText(NumberUtils.formatPrice(dataBean.info.marketprice));
        goods_productprice_tv.setText(NumberUtils.formatPrice(dataBean.info.productprice));
        goods_stock.setText(getString_tx(R.string.stock) + dataBean.info.total+getString_tx(R.string.piece));

        // Clears every isSelect flag so each opening of the dialog starts with nothing chosen;
        // confirm then demands one choice per group.
        for (int i = 0; i < dataBean.specs.size(); i++) {
            for (int j = 0; j < dataBean.specs.get(i).items.size(); j++) {
                dataBean.specs.get(i).items.get(j).isSelect = false;
            }
        }
        cancle_ioc.setOnClickListener(view -> {
            dialog.dismiss();
        });

        spec_recyclerview = dialogView.findViewById(R.id.spec_recyclerview);

        spec_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // One row per spec group, backed by dataBean.specs directly, so flags set in the listeners
        // are the same objects that Calculated_id later reads.
        spec_recyclerview.setAdapter(specsAdapter = new CommonAdapter<GoodsDetailEntity.DataBean.SpecsBean>(mContext, R.layout.item_spec, dataBean.specs) {
            @Override
            protected void convert(ViewHolder holder, GoodsDetailEntity.DataBean.SpecsBean specsBean, final int position) {

                holder.setText(R.id.goods_spec_tv, specsBean.title);
                FlowTagLayout flowTagLayout = holder.getView(R.id.speci_hot_grid);
                flowTagLayout.setTagCheckedMode(1);
                // A fresh tag adapter over this group's items, so tag positions line up with the
                // indexes of items.
                spAdapter = new GoodsSpAdapter(mContext, specsBean.items);
                flowTagLayout.setAdapter(spAdapter);
                spAdapter.notifyDataSetChanged();
                flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // Selected positions index this group's items. For each one, the flags are
                        // rewritten so only that index is true; if the list holds several
                        // positions, the last one stays selected in the group.
                        if (selectedList != null && selectedList.size() > 0) {
                            for (int i : selectedList) {
                                GoodsDetailEntity.DataBean.SpecsBean.ItemsBean specItem = (GoodsDetailEntity.DataBean.SpecsBean.ItemsBean) parent.getAdapter().getItem(i);
                                // A spec thumb is loaded only when it looks like an image file;
                                // anything else falls back to the first banner picture, if any.
                                if (specItem.thumb.contains(".jpg") || specItem.thumb.contains(".png") || specItem.thumb.contains(".JPG") || specItem.thumb.contains(".gif")) {
                                    ImageManager.loadUrlImage(specItem.thumb, pro_def);
                                } else if (dataBean.piclist != null && dataBean.piclist.size() > 0) {
                                    ImageManager.loadUrlImage(dataBean.piclist.get(0).attachment, pro_def);
                                }

                                // position is the group index captured from convert, so only this
                                // group's flags change.
                                for (int j = 0; j < dataBean.specs.get(position).items.size(); j++) {
                                    if (i == j) {
                                        dataBean.specs.get(position).items.get(j).isSelect = true;
                                    } else {
                                        dataBean.specs.get(position).items.get(j).isSelect = false;
                                    }
                                }
                                // Refreshes the price and stock after each change; the lookup only
                                // succeeds once every group has a selection.
                                setSelectPrice();
                            }
                        } else {
                            // An empty selection clears the whole group, so the count checks treat
                            // the group as unchosen.
                            for (int i = 0; i < dataBean.specs.get(position).items.size(); i++) {
                                dataBean.specs.get(position).items.get(i).isSelect = false;
                            }
                        }
                    }

                    // Runs only when every group has a selection. It then scans options for the
                    // first whose specs string equals the joined key (for example "xx" or
                    // "xx_xx_xx") and shows that option's prices and stock. If no option matches,
                    // the previous values stay on screen.
                    private void setSelectPrice() {
                        if (Calculated_numBer1()) {       ////字符串方式
                            for (int i = 0; i < dataBean.options.size(); i++) /////规格e格式 如: xx, 或者 xx_xx_xx, 表示筛选对应的规格ID
                            {
                                if (dataBean.options.get(i).specs.equals(Calculated_id())) {
                                    goods_price_tv.setText(NumberUtils.formatPrice(dataBean.options.get(i).marketprice));
                                    goods_productprice_tv.setText(NumberUtils.formatPrice(dataBean.options.get(i).productprice));
                                    goods_stock.setText(getString_tx(R.string.stock) + dataBean.options.get(i).stock+getString_tx(R.string.piece));
                                    return;
                                }
                            }
                        }
                    }
                });
            }

        });
        // Calculated_numBer shows a toast and stops when any group lacks a choice. Otherwise,
        // optionid is the id of the first matching option, or null if none matches. In "add" mode
        // the dialog stays open until the cart call succeeds; in buy mode it opens the order
        // screen with the page quantity and closes.
        determine_btn.setOnClickListener(view -> {
            if (Calculated_numBer()) {
                String optionid = null;
                for (int i = 0; i < dataBean.options.size(); i++) /////规格e格式 如: xx, 或者 xx_xx_xx, 表示筛选对应的规格ID
                {
                    if (dataBean.options.get(i).specs.equals(Calculated_id())) {
                        optionid = dataBean.options.get(i).id;
                        break;
                    }
                }
                if (type.equals("add")) {
                    AddShopCart(optionid);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Tag", Tag);
                    bundle1.putString("id", dataBean.info.id);
                    bundle1.putString("optionid", optionid);
                    bundle1.putString("total", shopListItemNum.getText().toString());
                    openActivity(PlaceOrderActivity.class, bundle1);
                    dialog.dismiss();
                }
            }
        });
        // Refreshes the rows now that the adapter has been attached to the freshly built list.
        specsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog and posts the cart parameters. The progress dialog is hidden in both
     * callbacks. On code 200 it shows the message, closes the spec dialog if open, and posts a
     * CREATEORDERSUCCESS event on the default EventBus.
     */
    private void AddShopCart(final String optionid) {
        showProgressDialog("拼命加载中...");

        postData(AddShoppar(optionid))
                .execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult, Call call, Response response) {
                        dismissProgressDialog();
                        if (stringResult.code == 200) {
                            toast(stringResult.message);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.CREATEORDERSUCCESS));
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
     * Builds the option key by appending each selected item id plus "_", group by group in item
     * order, then dropping the last character. For example, selected ids 12 and 34 give "12_34_",
     * then "12_34". The dialog opens only for items with specs, and callers run this after a count
     * check, so at least one id is appended.
     */
    public String Calculated_id() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataBean.specs.size(); i++) {
            for (int j = 0; j < dataBean.specs.get(i).items.size(); j++) {
                if (dataBean.specs.get(i).items.get(j).isSelect) {
                    sb.append(dataBean.specs.get(i).items.get(j).id);
                    sb.append("_");
                }
            }
        }
        return sb.deleteCharAt(sb.toString().length() - 1).toString();
    }

    /**
     * Counts the selected items across all groups. Since the listeners leave at most one flag per
     * group, a sum below the group count means groups are missing. For example, 3 groups with 1
     * selection build a toast from R.string.also, the number 2 and R.string.not_selected, and
     * return false.
     */
    public boolean Calculated_numBer() {
        int sum = 0;
        for (int i = 0; i < dataBean.specs.size(); i++) {
            for (int j = 0; j < dataBean.specs.get(i).items.size(); j++) {
                if (dataBean.specs.get(i).items.get(j).isSelect) {
                    sum++;
                }
            }
        }
        if (sum < dataBean.specs.size()) {
            toast(getString_tx(R.string.also)+(dataBean.specs.size() - sum)+getString_tx(R.string.not_selected));
            return false;
        }
        return true;
    }

    /**
     * Same count as Calculated_numBer but without the toast, so the live price update can check
     * quietly on every tag change.
     */
    public boolean Calculated_numBer1() {
        int sum = 0;
        for (int i = 0; i < dataBean.specs.size(); i++) {
            for (int j = 0; j < dataBean.specs.get(i).items.size(); j++) {
                if (dataBean.specs.get(i).items.get(j).isSelect) {
                    sum++;
                }
            }
        }
        return sum >= dataBean.specs.size();
    }
    /**
     * Working quantity, starting at 1. Each handler reloads it from the counter text before
     * changing it, so the text, not this field, holds the real value.
     */
    int sum_ber = 1;
}
