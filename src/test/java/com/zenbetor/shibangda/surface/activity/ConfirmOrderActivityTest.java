/*
 * Tests ConfirmOrderActivity from coupon and red-packet choices through to the order it submits.
 * Users, addresses, coupons, cart contents and orders are set up through MainRequest, and
 * OrderJobBase helpers open the screen, take the next started intent, and reach rows and layers.
 * Each test checks the totals on screen, then the payment intent's extras, then the order as the
 * server saved it, read back by id through getOrderDetails.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderActivityTest extends OrderJobBase {

    private static String text(ConfirmOrderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 1: the preview with the best coupon; no coupon chosen, red packet off, another address. */
    @Test
    public void choosesCouponRedPacketAndAddress() {
        userWithAddress("13800000081");
        call(l -> MainRequest.AddAddress("李四", "13900000082", "029", "西安市碑林区", "东大街2号", "西安市", "0", "108.95", "34.26", l));
        call(l -> MainRequest.getDrawCoupon("2", l));
        // The sign-in red packet for today, with the date formatted as yyyyMMdd, is received
        // before the screen opens.
        call(l -> MainRequest.getReceiveSignRed(new SimpleDateFormat("yyyyMMdd").format(new Date()), l));
        ConfirmOrderActivity a = confirmScreen();
        assertEquals("西安市雁塔区丈八北路1号", text(a, R.id.tv_address));
        assertEquals("满100元减10元", text(a, R.id.iv_shop_discount));
        // The best coupon is chosen up front: 150.00 with the 100-off-10 coupon applied gives
        // 140.00.
        assertEquals("140.00", text(a, R.id.tv_total_money));

        tap(a.findViewById(R.id.iv_shop_discount));
        // Row 1 of the coupon layer is 不使用优惠券, which brings the total back to 150.00.
        tap(row(inLayer(a, R.id.rcv_data), 1));
        assertEquals("不使用优惠券", text(a, R.id.iv_shop_discount));
        assertEquals("150.00", text(a, R.id.tv_total_money));
        // The red packet is switched off, so the saved order shows signred 0.00.
        tap(a.findViewById(R.id.iv_use_sign_red));

        tap(a.findViewById(R.id.rl_address));
        Intent choose = shadowOf(a).getNextStartedActivity();
        AddressActivity list = start(AddressActivity.class, choose);
        RecyclerView addresses = list.findViewById(R.id.rcv_data);
        runUntil(() -> addresses.getAdapter().getItemCount() == 2);
        // The address list shows the default first, so row 1 is 李四's new address.
        tap(row(addresses, 1));
        assertEquals("西安市碑林区东大街2号", text(a, R.id.tv_address));

        tap(a.findViewById(R.id.tv_settlement));
        String id = next(a).getStringExtra("id");
        OrderDetailsBean order = call(l -> MainRequest.getOrderDetails(id, l));
        assertEquals("西安市碑林区东大街2号", order.getAddress());
        assertEquals("0.00", order.getCoupon_price());
        assertEquals("0.00", order.getSignred());
        // With no coupon and no red packet, the order keeps the full 150.00.
        assertEquals("150.00", order.getRmb_price());
    }

    /** Job 2: the cart's checkout makes the order (red packet on by default), empties the cart, opens its payment. */
    @Test
    public void submitOpensPayment() {
        userWithAddress("13800000083");
        call(l -> MainRequest.getReceiveSignRed(new SimpleDateFormat("yyyyMMdd").format(new Date()), l));
        call(l -> MainRequest.getSupplierGoodsSub("101", "[{\"sku_id\":\"1012\",\"nums\":\"2\"}]", l));
        // is_cart "1" makes this a cart checkout, which is why the cart is empty afterwards.
        ConfirmOrderActivity a = confirmScreen(buyNow().putExtra("is_cart", "1"));
        ((EditText) a.findViewById(R.id.tv_remarks)).setText("下午送");
        tap(a.findViewById(R.id.tv_settlement));
        Intent pay = next(a);
        assertEquals(OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the new order's id, and its idStr matches the one saved on the
        // server.
        assertEquals(server.orderIds("13800000083").get(0), pay.getStringExtra("id"));
        OrderDetailsBean order = call(l -> MainRequest.getOrderDetails(pay.getStringExtra("id"), l));
        assertEquals(order.getIdstr(), pay.getStringExtra("idStr"));
        assertEquals("149.50", pay.getStringExtra("price"));
        assertEquals("下午送", order.getInfo());
        List<ShoppingBean> cart = call(MainRequest::getShoppingList);
        assertTrue(cart.isEmpty());
    }

    /** Alipay chosen before the submit is the pay type that the payment screen gets. */
    @Test
    public void alipayChosenReachesPayment() {
        userWithAddress("13800000086");
        ConfirmOrderActivity a = confirmScreen();
        tap(a.findViewById(R.id.rl_zfb));
        tap(a.findViewById(R.id.tv_settlement));
        // Choosing Alipay before the submit passes pay type "2" to the payment screen.
        assertEquals("2", next(a).getStringExtra("pay_type"));
    }

    /** A cart of two shops' goods, checked out from the cart page, books an order for each shop and pays their sum. */
    @Test
    public void cartOfTwoShopsBooksBothOrders() {
        userWithAddress("13800000085");
        call(l -> MainRequest.getSupplierGoodsSub("101", "[{\"sku_id\":\"1011\",\"nums\":\"2\"}]", l));
        call(l -> MainRequest.getSupplierGoodsSub("203", "[{\"sku_id\":\"2031\",\"nums\":\"1\"}]", l));
        MainActivity main = start(MainActivity.class, new Intent());
        tap(openCartPage(main, 2).findViewById(R.id.tv_settlement));
        ConfirmOrderActivity a = confirmScreen(next(main));
        tap(a.findViewById(R.id.tv_settlement));
        Intent pay = next(a);
        List<String> ids = server.orderIds("13800000085");
        assertEquals(2, ids.size());
        // Both orders are paid together: the id extra joins them with a comma, the later order
        // first.
        assertEquals(ids.get(1) + "," + ids.get(0), pay.getStringExtra("id"));
        // 西安粮油 79.80 + 5.00 delivery, 秦川酒水 59.00 + 8.00 delivery.
        assertEquals("151.80", pay.getStringExtra("price"));
        List<ShoppingBean> cart = call(MainRequest::getShoppingList);
        assertTrue(cart.isEmpty());
    }

    /** Refused submits: with no address the screen refuses it; a coupon used up meanwhile the server refuses. */
    @Test
    public void refusedSubmits() {
        loginNewUser("13800000084");
        call(l -> MainRequest.getDrawCoupon("2", l));
        ConfirmOrderActivity a = confirmScreen();
        assertEquals("140.00", text(a, R.id.tv_total_money));
        tap(a.findViewById(R.id.tv_settlement));
        // With no address the screen refuses the submit: a toast, no next screen and no order.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(server.orderIds("13800000084").isEmpty());

        call(l -> MainRequest.AddAddress("王五", "13800000084", "029", "西安市未央区", "凤城路3号", "西安市", "1", "108.94", "34.34", l));
        ConfirmOrderActivity b = confirmScreen();
        assertEquals("满100元减10元", text(b, R.id.iv_shop_discount));
        // Another order uses up coupon 2 in the meantime, so the server refuses this submit and
        // only that one order exists.
        placeOrder("2");
        tap(b.findViewById(R.id.tv_settlement));
        runUntil(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(b).getNextStartedActivity());
        assertEquals(1, server.orderIds("13800000084").size());
    }
}
