/*
 * Binds AddShipActivity's annotated fields to views looked up in a root view, and sends clicks on
 * the address row, checkbox and submit button to its onClick. unbind clears those fields and
 * removes the listeners, and it may run only once per binding.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class AddShipActivity_ViewBinding implements Unbinder {
  private AddShipActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are set to null.
   */
  private View addressView;

  private View checkboxView;

  private View addBtView;

  @UiThread
  public AddShipActivity_ViewBinding(AddShipActivity target) {
    // With no root given, the window's decor view is searched, so the whole layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShipActivity_ViewBinding(final AddShipActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception whose text names the field
    // given here.
    target.mAddShipName = Utils.findRequiredViewAsType(source, R.id.add_ship_name, "field 'mAddShipName'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.add_ship_tel, "field 'tel'", EditText.class);
    target.viewDiv = Utils.findRequiredView(source, R.id.view_div, "field 'viewDiv'");
    // The same view fills the address field and receives the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.add_ship_address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.add_ship_address, "field 'address'", TextView.class);
    addressView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, then calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idaddLayout = Utils.findRequiredViewAsType(source, R.id.idadd_layout, "field 'idaddLayout'", LinearLayout.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.add_ship_detail_address, "field 'detailAddress'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.add_ship_code, "field 'code'", EditText.class);
    // The checkbox is wired to onClick as well, although the activity's switch has no case for it.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", ToggleButton.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bt, "field 'addBt' and method 'onClick'");
    target.addBt = Utils.castView(view, R.id.add_bt, "field 'addBt'", Button.class);
    addBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.activityAddShip = Utils.findRequiredViewAsType(source, R.id.activity_add_ship, "field 'activityAddShip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShipActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still marks this binding
    // as used.
    this.target = null;

    target.mAddShipName = null;
    target.tel = null;
    target.viewDiv = null;
    target.address = null;
    target.idaddLayout = null;
    target.detailAddress = null;
    target.code = null;
    target.checkbox = null;
    target.addBt = null;
    target.metitle = null;
    target.activityAddShip = null;

    // Removing the listeners stops the anonymous classes from keeping the activity reachable
    // through these views.
    addressView.setOnClickListener(null);
    addressView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
  }
}
