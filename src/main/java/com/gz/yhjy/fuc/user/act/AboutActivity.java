/*
 * Shows the "About us" screen: a title bar and a version line under a translucent status bar.
 */
package com.gz.yhjy.fuc.user.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.jaeger.library.StatusBarUtil;

//关于我们
public class AboutActivity extends BaseActivity {
    @BindView(R.id.metitle)
    MeTitle mMetitle;
    @BindView(R.id.version)
    TextView mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // The version number is the literal "1.0.0" placed after the localized prefix, so it does
        // not follow the build's own version.
        mVersion.setText(getString_tx(R.string.version)+"1.0.0");

    }


    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with an alpha of 50.
        StatusBarUtil.setTranslucent(this, 50);

    }
}
