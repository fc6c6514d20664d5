package com.zenbetor.shibangda.http;

/**
 * Callbacks for one request, from its start to its result.
 */
public interface RequestBackListener<T> {

    void onStart();

    void onFinish();

    void onError(Throwable e);

    /***
     * http请求失败（非异常情况）
     * @param code
     * @param msg
     */
    void onFailed(int code, String msg);

    /***
     * http请求成功
     * @param code
     * @param resultModel
     */
    void onSuccess(int code, T resultModel);

    void onNoNet();
}
