/*
 * Drives the coupon screen against the test shop server. A new user first claims coupons through
 * the app's own request layer, so the server state is in place before the screen loads. The screen
 * is then opened either from the main screen's coupon row or directly. The tests check the row
 * count and row texts, where each use button leads, and how refresh and load-more change the list.
 */
package com.zenbetor.shibangda.surface.activity;

import static com.zenbetor.shibangda.surface.activity.Taps.pull;
import static com.zenbetor.shibangda.surface.activity.Taps.tap;
import static com.zenbetor.shibangda.surface.activity.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;

import org.junit.Test;

/** My coupons, opened from the profile page: the usable ones, refreshed and paged; using one. */
public class CouponActivityTest extends ScreenTestBase {

    @Test
    public void listsMyCouponsAndUsingOneOpensItsShopOrHome() {
        loginNewUser("13800000031");
        // Claiming coupons "1" and "2" before opening is what gives the list exactly two rows: row
        // 0 is tied to a shop and row 1 is not.
        call(l -> MainRequest.getDrawCoupon("1", l));
        call(l -> MainRequest.getDrawCoupon("2", l));
        final MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rl_coupon));
        final Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());

        final CouponActivity a = start(CouponActivity.class, next);
        final RecyclerView list = a.findViewById(R.id.rcv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        final View shopCoupon = list.getChildAt(0);
        assertEquals("粮油中心满减券", text(shopCoupon, R.id.tv_available));
        assertEquals("仅限西安粮油批发中心使用", text(shopCoupon, R.id.tv_name));
        tap(shopCoupon.findViewById(R.id.tv_use));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Using the shop-bound coupon opens that shop's page with the shop id "1" as its extra.
        assertEquals("1", opened.getStringExtra("id"));
        tap(list.getChildAt(1).findViewById(R.id.tv_use));
        // The second coupon's use button opens the main screen instead of a shop page.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshingShowsNewCouponsAndLoadingMoreAppendsTheNextPage() {
        loginNewUser("13800000032");
        call(l -> MainRequest.getDrawCoupon("1", l));
        final CouponActivity a = start(CouponActivity.class, new Intent());
        final RecyclerView list = a.findViewById(R.id.rcv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        // Coupon "3" is claimed only after the first load, so the count reaches two only once the
        // pull-down refresh refetches.
        call(l -> MainRequest.getDrawCoupon("3", l));
        pull(a.findViewById(R.id.swipe_refresh), false);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second pull asks for the next page; with only two coupons there is nothing more, and
        // the count stays at two instead of repeating rows.
        pull(a.findViewById(R.id.swipe_refresh), true);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
