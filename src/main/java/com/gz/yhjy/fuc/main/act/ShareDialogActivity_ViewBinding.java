/*
 * Binds ShareDialogActivity's RecyclerView and cancel Button and routes cancel clicks to its
 * onViewClicked; unbind clears both fields and detaches the click listener.
 */
package com.gz.yhjy.fuc.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

/** Binds ShareDialogActivity's views and click handlers. */
public class ShareDialogActivity_ViewBinding implements Unbinder {
  private ShareDialogActivity target;
  /**
   * Kept so unbind can remove the listener from the same view after the target fields are nulled.
   */
  private View mCancelBtnShareView;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    target.ShareGridview = Utils.findRequiredViewAsType(source, R.id.Share_gridview, "field 'ShareGridview'", RecyclerView.class);
    // Found as a plain View first so the listener can be set on it, then cast to Button for the
    // field; a missing view or wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.cancel_btn_share, "field 'mCancelBtnShare' and method 'onViewClicked'");
    target.mCancelBtnShare = Utils.castView(view, R.id.cancel_btn_share, "field 'mCancelBtnShare'", Button.class);
    mCancelBtnShareView = view;
    // Debounced listener that ignores clicks following the first one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShareGridview = null;
    target.mCancelBtnShare = null;

    mCancelBtnShareView.setOnClickListener(null);
    mCancelBtnShareView = null;
  }
}
