/*
 * Tests RegisterActivity: the agreement tick, phone, SMS code and the password typed twice. The
 * first test registers and then proves the account by logging in with a request. The second walks
 * the field checks in the order the screen makes them, ends with the server refusing a wrong code,
 * and shows that a phone which already has an account gets no code.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register: tick, phone, SMS code, the password twice. */
public class RegisterActivityTest extends AccountTestBase {

    @Test
    public void registeringCreatesTheAccountThatThenLogsIn() {
        final RegisterActivity reg = open(RegisterActivity.class, null);
        // The agreement is ticked first; without it the register button refuses, as the next test
        // shows.
        tap(reg, R.id.ll_img);
        type(reg, R.id.et_phone, "13900000001");
        tap(reg, R.id.tv_send);
        runUntil(() -> text(reg, R.id.tv_send).endsWith("秒"));
        // The send button stays disabled while the countdown runs.
        assertFalse(reg.findViewById(R.id.tv_send).isEnabled());
        type(reg, R.id.et_code, server.smsCode("13900000001"));
        type(reg, R.id.et_pw1, "pass123");
        type(reg, R.id.et_pw2, "pass123");
        tap(reg, R.id.tv_login);
        runUntil(reg::isFinishing);
        assertToast("注册成功");

        final UserInfoBean user = call(listener -> MainRequest.getLogin("13900000001", "pass123", "0.0", "0.0",
                "", "", "", "default", listener));
        // The new account is logged in through the request and UserUtils so that profile()
        // reflects it.
        UserUtils.getInstance().login(user);
        assertEquals("13900000001", profile().getMobi());
    }

    @Test
    public void registerChecksEachFieldAndTheServerRefusesAWrongCode() {
        final RegisterActivity reg = open(RegisterActivity.class, null);
        tap(reg, R.id.tv_send);
        assertToast("请输入手机号");
        // With the agreement unticked, the register button reports that before checking any field.
        tap(reg, R.id.tv_login);
        assertToast("已阅并同意用户协议");
        tap(reg, R.id.ll_img);
        tap(reg, R.id.tv_login);
        assertToast("请输入手机号");
        type(reg, R.id.et_phone, "13900000002");
        tap(reg, R.id.tv_login);
        assertToast("请输入验证码");
        type(reg, R.id.et_code, "000000");
        tap(reg, R.id.tv_login);
        assertToast("请输入密码");
        type(reg, R.id.et_pw1, "pass123");
        tap(reg, R.id.tv_login);
        assertToast("请输入确认密码");
        type(reg, R.id.et_pw2, "pass124");
        tap(reg, R.id.tv_login);
        assertToast("请输入密码不一致");
        type(reg, R.id.et_pw2, "pass123");
        tap(reg, R.id.tv_login);
        // Every local check passes here, so the dummy code goes to the server, which refuses it
        // and leaves the screen open.
        runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        // A phone that has an account gets no code for registering.
        register("13900000003", "pass123");
        type(reg, R.id.et_phone, "13900000003");
        tap(reg, R.id.tv_send);
        runUntil(() -> "手机号码已存在".equals(ShadowToast.getTextOfLatestToast()));
        // That refusal starts no countdown, so the send button stays enabled.
        assertTrue(reg.findViewById(R.id.tv_send).isEnabled());
    }
}
