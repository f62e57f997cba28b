package com.google.firebase.o;

/** Stand-in for the Firebase provider interface (library not served under this name). */
public interface b_2<T> {
    T get();
}
