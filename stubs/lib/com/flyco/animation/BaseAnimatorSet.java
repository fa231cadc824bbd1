// Stand-in for FlycoAnimation's BaseAnimatorSet: an enter or exit animation played on a dialog's view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected abstract void setAnimation(AnimatorSet set, View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view);
        set.setDuration(500);
        if (listener != null) set.addListener(listener);
        set.start();
    }
}
