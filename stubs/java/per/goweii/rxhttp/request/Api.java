// Stands in for per.goweii RxHttp's Api: builds Retrofit services from the registered setting.
package per.goweii.rxhttp.request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import per.goweii.rxhttp.core.RxHttp;
import per.goweii.rxhttp.request.setting.RequestSetting;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services (Gson converter, RxJava 2 call adapter) from the setting registered
 * with RxHttp.initRequest(); each service is built once per registered setting.
 */
public class Api {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static RequestSetting sSetting;

    public static synchronized <T> T api(Class<T> clazz) {
        final RequestSetting setting = RxHttp.getRequestSetting();
        if (setting != sSetting) {
            SERVICES.clear();
            sSetting = setting;
        }
        Object service = SERVICES.get(clazz);
        if (service == null) {
            service = createRetrofit(setting).create(clazz);
            SERVICES.put(clazz, service);
        }
        return clazz.cast(service);
    }

    private static Retrofit createRetrofit(RequestSetting setting) {
        final long timeout = setting.getTimeout();
        final OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        final Interceptor[] interceptors = setting.getInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
        }
        return new Retrofit.Builder()
                .baseUrl(setting.getBaseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
