/*
 * Fills ConvenienceUrlActivity's title images, title text, progress bar and WebView fields by view
 * id, and nulls them on unbind. The activity-only constructor searches the window decor view, so
 * the layout must be set first; a second unbind throws.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.yhjy.R;

public class ConvenienceUrlActivity_ViewBinding implements Unbinder {
  private ConvenienceUrlActivity target;

  @UiThread
  public ConvenienceUrlActivity_ViewBinding(ConvenienceUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenienceUrlActivity_ViewBinding(ConvenienceUrlActivity target, View source) {
    this.target = target;

    target.mTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.title_left_img, "field 'mTitleLeftImg'", ImageView.class);
    // The field named mTitleImg is bound to the title_right_img view, which the activity uses as
    // its close button.
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleImg'", ImageView.class);
    target.mCtitle = Utils.findRequiredViewAsType(source, R.id.ctitle, "field 'mCtitle'", TextView.class);
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
    // The WebView field is bound from the useragreement_web id in this layout.
    target.webv = Utils.findRequiredViewAsType(source, R.id.useragreement_web, "field 'webv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceUrlActivity target = this.target;
    // A null target marks the bindings as already cleared, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftImg = null;
    target.mTitleImg = null;
    target.mCtitle = null;
    target.verticalSeekBar = null;
    target.webv = null;
  }
}
