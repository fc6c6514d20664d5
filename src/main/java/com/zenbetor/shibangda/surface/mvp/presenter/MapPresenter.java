/*
 * Queries a places web service directly with OkHttp, either for places near a coordinate or for
 * places matching a typed name, and delivers the parsed list to the attached MapView. Each call
 * builds its own client and request and enqueues it, so the response is handled on an OkHttp
 * background thread. The body is parsed with Gson as a JSON array of MapListBean, and the view
 * update is posted to the main looper. The base URL can be replaced through the
 * shibangda.places.url system property. Transport failures, empty bodies and bodies that fail to
 * parse end without any view callback.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dm.lib.core.mvp.MvpPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapListBean;
import com.zenbetor.shibangda.surface.mvp.view.MapView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapPresenter extends MvpPresenter<MapView> {

    public MapPresenter() {
    }

    //附近
    public void getMapSearch(double lat, double lng) {
        // The location is written as "lat,lng", so lat 34.26 and lng 108.94 give
        // location=34.26,108.94. The radius is fixed at 200 and the first page of 20 results is
        // asked for, with an empty keyword parameter.
        String url = System.getProperty("shibangda.places.url", "https://api.newayz.com/location/scenario/v1/") + "nearbysearch?access_key=YOUR_ACCESS_KEY&location=" + lat + "," + lng + "&keywords=&radius=200&page_index=1&page_size=20";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string, which is then both logged and parsed; an
                // empty string returns before parsing, so the view gets no callback.
                final String data = response.body().string();
                Log.e("getMapSearch   ", data);
                if (data.isEmpty()) {
                    return;
                }
                final Gson gson = new Gson();
                final Type listType = new TypeToken<List<MapListBean>>() {
                }.getType();
                // The view must be updated on the main thread, so the parsed list and the callback
                // are posted to the main looper; a body that is no list ends in the catch.
                Handler handler = new Handler(Looper.getMainLooper());
                try {
                    final List<MapListBean> list = gson.fromJson(data, listType);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAttachView()) {
                                // 200 is passed as the code whatever the HTTP status of the
                                // response was.
                                getBaseView().getMapSuccess(200, list);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
            }
        });
    }

    //自定义
    public void getMapSearch2(String searchword) {
        // Uri.encode percent-encodes the search word so spaces, '&' or Chinese text cannot break
        // the query string.
        String url = System.getProperty("shibangda.places.url", "https://api.newayz.com/location/scenario/v1/") + "placesearch?name=" + Uri.encode(searchword) + "&access_key=YOUR_ACCESS_KEY&city_code=610100&page_index=1&page_size=20";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                Log.e("getMapSearch2   ", data);
                if (data.isEmpty()) {
                    return;
                }
                final Gson gson = new Gson();
                final Type listType = new TypeToken<List<MapListBean>>() {
                }.getType();

                Handler handler = new Handler(Looper.getMainLooper());
                try {
                    // Parsing matches getMapSearch, but an exception here is dropped without
                    // logging. The city code in the query is fixed rather than taken from the
                    // caller.
                    final List<MapListBean> list = gson.fromJson(data, listType);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAttachView()) {
                                getBaseView().getMapSuccess(200, list);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

}
