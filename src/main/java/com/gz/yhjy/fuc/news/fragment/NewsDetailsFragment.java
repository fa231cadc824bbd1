/*
 * Shows one web page in a WebView, with a title bar and a loading bar. baseInit makes the title's
 * left image close the host activity and the right image open a share dialog, then calls
 * initWebView. initWebView sets zoom, layout and font, enables JavaScript, loads url, and installs
 * clients that keep link navigation inside the view and drive the loading bar. onDestroy releases
 * the WebView.
 */
package com.gz.yhjy.fuc.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.fragmentdialog.ShareDialog;

public class NewsDetailsFragment extends BaseFragment {
    @BindView(R.id.metitle)
    MeTitle metitle;

    @BindView(R.id.news_webview)
    WebView webv;
    /**
     * The page shown on every open; initWebView loads it once, so showing a different page means
     * changing this value.
     */
    String url = "http://static.home.mi.com/app/shop/content?aid=r70ffd039fe606c74";


    @BindView(R.id.sc_checkbox)
    CheckBox scCheckbox;
    @BindView(R.id.dz_checkbox)
    CheckBox dzCheckbox;

    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    public static NewsDetailsFragment newInstance(){
        return new NewsDetailsFragment();
    }
    @Override
    protected void unbinderView() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_newsdetails;
    }

    @Override
    protected void baseInit() {
        metitle.setlImgClick(view -> mContext.finish());

        initWebView();

        metitle.setrImgClick(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("share_img_path", "");//图片地址
            bundle.putString("share_dex","");//弹窗描述
            bundle.putString("share_open_path", ""); //小程序二级界面的路径

            ShareDialog shareDialog = new ShareDialog(mContext,bundle);
            shareDialog.show();
        });
    }

    private void initWebView() {
        webv.getSettings().setBuiltInZoomControls( false );  //不使用内置缩放
        webv.getSettings().setSupportZoom( false  );  //不支持缩放
        webv.getSettings().setDisplayZoomControls( false );//不显示webview缩放按钮
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 单列布局
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);
        webv.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webv.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        WebSettings webSettings = webv.getSettings();
        // Set before loadUrl so the first render already uses this size.
        webSettings.setDefaultFontSize(38);
        // 前进\后退
        if (webv.canGoBack()) {
        }
        // JavaScript is enabled before loadUrl, so scripts on the first page run.
        webSettings.setJavaScriptEnabled(true);
        webv.loadUrl(url);
        webSettings.setPluginState(WebSettings.PluginState.ON);


        // Both clients are attached right after loadUrl returns; the load runs asynchronously, so
        // they still receive its progress and link events.
        webv.setWebChromeClient(new WebsChromeClient());
        webv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                verticalSeekBar.setVisibility(View.GONE);
            } else {
                verticalSeekBar.setVisibility(View.VISIBLE);
                verticalSeekBar.setMax( 100 );
                verticalSeekBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    @OnClick({R.id.sc_checkbox, R.id.dz_checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_checkbox:
                break;
            case R.id.dz_checkbox:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webv is null-checked because the binding's unbind clears it; destroy releases the
        // WebView once the fragment is torn down.
        if (webv != null) {
            webv.destroy();
        }
    }
}
