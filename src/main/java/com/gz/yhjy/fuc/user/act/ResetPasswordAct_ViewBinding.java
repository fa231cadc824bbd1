/*
 * Wires ResetPasswordAct to its layout: four views are looked up and assigned directly. Two more,
 * the send-code text and the send button, also get debounced listeners that call the activity's
 * onClick(View). unbind works only once; it clears the six fields and detaches both listeners.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds ResetPasswordAct's views and click handlers. */
public class ResetPasswordAct_ViewBinding implements Unbinder {
  private ResetPasswordAct target;
  /**
   * Held so the listener can be removed in unbind after the target's sendCodeBtn field is gone.
   */
  private View sendCodeBtnView;
  private View sendBtView;

  @UiThread
  public ResetPasswordAct_ViewBinding(ResetPasswordAct target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordAct_ViewBinding(final ResetPasswordAct target, View source) {
    this.target = target;

    View view;
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.accEt = Utils.findRequiredViewAsType(source, R.id.acc_et, "field 'accEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'sendCodeBtn' and method 'onClick'");
    target.sendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'sendCodeBtn'", TextView.class);
    sendCodeBtnView = view;
    // Both listeners call the same onClick and pass the clicked view, so the activity can tell the
    // two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'sendBt' and method 'onClick'");
    target.sendBt = Utils.castView(view, R.id.send_bt, "field 'sendBt'", Button.class);
    sendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordAct target = this.target;
    // Throws on repeat calls; the target reference is cleared first, so a second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.accEt = null;
    target.sendCodeBtn = null;
    target.pwdEt = null;
    target.sendBt = null;
    target.codeEt = null;

    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    sendBtView.setOnClickListener(null);
    sendBtView = null;
  }
}
