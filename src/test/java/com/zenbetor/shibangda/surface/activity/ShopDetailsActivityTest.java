/*
 * Exercises the shop details screen against the test server: the header, coupon claiming, goods
 * paging, collecting and in-shop search. The screen is opened with a shop id extra. Changes made
 * on screen are confirmed by reading the shop or its coupons back through MainRequest via call.
 * Taps supplies the user actions. tap idles the looper before and after a click, and toast waits
 * for a message then clears it. pull drags the refresh layout and waits until its label leaves the
 * loading text, and keyboard changes the display height by 300 px.
 */
package com.zenbetor.shibangda.surface.activity;

import static com.zenbetor.shibangda.surface.activity.Taps.keyboard;
import static com.zenbetor.shibangda.surface.activity.Taps.pull;
import static com.zenbetor.shibangda.surface.activity.Taps.tap;
import static com.zenbetor.shibangda.surface.activity.Taps.text;
import static com.zenbetor.shibangda.surface.activity.Taps.toast;
import static com.zenbetor.shibangda.surface.activity.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierDetailBean;

import java.util.List;

import org.junit.Test;

/** Shop details: the shop, its coupons with claiming, its goods page by page, collecting, searching. */
public class ShopDetailsActivityTest extends ScreenTestBase {

    /**
     * The shop id travels as the string extra "id"; the tests assert six goods for shop "1", and
     * four goods plus one coupon for shop "2".
     */
    private ShopDetailsActivity open(String id) {
        return start(ShopDetailsActivity.class, new Intent().putExtra("id", id));
    }

    /**
     * Reads shop 1's state back from the server, so collecting and cancelling are checked at the
     * source and not only on screen.
     */
    private SupplierDetailBean shop() {
        return call(l -> MainRequest.getSupplierDetail("1", l));
    }

    @Test
    public void showsTheShopAndClaimsItsCoupon() {
        loginNewUser("13800000011");
        final ShopDetailsActivity a = open("2");
        final View d = a.getWindow().getDecorView();
        assertEquals("秦川酒水饮料供应链", text(d, R.id.tv_name));
        assertEquals("总销量4100", text(d, R.id.tv_num));
        final RecyclerView goods = a.findViewById(R.id.rcv_data);
        assertEquals(4, goods.getAdapter().getItemCount());
        final RecyclerView coupons = a.findViewById(R.id.rcv_discount);
        assertEquals(1, coupons.getAdapter().getItemCount());
        // A coupon is claimed from its row's tv_receive; afterwards the server reports is_draw "1"
        // for it.
        tap(coupons.getChildAt(0).findViewById(R.id.tv_receive));
        toast("领取成功");
        final List<ShopCouponBean> drawn = call(l -> MainRequest.getSupplierCoupon("2", l));
        assertEquals("1", drawn.get(0).getIs_draw());

        // Tapping a goods row starts GoodsDetailsActivity; tapping the search field starts
        // SearchGoodActivity, scoped to this shop through the "shop_id" extra.
        tap(goods.getChildAt(0));
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.et_input));
        final Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchGoodActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("shop_id"));
    }

    @Test
    public void searchingInTheShopFindsOnlyItsGoods() {
        final ShopDetailsActivity shop = open("1");
        tap(shop.findViewById(R.id.et_input));
        // The intent the shop screen started is reused, so the search screen receives shop_id "1".
        final SearchGoodActivity a = start(SearchGoodActivity.class, shadowOf(shop).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.et_input)).setText("生抽");
        // The search runs once the keyboard has been shown and hidden again; each step shrinks or
        // restores the display by 300 px and dispatches a global layout pass.
        keyboard(a, true);
        keyboard(a, false);
        final RecyclerView found = a.findViewById(R.id.rcv_data);
        runUntil(() -> found.getAdapter().getItemCount() > 0);
        // After the first result arrives, settling lets any later results land, so the count of
        // exactly one is final.
        settle();
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("海天金标生抽", text(found.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void collectingTheShopAndCancelling() {
        loginNewUser("13800000012");
        final ShopDetailsActivity a = open("1");
        tap(a.findViewById(R.id.tv_collection));
        toast("收藏成功");
        assertEquals("已收藏", text(a.getWindow().getDecorView(), R.id.tv_collection));
        assertEquals(1, shop().getIs_record());
        tap(a.findViewById(R.id.tv_collection));
        toast("取消收藏");
        assertEquals(0, shop().getIs_record());
    }

    @Test
    public void refreshingAndLoadingMoreKeepTheGoodsOnce() {
        final ShopDetailsActivity a = open("1");
        final RecyclerView goods = a.findViewById(R.id.rcv_data);
        // Six goods is less than a full page here, so all of them arrive with the first load.
        assertEquals(6, goods.getAdapter().getItemCount());
        // false drags down to refresh and true drags up to load more; in both cases the refresh
        // must not duplicate the six rows.
        pull(a.findViewById(R.id.swipe_refresh), false);
        assertEquals(6, goods.getAdapter().getItemCount());
        pull(a.findViewById(R.id.swipe_refresh), true);
        assertEquals("the next page is empty: nothing repeats", 6, goods.getAdapter().getItemCount());
    }

    /** A shop with every goods (18): the network drops as they are pulled up, the load fails; pulled up again once it is back, the rest comes. */
    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        // Every goods in the served catalogue is reassigned to shop 1, giving 18 goods: a first
        // page of 10 and 8 more.
        serveCatalogue(catalogue -> {
            for (JsonElement goods : catalogue.getAsJsonArray("goods")) goods.getAsJsonObject().addProperty("shop", "1");
        });
        final ShopDetailsActivity a = open("1");
        final RecyclerView goods = a.findViewById(R.id.rcv_data);
        assertEquals(10, goods.getAdapter().getItemCount());
        // Scrolling to the last loaded row puts the list at its end, so the upward pull reaches
        // the load-more footer.
        goods.scrollToPosition(9);
        settle();
        disconnect();
        pull(a.findViewById(R.id.swipe_refresh), true);
        // The load fails while disconnected and the first 10 rows stay as they were.
        assertEquals(10, goods.getAdapter().getItemCount());
        reconnect();
        pull(a.findViewById(R.id.swipe_refresh), true);
        // The retry must request the page that failed: the 8 remaining goods arrive for a total of
        // 18, with none skipped or repeated.
        until(() -> goods.getAdapter().getItemCount() == 18);
    }
}
