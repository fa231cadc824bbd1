/*
 * Shows one fixed web page inside a WebView, with a progress bar that tracks loading, and lets the
 * user step back through the pages they followed before the screen closes. onCreate binds the
 * views with ButterKnife and then calls initWebView. initWebView sets the view options, loads the
 * page and installs a progress client and a navigation client. Both the title bar's left image and
 * the system back key use the same rule: go back in WebView history if possible, otherwise finish.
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

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.useragreement_web)
    WebView webv;
    @BindView(R.id.activity_user_agreement)
    LinearLayout mActivityUserAgreement;
    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Every bound field is null until this call, so it must run before initWebView and before
        // the click listener below touches webv or mMetitle.
        ButterKnife.bind(this);

        initWebView();
        // The title bar's left image acts as a back button and follows the same rule as
        // onBackPressed.
        mMetitle.setlImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webv.canGoBack()){
                    webv.goBack();//返回上个页面
                }else{
                    finish();
                }
            }
        });

    }
    /**
     * 初始化webview
     *
     */
    private void initWebView() {
        webv.getSettings().setBuiltInZoomControls(false);  //不显示缩放按钮
        webv.getSettings().setSupportZoom(false); // 不支持缩放
        webv.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);
        webv.getSettings().setUseWideViewPort(true);
        webv.getSettings().setLoadWithOverviewMode(true);

        // Text size and default font size are set on the same WebSettings object that the earlier
        // calls reached through getSettings().
        WebSettings webSettings = webv.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        webSettings.setDefaultFontSize(38);
        webv.canGoBack();
        webSettings.setJavaScriptEnabled(true);//开启JavaScript支持
        webv.loadUrl("http://app.example/api.php/index.php?mod=mobile&name=addon9&do=singlepage&id=2");
        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webv.setWebChromeClient(new WebsChromeClient());
        //跳转后，强制使用当前webv显示
        webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps followed links inside
                // this screen, so canGoBack has history to step through when the user presses
                // back.
                view.loadUrl(url);
                return true;
            }
        });

    }
    @Override
    protected void setStatusBar() {
        //设置透明状态栏
        StatusBarUtil.setTranslucent(this, 50);
    }
    @Override
    public void onBackPressed() {
        if(webv.canGoBack()){
            webv.goBack();//返回上个页面
        }else{
            finish();
        }

    }

    /**
     * Keeps the progress bar in step with page loading: it is shown and set to the reported value
     * while loading, and hidden when loading completes.
     */
    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, 40 shows the bar at 40 of 100, and only an exact 100 hides it.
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
