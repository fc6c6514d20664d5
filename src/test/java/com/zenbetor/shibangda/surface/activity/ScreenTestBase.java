package com.zenbetor.shibangda.surface.activity;

import com.zenbetor.shibangda.JobTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of this screen tests: as JobTestBase, but the app starts as a fresh process would,
 * with an event bus that the screens of earlier tests (never destroyed) no longer listen on.
 */
public abstract class ScreenTestBase extends JobTestBase {

    @Before
    public void startAsAFreshProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
