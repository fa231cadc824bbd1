/*
 * Wraps an inflated dialog_commen view tree in an object exposing its five identified views as
 * typed fields: two image views, a button, a linear layout and a text view. The static inflate and
 * bind methods lead to the constructor. It maps the views into a six-slot array, casts each one,
 * retags the root and requests a binding pass, which a locked dirty-flag long tracks.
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

public class DialogCommenBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 5; for example R.id.confirm maps to 3 and is read back as
        // bindings[3] into confirm, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
    }
    /**
     * Nonzero means a pass is pending: -1 at first, 0x1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView cancel;
    public final android.widget.Button confirm;
    public final android.widget.ImageView imageView3;
    public final android.widget.LinearLayout linearLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tv;

    public DialogCommenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root plus the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.ImageView) bindings[4];
        this.confirm = (android.widget.Button) bindings[3];
        this.imageView3 = (android.widget.ImageView) bindings[5];
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removing the tag that bind checked means a second bind on this view fails.
        this.rootLayout.setTag(null);
        this.tv = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so the scheduled executeBindings finds work.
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
        // No variable is supported; any id yields false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect is zeroing the flags under the lock; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogCommenBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommenBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogCommenBinding)DataBindingUtil.inflate(inflater, com.gz.yhjy.R.layout.dialog_commen, root, attachToRoot, bindingComponent);
    }
    public static DialogCommenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies bind's tag check.
        return bind(inflater.inflate(com.gz.yhjy.R.layout.dialog_commen, null, false), bindingComponent);
    }
    public static DialogCommenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or foreign tags fail the equals test and throw a RuntimeException with the tag in
        // the message.
        if (!"layout/dialog_commen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommenBinding(bindingComponent, view);
    }

}
