/*
 * Connects PersonFragment to its layout: twenty-seven views are looked up by id and written into
 * the fragment's fields, and nine of them also get a click listener that forwards the clicked view
 * to the fragment's single onClick. Each clickable view is also kept in a field here, because
 * unbind must detach the listeners from those views after the fragment's fields have been nulled.
 * unbind may run only once per instance.
 */
package com.gz.yhjy.fuc.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/** Binds PersonFragment's views and click handlers. */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as released.
   */
  private PersonFragment target;
  /**
   * One field per clickable view, holding the same view the fragment field points to, so its
   * listener can be removed in unbind.
   */
  private View userImgHeadView;
  private View searchTvView;
  private View msgTvView;
  private View setintTvView;
  private View on_line_imgView;
  private View mMerchantsSettledView;
  private View fackMsgView;
  private View fack_listView;
  private View userInfoLayoutView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // TwinklingRefreshLayout and MeTitle are checked by type as they are found, so a layout that
    // uses another class under these ids throws here.
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", TwinklingRefreshLayout.class);
    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Looked up as a plain View first so the click listener can be attached, then cast to
    // ImageView for the field; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.user_img_head, "field 'userImgHead' and method 'onClick'");
    target.userImgHead = Utils.castView(view, R.id.user_img_head, "field 'userImgHead'", ImageView.class);
    userImgHeadView = view;
    // All nine listeners call the same onClick with the clicked view, so any per-view behaviour in
    // onClick has to come from inspecting p0; clicks that follow too closely are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tv, "field 'msgTv' and method 'onClick'");
    target.msgTv = Utils.castView(view, R.id.msg_tv, "field 'msgTv'", TextView.class);
    msgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setint_tv, "field 'setintTv' and method 'onClick'");
    target.setintTv = Utils.castView(view, R.id.setint_tv, "field 'setintTv'", TextView.class);
    setintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType, like this one, get no listener and need no field
    // here.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.mFunctionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'mFunctionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.on_line_img, "field 'on_line_img' and method 'onClick'");
    target.on_line_img = Utils.castView(view, R.id.on_line_img, "field 'on_line_img'", ImageView.class);
    on_line_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_settled, "field 'mMerchantsSettled' and method 'onClick'");
    target.mMerchantsSettled = Utils.castView(view, R.id.merchants_settled, "field 'mMerchantsSettled'", ImageView.class);
    mMerchantsSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Six plain TextViews, stored without listeners.
    target.mTdaTv = Utils.findRequiredViewAsType(source, R.id.tda_tv, "field 'mTdaTv'", TextView.class);
    target.mTdbTv = Utils.findRequiredViewAsType(source, R.id.tdb_tv, "field 'mTdbTv'", TextView.class);
    target.mTdcTv = Utils.findRequiredViewAsType(source, R.id.tdc_tv, "field 'mTdcTv'", TextView.class);
    target.mYmTv = Utils.findRequiredViewAsType(source, R.id.ym_tv, "field 'mYmTv'", TextView.class);
    target.mMyyjTv = Utils.findRequiredViewAsType(source, R.id.myyj_tv, "field 'mMyyjTv'", TextView.class);
    target.mSumyjTv = Utils.findRequiredViewAsType(source, R.id.sumyj_tv, "field 'mSumyjTv'", TextView.class);
    // Typed as ScrollView, so a different scroll container under this id fails the cast.
    target.scrollviewView = Utils.findRequiredViewAsType(source, R.id.scrollview_view, "field 'scrollviewView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fack_msg, "field 'fackMsg' and method 'onClick'");
    target.fackMsg = Utils.castView(view, R.id.fack_msg, "field 'fackMsg'", TextView.class);
    fackMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fack_list is bound the same way as fackMsg, and each keeps its own listener field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fack_list, "field 'fack_list' and method 'onClick'");
    target.fack_list = Utils.castView(view, R.id.fack_list, "field 'fack_list'", TextView.class);
    fack_listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    // relayoutHead must be a RelativeLayout; the clickable user block is userInfoLayout below, not
    // this view.
    target.relayoutHead = Utils.findRequiredViewAsType(source, R.id.relayout_head, "field 'relayoutHead'", RelativeLayout.class);
    // A LinearLayout that is clickable as a whole, so taps inside it that no child handles reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onClick'");
    target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    userInfoLayoutView = view;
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
    PersonFragment target = this.target;
    // Throws IllegalStateException when this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the 27 fragment fields so the fragment holds no views once its view is
    // gone.
    target.swf = null;
    target.metitle = null;
    target.mFakeStatusBar = null;
    target.userImgHead = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.searchTv = null;
    target.msgTv = null;
    target.setintTv = null;
    target.money_tv = null;
    target.mFunctionList = null;
    target.on_line_img = null;
    target.mMerchantsSettled = null;
    target.mTdaTv = null;
    target.mTdbTv = null;
    target.mTdcTv = null;
    target.mYmTv = null;
    target.mMyyjTv = null;
    target.mSumyjTv = null;
    target.scrollviewView = null;
    target.fackMsg = null;
    target.fack_list = null;
    target.addressTv = null;
    target.orderTv = null;
    target.shopTv = null;
    target.relayoutHead = null;
    target.userInfoLayout = null;

    // Listeners are removed from the kept views and then those references are dropped, so no view
    // keeps a callback into the fragment.
    userImgHeadView.setOnClickListener(null);
    userImgHeadView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    msgTvView.setOnClickListener(null);
    msgTvView = null;
    setintTvView.setOnClickListener(null);
    setintTvView = null;
    on_line_imgView.setOnClickListener(null);
    on_line_imgView = null;
    mMerchantsSettledView.setOnClickListener(null);
    mMerchantsSettledView = null;
    fackMsgView.setOnClickListener(null);
    fackMsgView = null;
    fack_listView.setOnClickListener(null);
    fack_listView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
  }
}
