/*
 * Binds the six view fields of CommissionTxFragment to views looked up by id in the source view,
 * and sets them back to null on unbind.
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

/**
 * 佣金提现
 */
public class CommissionTxFragment_ViewBinding implements Unbinder {
  private CommissionTxFragment target;

  @UiThread
  public CommissionTxFragment_ViewBinding(CommissionTxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so each of these ids must exist in the fragment's layout.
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
    CommissionTxFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are cleared, so the binding no longer refers
    // to the fragment.
    this.target = null;

    target.mMetitle = null;
    target.mImgMoney = null;
    target.mUserMoneyTv = null;
    target.mRechargeBtn = null;
    target.functionList = null;
    target.refreshLayout = null;
  }
}
