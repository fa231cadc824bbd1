/*
 * Shows a share picker for WeChat, WeChat Moments, QQ and QZone over the calling screen. The image
 * path, text and open URL come from intent extras. A non-empty text or URL overwrites the static
 * Defaultcontent values, which later shares also read. Tapping a grid cell maps its position to a
 * SHARE_MEDIA platform and sends a ShareAction built from Defaultcontent and the chosen image.
 * Success, error and cancel each show a toast and close the activity. onActivityResult passes
 * results to UMShareAPI so the SDK can report back to the listener.
 */
package com.gz.yhjy.fuc.main.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Defaultcontent;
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

/**
 * 分享dialog
 */
public class ShareDialogActivity extends Activity {
    @BindView(R.id.Share_gridview)
    RecyclerView ShareGridview;
    @BindView(R.id.cancel_btn_share)
    Button mCancelBtnShare;
    public String share_open_path;
    /**
     * Kept as a field, but it is only read while initView loads the extras.
     */
    Intent intent;
    private UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;
    /**
     * An empty path means the share uses the launcher icon instead.
     */
    public String share_img_path = "";
    public String share_dex = "";
    UMImage image;
    private CommonAdapter<ShareEntity> commonAdapter;
    List<ShareEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dialog2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Places the window at x 0 and y equal to the display height, full screen width and only
        // as tall as its content.
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(wl);
        // The extras must be read before initShare, which tests them. All three are expected to be
        // present, because initShare calls equals on each one.
        intent = getIntent();
        share_img_path = intent.getStringExtra("share_img_path");
        share_dex = intent.getStringExtra("share_dex");
        share_open_path = intent.getStringExtra("share_open_path");
        initShare();
        // The order of these four entries must match the switch in onItemClick: 0 WeChat, 1
        // Moments, 2 QQ, 3 QZone.
        list.add(new ShareEntity(getResources().getString(R.string.wexin), R.mipmap.umeng_socialize_wechat));
        list.add(new ShareEntity(getResources().getString(R.string.wx_frid), R.mipmap.umeng_socialize_wxcircle));
        list.add(new ShareEntity(getResources().getString(R.string.qq_frend), R.mipmap.umeng_socialize_qq_on));
        list.add(new ShareEntity(getResources().getString(R.string.qq_kj), R.mipmap.umeng_socialize_qzone_on));
        // Four columns, so all four platforms fit on one row.
        ShareGridview.setLayoutManager(new GridLayoutManager(this, 4));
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
                // The platform field keeps its previous value if a position outside 0 to 3 is ever
                // clicked.
                shareAction(platform);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initShare() {
        // A path string goes to UMImage as given; an empty one falls back to the bundled icon
        // resource.
        if (share_img_path.equals("")) {
            image = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(this, share_img_path);
        }
        // Only non-empty values overwrite Defaultcontent. Because those fields are static, an
        // empty extra reuses whatever text or URL an earlier share left there.
        if (!share_dex.equals("")) {
            Defaultcontent.text = share_dex;
        }
        if (!share_open_path.equals("")) {
            Defaultcontent.url = share_open_path;
        }
        mShareAPI = UMShareAPI.get(this);

    }

    @OnClick(R.id.cancel_btn_share)
    public void onViewClicked() {
        finish();
    }

    public void shareAction(SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(this);
        shareAction.withText(Defaultcontent.text);
        shareAction.withMedia(image);
        // The title is never set from the intent, so it is always Defaultcontent's current title.
        shareAction.withTitle(Defaultcontent.title);
        shareAction.withTargetUrl(Defaultcontent.url);
        shareAction.setPlatform(platform).setCallback(umShareListener).share();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Picks the collect-success text when the platform's enum name is WEIXIN_FAVORITE, and
            // the share-success text for every other platform.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ShareDialogActivity.this, platform + getResources().getString(R.string.sc_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShareDialogActivity.this, platform + getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            }
            // Every outcome, whether success, error or cancel, closes the picker.
            finish();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareDialogActivity.this, platform + getResources().getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareDialogActivity.this, platform + getResources().getString(R.string.share_cance), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, platforms that return through an activity result would never reach
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
