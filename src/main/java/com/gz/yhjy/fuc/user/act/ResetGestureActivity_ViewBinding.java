/*
 * Finds ResetGestureActivity's title, root layout, two clickable views and two input fields by id
 * and assigns them to the activity. Clicks on the send-code text and the send button go to
 * onViewClicked(View). unbind is valid only once; it nulls those fields and removes both listeners
 * through the saved View references.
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

/** Binds ResetGestureActivity's views and click handlers. */
public class ResetGestureActivity_ViewBinding implements Unbinder {
  private ResetGestureActivity target;
  /**
   * Kept so unbind can detach the listener after target.mSendCodeBtn has been set to null.
   */
  private View mSendCodeBtnView;
  private View mSendBtView;

  @UiThread
  public ResetGestureActivity_ViewBinding(ResetGestureActivity target) {
    // Searches from the decor view, so this form is for use after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetGestureActivity_ViewBinding(final ResetGestureActivity target, View source) {
    this.target = target;

    View view;
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mActivityResetGesture = Utils.findRequiredViewAsType(source, R.id.activity_reset_gesture, "field 'mActivityResetGesture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCodeBtn' and method 'onViewClicked'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'mSendCodeBtn'", TextView.class);
    mSendCodeBtnView = view;
    // The listener holds the activity through the captured target until unbind removes it.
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
    // accEt and codeEt are plain lookups with no click handling.
    target.accEt = Utils.findRequiredViewAsType(source, R.id.acc_et, "field 'accEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetGestureActivity target = this.target;
    // Guards against a second unbind: target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mActivityResetGesture = null;
    target.mSendCodeBtn = null;
    target.mSendBt = null;
    target.accEt = null;
    target.codeEt = null;

    mSendCodeBtnView.setOnClickListener(null);
    mSendCodeBtnView = null;
    mSendBtView.setOnClickListener(null);
    mSendBtView = null;
  }
}
