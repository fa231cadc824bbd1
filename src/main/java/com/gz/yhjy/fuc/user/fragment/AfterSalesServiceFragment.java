/*
 * Loads one page of after-sales content: it requests the "article" action, takes the zcjd field of
 * the response as a URL and shows it in a WebView with a progress bar. Pull-to-refresh and the
 * network-error retry both repeat the same request, and load-more is turned off because there is
 * only one page. WebsChromeClient moves the progress bar as the page loads, and the WebViewClient
 * keeps tapped links inside the same WebView.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.news.entity.NewsZcEntity;
import com.gz.yhjy.fuc.user.entity.AfterSalesServiceEntiyt;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：售后服务
 */
public class AfterSalesServiceFragment extends BaseFragment {

    @BindView(R.id.metitle)
    MeTitle metitle;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    @BindView(R.id.news_webview)
    WebView webv;
    CommonAdapter<AfterSalesServiceEntiyt> adapter;
    List<AfterSalesServiceEntiyt> entiyList = new ArrayList<>();

    public static AfterSalesServiceFragment newInstance() {
        return new AfterSalesServiceFragment();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // The loading and error views are attached to the refresh layout, covering the whole
        // content area.
        initLoadingView(refreshLayout);
        functionList.setLayoutManager(new LinearLayoutManager(mContext));

        // The content is a single page, so only pull-to-refresh stays active.
        refreshLayout.setEnableLoadmore(false);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }

        });
        initData();
    }

    /**
     * 数据源
     */
    final void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "article");
        postData("https://vip.app.example/api.php", hashMap).execute(new JsonCallback<Result<NewsZcEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<NewsZcEntity.DataBean> result, Call call, Response response) {
                refreshLayout.finishRefreshing();
                closeView();
                if (result.code == 200) {
                    // The zcjd field of the response is used as the URL to load; the WebView
                    // settings are applied again on each successful response.
                    initWebView(result.data.zcjd);
                } else {
                    showEmptyView(result.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshLayout.finishRefreshing();
                toast(e.getMessage());
                // The retry button repeats the same request unchanged.
                showNetWorkError(view -> {
                    initData();
                });
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_aftersalesservice;
    }

    /**
     * 加载web
     */
    final void initWebView(String url) {
        webv.getSettings().setBuiltInZoomControls(false);
        webv.getSettings().setSupportZoom(false);
        webv.getSettings().setDisplayZoomControls(false);
        webv.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);
        webv.getSettings().setUseWideViewPort(true);
        webv.getSettings().setLoadWithOverviewMode(true);
        final WebSettings settings = webv.getSettings();
        settings.setDefaultFontSize(38);
        webv.canGoBack();
        settings.setJavaScriptEnabled(true);
        webv.loadUrl(url);
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置setWebChromeClient对象
        webv.setWebChromeClient(new WebsChromeClient());
        // 设置超链接点击在自身容器中执行
        webv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在自身容器中加载超链接
                view.loadUrl(url);
                // Returning true after loading the URL in this view makes tapped links open here
                // instead of being passed to another app.
                return true;
            }
        });

    }


    /**
     * Mirrors page-load progress onto verticalSeekBar: at 100 the bar is hidden, otherwise it is
     * shown with max 100 and the current value, so progress 40 shows the bar 40 percent full.
     */
    private class WebsChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Activity和Webview根据加载程度决定进度条的进度大小
            // 当加载到100%的时候 进度条自动消失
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
