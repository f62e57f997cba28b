package com.google.firebase.l;

import java.io.IOException;

/**
 * Stand-in for the Firebase object encoder context (its obfuscated name is never written in the
 * code): what an object encoder writes its named fields to.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext a(String name, Object value) throws IOException;
}
