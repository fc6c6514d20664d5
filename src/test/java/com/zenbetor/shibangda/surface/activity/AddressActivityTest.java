/*
 * Tests the address list in both of its modes, using addresses created through MainRequest for a
 * newly logged-in user. The static helpers (addAddress, addresses, row, tap) are shared with
 * AddAddressActivityTest. row waits until a RecyclerView has bound the wanted position before
 * returning its view. Manage mode is switched on by the action bar's right text. Pick mode is
 * reached from PointsMallExchangeActivity, and the test checks that a tapped row fills that screen
 * and closes the list.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The address list from the profile page: manage mode (default, delete) and pick mode. */
public class AddressActivityTest extends JobTestBase {

    /** Adds an address through the API, as an earlier visit to the add screen would have. */
    static void addAddress(String name, String phone, String isDefault) {
        // Only the name, phone and default flag vary; the region, details, city and coordinates
        // are fixed, so later asserts can expect 陕西省西安市碑林区 and 钟楼1号.
        call(l -> MainRequest.AddAddress(name, phone, "029", "陕西省西安市碑林区", "钟楼1号", "西安市", isDefault,
                "108.947039", "34.259482", l));
    }

    static List<AddressListBean> addresses() {
        return call(l -> MainRequest.getAddress(l));
    }

    static View row(Activity activity, int position) {
        return row(activity, position, R.id.rcv_data);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so this
     * waits for both the item count and the bound holder.
     */
    static View row(Activity activity, int position, int listId) {
        final RecyclerView list = activity.findViewById(listId);
        runUntil(() -> list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        // performClick runs the click listener directly, with no touch events.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void manageModeSetsTheDefaultAndDeletes() {
        loginNewUser("13800000101");
        addAddress("张三", "13800000101", "1");
        addAddress("李四", "13800000102", "0");
        final AddressActivity activity = start(AddressActivity.class,
                new Intent().putExtra("isChoice", false));
        // The default address, 张三, is listed first and shows the default tag.
        assertEquals("张三", ((TextView) row(activity, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.tv_default).getVisibility());

        final ActionBarSimple bar = activity.findViewById(R.id.action_bar);
        // The right text switches the list to manage mode and then reads 完成.
        tap(bar.getTvRight());
        assertEquals("完成", bar.getTvRight().getText().toString());
        tap(row(activity, 1).findViewById(R.id.tv_set_default));
        // Making 李四 the default moves that address to row 0, in both the list and the server's
        // order.
        runUntil(() -> "李四".equals(((TextView) row(activity, 0).findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1", addresses().get(0).getIs_default());
        assertEquals("李四", addresses().get(0).getName());

        // Row 1 is now 张三, the address that gets deleted.
        tap(row(activity, 1).findViewById(R.id.tv_delete));
        final RecyclerView list = activity.findViewById(R.id.rcv_data);
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses().size());
        assertEquals("李四", addresses().get(0).getName());

        // Back in the plain list a row tap (not pick mode) neither sends nor closes.
        tap(bar.getTvRight());
        // The right text is tapped again to leave manage mode before the row tap.
        tap(row(activity, 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickModeSendsTheTappedAddressToTheExchangeScreenAndCloses() {
        loginNewUser("13800000103");
        addAddress("张三", "13800000103", "1");
        addAddress("李四", "13800000104", "0");
        final PointsMallExchangeActivity exchange = start(PointsMallExchangeActivity.class, new Intent());
        // The exchange screen loads the default address on its own, so the test waits for 张三 to
        // appear first.
        runUntil(() -> ((TextView) exchange.findViewById(R.id.tv_name)).getText().toString().startsWith("张三"));

        tap(exchange.findViewById(R.id.rl_address));
        final Intent next = shadowOf(exchange).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        final AddressActivity activity = start(AddressActivity.class, next);
        // In pick mode a row tap returns that address and closes the list.
        tap(row(activity, 1));
        assertTrue(activity.isFinishing());
        // The name and phone are joined by four spaces, and the address is the region followed by
        // the details.
        assertEquals("李四    13800000104", ((TextView) exchange.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("陕西省西安市碑林区钟楼1号", ((TextView) exchange.findViewById(R.id.tv_address)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
