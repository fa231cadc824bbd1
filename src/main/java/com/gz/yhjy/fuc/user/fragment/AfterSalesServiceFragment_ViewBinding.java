/*
 * Binds AfterSalesServiceFragment's five view fields, including the WebView and its progress bar,
 * from a source view and clears them on unbind. Each lookup with findRequiredViewAsType requires
 * the view to exist with the given type. unbind nulls every field and can run only once; a second
 * call throws IllegalStateException.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AfterSalesServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null on unbind so later calls can tell the bindings are gone.
   */
  private AfterSalesServiceFragment target;

  @UiThread
  public AfterSalesServiceFragment_ViewBinding(AfterSalesServiceFragment target, View source) {
    this.target = target;

    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.webv = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'webv'", WebView.class);
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesServiceFragment target = this.target;
    // Guard that makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.functionList = null;
    target.refreshLayout = null;
    target.webv = null;
    target.verticalSeekBar = null;
  }
}
