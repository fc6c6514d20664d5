/*
 * Stand-in for per.goweii.anydialog.AnimHelper of the AnyDialog library (not served by any
 * registry): only the fade animators that the app asks for, built on android.animation.
 */
package per.goweii.anydialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Fade animators. Each call builds a new, unstarted Animator lasting 300 ms.
 */
public class AnimHelper {

    private static final long DURATION = 300;

    private AnimHelper() {
    }

    /**
     * Fades the target from transparent to opaque.
     */
    public static Animator createAlphaInAnim(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0F, 1F);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(DURATION);
        return alpha;
    }

    /**
     * Fades the target from its current alpha to transparent.
     */
    public static Animator createAlphaOutAnim(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0F);
        alpha.setInterpolator(new AccelerateInterpolator());
        alpha.setDuration(DURATION);
        return alpha;
    }
}
