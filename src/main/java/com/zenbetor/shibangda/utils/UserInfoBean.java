/*
 * Gson fills this bean from the login answer and writes it back to JSON; being Serializable it can
 * also go through Java serialization.
 */
package com.zenbetor.shibangda.utils;

import java.io.Serializable;

/**
 * 登录接口返回的用户信息：session 是之后每个请求带上的登录凭证。
 */
public class UserInfoBean implements Serializable {

    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
