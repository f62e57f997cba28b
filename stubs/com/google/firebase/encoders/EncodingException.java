package com.google.firebase.encoders;

/** Stand-in for firebase-encoders' EncodingException: a value that no encoder can write. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
