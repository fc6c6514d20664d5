// Stands in for per.goweii RxHttp's RequestSetting: what a request needs from the app.
package per.goweii.rxhttp.request.setting;

import okhttp3.Interceptor;

/**
 * The server root, the success codes, the interceptors and the timeout of every request.
 */
public interface RequestSetting {

    String getBaseUrl();

    int getSuccessCode();

    /**
     * Codes that count as success besides getSuccessCode().
     */
    int[] getMultiSuccessCode();

    Interceptor[] getInterceptors();

    /**
     * Connect, read and write timeout in milliseconds.
     */
    long getTimeout();
}
