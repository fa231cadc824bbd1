/*
 * Shared base for the app's Activities, built on RxAppCompatActivity so Rx streams can be bound to
 * the Activity lifecycle. Subclasses call its helpers directly: toasts, a single reused progress
 * dialog, alert builders, navigation started for a result, and form posts to the API that carry
 * the saved token. Login state is read from SPUtils under the key token. The loading, empty and
 * error overlays go through a LoadViewHelper, which initLoadingView must create before any of the
 * show or close methods run.
 */
package com.gz.yhjy.common.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.loading.LoadViewHelper;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 所有 Activity 的基类
 */
public class BaseActivity extends RxAppCompatActivity {
    /** Screens opened by openActivity are started for a result; callers look at resultCode 200 only. */
    public static final int REQUEST_CODE = 100;
    private ProgressDialog progressDialog;
    private LoadViewHelper loadViewHelper;

    @Override
    public void setContentView(int layoutResID) {
        // The status bar color is applied after the layout is set, and only for this layout-id
        // overload; setContentView(View) keeps the default bar.
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /** 状态栏：默认 app 主色 */
    protected void setStatusBar() {
        // The third argument is the library's status bar alpha on a 0-255 scale.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 112);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // The dialog is built once and reused, so later calls only change its message; a touch
        // outside it does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Showing a dialog on a finishing Activity can fail for lack of a live window, so the show
        // is skipped then.
        if (!isFinishing()) progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Started with REQUEST_CODE, so this Activity's onActivityResult receives requestCode 100
        // when the opened screen returns.
        startActivityForResult(intent, REQUEST_CODE);
    }

    public String getString_tx(int resId) {
        return getResources().getString(resId);
    }

    public boolean isen_US() {
        // Compares the full locale string, so en_US gives true while en or en_GB gives false.
        return "en_US".equals(getResources().getConfiguration().locale.toString());
    }

    /** True when a token is saved; otherwise opens the login screen. */
    public boolean isLogin() {
        // Returns false at once after starting the login screen; it does not wait for the user to
        // log in, so the caller has to check again later.
        if (!"".equals(getToken())) return true;
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    public String getToken() {
        // SPUtils stores every value as text, so the cast to String holds, and the default comes
        // back when the key is missing.
        return (String) SPUtils.get(this, "token", "");
    }

    public String getOpenId() {
        return (String) SPUtils.get(this, "openid", "");
    }

    public String getGesture_Pwd() {
        // The key is the openid followed by gesture_pwd, so each account keeps its own pattern.
        return (String) SPUtils.get(this, getOpenId() + "gesture_pwd", "");
    }

    public void snackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public Observable<Object> rxClick(View view) {
        return RxView.clicks(view);
    }

    public void msgDialog(String msg) {
        msgDialogBuilder(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public AlertDialog.Builder msgDialogBuilder(String msg) {
        return new AlertDialog.Builder(this).setTitle("提示").setMessage(msg);
    }

    /** OK runs listener, Cancel closes. */
    public AlertDialog.Builder msgDialogBuilder(String msg, DialogInterface.OnClickListener listener) {
        return msgDialogBuilder(msg).setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null);
    }

    public PostRequest postData(Map<String, String> params) {
        return postData(Constants.API_URL, params);
    }

    /** A form post of params plus the saved token; null values are left out. */
    public PostRequest postData(String url, Map<String, String> params) {
        // The token is added after the caller's params, so every request made through either
        // postData overload sends it.
        return OkGo.post(url).params(params).params(Collections.singletonMap("token", getToken()));
    }

    /**
     * Must run before showLoading, closeView, showEmptyView or showNetWorkError, which all use
     * loadViewHelper and fail while it is null.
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

    @Override
    protected void onDestroy() {
        // Closed before the Activity is torn down, so the dialog is not left attached to a
        // destroyed window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
