package com.google.firebase.l;

import java.io.IOException;

/** Stand-in for the Firebase value encoder context (library not served under this name). */
public interface g_2 {
    g_2 a(String value) throws IOException;

    g_2 b(boolean value) throws IOException;
}
