package com.zenbetor.shibangda.http;

import com.zenbetor.shibangda.http.model.SignBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the public headers YZ-token and YZ-time to every request: the sign that BaseRequest fetched
 * from public/get-sign and its time. Both are empty until a sign is held.
 */
public class PublicHeadersInterceptor implements Interceptor {

    private static volatile String sToken = "";
    private static volatile String sTime = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("YZ-token", sToken)
                .header("YZ-time", sTime)
                .build());
    }

    /**
     * The time of the held sign, which PublicParamsInterceptor also folds into YZ-sign.
     */
    public static String getTIME() {
        return sTime;
    }

    static boolean hasSign() {
        return !sToken.isEmpty();
    }

    static void setSign(SignBean bean) {
        sTime = bean.getTime() == null ? "" : bean.getTime();
        sToken = bean.getSign() == null ? "" : bean.getSign();
    }
}
