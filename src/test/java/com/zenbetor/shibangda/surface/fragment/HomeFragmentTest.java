/*
 * Robolectric tests of the home page inside MainActivity. Each test starts the screen, gets the
 * HomeFragment with pageOf and waits on its adapters and fields before acting, since the later
 * steps read what those loads fill in. Taps and gestures are checked by the activity they start:
 * assertStarted consumes the next started intent from Robolectric's shadow and returns its "id"
 * extra. openCategory and tap first lay out views by hand, because view holders and page positions
 * only exist after a layout pass.
 */
package com.zenbetor.shibangda.surface.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.surface.Gestures;
import com.zenbetor.shibangda.surface.activity.GoodsDetailsActivity;
import com.zenbetor.shibangda.surface.activity.HeadlinesActivity;
import com.zenbetor.shibangda.surface.activity.LabelGoodsActivity;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.activity.SearchGoodActivity;
import com.zenbetor.shibangda.surface.activity.ShareActivity;
import com.zenbetor.shibangda.surface.activity.ShopDetailsActivity;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.utils.sp.SPMapStatusUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The home feed: sections, the paged goods, banners, labels, headlines, the ad, the city. */
public class HomeFragmentTest extends JobTestBase {

    @Test
    public void feedPagesBannersLabelsHeadlinesAdAndCity() {
        loginNewUser("13800000002");
        final MainActivity main = start(MainActivity.class, null);
        final HomeFragment home = pageOf(main, HomeFragment.class);
        // The label, banner and ad steps below read these fields, so the first page of 10 goods,
        // the tabs, the banner and the label list must all be in first.
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10 && home.homeTabAdapter.getItemCount() > 0
                && home.banner != null && home.mSupplierLabelGoodsBean != null);
        assertEquals(View.VISIBLE, home.ll_label1.getVisibility());
        assertEquals(home.mSupplierLabelGoodsBean.get(0).getLabel_name(), home.tv_label1.getText().toString());
        assertEquals(2, SPMapStatusUtils.instance().getMapStatus());

