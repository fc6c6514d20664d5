// Stand-in for AMap's map SDK (com.amap.api.maps.UiSettings): which controls the map shows. The
// stand-in map view draws the scale bar when it is enabled; it has no zoom or location buttons.
package com.amap.api.maps;

public final class UiSettings {
    private final Runnable redraw;
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled;

    UiSettings(Runnable redraw) {
        this.redraw = redraw;
    }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; redraw.run(); }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; redraw.run(); }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setScaleControlsEnabled(boolean enabled) { scaleControlsEnabled = enabled; redraw.run(); }
    public boolean isScaleControlsEnabled() { return scaleControlsEnabled; }
}
