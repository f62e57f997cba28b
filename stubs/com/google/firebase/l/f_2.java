package com.google.firebase.l;

import java.io.IOException;

/**
 * Stand-in for the Firebase value encoder (library not served under this name): writes a value as
 * one primitive to the context.
 */
public interface f_2<T> {
    void a(T value, g_2 context) throws IOException;
}
