/*
 * Binds the views of the fragment_dialog_choose_wl_type layout to typed fields, so a caller
 * reaches the dbx and yx rows, their images, the confirm StateButton and the cancel image without
 * view lookups. The static id table feeds mapBindings in the constructor, which fills one array
 * that each field is cast from. The layout declares no variables, so the dirty-flag methods only
 * track one invalidate bit and executeBindings has nothing to apply.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.StateButton;

public class FragmentDialogChooseWlTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left out because the root
     * layout is found by its layout tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.dbx, 2);
        sViewsWithIds.put(R.id.dbx_img, 3);
        sViewsWithIds.put(R.id.yx, 4);
        sViewsWithIds.put(R.id.yx_img, 5);
        sViewsWithIds.put(R.id.confirm, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.imageView3, 8);
    }
    /**
     * All bits are set at first, so a new binding reports pending work; invalidateAll narrows this
     * to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final StateButton confirm;
    @NonNull
    public final LinearLayout dbx;
    @NonNull
    public final ImageView dbxImg;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final LinearLayout linearLayout;
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout yx;
    @NonNull
    public final ImageView yxImg;

    public FragmentDialogChooseWlTypeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the highest slot, 8, plus the root at 0; each cast below holds only while the
        // view with that id has that type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancel = (ImageView) bindings[7];
        this.confirm = (StateButton) bindings[6];
        this.dbx = (LinearLayout) bindings[2];
        this.dbxImg = (ImageView) bindings[3];
        this.imageView3 = (ImageView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yx = (LinearLayout) bindings[4];
        this.yxImg = (ImageView) bindings[5];
        // Stores this binding on the root view, then invalidateAll schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also hold, since a
        // long write is not atomic in Java without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidate arriving mid-pass sets a
        // fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDialogChooseWlTypeBinding)DataBindingUtil.<FragmentDialogChooseWlTypeBinding>inflate(inflater, R.layout.fragment_dialog_choose_wl_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root are not resolved against a
        // container, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_dialog_choose_wl_type, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogChooseWlTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this check and throws.
        if (!"layout/fragment_dialog_choose_wl_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogChooseWlTypeBinding(bindingComponent, view);
    }
}
