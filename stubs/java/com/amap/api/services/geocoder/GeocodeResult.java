// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeResult): the result type of
// a forward geocode. The app only names it in OnGeocodeSearchListener; the stand-in never sends one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
