package com.zenbetor.shibangda.surface.activity;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.http.PublicHeadersInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of this screen tests: as JobTestBase, but the app starts as a fresh process would:
 * without a held request sign (an earlier test class in the same sandbox may have left another
 * server's sign in the static field), so the first request fetches this server's sign, and with
 * an event bus that the screens of earlier tests (never destroyed) no longer listen on.
 */
public abstract class ScreenTestBase extends JobTestBase {

    @Before
    public void startAsAFreshProcess() {
        ReflectionHelpers.setStaticField(PublicHeadersInterceptor.class, "sToken", "");
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
