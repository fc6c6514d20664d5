/*
 * Starts the app in two stages. onCreate sets the static instance and the utils context on every
 * launch. init brings up networking and the WeChat API once the user's consent is stored.
 */
package com.zenbetor.shibangda.base;

import android.app.Application;

import com.dm.lib.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbetor.shibangda.http.RxHttpRequestSetting;
import com.zenbetor.shibangda.utils.sp.SPAgreementUtils;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import per.goweii.rxhttp.core.RxHttp;

/**
 * 应用入口。用户同意服务协议后（首次由 StartActivity 调用，以后每次启动在 onCreate 里）才初始化网络和微信 SDK。
 */
public class App extends Application {

    /**
     * Set in onCreate. getIWXAPI builds the API from it, so that call must not run before
     * onCreate.
     */
    private static App instance = null;

    /**
     * 微信 API；MainActivity、LoginActivity 会重新创建并注册，其他地方通过 getIWXAPI() 取用。
     */
    public static IWXAPI wechatApi = null;

    /**
     * Makes init run once per process, whichever caller reaches it first.
     */
    private boolean initialized = false;

    public static App instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 静态的微信 API 持有上一个应用的 context 时不再用它
        wechatApi = null;
        // 协议状态等 SP 数据在同意协议前就要读取，所以工具类的 context 在这里先设好
        Utils.init(this);
        if (SPAgreementUtils.instance().isAgreed()) {
            init();
        }
    }

    /**
     * 初始化依赖用户同意协议的库：网络请求设置和微信 API。重复调用只生效一次。
     */
    public void init() {
        if (initialized) {
            return;
        }
        // The flag is set before the work, so a nested or repeated call returns at once.
        initialized = true;
        RxHttp.initRequest(new RxHttpRequestSetting());
        getIWXAPI();
    }

    /**
     * 微信 API，还没有创建时用应用 context 创建并注册。
     */
    public static IWXAPI getIWXAPI() {
        // The API is created lazily and shared through the static field until a page replaces it
        // or onCreate clears it.
        if (wechatApi == null) {
            wechatApi = WXAPIFactory.createWXAPI(instance, WXEntryActivity.WECHAT_APP_ID, true);
            wechatApi.registerApp(WXEntryActivity.WECHAT_APP_ID);
        }
        return wechatApi;
    }
}
