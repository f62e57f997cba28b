package com.google.firebase.n;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {

    @Test
    public void heartBeatsAreDueOncePerDay() {
        d_2 info = new d_2(RuntimeEnvironment.getApplication(), Collections.emptySet());

        assertEquals(f_2.a.COMBINED, info.a("fire-a"));
        assertEquals(f_2.a.NONE, info.a("fire-a"));
        assertEquals(f_2.a.SDK, info.a("fire-b"));
    }
}
