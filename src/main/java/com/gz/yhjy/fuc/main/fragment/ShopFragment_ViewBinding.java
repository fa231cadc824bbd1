/*
 * Connects a ShopFragment to its inflated layout: each annotated field is looked up by id in the
 * source view, and clicks on search_txt and car_img are routed to onViewClicked through debouncing
 * listeners. unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View mSearchTxtView;

  private View mCarImgView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mUser_locadd = Utils.findRequiredViewAsType(source, R.id.user_locadd, "field 'mUser_locadd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_txt, "field 'mSearchTxt' and method 'onViewClicked'");
    target.mSearchTxt = Utils.castView(view, R.id.search_txt, "field 'mSearchTxt'", TextView.class);
    mSearchTxtView = view;
    // The debouncing listener drops clicks that repeat in quick succession before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_img, "field 'mCarImg' and method 'onViewClicked'");
    target.mCarImg = Utils.castView(view, R.id.car_img, "field 'mCarImg'", ImageView.class);
    mCarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mRefreshLayout = null;
    target.mSearchLl = null;
    target.mUser_locadd = null;
    target.mSearchTxt = null;
    target.mCarImg = null;
    target.mRv = null;

    // Clearing the listeners drops the views' references to the fragment after unbinding.
    mSearchTxtView.setOnClickListener(null);
    mSearchTxtView = null;
    mCarImgView.setOnClickListener(null);
    mCarImgView = null;
  }
}
