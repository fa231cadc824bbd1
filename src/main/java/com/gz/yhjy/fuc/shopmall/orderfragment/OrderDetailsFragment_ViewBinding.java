/*
 * Connects an OrderDetailsFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by resource id inside source, casts it to the
 * field's declared type and stores it on the fragment. It also attaches debounced click listeners
 * to the seven menu buttons, and all of them forward to the fragment's single onClick(View).
 * unbind nulls every one of those fields and detaches the listeners, so the fragment's view fields
 * are usable only between construction and unbind, and unbind may run only once per binding.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderDetailsFragment target;

  /**
   * Separate references to the seven clickable views, because unbind nulls the fragment's own
   * fields before it detaches the listeners and still needs a handle on each view.
   */
  private View btnOrderMenu1View;
  private View btnOrderMenu2View;
  private View btnOrderMenu3View;
  private View btnOrderMenu4View;
  private View btnOrderMenu5View;
  private View btnOrderMenu6View;
  private View btnOrderMenu7View;

  /**
   * Must run on the UI thread after the layout is inflated, since every id below has to exist
   * inside source.
   */
  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that exception message.
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.addReyout = Utils.findRequiredViewAsType(source, R.id.add_reyout, "field 'addReyout'", ImageView.class);
    target.shName = Utils.findRequiredViewAsType(source, R.id.sh_name, "field 'shName'", TextView.class);
    target.shPhone = Utils.findRequiredViewAsType(source, R.id.sh_phone, "field 'shPhone'", TextView.class);
    target.shAddress = Utils.findRequiredViewAsType(source, R.id.sh_address, "field 'shAddress'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.chooseAddRyout = Utils.findRequiredViewAsType(source, R.id.choose_add_ryout, "field 'chooseAddRyout'", RelativeLayout.class);
    target.rvChildListView = Utils.findRequiredViewAsType(source, R.id.rvChildListView, "field 'rvChildListView'", RecyclerView.class);
    target.chiHjTxt = Utils.findRequiredViewAsType(source, R.id.chi_hj_txt, "field 'chiHjTxt'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.paytypeTv = Utils.findRequiredViewAsType(source, R.id.paytype_tv, "field 'paytypeTv'", TextView.class);
    target.deliveryModeTv = Utils.findRequiredViewAsType(source, R.id.delivery_mode_tv, "field 'deliveryModeTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", TextView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted here.
    target.viewDiv = Utils.findRequiredView(source, R.id.view_div, "field 'viewDiv'");
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    // For each clickable button, the view is first fetched untyped so the same instance can be
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_order_menu1, "field 'btnOrderMenu1' and method 'onClick'");
    target.btnOrderMenu1 = Utils.castView(view, R.id.btn_order_menu1, "field 'btnOrderMenu1'", TextView.class);
    btnOrderMenu1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread re-enables
    // it, which keeps a fast double tap from firing an order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment gets the clicked view itself, so its one onClick must tell the seven menu
        // buttons apart from this argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu2, "field 'btnOrderMenu2' and method 'onClick'");
    target.btnOrderMenu2 = Utils.castView(view, R.id.btn_order_menu2, "field 'btnOrderMenu2'", TextView.class);
    btnOrderMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu3, "field 'btnOrderMenu3' and method 'onClick'");
    target.btnOrderMenu3 = Utils.castView(view, R.id.btn_order_menu3, "field 'btnOrderMenu3'", TextView.class);
    btnOrderMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu4, "field 'btnOrderMenu4' and method 'onClick'");
    target.btnOrderMenu4 = Utils.castView(view, R.id.btn_order_menu4, "field 'btnOrderMenu4'", TextView.class);
    btnOrderMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu5, "field 'btnOrderMenu5' and method 'onClick'");
    target.btnOrderMenu5 = Utils.castView(view, R.id.btn_order_menu5, "field 'btnOrderMenu5'", TextView.class);
    btnOrderMenu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu6, "field 'btnOrderMenu6' and method 'onClick'");
    target.btnOrderMenu6 = Utils.castView(view, R.id.btn_order_menu6, "field 'btnOrderMenu6'", TextView.class);
    btnOrderMenu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_menu7, "field 'btnOrderMenu7' and method 'onClick'");
    target.btnOrderMenu7 = Utils.castView(view, R.id.btn_order_menu7, "field 'btnOrderMenu7'", TextView.class);
    btnOrderMenu7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two bindings come after the buttons, but order does not matter here because each
    // lookup is independent.
    target.orderToo = Utils.findRequiredViewAsType(source, R.id.order_too, "field 'orderToo'", LinearLayout.class);
    target.dispatchname = Utils.findRequiredViewAsType(source, R.id.dispatchname, "field 'dispatchname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // Calling unbind a second time fails fast instead of silently nulling an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so that the binding holds no reference to the fragment
    // once this method returns.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without keeping the old
    // views alive; touching them after this point gives a NullPointerException.
    target.metitle = null;
    target.orderStatusImg = null;
    target.orderStatusTv = null;
    target.addReyout = null;
    target.shName = null;
    target.shPhone = null;
    target.shAddress = null;
    target.relativeLayout1 = null;
    target.chooseAddRyout = null;
    target.rvChildListView = null;
    target.chiHjTxt = null;
    target.orderNumberTv = null;
    target.orderTimeTv = null;
    target.paytypeTv = null;
    target.deliveryModeTv = null;
    target.tv = null;
    target.goodsPrice = null;
    target.freightPrice = null;
    target.viewDiv = null;
    target.payPrice = null;
    target.btnOrderMenu1 = null;
    target.btnOrderMenu2 = null;
    target.btnOrderMenu3 = null;
    target.btnOrderMenu4 = null;
    target.btnOrderMenu5 = null;
    target.btnOrderMenu6 = null;
    target.btnOrderMenu7 = null;
    target.orderToo = null;
    target.dispatchname = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    btnOrderMenu1View.setOnClickListener(null);
    btnOrderMenu1View = null;
    btnOrderMenu2View.setOnClickListener(null);
    btnOrderMenu2View = null;
    btnOrderMenu3View.setOnClickListener(null);
    btnOrderMenu3View = null;
    btnOrderMenu4View.setOnClickListener(null);
    btnOrderMenu4View = null;
    btnOrderMenu5View.setOnClickListener(null);
    btnOrderMenu5View = null;
    btnOrderMenu6View.setOnClickListener(null);
    btnOrderMenu6View = null;
    btnOrderMenu7View.setOnClickListener(null);
    btnOrderMenu7View = null;
  }
}
