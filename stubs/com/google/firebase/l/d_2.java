package com.google.firebase.l;

import java.io.IOException;

/**
 * Stand-in for the Firebase object encoder (library not served under this name): writes a value's
 * named fields to the context.
 */
public interface d_2<T> {
    void a(T value, ObjectEncoderContext context) throws IOException;
}
