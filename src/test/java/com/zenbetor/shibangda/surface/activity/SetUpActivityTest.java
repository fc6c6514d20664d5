/*
 * Drives the settings screen the way a user would. Each test logs in a fresh phone number, then
 * opens the screen with the profile passed under the "data" extra. It taps a row and checks what
 * follows: a dialog, stored login or push state, a toast, or the next started activity. Inherited
 * helpers do the tapping, reading and waiting. runUntil polls wherever a change shows up only
 * after a request answers.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPJpushUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Settings: log out, push switch, version check, clear cache, agreement pages. */
public class SetUpActivityTest extends AccountTestBase {

    /**
     * Every test opens the screen this way, so the activity always finds the current profile under
     * the "data" extra.
     */
    private SetUpActivity openSettings() {
        return open(SetUpActivity.class, new Intent().putExtra("data", profile()));
    }

    @Test
    public void logOutAfterTheConfirmOpensLogin() {
        loginNewUser("13600000001");
        final MainActivity main = open(MainActivity.class, null);
        final SetUpActivity setUp = openSettings();
        // The phone number is shown masked: for 13600000001 the middle four digits become
        // asterisks, giving 136****0001.
        assertEquals("136****0001", text(setUp, R.id.tv_phone));
        // The confirmation dialog's views carry ids from the com.dm.lib.core module's R class, not
        // the app's.
        tap(setUp, R.id.rl_cancellation);
        assertEquals("您确定要退出登录吗？", text(setUp, com.dm.lib.core.R.id.tv_dialog_content));
        tap(setUp, com.dm.lib.core.R.id.tv_dialog_no);
        // Settling after the "no" answer shows that declining keeps the login, rather than only
        // delaying the logout.
        settle();
        assertTrue(UserUtils.getInstance().isLogin());

        tap(setUp, R.id.rl_cancellation);
        tap(setUp, com.dm.lib.core.R.id.tv_dialog_yes);
        assertFalse(UserUtils.getInstance().isLogin());
        // Logging out also finishes the main screen opened earlier, which is why MainActivity is
        // opened before settings.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(setUp)));
    }

    @Test
    public void pushSwitchTellsTheServerAndFlipsTheIcon() {
        loginNewUser("13600000002");
        final SetUpActivity setUp = openSettings();
        final ImageView icon = setUp.findViewById(R.id.iv_set_choices);
        // The drawable's source resource tells which icon is showing; the switch starts on
        // iv_set_choices.
        assertEquals(R.mipmap.iv_set_choices, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(setUp, R.id.iv_set_choices);
        // The stored flag is checked right after the tap, but the icon changes only later, so the
        // test polls for each icon swap.
        assertTrue(SPJpushUtils.instance().isFirst());
        runUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.iv_set_choice);
        tap(setUp, R.id.iv_set_choices);
        assertFalse(SPJpushUtils.instance().isFirst());
        runUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.iv_set_choices);
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyToAnOlderApp() {
        loginNewUser("13600000003");
        final SetUpActivity setUp = openSettings();
        tap(setUp, R.id.rl_version);
        // The installed version counts as current, so the first check only toasts and no update
        // view appears.
        runUntil(() -> "已是最新版本".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(setUp.findViewById(R.id.tv_update_version));

        // Setting the installed versionCode to 0 in the shadow package manager makes the app older
        // than the served version, so the second check shows the update for v1.0 with its notes.
        shadowOf(setUp.getPackageManager()).getInternalMutablePackageInfo(setUp.getPackageName()).versionCode = 0;
        tap(setUp, R.id.rl_version);
        runUntil(() -> setUp.findViewById(R.id.tv_update_version) != null);
        assertEquals("发现新版本 v1.0", text(setUp, R.id.tv_update_version));
        assertEquals("首个版本", text(setUp, R.id.tv_update_content));
    }

    @Test
    public void clearCacheEmptiesTheCacheThenToasts() throws Exception {
        loginNewUser("13600000004");
        final File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // createNewFile returns false for an existing file, so this also proves the cache did not
        // already hold it.
        assertTrue(cached.createNewFile());
        final SetUpActivity setUp = openSettings();
        // Deletion is checked right after the tap, but the toast only after 1.5 s of looper time,
        // because the success message appears with a delay.
        tap(setUp, R.id.rl_set_up_clean);
        assertFalse(cached.exists());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertToast("清理成功");
    }

    @Test
    public void agreementPagesOpenInWebActivity() {
        loginNewUser("13600000005");
        final SetUpActivity setUp = openSettings();
        tap(setUp, R.id.rl_service);
        // The service agreement opens in WebActivity, with its page title in the "title" extra.
        Intent web = nextStarted(setUp);
        assertEquals(WebActivity.class.getName(), screen(web));
        assertTrue("服务协议".equals(web.getStringExtra("title")));
        tap(setUp, R.id.rl_privacy);
        web = nextStarted(setUp);
        // The privacy intent is actually opened here, showing that WebActivity accepts it and not
        // only that it was requested.
        assertNotNull(open(WebActivity.class, web));
        assertTrue("隐私政策".equals(web.getStringExtra("title")));
    }
}
