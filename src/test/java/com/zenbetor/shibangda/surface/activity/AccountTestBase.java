package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account job tests: screens closed after each test, taps, typing, WeChat's reply. */
public abstract class AccountTestBase extends JobTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen as the system would; it is destroyed after the test (EventBus is static). */
    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        final ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Destroys the opened screens that have finished, as the system does. */
    protected void destroyFinished() {
        for (ActivityController<?> controller : opened) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the view (down and up in its middle), which a disabled view does not take. */
    protected static void press(Activity activity, int id) {
        final View v = activity.findViewById(id);
        final long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the login screen and logs in there with the phone and password, the agreement ticked. */
    protected LoginActivity logInWithPassword(String phone, String password) {
        final LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.tv_name, phone);
        type(login, R.id.tv_password, password);
        tap(login, R.id.iv_check);
        tap(login, R.id.tv_login);
        return login;
    }

    /**
     * The code has gone out and its button counts down: 15 s in, a finger's tap sends no second
     * code and the count goes on; at the end the button reads 重新发送 and takes taps again.
     */
    protected static void assertCountdownTakesNoTap(Activity activity, int button) {
        runUntil(() -> text(activity, button).endsWith("秒"));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        press(activity, button);
        settle();
        assertTrue(text(activity, button), text(activity, button).matches("4[0-9]秒"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", text(activity, button));
        assertTrue(activity.findViewById(button).isEnabled());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the next screen that the activity starts. */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        runUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Registers the phone through MainRequest with the code that the server sent. */
    protected void register(String phone, String password) {
        call(listener -> MainRequest.getSmsVerify(phone, "10", "", listener));
        call(listener -> MainRequest.getRegister(phone, password, server.smsCode(phone), listener));
    }

    /** The profile as the app reads it (replenish__info) for the saved login. */
    protected static MyInfoBean profile() {
        return call(MainRequest::getUserInfo);
    }

    /**
     * The intent with which WeChat opens the app's WXEntryActivity after an authorization: the
     * SendAuth.Resp bundle with WeChat's token and the SDK's message content, version, package
     * and checksum.
     */
    protected static Intent wechatReply(String code) {
        final SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "app_wechat";
        final Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        final String content = "weixin://sendresp?appid=" + WXEntryActivity.WECHAT_APP_ID;
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return intent;
    }
}
