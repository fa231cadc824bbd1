/*
 * Shows a dialog with a four-column grid of share targets and a cancel button. The constructor
 * inflates the layout, stretches the window to full width, binds views, and calls initView.
 * initView reads the image path from the passed Bundle, prepares the shared image, and fills the
 * grid. Tapping a cell maps its position to a Umeng SHARE_MEDIA platform, sends the share through
 * shareAction and dismisses the dialog; the result arrives later in umShareListener as a toast.
 * Share text and title come from static fields of Defaultcontent, which initShare may overwrite,
 * so that state is shared beyond this dialog.
 */
package com.gz.yhjy.fuc.user.fragmentdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ShareDialog extends Dialog {

    @BindView(R.id.Share_gridview)
    RecyclerView ShareGridview;
    @BindView(R.id.cancel_btn_share)
    Button cancelBtnShare;
    /**
     * The constructor casts the context to Activity, so callers must pass an Activity; a plain
     * Context throws ClassCastException.
     */
    private Activity mActivity;
    /**
     * The image attached to every share. It is built once in initShare, from the launcher icon
     * when no path was supplied.
     */
    UMImage image;
    public String share_open_path;
    private CommonAdapter<ShareEntity> commonAdapter;
    private UMShareAPI mShareAPI = null;
    private Bundle extras;
    SHARE_MEDIA platform = null;
    /**
     * These empty defaults are replaced in initView: the image path from extras and the text from
     * Defaultcontent.
     */
    public String share_img_path = "";
    public String share_dex = "";
    List<ShareEntity> list = new ArrayList<>();

    public ShareDialog(Context context, Bundle extras) {
        super(context, R.style.Dialog);
        mActivity = (Activity) context;
        this.extras = extras;
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.activity_share_dialog, null);
        setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = getWindow();
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽和高
        lp.x = 0;
        // The vertical offset is set to the full display height, the width matches the screen and
        // the height wraps the content. onWindowAttributesChanged then applies these values to the
        // window.
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        // Binding runs against contentView after it is set, so the @BindView fields are ready when
        // initView runs next.
        ButterKnife.bind(this, contentView);
        initView();
    }

    private void initView() {
        // The image path must be in extras under the key share_img_path; initShare compares it
        // with the empty string to choose the image source.
        share_img_path = extras.getString("share_img_path");
        share_dex = Defaultcontent.text;
        share_open_path = Defaultcontent.url;
        // initShare depends on the three values assigned just above, so it must stay after them.
        initShare();

        list.add(new ShareEntity("微信", R.mipmap.umeng_socialize_wechat));
        list.add(new ShareEntity("微信朋友圈", R.mipmap.umeng_socialize_wxcircle));
        list.add(new ShareEntity("QQ好友", R.mipmap.umeng_socialize_qq_on));
        list.add(new ShareEntity("QQ空间", R.mipmap.umeng_socialize_qzone_on));

        // Four columns hold the four entries in a single row.
        ShareGridview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        ShareGridview.setAdapter(commonAdapter = new CommonAdapter<ShareEntity>(mActivity, R.layout.share_item, list) {
            @Override
            protected void convert(ViewHolder holder, ShareEntity shareEntity, int position) {
                holder.setText(R.id.tetle_tv, shareEntity.title);
                holder.setImageResource(R.id.imageview, shareEntity.ioc_img);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The platform is chosen by grid position, so the order of the four list.add calls
                // above must match these cases.
                switch (position) {
                    case 0:
                        //微信
                        platform = SHARE_MEDIA.WEIXIN;
                        break;

                    case 1:
                        //微信朋友圈
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;

                    case 2:
                        //qq好友
                        platform = SHARE_MEDIA.QQ;
                        break;

                    case 3:
                        //qq空间
                        platform = SHARE_MEDIA.QZONE;
                        break;
                }
                shareAction(platform);
                // The dialog is dismissed right after the share starts. The outcome is reported
                // through umShareListener using mActivity, not this dialog.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initShare() {
        // With an empty path the launcher icon resource is shared; otherwise the path string is
        // passed to UMImage.
        if (share_img_path.equals("")) {
            image = new UMImage(mActivity, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(mActivity, share_img_path);
        }
        // Non-empty values are written back to the static Defaultcontent fields, which shareAction
        // reads for the text.
        if (!share_dex.equals("")) {
            Defaultcontent.text = share_dex;
        }
        if (!share_open_path.equals("")) {
            Defaultcontent.url = share_open_path;
        }

        mShareAPI = UMShareAPI.get(mActivity);
    }

    /**
     * Reports the share outcome as a short toast naming the platform. A WEIXIN_FAVORITE result
     * gets a saved-to-favorites message instead of the shared one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Public, so callers can also share straight to a given platform. The text and title come from
     * Defaultcontent, the link from share_open_path and the image from initShare.
     */
    public void shareAction(SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.withText(Defaultcontent.text);
        shareAction.withMedia(image);
        shareAction.withTitle(Defaultcontent.title);
        shareAction.withTargetUrl(share_open_path);
        shareAction.setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * Cancel only closes the dialog; no share is started.
     */
    @OnClick(R.id.cancel_btn_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn_share:
                dismiss();
                break;
        }
    }
}
