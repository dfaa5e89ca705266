package com.group_ib.sdk;

import android.util.Log;

/** The SDK's logger: errors with their cause, and messages at a given priority. */
public final class U_2 {
    private U_2() {
    }

    public static void e(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    // The second number is the SDK's own verbosity level; Log only takes the priority.
    public static void b(String tag, int priority, int level, String message) {
        Log.println(priority, tag, message);
    }
}
