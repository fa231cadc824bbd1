/*
 * Shows the first-launch feature guide as two stacked three-page banners, a background and a
 * foreground. onCreate marks the guide as seen and wires the enter/skip controls, then loads the
 * images, in that order. Tapping enter or skip opens MainActivity only when the user is already
 * logged in.
 */
package com.gz.yhjy.fuc.splash.act;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.tools.StatusBarUtil;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.databinding.ActivityGuideBinding;
import com.gz.yhjy.fuc.main.act.MainActivity;

/**
 * 用于介绍功能新特性的导航界面
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);

        // Writes false under "firstenter" as soon as the guide opens, before the user taps
        // anything, so leaving without tapping still counts as seen.
        SPUtils.put(this, "firstenter", false);
        setListener();
        processLogic();
    }

    //绑定跳转界面的id
    private void setListener() {
        //先设置setEnterSkipViewIdAndDelegate必须先设置完，在设置资源图片不然gobtn点击不到
        mBinding.bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                //点击按钮后跳转到主界面
                //  判断是否已经登录，如果登录了，就不用再 进入登录界面
                if (isLogin()) {
                    // When isLogin() returns false, nothing in this callback runs and the guide
                    // stays open.
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Left empty to replace the base class's status-bar handling; processLogic makes the bar
     * translucent over the images instead.
     */
    @Override
    protected void setStatusBar() {

    }

    /**
     * 设置引导页资源
     */
    private void processLogic() {
        // Both arrays hold three pages, so background page N lines up with foreground page N.
        mBinding.bannerGuideBackground.setData(new int[]{R.mipmap.uoko_guide_background_1, R.mipmap.uoko_guide_background_2, R.mipmap.uoko_guide_background_3});
        mBinding.bannerGuideForeground.setData(new int[]{R.mipmap.uoko_guide_foreground_1, R.mipmap.uoko_guide_foreground_2, R.mipmap.uoko_guide_foreground_3});
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the background banner's white background is set again after
        // returning from another screen.
        mBinding.bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }
}
