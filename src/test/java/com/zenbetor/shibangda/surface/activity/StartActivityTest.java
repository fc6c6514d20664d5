/*
 * Runs StartActivity from a plain Robolectric build, so stored agreement, start and login state
 * are only what a test sets first. Each test advances the main looper one second so delayed steps
 * run, then taps tv_l to decline or tv_r to agree and follows the welcome pager. App.wechatApi
 * marks whether app initialisation ran: it is null after declining and set after agreeing. The
 * stored flags and the next started activity show where the app went.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPAgreementUtils;
import com.zenbetor.shibangda.utils.sp.SPStartUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start job: agreement on the first start, the countdown, the welcome pages, then login or
 * main; a later start goes straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartDecliningTheAgreementClosesTheApp() {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // One second of main-looper time runs anything the screen posts with a delay before the
        // buttons are tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_l).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        // Declining finishes the activity without initialising the app or storing the agreement.
        assertNull(App.wechatApi);
        assertFalse(SPAgreementUtils.instance().isAgreed());
    }

    @Test
    public void firstStartAgreeingShowsTheWelcomePagesThenLogin() {
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_r).performClick();
        // Agreeing initialises the app at once, before any further looper time passes.
        assertNotNull("App.init() ran", App.wechatApi);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        final ViewPager pager = activity.findViewById(R.id.vp_start_welcome);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // All three pages are tapped in turn; no activity starts before the last tap, which stores
        // that the first start is over and opens login.
        for (int page = 0; page < 3; page++) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            tapCurrentPage(pager);
        }
        assertFalse(SPStartUtils.instance().isFirst());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartWithASavedLoginOpensMainDirectly() {
        // A later start is modelled by storing the agreement, the started flag and a logged-in
        // user with a session before building the activity.
        SPAgreementUtils.instance().setAgreed();
        SPStartUtils.instance().setStarted();
        final UserInfoBean user = new UserInfoBean();
        user.setSession("s1");
        UserUtils.getInstance().login(user);

        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The agreement choices are absent from the view tree and the pager stays gone, so main
        // opens directly.
        assertNull(activity.findViewById(R.id.tv_r));
        assertEquals(View.GONE, activity.findViewById(R.id.vp_start_welcome).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the page that the pager shows: pages are laid out side by side, one width apart. */
    private static void tapCurrentPage(ViewPager pager) {
        // Page n sits at left n × width: on a 480 px pager, for example, page 2's child has left
        // 960. Children are matched by this edge, not by child index.
        final int left = pager.getCurrentItem() * pager.getWidth();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                pager.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // No child at that offset means the current page has not been laid out.
        throw new AssertionError("no page at " + left);
    }
}
