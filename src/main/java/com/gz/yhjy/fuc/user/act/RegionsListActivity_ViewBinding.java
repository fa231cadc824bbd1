/*
 * Looks up the seven views of a RegionsListActivity, including its four ListViews, its header text
 * and its title, and assigns them to the activity's fields. The one-argument constructor searches
 * the window's decor view. Each lookup throws an exception naming the field when the id is missing
 * or the view has another type, so the layout must contain all seven. unbind nulls every field and
 * can run only once.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class RegionsListActivity_ViewBinding implements Unbinder {
  private RegionsListActivity target;

  @UiThread
  public RegionsListActivity_ViewBinding(RegionsListActivity target) {
    // Binds against the whole window, so the layout must already be set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionsListActivity_ViewBinding(RegionsListActivity target, View source) {
    this.target = target;

    // Every lookup is required, including the street list, which the activity only ever hides.
    target.rgoProvinceLv = Utils.findRequiredViewAsType(source, R.id.rgo_province_lv, "field 'rgoProvinceLv'", ListView.class);
    target.rgoCityLv = Utils.findRequiredViewAsType(source, R.id.rgo_city_lv, "field 'rgoCityLv'", ListView.class);
    target.rgoAreaLv = Utils.findRequiredViewAsType(source, R.id.rgo_area_lv, "field 'rgoAreaLv'", ListView.class);
    target.rgoStreetLv = Utils.findRequiredViewAsType(source, R.id.rgo_street_lv, "field 'rgoStreetLv'", ListView.class);
    target.activityRegionsList = Utils.findRequiredViewAsType(source, R.id.activity_regions_list, "field 'activityRegionsList'", LinearLayout.class);
    target.showAddress = Utils.findRequiredViewAsType(source, R.id.show_address, "field 'showAddress'", TextView.class);
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionsListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgoProvinceLv = null;
    target.rgoCityLv = null;
    target.rgoAreaLv = null;
    target.rgoStreetLv = null;
    target.activityRegionsList = null;
    target.showAddress = null;
    target.metitle = null;
  }
}
