package com.google.firebase.l;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for the Firebase data encoder (library not served under this name): an object as text. */
public interface a {
    String a(Object value);

    void b(Object value, Writer writer) throws IOException;
}
