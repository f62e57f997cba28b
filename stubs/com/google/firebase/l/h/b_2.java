package com.google.firebase.l.h;

import com.google.firebase.l.d_2;

/** Stand-in for the Firebase encoder config (library not served under this name): registers encoders. */
public interface b_2 {
    <U> b_2 a(Class<U> type, d_2<? super U> encoder);
}
