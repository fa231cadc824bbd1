/*
 * Fills FinaManagementFragment's title bar, list and refresh layout from the given root view by
 * id, and clears them again in unbind. No listeners are installed, so unbind only has fields to
 * null.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/** Binds FinaManagementFragment's views. */
public class FinaManagementFragment_ViewBinding implements Unbinder {
  private FinaManagementFragment target;

  /**
   * Each lookup is required; a missing id or a wrong view type throws instead of leaving the field
   * null.
   */
  @UiThread
  public FinaManagementFragment_ViewBinding(FinaManagementFragment target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mFunctionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'mFunctionList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinaManagementFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mFunctionList = null;
    target.mRefreshLayout = null;
  }
}
