/*
 * Connects GoodsListFragment's annotated fields to views found by id under the given root, and
 * routes taps on the four sort buttons to the fragment's onClick. The constructor must run before
 * the fragment touches any of those fields. unbind reverses it by nulling the fields and detaching
 * the button listeners, and it may be called only once.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * The four clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it clears the target.
   */
  private View viewBtnGlobal;
  private View viewBtnSalseVolume;
  private View viewBtnPrice;
  private View viewBtnFilter;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // The ButterKnife lookup and cast helpers throw an IllegalStateException naming the field when
    // the id is missing from the layout or the view has another type. A layout change therefore
    // fails at binding time instead of later.
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.tvGlobal = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tvGlobal'", TextView.class);
    target.imgGlobal = Utils.findRequiredViewAsType(source, R.id.img_global, "field 'imgGlobal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onClick'");
    target.btnGlobal = Utils.castView(view, R.id.btn_global, "field 'btnGlobal'", RelativeLayout.class);
    viewBtnGlobal = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so rapid repeated taps collapse into one. The fragment's
    // posted performClick also arrives through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSalseVolume = Utils.findRequiredViewAsType(source, R.id.tv_salse_volume, "field 'tvSalseVolume'", TextView.class);
    target.imgTvSalse = Utils.findRequiredViewAsType(source, R.id.img_tv_salse, "field 'imgTvSalse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_salse_volume, "field 'btnSalseVolume' and method 'onClick'");
    target.btnSalseVolume = Utils.castView(view, R.id.btn_salse_volume, "field 'btnSalseVolume'", RelativeLayout.class);
    viewBtnSalseVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onClick'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", RelativeLayout.class);
    viewBtnPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClick'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", RelativeLayout.class);
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second call fails loudly. The target is cleared before the fields, so this binding stops
    // referencing the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.tvGlobal = null;
    target.imgGlobal = null;
    target.btnGlobal = null;
    target.tvSalseVolume = null;
    target.imgTvSalse = null;
    target.btnSalseVolume = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.btnPrice = null;
    target.tvFilter = null;
    target.imgFilter = null;
    target.btnFilter = null;
    target.functionList = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer call onClick on a fragment whose view fields
    // are now null.
    viewBtnGlobal.setOnClickListener(null);
    viewBtnGlobal = null;
    viewBtnSalseVolume.setOnClickListener(null);
    viewBtnSalseVolume = null;
    viewBtnPrice.setOnClickListener(null);
    viewBtnPrice = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
  }
}
