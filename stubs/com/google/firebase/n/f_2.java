package com.google.firebase.n;

/**
 * Stand-in for the Firebase heartbeat-info interface (library not served under this name): which
 * heartbeats are due for an SDK.
 */
public interface f_2 {
    a a(String sdkName);

    enum a { NONE, SDK, GLOBAL, COMBINED }
}
