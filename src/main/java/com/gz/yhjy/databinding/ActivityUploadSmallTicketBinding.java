/*
 * Wraps an inflated activity_upload_small_ticket view tree in an object that holds its eighteen
 * identified views as typed final fields: a MeTitle, edit texts, text views, a RecyclerView and a
 * button. Each static inflate or bind path reaches the constructor. It fills a 19-slot array
 * through mapBindings, casts every slot to its field, clears the root's layout tag, stores the
 * binding on the root and requests a binding pass. A single dirty-flag long, locked on the
 * instance, tracks whether that pass is still pending.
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

public class ActivityUploadSmallTicketBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 18; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.post_btn maps to 18, so bindings[18] becomes postBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.shmc_edt, 2);
        sViewsWithIds.put(R.id.shh_edt, 3);
        sViewsWithIds.put(R.id.zdh_edt, 4);
        sViewsWithIds.put(R.id.khh4w_edt, 5);
        sViewsWithIds.put(R.id.xflx_tv, 6);
        sViewsWithIds.put(R.id.pch_tv, 7);
        sViewsWithIds.put(R.id.pzh_tv, 8);
        sViewsWithIds.put(R.id.sqh_tv, 9);
        sViewsWithIds.put(R.id.ckh_tv, 10);
        sViewsWithIds.put(R.id.xprq_tv, 11);
        sViewsWithIds.put(R.id.jyje_edt, 12);
        sViewsWithIds.put(R.id.lxdh_edt, 13);
        sViewsWithIds.put(R.id.xpqm_edt, 14);
        sViewsWithIds.put(R.id.xptp_edt, 15);
        sViewsWithIds.put(R.id.rvChildListView, 16);
        sViewsWithIds.put(R.id.add_img, 17);
        sViewsWithIds.put(R.id.post_btn, 18);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x1; executeBindings returns it
     * to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView addImg;
    /**
     * An EditText despite the name; the constructor's cast at slot 10 requires the layout to match
     * this type.
     */
    public final android.widget.EditText ckhTv;
    public final android.widget.EditText jyjeEdt;
    public final android.widget.EditText khh4wEdt;
    public final android.widget.EditText lxdhEdt;
    private final android.widget.RelativeLayout rootLayout;
    public final com.gz.yhjy.common.widget.MeTitle metitle;
    public final android.widget.EditText pchTv;
    public final android.widget.Button postBtn;
    public final android.widget.EditText pzhTv;
    public final android.support.v7.widget.RecyclerView rvChildListView;
    public final android.widget.EditText shhEdt;
    public final android.widget.EditText shmcEdt;
    public final android.widget.EditText sqhTv;
    public final android.widget.TextView xflxTv;
    public final android.widget.EditText xpqmEdt;
    public final android.widget.TextView xprqTv;
    /**
     * A TextView despite the Edt suffix; slot 15 must hold a TextView or a subclass.
     */
    public final android.widget.TextView xptpEdt;
    public final android.widget.EditText zdhEdt;

    public ActivityUploadSmallTicketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With 19 slots, indices 0 to 18 all fit; adding a view to sViewsWithIds means raising
        // this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addImg = (android.widget.TextView) bindings[17];
        this.ckhTv = (android.widget.EditText) bindings[10];
        this.jyjeEdt = (android.widget.EditText) bindings[12];
        this.khh4wEdt = (android.widget.EditText) bindings[5];
        this.lxdhEdt = (android.widget.EditText) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Done after mapBindings has read the tree, so the tag no longer marks the root; a second
        // bind on it would throw.
        this.rootLayout.setTag(null);
        this.metitle = (com.gz.yhjy.common.widget.MeTitle) bindings[1];
        this.pchTv = (android.widget.EditText) bindings[7];
        this.postBtn = (android.widget.Button) bindings[18];
        this.pzhTv = (android.widget.EditText) bindings[8];
        this.rvChildListView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.shhEdt = (android.widget.EditText) bindings[3];
        this.shmcEdt = (android.widget.EditText) bindings[2];
        this.sqhTv = (android.widget.EditText) bindings[9];
        this.xflxTv = (android.widget.TextView) bindings[6];
        this.xpqmEdt = (android.widget.EditText) bindings[14];
        this.xprqTv = (android.widget.TextView) bindings[11];
        this.xptpEdt = (android.widget.TextView) bindings[15];
        this.zdhEdt = (android.widget.EditText) bindings[4];
        setRootTag(root);
        // Schedules the first pass only after all fields are assigned.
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
        // Uses the same lock as the writers, so a flag set on one thread is visible here.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id; nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no field is observed, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share one locked step, so an invalidateAll racing with it lands
            // wholly before or after.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUploadSmallTicketBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadSmallTicketBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUploadSmallTicketBinding)DataBindingUtil.inflate(inflater, com.gz.yhjy.R.layout.activity_upload_small_ticket, root, attachToRoot, bindingComponent);
    }
    public static ActivityUploadSmallTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadSmallTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent view: the root is inflated detached, and bind then checks its tag.
        return bind(inflater.inflate(com.gz.yhjy.R.layout.activity_upload_small_ticket, null, false), bindingComponent);
    }
    public static ActivityUploadSmallTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadSmallTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or null, raises a
        // RuntimeException that prints it.
        if (!"layout/activity_upload_small_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadSmallTicketBinding(bindingComponent, view);
    }

}
