package com.google.firebase.components;

import com.google.firebase.o.b_2;

/**
 * Stand-in for the Firebase lazy provider (library not served under this name): asks the wrapped
 * provider once, on first use, and keeps the value.
 */
public class w<T> implements b_2<T> {
    private b_2<T> a_4;
    private volatile T b;

    public w(b_2<T> provider) {
        this.a_4 = provider;
    }

    @Override
    public T get() {
        if (this.b == null) {
            synchronized (this) {
                if (this.b == null) {
                    this.b = this.a_4.get();
                    this.a_4 = null;
                }
            }
        }
        return this.b;
    }
}
