package com.google.firebase.encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoderContext: what an object encoder writes its named fields to. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(String name, Object value) throws IOException;
}
