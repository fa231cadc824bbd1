/*
 * Connects ShareDialogActivity's annotated fields to views in its layout and sends taps on the
 * cancel button to its onClick. The one-argument constructor binds against the window's decor
 * view, and each lookup throws if the id is missing or the view has another type. The cancel
 * button is kept in cancelBtnShareView so unbind can detach its listener; unbind then nulls the
 * fields and throws if called twice.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  private ShareDialogActivity target;

  private View cancelBtnShareView;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target, View source) {
    this.target = target;

    target.ShareGridview = Utils.findRequiredViewAsType(source, R.id.Share_gridview, "field 'ShareGridview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn_share, "field 'cancelBtnShare' and method 'onClick'");
    target.cancelBtnShare = Utils.castView(view, R.id.cancel_btn_share, "field 'cancelBtnShare'", Button.class);
    cancelBtnShareView = view;
    // The debouncing listener ignores a quick second tap made before the first has been handled,
    // so onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityShareDialog = Utils.findRequiredViewAsType(source, R.id.activity_share_dialog, "field 'activityShareDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShareGridview = null;
    target.cancelBtnShare = null;
    target.activityShareDialog = null;

    cancelBtnShareView.setOnClickListener(null);
    cancelBtnShareView = null;
  }
}
