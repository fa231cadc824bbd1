/*
 * Shows one fixed help page in a WebView, with a progress bar and in-app navigation. onCreate
 * binds the views and configures and loads the page. It then makes the title bar's left image step
 * back through page history before closing, as the system back key also does. Every link the page
 * follows loads in the same WebView.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.jaeger.library.StatusBarUtil;

public class HelpDocumentationActivity extends BaseActivity {


    @BindView(R.id.activity_help_documentation)
    LinearLayout mActivityHelpDocumentation;
    @BindView(R.id.metitle)
    MeTitle mMetitle;

    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    @BindView(R.id.useragreement_web)
    WebView webv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_documentation);
        ButterKnife.bind(this);
        initWebView();
        // The click handler given to mMetitle goes back one page while history exists, and
        // otherwise closes the activity.
        mMetitle.setlImgClick(view -> {
            if (webv.canGoBack()) {
                webv.goBack();
            } else {
                finish();
            }
        });
    }

    private void initWebView() {
        // Zoom is fully off here, so the page scale is set only by the wide viewport and overview
        // mode below.
        webv.getSettings().setBuiltInZoomControls(false);
        webv.getSettings().setSupportZoom(false);
        webv.getSettings().setDisplayZoomControls(false);
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);
        webv.getSettings().setUseWideViewPort(true);//关键点
        webv.getSettings().setLoadWithOverviewMode(true);
        final WebSettings settings = webv.getSettings();
        // Text is enlarged in two ways: the LARGER text size setting, and a default font size of
        // 38 that applies where the page sets no size of its own.
        settings.setTextSize( WebSettings.TextSize.LARGER);
        settings.setDefaultFontSize(38);
        webv.canGoBack();
        settings.setJavaScriptEnabled(true);//支持js方法
        // The address is fixed in code, so this activity reads no intent extras.
        webv.loadUrl("http://test.example/api.php/index.php?mod=mobile&name=addon9&do=singlepage&id=3");
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webv.setWebChromeClient(new WebsChromeClient());
        // Loading the link in the same view and returning true keeps every navigated link inside
        // this WebView.
        webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//此处如果return true那么就可以不将url交给手机浏览器打开
                view.loadUrl(url);
                return true;
            }
        });
    }

    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100; otherwise it is shown with the current percentage out of a
            // max of 100.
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

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while history exists, and finishes only from the first
        // page.
        if (webv.canGoBack()) {
            webv.goBack();
        } else {
            finish();
        }
    }
}
