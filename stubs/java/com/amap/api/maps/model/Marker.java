// Stand-in for AMap's map SDK (com.amap.api.maps.model.Marker): a marker on the map; changes redraw
// the map view that holds it.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable redraw;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean visible;
    private String title;
    private boolean removed;

    /** Made by AMap.addMarker; redraw is called after every change. */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.redraw = redraw;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.visible = options.isVisible();
        this.title = options.getTitle();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; changed(); }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; changed(); }
    public boolean isDraggable() { return draggable; }
    /**
     * Kept only: this stub's map view never moves a marker by touch, whereas in AMap a draggable
     * marker can be long-pressed and dragged.
     */
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        changed();
    }

    private void changed() {
        if (redraw != null) redraw.run();
    }
}
