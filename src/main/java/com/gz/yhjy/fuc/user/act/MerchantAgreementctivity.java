/*
 * Shows an agreement whose body and title arrive in the intent extras "content" and "title". The
 * body is rendered as HTML in a text view under the title bar.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.jaeger.library.StatusBarUtil;

/**
 * 商家合作协议
 */
public class MerchantAgreementctivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.czxy)
    TextView mCzxy;
    Intent mIntent;
    String content;
    String tilte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.czxy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mIntent=getIntent();
        content=mIntent.getStringExtra("content");
        tilte=mIntent.getStringExtra("title");
        mMetitle.setcTxt(tilte);
        // Tags in the content are turned into styled text rather than shown as literal markup.
        mCzxy.setText(Html.fromHtml(content));
    }

    @Override
    protected void setStatusBar() {
        // Uses the same translucent status bar setting as the installation permit screen.
        StatusBarUtil.setTranslucent(this, 50);
    }
}
