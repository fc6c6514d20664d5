/*
 * Tests the collection screen, reached from MainActivity. Before the screen opens, the user
 * collects twelve goods and one shop through MainRequest. The test finds each tab's fragment view
 * with pageOf and checks the first page of goods, paging by a pull on the swipe view, and the shop
 * tab. It also checks that tapping a row starts the goods or shop screen with that item's id.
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
import com.zenbetor.shibangda.surface.fragment.CollectionGoodsFragment;
import com.zenbetor.shibangda.surface.fragment.CollectionShopFragment;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;

import org.junit.Test;

/** My collections: goods and shops, page by page; a row opens the goods or the shop. */
public class CollectionActivityTest extends ScreenTestBase {

    @Test
    public void goodsPageByPageAndShopsOpenFromTheirRows() {
        loginNewUser("13800000041");
        final String[] goods = {"101", "102", "103", "104", "105", "106", "201", "202", "203", "204", "301", "302"};
        // Twelve goods are collected here, more than one page holds, so that paging can be
        // checked.
        for (String id : goods) call(l -> MainRequest.getSupplierRecord(id, "0", "1", l));
        call(l -> MainRequest.getSupplierRecord("3", "0", "0", l));
        final MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rl_collection));
        final CollectionActivity a = start(CollectionActivity.class, shadowOf(main).getNextStartedActivity());

        final View goodsPage = pageOf(a, CollectionGoodsFragment.class).getView();
        final View shopPage = pageOf(a, CollectionShopFragment.class).getView();
        final RecyclerView goodsList = goodsPage.findViewById(R.id.rcv_data);
        // The first page shows 10 of the 12 goods.
        assertEquals(10, goodsList.getAdapter().getItemCount());
        assertEquals("洽洽香瓜子", text(goodsList.getChildAt(0), R.id.tv_name));
        tap(goodsList.getChildAt(0));
        // Row 0 is 302, the last goods collected, so the newest collection is listed first.
        assertEquals("302", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        pull(goodsPage.findViewById(R.id.swipe_refresh), true);
        // After the pull, the list holds all 12 goods.
        assertEquals(12, goodsList.getAdapter().getItemCount());

        // The tv_shop tab shows the shop page.
        tap(a.findViewById(R.id.tv_shop));
        final RecyclerView shops = shopPage.findViewById(R.id.rcv_data);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("长安休闲食品商行", text(shops.getChildAt(0), R.id.tv_name));
        tap(shops.getChildAt(0));
        final Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop row opens ShopDetailsActivity with the collected shop's id.
        assertEquals("3", shop.getStringExtra("id"));
    }
}
