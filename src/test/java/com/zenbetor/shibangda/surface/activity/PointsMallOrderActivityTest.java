/*
 * Tests the points order list opened from the mall's action bar and the details of one order.
 * Orders are placed with MainRequest.getPointsGoodsSubmit before the screens open, so the list has
 * something to show. The second test raises the new-user points and P1's per-user limit through
 * serveCatalogue so that one user can place fourteen orders.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Points orders: the exchange record list from the mall, and one order's details. */
public class PointsMallOrderActivityTest extends JobTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeRecordListsTheOrderAndOpensItsDetails() {
        loginNewUser("13800005001");
        call(l -> MainRequest.AddAddress("张三", "13900000000", "029", "雁塔区科技路", "1号", "西安市", "1", "108.94", "34.26", l));
        // One P1 piece is exchanged through the request itself, to the default address just added.
        call(l -> MainRequest.getPointsGoodsSubmit("P1", "P1", "1", call(MainRequest::getAddressDefault).getId(), l));

        final PointsMallActivity mall = start(PointsMallActivity.class, new Intent().putExtra("points", "200"));
        ((ActionBarSimple) mall.findViewById(R.id.action_bar)).getTvRight().performClick();
        final PointsMallOrderActivity list = start(PointsMallOrderActivity.class, shadowOf(mall).getNextStartedActivity());
        final RecyclerView rows = list.findViewById(R.id.rcv_data);
        runUntil(() -> rows.getAdapter().getItemCount() == 1);
        final View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("食邦达定制帆布袋", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("使用300积分兑换", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();
        final Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PointsMallOrderDetailsActivity.class.getName(), open.getComponent().getClassName());

        final PointsMallOrderDetailsActivity details = start(PointsMallOrderDetailsActivity.class, open);
        // The order code is filled only when the details load, so its "JF" prefix is what the test
        // waits for.
        runUntil(() -> text(details, R.id.tv_code).startsWith("JF"));
        assertEquals("张三    13900000000", text(details, R.id.tv_name));
        assertEquals("雁塔区科技路1号", text(details, R.id.tv_address));
        assertEquals("-300", text(details, R.id.tv_points2));
        // The order date begins with today's date in yyyy-MM-dd form.
        assertTrue(text(details, R.id.tv_date).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        assertEquals("帆布袋×1 ×1", text(details, R.id.tv_sp_str));
        // With a single order, page 1 (the second page) is empty.
        final List<PointsOrderList> secondPage = call(l -> MainRequest.getPointsOrder(1, 10, l));
        assertEquals(0, secondPage.size());

        // Another user's order is not found.
        loginNewUser("13800005002");
        // The same order id opened by a second user is not found.
        start(PointsMallOrderDetailsActivity.class, new Intent().putExtra("id", open.getStringExtra("id")));
        assertEquals("兑换订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        // Points for fourteen bags, with no limit per user in the way.
        serveCatalogue(catalogue -> {
            // 4200 points pay for 14 bags at 300 each, and a limit of 14 lets one user order them
            // all.
            catalogue.getAsJsonObject("config").addProperty("new_user_points", 4200);
            catalogue.getAsJsonArray("points_goods").get(0).getAsJsonObject().addProperty("limit", 14);
        });
        loginNewUser("13800005003");
        call(l -> MainRequest.AddAddress("张三", "13900000000", "029", "雁塔区科技路", "1号", "西安市", "1", "108.94", "34.26", l));
        final String address = call(MainRequest::getAddressDefault).getId();
        // Fourteen orders give a first page of 10, with 4 left for the next.
        for (int i = 0; i < 14; i++) call(l -> MainRequest.getPointsGoodsSubmit("P1", "P1", "1", address, l));
        final PointsMallOrderActivity list = start(PointsMallOrderActivity.class, new Intent());
        final RecyclerView rows = list.findViewById(R.id.rcv_data);
        runUntil(() -> rows.getAdapter().getItemCount() == 10);
        aFailedPageComesOnTheNextPull(list.swipeRefresh, rows.getAdapter()::getItemCount, 14);
    }
}
