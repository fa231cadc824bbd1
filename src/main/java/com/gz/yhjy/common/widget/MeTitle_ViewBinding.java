/*
 * ButterKnife binder for MeTitle: the constructor looks up seven child views by id and stores them
 * in MeTitle's fields, and unbind nulls those fields again. A binder can be unbound only once.
 */
package com.gz.yhjy.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class MeTitle_ViewBinding implements Unbinder {
    private MeTitle target;

    @UiThread
    public MeTitle_ViewBinding(MeTitle target) {
        // MeTitle is itself the View searched, so ids are looked up within its own hierarchy.
        this(target, target);
    }

    @UiThread
    public MeTitle_ViewBinding(MeTitle target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not the
        // requested type, so the layout must contain all seven ids.
        target.mTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.title_left_img, "field 'mTitleLeftImg'", ImageView.class);
        target.mTitleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'mTitleLeftTxt'", TextView.class);
        target.mTitleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'mTitleRightTxt'", TextView.class);
        target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
        target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
        target.ctitle = Utils.findRequiredViewAsType(source, R.id.ctitle, "field 'ctitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeTitle target = this.target;
        // A second unbind fails here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeftImg = null;
        target.mTitleLeftTxt = null;
        target.mTitleRightTxt = null;
        target.mTitleRightImg = null;
        target.mImageView2 = null;
        target.mToolBar = null;
        target.ctitle = null;
    }
}
