/*
 * Stand-in for per.goweii.anylayer.AnimHelper of the AnyLayer library (not served by any
 * registry): only the animators that the app's dialogs ask for, built on android.animation.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Animators for a layer's content. Each call builds a new, unstarted Animator with a default
 * duration of 300 ms; callers may change it with setDuration.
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

    /**
     * Slides the target up by its own height into place while fading it in. The target should
     * be laid out, so that its height is known.
     */
    public static Animator createBottomAlphaInAnim(View target) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0F, 1F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(DURATION);
        return set;
    }

    /**
     * Slides the target down by its own height while fading it out.
     */
    public static Animator createBottomAlphaOutAnim(View target) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), target.getHeight());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, alpha);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(DURATION);
        return set;
    }
}
