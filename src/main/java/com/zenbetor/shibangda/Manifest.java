/*
 * Exposes one permission name as a string constant inside a nested static class, for reference
 * without creating objects.
 */
package com.zenbetor.shibangda;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.zenbetor.shibangda.permission.JPUSH_MESSAGE";
    }
}
