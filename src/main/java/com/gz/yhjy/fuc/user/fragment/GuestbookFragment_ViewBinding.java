/*
 * Assigns GuestbookFragment's title bar, RecyclerView and refresh layout from the supplied view,
 * and nulls them in unbind; there is no click wiring.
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

/** Binds GuestbookFragment's views. */
public class GuestbookFragment_ViewBinding implements Unbinder {
  private GuestbookFragment target;

  @UiThread
  public GuestbookFragment_ViewBinding(GuestbookFragment target, View source) {
    // Target is kept so unbind can reach the same fragment; source must be the fragment's inflated
    // root holding all three ids.
    this.target = target;

    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestbookFragment target = this.target;
    // Only one unbind is allowed: the first call clears target, so a later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.functionList = null;
    target.refreshLayout = null;
  }
}
