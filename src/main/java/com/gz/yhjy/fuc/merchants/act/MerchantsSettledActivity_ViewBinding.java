/*
 * Butterknife binding for MerchantsSettledActivity: it looks up the form's views under the
 * activity's root and assigns them to the activity's fields. It also wires three clickable views
 * to the activity's single onViewClicked handler, which must tell them apart by view id.
 * References to those three views are kept so unbind can detach their listeners as well as null
 * every bound field. The constructor has to run after setContentView, and unbind may run only
 * once.
 */
package com.gz.yhjy.fuc.merchants.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

public class MerchantsSettledActivity_ViewBinding implements Unbinder {
  private MerchantsSettledActivity target;

  /**
   * These are kept only so unbind can remove the click listeners; the fields of the target are
   * nulled before that point.
   */
  private View fujianFileView;
  private View postDataBtnView;
  private View chAddressTvView;

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target) {
    // Uses the decor view as the search root, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledActivity_ViewBinding(final MerchantsSettledActivity target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'mNicknameEt'", EditText.class);
    // mAssistanceTv is bound as an EditText, so the field in the activity has to be typed EditText
    // or a supertype.
    target.mAssistanceTv = Utils.findRequiredViewAsType(source, R.id.assistance_tv, "field 'mAssistanceTv'", EditText.class);
    target.mCardidNumberEt = Utils.findRequiredViewAsType(source, R.id.cardid_number_et, "field 'mCardidNumberEt'", EditText.class);
    target.rvChildListView = Utils.findRequiredViewAsType(source, R.id.rvChildListView, "field 'rvChildListView'", RecyclerView.class);
    // findRequiredView is followed by castView instead of findRequiredViewAsType because the
    // untyped view is also needed as the click source.
    View view = Utils.findRequiredView(source, R.id.fujian_file_tv, "field 'mFujianFileTv' and method 'onViewClicked'");
    target.mFujianFileTv = Utils.castView(view, R.id.fujian_file_tv, "field 'mFujianFileTv'", TextView.class);
    fujianFileView = view;
    // DebouncingOnClickListener drops a click that arrives before Butterknife re-enables clicks,
    // so a fast double tap runs onViewClicked once; the anonymous class captures target, which is
    // why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused for each clickable widget; each one is stored in its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.post_data_btn, "field 'mPostDataBtn' and method 'onViewClicked'");
    target.mPostDataBtn = Utils.castView(view, R.id.post_data_btn, "field 'mPostDataBtn'", Button.class);
    postDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_address_tv, "field 'ch_address_tv' and method 'onViewClicked'");
    target.ch_address_tv = Utils.castView(view, R.id.ch_address_tv, "field 'ch_address_tv'", TextView.class);
    chAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dbr_tv is bound as an EditText, while code_tv below is a TextView.
    target.dbr_tv = Utils.findRequiredViewAsType(source, R.id.dbr_tv, "field 'dbr_tv'", EditText.class);
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.mDbrRadiobutton = Utils.findRequiredViewAsType(source, R.id.dbr_radiobutton, "field 'mDbrRadiobutton'", RadioButton.class);
    target.mShopRadiobutton = Utils.findRequiredViewAsType(source, R.id.shop_radiobutton, "field 'mShopRadiobutton'", RadioButton.class);
    target.mDbRadiogroup = Utils.findRequiredViewAsType(source, R.id.db_radiogroup, "field 'mDbRadiogroup'", RadioGroup.class);
    target.mGuaranteeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_tv, "field 'mGuaranteeTv'", TextView.class);
    target.mDbrCodeLayout = Utils.findRequiredViewAsType(source, R.id.dbr_code_layout, "field 'mDbrCodeLayout'", LinearLayout.class);
    target.mSsImg = Utils.findRequiredViewAsType(source, R.id.ss_img, "field 'mSsImg'", ImageView.class);
    target.mDbsTv = Utils.findRequiredViewAsType(source, R.id.dbs_tv, "field 'mDbsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsSettledActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.mNicknameEt = null;
    target.mAssistanceTv = null;
    target.mCardidNumberEt = null;
    target.rvChildListView = null;
    target.mFujianFileTv = null;
    target.mPostDataBtn = null;
    target.ch_address_tv = null;
    target.dbr_tv = null;
    target.code_tv = null;
    target.mDbrRadiobutton = null;
    target.mShopRadiobutton = null;
    target.mDbRadiogroup = null;
    target.mGuaranteeTv = null;
    target.mDbrCodeLayout = null;
    target.mSsImg = null;
    target.mDbsTv = null;

    // Removing the listeners drops the captured target, so the views no longer keep the activity
    // reachable after unbind.
    fujianFileView.setOnClickListener(null);
    fujianFileView = null;
    postDataBtnView.setOnClickListener(null);
    postDataBtnView = null;
    chAddressTvView.setOnClickListener(null);
    chAddressTvView = null;
  }
}
