/*
 * Binds AccountBalanceFragment's six view fields from a source view, then clears them on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which requires the view to exist
 * and have the given type. unbind sets every field back to null and can run only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AccountBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; set to null by unbind, which marks the bindings as cleared.
   */
  private AccountBalanceFragment target;

  @UiThread
  public AccountBalanceFragment_ViewBinding(AccountBalanceFragment target, View source) {
    this.target = target;

    // The quoted text names the field, so a missing or wrongly typed view can be reported against
    // that field.
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mImgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'mImgMoney'", ImageView.class);
    target.mUserMoneyTv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'mUserMoneyTv'", TextView.class);
    target.mRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", TextView.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceFragment target = this.target;
    // Guard that makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mImgMoney = null;
    target.mUserMoneyTv = null;
    target.mRechargeBtn = null;
    target.functionList = null;
    target.refreshLayout = null;
  }
}
