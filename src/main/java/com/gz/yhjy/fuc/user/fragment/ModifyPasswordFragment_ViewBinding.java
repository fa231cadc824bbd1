/*
 * Attaches ModifyPasswordFragment's fields to the views of its inflated layout and routes
 * submit-button clicks to its onClick; unbind detaches them again.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  private ModifyPasswordFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View submitBtnView;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id, so a missing
    // view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener drops further taps until the main thread re-enables clicks, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mOnePsdEdt = Utils.findRequiredViewAsType(source, R.id.one_psd_edt, "field 'mOnePsdEdt'", EditText.class);
    target.mSecondPsdEdt = Utils.findRequiredViewAsType(source, R.id.second_psd_edt, "field 'mSecondPsdEdt'", EditText.class);
    target.mRepeatSecondPsdEdt = Utils.findRequiredViewAsType(source, R.id.repeat_second_psd_edt, "field 'mRepeatSecondPsdEdt'", EditText.class);
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.mAgainOnePsdEdt = Utils.findRequiredViewAsType(source, R.id.again_one_psd_edt, "field 'mAgainOnePsdEdt'", EditText.class);
    target.mAgainSecondPsdEdt = Utils.findRequiredViewAsType(source, R.id.again_second_psd_edt, "field 'mAgainSecondPsdEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.mOnePsdEdt = null;
    target.mSecondPsdEdt = null;
    target.mRepeatSecondPsdEdt = null;
    target.metitle = null;
    target.mAgainOnePsdEdt = null;
    target.mAgainSecondPsdEdt = null;

    // Clearing the listener drops the anonymous class's reference back to the fragment.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
