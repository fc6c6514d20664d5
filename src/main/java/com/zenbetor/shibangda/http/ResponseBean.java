/*
 * Holds the server's reply envelope: an int code, a message and a payload of type E, kept in
 * re_code, re_message and re_result and exposed through the BaseResponse getters and setters used
 * by the request library.
 */
package com.zenbetor.shibangda.http;

import per.goweii.rxhttp.request.base.BaseResponse;

public class ResponseBean<E> implements BaseResponse<E> {

    private int re_code;
    private String re_message;
    private E re_result;

    @Override
    public int getCode() {
        return re_code;
    }

    @Override
    public void setCode(int code) {
        this.re_code = code;
    }

    @Override
    public E getData() {
        return re_result;
    }

    @Override
    public void setData(E data) {
        this.re_result = data;
    }

    @Override
    public String getMsg() {
        return re_message;
    }

    @Override
    public void setMsg(String msg) {
        this.re_message = msg;
    }
}
