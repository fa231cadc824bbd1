/*
 * Connects UserCenterFragment's fields to views in an inflated layout and later takes them back
 * off. The constructor looks up each view in source by id and assigns it to the matching target
 * field, failing with the quoted field description when a required view is missing or has the
 * wrong type. Three of the views also get debounced click listeners that forward to
 * target.onClick. Those three views are kept in fields here so unbind can detach their listeners.
 * unbind may run only once: it nulls every bound field on the fragment and clears the listeners.
 */
package com.gz.yhjy.fuc.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds UserCenterFragment's views by id. avatar, birthdayTv and upPsdLayout also send their
 * clicks to target.onClick.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private UserCenterFragment target;

  /**
   * This field and the next two are kept only so unbind can remove the click listener from each
   * view.
   */
  private View avatarView;
  private View birthdayTvView;
  private View upPsdLayoutView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    target.metitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'metitle'", MeTitle.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped View is also needed to attach the listener and to store in avatarView.
    View view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named birthdayTv but is bound to R.id.zfb_name_edt, so layout changes must keep
    // this id rather than one matching the field name.
    view = Utils.findRequiredView(source, R.id.zfb_name_edt, "field 'birthdayTv' and method 'onClick'");
    target.birthdayTv = Utils.castView(view, R.id.zfb_name_edt, "field 'birthdayTv'", TextView.class);
    birthdayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    target.plateNumberEt = Utils.findRequiredViewAsType(source, R.id.plate_number_et, "field 'plateNumberEt'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.up_psd_layout, "field 'upPsdLayout' and method 'onClick'");
    target.upPsdLayout = Utils.castView(view, R.id.up_psd_layout, "field 'upPsdLayout'", LinearLayout.class);
    upPsdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.cardidNumberEt = Utils.findRequiredViewAsType(source, R.id.cardid_number_et, "field 'cardidNumberEt'", EditText.class);
    // hobbyEt likewise binds to R.id.zfb_munber_edt, an id that does not match its field name.
    target.hobbyEt = Utils.findRequiredViewAsType(source, R.id.zfb_munber_edt, "field 'hobbyEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mBankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'mBankInfo'", EditText.class);
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'mBankNumber'", EditText.class);
    target.mMemberNameTv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'mMemberNameTv'", TextView.class);
    target.unbind_relayout = Utils.findRequiredViewAsType(source, R.id.unbind_relayout, "field 'unbind_relayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.metitle = null;
    target.avatar = null;
    target.birthdayTv = null;
    target.nicknameEt = null;
    target.plateNumberEt = null;
    target.checkbox = null;
    target.upPsdLayout = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioGroup = null;
    target.cardidNumberEt = null;
    target.hobbyEt = null;
    target.refreshLayout = null;
    target.mBankInfo = null;
    target.mBankNumber = null;
    target.mMemberNameTv = null;
    target.unbind_relayout = null;

    // Listeners are detached after the fragment fields are nulled. This still works because these
    // View references are held by this object, not by the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    birthdayTvView.setOnClickListener(null);
    birthdayTvView = null;
    upPsdLayoutView.setOnClickListener(null);
    upPsdLayoutView = null;
  }
}
