/*
 * A title bar built from an inflated layout with four views: back arrow, title, right text and
 * right icon. Its initial content is read from XML attributes in the constructor, and setters
 * allow later changes. The back arrow is a drawable drawn in code, and tapping it finishes the
 * Activity found by unwrapping the view's context. The right text and right icon share one click
 * handler, which forwards to a listener that can be set at any time.
 */
package com.zenbetor.shibangda.widgat.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetor.shibangda.R;

/**
 * 简单标题栏：左侧返回图标（点击关闭所在的 Activity）、居中标题、右侧文字或图标。
 * 布局里可用 simple_title_text、simple_right_text、simple_right_text_color、simple_right_icon、
 * simple_left_visible 设置。
 */
public class ActionBarSimple extends FrameLayout {

    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    /**
     * Null until setOnRightTextClickListener is called; clicks on the right side before that do
     * nothing.
     */
    private OnClickListener onRightClickListener = null;

    public ActionBarSimple(Context context) {
        this(context, null);
    }

    public ActionBarSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view means the inflated layout's children become children of this
        // FrameLayout, which is what the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.action_bar_simple, this, true);
        ivLeft = findViewById(R.id.abs_iv_left);
        tvTitle = findViewById(R.id.abs_tv_title);
        tvRight = findViewById(R.id.abs_tv_right);
        ivRight = findViewById(R.id.abs_iv_right);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.action_bar_simple_height));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionBarSimple);
        String title = ta.getString(R.styleable.ActionBarSimple_simple_title_text);
        String rightText = ta.getString(R.styleable.ActionBarSimple_simple_right_text);
        // With no color in XML, the right text uses the action_bar_simple_right color resource.
        int rightTextColor = ta.getColor(R.styleable.ActionBarSimple_simple_right_text_color,
                getResources().getColor(R.color.action_bar_simple_right));
        int rightIcon = ta.getResourceId(R.styleable.ActionBarSimple_simple_right_icon, 0);
        // The back arrow is shown unless the layout sets simple_left_visible to false.
        boolean leftVisible = ta.getBoolean(R.styleable.ActionBarSimple_simple_left_visible, true);
        // All attribute reads must come before recycle, because the TypedArray cannot be used
        // after it.
        ta.recycle();

        // The arrow takes the title's color resource and is sized by screen density.
        ivLeft.setImageDrawable(new BackDrawable(getResources().getDisplayMetrics().density,
                getResources().getColor(R.color.action_bar_simple_title)));
        ivLeft.setVisibility(leftVisible ? VISIBLE : GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view sits in a non-Activity context, no Activity is found and the tap
                // does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        tvTitle.setText(title);
        tvRight.setTextColor(rightTextColor);
        // Goes through setRightText so that a missing attribute leaves the right text hidden.
        setRightText(rightText);
        // A resource id of 0 means no icon was given, and ivRight keeps whatever visibility the
        // layout gives it.
        if (rightIcon != 0) {
            ivRight.setImageResource(rightIcon);
            ivRight.setVisibility(VISIBLE);
        }
        // The handler reads onRightClickListener at click time, so a listener set after
        // construction still applies to both views.
        View.OnClickListener rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(v);
                }
            }
        };
        tvRight.setOnClickListener(rightClick);
        ivRight.setOnClickListener(rightClick);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * 右侧文字；为空时隐藏。
     */
    public void setRightText(CharSequence text) {
        tvRight.setText(text);
        // Null and "" both hide the view, so clearing the text also removes the clickable area.
        tvRight.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * 右侧文字和右侧图标的点击。
     */
    public void setOnRightTextClickListener(OnClickListener listener) {
        this.onRightClickListener = listener;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity appears. It
        // returns null when the chain ends in a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Declared here, this interface hides the inherited View.OnClickListener inside this class.
     * That is why View.OnClickListener is written out in full above.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * 返回箭头：24dp 见方内的一个 "<"。
     */
    private static class BackDrawable extends Drawable {

        /**
         * Draws a stroked chevron centred in whatever bounds the ImageView gives it, scaled by
         * density.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final float density;

        BackDrawable(float density, int color) {
            this.density = density;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is 2dp wide with round ends and a round join, so the tip of the arrow is
            // smooth.
            paint.setStrokeWidth(2 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            path.reset();
            // Three points run from 4dp right and 8dp up, to 4dp left of centre, to 4dp right and
            // 8dp down. This gives an 8dp-wide, 16dp-tall "<" that does not depend on the size of
            // the bounds.
            path.moveTo(cx + 4 * density, cy - 8 * density);
            path.lineTo(cx - 4 * density, cy);
            path.lineTo(cx + 4 * density, cy + 8 * density);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The reported intrinsic size is 24dp square, which the ImageView uses to measure the
            // drawable.
            return (int) (24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke covers pixels and the rest stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
