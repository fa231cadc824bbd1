/*
 * Binds the merchant agreement screen's title bar and text view to the activity's fields, and
 * clears them on unbind. The lookup root is the decor view unless a root is given, and a missing
 * or mistyped view fails at construction.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class MerchantAgreementctivity_ViewBinding implements Unbinder {
  private MerchantAgreementctivity target;

  @UiThread
  public MerchantAgreementctivity_ViewBinding(MerchantAgreementctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAgreementctivity_ViewBinding(MerchantAgreementctivity target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mCzxy = Utils.findRequiredViewAsType(source, R.id.czxy, "field 'mCzxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so any later unbind call throws.
    MerchantAgreementctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mCzxy = null;
  }
}
