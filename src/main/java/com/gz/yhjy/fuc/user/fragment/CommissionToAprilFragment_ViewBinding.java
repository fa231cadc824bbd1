/*
 * Binds CommissionToAprilFragment's text view, two edit fields and button by id, and sends button
 * taps to onViewClicked. unbind clears every field and the listener, and it can run only once.
 */
package com.gz.yhjy.fuc.user.fragment;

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

public class CommissionToAprilFragment_ViewBinding implements Unbinder {
  private CommissionToAprilFragment target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View postBtnView;

  @UiThread
  public CommissionToAprilFragment_ViewBinding(final CommissionToAprilFragment target, View source) {
    this.target = target;

    target.mUserMoneyTv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'mUserMoneyTv'", TextView.class);
    target.mTxMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'mTxMoney'", EditText.class);
    target.mTxPsd2 = Utils.findRequiredViewAsType(source, R.id.tx_psd2, "field 'mTxPsd2'", EditText.class);
    View view;
    // One lookup serves both the mPostBtn field and the click handler, so the description names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'mPostBtn' and method 'onViewClicked'");
    target.mPostBtn = Utils.castView(view, R.id.post_btn, "field 'mPostBtn'", Button.class);
    postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionToAprilFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from keeping the view tree after unbinding.
    target.mUserMoneyTv = null;
    target.mTxMoney = null;
    target.mTxPsd2 = null;
    target.mPostBtn = null;

    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
