/*
 * Connects a MonthlyRecordFragment to the views in its inflated layout and later lets them go. The
 * constructor looks up six views by resource id and stores each one in a field of the fragment.
 * unbind clears those same fields so the fragment no longer holds the views, and it can succeed
 * only once per binding.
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

public class MonthlyRecordFragment_ViewBinding implements Unbinder {
  private MonthlyRecordFragment target;

  @UiThread
  public MonthlyRecordFragment_ViewBinding(MonthlyRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type, so the layout must contain all six views.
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
    MonthlyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.mMetitle = null;
    target.mImgMoney = null;
    target.mUserMoneyTv = null;
    target.mRechargeBtn = null;
    target.functionList = null;
    target.refreshLayout = null;
  }
}
