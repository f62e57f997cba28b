package com.google.firebase.encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoder: writes a value as one primitive to the context. */
public interface ValueEncoder<T> {
    void encode(T value, ValueEncoderContext context) throws IOException;
}
