/*
 * Checks the invite screen for a freshly logged-in user: the invitation sentence around the user's
 * code, the rules link in the action bar's right text, and the share button. The code differs per
 * user, so only the fixed text before and after it is asserted.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Invite friends: the invitation text, its rules page, and the share through WeChat. */
public class ShareActivityTest extends JobTestBase {

    @Test
    public void invitationShowsTheCodeOpensTheRulesAndSharesThroughWeChat() {
        loginNewUser("13800002001");
        final ShareActivity share = start(ShareActivity.class, null);
        final String text = ((TextView) share.findViewById(R.id.tv_content)).getText().toString();
        // The message argument prints the whole text when the check fails, showing which part
        // differs.
        assertTrue(text, text.startsWith("把食邦达推荐给身边的店主，好友用你的邀请码 ") && text.endsWith(" 注册即可领取新人积分。"));

        ((ActionBarSimple) share.findViewById(R.id.action_bar)).getTvRight().performClick();
        // The rules page is a WebActivity whose url extra ends with the invite-rule path.
        final Intent rules = shadowOf(share).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("url").endsWith("/pages/invite-rule"));

        share.findViewById(R.id.iv_share).performClick();
        ShadowLooper.idleMainLooper();
        // The test environment has no WeChat client, so sharing ends in the not-installed toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
