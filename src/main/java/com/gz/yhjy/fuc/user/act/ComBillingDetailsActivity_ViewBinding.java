/*
 * Binds the views of the ComBillingDetailsActivity layout into that activity's fields, and clears
 * them again later. The one-argument constructor searches the window's decor view and passes it to
 * the two-argument constructor. That constructor fills each field by resource id and fails if a
 * view is missing or has the wrong type. unbind may run only once after binding: it drops the
 * stored target first, so a second call throws.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class ComBillingDetailsActivity_ViewBinding implements Unbinder {
  private ComBillingDetailsActivity target;

  @UiThread
  public ComBillingDetailsActivity_ViewBinding(ComBillingDetailsActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComBillingDetailsActivity_ViewBinding(ComBillingDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from
    // source or the view is not of the given class.
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mPayMoneyTxt = Utils.findRequiredViewAsType(source, R.id.pay_money_txt, "field 'mPayMoneyTxt'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mDateTxt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'mDateTxt'", TextView.class);
    target.mWeekDate = Utils.findRequiredViewAsType(source, R.id.week_date, "field 'mWeekDate'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTxState = Utils.findRequiredViewAsType(source, R.id.tx_state, "field 'mTxState'", TextView.class);
    target.mAdminDesc = Utils.findRequiredViewAsType(source, R.id.admin_desc, "field 'mAdminDesc'", TextView.class);
    target.mAdminDateTxt = Utils.findRequiredViewAsType(source, R.id.admin_date_txt, "field 'mAdminDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComBillingDetailsActivity target = this.target;
    // A null target means unbind has already run, so this stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds the views after unbinding.
    target.mMetitle = null;
    target.mPayMoneyTxt = null;
    target.mDesc = null;
    target.mDateTxt = null;
    target.mWeekDate = null;
    target.mNameTv = null;
    target.mTxState = null;
    target.mAdminDesc = null;
    target.mAdminDateTxt = null;
  }
}
