/*
 * Looks up the two required views by id and assigns them to the activity's fields; unbind nulls
 * those fields and can run only once.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/** Binds ShopClassificationActivity's views. */
public class ShopClassificationActivity_ViewBinding implements Unbinder {
  private ShopClassificationActivity target;

  @UiThread
  public ShopClassificationActivity_ViewBinding(ShopClassificationActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassificationActivity_ViewBinding(ShopClassificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassificationActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
    target.refreshLayout = null;
  }
}
