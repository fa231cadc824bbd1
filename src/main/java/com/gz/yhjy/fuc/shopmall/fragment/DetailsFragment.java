/*
 * Shows one goods item's HTML description in a WebView, with a progress bar that follows the page
 * load. The goods id arrives through the arguments Bundle built by newInstance and is read back in
 * onCreate. baseInit configures the WebView and sets its chrome client before requesting the data,
 * so the loaded page uses those settings. The request map from getPar is posted; on code 200 the
 * returned content is loaded as HTML, and otherwise, or on error, the message is toasted.
 * WebsChromeClient shows or hides the progress bar as the page loads.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.baseFragment.BaseFragment;
import com.gz.yhjy.common.callback.JsonCallback;
import com.gz.yhjy.common.callback.Result;
import com.gz.yhjy.fuc.shopmall.entity.GoodsDetailEntity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class DetailsFragment extends BaseFragment {
    @BindView(R.id.goods_webview)
    WebView webv;
    @BindView(R.id.verticalSeekBar)
    ProgressBar verticalSeekBar;
    String goodsid;

    /**
     * Stores the id under "goodsid", the key onCreate reads back, so the id comes back when the
     * fragment is re-created from its arguments.
     */
    public static DetailsFragment newInstance(String goodsid) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments goodsid stays null, and getPar then sends a null id.
        if (getArguments() != null) {
            goodsid = getArguments().getString("goodsid");
        }
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        initWebView();
        initData();
    }

    private void initData() {
        postData(getPar()).execute(new JsonCallback<Result<GoodsDetailEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<GoodsDetailEntity.DataBean> dataBeanResult, Call call, Response response) {
                // Only code 200 counts as success. The style rule is put before the content so
                // that images scale to the WebView width, and the page is loaded with no base URL.
                if (dataBeanResult.code == 200) {
                    webv.loadDataWithBaseURL(null, "<style>img{width:100%;}</style>"
                            + dataBeanResult.data.info.content, "text/html", "utf-8", null);
                } else {
                    toast(dataBeanResult.message);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(e.getMessage());
            }
        });
    }

    /**
     * Builds the request body: the action "goodsdetail" plus the goods id.
     */
    public HashMap<String, String> getPar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "goodsdetail");
        map.put("id", goodsid);
        return map;
    }


    private void initWebView() {

        //设置不用系统显示缩放按钮
        webv.getSettings().setBuiltInZoomControls(false);
        // 不支持手势缩放
        webv.getSettings().setSupportZoom(false);
        // 隐藏缩放按钮
        webv.getSettings().setDisplayZoomControls(false);
        // 设置WebView适应屏幕
        webv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webv.setVerticalScrollBarEnabled(false);
        webv.setVerticalScrollBarEnabled(false);
        // Wide viewport with overview mode lays the page out to fit the screen width, which suits
        // the zoom controls being switched off above.
        webv.getSettings().setUseWideViewPort(true);
        webv.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webv.getSettings();
        webSettings.setDefaultFontSize(38);
        webv.canGoBack();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webv.setWebChromeClient(new WebsChromeClient());
    }

    private class WebsChromeClient extends WebChromeClient {
        @Override

        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the load is done and the bar is hidden. Any lower value shows the bar with
            // max 100, so newProgress maps straight onto it. The null checks skip these updates
            // once the bound view is gone.
            if (newProgress == 100) {
                if (verticalSeekBar != null) {
                    verticalSeekBar.setVisibility(View.GONE);
                }
            } else {
                if (verticalSeekBar != null) {
                    verticalSeekBar.setVisibility(View.VISIBLE);
                    verticalSeekBar.setMax(100);
                    verticalSeekBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_details;
    }
}
