/*
 * Connects ShopIntroductionActivity's progress bar and web view fields to the views with matching
 * ids, and sets them to null on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class ShopIntroductionActivity_ViewBinding implements Unbinder {
  private ShopIntroductionActivity target;

  @UiThread
  public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target, View source) {
    this.target = target;

    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
    target.webv = Utils.findRequiredViewAsType(source, R.id.goods_webview, "field 'webv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroductionActivity target = this.target;
    // unbind can run only once; because target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalSeekBar = null;
    target.webv = null;
  }
}
