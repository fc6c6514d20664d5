/*
 * Tests PhoneVerificationActivity in the four modes chosen by its "type" extra, and
 * UpDataPasswordActivity, which it opens for types 0 and 1. The password tests check the outcome
 * by logging in through MainRequest.getLogin. The bind and change tests check it through
 * profile().getMobi(). Right codes come from server.smsCode for the phone and wrong ones are
 * "000000". A wrong code still gets past the verification screen and is refused only when the new
 * password is submitted, so those tests check the refusal on the password screen.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.UserInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset or change the password (types 0 and 1), bind or change the phone (types 2 and 3). */
public class PhoneVerificationActivityTest extends AccountTestBase {

    private static Intent ofType(int type) {
        return new Intent().putExtra("type", type);
    }

    /** Whether the server takes this password for the phone (login_account). */
    private static boolean logsIn(String phone, String password) {
        // A one-element array gives the anonymous listener a slot it can write to; null means no
        // answer has come yet.
        final Boolean[] taken = new Boolean[1];
        MainRequest.getLogin(phone, password, "0.0", "0.0", "", "", "", "default", new RequestBackListener<UserInfoBean>() {
            public void onStart() {}
            public void onFinish() {}
            public void onError(Throwable e) {}
            public void onNoNet() {}
            public void onFailed(int code, String msg) {
                taken[0] = false;
            }
            public void onSuccess(int code, UserInfoBean user) {
                taken[0] = true;
            }
        });
        // Only onFailed and onSuccess fill the slot. An error or no-network answer leaves it null,
        // and runUntil goes on waiting.
        runUntil(() -> taken[0] != null);
        return taken[0];
    }

    /**
     * The countdown label ending in "秒" is taken as the sign that the code was sent. The
     * verification screen finishes on submit with either code, and the intent it started opens the
     * password screen.
     */
    private UpDataPasswordActivity verifyForPassword(int type, String phone, boolean rightCode) {
        final PhoneVerificationActivity verify = open(PhoneVerificationActivity.class, ofType(type));
        type(verify, R.id.et_phone, phone);
        tap(verify, R.id.tv_send);
        runUntil(() -> text(verify, R.id.tv_send).endsWith("秒"));
        type(verify, R.id.et_code, rightCode ? server.smsCode(phone) : "000000");
        tap(verify, R.id.tv_submit);
        assertTrue(verify.isFinishing());
        return open(UpDataPasswordActivity.class, nextStarted(verify));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        register("13700000001", "old123");
        final UpDataPasswordActivity reset = verifyForPassword(0, "13700000001", true);
        // Type 0 gives the submit button this label; type 1 gives the one checked in the next
        // test.
        assertEquals("去登录", text(reset, R.id.tv_submit));
        type(reset, R.id.et_pw1, "new123");
        type(reset, R.id.et_pw2, "new123");
        tap(reset, R.id.tv_submit);
        runUntil(reset::isFinishing);
        // The new password may not log in at once, so this retries up to 20 times with settle() in
        // between. The assertion after the loop then reports a failure if it still does not log
        // in.
        for (int i = 0; i < 20 && !logsIn("13700000001", "new123"); i++) {
            settle();
        }
        assertTrue(logsIn("13700000001", "new123"));
        // Once the reset succeeds, the old password no longer logs in.
        assertFalse(logsIn("13700000001", "old123"));
    }

    @Test
    public void passwordChangeChecksBothFieldsAndAWrongCodeKeepsTheOldPassword() {
        loginNewUser("13700000002");
        final PhoneVerificationActivity verify = open(PhoneVerificationActivity.class, ofType(1));
        // With both fields empty the phone is checked first, and the code only once a phone is
        // filled in.
        tap(verify, R.id.tv_submit);
        assertToast("请输入手机号");
        type(verify, R.id.et_phone, "13700000002");
        tap(verify, R.id.tv_submit);
        assertToast("请输入验证码");

        // A wrong code is entered on purpose; it is refused only when the password is saved, after
        // the field checks below.
        final UpDataPasswordActivity change = verifyForPassword(1, "13700000002", false);
        assertEquals("保存", text(change, R.id.tv_submit));
        // The local checks run in a fixed order: password, then confirmation, then whether the two
        // match.
        tap(change, R.id.tv_submit);
        assertToast("请输入密码");
        type(change, R.id.et_pw1, "new123");
        tap(change, R.id.tv_submit);
        assertToast("请输入确认密码");
        type(change, R.id.et_pw2, "new124");
        tap(change, R.id.tv_submit);
        assertToast("请输入密码不一致");
        type(change, R.id.et_pw2, "new123");
        tap(change, R.id.tv_submit);
        runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The account still logs in with 123456, the password it had before, and not with the
        // refused new one.
        assertTrue(logsIn("13700000002", "123456"));
        assertFalse(logsIn("13700000002", "new123"));
    }

