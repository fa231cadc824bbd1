/*
 * Connects ShopCarFragment's fields to the views under a layout root, and sends clicks on the
 * select-all checkbox and the submit button to the fragment's onClick. The constructor finds each
 * view by id and throws, naming the field, if a view is missing or has the wrong type. unbind()
 * nulls those fields and removes both listeners. The two stored views are kept only so unbind can
 * reach their listeners.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were already cleared.
   */
  private ShopCarFragment target;

  private View frgSelcAllView;

  private View frgSubShopView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frg_selc_all, "field 'frgSelcAll' and method 'onClick'");
    target.frgSelcAll = Utils.castView(view, R.id.frg_selc_all, "field 'frgSelcAll'", CheckBox.class);
    frgSelcAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hj = Utils.findRequiredViewAsType(source, R.id.hj, "field 'hj'", TextView.class);
    target.fragShopCarPri = Utils.findRequiredViewAsType(source, R.id.frag_shop_car_pri, "field 'fragShopCarPri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_sub_shop, "field 'frgSubShop' and method 'onClick'");
    target.frgSubShop = Utils.castView(view, R.id.frg_sub_shop, "field 'frgSubShop'", Button.class);
    frgSubShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frgShopBottom = Utils.findRequiredViewAsType(source, R.id.frg_shop_bottom, "field 'frgShopBottom'", LinearLayout.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", LinearLayout.class);
    target.noDataRelayout = Utils.findRequiredViewAsType(source, R.id.no_data_relayout, "field 'noDataRelayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.metitle = null;
    target.functionList = null;
    target.frgSelcAll = null;
    target.hj = null;
    target.fragShopCarPri = null;
    target.frgSubShop = null;
    target.frgShopBottom = null;
    target.showLayout = null;
    target.noDataRelayout = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    frgSelcAllView.setOnClickListener(null);
    frgSelcAllView = null;
    frgSubShopView.setOnClickListener(null);
    frgSubShopView = null;
  }
}
