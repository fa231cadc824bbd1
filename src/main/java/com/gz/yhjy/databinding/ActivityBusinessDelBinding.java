/*
 * Wraps an inflated activity_business_del view tree in an object that exposes its twenty
 * identified views as typed final fields, among them a NestedScrollView, a CardView, a
 * ConvenientBanner and a RecyclerView. The static inflate and bind methods all reach the
 * constructor. It has mapBindings gather the views into a 21-slot array, casts each slot to its
 * field, removes the layout tag from the root and requests a first binding pass. No variable or
 * observed field is accepted, so the only state is a dirty-flag long guarded by the instance lock.
 */
package com.gz.yhjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gz.yhjy.R;

public class ActivityBusinessDelBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers, not ids, decide where each view lands: R.id.dp_cate_img maps to 20, the
        // highest, which fixes the array size at 21 in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.relayout_head, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.dp_logo, 4);
        sViewsWithIds.put(R.id.dp_name, 5);
        sViewsWithIds.put(R.id.dp_dj, 6);
        sViewsWithIds.put(R.id.dp_address, 7);
        sViewsWithIds.put(R.id.goods_all_relayout, 8);
        sViewsWithIds.put(R.id.goods_num, 9);
        sViewsWithIds.put(R.id.allgoods, 10);
        sViewsWithIds.put(R.id.dpjj_tv, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.hot_more_layout, 13);
        sViewsWithIds.put(R.id.cate_name, 14);
        sViewsWithIds.put(R.id.recomemnt_more_txt, 15);
        sViewsWithIds.put(R.id.function_list, 16);
        sViewsWithIds.put(R.id.fake_status_bar, 17);
        sViewsWithIds.put(R.id.title_relayou, 18);
        sViewsWithIds.put(R.id.dp_back, 19);
        sViewsWithIds.put(R.id.dp_cate_img, 20);
    }
    /**
     * Holds pending-binding bits: -1 until the constructor's invalidateAll, 0x1 after it, and 0
     * after executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView allgoods;
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    public final android.support.v7.widget.CardView cardview;
    public final android.widget.TextView cateName;
    public final android.widget.TextView dpAddress;
    public final android.widget.ImageView dpBack;
    public final android.widget.ImageView dpCateImg;
    public final android.widget.TextView dpDj;
    public final android.widget.ImageView dpLogo;
    public final android.widget.TextView dpName;
    public final android.widget.TextView dpjjTv;
    /**
     * Typed as a plain View, so the cast at slot 17 accepts any view class the layout places
     * there.
     */
    public final android.view.View fakeStatusBar;
    public final android.support.v7.widget.RecyclerView functionList;
    public final android.widget.RelativeLayout goodsAllRelayout;
    public final android.widget.TextView goodsNum;
    public final android.widget.RelativeLayout hotMoreLayout;
    /**
     * Private because it is the root view itself, held in slot 0 and reachable through getRoot.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView recomemntMoreTxt;
    public final android.widget.RelativeLayout relayoutHead;
    public final android.support.v4.widget.NestedScrollView scrollview;
    public final android.widget.RelativeLayout titleRelayou;

    public ActivityBusinessDelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views with an id in sViewsWithIds land at their mapped slot, and the root lands at slot
        // 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.allgoods = (android.widget.TextView) bindings[10];
        this.banner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[12];
        this.cardview = (android.support.v7.widget.CardView) bindings[3];
        this.cateName = (android.widget.TextView) bindings[14];
        this.dpAddress = (android.widget.TextView) bindings[7];
        this.dpBack = (android.widget.ImageView) bindings[19];
        this.dpCateImg = (android.widget.ImageView) bindings[20];
        this.dpDj = (android.widget.TextView) bindings[6];
        this.dpLogo = (android.widget.ImageView) bindings[4];
        this.dpName = (android.widget.TextView) bindings[5];
        this.dpjjTv = (android.widget.TextView) bindings[11];
        this.fakeStatusBar = (android.view.View) bindings[17];
        this.functionList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.goodsAllRelayout = (android.widget.RelativeLayout) bindings[8];
        this.goodsNum = (android.widget.TextView) bindings[9];
        this.hotMoreLayout = (android.widget.RelativeLayout) bindings[13];
        // If the root is not a RelativeLayout, this cast throws ClassCastException before the
        // remaining fields are set.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the string tag that bind verified, so a second bind on this view fails its
        // check.
        this.rootLayout.setTag(null);
        this.recomemntMoreTxt = (android.widget.TextView) bindings[15];
        this.relayoutHead = (android.widget.RelativeLayout) bindings[2];
        this.scrollview = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.titleRelayou = (android.widget.RelativeLayout) bindings[18];
        // Attaches this binding to the root so the binding library can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock and after the flag is set, so the scheduled pass sees work to
        // do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step; no view property is set here, so the only
        // effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBusinessDelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessDelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBusinessDelBinding)DataBindingUtil.inflate(inflater, com.gz.yhjy.R.layout.activity_business_del, root, attachToRoot, bindingComponent);
    }
    public static ActivityBusinessDelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessDelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.gz.yhjy.R.layout.activity_business_del, null, false), bindingComponent);
    }
    public static ActivityBusinessDelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBusinessDelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one already bound here, has a different or null
        // tag and gets a RuntimeException that names it.
        if (!"layout/activity_business_del_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessDelBinding(bindingComponent, view);
    }

}