    /** A reset that the server refuses keeps the screen open with the server's message. */
    @Test
    public void aRefusedResetKeepsTheScreenOpen() {
        register("13700000007", "old123");
        final UpDataPasswordActivity reset = verifyForPassword(0, "13700000007", false);
        type(reset, R.id.et_pw1, "new123");
        type(reset, R.id.et_pw2, "new123");
        tap(reset, R.id.tv_submit);
        runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reset leaves the password screen open so the user can try again.
        assertFalse(reset.isFinishing());
    }

    /** While the code counts down the send button takes no tap, so no second code goes out; it does again at the end. */
    @Test
    public void theSendButtonTakesNoTapUntilTheCountdownEnds() {
        register("13700000008", "old123");
        final PhoneVerificationActivity verify = open(PhoneVerificationActivity.class, ofType(0));
        type(verify, R.id.et_phone, "13700000008");
        tap(verify, R.id.tv_send);
        // assertCountdownTakesNoTap checks what the comment above this test describes: during the
        // countdown a tap on the send button does nothing, and it takes taps again when the
        // countdown ends.
        assertCountdownTakesNoTap(verify, R.id.tv_send);
    }

    @Test
    public void wechatUserBindsAPhoneThenChangesIt() {
        // A WeChat login creates an account that is then stored as the local user, so the bind
        // starts from a WeChat account.
        final UserInfoBean wx = call(listener -> MainRequest.getLogin("", "", "0.0", "0.0",
                server.wechatCode("oWx-phone", "小李"), "", "", "wechat", listener));
        com.zenbetor.shibangda.utils.UserUtils.getInstance().login(wx);
        final PhoneVerificationActivity bind = open(PhoneVerificationActivity.class, ofType(2));
        assertEquals("绑定手机", text(bind, R.id.tv_submit));
        type(bind, R.id.et_phone, "13700000003");
        tap(bind, R.id.tv_send);
        runUntil(() -> text(bind, R.id.tv_send).endsWith("秒"));
        type(bind, R.id.et_code, server.smsCode("13700000003"));
        tap(bind, R.id.tv_submit);
        runUntil(bind::isFinishing);
        assertEquals("13700000003", profile().getMobi());

        final PhoneActivity phone = open(PhoneActivity.class, new Intent().putExtra("phone", "13700000003"));
        // The phone is shown masked: the first three and last four digits, with four stars between
        // them.
        assertEquals("137****0003", text(phone, R.id.tv_phone));
        tap(phone, R.id.tv_submit);
        // PhoneActivity's submit starts the verification screen in change mode, as its button
        // label shows.
        final PhoneVerificationActivity change = open(PhoneVerificationActivity.class, nextStarted(phone));
        assertEquals("确认修改", text(change, R.id.tv_submit));
        type(change, R.id.et_phone, "13700000004");
        tap(change, R.id.tv_send);
        runUntil(() -> text(change, R.id.tv_send).endsWith("秒"));
        type(change, R.id.et_code, server.smsCode("13700000004"));
        tap(change, R.id.tv_submit);
        runUntil(change::isFinishing);
        assertEquals("13700000004", profile().getMobi());
    }

    @Test
    public void aPhoneOfAnotherAccountCannotBeBound() {
        register("13700000005", "123456");
        loginNewUser("13700000006");
        final PhoneVerificationActivity change = open(PhoneVerificationActivity.class, ofType(3));
        type(change, R.id.et_phone, "13700000005");
        tap(change, R.id.tv_send);
        // The server refuses a phone that belongs to another account as soon as a code is
        // requested.
        runUntil(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_code, "123456");
        tap(change, R.id.tv_submit);
        // A code typed and submitted after that refusal neither closes the screen nor changes the
        // stored phone.
        settle();
        assertFalse(change.isFinishing());
        assertEquals("13700000006", profile().getMobi());
    }
}
