/*
 * Binding for the guide screen's RelativeLayout root: it looks up the two BGABanner views, the
 * enter Button and the skip TextView once and exposes them as final fields. The layout has no
 * variables, so a rebind only resets the dirty bit. Instances come from inflate, which routes
 * through DataBindingUtil or through bind, and bind refuses views whose tag does not name this
 * layout.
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

/**
 * Binding for activity_guide: the two guide banners and the enter and skip views. No variables.
 */
public class ActivityGuideBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: background banner 1, foreground banner 2, enter button 3,
     * skip text 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_guide_background, 1);
        sViewsWithIds.put(R.id.banner_guide_foreground, 2);
        sViewsWithIds.put(R.id.btn_guide_enter, 3);
        sViewsWithIds.put(R.id.tv_guide_skip, 4);
    }
    /**
     * -1 marks all bits dirty, so hasPendingBindings answers true until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final cn.bingoogolapple.bgabanner.BGABanner bannerGuideBackground;
    public final cn.bingoogolapple.bgabanner.BGABanner bannerGuideForeground;
    public final android.widget.Button btnGuideEnter;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvGuideSkip;

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five entries: slot 0 for the root and slots 1 to 4 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bannerGuideBackground = (cn.bingoogolapple.bgabanner.BGABanner) bindings[1];
        this.bannerGuideForeground = (cn.bingoogolapple.bgabanner.BGABanner) bindings[2];
        this.btnGuideEnter = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag now that mapping has used it.
        this.rootLayout.setTag(null);
        this.tvGuideSkip = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit suffices, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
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
        // Empty switch: no observable fields are bound, so no change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, which is the whole of this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind, attaching to root when attachToRoot is true.
        return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, com.gz.yhjy.R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(com.gz.yhjy.R.layout.activity_guide, null, false), bindingComponent);
    }
    public static ActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; the message includes the tag actually
        // found.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }

}
