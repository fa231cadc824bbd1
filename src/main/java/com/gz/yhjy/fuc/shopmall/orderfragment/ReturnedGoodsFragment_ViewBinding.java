/*
 * Binds ReturnedGoodsFragment's annotated fields to the views of its layout and wires up the
 * submit button. The constructor finds each view by id inside source, casts it to the field's
 * type, and routes debounced clicks on submitApply_btn to the fragment's no-argument onClick.
 * unbind, which is allowed only once, nulls those fields and detaches the listener.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class ReturnedGoodsFragment_ViewBinding implements Unbinder {
  private ReturnedGoodsFragment target;

  /**
   * Kept here because unbind nulls the fragment's submitApplyBtn field before it removes the
   * listener.
   */
  private View submitApplyBtnView;

  @UiThread
  public ReturnedGoodsFragment_ViewBinding(final ReturnedGoodsFragment target, View source) {
    this.target = target;

    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.ordersnTv = Utils.findRequiredViewAsType(source, R.id.ordersn_tv, "field 'ordersnTv'", TextView.class);
    target.rvChildListView = Utils.findRequiredViewAsType(source, R.id.rvChildListView, "field 'rvChildListView'", RecyclerView.class);
    target.chiHjTxt = Utils.findRequiredViewAsType(source, R.id.chi_hj_txt, "field 'chiHjTxt'", TextView.class);
    target.reasonEdt = Utils.findRequiredViewAsType(source, R.id.reason_edt, "field 'reasonEdt'", EditText.class);
    // Throws when the id is missing from source; the text names both the field and the click
    // method for that error.
    View view = Utils.findRequiredView(source, R.id.submitApply_btn, "field 'submitApplyBtn' and method 'onClick'");
    target.submitApplyBtn = Utils.castView(view, R.id.submitApply_btn, "field 'submitApplyBtn'", Button.class);
    submitApplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnedGoodsFragment target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.ordersnTv = null;
    target.rvChildListView = null;
    target.chiHjTxt = null;
    target.reasonEdt = null;
    target.submitApplyBtn = null;
    target.reasonTv = null;

    submitApplyBtnView.setOnClickListener(null);
    submitApplyBtnView = null;
  }
}
