/*
 * Assigns UserAgreementActivity's title bar, web view, root layout and progress bar from the
 * layout by id, with no click handling. unbind may run once; it nulls the four fields so the
 * activity no longer holds the views.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds UserAgreementActivity's views. */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.webv = Utils.findRequiredViewAsType(source, R.id.useragreement_web, "field 'webv'", WebView.class);
    target.mActivityUserAgreement = Utils.findRequiredViewAsType(source, R.id.activity_user_agreement, "field 'mActivityUserAgreement'", LinearLayout.class);
    // The view with id verticalSeekBar is bound as a ProgressBar; the lookup throws if that view
    // is not a ProgressBar.
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A repeat call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.webv = null;
    target.mActivityUserAgreement = null;
    target.verticalSeekBar = null;
  }
}
