/*
 * Displays a web page whose address and title arrive as the "url" and "title" intent extras, with
 * a progress bar while it loads. initView wires the back and close buttons, reads the extras, and
 * configures and loads the WebView only when a url is present. Web links stay inside the WebView,
 * while other schemes go to the system as ACTION_VIEW intents. Both the system back key and the
 * left title image step back through the WebView history before finishing.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class ConvenienceUrlActivity extends BaseActivity {
    private String title;
    private String url;
    @BindView(R.id.title_left_img)
    ImageView mTitleLeftImg;
    @BindView(R.id.title_right_img)
    ImageView mTitleImg;
    @BindView(R.id.ctitle)
    TextView mCtitle;
    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    @BindView(R.id.useragreement_web)
    WebView webv;
    Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_url);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The left image steps back in page history while there is history, and finishes the
        // activity only from the first page.
        mTitleLeftImg.setOnClickListener(view -> {
            if (webv.canGoBack()) {
                webv.goBack();
            } else {
                finish();
            }
        });
        // The right image closes the activity at once, whatever the history.
        mTitleImg.setOnClickListener(view -> finish());

        mIntent = getIntent();
        url = mIntent.getStringExtra("url");//获取信息
        title = mIntent.getStringExtra("title");

        // With no url, the title is not set and the WebView is left unconfigured and blank.
        if (url != null) {
            mCtitle.setText(title);
            initWebView();
        }
    }


    private void initWebView() {
        webv.getSettings().setBuiltInZoomControls(true);
        webv.getSettings().setSupportZoom(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webv.getSettings().setDisplayZoomControls(false);
        // Lays content out in a single column; together with the wide viewport and overview mode
        // below, this scales the page to the screen width.
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webv.setVerticalScrollBarEnabled(false);
        webv.setHorizontalScrollBarEnabled(false);
        webv.getSettings().setUseWideViewPort(true);//关键点
        webv.getSettings().setLoadWithOverviewMode(true);

        webv.getSettings().setJavaScriptEnabled(true);//支持js方法
        webv.getSettings().setAppCacheEnabled(true);
        webv.getSettings().setDomStorageEnabled(true);
        webv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webv.loadUrl(url);
        webv.getSettings().setPluginState(WebSettings.PluginState.ON);//支持插件
        webv.setWebChromeClient(new WebsChromeClient());
        webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets the WebView load the address itself; it stays false only for a null
                // url or when the code below throws.
                boolean ret = false;
                if (url != null) {
                    try {
                        // Any scheme other than http: or https: is handed to the system through an
                        // ACTION_VIEW intent so another app can handle it. If no activity can
                        // handle it, the exception is caught and false is returned.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(url));
                            startActivity(intent);
                            ret = true;
                        } else {
                            // Web addresses load into this same WebView and return true, so they
                            // never leave the activity.
                            view.loadUrl(url);
                            ret = true;
                        }
                    } catch (Exception e) {
                    }
                }
                return ret;
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 50);
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves the same way as the left title image.
        if (webv.canGoBack()) {
            webv.goBack();
        } else {
            finish();
        }
    }

    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it with a max of 100, so a progress
            // of 40 fills 40 percent.
            if (newProgress == 100) {
                verticalSeekBar.setVisibility(View.GONE);
            } else {
                verticalSeekBar.setVisibility(View.VISIBLE);
                verticalSeekBar.setMax(100);
                verticalSeekBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
//判断标题是否为加载失败页面的标题，是则返回上一页
            if (title.equals("网页无法打开")) {
                webv.goBack();
            }
            // Unlike the exact match above, this check matches the phrase anywhere in the title.
            if (title.contains("Webpage not available")) {
                webv.goBack();
            }
        }

    }
}
