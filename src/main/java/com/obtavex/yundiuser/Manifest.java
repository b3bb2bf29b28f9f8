/*
 * Holds one permission name string as a constant in a nested class.
 */
package com.obtavex.yundiuser;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.obtavex.user.permission.JPUSH_MESSAGE";
    }
}
