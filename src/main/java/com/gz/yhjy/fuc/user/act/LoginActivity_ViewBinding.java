/*
 * Finds the login screen's views and stores them in the activity's fields. Taps on the
 * forgot-password text, the login button and the two ImageTextView entries go to a single
 * onViewClicked, which receives the tapped view. The one-argument constructor searches the
 * window's decor view, which only works after setContentView. unbind clears the fields, then
 * detaches the listeners, and throws if run twice.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.ImageTextView;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.common.widget.StateButton;

/** Binds LoginActivity's views and click handlers. */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  /**
   * Only clickable views are stored, since unbind needs them to detach listeners after the
   * activity's fields are nulled.
   */
  private View mForgetPwdView;
  private View mLoginBtView;
  private View mWxLoginView;
  private View mQQLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mAccEt = Utils.findRequiredViewAsType(source, R.id.acc_et, "field 'mAccEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    // One View feeds both the field, via castView's type check, and the listener, so the lookup
    // happens once.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd' and method 'onViewClicked'");
    target.mForgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'mForgetPwd'", TextView.class);
    mForgetPwdView = view;
    // The debounce state is a static flag shared by every DebouncingOnClickListener. A tap here
    // therefore also briefly blocks taps on the other three views until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
    target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", StateButton.class);
    mLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'mWxLogin' and method 'onViewClicked'");
    target.mWxLogin = Utils.castView(view, R.id.wx_login, "field 'mWxLogin'", ImageTextView.class);
    mWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'mQQLogin' and method 'onViewClicked'");
    target.mQQLogin = Utils.castView(view, R.id.qq_login, "field 'mQQLogin'", ImageTextView.class);
    mQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: unlike the four views above, no click handler is attached, so it
    // needs no cleanup in unbind.
    target.mNewUser = Utils.findRequiredViewAsType(source, R.id.new_user, "field 'mNewUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mAccEt = null;
    target.mPwdEt = null;
    target.mForgetPwd = null;
    target.mLoginBt = null;
    target.mWxLogin = null;
    target.mQQLogin = null;
    target.mNewUser = null;

    // Without clearing, each view would keep its listener, and through it the activity, after
    // unbinding.
    mForgetPwdView.setOnClickListener(null);
    mForgetPwdView = null;
    mLoginBtView.setOnClickListener(null);
    mLoginBtView = null;
    mWxLoginView.setOnClickListener(null);
    mWxLoginView = null;
    mQQLoginView.setOnClickListener(null);
    mQQLoginView = null;
  }
}
