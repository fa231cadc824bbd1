/*
 * Finds the member screen's title bar, horizontal scroll view and thirteen text views tv1 to tv13,
 * and stores them in the activity's fields. A tap on any of the thirteen goes to the activity's
 * single onViewClicked with the tapped view. Each text view is also kept in its own mTvNView field
 * here, because unbind nulls the activity's fields before it detaches the listeners. The
 * one-argument constructor searches the window's decor view, so setContentView must have run
 * first. A missing id or wrong view type throws during binding, and a second unbind throws too.
 */
package com.gz.yhjy.fuc.user.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.yhjy.R;
import com.gz.yhjy.common.widget.MeTitle;

/** Binds MembeDeclasActivity's views and click handlers. */
public class MembeDeclasActivity_ViewBinding implements Unbinder {
  private MembeDeclasActivity target;
  /**
   * One slot per clickable text view; only these thirteen get listeners, so only they need to be
   * remembered for unbind.
   */
  private View mTv1View;
  private View mTv2View;
  private View mTv3View;
  private View mTv4View;
  private View mTv5View;
  private View mTv6View;
  private View mTv7View;
  private View mTv8View;
  private View mTv9View;
  private View mTv10View;
  private View mTv11View;
  private View mTv12View;
  private View mTv13View;

  @UiThread
  public MembeDeclasActivity_ViewBinding(MembeDeclasActivity target) {
    // Uses the decor view as root, so every view in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembeDeclasActivity_ViewBinding(final MembeDeclasActivity target, View source) {
    this.target = target;

    View view;
    target.mMetitle = Utils.findRequiredViewAsType(source, R.id.metitle, "field 'mMetitle'", MeTitle.class);
    // Bound without a click handler, so unbind only nulls its field.
    target.mHorizonScrollview = Utils.findRequiredViewAsType(source, R.id.horizon_scrollview, "field 'mHorizonScrollview'", HorizontalScrollView.class);
    // Found as a plain View because the same object becomes the mTv1 field, after castView checks
    // it is a TextView, and also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    mTv1View = view;
    // Each handler is a separate anonymous listener capturing the activity, yet all of them call
    // the same method, so onViewClicked must tell the text views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    mTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    mTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    mTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
    mTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'mTv6' and method 'onViewClicked'");
    target.mTv6 = Utils.castView(view, R.id.tv6, "field 'mTv6'", TextView.class);
    mTv6View = view;
    // Debounce state is shared by all DebouncingOnClickListener instances. A tap on this or any
    // other text view blocks further taps across the screen until the main thread runs the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'mTv7' and method 'onViewClicked'");
    target.mTv7 = Utils.castView(view, R.id.tv7, "field 'mTv7'", TextView.class);
    mTv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'mTv8' and method 'onViewClicked'");
    target.mTv8 = Utils.castView(view, R.id.tv8, "field 'mTv8'", TextView.class);
    mTv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'mTv9' and method 'onViewClicked'");
    target.mTv9 = Utils.castView(view, R.id.tv9, "field 'mTv9'", TextView.class);
    mTv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv10, "field 'mTv10' and method 'onViewClicked'");
    target.mTv10 = Utils.castView(view, R.id.tv10, "field 'mTv10'", TextView.class);
    mTv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv11, "field 'mTv11' and method 'onViewClicked'");
    target.mTv11 = Utils.castView(view, R.id.tv11, "field 'mTv11'", TextView.class);
    mTv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv12, "field 'mTv12' and method 'onViewClicked'");
    target.mTv12 = Utils.castView(view, R.id.tv12, "field 'mTv12'", TextView.class);
    mTv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last text view follows the same pattern; adding a fourteenth would need a field, a
    // lookup, a listener and matching clean-up lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv13, "field 'mTv13' and method 'onViewClicked'");
    target.mTv13 = Utils.castView(view, R.id.tv13, "field 'mTv13'", TextView.class);
    mTv13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the null check so the fields below can still be cleared after
    // this.target is set to null.
    MembeDeclasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call fail at the check above rather than touching
    // nulled views.
    this.target = null;

    // Fields go first; the listeners are detached afterwards through this binder's own view
    // references, which is why those were stored.
    target.mMetitle = null;
    target.mHorizonScrollview = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;
    target.mTv10 = null;
    target.mTv11 = null;
    target.mTv12 = null;
    target.mTv13 = null;

    // Detaching each listener removes the view's reference to the anonymous listener and so to the
    // activity it captured; each saved reference is then dropped too.
    mTv1View.setOnClickListener(null);
    mTv1View = null;
    mTv2View.setOnClickListener(null);
    mTv2View = null;
    mTv3View.setOnClickListener(null);
    mTv3View = null;
    mTv4View.setOnClickListener(null);
    mTv4View = null;
    mTv5View.setOnClickListener(null);
    mTv5View = null;
    mTv6View.setOnClickListener(null);
    mTv6View = null;
    mTv7View.setOnClickListener(null);
    mTv7View = null;
    mTv8View.setOnClickListener(null);
    mTv8View = null;
    mTv9View.setOnClickListener(null);
    mTv9View = null;
    mTv10View.setOnClickListener(null);
    mTv10View = null;
    mTv11View.setOnClickListener(null);
    mTv11View = null;
    mTv12View.setOnClickListener(null);
    mTv12View = null;
    mTv13View.setOnClickListener(null);
    mTv13View = null;
  }
}
