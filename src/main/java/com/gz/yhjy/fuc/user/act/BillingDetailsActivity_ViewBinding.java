/*
 * Binds BillingDetailsActivity's seven annotated fields to views found in a root view, and nulls
 * them again in unbind. There are no click bindings, so unbinding only clears fields.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/**
 * Holds the activity until unbind, which uses it to tell a first call from a repeated one.
 */
public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mPayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.pay_money_txt, "field 'mPayMoneyTxt'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'mDateTxt'", TextView.class);
    target.mWeekDate = Utils.findRequiredViewAsType(source, R.id.week_date, "field 'mWeekDate'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mActivityBillingDetails = Utils.findRequiredViewAsType(source, R.id.activity_billing_details, "field 'mActivityBillingDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released even while the activity object itself
    // is still referenced.
    target.mMetitle = null;
    target.mPayMoneyTxt = null;
    target.mDesc = null;
    target.mDateTxt = null;
    target.mWeekDate = null;
    target.mNameTv = null;
    target.mActivityBillingDetails = null;
  }
}
