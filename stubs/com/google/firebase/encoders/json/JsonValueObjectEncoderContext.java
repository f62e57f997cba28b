package com.google.firebase.encoders.json;

import android.util.JsonWriter;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (that artifact also holds
 * JsonDataEncoderBuilder): writes null,
 * numbers, arrays, collections and maps as JSON, and other values through the registered object and
 * value encoders, the fallback encoder for the rest.
 */
final class JsonValueObjectEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    private final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallback, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.jsonWriter.setLenient(true);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallback;
        this.ignoreNullValues = ignoreNulls;
    }

    /** Writes one value; an inline object's fields go into the object being written. */
    @SuppressWarnings("unchecked")
    JsonValueObjectEncoderContext add(Object value, boolean inline) throws IOException {
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) this.objectEncoders.get(value.getClass());
        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) this.valueEncoders.get(value.getClass());
        // In this stub a registered object or value encoder is tried before the number, array,
        // collection and map cases, and an enum with no encoder goes to the fallback encoder;
        // firebase-encoders-json tries those built-in cases first and writes an unregistered enum
        // as its name.
        if (objectEncoder != null) {
            return object(objectEncoder, value, inline);
        } else if (valueEncoder != null) {
            valueEncoder.encode(value, this);
        } else if (value instanceof Number) {
            this.jsonWriter.value((Number) value);
        } else if (value.getClass().isArray()) {
            this.jsonWriter.beginArray();
            for (int index = 0; index < Array.getLength(value); index++) {
                add(Array.get(value, index), false);
            }
            this.jsonWriter.endArray();
        } else if (value instanceof Collection) {
            this.jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item, false);
            }
            this.jsonWriter.endArray();
        } else if (value instanceof Map) {
            this.jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each key becomes text through String.valueOf, while firebase-encoders-json
                // throws EncodingException for a map key that is not a String.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            this.jsonWriter.endObject();
        } else {
            return object(this.fallbackEncoder, value, inline);
        }
        return this;
    }

    private JsonValueObjectEncoderContext object(ObjectEncoder<Object> encoder, Object value, boolean inline) throws IOException {
        if (!inline) {
            this.jsonWriter.beginObject();
        }
        encoder.encode(value, this);
        if (!inline) {
            this.jsonWriter.endObject();
        }
        return this;
    }

    /** Writes a named field; a null one is left out when nulls are ignored. */
    @Override
    public JsonValueObjectEncoderContext add(String name, Object value) throws IOException {
        if (value != null || !this.ignoreNullValues) {
            this.jsonWriter.name(name);
            add(value, false);
        }
        return this;
    }

    @Override
    public JsonValueObjectEncoderContext add(String value) throws IOException {
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public JsonValueObjectEncoderContext add(boolean value) throws IOException {
        this.jsonWriter.value(value);
        return this;
    }

    void close() throws IOException {
        this.jsonWriter.flush();
    }
}
