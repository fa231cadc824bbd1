/*
 * Binds the four views of GoodsDetailsFragment by id from the inflated layout and later clears
 * them. The constructor fills the target's fields. unbind sets those fields back to null and drops
 * the target, and it can run only once.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
    private GoodsDetailsFragment target;

    @UiThread
    public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type.
        target.mtablayout = Utils.findRequiredViewAsType(source, R.id.mtablayout, "field 'mtablayout'", TabLayout.class);
        target.ivGoodDetaiBack = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack'", ImageView.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", RelativeLayout.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsFragment target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtablayout = null;
        target.ivGoodDetaiBack = null;
        target.llGoodDetail = null;
        target.mviewpager = null;
    }
}
