/*
 * Tests the order list screen: a ViewPager of four OrderFragment tabs, each a swipe-refresh list
 * driven by synthesized drags. Helpers reach a tab's fragment through the pager's
 * FragmentPagerAdapter, then its list, count and row buttons. Eleven orders are placed so the
 * first page holds ten and the eleventh arrives only on a pull-up. Orders move between tabs when
 * their state is changed on the server.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.fragment.OrderFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityTest extends OrderJobBase {

    /** The tab's fragment view (all four stay alive). */
    private static View tab(OrderActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.my_vp);
        // getView is non-null only if getItem returns the fragment attached to the pager.
        OrderFragment f = (OrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return f.getView();
    }

    private static RecyclerView list(OrderActivity a, int index) {
        return tab(a, index).findViewById(R.id.rcv_data);
    }

    private static int count(OrderActivity a, int index) {
        return list(a, index).getAdapter().getItemCount();
    }

    /** A finger drag on the tab's refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private static void pull(OrderActivity a, int index, float dy) {
        View layout = tab(a, index).findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10, 10 ms apart; for example, dy = −600 moves the finger 60 px up
            // per step to 600 above the centre before the up at 120 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    private static TextView button(OrderActivity a, int index, int position, int id) {
        return row(list(a, index), position).findViewById(id);
    }

    /** Job 4: the tabs list their orders, paged; pay, track, confirm receipt and delete from the rows. */
    @Test
    public void tabsAndRowActions() {
        userWithAddress("13800000088");
        // Eleven orders, one more than a page of ten, so a count of 11 proves a second page
        // loaded.
        for (int i = 0; i < 11; i++) placeOrder();
        List<String> ids = server.orderIds("13800000088");
        // The first order becomes paid and shipped, which leaves ten unpaid for tab 1 and one for
        // tab 2.
        server.markPaid(ids.get(0));
        server.ship(ids.get(0));
        OrderActivity a = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        runUntil(() -> count(a, 0) == 10);
        runUntil(() -> count(a, 2) == 1 && count(a, 1) == 10);
        RecyclerView all = list(a, 0);
        // The last row must be in view for a pull-up to reach load-more.
        all.scrollToPosition(9);
        settle();
        pull(a, 0, -600);
        runUntil(() -> count(a, 0) == 11);
        all.scrollToPosition(0);
        settle();
        // A pull-down refreshes back to the first page only, dropping the count to 10.
        pull(a, 0, 600);
        runUntil(() -> count(a, 0) == 10);
        all.scrollToPosition(9);
        settle();
        pull(a, 0, -600);
        runUntil(() -> count(a, 0) == 11);

        // Row 1 of the all-orders tab is ids.get(1), so rows follow the server's id order.
        tap(button(a, 0, 1, R.id.tv_but_r));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ids.get(1), pay.getStringExtra("id"));
        tap(button(a, 0, 1, R.id.tv_but_l));
        assertEquals(ids.get(1), shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        assertEquals("确认收货", button(a, 2, 0, R.id.tv_but_r).getText().toString());
        tap(button(a, 2, 0, R.id.tv_but_r));
        runUntil(() -> count(a, 2) == 0);
        // Tab 3 was loaded before the order completed, so it needs a refresh to show it.
        pull(a, 3, 600);
        runUntil(() -> count(a, 3) == 1);
        assertEquals("已完成", button(a, 3, 0, R.id.tv_type).getText().toString());
        // On a completed row the right button deletes the order.
        tap(button(a, 3, 0, R.id.tv_but_r));
        runUntil(() -> count(a, 3) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The network drops as the orders are pulled up: the load fails; pulled up again once it is back, the eleventh order comes. */
    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        userWithAddress("13800000089");
        for (int i = 0; i < 11; i++) placeOrder();
        OrderActivity a = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        runUntil(() -> count(a, 0) == 10);
        list(a, 0).scrollToPosition(9);
        settle();
        View layout = tab(a, 0).findViewById(R.id.swipe_refresh);
        disconnect();
        // While disconnected the pull-up fails, and the count stays at the first page's ten.
        Taps.pull(layout, true);
        assertEquals(10, count(a, 0));
        reconnect();
        Taps.pull(layout, true);
        runUntil(() -> count(a, 0) == 11);
    }
}
