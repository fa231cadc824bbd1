/*
 * Looks up 22 required views by id and assigns each to a PlaceOrderActivity field. The pay button,
 * the choose_add_ryout row and the pay_Relayout row also get debounced click listeners, all
 * calling the activity's one onClick with the clicked view. Those three views are kept in this
 * object so unbind can detach their listeners after it nulls every activity field. unbind works
 * once; a second call throws.
 */
package com.gz.yhjy.fuc.shopmall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds PlaceOrderActivity's views and click handlers. */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;
  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View btImmediatelyPayView;
  private View chooseAddRyoutView;
  private View payRelayoutView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an absent id or a view of another class makes the constructor
    // throw, so the layout must keep all 22 ids.
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.proNumber = Utils.findRequiredViewAsType(source, R.id.pro_number, "field 'proNumber'", TextView.class);
    target.mjText = Utils.findRequiredViewAsType(source, R.id.mj_text, "field 'mjText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    // findRequiredView plus castView lets the pay button serve as both field and click source.
    view = Utils.findRequiredView(source, R.id.bt_immediately_pay, "field 'btImmediatelyPay' and method 'onClick'");
    target.btImmediatelyPay = Utils.castView(view, R.id.bt_immediately_pay, "field 'btImmediatelyPay'", Button.class);
    btImmediatelyPayView = view;
    // Debounced, so a rapid second tap on pay is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shName = Utils.findRequiredViewAsType(source, R.id.sh_name, "field 'shName'", TextView.class);
    target.shPhone = Utils.findRequiredViewAsType(source, R.id.sh_phone, "field 'shPhone'", TextView.class);
    target.shAddress = Utils.findRequiredViewAsType(source, R.id.sh_address, "field 'shAddress'", TextView.class);
    target.icRi = Utils.findRequiredViewAsType(source, R.id.ic_ri, "field 'icRi'", ImageView.class);
    target.addressFalse = Utils.findRequiredViewAsType(source, R.id.address_false, "field 'addressFalse'", ImageView.class);
    target.addReyout = Utils.findRequiredViewAsType(source, R.id.add_reyout, "field 'addReyout'", ImageView.class);
    // The row is a RelativeLayout field and also a click source that calls onClick.
    view = Utils.findRequiredView(source, R.id.choose_add_ryout, "field 'chooseAddRyout' and method 'onClick'");
    target.chooseAddRyout = Utils.castView(view, R.id.choose_add_ryout, "field 'chooseAddRyout'", RelativeLayout.class);
    chooseAddRyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.remark_edt, "field 'remarkEdt'", EditText.class);
    target.relayoutRemark = Utils.findRequiredViewAsType(source, R.id.relayout_remark, "field 'relayoutRemark'", RelativeLayout.class);
    target.fexpressList = Utils.findRequiredViewAsType(source, R.id.fexpress_list, "field 'fexpressList'", RecyclerView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.activityPlaceOrder = Utils.findRequiredViewAsType(source, R.id.activity_place_order, "field 'activityPlaceOrder'", LinearLayout.class);
    // The id pay_Relayout is matched exactly as written, including the capital R.
    view = Utils.findRequiredView(source, R.id.pay_Relayout, "field 'payRelayout' and method 'onClick'");
    target.payRelayout = Utils.castView(view, R.id.pay_Relayout, "field 'payRelayout'", RelativeLayout.class);
    payRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.icZfImg = Utils.findRequiredViewAsType(source, R.id.ic_zf_img, "field 'icZfImg'", ImageView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields are nulled first, then the three listeners are removed; neither runs again
    // after the first unbind.
    target.metitle = null;
    target.proNumber = null;
    target.mjText = null;
    target.priceText = null;
    target.btImmediatelyPay = null;
    target.shName = null;
    target.shPhone = null;
    target.shAddress = null;
    target.icRi = null;
    target.addressFalse = null;
    target.addReyout = null;
    target.chooseAddRyout = null;
    target.functionList = null;
    target.remarkEdt = null;
    target.relayoutRemark = null;
    target.fexpressList = null;
    target.relativeLayout1 = null;
    target.activityPlaceOrder = null;
    target.payRelayout = null;
    target.scrollview = null;
    target.icZfImg = null;
    target.tvPayTotal = null;

    // Detaching the listeners drops their hold on the activity.
    btImmediatelyPayView.setOnClickListener(null);
    btImmediatelyPayView = null;
    chooseAddRyoutView.setOnClickListener(null);
    chooseAddRyoutView = null;
    payRelayoutView.setOnClickListener(null);
    payRelayoutView = null;
  }
}
