/*
 * Shows the installation permit agreement as a web page, with a title bar and a loading progress
 * bar. onCreate binds the views, then initWebView configures the settings, loads the fixed page
 * and installs two clients. The chrome client drives the progress bar, and the view client keeps
 * followed links inside the same WebView. The title's left image and the system back key follow
 * the same rule: step back through the WebView history first, and close the activity only when no
 * earlier page remains.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.jaeger.library.StatusBarUtil;

/**
 * 安装许可协议
 */
public class InstallationPermitActivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    @BindView(R.id.useragreement_web)
    WebView webv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_permit);
        // Binding must come before initWebView and the click listener, since both read the bound
        // fields.
        ButterKnife.bind(this);
        initWebView();
        mMetitle.setlImgClick(v -> {
            if (webv.canGoBack())
                webv.goBack();
            else
                finish();
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webv.getSettings().setBuiltInZoomControls(false); // 关闭内置缩放
        webv.getSettings().setSupportZoom(false); // 不支持缩放
        webv.getSettings().setDisplayZoomControls(false);
        // Zoom is off in every form and text is laid out in a single column, so the user reads the
        // page at the configured font size without pinching.
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);

        /*************** 屏幕自适应手机 */
        webv.getSettings().setUseWideViewPort(true);
        webv.getSettings().setLoadWithOverviewMode(true);
        /***************** 加载中设置字体大小 */
        WebSettings webSettings = webv.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGER); // 字体大小
        webSettings.setDefaultFontSize(38);
        if (webv.canGoBack()) {
        }
        webv.getSettings().setJavaScriptEnabled(true);

        webv.loadUrl("http://test.shop.example/api.php/index.php?mod=mobile&name=addon9&do=singlepage&id=4");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webv.setWebChromeClient(new WebsChromeClient());
        webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    @Override
    public void onBackPressed() {
        if (webv.canGoBack()) {
            webv.goBack();
        } else {
            finish();
        }
    }

    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                verticalSeekBar.setVisibility(View.GONE);
            } else {
                verticalSeekBar.setVisibility(View.VISIBLE);
                verticalSeekBar.setMax(100);
                verticalSeekBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
