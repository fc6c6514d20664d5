// Stands in for per.goweii RxHttp's DefaultRequestSetting: a RequestSetting with defaults.
package per.goweii.rxhttp.request.setting;

import okhttp3.Interceptor;

/**
 * A setting with no extra success codes, no interceptors and a 10 s timeout; a subclass gives the
 * base URL and the success code.
 */
public abstract class DefaultRequestSetting implements RequestSetting {

    @Override
    public int[] getMultiSuccessCode() {
        return new int[0];
    }

    @Override
    public Interceptor[] getInterceptors() {
        return new Interceptor[0];
    }

    @Override
    public long getTimeout() {
        return 10 * 1000;
    }
}
