/*
 * Base activity that inflates the subclass's data-binding layout, sets its root as content,
 * colours the status bar, then calls initView, so mBinding is ready there.
 */
package com.gz.yhjy.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import com.gz.yhjy.R;
import com.jaeger.library.StatusBarUtil;

/**
 * 已封装好的activity
 */
public abstract class BBActivity<VB extends ViewDataBinding> extends BaseActivity {
    public VB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null parent with attach false leaves the root detached until setContentView below adds
        // it.
        mBinding = DataBindingUtil
                .inflate(getLayoutInflater(), getLayoutId(), null, false);
        super.setContentView(mBinding.getRoot());
        setStatusBar();
        initView();
    }

    /**
     * 页面布局资源id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected void initView() {
    }

    @Override
    protected void setStatusBar() {
        // An alpha of 0 gives a status bar of plain colorPrimary.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
    }

}
