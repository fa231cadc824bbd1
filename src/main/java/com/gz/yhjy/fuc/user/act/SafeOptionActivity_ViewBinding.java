/*
 * Connects SafeOptionActivity's pattern lock and tip text fields to their views by id, and clears
 * them again on unbind.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MaterialLockView;

public class SafeOptionActivity_ViewBinding implements Unbinder {
  private SafeOptionActivity target;

  @UiThread
  public SafeOptionActivity_ViewBinding(SafeOptionActivity target) {
    // Binds against the activity's decor view, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeOptionActivity_ViewBinding(SafeOptionActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up each id in source and casts it, using the field
    // description in its error message.
    target.materialLockView = Utils.findRequiredViewAsType(source, R.id.pattern, "field 'materialLockView'", MaterialLockView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeOptionActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.materialLockView = null;
    target.mTips = null;
  }
}
