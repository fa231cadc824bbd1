/*
 * Looks up the result title, image and text views and the two buttons by id and assigns them to
 * the activity. Clicks on both buttons go to the activity's single onClick, which receives the
 * clicked view. The two button views are also kept in this object so unbind can detach their
 * listeners after it clears the activity's fields. unbind can run once; a second call throws.
 */
package com.gz.yhjy.fuc.paymethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

/** Binds PaymentResultActivity's views and click handlers. */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View openOrderView;
  private View backHomeView;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id or a view of another class makes the constructor
    // throw.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.paymentresultImg = Utils.findRequiredViewAsType(source, R.id.paymentresult_img, "field 'paymentresultImg'", ImageView.class);
    target.paymentresultTv = Utils.findRequiredViewAsType(source, R.id.paymentresult_tv, "field 'paymentresultTv'", TextView.class);
    // The same view serves as a field and as a click source; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.open_order, "field 'openOrder' and method 'onClick'");
    target.openOrder = Utils.castView(view, R.id.open_order, "field 'openOrder'", TextView.class);
    openOrderView = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.paymentresultImg = null;
    target.paymentresultTv = null;
    target.openOrder = null;
    target.backHome = null;

    // Removing the listeners drops their hold on the activity through the anonymous callbacks.
    openOrderView.setOnClickListener(null);
    openOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
