/*
 * Draws one dashed line along the top or left edge of the view: horizontal when the view is wider
 * than tall, vertical otherwise. init sets a 1 dp red stroke with 5-on, 5-off dashes, and
 * setLineAttribute replaces the color, width and dash pattern and then redraws. onSizeChanged
 * caches the size that onDraw uses for the line's direction and length.
 */
package com.zenbetor.shibangda.widgat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线View
 */
public class DashLineView extends View {

    private Paint mPaint;
    private Path mPath;
    /**
     * 宽度和高度
     */
    private int width;
    /**
     * Set only in onSizeChanged; both stay 0 before the first layout, so onDraw then draws a
     * zero-length vertical line.
     */
    private int height;
    /**
     * 虚线的长度和间隔
     */
    private PathEffect effects;
    private int defaultColor = Color.RED;
    private Context ct;

    public DashLineView(Context context) {
        this(context,null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public DashLineView(Context ct, AttributeSet attrs, int defStyleAttr) {
        super(ct, attrs, defStyleAttr);
        this.ct=ct;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取View的宽度和高度
        width = w;
        height = h;
    }

    /**
     * 初始化Painter
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(defaultColor);//设置颜色
        mPaint.setStrokeWidth(dip2px(ct, 1));//设置粗细
        //线条路径
        mPath = new Path();
        //实线的长度和间隔
        effects = new DashPathEffect(new float[]{5, 5}, 0);
    }

    /**
     * 设置线条属性
     * @param color 线条的颜色
     * @param width 线条的宽度
     * @param dashesArray 虚线的长度和间隔
     */
    public void setLineAttribute(int color, float width, float[] dashesArray) {
        // A color of 0 falls back to red, a width of 0 to 1 dp, and a null dash array to 5/5.
        if (color == 0) color = defaultColor;
        if (width == 0) width = 1;
        if (dashesArray == null) dashesArray = new float[]{5, 5};

        // The new effect reaches the paint only in onDraw, which the invalidate call below
        // schedules.
        effects = new DashPathEffect(dashesArray, 0);
        mPaint.setStrokeWidth(dip2px(ct, width));
        mPaint.setColor(color);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制虚线
        mPath.reset();
        mPath.moveTo(0, 0);
        // Equal sides go vertical: a 100x100 view draws from (0,0) to (0,100).
        if (width > height) {
            //绘制横向虚线
            mPath.lineTo(width, 0);
        } else {
            //绘制纵向虚线
            mPath.lineTo(0, height);
        }
        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);
    }


    /**
     * dp转px
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 1 dp at density 2.75 gives 2.75+0.5=3.25, which
        // truncates to 3 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
