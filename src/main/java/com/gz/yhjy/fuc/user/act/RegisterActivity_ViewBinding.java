/*
 * Looks up the registration screen's views by resource id, stores them in RegisterActivity's
 * fields, and sends clicks on five of them (code image, code text, close icon, register button,
 * user agreement) to the activity's single onViewClicked handler. The constructor must run after
 * the activity's layout is set, because each lookup is required and throws when an id is absent.
 * unbind reverses the work once: it nulls the activity's fields and detaches the listeners through
 * the private View fields kept for that purpose.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.StateButton;

/** Binds RegisterActivity's views and click handlers. */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  /**
   * Held apart from the target's fields so unbind can still clear the listener after
   * target.mCodeImg has been nulled; the other four View fields serve the same role.
   */
  private View mCodeImgView;
  private View mCodeTxtView;
  private View mIconCloseView;
  private View mRegisterBtView;
  private View mUserAgreeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, remembered for
    // unbind, then given a listener.
    View view;
    target.mTelCtyTxt = Utils.findRequiredViewAsType(source, R.id.tel_cty_txt, "field 'mTelCtyTxt'", TextView.class);
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'mTelEt'", EditText.class);
    target.mCtyImg = Utils.findRequiredViewAsType(source, R.id.cty_img, "field 'mCtyImg'", ImageView.class);
    target.mImgCodeEt = Utils.findRequiredViewAsType(source, R.id.img_code_et, "field 'mImgCodeEt'", EditText.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'mCodeImg' and method 'onViewClicked'");
    target.mCodeImg = Utils.castView(view, R.id.code_img, "field 'mCodeImg'", ImageView.class);
    mCodeImgView = view;
    // Each listener captures the final target, which is why unbind must remove it; the debouncing
    // base class drops clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which gets the clicked view and must tell
        // them apart itself.
        target.onViewClicked(p0);
      }
    });
    target.mTelCodeEt = Utils.findRequiredViewAsType(source, R.id.tel_code_et, "field 'mTelCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_txt, "field 'mCodeTxt' and method 'onViewClicked'");
    target.mCodeTxt = Utils.castView(view, R.id.code_txt, "field 'mCodeTxt'", TextView.class);
    mCodeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'onViewClicked'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    mIconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mRealNameEt'", EditText.class);
    target.mIdcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'mIdcardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'mRegisterBt' and method 'onViewClicked'");
    target.mRegisterBt = Utils.castView(view, R.id.register_bt, "field 'mRegisterBt'", StateButton.class);
    mRegisterBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agree, "field 'mUserAgree' and method 'onViewClicked'");
    target.mUserAgree = Utils.castView(view, R.id.user_agree, "field 'mUserAgree'", TextView.class);
    mUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPrivateAgree is bound without a listener, unlike mUserAgree, so its clicks are not routed
    // to the activity here.
    target.mPrivateAgree = Utils.findRequiredViewAsType(source, R.id.private_agree, "field 'mPrivateAgree'", TextView.class);
    target.psdEt = Utils.findRequiredViewAsType(source, R.id.psd_et, "field 'psdEt'", EditText.class);
    target.rpsdEt = Utils.findRequiredViewAsType(source, R.id.rpsd_et, "field 'rpsdEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before anything else is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelCtyTxt = null;
    target.mTelEt = null;
    target.mCtyImg = null;
    target.mImgCodeEt = null;
    target.mCodeImg = null;
    target.mTelCodeEt = null;
    target.mCodeTxt = null;
    target.mIconClose = null;
    target.mRealNameEt = null;
    target.mIdcardEt = null;
    target.mRegisterBt = null;
    target.mUserAgree = null;
    target.mPrivateAgree = null;
    target.psdEt = null;
    target.rpsdEt = null;

    // Removing the listeners drops the views' references to the captured activity; the saved Views
    // are then nulled too.
    mCodeImgView.setOnClickListener(null);
    mCodeImgView = null;
    mCodeTxtView.setOnClickListener(null);
    mCodeTxtView = null;
    mIconCloseView.setOnClickListener(null);
    mIconCloseView = null;
    mRegisterBtView.setOnClickListener(null);
    mRegisterBtView = null;
    mUserAgreeView.setOnClickListener(null);
    mUserAgreeView = null;
  }
}
