/*
 * Butterknife binding for MapChoiceAddActivity: it looks up the four @BindView views in the
 * activity's view tree and writes them into its fields, then nulls those fields again on unbind.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class MapChoiceAddActivity_ViewBinding implements Unbinder {
  private MapChoiceAddActivity target;

  @UiThread
  public MapChoiceAddActivity_ViewBinding(MapChoiceAddActivity target) {
    // The window's decor view is used as the root, so lookups search the whole inflated layout;
    // this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChoiceAddActivity_ViewBinding(MapChoiceAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // class, so a layout change breaks startup instead of leaving a null field.
    target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'mAddressRv'", RecyclerView.class);
    target.loc_addimg = Utils.findRequiredViewAsType(source, R.id.loc_addimg, "field 'loc_addimg'", ImageView.class);
    target.mLocaddImg = Utils.findRequiredViewAsType(source, R.id.locadd_img, "field 'mLocaddImg'", ImageView.class);
    target.mRelayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'mRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapChoiceAddActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressRv = null;
    target.loc_addimg = null;
    target.mLocaddImg = null;
    target.mRelayout = null;
  }
}
