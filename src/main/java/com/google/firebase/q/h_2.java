package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.q;

public class h_2 {

    public interface a<T> {
        String a(T t);
    }

    /**
     * Component holding a fixed name/value pair, exposed as f_2.
     */
    public static com.google.firebase.components.d_2<?> a(String name, String value) {
        return com.google.firebase.components.d_2.g(f_2.a(name, value), f_2.class);
    }

    /**
     * The value is computed from the container's Context when the component is created.
     */
    public static com.google.firebase.components.d_2<?> b(final String name, final a<Context> extractor) {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.h(f_2.class);
        builder.b(q.i(Context.class));
        builder.e(container -> f_2.a(name, extractor.a(container.a(Context.class))));
        return builder.d();
    }
}
