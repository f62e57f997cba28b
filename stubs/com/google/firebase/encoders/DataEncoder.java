package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for firebase-encoders' DataEncoder (the JSON builder's own artifact cannot be added
 * beside it): an object as text.
 */
public interface DataEncoder {
    String encode(Object value);

    void encode(Object value, Writer writer) throws IOException;
}
