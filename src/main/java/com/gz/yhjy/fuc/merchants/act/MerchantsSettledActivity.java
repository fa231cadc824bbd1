/*
 * Runs the merchant sign-up screen, where an applicant opens a shop in one of two modes chosen by
 * a radio group: backed by a guarantor, or by picking a shop type from a list fetched from the
 * server. In guarantor mode the guarantor is looked up by name, shown in a dialog, and a
 * verification code is sent to their phone that the applicant must type in. The form also collects
 * shop name, legal person, phone, an address picked on a map screen and returned through
 * onActivityResult, and one license photo taken or picked through the TakePhoto library.
 * isComplete validates the fields for the current mode before postDPInfo sends the map built by
 * submitParams. State shared across callbacks includes storetype, poiInfo, province, imgList,
 * mBeanList and the two dialog fields.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.tools.Tools;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.merchants.entity.DbrInfo;
import com.gz.yhjy.fuc.merchants.entity.SendCode;
import com.gz.yhjy.fuc.merchants.entity.ShoptypeEntity;
import com.gz.yhjy.fuc.user.act.MerchantAgreementctivity;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商家入驻
 */

public class MerchantsSettledActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Index into the array from getCompoundDrawables, which Android orders left, top, right,
     * bottom, so 2 selects the right-hand icon of dbr_tv.
     */
    private static final int DRAWABLE_RIGHT = 2;
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.nickname_et)
    EditText mNicknameEt;
    @BindView(R.id.assistance_tv)
    EditText mAssistanceTv;
    @BindView(R.id.cardid_number_et)
    EditText mCardidNumberEt;
    @BindView(R.id.ch_address_tv)
    TextView ch_address_tv;
    @BindView(R.id.rvChildListView)
    RecyclerView rvChildListView;
    @BindView(R.id.fujian_file_tv)
    TextView mFujianFileTv;
    @BindView(R.id.post_data_btn)
    Button mPostDataBtn;
    @BindView(R.id.dbr_radiobutton)
    RadioButton mDbrRadiobutton;
    @BindView(R.id.shop_radiobutton)
    RadioButton mShopRadiobutton;
    @BindView(R.id.db_radiogroup)
    RadioGroup mDbRadiogroup;
    @BindView(R.id.guarantee_tv)
    TextView mGuaranteeTv;
    @BindView(R.id.dbr_tv)
    EditText dbr_tv;
    @BindView(R.id.ss_img)
    ImageView mSsImg;
    @BindView(R.id.dbs_tv)
    TextView mDbsTv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.dbr_code_layout)
    LinearLayout mDbrCodeLayout;
    /**
     * An empty string means no shop type is chosen, and isComplete checks for exactly that in shop
     * mode. It is set by tapping a row in the shop-type dialog and cleared when the user switches
     * to guarantor mode.
     */
    String storetype = "";

    //地图经纬度
    PoiInfo poiInfo;
    CommonAdapter<String> imgadapter;
    /**
     * Paths of the picked license images, backing imgadapter. takeSuccess replaces the whole list,
     * and only the first entry is uploaded.
     */
    List<String> imgList = new ArrayList<>();
    CommonAdapter<ShoptypeEntity.DataBean> mAdapter;
    /**
     * Shop types from the server, backing mAdapter. It is always refilled in place so the adapter
     * keeps its reference to the same list.
     */
    List<ShoptypeEntity.DataBean> mBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_settled);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The button is checked before the listener is attached, so this initial check does not
        // run either branch below and the layout's own texts stay in place for guarantor mode.
        mDbrRadiobutton.setChecked(true);
        mDbRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.dbr_radiobutton:
                        mGuaranteeTv.setText(getString_tx(R.string.guarantee));
                        dbr_tv.setHint(getString_tx(R.string.enter_name_guarantor));
                        dbr_tv.setEnabled(true);
                        dbr_tv.setText("");
                        // Clearing the chosen shop type means that switching back to shop mode
                        // requires picking a type again before isComplete passes.
                        storetype = "";
                        mDbrCodeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.shop_radiobutton:
                        // In shop mode dbr_tv is read-only and only filled by tapping a shop-type
                        // row. The verification code row is hidden because only guarantor mode
                        // sends a code.
                        mGuaranteeTv.setText(getString_tx(R.string.shop_type));
                        dbr_tv.setHint(getString_tx(R.string.search_shop_types));
                        dbr_tv.setEnabled(false);
                        mDbrCodeLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // In guarantor mode the search icon looks up the typed guarantor name. In shop mode it
        // opens the type dialog, but when mBeanList is still empty it only fetches, and the dialog
        // opens on a later tap once rows exist.
        mSsImg.setOnClickListener(view -> {
            if (mDbrRadiobutton.isChecked()) {
                if (TextUtils.isEmpty(dbr_tv.getText().toString())) {
                    toast("请输入担保人姓名");
                } else {
                    getDbrDataInfo();
                }
            }
            if (mShopRadiobutton.isChecked()) {
                if (mBeanList.size() == 0) {
                    showProgressDialog();
                    getShoptypeData();
                } else {
                    showShopDialog();
                }
            }
        });
        dbr_tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Reading the drawable on every touch means a layout with no right icon makes this
                // handler do nothing.
                Drawable drawable = dbr_tv.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts as a hit on the right icon when x lies past width minus right
                    // padding minus icon width. For example, with width 600, padding 20 and a 48px
                    // icon, any x above 532 starts the lookup.
                    if (motionEvent.getX() > dbr_tv.getWidth() - dbr_tv.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        if (TextUtils.isEmpty(dbr_tv.getText().toString())) {
                            toast("请输入担保人姓名");
                        } else {
                            getDbrDataInfo();
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });

        // Opens the agreement screen with the guarantee letter passed as inline HTML under the
        // "content" key and a title under "title".
        mDbsTv.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("content", "<h4 style=\"text-align:center;\">\n" +
                    "\t<br />\n" +
                    "\t<b>担保书</b> \n" +
                    "</h4>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"background:white;\">\n" +
                    "\t<b>&nbsp;&nbsp;&nbsp;</b>&nbsp;<b><u>本协议内容包括协议正文、正文提及的附件，以及示例商城已经发布在平台上的所有与履约保障计划相关的规则（包括但不限于《示例商城发货规则》、《示例商城特殊商品发货规则》、《示例商城假货处理规则》、《示例商城货不对版处理规则》、《示例商城售后规则》、等）。所有这些附件及规则都构成本协议不可分割的组成部分，与协议正文具有同等法律效力，以上协议担保人和被担保店家共同遵守。</u></b> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\">\n" +
                    "\t<span>&nbsp;</span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\">\n" +
                    "\t被担保人简况：姓名<span>&nbsp;&nbsp;&nbsp;\n" +
                    "&nbsp;&nbsp;&nbsp;</span>性别<span> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n" +
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>身份证\n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\">\n" +
                    "\t<span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; 电话&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </span><span>帐号</span><span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;</span><span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;</span><span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;</span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\">\n" +
                    "\t担保人简况：姓名<span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp;</span>性别<span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </span>身份证\n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\">\n" +
                    "\t<span>&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;电话&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </span><span>帐号</span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t1. 担保人有权对被担保商铺进行实时监督，并对被担保人诚信经营其在示例商城平台上商铺向示例商城承担担保责任；担保关系成立后，担保人已在示例商城平台开设商铺的，被担保人店铺与担保人商铺享受示例商城平台的相关优惠政策。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t2.若被担保人在其商铺运营过程中存在违反示例商城平台规定的相关违规行为，给示例商城平台和<span>/</span>或消费者造成不良影响或损失的，由被担保人向示例商城和<span>/</span>或消费者承担赔偿等责任，若被担保商铺未能承担责任的，则由担保人承担。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t3.担保的具体范围：被担保人违反相关法律法规、示例商城平台规定的规则，给示例商城平台和<span>/</span>或消费者造成的损失，包括经济损失与名誉损失，经济损失包括现有利益损失及可得利益损失，以及律师费、调查费、差旅费、诉讼保全责任保险费、评估费、公证费等实现债权的费用。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t4.为方便电子商务平台管理，示例商城公司对已注册商铺根据其经营规模、诚信程度、营收款项的多寡等因素，将已注册经营的商铺按五个星级评定级别并对应享受平台相关优惠政策，商铺会员经营的商铺级别在一星（含）以上始具有担保资格；因当前示例商城平台正处于上线试运营阶段，为规范平台管理，平台决定当前仅允许经营的商铺评级在五星<span>(</span>含<span>)</span>以上的商铺会员具有担保资格，五星以下暂不具担保资格，待平台运营成熟时另行放宽具有担保资格条件并及时在平台予以公示。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t5.担保人为被担保人向示例商城担保后，被担保人是否需向担保人支付担保费用等情况，担保人可与被担保人在平等自愿的基础上协商解决，示例商城平台对此不参与且不承担任何责任。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t6.为保障担保人与被担保人之间担保关系成立，且担保人就被担保人诚信经营其在示例商城平台上商铺向示例商城承担担保责任，被担保人在示例商城平台注册时，需输入验证码，该验证码由担保人保管，被担保人输入担保人给予的相应验证码，担保人与被担保人之间的担保关系确认成立。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t7.担保店与被担保店家自愿遵守以上条约。<span></span> \n" +
                    "</p>\n" +
                    "<p class=\"MsoNormal\" align=\"left\" style=\"margin-left:-0.1pt;text-indent:28.3pt;\">\n" +
                    "\t8.本担保书最终解释权归示例商城公司所有。<span></span> \n" +
                    "</p>\n" +
                    "<p>\n" +
                    "\t<br />\n" +
                    "</p>");
            bundle.putString("title", getResources().getString(R.string.dbs));
            openActivity(MerchantAgreementctivity.class, bundle);
        });
        // The order matters here: mAdapter and imgadapter must exist before getShoptypeData's
        // success callback or takeSuccess call notifyDataSetChanged on them. The shop types are
        // prefetched on open without showing a progress dialog.
        setShopTypeAdapyer();
        initRvada();
        getShoptypeData();
    }

    /**
     * Kept as a field so the row click listener inside mAdapter can dismiss whichever dialog is
     * currently showing.
     */
    Dialog shopDialog;

    /**
     * Builds a new dialog on each call but reuses the shared mAdapter. Tapping outside or pressing
     * back closes it without changing storetype.
     */
    private void showShopDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.shoptypeinfo, null);
        shopDialog = new Dialog(this, R.style.Dialog);
        shopDialog.setContentView(dialogView);
        shopDialog.setCanceledOnTouchOutside(true);
        shopDialog.setCancelable(true);
        RecyclerView function_list = dialogView.findViewById(R.id.function_list);
        function_list.setLayoutManager(new LinearLayoutManager(this));
        function_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        shopDialog.show();
    }

    private void setShopTypeAdapyer() {
        // Each row shows the store level, the uploadable goods count and a formatted price.
        // Tapping a row records its storetype and shows its level in dbr_tv.
        mAdapter = new CommonAdapter<ShoptypeEntity.DataBean>(MerchantsSettledActivity.this, R.layout.item_shop_type, mBeanList) {
            @Override
            protected void convert(ViewHolder holder, ShoptypeEntity.DataBean shopType, int position) {
                holder.setText(R.id.dbr_store_level, getString_tx(R.string.shops_grade) + "：" + shopType.dbr_store_level);
                holder.setText(R.id.dbr_goods_num, getString_tx(R.string.number_products_uploaded) + shopType.dbr_goods_num);
                holder.setText(R.id.bz_price, NumberUtils.formatPrice(shopType.bz_price));
                TextView dbr_store_level = holder.getView(R.id.dbr_store_level);
                TextView dbr_goods_num = holder.getView(R.id.dbr_goods_num);
                // Outside English, the first 5 characters of the level line and the first 8 of the
                // goods line are colored black. These are fixed character counts taken from the
                // start of the localized label text, and the rest keeps the layout color.
                if (!isen_US()) {
                    Spannable span = new SpannableString(dbr_store_level.getText().toString());
                    span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    dbr_store_level.setText(span);
                    Spannable span_num = new SpannableString(dbr_goods_num.getText().toString());
                    span_num.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    dbr_goods_num.setText(span_num);
                }
                holder.getConvertView().setOnClickListener(view -> {
                    // The value read from mBeanList at this position is the same item as shopType,
                    // because the adapter is backed by mBeanList.
                    storetype = mBeanList.get(position).storetype;
                    dbr_tv.setText(shopType.dbr_store_level);
                    if (shopDialog != null && shopDialog.isShowing()) {
                        shopDialog.dismiss();
                    }
                });
            }
        };
    }

    /**
     * Sends a=store and op=dbr with no dbr key, and parses the response as a list of shop types.
     * getDbrDataInfo uses the same a and op values but adds the guarantor name and expects a
     * single record back.
     */
    private void getShoptypeData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "store");
        hashMap.put("op", "dbr");
        postData(hashMap).execute(new JsonCallback<Result<List<ShoptypeEntity.DataBean>>>() {
            @Override
            public void onSuccess(Result<List<ShoptypeEntity.DataBean>> listResult, Call call, Response response) {
                // Clears and refills the existing list rather than assigning a new one, because
                // mAdapter keeps a reference to mBeanList and would otherwise keep showing the old
                // rows.
                mBeanList.clear();
                mBeanList.addAll(listResult.data);
                mAdapter.notifyDataSetChanged();
                // Dismissing here also closes the progress dialog that the search icon opens
                // before a refetch.
                dismissProgressDialog();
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
     * Looks up the guarantor whose name is in dbr_tv and, on success, shows that guarantor's
     * details in a dialog.
     */
    private void getDbrDataInfo() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "store");
        hashMap.put("op", "dbr");
        hashMap.put("dbr", dbr_tv.getText().toString());
        postData(hashMap).execute(new JsonCallback<Result<DbrInfo.DataBean>>() {
            @Override
            public void onSuccess(Result<DbrInfo.DataBean> result, Call call, Response response) {
                dismissProgressDialog();
                showDialogDbinfo(result.data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    private Dialog dialog;

    /**
     * The dialog cannot be cancelled by back or an outside tap. It closes only through cancel_btn
     * or after sendCode succeeds, which is why it is kept in the dialog field.
     */
    private void showDialogDbinfo(DbrInfo.DataBean data) {
        View dialogView = getLayoutInflater().inflate(R.layout.dbrinfo, null);
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Button cancel_btn = dialogView.findViewById(R.id.cancel_btn);
        ImageView call_img = dialogView.findViewById(R.id.call_img);
        Button add_btn = dialogView.findViewById(R.id.add_btn);
        TextView name = dialogView.findViewById(R.id.name);//姓名
        TextView phone = dialogView.findViewById(R.id.phone);//手机号
        TextView goods_number = dialogView.findViewById(R.id.goods_number);//可上传产品个数
        TextView sta_num = dialogView.findViewById(R.id.sta_num);//担保的店铺等级
        cancel_btn.setOnClickListener(view -> dialog.dismiss());
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // Any failure to start it is reported with a toast.
        call_img.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data.dbr_phone));
                startActivity(intent);
            } catch (Exception e) {
                toast("拨号权限尚未获得");
            }
        });
        // A verification code is sent to the guarantor's phone. The applicant must get it from the
        // guarantor and type it into code_tv, which isComplete requires in guarantor mode.
        add_btn.setOnClickListener(view -> sendCode(data.dbr_phone));
        name.setText("姓名     " + data.dbr_name);
        phone.setText("手机号     " + data.dbr_phone);
        goods_number.setText("可上传产品个数     " + data.dbr_goods_num);
        sta_num.setText("担保的店铺等级     " + data.dbr_store_level);
    }

    /**
     * Requests a code for the guarantor's mobile with a=sendcode. On success it shows the server's
     * msg and closes the guarantor dialog. On error the dialog stays open so the user can try
     * again.
     */
    private void sendCode(String dbr_phone) {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "sendcode");
        hashMap.put("mobile", dbr_phone);
        postData(hashMap).execute(new JsonCallback<Result<SendCode.DataBean>>() {
            @Override
            public void onSuccess(Result<SendCode.DataBean> dataBeanResult, Call call, Response response) {
                dismissProgressDialog();
                toast(dataBeanResult.data.msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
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
     * Sets up a horizontal strip of the picked images. Each item loads its path with Glide and
     * falls back to the launcher icon if loading fails.
     */
    private void initRvada() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChildListView.setLayoutManager(linearLayoutManager);
        rvChildListView.setAdapter(imgadapter = new CommonAdapter<String>(this, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String imagePath, int position) {
                Glide.with(mContext).load(imagePath).error(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.title_right_img));
                holder.setOnClickListener(R.id.cancel_img, view -> {
                    // Removes the item at the position captured when the row was bound.
                    // notifyDataSetChanged then rebinds every row, so each captured position is
                    // refreshed after a removal.
                    imgList.remove(position);
                    imgadapter.notifyDataSetChanged();
                });
            }
        });
        imgadapter.notifyDataSetChanged();
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with alpha 50 instead of BaseActivity's default
        // handling.
        StatusBarUtil.setTranslucent(this, 50);
    }

    @OnClick({R.id.ch_address_tv, R.id.fujian_file_tv, R.id.post_data_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ch_address_tv:
                // The chosen place comes back through onActivityResult with result code 200, which
                // fills poiInfo, province and the address text.
                openActivity(MapChoiceAddActivity.class);
                break;
            case R.id.fujian_file_tv:
                // Lets the user choose between the camera and the gallery for the license photo.
                showPhoneDialog();
                break;
            case R.id.post_data_btn:
                // isComplete returns true only when every required field is filled. On failure it has
                // already shown a toast.
                if (isComplete()) {
                    postDPInfo();
                }
                break;
        }
    }

    /**
     * Sends the sign-up form. On success it shows the server message and closes this screen; on
     * error the form stays filled so the user can resubmit.
     */
    private void postDPInfo() {
        showProgressDialog();
        postData(submitParams()).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                dismissProgressDialog();
                toast(stringResult.message);
                finish();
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
     * Checks fields in a fixed order, stops at the first problem and toasts about it. The phone
     * must be non-empty and at least 11 characters, so a 10-digit entry fails and 11 passes, with
     * no upper limit. Guarantor mode also needs dbr_tv and code_tv, while shop mode needs a chosen
     * storetype. Both modes need at least one image.
     */
    public boolean isComplete() {
        boolean complete = false;
        if (mDbrRadiobutton.isChecked()) {
            if (TextUtils.isEmpty(mNicknameEt.getText().toString())) {
                toast("请输入店铺名称");
            } else if (TextUtils.isEmpty(mAssistanceTv.getText().toString())) {
                toast("请输入店铺法人");
            } else if (TextUtils.isEmpty(mCardidNumberEt.getText().toString())) {
                toast("请输入真实手机号");
            } else if (mCardidNumberEt.getText().toString().length() < 11) {
                toast("请输入真实手机号");
            } else if (TextUtils.isEmpty(ch_address_tv.getText().toString())) {
                toast("请选择店铺所在地址");
            } else if (TextUtils.isEmpty(dbr_tv.getText().toString())) {
                toast("请输入担保人姓名");
            } else if (TextUtils.isEmpty(code_tv.getText().toString())) {
                toast("请输入担保人验证码");
            } else if (imgList.size() == 0) {
                toast("请上传营业执照");
            } else {
                complete = true;
            }
        } else {
            if (TextUtils.isEmpty(mNicknameEt.getText().toString())) {
                toast("请输入店铺名称");
            } else if (TextUtils.isEmpty(mAssistanceTv.getText().toString())) {
                toast("请输入店铺法人");
            } else if (TextUtils.isEmpty(mCardidNumberEt.getText().toString())) {
                toast("请输入真实手机号");
            } else if (mCardidNumberEt.getText().toString().length() < 11) {
                toast("请输入真实手机号");
            } else if (TextUtils.isEmpty(ch_address_tv.getText().toString())) {
                toast("请选择店铺所在地址");
            } else if (storetype.equals("")) {
                toast("请选店铺类型");
            } else if (imgList.size() == 0) {
                toast("请上传营业执照");
            } else {
                complete = true;
            }
        }
        return complete;
    }

    private String province;

    /**
     * Builds the a=store, op=add request. It is called only after isComplete passes, which
     * guarantees imgList has an entry, and the first image is sent as base64 text. Latitude and
     * longitude are turned into strings through concatenation with "".
     */
    public HashMap<String, String> submitParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("a", "store");
        hashMap.put("op", "add");
        hashMap.put("store_name", mNicknameEt.getText().toString());
        hashMap.put("store_member", mAssistanceTv.getText().toString());
        hashMap.put("store_mobile", mCardidNumberEt.getText().toString());
        hashMap.put("imgBase64_1", Tools.imageToBase64(imgList.get(0)));
        hashMap.put("lat", poiInfo.location.latitude + "");
        hashMap.put("lng", poiInfo.location.longitude + "");
        hashMap.put("province", province);
        // Only the fields for the current mode are sent: the guarantor name and code, or the shop
        // type.
        if (mDbrRadiobutton.isChecked()) {
            hashMap.put("dbr", dbr_tv.getText().toString());
            hashMap.put("code", code_tv.getText().toString());
        } else {
            hashMap.put("storetype", storetype);
        }
        return hashMap;
    }

    private void showPhoneDialog() {
        // The file name is a timestamp down to the second, so each capture normally gets a new
        // file. Two picks within the same second would share a name.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date curDate = new Date(System.currentTimeMillis());
        final String fileName = formatter.format(curDate);
        final String[] options = {"点击拍照", "相册获取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, options, null);
        dialog.title("请选择照片")
                .titleTextSize_SP(18.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target file sits in a yhjyupload folder on external storage, and the folder
                // is created when missing. Only the camera branch uses imageUri; the gallery
                // branch ignores it.
                File file = new File(Environment.getExternalStorageDirectory(), "/yhjyupload/" + fileName + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                if (options[position].contains("拍照")) {
                    // Both branches enable compression with the library's default CompressConfig
                    // before starting the pick.
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromCapture(imageUri);
                } else {
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);
                    // Limits the gallery pick to a single image, which matches the one image that
                    // submitParams uploads.
                    getTakePhoto().onPickMultiple(1);
                }
                dialog.dismiss();
            }
        });
    }

    private TakePhoto takePhoto;

    /**
     * Created lazily and wrapped through TakePhotoInvocationHandler. Calls on it are then routed
     * through invoke() for a permission check before they run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the TakePhoto call stored by invoke() once the user has answered the request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(type, invokeParam, this);
    }

    /**
     * 处理拍照结果及地图选点返回的地址
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result first so that capture and gallery results reach
        // takeSuccess, takeFail or takeCancel. The map result is then recognized only by result
        // code 200.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            poiInfo = data.getParcelableExtra("poiInfo");
            if (poiInfo != null) {
                ch_address_tv.setText(poiInfo.address);
                Log.d("MerchantsSettledActivit", "选择纬度" + poiInfo.location.latitude);
                Log.d("MerchantsSettledActivit", "选择经度" + poiInfo.location.longitude);
                // The province is updated only when a place came back, so a result without poiInfo
                // leaves the earlier address and province in place.
                province = data.getStringExtra("province");
            }
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        // Clearing first makes a new photo replace the old one, so only the latest selection is
        // kept and shown.
        imgList.clear();
        if (null != result.getImages()) {
            for (TImage image : result.getImages()) {
                imgList.add(image.getPath());
            }
        }
        imgadapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the library's failure message, and the current imgList is left unchanged.
        toast(msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling leaves any previously picked image in place.
        toast("您已取消获取照片");
    }
}
