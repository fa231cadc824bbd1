/*
 * Shows the shop home screen: a "shopindex" post request fills a list of typed entries, with one
 * banner entry of type 0 followed by one type 1 entry per returned item, and a RecyclerView
 * renders them through two item delegates. Between onStart and onStop the fragment takes location
 * fixes from the application's Baidu location service, shows city and district in the header and
 * posts the coordinates. Pull-to-refresh and a HOMEDATA EventBus event both clear the shared list
 * before reloading, because initData only appends. Scrolling fades the header and fake status bar
 * from transparent to opaque.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.AppApplication;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.main.adapter.ShopBannerAdapter;
import com.gz.yhjy.fuc.main.adapter.ShopRecommentAdapter;
import com.gz.yhjy.fuc.main.entity.ShopCustomEntity;
import com.gz.yhjy.fuc.main.utils.StringUtils;
import com.gz.yhjy.fuc.merchants.tools.LocationService;
import com.gz.yhjy.fuc.shopmall.entity.ShopIndexDataEnt;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View              mFakeStatusBar;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.search_ll)
    LinearLayout      mSearchLl;
    @BindView(R.id.user_locadd)
    TextView          mUser_locadd;
    @BindView(R.id.search_txt)
    TextView          mSearchTxt;
    @BindView(R.id.car_img)
    ImageView         mCarImg;
    @BindView(R.id.rv)
    RecyclerView      mRv;
    /**
     * Running sum of vertical scroll deltas, never reset; the header alpha in initRv is computed
     * from it.
     */
    private int                mDistanceY;
    private int                mDistanceX;
    private MultiItemTypeAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every clear or add must be followed by a
     * notify call on mAdapter.
     */
    List<ShopCustomEntity> mDatas = new ArrayList<>();

    public static ShopFragment newInstance() {

        return new ShopFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The location service belongs to the application object. The options are reapplied and
        // the listener registered again each time the fragment starts; onStop takes both back.
        locationService = ((AppApplication) mContext.getApplication()).locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
        locationService.setLocationOption(LocationService.getCofig(2));
        //注册监听
        locationService.registerListener(mListener);
        locationService.start();// 定位SDK

    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart, so location callbacks are only handled while the fragment is started.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }



    /**
     * 实现定位回调监听
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or a server-error location type shows loc_fail; any other type goes on to
            // the latitude check.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // A latitude equal to Double.MIN_VALUE is treated as no position found, so nothing
                // is displayed or uploaded.
                if (location.getLatitude() == Double.MIN_VALUE) {
                    toast(getResources().getString(R.string.seek_failed));
                } else {
                    String city = location.getCity();
                    //地区
                    String district = location.getDistrict();
                    Log.e("MapChoiceAddActivity", "用户当前位置" + location.getLatitude());

                    // Both city and district are needed to build the label; if either is null the
                    // city_name string is shown instead, and the upload below still runs.
                    if (city != null && district != null) {
                        String locationStr = StringUtils.extractLocation(city, district);
                        mUser_locadd.setText(locationStr);
                    } else {
                        mUser_locadd.setText(getResources().getString(R.string.city_name));
                    }
                    // Each accepted fix sends its own update request, so repeated callbacks while
                    // started post repeatedly.
                    Uploadloc(location.getLatitude(),location.getLongitude());
                }

            } else {
                toast(getResources().getString(R.string.loc_fail));

            }
        }
    };

    private LocationService locationService;

    @OnClick({R.id.search_txt, R.id.car_img})
    public void onViewClicked(View view) {
        // Both ids share this handler, which ButterKnife attaches in the generated binding.
        switch (view.getId()) {

            case R.id.search_txt:

                CommonNoTitleActivity.comeHere(mContext, new TitleEntity(FragFlag.ListCategoryFragment));

                break;
            case R.id.car_img:
                // The cart fragment is opened only when isLogin() returns true; the cast requires
                // the host context to be a MainActivity.
                if (isLogin()) {
                    ((MainActivity) mContext).selectShopCarFragment();
                }

                break;

        }
    }

    @Override
    protected void baseInit() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        // Order matters: initRv creates mAdapter before initData, whose callback notifies it.
        initRefreshLayout();
        initRv();
        initData();
        iniDpData();

    }

    private void iniDpData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "store");
        map.put("op", "store_list");
        map.put("1", "");
    }

    private void initRefreshLayout() {

        // Only pull-down refresh is active; the list is never paged.
        mRefreshLayout.setEnableLoadmore(false);//禁用上啦加载更多

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The indicator stays for a fixed two seconds on the main thread, then closes
                // before the reload starts; initData is not awaited, so new entries arrive after
                // the indicator is gone.
                Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mRefreshLayout.finishRefreshing();
                            mSearchLl.setVisibility(View.VISIBLE);
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            initData();
                        });
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // The search bar hides as soon as a pull starts and is shown again either on an
                // early release or when the refresh timer fires.
                mSearchLl.setVisibility(View.GONE);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {

                Log.e(TAG, "onPullDownReleasing: " + fraction);
                // A fraction below 1 means the pull was released short of the refresh height, so
                // no refresh follows and the bar must be restored here.
                if (fraction < 1f) {
                    mSearchLl.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void initRv() {
        mRv.requestFocus();
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int mScrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistanceY += dy;
                mDistanceX += dx;


                // The bottom edge of the fake status bar sets the distance over which the header
                // fades in.
                int toolbarHeight = mFakeStatusBar.getBottom();

                //设置title的背景色
                //当前滚动距离、最大滚动距离、透明度
                if (mDistanceY <= 0) {
                    mSearchLl.setBackgroundColor(Color.argb(0, 67, 142, 185));
                    mFakeStatusBar.setBackgroundColor(Color.argb(0, 67, 142, 185));
                } else if (mDistanceY > 0 && mDistanceY <= toolbarHeight) {
                    // Example: with toolbarHeight 100 and mDistanceY 50, scale is 0.5 and alpha
                    // 127.5, which is truncated to 127. If toolbarHeight is 0, a positive offset
                    // skips this branch and goes to the opaque one, so there is no division by
                    // zero.
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);

                    mSearchLl.setBackgroundColor(Color.argb((int) alpha, 67, 142, 185));
                    mFakeStatusBar.setBackgroundColor(Color.argb((int) alpha, 67, 142, 185));
                } else {

                    mSearchLl.setBackgroundColor(Color.argb(255, 67, 142, 185));
                    mFakeStatusBar.setBackgroundColor(Color.argb(255, 67, 142, 185));
                }
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Both delegates are registered on one adapter over mDatas; initData tags each entry with
        // type 0 or 1 for them.
        mAdapter = new MultiItemTypeAdapter(mContext, mDatas);
        mAdapter.addItemViewDelegate(new ShopBannerAdapter(mContext));
        mAdapter.addItemViewDelegate(new ShopRecommentAdapter(mContext));

        mRv.setAdapter(mAdapter);
    }

    /**
     * Appends to mDatas without clearing it, so every caller other than the first load must clear
     * the list first.
     */
    final void initData() {

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("a", "shopindex");
        postData(stringMap).execute(new JsonCallback<Result<ShopIndexDataEnt.DataBean>>() {
            @Override
            public void onSuccess(Result<ShopIndexDataEnt.DataBean> dataBeanResult, Call call, Response response) {
                // Only code 200 fills the list; any other code just toasts the server message.
                if (dataBeanResult.code == 200) {

                    // At most one banner entry is added per load, holding the whole adv list, and
                    // it always comes before the list entries.
                    if (dataBeanResult.data.adv != null && dataBeanResult.data.adv.size() > 0) {
                        ShopCustomEntity customEntity = new ShopCustomEntity();
                        customEntity.type = 0;
                        customEntity.advlist = dataBeanResult.data.adv;
                        mDatas.add(customEntity);
                    }
                    if (dataBeanResult.data.list.size() > 0) {

                        // Each item becomes its own type 1 entry; for example three items plus a
                        // non-empty adv list give four entries.
                        for (int i = 0; i < dataBeanResult.data.list.size(); i++) {
                            ShopCustomEntity customEntity = new ShopCustomEntity();
                            customEntity.type = 1;
                            customEntity.mListBeanX = dataBeanResult.data.list.get(i);
                            mDatas.add(customEntity);
                        }
                    }

                    // One notification after all appends, rather than one per entry.
                    mAdapter.notifyDataSetChanged();

                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
                // An error message containing the invalid or overdue string is treated as an
                // expired login and opens a dialog that cannot be cancelled.
                if (e.getMessage() != null && (e.getMessage().contains(getResources().getString(R.string.invalid)) ||
                        e.getMessage().contains(getResources().getString(R.string.overdue)))) {
                    msgDialogBuilder1(getResources().getString(R.string.login_expired), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // On confirm, the stored token is removed, OUTLOGIN is broadcast, the
                            // MainActivity instance is finished if one exists, and the login
                            // screen is opened.
                            SPUtils.remove(mContext, "token");
                            EventBus.getDefault().post(new MyEvtnTools(MeventKey.OUTLOGIN));
                            if(SPUtils.get(mContext,"login_mode","").equals("2")){

                            }else if (!SPUtils.get(mContext,"login_mode","").equals("3")){}
                            if (MainActivity.instance != null) {
                                MainActivity.instance.finish();
                            }
                            openActivity(LoginActivity.class);
                        }
                    }).setCancelable(false).create().show();
                }
            }
        });
    }

    /*上传用户当前位置*/
    private void Uploadloc(double lat,double lng) {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "member_info");
        map.put("op", "update_latlng");
        // The coordinates are sent as text through string concatenation of the doubles.
        map.put("lat", lat+"");
        map.put("lng", lng+"");
        postData(map).execute(new JsonCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> stringResult, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyEvtnTools event) {
        // Only HOMEDATA is handled; the list is cleared first because initData appends.
        switch (event.tempStatus) {
            case MeventKey.HOMEDATA:
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            break;
            }

    }
}
