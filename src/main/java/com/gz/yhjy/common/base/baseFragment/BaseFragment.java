/*
 * Shared base for the app's Fragments, offering the same helpers as BaseActivity but working
 * through the host Activity kept in mContext. Because mContext is only set in onCreateView, the
 * toast, dialog, token and request helpers work only after the view has been created. Subclass
 * setup placed in baseInit can rely on both the bound views and mContext. onDestroyView closes the
 * progress dialog and unbinds the views, so a dialog or binding never outlives the fragment's
 * view.
 */
package com.gz.yhjy.common.base.baseFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.base.loading.LoadViewHelper;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.Map;

/**
 * 所有 Fragment 的基类：onCreateView 加载 getContentLayout()，绑定 ButterKnife 后调用 baseInit()
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host Activity, set in onCreateView and null until then.
     */
    protected Activity mContext;
    /**
     * Simple name of the concrete subclass, since getClass() is resolved at run time.
     */
    protected String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private LoadViewHelper loadViewHelper;

    /**
     * Layout resource inflated by onCreateView as this fragment's view.
     */
    protected abstract int getContentLayout();

    protected void baseInit() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentLayout(), container, false);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // Runs last, so subclass setup sees bound views and a non-null mContext.
        baseInit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, so a dialog shown for this view does not outlive it.
        dismissProgressDialog();
        unbinderView();
    }

    protected void unbinderView() {
        // unbinder is nulled after unbinding, so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // Created once per fragment instance against the host Activity and then reused; later
        // calls only change the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Skipped while the host is finishing, when a new dialog window can fail to attach.
        if (!mContext.isFinishing()) progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Started for a result, so this fragment's onActivityResult sees the screen's resultCode 200. */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) intent.putExtras(bundle);
        // The requestCode is the shared BaseActivity.REQUEST_CODE, 100.
        startActivityForResult(intent, BaseActivity.REQUEST_CODE);
    }

    /** Through the Activity, so it also works once an answer arrives after the fragment left. */
    public String getString_tx(int resId) {
        return mContext.getResources().getString(resId);
    }

    public boolean isen_US() {
        // Only the exact en_US locale string counts.
        return "en_US".equals(mContext.getResources().getConfiguration().locale.toString());
    }

    public String getToken() {
        return (String) SPUtils.get(mContext, "token", "");
    }

    /** True when a token is saved; otherwise opens the login screen. */
    public boolean isLogin() {
        // Returns false right after starting the login screen; it does not wait for the login.
        if (!"".equals(getToken())) return true;
        startActivity(new Intent(mContext, LoginActivity.class));
        return false;
    }

    /** OK runs listener, Cancel closes. */
    public AlertDialog.Builder msgDialogBuilder(String msg, DialogInterface.OnClickListener listener) {
        // The same dialog as msgDialogBuilder1, with a second button that has no listener.
        return msgDialogBuilder1(msg, listener).setNegativeButton(android.R.string.cancel, null);
    }

    /** Only OK, which runs listener. */
    public AlertDialog.Builder msgDialogBuilder1(String msg, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(mContext).setTitle("提示").setMessage(msg)
                .setPositiveButton(android.R.string.ok, listener);
    }

    public PostRequest postData(Map<String, String> params) {
        return postData(Constants.API_URL, params);
    }

    /** A form post of params plus the saved token; null values are left out. */
    public PostRequest postData(String url, Map<String, String> params) {
        // The token is added after the caller's params, so every request made through either
        // overload sends it.
        return OkGo.post(url).params(params).params(Collections.singletonMap("token", getToken()));
    }

    /**
     * Must run before the show and close methods below, which use loadViewHelper and fail while it
     * is null.
     */
    public void initLoadingView(View contentView) {
        loadViewHelper = new LoadViewHelper(contentView);
    }

    public void showLoading() {
        loadViewHelper.showLoading();
    }

    public void closeView() {
        loadViewHelper.restore();
    }

    public void showEmptyView(String msg) {
        loadViewHelper.showEmpty(msg);
    }

    public void showNetWorkError(View.OnClickListener retry) {
        loadViewHelper.showError(retry);
    }
}
