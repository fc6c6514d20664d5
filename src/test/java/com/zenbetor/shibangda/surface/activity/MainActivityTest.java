/*
 * Runs the main screen against the test server. The first test seeds two cart lines and checks the
 * cart badge and the start picture URL cached for the next start. It also checks the tab-to-page
 * mapping, the orders tab that opens its own screen, the skippable start overlay and the double
 * back to exit. The second test lowers the installed version code to zero, so the server's version
 * check offers an update that opens a browser.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.sp.SPStartAdUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its pages and the orders tab, the start picture, the cart badge, leaving. */
public class MainActivityTest extends JobTestBase {

    @Test
    public void pagesOrdersTabStartPictureCartBadgeAndDoubleBack() {
        loginNewUser("13800000001");
        // One SKU line is added from each of two goods, so the badge below reads 2.
        call(l -> MainRequest.getSupplierGoodsSub("101", "[{\"sku_id\":\"1011\",\"nums\":\"2\"}]", l));
        call(l -> MainRequest.getSupplierGoodsSub("201", "[{\"sku_id\":\"2011\",\"nums\":\"1\"}]", l));
        final MainActivity first = start(MainActivity.class, null);
        final TextView badge = first.findViewById(R.id.tv_home_tab4_num);
        runUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        // The URL's host and port come from the local test server, so only its shape is matched.
        assertTrue(SPStartAdUtils.instance().getAdUrl().matches("http://127.0.0.1:\\d+/files/start/splash.png"));

        final ViewPager pager = first.findViewById(R.id.view_pager);
        final int[] tabs = {R.id.ll_home_tab2, R.id.ll_home_tab3, R.id.ll_home_tab4, R.id.ll_home_tab5, R.id.ll_home_tab1};
        // Tabs are clicked in the order 2, 3, 4, 5, 1, so every click moves the pager: tab k shows
        // page k−1 and the final tab 1 wraps back to 0 through the modulo, (4 + 1) % 5 = 0.
        for (int i = 0; i < tabs.length; i++) {
            first.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals((i + 1) % 5, pager.getCurrentItem());
        }
        // Tab 6 starts the orders screen instead of paging, so the pager stays on 0.
        first.findViewById(R.id.ll_home_tab6).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // The next start shows the picture cached by the first as an overlay that a tap skips.
        final MainActivity next = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, next.iv_img.getVisibility());
        next.tvSkip.performClick();
        // A simulated second of looper time lets the skip's hiding of the overlay finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, next.iv_img.getVisibility());
        assertEquals(View.GONE, next.tvSkip.getVisibility());

        // Back once warns, back again leaves.
        pressBack(next);
        assertFalse(next.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        pressBack(next);
        assertTrue(next.isFinishing());
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyToAnOlderVersion() {
        final MainActivity current = start(MainActivity.class, null);
        // With the real version code there is no update dialog.
        assertNull(current.findViewById(R.id.tv_update_version));

        // A version code of 0 makes the server's latest version count as newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        final MainActivity older = start(MainActivity.class, null);
        final TextView version = older.findViewById(R.id.tv_update_version);
        assertEquals("发现新版本 v1.0", version.getText().toString());
        assertEquals("首个版本", ((TextView) older.findViewById(R.id.tv_update_content)).getText().toString());
        older.findViewById(R.id.tv_update_sure).performClick();
        final Intent browser = shadowOf(older).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.shop.example/app/shibangda.apk", browser.getDataString());
    }

    /**
     * A full down and up pair is dispatched, then the looper runs so the posted toast or finish
     * happens before the asserts.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
