// Stands in for per.goweii RxHttp's entry point (per.goweii.rxhttp.core.RxHttp): holds the
// registered request setting. Only what this app calls.
package per.goweii.rxhttp.core;

import per.goweii.rxhttp.request.setting.RequestSetting;

/**
 * Holds the request setting that Api builds its Retrofit services from.
 */
public final class RxHttp {

    private static RequestSetting sRequestSetting;

    private RxHttp() {
    }

    /**
     * App.init() calls this. Registering a setting again makes Api build its services anew.
     */
    public static void initRequest(RequestSetting setting) {
        sRequestSetting = setting;
    }

    public static RequestSetting getRequestSetting() {
        if (sRequestSetting == null) {
            throw new IllegalStateException("RxHttp.initRequest() has not been called");
        }
        return sRequestSetting;
    }
}
