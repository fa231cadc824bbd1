/*
 * Binds FeedbackFragment's title, two text inputs and post button from the fragment's view. A
 * debounced click on the post button calls the no-argument onClick. unbind may run once; it nulls
 * the four fields and detaches the listener.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds FeedbackFragment's views and click handlers. */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;
  /**
   * Kept so unbind can detach the listener after postBtn has been set to null on the target.
   */
  private View postBtnView;

  /**
   * The only constructor: the caller supplies the inflated root view to search, and there is no
   * decor-view variant as in the activity bindings.
   */
  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.complaintEdt = Utils.findRequiredViewAsType(source, R.id.complaint_edt, "field 'complaintEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'onClick'");
    target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", Button.class);
    postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, since the post button is the only view routed here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.edtTitle = null;
    target.complaintEdt = null;
    target.postBtn = null;

    postBtnView.setOnClickListener(null);
    postBtnView = null;
  }
}
