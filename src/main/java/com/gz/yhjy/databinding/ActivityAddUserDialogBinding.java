/*
 * Wraps an inflated activity_add_user_dialog view tree in an object with one typed field per
 * identified view, so callers reach its buttons, edit texts and labels directly. Every static
 * inflate and bind path ends in the constructor. The constructor collects the views into an
 * indexed array with mapBindings, casts each slot to its field, retags the root and schedules a
 * first binding pass. The dirty-flag field is the only mutable state, and it is read and written
 * under a lock on the instance.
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

public class ActivityAddUserDialogBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example R.id.add_btn maps to slot 14, which the constructor casts to addBtn; slots 1
        // to 15 are used, so 16 are allocated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_can, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.edt_user, 3);
        sViewsWithIds.put(R.id.tv_7, 4);
        sViewsWithIds.put(R.id.realname_edt, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.one_psd_edt, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.second_psd_edt, 9);
        sViewsWithIds.put(R.id.tv_4, 10);
        sViewsWithIds.put(R.id.repeat_second_psd_edt, 11);
        sViewsWithIds.put(R.id.zcxy_layout, 12);
        sViewsWithIds.put(R.id.zcxy_tv, 13);
        sViewsWithIds.put(R.id.add_btn, 14);
        sViewsWithIds.put(R.id.cancel_btn, 15);
    }
    /**
     * Starts with every bit set, so work is pending from construction; invalidateAll narrows it to
     * 0x1 and executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button addBtn;
    public final android.widget.Button cancelBtn;
    public final android.widget.EditText edtUser;
    public final android.widget.ImageView imgCan;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText onePsdEdt;
    public final android.widget.EditText realnameEdt;
    public final android.widget.EditText repeatSecondPsdEdt;
    public final android.widget.EditText secondPsdEdt;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tv4;
    public final android.widget.TextView tv7;
    public final android.widget.LinearLayout zcxyLayout;
    public final android.widget.TextView zcxyTv;

    public ActivityAddUserDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 16 must exceed the highest slot in sViewsWithIds, or slot 15 would lie outside
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout holds another view type under that id.
        this.addBtn = (android.widget.Button) bindings[14];
        this.cancelBtn = (android.widget.Button) bindings[15];
        this.edtUser = (android.widget.EditText) bindings[3];
        this.imgCan = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that bind checked, after mapping has read it; a later bind on this same
        // view sees a null tag and throws.
        this.rootLayout.setTag(null);
        this.onePsdEdt = (android.widget.EditText) bindings[7];
        this.realnameEdt = (android.widget.EditText) bindings[5];
        this.repeatSecondPsdEdt = (android.widget.EditText) bindings[11];
        this.secondPsdEdt = (android.widget.EditText) bindings[9];
        this.tv1 = (android.widget.TextView) bindings[2];
        this.tv2 = (android.widget.TextView) bindings[6];
        this.tv3 = (android.widget.TextView) bindings[8];
        this.tv4 = (android.widget.TextView) bindings[10];
        this.tv7 = (android.widget.TextView) bindings[4];
        this.zcxyLayout = (android.widget.LinearLayout) bindings[12];
        this.zcxyTv = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Runs last, once every field is assigned, so the scheduled pass never meets an unset
        // view.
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts no variable: returns false for any id and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, turning hasPendingBindings false; no view is
     * updated from the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddUserDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddUserDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddUserDialogBinding)DataBindingUtil.inflate(inflater, com.gz.yhjy.R.layout.activity_add_user_dialog, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddUserDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against,
     * then runs bind's tag check.
     */
    public static ActivityAddUserDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gz.yhjy.R.layout.activity_add_user_dialog, null, false), bindingComponent);
    }
    public static ActivityAddUserDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Calling equals on the literal makes a null tag fail the check with RuntimeException instead
     * of NullPointerException.
     */
    public static ActivityAddUserDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_user_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddUserDialogBinding(bindingComponent, view);
    }

}
