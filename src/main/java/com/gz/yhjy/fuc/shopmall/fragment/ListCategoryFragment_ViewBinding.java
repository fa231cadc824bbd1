/*
 * Finds the category fragment's views in its root view and stores them in its fields. It attaches
 * click handlers to the back icon and the search button, and both forward the tapped view to the
 * fragment's single onClick. The two clickable views are also kept here so unbind can remove their
 * listeners after clearing the fragment's fields.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/** Binds ListCategoryFragment's views and click handlers. */
public class ListCategoryFragment_ViewBinding implements Unbinder {
  private ListCategoryFragment target;
  private View backImgView;
  private View searchTxbtnView;

  @UiThread
  public ListCategoryFragment_ViewBinding(final ListCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Fetched as a plain View first because the same view feeds both the field and the listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run its
    // posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_txbtn, "field 'searchTxbtn' and method 'onClick'");
    target.searchTxbtn = Utils.castView(view, R.id.search_txbtn, "field 'searchTxbtn'", TextView.class);
    searchTxbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.backImg = null;
    target.searchTxt = null;
    target.searchTxbtn = null;
    target.functionList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchTxbtnView.setOnClickListener(null);
    searchTxbtnView = null;
  }
}
