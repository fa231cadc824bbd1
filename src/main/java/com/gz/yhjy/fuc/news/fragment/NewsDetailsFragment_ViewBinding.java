/*
 * Connects NewsDetailsFragment to its layout with Butter Knife. The constructor finds each view by
 * id in source, stores it in the fragment's fields, and routes clicks on both checkboxes to the
 * fragment's onClick. unbind undoes all of it. The layout must already be inflated into source,
 * and unbind may run only once.
 */
package com.gz.yhjy.fuc.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  private View scCheckboxView;
  private View dzCheckboxView;

  @UiThread
  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.webv = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'webv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sc_checkbox, "field 'scCheckbox' and method 'onClick'");
    target.scCheckbox = Utils.castView(view, R.id.sc_checkbox, "field 'scCheckbox'", CheckBox.class);
    // Kept so unbind can remove the listener later.
    scCheckboxView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_checkbox, "field 'dzCheckbox' and method 'onClick'");
    target.dzCheckbox = Utils.castView(view, R.id.dz_checkbox, "field 'dzCheckbox'", CheckBox.class);
    dzCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // A second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metitle = null;
    target.webv = null;
    target.scCheckbox = null;
    target.dzCheckbox = null;
    target.verticalSeekBar = null;

    scCheckboxView.setOnClickListener(null);
    scCheckboxView = null;
    dzCheckboxView.setOnClickListener(null);
    dzCheckboxView = null;
  }
}
