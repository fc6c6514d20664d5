/*
 * Carries three string values, status, is_sign and usable_red, with plain getters and setters and
 * no validation. A field that was never set stays null, so callers check it before comparing or
 * parsing.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

public class UserSignBean {

    private String status;
    private String is_sign;
    private String usable_red;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getUsable_red() {
        return usable_red;
    }

    public void setUsable_red(String usable_red) {
        this.usable_red = usable_red;
    }
}
