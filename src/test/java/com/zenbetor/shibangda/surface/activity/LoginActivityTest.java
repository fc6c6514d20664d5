/*
 * Covers the login screen's three paths against the test server: password, SMS code and WeChat.
 * The account base class supplies the register, type, tap and toast helpers. Tests check the
 * visible outcome, a toast or the next started activity, and the saved state in UserUtils and the
 * server's profile. The agreement checkbox must be ticked before a login or a WeChat tap gets past
 * its first toast, so most tests tick it early. WeChat login is completed by building the WeChat
 * entry activity with a reply carrying a code the test server issued.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Log in with phone and password, with an SMS code, and with WeChat. */
public class LoginActivityTest extends AccountTestBase {

    @Test
    public void passwordLoginSavesTheLoginAndOpensMain() {
        register("13800000001", "secret1");
        final LoginActivity login = logInWithPassword("13800000001", "secret1");

        assertEquals(MainActivity.class.getName(), screen(nextStarted(login)));
        // Success is checked on both sides: the local login flag and the profile fetched back from
        // the server.
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals("13800000001", profile().getMobi());
    }

    @Test
    public void passwordLoginNeedsTheAgreementBothFieldsAndTheRightPassword() {
        register("13800000002", "secret2");
        final LoginActivity login = open(LoginActivity.class, null);
        // The checks run in order, agreement first, then user name, then password, and each tap
        // toasts only the first missing one.
        tap(login, R.id.tv_login);
        assertToast("请阅读并同意用户协议和隐私政策");
        tap(login, R.id.iv_check);
        tap(login, R.id.tv_login);
        assertToast("请输入用户名");
        type(login, R.id.tv_name, "13800000002");
        tap(login, R.id.tv_login);
        assertToast("请输入密码");
        type(login, R.id.tv_password, "wrong1");
        tap(login, R.id.tv_login);
        // The wrong password is judged by the server, so its toast arrives asynchronously;
        // afterwards no screen has started and no login is kept.
        runUntil(() -> "密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void smsCodeLoginCountsDownThenLogsIn() {
        register("13800000003", "secret3");
        final LoginActivity login = open(LoginActivity.class, null);
        // The tab button switches to SMS mode, and its label then offers the password mode.
        tap(login, R.id.tv_tab);
        assertEquals("账号密码登录", text(login, R.id.tv_tab));
        tap(login, R.id.iv_check);
        type(login, R.id.et_phone, "13800000003");
        tap(login, R.id.tv_code);
        runUntil(() -> text(login, R.id.tv_code).endsWith("秒"));
        // Two simulated seconds after the code is sent, the label reads between 50 and 59 seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(text(login, R.id.tv_code), text(login, R.id.tv_code).matches("5[0-9]秒"));

        // The code is read back from the test server that issued it.
        type(login, R.id.et_code, server.smsCode("13800000003"));
        tap(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), screen(nextStarted(login)));
        assertEquals("13800000003", profile().getMobi());
    }

    /** While the code counts down its button takes no tap, so no second code goes out; it does again at the end. */
    @Test
    public void theCodeButtonTakesNoTapUntilTheCountdownEnds() {
        register("13800000005", "secret5");
        final LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_tab);
        tap(login, R.id.iv_check);
        type(login, R.id.et_phone, "13800000005");
        tap(login, R.id.tv_code);
        assertCountdownTakesNoTap(login, R.id.tv_code);
    }

    @Test
    public void smsCodeLoginRefusesAnEmptyPhoneOrCodeAndAnUnknownPhone() {
        final LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_tab);
        tap(login, R.id.iv_check);
        tap(login, R.id.tv_code);
        // With no phone number, the code button refuses without asking the server.
        assertToast("请输入手机号");
        type(login, R.id.et_phone, "13800000004");
        tap(login, R.id.tv_login);
        assertToast("请输入验证码");
        tap(login, R.id.tv_code);
        // The server refuses an unregistered number, and the button never enters its countdown.
        runUntil(() -> "该手机号未注册，请先注册".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(text(login, R.id.tv_code).endsWith("秒"));
    }

    @Test
    public void wechatLoginTakesTheCodeThatWechatHandsBack() {
        final LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.iv_wx);
        assertToast("请阅读并同意用户协议和隐私政策");
        tap(login, R.id.iv_check);
        tap(login, R.id.iv_wx);
        // No WeChat app here: the SDK says so and nothing opens.
        assertFalse(App.getIWXAPI().isWXAppInstalled());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The test server issues a code tied to an open id and a display name; that name later
        // appears in the profile.
        final String code = server.wechatCode("oWx-login", "王老板");
        // WeChat's return to the app is driven by building the entry activity with a reply holding
        // the code; it logs in, toasts and finishes.
        final WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatReply(code))
                .setup().get();
        assertToast("登录成功");
        assertTrue(entry.isFinishing());
        // The login screen, not the entry activity, is the one that starts main.
        assertEquals(MainActivity.class.getName(), screen(nextStarted(login)));
        assertEquals("王老板", profile().getName());
    }
}
