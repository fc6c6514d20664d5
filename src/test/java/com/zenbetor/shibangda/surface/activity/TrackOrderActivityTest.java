/*
 * Places an order for a user with an address, has the test server mark it paid and then shipped,
 * and opens the tracking screen with the order id. It then checks the tracking log: after those
 * steps it holds four entries. The header shows the delivery estimate, and the top row shows the
 * shipment.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TrackOrderActivityTest extends OrderJobBase {

    /** Job 6: the order's log, newest first, the latest step in the header. */
    @Test
    public void showsTheLog() {
        userWithAddress("13800000091");
        String id = placeOrder();
        server.markPaid(id);
        server.ship(id);
        TrackOrderActivity a = start(TrackOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackOrderActivity.class).putExtra("id", id));
        RecyclerView log = a.findViewById(R.id.rcv_data);
        // The log loads after the screen starts, so the test waits for all four rows before
        // reading row 0, the newest.
        runUntil(() -> log.getAdapter().getItemCount() == 4);
        assertEquals("配送中，预计次日送达", ((TextView) a.findViewById(R.id.tv_code)).getText().toString());
        TextView first = row(log, 0).findViewById(R.id.tv_name);
        assertEquals("商家已发货", first.getText().toString());
    }
}
