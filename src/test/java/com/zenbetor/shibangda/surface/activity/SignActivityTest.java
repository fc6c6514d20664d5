/*
 * Walks the daily sign-in screen through a first sign-in, a repeat visit, a stale screen, a downed
 * server and a switched-off activity. openFrom waits for the intent the main screen starts and
 * launches SignActivity with it, so the screen receives whatever extras the main screen sent.
 * Other tests start it directly with is_sign "0", modelling a screen that believes today is
 * unsigned. Results are read from the screen, from toasts and from MainRequest.getUserSign.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in: from the profile and home tabs, today's red packet, one claim a day, the activity off. */
public class SignActivityTest extends JobTestBase {

    /** Taps a sign-in entry of the main screen and returns the SignActivity that it starts. */
    private static SignActivity openFrom(MainActivity main, int entry) {
        main.findViewById(entry).performClick();
        // The start follows a request's answer, so the looper runs until an intent is pending;
        // peek leaves that intent in place for getNextStartedActivity.
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        final Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        return start(SignActivity.class, next);
    }

    /** The text that the day strip shows for one day, bound as the strip binds it. */
    @SuppressWarnings("unchecked")
    private static String dayText(RecyclerView days, int position) {
        // Binding a freshly created holder of view type 0 reads a day's text without relying on
        // which rows the strip has laid out.
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = days.getAdapter();
        final RecyclerView.ViewHolder holder = adapter.createViewHolder(days, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_week_1)).getText().toString();
    }

    @Test
    public void signTodayReceivesTheRedPacketOnce() {
        loginNewUser("13800001001");
        final MainActivity main = start(MainActivity.class, null);
        final SignActivity sign = openFrom(main, R.id.iv_my_sign_in1);
        final TextView tvSign = sign.findViewById(R.id.tv_sign);
        assertEquals("签到领红包", tvSign.getText().toString());
        final RecyclerView days = sign.findViewById(R.id.rcv_data_sign);
        // The strip holds seven days with today last, at position 6; a new user's red packet total
        // starts at 0.00.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("今天", dayText(days, 6));
        assertEquals("0.00", ((TextView) sign.findViewById(R.id.tv_red_price)).getText().toString());
        assertTrue(((RecyclerView) sign.findViewById(R.id.rcv_data)).getAdapter().getItemCount() > 0);

        sign.findViewById(R.id.tv_rule).performClick();
        ShadowLooper.idleMainLooper();
        // The rule link opens a page whose url ends with the sign-rule path.
        assertTrue(shadowOf(sign).getNextStartedActivity().getStringExtra("url").endsWith("/pages/sign-rule"));
        tvSign.performClick();
        // tv_data exists only once the reward is shown, so its appearance marks the sign-in as
        // done; the 0.50 reward then also becomes the red total.
        runUntil(() -> sign.findViewById(R.id.tv_data) != null);
        assertEquals("0.50", ((TextView) sign.findViewById(R.id.tv_data)).getText().toString());
        assertEquals("今日已签到", tvSign.getText().toString());
        runUntil(() -> "0.50".equals(((TextView) sign.findViewById(R.id.tv_red_price)).getText().toString()));
        assertEquals("已签", dayText(days, 6));

        // The server says today is signed: the screen opens signed and a tap there sends nothing.
        final UserSignBean state = call(MainRequest::getUserSign);
        assertEquals("1", state.getIs_sign());
        final SignActivity again = openFrom(main, R.id.iv_home_sign);
        assertEquals("今日已签到", ((TextView) again.findViewById(R.id.tv_sign)).getText().toString());
        again.findViewById(R.id.tv_sign).performClick();
        settle();
        // No reward view appears, so the tap on an already-signed screen produced no sign-in.
        assertNull(again.findViewById(R.id.tv_data));

        // A screen opened before today's sign-in still offers it; the server refuses the claim.
        final SignActivity stale = start(SignActivity.class, new Intent().putExtra("is_sign", "0"));
        stale.findViewById(R.id.tv_sign).performClick();
        runUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stale.findViewById(R.id.tv_data));
        // The refusal leaves the button still offering sign-in, because the screen trusts the
        // server's answer over its extra.
        assertEquals("签到领红包", ((TextView) stale.findViewById(R.id.tv_sign)).getText().toString());
    }

    /** The days could not be loaded (the server is down): a tap on the sign button does nothing. */
    @Test
    public void aTapWithoutTheDaysDoesNothing() {
        loginNewUser("13800001003");
        server.stop();
        // With the server stopped first, the days never load before the tap.
        final SignActivity sign = start(SignActivity.class, new Intent().putExtra("is_sign", "0"));
        sign.findViewById(R.id.tv_sign).performClick();
        settle();
        assertNull(sign.findViewById(R.id.tv_data));
        assertEquals("签到领红包", ((TextView) sign.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void aSwitchedOffActivityOpensNoSignScreen() throws Exception {
        // The catalogue's config.sign.status is set to "0" before login, switching the activity
        // off for the whole test.
        serveCatalogue(catalogue -> catalogue.getAsJsonObject("config").getAsJsonObject("sign").addProperty("status", "0"));
        loginNewUser("13800001002");
        final MainActivity main = start(MainActivity.class, null);
        // The main screen's entry checks the switch itself: it toasts and starts no activity.
        main.findViewById(R.id.iv_signin).performClick();
        runUntil(() -> "活动未开启".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        final SignActivity sign = start(SignActivity.class, new Intent().putExtra("is_sign", "0"));
        // The main screen's toast is cleared so the wait below can only pass on a new toast from
        // the sign screen.
        ShadowToast.reset();
        sign.findViewById(R.id.tv_sign).performClick();
        runUntil(() -> "活动未开启".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sign.findViewById(R.id.tv_data));
    }
}
