package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for firebase-common's HeartBeatInfoStorage (firebase-common also holds
 * DefaultHeartBeatInfo): an SDK's and the global heartbeat are each due once per day; the time of the last one is kept in SharedPreferences.
 */
class HeartBeatInfoStorage {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String GLOBAL = "fire-global";
    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static HeartBeatInfoStorage getInstance(Context context) {
        return new HeartBeatInfoStorage(context.getSharedPreferences("heartbeat", Context.MODE_PRIVATE));
    }

    /** Whether the SDK's heartbeat is due at the time; if so, the time is kept as its last one. */
    synchronized boolean shouldSendSdkHeartBeat(String sdkName, long millis) {
        return due(sdkName, millis);
    }

    /** Whether the global heartbeat is due at the time; if so, the time is kept as its last one. */
    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return due(GLOBAL, millis);
    }

    private boolean due(String key, long millis) {
        if (this.preferences.contains(key) && millis - this.preferences.getLong(key, 0L) < DAY_MILLIS) {
            return false;
        }
        this.preferences.edit().putLong(key, millis).apply();
        return true;
    }
}
