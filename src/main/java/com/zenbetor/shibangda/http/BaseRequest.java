package com.zenbetor.shibangda.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;

import per.goweii.rxhttp.core.RxHttp;
import per.goweii.rxhttp.request.setting.RequestSetting;

/**
 * Runs the requests of ProjectApi once a sign is held and hands each result to its
 * RequestBackListener on the main thread.
 */
public class BaseRequest {

    /**
     * Builds one request; isNew is true when the sign was fetched just before it.
     */
    public interface RequestCallback<T> {
        Observable<ResponseBean<T>> request(boolean isNew);
    }

    /**
     * Fetches the sign from public/get-sign when none is held yet, then runs the request. The
     * listener gets onStart, then onSuccess, onFailed, onError or onNoNet, then onFinish.
     */
    public static <T> Disposable requestWithSign(final RequestCallback<T> callback,
                                                 final RequestBackListener<T> listener) {
        final Observable<ResponseBean<T>> observable = Observable.defer(() -> {
            if (PublicHeadersInterceptor.hasSign()) {
                return callback.request(false);
            }
            return ProjectApi.api().getSign().flatMap(sign -> {
                if (!isSuccess(sign.getCode())) {
                    ResponseBean<T> failed = new ResponseBean<>();
                    failed.setCode(sign.getCode());
                    failed.setMsg(sign.getMsg());
                    return Observable.just(failed);
                }
                PublicHeadersInterceptor.setSign(sign.getData());
                return callback.request(true);
            });
        });
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBean<T>>() {
                    @Override
                    protected void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(ResponseBean<T> response) {
                        if (isSuccess(response.getCode())) {
                            listener.onSuccess(response.getCode(), response.getData());
                        } else {
                            listener.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {
                            listener.onNoNet();
                        } else {
                            listener.onError(e);
                        }
                        listener.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        listener.onFinish();
                    }
                });
    }

    /**
     * True for the setting's success code and its multi success codes.
     */
    private static boolean isSuccess(int code) {
        final RequestSetting setting = RxHttp.getRequestSetting();
        if (code == setting.getSuccessCode()) {
            return true;
        }
        for (int successCode : setting.getMultiSuccessCode()) {
            if (code == successCode) {
                return true;
            }
        }
        return false;
    }
}
