/*
 * Tests the Firebase JSON data encoder. An ObjectEncoder registered for Item writes its three
 * fields, and ignoreNullValues drops null fields inside objects, while a null list element still
 * prints as null. Dates come out as UTC ISO-8601 strings with milliseconds. A type with no
 * registered encoder raises EncodingException.
 */
package com.google.firebase.encoders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class JsonEncoderTest {

    private static final class Item {
        final String name;
        final Date when;
        final Item child;

        Item(String name, Date when, Item child) {
            this.name = name;
            this.when = when;
            this.child = child;
        }
    }

    @Test
    public void writesAnObjectGraphAsJson() {
        DataEncoder encoder = new JsonDataEncoderBuilder()
                .registerEncoder(Item.class, (ObjectEncoder<Item>) (item, context) -> context.add("name", item.name).add("when", item.when).add("child", item.child))
                .ignoreNullValues(true)
                .build();
        // 86,400,000 ms is 24 × 60 × 60 × 1000, exactly one day after the epoch, hence
        // "1970-01-02T00:00:00.000Z". The leaf's null child is omitted from the output.
        Item root = new Item("root", new Date(86_400_000L), new Item("leaf", new Date(0L), null));

        String json = encoder.encode(Collections.singletonMap("items", Arrays.asList(root, 1.5, true, null)));

        assertEquals("{\"items\":[{\"name\":\"root\",\"when\":\"1970-01-02T00:00:00.000Z\","
                + "\"child\":{\"name\":\"leaf\",\"when\":\"1970-01-01T00:00:00.000Z\"}},1.5,true,null]}", json);
    }

    @Test
    public void anUnregisteredTypeIsRefused() {
        // A fresh builder has no encoder for StringBuilder, so encoding fails and the message
        // names the type.
        EncodingException error = assertThrows(EncodingException.class, () -> new JsonDataEncoderBuilder().build().encode(new StringBuilder("x")));
        assertEquals("Couldn't find encoder for type java.lang.StringBuilder", error.getMessage());
    }
}
