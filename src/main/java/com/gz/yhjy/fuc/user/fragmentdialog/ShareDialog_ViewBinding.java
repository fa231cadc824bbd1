/*
 * Wires a ShareDialog to its layout: the constructor looks up the required RecyclerView and cancel
 * Button in source, stores them in the dialog's fields, and routes cancel taps through a
 * debouncing listener to the dialog's onClick. unbind reverses each step, nulling the fields and
 * detaching the listener, and can run only once per binding.
 */
package com.gz.yhjy.fuc.user.fragmentdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

/** Binds ShareDialog's views and click handlers. */
public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind call sees this and throws.
   */
  private ShareDialog target;
  private View cancelBtnShareView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.ShareGridview = Utils.findRequiredViewAsType(source, R.id.Share_gridview, "field 'ShareGridview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn_share, "field 'cancelBtnShare' and method 'onClick'");
    target.cancelBtnShare = Utils.castView(view, R.id.cancel_btn_share, "field 'cancelBtnShare'", Button.class);
    // Kept so that unbind can still detach the listener after the dialog's own field has been
    // cleared.
    cancelBtnShareView = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShareGridview = null;
    target.cancelBtnShare = null;

    cancelBtnShareView.setOnClickListener(null);
    cancelBtnShareView = null;
  }
}
