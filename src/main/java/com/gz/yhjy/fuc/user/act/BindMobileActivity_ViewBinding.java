/*
 * Finds the mobile-binding screen's views and stores them in the activity's fields. Taps on the
 * send-code and send buttons go to its single onViewClicked with the tapped view. The one-argument
 * constructor binds against the window's decor view; unbind clears the fields, then the listeners,
 * and throws if run twice.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds BindMobileActivity's views and click handlers. */
public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;
  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * their listeners.
   */
  private View mSendCodeBtnView;
  private View mSendBtView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.accEt = Utils.findRequiredViewAsType(source, R.id.acc_et, "field 'accEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // The quoted description only feeds the exception text if the view is missing, naming both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCodeBtn' and method 'onViewClicked'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'mSendCodeBtn'", TextView.class);
    mSendCodeBtnView = view;
    // Debouncing drops a second tap that comes before the main thread has run its posted
    // re-enable, so one quick double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onViewClicked'");
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    mSendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Root layout bound as a field only, with no handler.
    target.mActivityBindMobile = Utils.findRequiredViewAsType(source, R.id.activity_bind_mobile, "field 'mActivityBindMobile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.accEt = null;
    target.codeEt = null;
    target.mSendCodeBtn = null;
    target.mSendBt = null;
    target.mActivityBindMobile = null;

    mSendCodeBtnView.setOnClickListener(null);
    mSendCodeBtnView = null;
    mSendBtView.setOnClickListener(null);
    mSendBtView = null;
  }
}
