/*
 * Tests the order details screen, opened by order id and checked only once its data field is
 * filled. The first test walks an unpaid order's actions: copying the number to the clipboard,
 * dialling the shop after a confirm dialog, opening payment with the order's id, price and number,
 * and cancelling through a reasons list in a dialog layer. The cancel reason is then read back
 * from the server's tracking log. The second test moves a paid order to shipped on the server and
 * reopens the screen to see the confirm-receipt button appear, then disappear once used.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailsActivityTest extends OrderJobBase {

    private static OrderDetailsActivity details(String id) {
        OrderDetailsActivity a = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id));
        // A non-null data field means the details request has answered.
        runUntil(() -> a.data != null);
        return a;
    }

    private static String text(OrderDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 5: an unpaid order's details; copy its number, call the shop, pay, cancel with a reason. */
    @Test
    public void copyCallPayAndCancel() {
        userWithAddress("13800000089");
        String id = placeOrder();
        OrderDetailsActivity a = details(id);
        assertEquals("待付款", text(a, R.id.tv_type));
        // 150.00 is two units at 75.00 from the buy-now order, with no coupon and delivery free
        // because 150 is at least 99.
        assertEquals("150.00", a.tvPrice.getText().toString());
        String number = text(a, R.id.tv_order_num);
        assertTrue(number.startsWith("SBD"));

        tap(a.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.tv_call));
        // Dialling waits for the confirm dialog's yes.
        tap(a.findViewById(com.dm.lib.core.R.id.tv_dialog_yes));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-86000001", dial.getDataString());

        tap(a.findViewById(R.id.tv_but_r));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(id, pay.getStringExtra("id"));
        assertEquals("150.00", pay.getStringExtra("price"));
        // idStr is the displayed order number read earlier.
        assertEquals(number, pay.getStringExtra("idStr"));

        tap(a.findViewById(R.id.tv_but_l));
        // inLayer walks up from the dialog's close button to find the reasons list.
        RecyclerView reasons = inLayer(a, R.id.rcv_data);
        tap(row(reasons, 3));
        runUntil(() -> text(a, R.id.tv_type).equals("已取消"));
        List<TrackOrderBean> log = call(l -> MainRequest.getTrackOrder(id, l));
        // The first tracking entry holds the chosen reason.
        assertEquals("取消原因：不想买了", log.get(0).getInfo());
    }

    /** Confirm receipt shows only for a dispatched order and completes it. */
    @Test
    public void confirmReceipt() {
        userWithAddress("13800000090");
        String id = placeOrder();
        server.markPaid(id);
        OrderDetailsActivity a = details(id);
        assertEquals("待商家接单", text(a, R.id.tv_type));
        // A paid order not yet shipped shows no right button.
        assertEquals(View.GONE, a.findViewById(R.id.tv_but_r).getVisibility());
        server.ship(id);
        OrderDetailsActivity b = details(id);
        assertEquals("待收货", text(b, R.id.tv_type));
        assertEquals("确认收货", text(b, R.id.tv_but_r));
        tap(b.findViewById(R.id.tv_but_r));
        runUntil(() -> text(b, R.id.tv_type).equals("已完成"));
        // Once completed, the button is hidden again.
        assertEquals(View.GONE, b.findViewById(R.id.tv_but_r).getVisibility());
    }
}
