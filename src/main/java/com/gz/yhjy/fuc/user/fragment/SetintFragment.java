/*
 * Shows a two-row settings screen: the title bar's left image finishes the host activity, and each
 * row of a RecyclerView either opens the about screen or starts logout, chosen by the row's
 * position. baseInit builds the adapter over the shared list field and then calls initData to fill
 * it, so rows appear only after that second step. Logout clears the stored token and posts an
 * OUTLOGIN event on EventBus. It then revokes the third-party authorization that matches the saved
 * login mode, closes the main activity and the current one, and opens the login screen.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.inte.NoDoubleClick;
import com.gz.yhjy.common.util.MyEvtnTools;
import com.gz.yhjy.common.util.MeventKey;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.AboutActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.gz.yhjy.fuc.user.entity.SetintEntity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetintFragment extends BaseFragment {

    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    CommonAdapter<SetintEntity> commonAdapter;
    /**
     * Backing rows for the adapter, which holds this same list; rows are added here and then
     * announced with notifyDataSetChanged.
     */
    List<SetintEntity> list = new ArrayList<>();

    public static SetintFragment newInstance() {
        return new SetintFragment();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_setint;
    }

    @Override
    protected void baseInit() {
        super.baseInit();

        // The left title-bar image closes the whole host activity rather than just this fragment.
        metitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        functionList.setLayoutManager(new LinearLayoutManager(mContext));
        functionList.setAdapter(commonAdapter = new CommonAdapter<SetintEntity>(mContext,
                R.layout.item_setint, list) {
            @Override
            protected void convert(ViewHolder holder, SetintEntity setintEntity, final int position) {
                holder.setText(R.id.seting_name, setintEntity.setname);
                holder.setImageResource(R.id.seting_img, setintEntity.set_img);
                holder.getConvertView().setOnClickListener(new NoDoubleClick() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The action depends on the row position, not on the entity, so it relies
                        // on the order rows are added in initData: 0 is about, 1 is logout, and
                        // any other position does nothing.
                        switch (position) {
                            case 0:
                                openActivity(AboutActivity.class);
                                break;
                            case 1:
                                logingOut();
                                break;
                        }
                    }
                });
            }
        });
        commonAdapter.notifyDataSetChanged();


        initData();
    }

    /**
     * All logout work runs inside the dialog's click listener, so it happens only when that dialog
     * button is pressed.
     */
    private void logingOut() {
        msgDialogBuilder(getString_tx(R.string.logon_state_out),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The token is removed before OUTLOGIN is posted, so a subscriber that
                        // reads the token while handling the event finds it already gone.
                        SPUtils.remove(mContext, "token");
                        EventBus.getDefault().post(new MyEvtnTools(MeventKey.OUTLOGIN));

                        // login_mode is read with an empty default. A missing value skips both
                        // revocations, "2" revokes WeChat, "3" revokes QQ, and any other mode
                        // revokes nothing.
                        if (SPUtils.get(mContext, "login_mode", "").equals("2")) {
//                            注销微信登录信息
                            deletewxOauth();
                        } else if (SPUtils.get(mContext, "login_mode", "").equals("3")) {
//                            注销qq登录信息
                            deleteqqOauth();
                        }

                        // MainActivity exposes a static instance. It is finished when present so
                        // the main screen does not stay on the back stack under the login screen.
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }

                        // The login screen is started first and then the host activity finishes,
                        // so login is the screen the user lands on.
                        openActivity(LoginActivity.class);
                        mContext.finish();
                    }
                }).show();
    }

    /**
     * Asks the Umeng share SDK to drop the stored WeChat authorization. All three callbacks are
     * empty, so logout goes on without waiting for or reporting the result.
     */
    private void deletewxOauth() {
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Same as deletewxOauth, but drops the stored QQ authorization.
     */
    private void deleteqqOauth() {
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Adds the two rows in the order the position switch in baseInit expects. Calling this again
     * would append duplicates at positions 2 and 3, which have no click action.
     */
    private void initData() {
        list.add(new SetintEntity(getString_tx(R.string.about_us),
                R.mipmap.about_ioc));
        list.add(new SetintEntity(getString_tx(R.string.logout_login),
                R.mipmap.login_out));
        commonAdapter.notifyDataSetChanged();
    }
}
