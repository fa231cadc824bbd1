/*
 * Gives typed access to the views of the update_userinfo_dialog layout: the img_can image, the
 * tv_4 text, the repeat_second_psd_edt input and the add and cancel buttons. The constructor
 * passes the id table to mapBindings and casts each array slot into a field; the inflate and bind
 * factories all end in that constructor. With no variables declared, binding work reduces to
 * setting and clearing a single dirty bit.
 */
package com.gz.yhjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gz.yhjy.R;

public class UpdateUserinfoDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are for the named views; the root LinearLayout takes slot 0 through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_can, 1);
        sViewsWithIds.put(R.id.tv_4, 2);
        sViewsWithIds.put(R.id.repeat_second_psd_edt, 3);
        sViewsWithIds.put(R.id.add_btn, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }
    /**
     * -1 marks every bit dirty until the first executeBindings pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button addBtn;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final ImageView imgCan;
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText repeatSecondPsdEdt;
    @NonNull
    public final TextView tv4;

    public UpdateUserinfoDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 6 slots, one per view id plus the root; a cast fails with
        // ClassCastException if the layout's view at that id changes type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addBtn = (Button) bindings[4];
        this.cancelBtn = (Button) bindings[5];
        this.imgCan = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repeatSecondPsdEdt = (EditText) bindings[3];
        this.tv4 = (TextView) bindings[2];
        // setRootTag links this binding to its root view before invalidateAll requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means an invalidate has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps a concurrent invalidateAll from being cleared before it is
        // seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static UpdateUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates update_userinfo_dialog and returns the binding for its root,
        // honouring root and attachToRoot.
        return (UpdateUserinfoDialogBinding)DataBindingUtil.<UpdateUserinfoDialogBinding>inflate(inflater, R.layout.update_userinfo_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UpdateUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateUserinfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.update_userinfo_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static UpdateUserinfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpdateUserinfoDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from update_userinfo_dialog; the
        // message includes the tag actually found, null included.
        if (!"layout/update_userinfo_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateUserinfoDialogBinding(bindingComponent, view);
    }
}
