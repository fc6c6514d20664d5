/*
 * Tests of the messages page. fourteenMessages builds a logged-in user whose orders produce 14
 * messages, and messagesOf opens the third tab of MainActivity and waits for the first page of 10.
 * The main test pulls up to load the rest, taps the first row and checks that it is marked read
 * both in the adapter and on the server; it then opens the same list as NewsActivity.
 */
package com.zenbetor.shibangda.surface.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;
import com.zenbetor.shibangda.surface.Gestures;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.activity.NewsActivity;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Messages: the list from the server, a tap marks one read. */
public class NewsFragmentTest extends JobTestBase {

    @Test
    public void messagesListAndATapMarksOneRead() {
        fourteenMessages("13800000004");
        final MainActivity main = start(MainActivity.class, null);
        final NewsFragment page = messagesOf(main);
        // A negative drag pulls up. The loop stops once the count leaves 10, or after ten tries,
        // and runUntil then waits for the second page, giving 10 + 4 = 14.
        for (int i = 0; i < 10 && page.newsAdapter.getItemCount() == 10; i++) {
            Gestures.drag(page.swipeRefresh, -page.swipeRefresh.getHeight());
            settle();
        }
        runUntil(() -> page.newsAdapter.getItemCount() == 14);
        // The list is scrolled back to the top and the decor view laid out, so that the holder for
        // position 0 is bound. Otherwise findViewHolderForAdapterPosition can return null.
        page.rcvData.scrollToPosition(0);
        final View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        final View row = page.rcvData.findViewHolderForAdapterPosition(0).itemView;
        // An unread message shows its tv_num badge.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_num).getVisibility());
        assertEquals("订单消息", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        // The tap marks the message read in the adapter's data; the getNews call that follows
        // checks that the server holds the same state.
        runUntil(() -> "1".equals(page.newsAdapter.getData(0).getIs_read()));
        final List<NewsBean> fromServer = call(l -> MainRequest.getNews(0, 10, l));
        assertEquals("1", fromServer.get(0).getIs_read());

        // The same list opened from the home page.
        final NewsActivity list = start(NewsActivity.class, null);
        final androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rcv_data);
        // NewsActivity loads its own first page, so 10 rows, not 14.
        runUntil(() -> rows.getAdapter().getItemCount() == 10);
    }

    /** The network drops as the list is pulled up: the load fails; pulled up again once it is back, the same page comes. */
    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        fourteenMessages("13800000005");
        final MainActivity main = start(MainActivity.class, null);
        final NewsFragment page = messagesOf(main);
        // The same 14-message account is used, so a failed page and then a good pull end at 14 as
        // well.
        aFailedPageComesOnTheNextPull(page.swipeRefresh, page.newsAdapter::getItemCount, 14);
    }

    /** The page loaded with page one of the messages. */
    private static NewsFragment messagesOf(MainActivity main) {
        // ll_home_tab3 is the tab bar entry that switches MainActivity to the messages page.
        main.findViewById(R.id.ll_home_tab3).performClick();
        ShadowLooper.idleMainLooper();
        final NewsFragment page = pageOf(main, NewsFragment.class);
        runUntil(() -> page.newsAdapter.getItemCount() == 10);
        return page;
    }

    /** A new user, logged in, with 14 messages. */
    private void fourteenMessages(String phone) {
        loginNewUser(phone);
        // The orders below need an address id. AddAddress's answer is read as a map and its "id"
        // entry is taken as a string.
        final Object address = call(l -> MainRequest.AddAddress("张三", phone, "029", "西安市未央区",
                "1号", "西安市", "1", "108.94", "34.26", l));
        final String addressId = String.valueOf(((Map<?, ?>) address).get("id"));
        call(l -> MainRequest.getPointsGoodsSubmit("P1", "P1", "1", addressId, l));
        // Two orders at three shops, then paid: a message for each, 14 with the two before.
        for (int i = 0; i < 2; i++) {
            // The listener type is written out so that call's type parameter resolves to
            // ConfirmOrderSubmitBean. Each submission sends three shops' ids and one line per
            // shop.
            call((RequestBackListener<ConfirmOrderSubmitBean> l) -> MainRequest.getConfirmOrderSubmit(addressId, "0", "0", "[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"}]",
                    "[{\"sku_id\":\"1011\",\"nums\":\"3\"},{\"sku_id\":\"2011\",\"nums\":\"9\"},{\"sku_id\":\"3011\",\"nums\":\"9\"}]", l));
        }
        // Each order of this phone is marked paid on the test server, and the paid orders give the
        // messages the tests count on.
        for (String order : server.orderIds(phone)) server.markPaid(order);
    }
}
