package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Daily sign-in: from the profile tab, today's red packet, and only one claim a day. */
public class SignActivityTest extends JobTestBase {

    /** Taps the profile tab's sign-in entry and returns the SignActivity that it starts. */
    private static SignActivity openFromProfile(MainActivity main) {
        main.findViewById(R.id.iv_my_sign_in1).performClick();
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        final Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        return start(SignActivity.class, next);
    }

    /** The text that the day strip shows for one day, bound as the strip binds it. */
    @SuppressWarnings("unchecked")
    private static String dayText(RecyclerView days, int position) {
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = days.getAdapter();
        final RecyclerView.ViewHolder holder = adapter.createViewHolder(days, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_week_1)).getText().toString();
    }

    @Test
    public void signTodayReceivesTheRedPacketOnce() {
        loginNewUser("13800001001");
        final MainActivity main = start(MainActivity.class, null);
        final SignActivity sign = openFromProfile(main);
        final TextView tvSign = sign.findViewById(R.id.tv_sign);
        assertEquals("签到领红包", tvSign.getText().toString());
        final RecyclerView days = sign.findViewById(R.id.rcv_data_sign);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("今天", dayText(days, 6));
        assertEquals("0.00", ((TextView) sign.findViewById(R.id.tv_red_price)).getText().toString());

        tvSign.performClick();
        runUntil(() -> sign.findViewById(R.id.tv_data) != null);
        assertEquals("0.50", ((TextView) sign.findViewById(R.id.tv_data)).getText().toString());
        assertEquals("今日已签到", tvSign.getText().toString());
        runUntil(() -> "0.50".equals(((TextView) sign.findViewById(R.id.tv_red_price)).getText().toString()));
        assertEquals("已签", dayText(days, 6));

        // A second tap sends nothing; the server says today is signed, and the screen opens signed.
        sign.findViewById(R.id.iv_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        tvSign.performClick();
        settle();
        assertEquals("0.50", ((TextView) sign.findViewById(R.id.tv_red_price)).getText().toString());
        final UserSignBean state = call(MainRequest::getUserSign);
        assertEquals("1", state.getIs_sign());
        final SignActivity again = openFromProfile(main);
        assertEquals("今日已签到", ((TextView) again.findViewById(R.id.tv_sign)).getText().toString());
        again.findViewById(R.id.tv_sign).performClick();
        settle();
        assertNull(again.findViewById(R.id.tv_data));
    }
}
