/*
 * Drives an exchange from PointsMallDetailsActivity to PointsMallExchangeActivity and
 * AddressActivity for a new user with 500 points. Each test reaches the exchange screen through
 * openExchange, which also keeps the details screen so the test can check it closes. Results are
 * checked on the screen and then on the server, through the balance from getUserInfo and the
 * stored points order.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.eventbas.AddressEvent;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallOrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Exchanging points: the details, the address, one piece, and the points off the balance. */
public class PointsMallExchangeActivityTest extends JobTestBase {

    /**
     * Every address is added with the same phone and city code 029, so rows differ only by name
     * and street.
     */
    private static void addAddress(String name, String address) {
        call(l -> MainRequest.AddAddress(name, "13900000000", "029", address, "1号", "西安市", "0", "108.94", "34.26", l));
    }

    /**
     * Kept by openExchange so that a test can check the details screen is closed after a
     * successful exchange.
     */
    private PointsMallDetailsActivity details;

    /** Opens the details of the mall's goods with this id and taps 立即兑换 there. */
    private PointsMallExchangeActivity openExchange(String goodId) {
        // Searches the first page of Xi'an's goods; if no good has the id, item stays null.
        final List<PointsMallBean> goods = call(l -> MainRequest.getPointsMall("0", "", "029", 0, 10, l));
        PointsMallBean item = null;
        for (PointsMallBean g : goods) if (g.getGood_id().equals(goodId)) item = g;
        final Intent intent = new Intent().putExtra("data", item).putExtra("points", "500");
        details = start(PointsMallDetailsActivity.class, intent);
        details.findViewById(R.id.tv_submit).performClick();
        final Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(PointsMallExchangeActivity.class.getName(), next.getComponent().getClassName());
        return start(PointsMallExchangeActivity.class, next);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeOnePieceToThePickedAddressSpendsThePoints() {
        loginNewUser("13800004001");
        addAddress("张三", "雁塔区科技路");
        addAddress("李四", "碑林区南大街");
        final PointsMallExchangeActivity exchange = openExchange("P1");
        assertEquals("食邦达定制帆布袋", text(exchange, R.id.tv_sname));
        // Without a pick, the first address added is the one shown.
        assertEquals("雁塔区科技路1号", text(exchange, R.id.tv_address));
        assertEquals("共500积分", text(exchange, R.id.tv_points_num));
        // The 500-point balance and the 300-point price of P1 are both shown.
        assertEquals("支付300积分", text(exchange, R.id.tv_points2));

        exchange.findViewById(R.id.rl_address).performClick();
        ShadowLooper.idleMainLooper();
        final Intent pick = shadowOf(exchange).getNextStartedActivity();
        // The address list is opened in choice mode, so a row click returns that address.
        assertTrue(pick.getBooleanExtra("isChoice", false));
        final AddressActivity picker = start(AddressActivity.class, pick);
        final RecyclerView rows = picker.findViewById(R.id.rcv_data);
        runUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second address added; clicking it finishes the picker and fills the
        // exchange screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        // Name and phone are joined by four spaces.
        assertEquals("李四    13900000000", text(exchange, R.id.tv_name));
        exchange.findViewById(R.id.tv_submit).performClick();
        runUntil(exchange::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful exchange closes both the exchange screen and the details screen that led to
        // it.
        assertTrue(details.isFinishing());

        // 500 points minus P1's price of 300 leaves 200.
        assertEquals("200", call(MainRequest::getUserInfo).getPoints());
        final List<PointsOrderList> orders = call(l -> MainRequest.getPointsOrder(0, 10, l));
        final PointsMallOrderDetailsBean order = call(l -> MainRequest.getPointsOrderDetail(orders.get(0).getId(), l));
        // The order stores the address that was picked, not the one shown at first.
        assertEquals("碑林区南大街1号", order.getAddress());
    }

    @Test
    public void noAddressOrTooFewPointsIsRefused() {
        loginNewUser("13800004002");
        final PointsMallExchangeActivity exchange = openExchange("P3");
        exchange.findViewById(R.id.tv_submit).performClick();
        // With no address the exchange is refused before anything reaches the server.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());

        addAddress("张三", "雁塔区科技路");
        // Posts an AddressEvent carrying the default address, which fills the screen's address
        // without opening the picker.
        new AddressEvent(call(MainRequest::getAddressDefault)).post();
        ShadowLooper.idleMainLooper();
        exchange.findViewById(R.id.tv_submit).performClick();
        runUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        // The refused exchange leaves the balance at 500.
        assertEquals("500", call(MainRequest::getUserInfo).getPoints());
    }
}
