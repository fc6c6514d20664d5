/*
 * Stand-in for per.goweii.anylayer.AnyLayer of the AnyLayer library (not served by any
 * registry): a small working layer with only the members that the app calls. The layer is a
 * FrameLayout put over the activity's content (the android.R.id.content FrameLayout of the decor
 * view): a full-size background view and the inflated content view on top of it.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder and handle of one layer. Configure it with the chained setters, then call show().
 * Touching outside the content and the back key dismiss it unless turned off.
 */
public class AnyLayer {

    private final Activity activity;

    private int contentLayoutId;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private IDataBinder dataBinder;
    private IAnim contentAnim;
    private final List<ClickBinding> clickBindings = new ArrayList<>();

    private LayerLayout container;
    private View background;
    private View content;
    private Animator inAnimator;
    private boolean dismissing = false;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * The context must be an Activity or wrap one (a fragment's getContext() does).
     */
    public static AnyLayer with(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("AnyLayer needs an Activity context");
        }
        return new AnyLayer(activity);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Layout inflated as the layer's content when it is shown.
     */
    public AnyLayer contentView(@LayoutRes int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    /**
     * Colour of the full-size background behind the content; transparent if not set.
     */
    public AnyLayer backgroundColorRes(@ColorRes int colorRes) {
        this.backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Runs once the content view is inflated and on screen, before the in animation.
     */
    public AnyLayer bindData(IDataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    /**
     * Position of the content in the layer, a Gravity value; Gravity.CENTER if not set.
     */
    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Animations of the content on show and dismiss; a fade if not set. The background always
     * fades.
     */
    public AnyLayer contentAnim(IAnim contentAnim) {
        this.contentAnim = contentAnim;
        return this;
    }

    /**
     * Whether a touch on the background outside the content dismisses the layer (default true).
     */
    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    /**
     * Whether the back key dismisses the layer (default true). The key is consumed either way
     * while the layer is shown.
     */
    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /**
     * Calls the listener when one of the content's views with these ids is clicked.
     */
    public AnyLayer onClick(OnLayerClickListener listener, @IdRes int... viewIds) {
        clickBindings.add(new ClickBinding(listener, false, viewIds));
        return this;
    }

    /**
     * Calls the listener, then dismisses the layer, when one of these views is clicked.
     */
    public AnyLayer onClickToDismiss(OnLayerClickListener listener, @IdRes int... viewIds) {
        clickBindings.add(new ClickBinding(listener, true, viewIds));
        return this;
    }

    /**
     * Same as onClickToDismiss(listener, viewId).
     */
    public AnyLayer onClickToDismiss(@IdRes int viewId, OnLayerClickListener listener) {
        clickBindings.add(new ClickBinding(listener, true, viewId));
        return this;
    }

    /**
     * Dismisses the layer when one of these views is clicked.
     */
    public AnyLayer onClickToDismiss(@IdRes int... viewIds) {
        clickBindings.add(new ClickBinding(null, true, viewIds));
        return this;
    }

    /**
     * A view of the content, or null when the layer is not shown or has no such view.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        if (content == null) {
            return null;
        }
        return (V) content.findViewById(viewId);
    }

    /**
     * Adds the layer over the activity's content and animates it in. Does nothing while this
     * layer is already shown.
     */
    public void show() {
        if (container != null) {
            return;
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        container = new LayerLayout(activity);
        background = new View(activity);
        background.setBackgroundColor(backgroundColor);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        container.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content = LayoutInflater.from(activity).inflate(contentLayoutId, container, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        // Clickable, so that touches on the content never reach the background.
        content.setClickable(true);
        container.addView(content, params);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.requestFocus();

        for (ClickBinding binding : clickBindings) {
            binding.bind();
        }
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        // The animators are built once the content is laid out, as they use its size.
        final LayerLayout shown = container;
        shown.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                shown.getViewTreeObserver().removeOnPreDrawListener(this);
                if (container == shown && !dismissing) {
                    startInAnim();
                }
                return true;
            }
        });
    }

    private void startInAnim() {
        Animator contentIn = contentAnim != null ? contentAnim.inAnim(content) : AnimHelper.createAlphaInAnim(content);
        Animator backgroundIn = AnimHelper.createAlphaInAnim(background);
        AnimatorSet set = new AnimatorSet();
        if (contentIn != null) {
            set.playTogether(contentIn, backgroundIn);
        } else {
            set.play(backgroundIn);
        }
        inAnimator = set;
        set.start();
    }

    /**
     * Animates the layer out and then removes it. Does nothing when it is not shown or already
     * being dismissed.
     */
    public void dismiss() {
        if (container == null || dismissing) {
            return;
        }
        dismissing = true;
        if (inAnimator != null) {
            inAnimator.cancel();
            inAnimator = null;
        }
        if (activity.isFinishing() || container.getWindowToken() == null) {
            removeLayer();
            return;
        }
        Animator contentOut = contentAnim != null ? contentAnim.outAnim(content) : AnimHelper.createAlphaOutAnim(content);
        Animator backgroundOut = AnimHelper.createAlphaOutAnim(background);
        AnimatorSet set = new AnimatorSet();
        if (contentOut != null) {
            set.playTogether(contentOut, backgroundOut);
        } else {
            set.play(backgroundOut);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeLayer();
            }
        });
        set.start();
    }

    private void removeLayer() {
        if (container == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        container = null;
        background = null;
        content = null;
        dismissing = false;
    }

    /**
     * Holds the content and background and takes the back key while it has focus.
     */
    private class LayerLayout extends FrameLayout {

        LayerLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    private class ClickBinding {
        private final OnLayerClickListener listener;
        private final boolean dismiss;
        private final int[] viewIds;

        ClickBinding(OnLayerClickListener listener, boolean dismiss, int... viewIds) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.viewIds = viewIds;
        }

        void bind() {
            for (int id : viewIds) {
                View view = content.findViewById(id);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(AnyLayer.this, v);
                        }
                        if (dismiss) {
                            dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the content's views; called from show().
     */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    /**
     * Builds the content's animators; either may return null for no animation.
     */
    public interface IAnim {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
