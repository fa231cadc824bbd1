/*
 * Looks up the fragment's web view and progress bar in its root view and stores them in the
 * fragment's fields; unbind nulls them again.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

/** Binds DetailsFragment's views. */
public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change fails here instead of leaving a null field.
    target.webv = Utils.findRequiredViewAsType(source, R.id.goods_webview, "field 'webv'", WebView.class);
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webv = null;
    target.verticalSeekBar = null;
  }
}
