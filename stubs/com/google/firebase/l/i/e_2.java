package com.google.firebase.l.i;

import android.util.JsonWriter;

import com.google.firebase.l.ObjectEncoderContext;
import com.google.firebase.l.f_2;
import com.google.firebase.l.g_2;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the Firebase JSON encoder context (library not served under this name): writes null,
 * numbers, arrays, collections and maps as JSON, and other values through the registered object and
 * value encoders, the fallback encoder for the rest. In this package the simple name d_2 is the
 * builder, so the object encoder type is written in full.
 */
final class e_2 implements ObjectEncoderContext, g_2 {
    private final JsonWriter a_4;
    private final Map<Class<?>, com.google.firebase.l.d_2<?>> b;
    private final Map<Class<?>, f_2<?>> c;
    private final com.google.firebase.l.d_2<Object> d;
    private final boolean e;

    e_2(Writer writer, Map<Class<?>, com.google.firebase.l.d_2<?>> objectEncoders,
            Map<Class<?>, f_2<?>> valueEncoders, com.google.firebase.l.d_2<Object> fallback, boolean ignoreNulls) {
        this.a_4 = new JsonWriter(writer);
        this.a_4.setLenient(true);
        this.b = objectEncoders;
        this.c = valueEncoders;
        this.d = fallback;
        this.e = ignoreNulls;
    }

    /** Writes one value; an inline object's fields go into the object being written. */
    @SuppressWarnings("unchecked")
    e_2 i(Object value, boolean inline) throws IOException {
        if (value == null) {
            this.a_4.nullValue();
            return this;
        }
        com.google.firebase.l.d_2<Object> objectEncoder = (com.google.firebase.l.d_2<Object>) this.b.get(value.getClass());
        f_2<Object> valueEncoder = (f_2<Object>) this.c.get(value.getClass());
        if (objectEncoder != null) {
            return object(objectEncoder, value, inline);
        } else if (valueEncoder != null) {
            valueEncoder.a(value, this);
        } else if (value instanceof Number) {
            this.a_4.value((Number) value);
        } else if (value.getClass().isArray()) {
            this.a_4.beginArray();
            for (int index = 0; index < Array.getLength(value); index++) {
                i(Array.get(value, index), false);
            }
            this.a_4.endArray();
        } else if (value instanceof Collection) {
            this.a_4.beginArray();
            for (Object item : (Collection<?>) value) {
                i(item, false);
            }
            this.a_4.endArray();
        } else if (value instanceof Map) {
            this.a_4.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                a(String.valueOf(entry.getKey()), entry.getValue());
            }
            this.a_4.endObject();
        } else {
            return object(this.d, value, inline);
        }
        return this;
    }

    private e_2 object(com.google.firebase.l.d_2<Object> encoder, Object value, boolean inline) throws IOException {
        if (!inline) {
            this.a_4.beginObject();
        }
        encoder.a(value, this);
        if (!inline) {
            this.a_4.endObject();
        }
        return this;
    }

    /** Writes a named field; a null one is left out when nulls are ignored. */
    @Override
    public e_2 a(String name, Object value) throws IOException {
        if (value != null || !this.e) {
            this.a_4.name(name);
            i(value, false);
        }
        return this;
    }

    @Override
    public e_2 a(String value) throws IOException {
        this.a_4.value(value);
        return this;
    }

    @Override
    public e_2 b(boolean value) throws IOException {
        this.a_4.value(value);
        return this;
    }

    void q() throws IOException {
        this.a_4.flush();
    }
}
