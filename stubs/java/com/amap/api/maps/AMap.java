// Stand-in for AMap's map SDK (com.amap.api.maps.AMap): the map controller of a MapView. It keeps
// the camera position and the markers; the MapView draws them. A camera change (moveCamera,
// animateCamera, or a drag on the view) calls onCameraChange at once and onCameraChangeFinish
// afterwards on the main thread (animateCamera after a short animation time); a change that starts
// before the previous one finished replaces its finish call. A change to the position the camera
// already has is no change and calls nothing.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    /** Until someone moves it, the camera looks at Beijing at city zoom. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private static final long ANIMATION_MS = 250;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final Runnable redraw;
    private final UiSettings uiSettings;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = DEFAULT_CAMERA;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private Runnable pendingFinish;

    AMap(Runnable redraw) {
        this.redraw = redraw;
        this.uiSettings = new UiSettings(redraw);
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) shown.add(m);
        }
        return Collections.unmodifiableList(shown);
    }

    public void clear() {
        markers.clear();
        redraw.run();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.applyTo(camera), 0);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update.applyTo(camera), ANIMATION_MS);
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
        redraw.run();
    }

    /** A drag on the view moved the camera to here. */
    void dragTo(LatLng target) {
        changeCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), -1);
    }

    /** The drag is over. */
    void dragEnded() {
        scheduleFinish(0);
    }

    void clicked(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    void destroy() {
        if (pendingFinish != null) mainHandler.removeCallbacks(pendingFinish);
        pendingFinish = null;
        markers.clear();
    }

    /** finishDelay < 0: no finish yet (a drag goes on). */
    private void changeCamera(CameraPosition next, long finishDelay) {
        if (next == null || next.equals(camera)) return;
        camera = next;
        redraw.run();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
        if (finishDelay >= 0) {
            scheduleFinish(finishDelay);
        } else if (pendingFinish != null) {
            mainHandler.removeCallbacks(pendingFinish);
            pendingFinish = null;
        }
    }

    private void scheduleFinish(long delay) {
        if (pendingFinish != null) mainHandler.removeCallbacks(pendingFinish);
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                pendingFinish = null;
                if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
            }
        };
        mainHandler.postDelayed(pendingFinish, delay);
    }
}
