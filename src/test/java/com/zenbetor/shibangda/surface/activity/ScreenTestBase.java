package com.zenbetor.shibangda.surface.activity;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.http.PublicHeadersInterceptor;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of this screen tests: as JobTestBase, but the app starts without a held request
 * sign, as on a fresh start (an earlier test class in the same sandbox may have left another
 * server's sign in the static field), so the first request fetches this server's sign.
 */
public abstract class ScreenTestBase extends JobTestBase {

    @Before
    public void forgetTheSign() {
        ReflectionHelpers.setStaticField(PublicHeadersInterceptor.class, "sToken", "");
    }
}
