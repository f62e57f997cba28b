package com.google.firebase.n;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Firebase heartbeat storage (library not served under this name): an SDK's and the
 * global heartbeat are each due once per day; the time of the last one is kept in SharedPreferences.
 */
class g_2 {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String GLOBAL = "fire-global";
    private final SharedPreferences a_4;

    private g_2(SharedPreferences preferences) {
        this.a_4 = preferences;
    }

    static g_2 a(Context context) {
        return new g_2(context.getSharedPreferences("heartbeat", Context.MODE_PRIVATE));
    }

    /** Whether the SDK's heartbeat is due at the time; if so, the time is kept as its last one. */
    synchronized boolean d(String sdkName, long millis) {
        return due(sdkName, millis);
    }

    /** Whether the global heartbeat is due at the time; if so, the time is kept as its last one. */
    synchronized boolean c(long millis) {
        return due(GLOBAL, millis);
    }

    private boolean due(String key, long millis) {
        if (this.a_4.contains(key) && millis - this.a_4.getLong(key, 0L) < DAY_MILLIS) {
            return false;
        }
        this.a_4.edit().putLong(key, millis).apply();
        return true;
    }
}
