package com.zenbetor.shibangda.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import per.goweii.rxhttp.core.RxHttp;

/**
 * The request path through MainRequest against a loopback server that answers like the shop's API.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRequestTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                final String path = request.getPath();
                if (path.contains("public/get-sign")) {
                    return answer("{\"re_code\":0,\"re_result\":{\"sign\":\"s1\",\"time\":\"1700000000\"}}");
                } else if (path.contains("check_app_version")) {
                    return answer("{\"re_code\":0,\"re_message\":\"ok\",\"re_result\":{\"is_update\":1}}");
                } else if (path.contains("replenish__news_update")) {
                    return answer("{\"re_code\":2001,\"re_message\":\"ok\"}");
                }
                return answer("{\"re_code\":3000,\"re_message\":\"操作失败\"}");
            }
        });
        server.start();
        System.setProperty("shibangda.api.url", server.url("/api/").toString());
        RxHttp.initRequest(new RxHttpRequestSetting());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("shibangda.api.url");
        // The sign "s1" held from this fake server is no sign for the tests that come after.
        PublicHeadersInterceptor.setSign(new com.zenbetor.shibangda.http.model.SignBean());
        server.shutdown();
    }

    @Test
    public void successCodesReachOnSuccessWithTheData() throws Exception {
        final Recorder<VersionBean> version = new Recorder<>();
        MainRequest.getAppVersion("1", version);
        version.await();
        assertEquals(Arrays.asList("start", "success 0", "finish"), version.events);
        assertEquals(1, version.data.getIs_update());

        final Recorder<Object> news = new Recorder<>();
        MainRequest.getNewsRead("3", "0", "1", news);
        news.await();
        assertEquals(Arrays.asList("start", "success 2001", "finish"), news.events);
    }

    @Test
    public void otherCodeReachesOnFailedAndPublicParamsAreSent() throws Exception {
        final Recorder<Object> coupon = new Recorder<>();
        MainRequest.getDrawCoupon("5", coupon);
        coupon.await();
        assertEquals(Arrays.asList("start", "failed 3000 操作失败", "finish"), coupon.events);

        RecordedRequest request = server.takeRequest();
        while (!request.getPath().endsWith("replenish__drawCoupon")) {
            request = server.takeRequest();
        }
        final String body = request.getBody().readUtf8();
        assertTrue(body, body.startsWith("couponId=5&verc="));
        assertTrue(body, body.contains("&platform=Android&session="));
        assertEquals("s1", request.getHeader("YZ-token"));
        assertEquals("1700000000", request.getHeader("YZ-time"));
    }

    private static MockResponse answer(String json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
    }

    /**
     * Writes down each callback; await() runs the main looper until onFinish.
     */
    private static class Recorder<T> implements RequestBackListener<T> {
        final List<String> events = new ArrayList<>();
        T data;

        void await() throws InterruptedException {
            for (int i = 0; i < 500 && !events.contains("finish"); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onError(Throwable e) {
            events.add("error " + e);
        }

        @Override
        public void onFailed(int code, String msg) {
            events.add("failed " + code + " " + msg);
        }

        @Override
        public void onSuccess(int code, T resultModel) {
            events.add("success " + code);
            data = resultModel;
        }

        @Override
        public void onNoNet() {
            events.add("nonet");
        }
    }
}
