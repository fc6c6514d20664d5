package com.zenbetor.shibangda.http;

import okhttp3.Interceptor;

import per.goweii.rxhttp.request.setting.DefaultRequestSetting;

public class RxHttpRequestSetting extends  DefaultRequestSetting{

    @Override
    public int getSuccessCode() {
        return 0;
    }

    @Override
    public int[] getMultiSuccessCode() {
        // Besides the success code 0, responses with code 2001 or 104 also count as success.
        return new int[]{2001,104};
    }

    @Override
    public Interceptor[] getInterceptors() {
        // PublicHeadersInterceptor is listed before PublicParamsInterceptor.
        return new Interceptor[]{new PublicHeadersInterceptor(),new PublicParamsInterceptor()};

    }

    @Override
    public long getTimeout() {
        // 1000 * 5 = 5000.
        return 1000 * 5;
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("shibangda.api.url", "https://www.shop.example/index.php/api/Replenish/");
    }
}
