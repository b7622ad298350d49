/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.lanritor.freeride;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanritor.freeride.permission.JPUSH_MESSAGE";
    }
}
