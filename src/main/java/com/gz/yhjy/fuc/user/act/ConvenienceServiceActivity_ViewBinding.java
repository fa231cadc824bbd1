/*
 * Looks up the title bar, grid and refresh layout of ConvenienceServiceActivity by id, stores them
 * in its fields, and clears them on unbind. Building it from the activity alone searches the
 * window decor view, and unbind may run only once.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ConvenienceServiceActivity_ViewBinding implements Unbinder {
  private ConvenienceServiceActivity target;

  @UiThread
  public ConvenienceServiceActivity_ViewBinding(ConvenienceServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenienceServiceActivity_ViewBinding(ConvenienceServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class.
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mFunctionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'mFunctionList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceServiceActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mFunctionList = null;
    target.mRefreshLayout = null;
  }
}
