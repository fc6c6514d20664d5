/*
 * Supplies the request library's settings: which response codes count as success, the interceptors
 * added to every call, the timeout and the base URL.
 */
package com.zenbetor.shibangda.http;

import okhttp3.Interceptor;

import per.goweii.rxhttp.request.setting.DefaultRequestSetting;

public class RxHttpRequestSetting extends  DefaultRequestSetting{

    @Override
    public int getSuccessCode() {
        return ProjectApi.ApiCode.SUCCESS;
    }

    @Override
    public int[] getMultiSuccessCode() {
        // Besides the success code, these codes also count as success.
        return new int[]{ProjectApi.ApiCode.SUCCESS_NO_DATA, ProjectApi.ApiCode.SUCCESS_OLD};
    }

    @Override
    public Interceptor[] getInterceptors() {
        // Every request passes through both interceptors, listed with the headers one first and
        // the params one second.
        return new Interceptor[]{new PublicHeadersInterceptor(),new PublicParamsInterceptor()};

    }

    @Override
    public long getTimeout() {
        // 1000 * 5 = 5000.
        return 1000 * 5;
    }

    @Override
    public String getBaseUrl() {
        // The base URL can be overridden with the system property "shibangda.api.url"; the default
        // is used when the property is unset.
        return System.getProperty("shibangda.api.url", "https://www.shop.example/index.php/api/Replenish/");
    }
}
