package com.google.firebase.encoders.json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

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
 * Builds an encoder configuration from two registries: full encoders in objectEncoders and value
 * encoders in valueEncoders. Registering a class in one registry removes it from the other, so the
 * latest registration for a class wins.
 */
public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    private static final ValueEncoder<String> STRING_ENCODER = (value, context) -> context.add(value);
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER = (value, context) -> context.add(value);
    private static final TimestampEncoder TIMESTAMP_ENCODER = new TimestampEncoder();
    // Fallback used for types that have no registered encoder
    private static final ObjectEncoder<Object> DEFAULT_FALLBACK_ENCODER = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    private ObjectEncoder<Object> fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
    private boolean ignoreNullValues = false;

    /**
     * String, Boolean and Date start as value encoders. A later registerEncoder() call with an object
     * encoder for one of these classes moves it to the full-encoder registry.
     */
    public JsonDataEncoderBuilder() {
        registerEncoder(String.class, STRING_ENCODER);
        registerEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerEncoder(Date.class, TIMESTAMP_ENCODER);
    }

    public DataEncoder build() {
        return new DataEncoder() {
            @Override
            public String encode(Object obj) {
                StringWriter stringWriter = new StringWriter();
                // IOExceptions are swallowed, so a failed encode returns whatever text was written
                // before the failure.
                try {
                    encode(obj, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString();
            }

            @Override
            public void encode(Object obj, Writer writer) throws IOException {
                // Each call builds a fresh context from the current registries, fallback and flag,
                // so settings changed after build() still apply.
                JsonValueObjectEncoderContext context = new JsonValueObjectEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                context.add(obj, false);
                context.close();
            }
        };
    }

    public JsonDataEncoderBuilder configureWith(Configurator config) {
        config.configure(this);
        return this;
    }

    public JsonDataEncoderBuilder ignoreNullValues(boolean value) {
        this.ignoreNullValues = value;
        return this;
    }

    /**
     * Removing the class from valueEncoders keeps it from being claimed by both registries.
     */
    @Override
    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> cls, ObjectEncoder<? super T> encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    /**
     * Removing the class from objectEncoders keeps it from being claimed by both registries.
     */
    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> cls, ValueEncoder<? super T> valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }

    private static final class TimestampEncoder implements ValueEncoder<Date> {
        private static final DateFormat rfc3339;

        static {
            // Locale.US keeps digits and separators the same on every device. The literal 'Z' is
            // only correct because the zone is set to UTC just below.
            rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date date, ValueEncoderContext context) throws IOException {
            context.add(rfc3339.format(date));
        }
    }
}
