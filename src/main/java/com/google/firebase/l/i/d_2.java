package com.google.firebase.l.i;

import com.google.firebase.l.f_2;
import com.google.firebase.l.g_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds an encoder configuration from two registries: full encoders in a_4 and value encoders in
 * b. Registering a class in one registry removes it from the other, so the latest registration for
 * a class wins.
 */
public final class d_2 implements com.google.firebase.l.h.b_2 {
    private static final f_2<String> f = (value, context) -> context.a(value);
    private static final f_2<Boolean> g = (value, context) -> context.b(value);
    private static final b_2 h = new b_2();
    // Fallback used for types that have no registered encoder
    private static final com.google.firebase.l.d_2<Object> e = (value, context) -> {
        throw new com.google.firebase.l.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    private final Map<Class<?>, com.google.firebase.l.d_2<?>> a_4 = new HashMap();
    private final Map<Class<?>, f_2<?>> b = new HashMap();
    private com.google.firebase.l.d_2<Object> c = e;
    private boolean d = false;

    /**
     * String, Boolean and Date start as value encoders. A later l() call for one of these classes
     * moves it to the full-encoder registry.
     */
    public d_2() {
        m(String.class, f);
        m(Boolean.class, g);
        m(Date.class, h);
    }

    @Override
    public com.google.firebase.l.h.b_2 a(Class cls, com.google.firebase.l.d_2 encoder) {
        l(cls, encoder);
        return this;
    }

    public com.google.firebase.l.a f() {
        return new com.google.firebase.l.a() {
            @Override
            public String a(Object obj) {
                StringWriter stringWriter = new StringWriter();
                // IOExceptions are swallowed, so a failed encode returns whatever text was written
                // before the failure.
                try {
                    b(obj, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }

            @Override
            public void b(Object obj, Writer writer) throws IOException {
                // Each call builds a fresh context from the current registries, fallback and flag,
                // so settings changed after f() still apply.
                e_2 context = new e_2(writer, d_2.this.a_4, d_2.this.b, d_2.this.c, d_2.this.d);
                context.i(obj, false);
                context.q();
            }
        };
    }

    public d_2 g(com.google.firebase.l.h.a config) {
        config.a(this);
        return this;
    }

    public d_2 h(boolean value) {
        this.d = value;
        return this;
    }

    /**
     * Removing the class from b keeps it from being claimed by both registries.
     */
    public <T> d_2 l(Class<T> cls, com.google.firebase.l.d_2<? super T> encoder) {
        this.a_4.put(cls, encoder);
        this.b.remove(cls);
        return this;
    }

    /**
     * Removing the class from a_4 keeps it from being claimed by both registries.
     */
    public <T> d_2 m(Class<T> cls, f_2<? super T> valueEncoder) {
        this.b.put(cls, valueEncoder);
        this.a_4.remove(cls);
        return this;
    }

    private static final class b_2 implements f_2<Date> {
        private static final DateFormat a;

        static {
            // Locale.US keeps digits and separators the same on every device. The literal 'Z' is
            // only correct because the zone is set to UTC just below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            a = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Date date, g_2 context) throws IOException {
            context.a(a.format(date));
        }
    }
}
