// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzLocationListener):
// receives each fix or error of a WzLocationClient, on the main thread.
package com.tallano.location;

public interface WzLocationListener {
    void onLocationReceived(WzLocation location);

    void onLocationError(WzException e);
}
