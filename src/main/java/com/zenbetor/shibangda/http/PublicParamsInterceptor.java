/*
 * Adds shared parameters to outgoing GET and POST requests and logs each response body. For GET,
 * the original query parameters and the verc/platform/session values from getPublicParams are
 * packed into one JSON "data" query parameter, and a "YZ-sign" header is computed from that JSON.
 * For FORM POSTs, the same three values are appended as extra form fields. The response is
 * buffered, decoded and logged, then passed back unchanged.
 */
package com.zenbetor.shibangda.http;

import android.text.TextUtils;

import com.dm.lib.utils.AppInfoUtils;
import com.dm.lib.utils.LogUtils;
import com.dm.lib.utils.coder.MD5Coder;
import com.zenbetor.shibangda.utils.UserUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import per.goweii.rxhttp.request.utils.JsonObjUtils;

public class PublicParamsInterceptor implements Interceptor {

    private static final String GET = "GET";
    private static final String POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String method = request.method();
        // Only GET and POST are rewritten; any other method is sent exactly as it came.
        if (TextUtils.equals(method, GET)) {
            request = addForGet(request);
        } else if (TextUtils.equals(method, POST)) {
            request = addForPost(request);
        }
        LogUtils.e("PublicParamsInterceptor", "encodedPath=" + request.url().encodedPath());
        Response response = chain.proceed(request);
        String responseBodyString = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body; reading a clone of the buffer leaves the original bytes in
            // place, so the caller can still read the returned body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            // UTF-8 is kept when there is no content type, when it names no charset, or when it
            // names an unsupported one.
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            responseBodyString = buffer.clone().readString(charset);
        }
        LogUtils.e("PublicParamsInterceptor", "返回数据=" + responseBodyString);
        return response;
    }

    /**
     * Example: a request to "...?id=5" loses its query string and gets a single "data" parameter
     * holding a JSON object built from verc, platform, session and id="5", public params first.
     */
    private Request addForGet(Request request) {
        final List<Param> publicParams = getPublicParams();
        final HttpUrl httpUrl = request.url();
        final HttpUrl.Builder builder = httpUrl.newBuilder();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            //获取原始的 GET 请求的参数  key
            String key = httpUrl.queryParameterName(i);

            //获取原始的 GET 请求的参数  value
            String value = httpUrl.queryParameterValue(i);
            publicParams.add(new Param(key, value));
            // The loop reads names and values from the untouched httpUrl, so removing keys from
            // the builder does not shift the indexes being read.
            builder.removeAllQueryParameters(key);
        }
        JsonObjUtils jsonObjUtils = JsonObjUtils.create();
        for (Param param : publicParams) {
            jsonObjUtils.add(param.getKey(), param.getValue());
        }
        final String json = jsonObjUtils.toJson();
        LogUtils.e("PublicParamsInterceptor", "data=" + json);
        // setQueryParameter replaces any "data" parameter the request already had.
        builder.setQueryParameter("data", json);
        // The signature is MD5 applied twice to the exact JSON string plus
        // PublicHeadersInterceptor.getTIME(), so any change to the parameter order or values
        // changes the header.
        return request.newBuilder().header("YZ-sign", MD5Coder.encode(MD5Coder.encode(json + PublicHeadersInterceptor.getTIME()))).url(builder.build()).build();
    }

    private Request addForPost(Request request) {
        // The header is added before the body check, so every POST carries it, including bodiless
        // and multipart ones.
        request = request.newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded").build();
        final RequestBody body = request.body();
        if (body == null) {
            return request;
        }
        if (body instanceof FormBody) {
            final List<Param> publicParams = getPublicParams();
            FormBody formBody = (FormBody) body;
            // The form is rebuilt with the original fields first, then verc, platform and session
            // are appended; a form that already has one of those names ends up sending both
            // values.
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < formBody.size(); i++) {
                builder.add(formBody.name(i), formBody.value(i));
                publicParams.add(new Param(formBody.name(i), formBody.value(i)));
            }
            JsonObjUtils jsonObjUtils = JsonObjUtils.create();
            for (Param param : publicParams) {
                jsonObjUtils.add(param.getKey(), param.getValue());
            }
            final String json = jsonObjUtils.toJson();
            LogUtils.e("PublicParamsInterceptor", "data=" + json);
            LogUtils.e("PublicParamsInterceptor", "data=" + json + PublicHeadersInterceptor.getTIME());
            builder.add("verc", AppInfoUtils.getVersionCode() + "");
            builder.add("platform", "Android");
            builder.add("session", UserUtils.getInstance().getUserId());

            // post() swaps in the new body and keeps the headers set above.
            return request.newBuilder().post(builder.build()).build();
        } else if (body instanceof MultipartBody) {
            //TODO 暂不处理MuiltipartRequestBody情况
        }
        // Bodiless and non-form POSTs reach here with only the Content-Type header added.
        return request;
    }

    /**
     * Returns a new mutable list on each call, because addForGet and addForPost append the
     * request's own parameters to it.
     */
    public static List<Param> getPublicParams() {
        List<Param> list = new ArrayList<>();
        list.add(new Param("verc", AppInfoUtils.getVersionCode() + ""));
        list.add(new Param("platform", "Android"));
        list.add(new Param("session", UserUtils.getInstance().getUserId()));
        return list;
    }

}
