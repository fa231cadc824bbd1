/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each required id in the source view, casts it to the field's type and
 * assigns it to the target. add_img and evalua_btn also get a debouncing listener that forwards to
 * the fragment's single onClick, which tells them apart by view id. unbind undoes all of this,
 * clearing the fields and listeners, and works only once.
 */
package com.gz.yhjy.fuc.shopmall.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class EvaluateOrdreFragment_ViewBinding implements Unbinder {
  private EvaluateOrdreFragment target;

  /**
   * Kept so unbind can detach the click listeners after clearing the fields.
   */
  private View addImgView;
  private View evaluaBtnView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type fails here, and the error
   * message quotes the field name.
   */
  @UiThread
  public EvaluateOrdreFragment_ViewBinding(final EvaluateOrdreFragment target, View source) {
    this.target = target;

    View view;
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.viewDr = Utils.findRequiredViewAsType(source, R.id.view_dr, "field 'viewDr'", RelativeLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.numShowRelayout = Utils.findRequiredViewAsType(source, R.id.num_show_relayout, "field 'numShowRelayout'", RelativeLayout.class);
    target.layout013 = Utils.findRequiredViewAsType(source, R.id.layout_013, "field 'layout013'", RelativeLayout.class);
    target.chiHjTxt = Utils.findRequiredViewAsType(source, R.id.chi_hj_txt, "field 'chiHjTxt'", TextView.class);
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_ratingBar, "field 'userRatingBar'", RatingBar.class);
    target.complaintEdt = Utils.findRequiredViewAsType(source, R.id.complaint_edt, "field 'complaintEdt'", EditText.class);
    target.rvChildListView = Utils.findRequiredViewAsType(source, R.id.rvChildListView, "field 'rvChildListView'", RecyclerView.class);
    // Found as a plain View first, so the same instance receives both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the reset it
    // posts after each click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evalua_btn, "field 'evaluaBtn' and method 'onClick'");
    target.evaluaBtn = Utils.castView(view, R.id.evalua_btn, "field 'evaluaBtn'", Button.class);
    evaluaBtnView = view;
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
    EvaluateOrdreFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.goodsImg = null;
    target.viewDr = null;
    target.goodsName = null;
    target.goodsNumber = null;
    target.goodsPrice = null;
    target.numShowRelayout = null;
    target.layout013 = null;
    target.chiHjTxt = null;
    target.userRatingBar = null;
    target.complaintEdt = null;
    target.rvChildListView = null;
    target.addImg = null;
    target.evaluaBtn = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
    addImgView.setOnClickListener(null);
    addImgView = null;
    evaluaBtnView.setOnClickListener(null);
    evaluaBtnView = null;
  }
}
