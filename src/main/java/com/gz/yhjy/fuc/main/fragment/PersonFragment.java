/*
 * Builds the personal-center screen: it shows the member's header, team counts and scores, plus a
 * five-column grid of feature shortcuts. Member data comes from one "member_info" post, and its
 * callbacks also close the pull-to-refresh header and the progress dialog. Initial load,
 * pull-to-refresh, login success and profile-update events all go through that same request, and
 * the logged-out state instead shows the not_logged placeholder. Taps on the grid and on header
 * views open other screens, most only after isLogin() passes. The EventBus registration made in
 * baseInit is released in onDestroy.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.merchants.act.MerchantsSettledActivity;
import com.gz.yhjy.fuc.user.act.ConvenienceServiceActivity;
import com.gz.yhjy.fuc.user.act.MembeDeclasActivity;
import com.gz.yhjy.fuc.user.act.ServiceAddressActivity;
import com.gz.yhjy.fuc.user.entity.SetintEntity;
import com.gz.yhjy.fuc.user.entity.UserInfoData;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragment extends BaseFragment {
    /**
     * Sent as the "Tag" extra to ServiceAddressActivity when grid item 3 is tapped.
     */
    static String Tag = "PersonFragment";

    /**
     * Refresh header closed by either callback of initUserData, or by the 2-second timer in the
     * logged-out refresh path.
     */
    @BindView(R.id.swf)
    TwinklingRefreshLayout swf;
    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.user_img_head)
    ImageView userImgHead;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.setint_tv)
    TextView setintTv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.function_list)
    RecyclerView mFunctionList;
    @BindView(R.id.on_line_img)
    ImageView on_line_img;
    @BindView(R.id.merchants_settled)
    ImageView mMerchantsSettled;
    @BindView(R.id.tda_tv)
    TextView mTdaTv;
    @BindView(R.id.tdb_tv)
    TextView mTdbTv;
    @BindView(R.id.tdc_tv)
    TextView mTdcTv;
    @BindView(R.id.ym_tv)
    TextView mYmTv;
    @BindView(R.id.myyj_tv)
    TextView mMyyjTv;
    @BindView(R.id.sumyj_tv)
    TextView mSumyjTv;
    @BindView(R.id.scrollview_view)
    ScrollView scrollviewView;
    @BindView(R.id.fack_msg)
    TextView fackMsg;
    @BindView(R.id.fack_list)
    TextView fack_list;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.relayout_head)
    RelativeLayout relayoutHead;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    /**
     * Registration here pairs with the unregister in onDestroy; EventBus throws if the same
     * subscriber registers twice, so this must run once per instance.
     */
    @Override
    protected void baseInit() {
        super.baseInit();
        metitle.setrImgClick(v -> toast("\u6d88\u606f"));
        EventBus.getDefault().register(this);
        ProgressLayout proL = new ProgressLayout(mContext);
        proL.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swf.setHeaderView(proL);
        swf.setFloatRefresh(true);
        swf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A null or empty token counts as logged out, so no request is posted.
                if (getToken() == null || getToken().equals("")) {
                    // not logged in: just close the refresh header after a short delay
                    Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // Only initUserData's callbacks otherwise call finishRefreshing, so
                        // without this timer the header would stay open.
                        refreshLayout.finishRefreshing();
                    });
                    return;
                }
                initUserData();
            }
        });
        // Same token test as the refresh listener: the logged-out header gets the not_logged text,
        // a hidden phone line and the default avatar.
        if (getToken() == null || getToken().equals("")) {
            userNameTv.setText(getString_tx(R.string.not_logged));
            userPhoneTv.setVisibility(View.GONE);
            userImgHead.setImageResource(R.mipmap.user);

        } else
            initUserData();
        // Five columns fit the five entries initData adds into a single row.
        mFunctionList.setLayoutManager(new GridLayoutManager(mContext, 5));
        // setAdaper must run before initData, because initData calls notifyDataSetChanged on
        // commonAdapter, which stays null until setAdaper assigns it.
        setAdaper();
        initData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_person;
    }

    /**
     * The adapter receives this same list, so entries added here appear after a notify; their
     * order sets the positions the click switch matches on.
     */
    List<SetintEntity> list = new ArrayList<>();

    /**
     * Appends without clearing, so a second call would duplicate the entries, and positions 5 to 9
     * would match no case in the click switch.
     */
    private void initData() {
        list.add(new SetintEntity(getString_tx(R.string.financial_management), R.mipmap.mone_ioc));
        list.add(new SetintEntity(getString_tx(R.string.Member_declarations), R.mipmap.message_ioc));
        list.add(new SetintEntity(getString_tx(R.string.my_order), R.mipmap.icon_order));
        list.add(new SetintEntity(getString_tx(R.string.receiving_address), R.mipmap.icon_address));
        list.add(new SetintEntity(getString_tx(R.string.bmfw), R.mipmap.bmfw));

        commonAdapter.notifyDataSetChanged();
    }

    CommonAdapter<SetintEntity> commonAdapter;

    private void setAdaper() {
        mFunctionList.setAdapter(commonAdapter = new CommonAdapter<SetintEntity>(mContext, R.layout.item_user_finamanagement, list) {
            @Override
            protected void convert(ViewHolder holder, SetintEntity entity, int position) {
                holder.setText(R.id.on_sale_txt, entity.setname);
                holder.setImageResource(R.id.ccte_img, entity.set_img);

                TextView on_sale_txt = holder.getView(R.id.on_sale_txt);
                // In the en_US locale the label is shrunk to 12sp, since setTextSize(float) takes
                // sp units.
                if (isen_US()) {
                    on_sale_txt.setTextSize(12.0f);
                }
                // throttleFirst passes the first tap and drops further taps on the same item for 2
                // seconds, so a quick double tap opens one screen.
                RxView.clicks(holder.getConvertView()).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {

                    // The position maps to initData's order: 0 finance, 1 member declarations, 2
                    // orders, 3 address, 4 convenience services. Reordering that list changes
                    // which screen each item opens.
                    switch (position) {
                        case 0://  财务管理
                            if (isLogin()) {
                                CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.FinaManagementFragment));
                            }
                            break;
                        case 1://会员申报
                            if (isLogin()) {
                                openActivity(MembeDeclasActivity.class);
                            }
                            break;
                        case 2://我的订单
                            if (isLogin()) {
                                CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.OrderFragment));
                            }
                            break;
                        case 3://收货地址
                            if (isLogin()) {
                                startActivity(new Intent(mContext, ServiceAddressActivity.class).putExtra("Tag", Tag));
                            }
                            break;
                        case 4://便民服务
                            if (isLogin()) {
                                openActivity(ConvenienceServiceActivity.class);
                            }
                            break;
                    }


                });
            }
        });
        commonAdapter.notifyDataSetChanged();
    }

    /*用户个性信息*/
    final void initUserData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_info");
        showProgressDialog("\u62fc\u547d\u52a0\u8f7d\u4e2d...");
        postData(map).execute(new JsonCallback<Result<UserInfoData.DataBean>>() {
            @Override
            public void onSuccess(Result<UserInfoData.DataBean> dataBeanResult, Call call, Response response) {
                swf.finishRefreshing();
                dismissProgressDialog();
                if (dataBeanResult.code == 200) {
                    userNameTv.setText(dataBeanResult.data.name);
                    userPhoneTv.setVisibility(View.VISIBLE);
                    userPhoneTv.setText(dataBeanResult.data.member_phone);
                    // Each team line reads "all/xf" plus the single suffix; for example, team1_all
                    // 12 and team1_xf 5 give "12/5" followed by the suffix text.
                    mTdaTv.setText(dataBeanResult.data.level.team1_all + "/" + dataBeanResult.data.level.team1_xf + getString_tx(R.string.single));
                    mTdbTv.setText(dataBeanResult.data.level.team2_all + "/" + dataBeanResult.data.level.team2_xf + getString_tx(R.string.single));
                    mTdcTv.setText(dataBeanResult.data.level.team3_all + "/" + dataBeanResult.data.level.team3_xf + getString_tx(R.string.single));
                    mYmTv.setText(dataBeanResult.data.xfm);
                    mMyyjTv.setText(dataBeanResult.data.score);
                    mSumyjTv.setText(dataBeanResult.data.score_total);

                    // Only these three value views shrink to 12sp for en_US; the team lines keep
                    // their size.
                    if (isen_US()) {
                        mYmTv.setTextSize(12.0f);
                        mMyyjTv.setTextSize(12.0f);
                        mSumyjTv.setTextSize(12.0f);
                    }

                    // With disk caching off and the memory cache skipped, each load fetches the
                    // avatar again, so a new image at the same URL appears. The user mipmap covers
                    // both loading and failure.
                    Glide.with(mContext.getApplication()).load(dataBeanResult.data.tx).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .placeholder(R.mipmap.user).error(R.mipmap.user).into(userImgHead);
                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures also end the refresh and the dialog, then show the exception's message.
                super.onError(call, response, e);
                swf.finishRefreshing();
                dismissProgressDialog();
                toast(e.getMessage());
            }
        });
    }

    Bitmap bitmap;

    /**
     * Dispatches by view id. Every case except search_tv checks isLogin() before opening anything,
     * and an id with no case does nothing.
     */
    @OnClick({2131690025, 2131690012, 2131690026, 2131690032, 2131690006, 2131690007, 2131690027, 2131690028,
            2131690029, 2131690010, 2131690030, 2131690031, 2131690011})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_img_head://用户头像
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.UserCenterFragment));
                }
                break;
            case R.id.user_info_layout://用户基本信息
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.UserCenterFragment));
                }
                break;

            case R.id.msg_tv:
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.OrderFragment));
                }
                break;
            case R.id.setint_tv://设置
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.SetintFragment));
                }
                break;
            case R.id.merchants_settled://商家入驻
                if (isLogin()) {
                    // The dialog opened here is closed by inspectSettled's callbacks, not by this
                    // method.
                    showProgressDialog();
                    inspectSettled();
                }
                break;
            case R.id.on_line_img:
                if (isLogin()) {
                    // The intent comes from MQIntentBuilder in the meiqia SDK and is started as it
                    // is built.
                    Intent intent = new MQIntentBuilder(mContext).build();
                    startActivity(intent);
                }
                break;
            case R.id.search_tv:
                CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.AfterSalesServiceFragment));
                break;
            case R.id.fack_msg:
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.FeedbackFragment));
                }
                break;
            case R.id.fack_list:
                if (isLogin()) {
                    CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.GuestbookFragment));
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Showing a fragment with hide/show does not call onResume, so onHiddenChanged repeats
        // this recolor when the fragment becomes visible.
        setFakeStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setFakeStatusBar();
        }
    }

    private void setFakeStatusBar() {
        mFakeStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*群发消息*/
    @Subscribe
    public void onEventMainThread(MyEvtnTools mk) {
        int status = mk.tempStatus;
        switch (status) {
            case MeventKey.OUTLOGIN: //加载默认
                userNameTv.setText(getString_tx(R.string.not_logged));
                userPhoneTv.setVisibility(View.GONE);
                userImgHead.setImageResource(R.mipmap.user);
                break;

            case MeventKey.LOGINSUCCESS:
                userPhoneTv.setVisibility(View.VISIBLE);
                userNameTv.setText("XXXX");
                initUserData();
                break;

            case MeventKey.UPDATEUSERINFO:
                initUserData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in baseInit, so the fragment gets no events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //商家入驻前检查
    private void inspectSettled() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "store");
        map.put("op", "info");

        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {
                toast(stringResult.message);
                // The dialog from onClick is closed on both paths; the form opens only on 200.
                dismissProgressDialog();
                if (stringResult.code == 200) openActivity(MerchantsSettledActivity.class);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
                dismissProgressDialog();
            }
        });
    }

}
