package com.google.firebase.n;

/** Stand-in for the Firebase heartbeat consumer marker (library not served under this name). */
public interface e_2 {
}
