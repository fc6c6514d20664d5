package com.zenbetor.shibangda.surface.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the ordering and payment tests: a buy-now order as the goods screen sends it. */
abstract class OrderJobBase extends JobTestBase {

    /** Supplier 1 (free delivery from 99, coupon 2: 10 off from 100), SKU 1012 at 75.00, twice. */
    static final String SUPPLIER = "[{\"id\":\"1\",\"pay_type\":\"1\",\"send_type\":\"1\"}]";
    static final String SUP_GOODS = "[{\"id\":\"101\",\"nums\":\"2\",\"sku_id\":\"1012\",\"sp_str\":\"10kg\"}]";

    /** The buy-now extras that ConfirmOrderActivity.startSelf puts (is_cart "0"). */
    static Intent buyNow() {
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("supplier", SUPPLIER).putExtra("sup_goods", SUP_GOODS).putExtra("is_cart", "0");
    }

    /** A logged-in user with a default address in 029. */
    void userWithAddress(String phone) {
        loginNewUser(phone);
        call(l -> MainRequest.AddAddress("张三", phone, "029", "西安市雁塔区", "丈八北路1号", "西安市", "1", "108.94", "34.26", l));
    }

    /** Submits the buy-now order with the default address as the confirm screen does; its id. */
    String placeOrder() {
        return placeOrder("");
    }

    /** The same with the given coupon. */
    String placeOrder(String couponId) {
        String addressId = ((com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean)
                call(MainRequest::getAddressDefault)).getId();
        ConfirmOrderSubmitBean bean = call(l -> MainRequest.getConfirmOrderSubmit(addressId, "0", "0",
                "[{\"id\":\"1\",\"pay_type\":\"1\",\"info\":\"\",\"coupon_id\":\"" + couponId + "\"}]", SUP_GOODS, l));
        return bean.getId();
    }

    /** The confirm screen opened for the buy-now order, its preview loaded. */
    static ConfirmOrderActivity confirmScreen() {
        return confirmScreen(buyNow());
    }

    /** The same with the given extras. */
    static ConfirmOrderActivity confirmScreen(Intent intent) {
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, intent);
        runUntil(() -> a.data != null);
        return a;
    }

    /** Waits for the next activity that the screen starts and returns its intent. */
    static Intent next(android.app.Activity a) {
        runUntil(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Taps a view and lets the looper run, as a user's separate taps. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        settle();
    }

    /** A view of the open AnyLayer dialog (whose close button is iv_dialog_close) by id. */
    static <V extends View> V inLayer(android.app.Activity activity, int id) {
        View v = activity.findViewById(R.id.iv_dialog_close);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The item view at position of a RecyclerView, laid out. */
    static View row(RecyclerView rcv, int position) {
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rcv.layout(0, 0, 1080, 5000);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }
}
