package com.google.firebase.encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoder: writes a value's named fields to the context. */
public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
