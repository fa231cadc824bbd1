/*
 * Connects WithdrawalsActivity's annotated fields and its submit handler to views in the layout.
 * The constructor looks up each field's view by id, casts it and assigns it to the target. It also
 * wires post_btn to onViewClicked through a debouncing listener. unbind clears every field and
 * detaches the listener, and it can run only once per binding.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  private WithdrawalsActivity target;

  private View postBtnView;

  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    // Without a given root view, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mImgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'mImgMoney'", ImageView.class);
    target.mUserMoneyTv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'mUserMoneyTv'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // This view is fetched once because it serves as both the mPostBtn field and the click target.
    // It is kept in postBtnView so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.post_btn, "field 'mPostBtn' and method 'onViewClicked'");
    target.mPostBtn = Utils.castView(view, R.id.post_btn, "field 'mPostBtn'", Button.class);
    postBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTxMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'mTxMoney'", EditText.class);
    target.mTxState = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'mTxState'", TextView.class);
    target.mTxDex = Utils.findRequiredViewAsType(source, R.id.tx_dex, "field 'mTxDex'", EditText.class);
    target.mTxPsd2 = Utils.findRequiredViewAsType(source, R.id.tx_psd2, "field 'mTxPsd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mImgMoney = null;
    target.mUserMoneyTv = null;
    target.mTv = null;
    target.mPostBtn = null;
    target.mTxMoney = null;
    target.mTxState = null;
    target.mTxDex = null;
    target.mTxPsd2 = null;

    // The listener holds the activity through target, so it is removed here together with the
    // stored button reference.
    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
