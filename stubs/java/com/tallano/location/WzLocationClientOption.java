// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzLocationClientOption):
// how a WzLocationClient locates: update interval, fast mode (GPS left out, network only) and
// whether one fix is enough.
package com.tallano.location;

public class WzLocationClientOption {
    private long interval = 5000;
    private boolean fastLocation;
    private boolean onceLocate;
    private long timeout = 30000;

    public void setInterval(long interval) { this.interval = Math.max(1000, interval); }
    public long getInterval() { return interval; }
    public void setFastLocation(boolean fastLocation) { this.fastLocation = fastLocation; }
    public boolean isFastLocation() { return fastLocation; }
    public void setOnceLocate(boolean onceLocate) { this.onceLocate = onceLocate; }
    public boolean isOnceLocate() { return onceLocate; }
    /** Milliseconds without a fix before onLocationError. */
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public long getTimeout() { return timeout; }
}
