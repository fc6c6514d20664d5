package com.zenbetor.shibangda.http.model;

/**
 * Answer of public/get-sign: the sign that every later request carries in its headers and the
 * time that goes with it.
 */
public class SignBean {

    private String sign;
    private String time;

    public String getSign() {
        return sign;
    }

    public String getTime() {
        return time;
    }
}
