/*
 * Shows a shop's introduction by joining the "description" and "content" intent extras into one
 * HTML page in a WebView, with a progress bar that tracks loading. initView reads the extras and
 * calls initWebView, which sets zoom, layout and font options, turns on JavaScript, attaches
 * WebsChromeClient, and then loads the page.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class ShopIntroductionActivity extends BaseActivity {


    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;

    @BindView(R.id.goods_webview)
    WebView webv;

    Intent mIntent;
    String description;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_introduction);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    private void initView() {


        mIntent = getIntent();
        description = mIntent.getStringExtra("description");
        content = mIntent.getStringExtra("content");
        initWebView();
    }

    private void initWebView() {
        webv.getSettings().setBuiltInZoomControls(false);

        webv.getSettings().setSupportZoom(false);
        webv.getSettings().setDisplayZoomControls(false);
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);

        webv.getSettings().setUseWideViewPort(true);//wide viewport를 설정
        webv.getSettings().setLoadWithOverviewMode(true); // 화면 사이즈 맞추기 허용
        final WebSettings settings = webv.getSettings();
        settings.setDefaultFontSize(38);
        webv.canGoBack();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        webv.setWebChromeClient(new WebsChromeClient());
        // Makes every image fill the page width; the rule is placed before content so the images
        // in the content HTML shrink to fit the screen.
        String style = "<style>img{width:100%;}</style>";
        //html data, mime type, encoding type
        webv.loadDataWithBaseURL(null, "<p>" + description + "</p><br>" + style + content, "text/html", "utf-8", null);
    }

    /**
     * Shows the progress bar with the current load percentage and hides it once the page reaches
     * 100.
     */
    private class WebsChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (newProgress == 100) {
                // The null checks skip the update when the bound field has been cleared.
                if (verticalSeekBar != null) {
                    verticalSeekBar.setVisibility(View.GONE);
                }
            } else {
                if (verticalSeekBar != null) {
                    verticalSeekBar.setVisibility(View.VISIBLE);
                    // The maximum is 100 because newProgress is a percentage from 0 to 100.
                    verticalSeekBar.setMax(100);
                    verticalSeekBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
