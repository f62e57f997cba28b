package com.google.firebase.encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoderContext: what a value encoder writes its primitive to. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