        // Pull up to the end: the next page of the city's 14 goods; pull down: the first page again.
        for (int i = 0; i < 10 && home.homeDataAdapter.getItemCount() == 10; i++) {
            // A negative drag pulls up for the next page. The loop stops once the count leaves 10,
            // or after ten tries, so a late page does not set off an extra pull. 10 + 4 gives the
            // 14 that runUntil waits for.
            Gestures.drag(home.swipeRefresh, -home.swipeRefresh.getHeight());
            settle();
        }
        runUntil(() -> home.homeDataAdapter.getItemCount() == 14);
        for (int i = 0; i < 10 && home.homeDataAdapter.getItemCount() == 14; i++) {
            // A positive drag pulls down to refresh, which replaces the list with the first page
            // again, so 14 falls back to 10.
            Gestures.drag(home.swipeRefresh, home.swipeRefresh.getHeight());
            settle();
        }
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10);

        // The ad of the city's supplier, 3.5 s after the feed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The ad is reached through its close button: the image is the sibling with id iv_img
        // under the same parent. Idling 4 s passes the 3.5 s delay.
        final View close = main.findViewById(R.id.iv_dialog_close);
        ((View) close.getParent()).findViewById(R.id.iv_img).performClick();
        assertStarted(main, ShopDetailsActivity.class);

        // Banners: goods 101, shop 2, the categories page, the invitation.
        final ViewPager pages = (ViewPager) home.ivBanner.getChildAt(0);
        // Jumping without smooth scroll puts the page in place at once, because tap finds the page
        // by its left edge. Items 1 to 4 are the four banners named above, in that order.
        pages.setCurrentItem(1, false);
        tap(pages);
        assertEquals("101", assertStarted(main, GoodsDetailsActivity.class));
        pages.setCurrentItem(2, false);
        tap(pages);
        assertEquals("2", assertStarted(main, ShopDetailsActivity.class));
        pages.setCurrentItem(3, false);
        tap(pages);
        // The categories banner starts no activity. It switches MainActivity's own view_pager to
        // page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        pages.setCurrentItem(4, false);
        tap(pages);
        assertStarted(main, ShareActivity.class);

        // A category of the home page opens it on the categories page.
        openCategory(main, home, 2);

        click(home.ll_label1);
        assertStarted(main, LabelGoodsActivity.class);
        click(home.tvTt);
        assertStarted(main, HeadlinesActivity.class);

        // The city event changes both the shown city and the saved city code. The pull down that
        // follows reloads the feed for that city, which has 4 goods.
        new HomeAddressEvent("0755", "深圳市").post();
        settle();
        assertEquals("深圳市", home.tvLocation.getText().toString());
        assertEquals("0755", SPCityCodeUtils.instance().getCityCode());
        Gestures.drag(home.swipeRefresh, home.swipeRefresh.getHeight());
        runUntil(() -> home.homeDataAdapter.getItemCount() == 4);
    }

    @Test
    public void aGuestGetsNoAdAndTapsWithoutBeingSentToLogin() {
        // No loginNewUser call here, so the screen runs as a guest.
        final MainActivity main = start(MainActivity.class, null);
        final HomeFragment home = pageOf(main, HomeFragment.class);
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // No dialog ever appears for a guest, even after the ad's delay has passed.
        assertNull(main.findViewById(R.id.iv_dialog_close));
        click(home.getView().findViewById(R.id.iv_search));
        assertStarted(main, SearchGoodActivity.class);
        // The search tap started exactly one activity; no second one, such as a login screen, is
        // queued after it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCityWithOneGoodsShowsItWithNoThirdShowcase() throws Exception {
        // A catalogue whose only goods is the recommended rice: the third showcase has no goods.
        serveCatalogue(catalogue -> {
            // Only the first goods of the served catalogue is kept, so the feed's adapter holds a
            // single item.
            final JsonArray goods = new JsonArray();
            goods.add(catalogue.getAsJsonArray("goods").get(0));
            catalogue.add("goods", goods);
        });

        // What the main thread can't handle ends the app; here it is kept.
        final List<Throwable> crashes = new ArrayList<>();
        // The previous handler is saved so the finally block can put it back even when loading
        // throws. Meanwhile anything uncaught is collected rather than thrown, and the assertion
        // after the block then requires the list to be empty.
        final Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        final MainActivity main;
        final HomeFragment home;
        try {
            main = start(MainActivity.class, null);
            home = pageOf(main, HomeFragment.class);
            runUntil(() -> home.data != null && home.homeDataAdapter.getItemCount() == 1);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
        // With no goods in the third showcase, a tap on ivRm must start nothing, while ivTj still
        // opens goods 101.
        assertNull(home.data.getShop_index3().getGoods());
        click(home.ivRm);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(home.ivTj);
        assertEquals("101", assertStarted(main, GoodsDetailsActivity.class));
    }

    @Test
    public void leavingBeforeTheAdIsDueShowsNoAd() {
        loginNewUser("13800000003");
        // buildActivity keeps the controller, so the screen can later be paused, stopped and
        // destroyed by hand.
        final ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        final HomeFragment home = pageOf(screen.get(), HomeFragment.class);
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10);
        settle();
        // The screen is destroyed after the feed but before the 3.5 s ad delay. Idling past the
        // delay then must not bring up the ad dialog.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(screen.get().findViewById(R.id.iv_dialog_close));
    }

    @Test
    public void theMainScreenComesBackWhenTheSystemRecreatesIt() {
        final ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // After recreate, screen.get() returns the new activity, so the fragment is looked up
        // again from it rather than reused.
        screen.recreate();
        final HomeFragment home = pageOf(screen.get(), HomeFragment.class);
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10);
        click(home.getView().findViewById(R.id.iv_search));
        assertStarted(screen.get(), SearchGoodActivity.class);
        openCategory(screen.get(), home, 2);
    }

    /** Taps the home page's category at index and checks the categories page shows that tab. */
    private static void openCategory(MainActivity main, HomeFragment home, int index) {
        // The decor view is measured and laid out at its current size so the tab RecyclerView
        // binds its holders. Without this, findViewHolderForAdapterPosition can return null.
        final View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        click(home.rcvTab.findViewHolderForAdapterPosition(index).itemView);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The category tap must do two things: switch the main pager to the categories page (1)
        // and select the same index on ClassifyFragment's own pager.
        assertEquals(index, pageOf(main, ClassifyFragment.class).viewPager.getCurrentItem());
    }

    /** The network drops as the list is pulled up: the load fails; pulled up again once it is back, the same page comes. */
    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        final MainActivity main = start(MainActivity.class, null);
        final HomeFragment home = pageOf(main, HomeFragment.class);
        runUntil(() -> home.homeDataAdapter.getItemCount() == 10);
        // 14 is the city's total goods: the first page of 10 plus the 4 of the next page.
        aFailedPageComesOnTheNextPull(home.swipeRefresh, home.homeDataAdapter::getItemCount, 14);
    }

    /** Asserts the next started activity and returns its id extra. */
    static String assertStarted(MainActivity main, Class<?> type) {
        // Each call consumes one started intent, so calls must come in the order the activities
        // were started.
        final android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returns null when the intent carries no "id" extra, as with the share and search
        // screens.
        return intent.getStringExtra("id");
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper, so starts and view changes are in
        // place before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the banner page in view. */
    private static void tap(ViewPager pager) {
        // ViewPager places page n at n × width. For example, item 3 on a pager 1080 wide has its
        // left edge at 3240, and the loop clicks the child starting there.
        final int left = pager.getCurrentItem() * pager.getWidth();
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                click(pager.getChildAt(i));
                return;
            }
        }
        // No child at that left edge means the page for the current item is not attached.
        throw new AssertionError("no banner page at " + left);
    }
}
