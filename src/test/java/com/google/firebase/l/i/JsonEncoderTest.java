package com.google.firebase.l.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.l.a;
import com.google.firebase.l.b_2;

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
        a encoder = new d_2()
                .l(Item.class, (item, context) -> context.a("name", item.name).a("when", item.when).a("child", item.child))
                .h(true)
                .f();
        Item root = new Item("root", new Date(86_400_000L), new Item("leaf", new Date(0L), null));

        String json = encoder.a(Collections.singletonMap("items", Arrays.asList(root, 1.5, true, null)));

        assertEquals("{\"items\":[{\"name\":\"root\",\"when\":\"1970-01-02T00:00:00.000Z\","
                + "\"child\":{\"name\":\"leaf\",\"when\":\"1970-01-01T00:00:00.000Z\"}},1.5,true,null]}", json);
    }

    @Test
    public void anUnregisteredTypeIsRefused() {
        b_2 error = assertThrows(b_2.class, () -> new d_2().f().a(new StringBuilder("x")));
        assertEquals("Couldn't find encoder for type java.lang.StringBuilder", error.getMessage());
    }
}
