/*
 * Binds four views of the help documentation screen into the activity's fields and sets them back
 * to null on unbind. The one-argument constructor searches under the window's decor view, and the
 * two-argument one searches under any root it is given. Each lookup fails at once if the id is
 * absent or the view has the wrong type. unbind can run only once, because a second call throws.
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

public class HelpDocumentationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is what marks the bindings as already cleared.
   */
  private HelpDocumentationActivity target;

  @UiThread
  public HelpDocumentationActivity_ViewBinding(HelpDocumentationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocumentationActivity_ViewBinding(HelpDocumentationActivity target, View source) {
    this.target = target;

    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.verticalSeekBar, "field 'verticalSeekBar'", ProgressBar.class);
    target.webv = Utils.findRequiredViewAsType(source, R.id.useragreement_web, "field 'webv'", WebView.class);
    target.mActivityHelpDocumentation = Utils.findRequiredViewAsType(source, R.id.activity_help_documentation, "field 'mActivityHelpDocumentation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDocumentationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetitle = null;
    target.verticalSeekBar = null;
    target.webv = null;
    target.mActivityHelpDocumentation = null;
  }
}
