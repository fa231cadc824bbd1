/*
 * Stores the fragment's list and refresh layout, found in its root view, into its fields; unbind
 * clears them, and only one unbind is allowed.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/** Binds EvaluateFragment's views. */
public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the null check
    // above and throws instead of running twice.
    this.target = null;

    target.functionList = null;
    target.refreshLayout = null;
  }
}
