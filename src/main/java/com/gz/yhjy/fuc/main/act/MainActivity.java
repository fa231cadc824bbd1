/*
 * Hosts the app's five bottom tabs and a side drawer, and runs start-up checks. onCreate binds the
 * views, builds the tabs once and then asks the server for a version number. Any number other than
 * "1.0.0" brings up an update dialog, which requests storage permission before it starts
 * UpdateService. onStart requests location, storage and phone-state permissions on API 23 and up.
 * The drawer stays locked closed, so it opens only when open(true) is called. A static instance
 * field lets other code reach the activity while it is alive.
 */
package com.gz.yhjy.fuc.main.act;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.inte.NeedOpenDrawerlayoutLis;
import com.gz.yhjy.common.updateapp.UpdateService;
import com.gz.yhjy.common.widget.TabView;
import com.gz.yhjy.fuc.main.entity.VersionsEntity;
import com.gz.yhjy.fuc.main.fragment.BusinessFragment;
import com.gz.yhjy.fuc.main.fragment.NewsFragment;
import com.gz.yhjy.fuc.main.fragment.PersonFragment;
import com.gz.yhjy.fuc.main.fragment.ShopCarFragment;
import com.gz.yhjy.fuc.main.fragment.ShopFragment;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ycl.tabview.library.TabViewChild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements NeedOpenDrawerlayoutLis {
    public static boolean camHas = false;
    /**
     * Set in initTabView and cleared in onDestroy, so it is null before the first onCreate and
     * after that activity is destroyed.
     */
    public static MainActivity instance = null;
    /**
     * Static so other classes can switch tabs; it holds the view of the most recently created
     * MainActivity.
     */
    public static TabView tabView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    List<TabViewChild> tabViewChildList = new ArrayList<>();
    /**
     * Set only by the tab listener: true after the tab at position 1 is tapped, false after any
     * other tab.
     */
    private boolean isNews = false;
    int ip = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means the first
     * press always shows the toast.
     */
    long firstTime = 0;
    ShopFragment shopFramgent;
    private onMainBackLis mOnMainBackLis;
    private NewsFragment newsFragment;

    //打开抽屉
    @Override
    public void open(boolean open) {
        // Passing false does nothing; closing the drawer is not handled here. DrawerLayout still
        // opens on a call even while its lock mode is LOCKED_CLOSED.
        if (open) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabView = findViewById(R.id.tabView);
        // Binding must come before initTabView, which uses drawerLayout right away.
        ButterKnife.bind(this);
        initTabView();
        checkVersion();
    }


    /**
     * 检查更新
     */
    private void checkVersion() {
        Map<String, String> params = new HashMap<>();
        // The server action name; the response's data carries the version number and the download
        // URL.
        params.put("a", "versions");
        postData(params).execute(new JsonCallback<Result<VersionsEntity.DataBean>>() {
            @Override
            public void onSuccess(final Result<VersionsEntity.DataBean> versionsEntityResult, Call call, Response response) {
                // This is a string comparison, not an ordered one, so a server value lower than
                // "1.0.0" also triggers the prompt. A null number would throw here.
                if (!versionsEntityResult.data.getNumber().equals("1.0.0")) {
                    msgDialogBuilder(getResources().getString(R.string.version_update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                            // Storage access is asked for only after the user accepts the dialog.
                            // The update starts only if it is granted; a denial just shows a
                            // toast.
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(bindToLifecycle()).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        UpdateService.Builder.create(versionsEntityResult.data.getUrl_down()).build(MainActivity.this);
                                    } else {
                                        toast(getResources().getString(R.string.qxget_fail));
                                    }
                                }
                            });
                        }
                    }).create().show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 初始化底部菜单
     */
    private void initTabView() {
        //关闭侧滑
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        instance = this;
        // Guards against building and adding the five tabs a second time if this method runs again
        // on the same activity.
        if (tabViewChildList.size() == 0) {
            //首页
            shopFramgent = ShopFragment.newInstance();
            //设置侧滑背景色
            drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.fla));
            TabViewChild tabViewChild01 = new TabViewChild(R.mipmap.act_main_img_home_selected, R.mipmap.act_main_img_home, getResources().getString(R.string.home), shopFramgent);

            //业务
            TabViewChild tabViewChild02 = new TabViewChild(R.mipmap.dp_sel, R.mipmap.dp__no, getResources().getString(R.string.bues), BusinessFragment.newInstance());
            //资讯
            TabViewChild tabViewChild03 = new TabViewChild(R.mipmap.lifesquare_selected, R.mipmap.lifesquare_unselected, getResources().getString(R.string.goods_cate), newsFragment = NewsFragment.newInstance());

            //购物车
            TabViewChild tabViewChild04 = new TabViewChild(R.mipmap.act_main_img_order_selected, R.mipmap.act_main_img_order, getResources().getString(R.string.shop_cate), ShopCarFragment.newInstance());

            //个人中心
            TabViewChild tabViewChild05 = new TabViewChild(R.mipmap.act_main_img_mine_selected, R.mipmap.act_main_img_mine, getResources().getString(R.string.my), PersonFragment.newInstance());
            // The order here sets the tab positions: 0 home, 1 business, 2 news, 3 shop car, 4
            // person. selectShopCarFragment and the click switch both depend on it.
            tabViewChildList.add(tabViewChild01);
            tabViewChildList.add(tabViewChild02);
            tabViewChildList.add(tabViewChild03);
            tabViewChildList.add(tabViewChild04);
            tabViewChildList.add(tabViewChild05);
            tabView.setTabViewChild(tabViewChildList, getSupportFragmentManager());
            //设置选择事件
            tabView.setOnTabChildClickListener(new TabView.OnTabChildClickListener() {
                @Override
                public void onTabChildClick(int position, ImageView tabImg, TextView tabText) {
               // Every branch keeps the drawer locked closed. Only positions 3 and 4, through
               // default, also reapply the translucent status bar.
               switch (position) {
                   case 0:
                       drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                       isNews = false;
                       break;
                   case 1:
                       drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                       isNews = true;
                       break;
                   case 2:
                       drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                       isNews = false;
                       break;
                   default:
                       setStatusBar();
                       drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                       isNews = false;
               }
                }
            });
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar fully transparent (alpha 0) with no view to offset.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super result is kept for non-back keys. A back key either returns false or ends the
        // process, so it never reaches the final return.
        boolean handled = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit. For example, a press at 10,000 ms with firstTime 0
            // gives a gap of 10,000, so the toast shows and firstTime becomes 10,000. A second
            // press at 11,500 gives a gap of 1,500 and kills the process.
            if (secondTime - firstTime > 2000) {
                toast(getResources().getString(R.string.out_app));
                firstTime = secondTime;
                return false;
            } else {
                // Ends the whole app process at once instead of finishing the activity, so no
                // further lifecycle callbacks run.
                Process.killProcess(Process.myPid());
            }
        }
        return handled;
    }

    /**
     * 第一个界面跳转到购物车Fragment
     */
    public void selectShopCarFragment() {
        // Index 3 is the shop car tab in the order built by initTabView.
        tabView.showIndexTab(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this activity, so a newer
        // MainActivity is not wiped out.
        if (instance == this) instance = null;
    }

    /**
     * Only stores the listener; nothing in this class calls onback on it.
     */
    public void setOnMainBackLis(onMainBackLis onMainBackLis) {
        this.mOnMainBackLis = onMainBackLis;
    }


    public interface onMainBackLis {
        void onback();
    }


    /**
     * Appends each permission not yet granted to the caller's list and reports whether any were
     * added. The list is not cleared, so pass an empty one.
     */
    private boolean isNeedRequestPermissions(List<String> permissions) {
        addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION);
        addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPermission(permissions, Manifest.permission.READ_PHONE_STATE);

        return (permissions.size() > 0);
    }


    private void addPermission(List<String> permissionsList, String permission) {
        // Below API 23 permissions are granted at install, so nothing is added.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built fresh on every start, so permissions the user revoked while away are asked for
        // again.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            if (isNeedRequestPermissions(permissions)) {
                // Uses request code 0 for all three permissions together.
                requestPermissions(permissions
                        .toArray(new String[permissions.size()]), 0);
            }
        }

    }
}
