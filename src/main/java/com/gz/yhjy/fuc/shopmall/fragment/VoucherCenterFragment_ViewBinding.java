/*
 * Binds the three annotated view fields of VoucherCenterFragment from the inflated view by id, and
 * nulls them again on unbind. The binding keeps the fragment as its target until unbind; after
 * that, a second unbind throws.
 */
package com.gz.yhjy.fuc.shopmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;

public class VoucherCenterFragment_ViewBinding implements Unbinder {
  private VoucherCenterFragment target;

  /**
   * Each lookup requires a view with that id and of the stated type under source. The quoted
   * description names the field in the error raised when either requirement fails.
   */
  @UiThread
  public VoucherCenterFragment_ViewBinding(VoucherCenterFragment target, View source) {
    this.target = target;

    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    target.monetEdt = Utils.findRequiredViewAsType(source, R.id.monet_edt, "field 'monetEdt'", EditText.class);
    target.speciHotGrid = Utils.findRequiredViewAsType(source, R.id.speci_hot_grid, "field 'speciHotGrid'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCenterFragment target = this.target;
    // target is read and then nulled before the fields are cleared, so a repeated unbind reaches
    // this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.metitle = null;
    target.monetEdt = null;
    target.speciHotGrid = null;
  }
}
