/*
 * Connects ServiceAddressActivity's annotated fields to views in its layout and routes taps on the
 * address button to its onClick. The one-argument constructor binds against the window's decor
 * view, and the two-argument one does the lookups. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind nulls the fields and may run only once.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ServiceAddressActivity_ViewBinding implements Unbinder {
  private ServiceAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the button.
   */
  private View addressBtnView;

  @UiThread
  public ServiceAddressActivity_ViewBinding(ServiceAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAddressActivity_ViewBinding(ServiceAddressActivity target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onClick'");
    target.addressBtn = Utils.castView(view, R.id.address_btn, "field 'addressBtn'", TextView.class);
    addressBtnView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // first one, so a double tap opens the add form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityServiceAddress = Utils.findRequiredViewAsType(source, R.id.activity_service_address, "field 'activityServiceAddress'", LinearLayout.class);
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAddressActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
    target.addressBtn = null;
    target.activityServiceAddress = null;
    target.metitle = null;

    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
  }
}
