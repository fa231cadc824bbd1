/*
 * Shows a four-column grid of share targets and shares the content passed in the intent to the
 * tapped one through the Umeng social SDK. onCreate reads the extras and prepares the image and
 * text in initData and initShare before initView builds the grid, because the tap handler uses
 * image and the Defaultcontent values. A tap maps its grid position to a SHARE_MEDIA value, calls
 * shareAction and closes the activity. Outcomes come back to umShareListener and are shown as
 * toasts. The text and link are stored in Defaultcontent's static fields, so their values outlive
 * this activity.
 */
package com.gz.yhjy.fuc.user.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Defaultcontent;
import com.gz.yhjy.common.tools.ImageManager;
import com.gz.yhjy.fuc.user.entity.ShareEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogActivity extends Activity {

    @BindView(R.id.Share_gridview)
    RecyclerView ShareGridview;
    @BindView(R.id.cancel_btn_share)
    Button cancelBtnShare;
    @BindView(R.id.activity_share_dialog)
    RelativeLayout activityShareDialog;
    private RecyclerView share_gridview;
    public String share_open_path;
    CommonAdapter<ShareEntity> commonAdapter;

    private UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;
    /**
     * Holds the image path or URL from the "share_img_path" extra. If it is empty, initShare falls
     * back to the launcher icon.
     */
    public String share_img_path = "";
    public String share_dex = "";
    Intent intent;
    List<ShareEntity> list = new ArrayList<>();
    UMImage image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dialog);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        intent = getIntent();
        share_img_path = intent.getStringExtra("share_img_path");
        share_dex = intent.getStringExtra("share_dex");
        share_open_path = intent.getStringExtra("share_open_path");
        // The grid shows entries in the order they are added here, and the switch in onItemClick
        // depends on that order: index 0 is WeChat, 1 is Moments, 2 is QQ and 3 is Qzone.
        list.add(new ShareEntity("微信", R.mipmap.umeng_socialize_wechat));
        list.add(new ShareEntity("微信朋友圈", R.mipmap.umeng_socialize_wxcircle));
        list.add(new ShareEntity("QQ好友", R.mipmap.umeng_socialize_qq_on));
        list.add(new ShareEntity("QQ空间", R.mipmap.umeng_socialize_qzone_on));
        initShare();
    }

    private void initShare() {
        if (share_img_path.equals("")) {
            image = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(this, share_img_path);
        }
        // An empty description or link leaves the static value already in Defaultcontent, so
        // earlier text or the default remains in use.
        if (!share_dex.equals("")) {
            Defaultcontent.text = share_dex;
        }
        if (!share_open_path.equals("")) {
            Defaultcontent.url = share_open_path;
        }
        mShareAPI = UMShareAPI.get(this);
    }

    private void initView() {
        ShareGridview.setLayoutManager(new GridLayoutManager(ImageManager.mContext, 4));
        ShareGridview.setAdapter(commonAdapter = new CommonAdapter<ShareEntity>(this, R.layout.share_item, list) {
            @Override
            protected void convert(ViewHolder holder, ShareEntity shareEntity, int position) {
                holder.setText(R.id.tetle_tv, shareEntity.title);
                holder.setImageResource(R.id.imageview, shareEntity.ioc_img);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Maps the tapped cell to its platform. Because list has exactly four entries,
                // every position has a case.
                switch (position) {
                    case 0:
                        platform = SHARE_MEDIA.WEIXIN;
                        break;
                    case 1:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 2:
                        platform = SHARE_MEDIA.QQ;
                        break;
                    case 3:
                        platform = SHARE_MEDIA.QZONE;
                        break;
                }
                shareAction(platform);
                // The dialog closes right after share() is called, without waiting for
                // umShareListener.
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void shareAction(SHARE_MEDIA platform) {
        // Builds one share from the static Defaultcontent text, title and link plus the image
        // chosen in initShare, then sends it to the given platform.
        ShareAction shareAction = new ShareAction(ShareDialogActivity.this);
        shareAction.withText(Defaultcontent.text);
        shareAction.withMedia(image);
        shareAction.withTitle(Defaultcontent.title);
        // Defaultcontent.url holds the extra, or the default link when the extra is empty.
        shareAction.withTargetUrl(Defaultcontent.url);
        shareAction.setPlatform(platform).setCallback(umShareListener).share();// 传入平台

    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // WEIXIN_FAVORITE is reported as saved to favourites; every other platform is reported
            // as shared.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ShareDialogActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShareDialogActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareDialogActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareDialogActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform app returns through this activity's result. Passing that result to
        // UMShareAPI lets the SDK finish the share and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.cancel_btn_share)
    public void onClick() {
        finish();
    }
}
