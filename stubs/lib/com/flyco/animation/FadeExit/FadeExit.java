// Stand-in for FlycoAnimation's FadeExit: fades the view out.
package com.flyco.animation.FadeExit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FadeExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view) {
        set.play(ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
