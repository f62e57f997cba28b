package com.google.firebase.l;

/** Stand-in for the Firebase encoding exception (library not served under this name). */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
