/*
 * Tests of MyFragment, hosted alone in a plain FragmentActivity rather than MainActivity. The
 * account state the page shows is arranged first through MainRequest calls and the login helpers.
 * openMy sets the host field that text, tap and nextStarted read, so it must run before any of
 * them in each test.
 */
package com.zenbetor.shibangda.surface.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.AccountTestBase;
import com.zenbetor.shibangda.surface.activity.PersonalActivity;
import com.zenbetor.shibangda.surface.activity.PhoneVerificationActivity;
import com.zenbetor.shibangda.surface.activity.SetUpActivity;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;

import org.junit.Test;

/** The profile on the My page, its links, and the customer service. */
public class MyFragmentTest extends AccountTestBase {

    private FragmentActivity host;

    private View openMy() {
        host = open(FragmentActivity.class, null);
        final MyFragment my = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // A non-empty tv_name is the sign that the profile request has answered; the later
        // assertions read fields filled by that same load.
        runUntil(() -> ((TextView) host.findViewById(R.id.tv_name)).length() > 0);
        return my.getView();
    }

    @Test
    public void profileShowsNamePointsCouponsAndCollections() {
        loginNewUser("13400000001");
        // These calls run before openMy, so the page's first load already reflects them: the
        // assertions below expect 1 collection and 1 coupon.
        call(listener -> MainRequest.getSupplierRecord("1", "0", "2", listener));
        call(listener -> MainRequest.getDrawCoupon("1", listener));
        openMy();
        assertEquals("店主0001", text(host, R.id.tv_name));
        // The bind-phone link is hidden for a user who logged in with a phone number.
        assertEquals(View.GONE, host.findViewById(R.id.tv_phone).getVisibility());
        assertEquals("500", text(host, R.id.tv_integral));
        assertEquals("1张", text(host, R.id.tv_coupon_num));
        assertEquals("1张可用", text(host, R.id.tv_receive_coupon));
        assertEquals("1", text(host, R.id.tv_collection));

        tap(host, R.id.iv_head);
        assertEquals(PersonalActivity.class.getName(), screen(nextStarted(host)));
        tap(host, R.id.iv_seting);
        assertEquals(SetUpActivity.class.getName(), screen(nextStarted(host)));
    }

    @Test
    public void aWechatUserWithoutAPhoneIsAskedToBindOne() {
        // Logs in through the wechat path, using a code from the test server for openid "oWx-my"
        // and the name "小周". The returned user is then stored with UserUtils, so the page sees a
        // user without a phone.
        final UserInfoBean wx = call(listener -> MainRequest.getLogin("", "", "0.0", "0.0",
                server.wechatCode("oWx-my", "小周"), "", "", "wechat", listener));
        UserUtils.getInstance().login(wx);
        openMy();
        assertEquals("小周", text(host, R.id.tv_name));
        assertEquals(View.GONE, host.findViewById(R.id.tv_receive_coupon).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_phone).getVisibility());
        tap(host, R.id.tv_phone);
        final Intent bind = nextStarted(host);
        assertEquals(PhoneVerificationActivity.class.getName(), screen(bind));
        // The bind screen is opened with a type extra of 2; -1 is only the default when the extra
        // is missing.
        assertEquals(2, bind.getIntExtra("type", -1));
    }

    @Test
    public void customerServiceDialsAfterTheConfirmAndWechatChatNeedsWechat() {
        loginNewUser("13400000002");
        openMy();
        tap(host, R.id.rl_phone);
        assertEquals("拨打电话", text(host, com.dm.lib.core.R.id.tv_dialog_title));
        assertEquals("400-555-0100", text(host, com.dm.lib.core.R.id.tv_dialog_content));
        // The dial intent starts only after the dialog's yes button; the first tap just opens the
        // dialog.
        tap(host, com.dm.lib.core.R.id.tv_dialog_yes);
        final Intent dial = nextStarted(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // No WeChat app here, so its customer-service chat cannot open.
        tap(host, R.id.iv_my_service);
        settle();
        // settle lets any posted work run before the check, so a late start would still be caught.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
