// Stand-in for AMap's map SDK (com.amap.api.maps.MapView), whose map is rendered from AMap's tiles.
// This plain View draws a flat background with a grid that moves with the camera (Web Mercator at
// the camera's zoom), the markers of its AMap and, if enabled, a scale bar. Dragging pans the
// camera; a tap without a drag is a map click. The activity forwards its lifecycle to it; the
// camera is kept in the saved instance state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private static final String STATE_KEY = "com.amap.api.maps.MapView.camera";
    private static final double TILE_DP = 256d;

    private final AMap map;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private boolean resumed;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        gridPaint.setColor(Color.rgb(0xDD, 0xD8, 0xCC));
        gridPaint.setStrokeWidth(Math.max(1f, density));
        pinPaint.setColor(Color.rgb(0xE8, 0x41, 0x2C));
        scalePaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        scalePaint.setStrokeWidth(Math.max(1f, 2 * density));
        scalePaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
        map = new AMap(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(STATE_KEY);
            if (c != null && c.length == 5) {
                map.restoreCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
            }
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    /**
     * Only the flag changes here, and drawing goes on while paused, whereas AMap's MapView pauses
     * its map rendering in onPause.
     */
    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onDestroy() {
        resumed = false;
        map.destroy();
    }

    public boolean isResumed() {
        return resumed;
    }

    // ---- projection (Web Mercator, world width 256dp * 2^zoom) ----

    private double worldSize() {
        return TILE_DP * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double mercX(double lon) {
        return (lon + 180d) / 360d;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5d - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static double latOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** Screen x, y of a point for the current camera. */
    public float[] toScreen(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double w = worldSize();
        float x = (float) ((mercX(p.longitude) - mercX(c.target.longitude)) * w + getWidth() / 2d);
        float y = (float) ((mercY(p.latitude) - mercY(c.target.latitude)) * w + getHeight() / 2d);
        return new float[]{x, y};
    }

    /** The point under screen x, y for the current camera. */
    public LatLng fromScreen(float x, float y) {
        CameraPosition c = map.getCameraPosition();
        double w = worldSize();
        double mx = mercX(c.target.longitude) + (x - getWidth() / 2d) / w;
        double my = mercY(c.target.latitude) + (y - getHeight() / 2d) / w;
        return new LatLng(latOf(my), mx * 360d - 180d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;
        CameraPosition c = map.getCameraPosition();
        double w = worldSize();
        double tile = TILE_DP * density / 2d;
        // Grid lines fixed to the world, so they move when the camera moves.
        double originX = width / 2d - mercX(c.target.longitude) * w;
        double originY = height / 2d - mercY(c.target.latitude) * w;
        double startX = originX % tile;
        double startY = originY % tile;
        for (double x = startX < 0 ? startX + tile : startX; x < width; x += tile) {
            canvas.drawLine((float) x, 0, (float) x, height, gridPaint);
        }
        for (double y = startY < 0 ? startY + tile : startY; y < height; y += tile) {
            canvas.drawLine(0, (float) y, width, (float) y, gridPaint);
        }
        for (Marker m : map.getMapScreenMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap bitmap = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (bitmap != null) {
                // Anchored at the middle of its bottom edge.
                canvas.drawBitmap(bitmap, p[0] - bitmap.getWidth() / 2f, p[1] - bitmap.getHeight(), null);
            } else {
                float r = 6 * density;
                canvas.drawCircle(p[0], p[1] - 2 * r, r, pinPaint);
                canvas.drawLine(p[0], p[1] - r, p[0], p[1], pinPaint);
            }
        }
        if (map.getUiSettings().isScaleControlsEnabled()) {
            drawScale(canvas, c, w, height);
        }
    }

    private void drawScale(Canvas canvas, CameraPosition c, double worldSize, int height) {
        double metresPerPx = Math.cos(Math.toRadians(c.target.latitude)) * 2 * Math.PI * 6378137d / worldSize;
        double maxMetres = metresPerPx * 80 * density;
        double step = Math.pow(10, Math.floor(Math.log10(maxMetres)));
        double metres = maxMetres >= 5 * step ? 5 * step : maxMetres >= 2 * step ? 2 * step : step;
        float len = (float) (metres / metresPerPx);
        float x = 12 * density;
        float y = height - 12 * density;
        canvas.drawLine(x, y, x + len, y, scalePaint);
        String label = metres >= 1000 ? ((long) (metres / 1000)) + "公里" : ((long) metres) + "米";
        canvas.drawText(label, x, y - 4 * density, scalePaint);
    }

    /**
     * Only one-finger panning and tapping are handled; other actions, such as a second finger
     * going down, go to View.onTouchEvent, so pinch zoom, double-tap zoom and rotation, which
     * AMap's MapView performs, do nothing in this stub.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The point that was under the finger stays under it.
                    LatLng target = fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    map.dragTo(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    performClick();
                    map.clicked(fromScreen(event.getX(), event.getY()));
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.dragEnded();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
