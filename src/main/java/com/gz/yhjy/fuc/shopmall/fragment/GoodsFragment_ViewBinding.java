/*
 * Binds views from an inflated layout onto a GoodsFragment's fields, and routes clicks on eight of
 * them to the fragment's single onClick handler. The constructor looks up each view by resource id
 * in the source view, checks it against the field's declared type, and assigns it. A missing id or
 * a wrong type makes the lookup throw, and the quoted field description names the failing binding.
 * Clickable views are also kept in this binder's own fields, so unbind can later detach their
 * listeners after it has cleared the fragment's fields.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gz.yhjy.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings were already cleared, which makes a
   * second unbind fail.
   */
  private GoodsFragment target;

  /**
   * These View fields exist only so unbind can remove click listeners. The fragment's matching
   * fields are nulled first, so unbind cannot reach the views through them.
   */
  private View shopListItemSubView;

  private View shopListItemAddView;

  private View goodsShareTvView;

  private View goodsCustomerTvView;

  private View goodsShopTvView;

  private View chatLayoutView;

  private View tvGoodDetailShopCartView;

  private View tvGoodDetailBuyView;

  /**
   * Must run on the main thread because it touches views. The source view must contain every id
   * below, or construction stops at the first missing one with an exception.
   */
  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.ad_img_head, "field 'convenientBanner'", ConvenientBanner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsGuigeTv = Utils.findRequiredViewAsType(source, R.id.goods_guige_tv, "field 'goodsGuigeTv'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.tvGoodDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_discount, "field 'tvGoodDetailDiscount'", TextView.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    // The lookup and the cast are separate steps here because the raw view is still needed to
    // store and to attach a listener. The description names both the field and the method, so a
    // failure message points at both.
    View view = Utils.findRequiredView(source, R.id.shop_list_item_sub, "field 'shopListItemSub' and method 'onClick'");
    target.shopListItemSub = Utils.castView(view, R.id.shop_list_item_sub, "field 'shopListItemSub'", ImageView.class);
    shopListItemSubView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this same handler, so onClick must tell them apart from
        // the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    target.shopListItemNum = Utils.findRequiredViewAsType(source, R.id.shop_list_item_num, "field 'shopListItemNum'", TextView.class);
    // Reuses the same local view variable. Each listener captures target, not view, so the
    // reassignment does not change earlier listeners.
    view = Utils.findRequiredView(source, R.id.shop_list_item_add, "field 'shopListItemAdd' and method 'onClick'");
    target.shopListItemAdd = Utils.castView(view, R.id.shop_list_item_add, "field 'shopListItemAdd'", ImageView.class);
    shopListItemAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on that are not marked "and method" are plain lookups. They get no
    // listener and no binder-side field.
    target.rlGoodDetailJin = Utils.findRequiredViewAsType(source, R.id.rl_good_detail_jin, "field 'rlGoodDetailJin'", RelativeLayout.class);
    target.tvTalentDetailOpen = Utils.findRequiredViewAsType(source, R.id.tv_talent_detail_open, "field 'tvTalentDetailOpen'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvGoodDetailDaodi = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_daodi, "field 'tvGoodDetailDaodi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_share_tv, "field 'goodsShareTv' and method 'onClick'");
    target.goodsShareTv = Utils.castView(view, R.id.goods_share_tv, "field 'goodsShareTv'", TextView.class);
    goodsShareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_customer_tv, "field 'goodsCustomerTv' and method 'onClick'");
    target.goodsCustomerTv = Utils.castView(view, R.id.goods_customer_tv, "field 'goodsCustomerTv'", TextView.class);
    goodsCustomerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_shop_tv, "field 'goodsShopTv' and method 'onClick'");
    target.goodsShopTv = Utils.castView(view, R.id.goods_shop_tv, "field 'goodsShopTv'", TextView.class);
    goodsShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout' and method 'onClick'");
    target.chatLayout = Utils.castView(view, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_shop_cart, "field 'tvGoodDetailShopCart' and method 'onClick'");
    target.tvGoodDetailShopCart = Utils.castView(view, R.id.tv_good_detail_shop_cart, "field 'tvGoodDetailShopCart'", TextView.class);
    tvGoodDetailShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_buy, "field 'tvGoodDetailBuy' and method 'onClick'");
    target.tvGoodDetailBuy = Utils.castView(view, R.id.tv_good_detail_buy, "field 'tvGoodDetailBuy'", TextView.class);
    tvGoodDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    target.viewcount = Utils.findRequiredViewAsType(source, R.id.viewcount, "field 'viewcount'", TextView.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'freeTv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local and the field is nulled before any clearing. For example, a
    // second call to unbind sees null at the check and throws instead of clearing again.
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected when the fragment
    // outlives its view.
    target.convenientBanner = null;
    target.goodsName = null;
    target.goodsGuigeTv = null;
    target.shopPrice = null;
    target.tvGoodDetailDiscount = null;
    target.llOffset = null;
    target.shopListItemSub = null;
    target.shopListItemNum = null;
    target.shopListItemAdd = null;
    target.rlGoodDetailJin = null;
    target.tvTalentDetailOpen = null;
    target.scrollview = null;
    target.tvGoodDetailDaodi = null;
    target.goodsShareTv = null;
    target.goodsCustomerTv = null;
    target.goodsShopTv = null;
    target.textView1 = null;
    target.chatLayout = null;
    target.tvGoodDetailShopCart = null;
    target.tvGoodDetailBuy = null;
    target.llGoodDetailBottom = null;
    target.viewcount = null;
    target.sales = null;
    target.remark = null;
    target.freeTv = null;

    // Each anonymous listener holds the fragment through target. Setting the listener to null
    // removes that reference from the view, and then the binder drops its own reference to the
    // view.
    shopListItemSubView.setOnClickListener(null);
    shopListItemSubView = null;
    shopListItemAddView.setOnClickListener(null);
    shopListItemAddView = null;
    goodsShareTvView.setOnClickListener(null);
    goodsShareTvView = null;
    goodsCustomerTvView.setOnClickListener(null);
    goodsCustomerTvView = null;
    goodsShopTvView.setOnClickListener(null);
    goodsShopTvView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    tvGoodDetailShopCartView.setOnClickListener(null);
    tvGoodDetailShopCartView = null;
    // This is the last of the eight stored views. After this line the binder keeps no reference to
    // any view or to the fragment.
    tvGoodDetailBuyView.setOnClickListener(null);
    tvGoodDetailBuyView = null;
  }
}
