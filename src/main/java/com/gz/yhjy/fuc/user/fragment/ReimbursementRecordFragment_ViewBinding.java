/*
 * Connects a ReimbursementRecordFragment to the views in its inflated layout and later lets them
 * go. The constructor finds five views by id and assigns them to the fragment's fields. unbind
 * nulls those fields and works only once per binding.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ReimbursementRecordFragment_ViewBinding implements Unbinder {
  private ReimbursementRecordFragment target;

  @UiThread
  public ReimbursementRecordFragment_ViewBinding(ReimbursementRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must provide all five.
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mXpstateTv = Utils.findRequiredViewAsType(source, R.id.xpstate_tv, "field 'mXpstateTv'", TextView.class);
    target.mEstablishTv = Utils.findRequiredViewAsType(source, R.id.establish_tv, "field 'mEstablishTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimbursementRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.mMetitle = null;
    target.functionList = null;
    target.refreshLayout = null;
    target.mXpstateTv = null;
    target.mEstablishTv = null;
  }
}
