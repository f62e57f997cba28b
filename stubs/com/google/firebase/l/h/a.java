package com.google.firebase.l.h;

/** Stand-in for the Firebase encoder configurator (library not served under this name). */
public interface a {
    void a(b_2 config);
}
