package com.google.firebase.encoders.config;

import com.google.firebase.encoders.ObjectEncoder;

/** Stand-in for firebase-encoders' EncoderConfig: registers encoders. */
public interface EncoderConfig<T extends EncoderConfig<T>> {
    <U> T registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder);
}
