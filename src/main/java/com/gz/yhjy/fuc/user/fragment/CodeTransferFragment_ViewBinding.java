/*
 * Connects CodeTransferFragment's fields to the views in its layout and routes button taps to
 * onViewClicked. The constructor fills each field by id and fails if a view is missing or has the
 * wrong type. unbind undoes all of this, after which this binding cannot be used again.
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
import com.gz.yhjy.common.widget.MeTitle;

public class CodeTransferFragment_ViewBinding implements Unbinder {
  private CodeTransferFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the button.
   */
  private View postBtnView;

  @UiThread
  public CodeTransferFragment_ViewBinding(final CodeTransferFragment target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mUserMoneyTv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'mUserMoneyTv'", TextView.class);
    target.mTxMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'mTxMoney'", EditText.class);
    target.mZhanghaoTv = Utils.findRequiredViewAsType(source, R.id.zhanghao_tv, "field 'mZhanghaoTv'", EditText.class);
    target.mTxDex = Utils.findRequiredViewAsType(source, R.id.tx_dex, "field 'mTxDex'", EditText.class);
    target.mTxPsd2 = Utils.findRequiredViewAsType(source, R.id.tx_psd2, "field 'mTxPsd2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'mPostBtn' and method 'onViewClicked'");
    target.mPostBtn = Utils.castView(view, R.id.post_btn, "field 'mPostBtn'", Button.class);
    postBtnView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap has finished
    // being handled.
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
    CodeTransferFragment target = this.target;
    // Because target is cleared first, a second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment holds no views after unbinding, and any later use
    // of them throws a NullPointerException.
    target.mMetitle = null;
    target.mUserMoneyTv = null;
    target.mTxMoney = null;
    target.mZhanghaoTv = null;
    target.mTxDex = null;
    target.mTxPsd2 = null;
    target.mPostBtn = null;

    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
