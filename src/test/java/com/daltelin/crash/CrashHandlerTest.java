/*
 * Checks that CrashHandler passes a crash on to the default handler that was in place when the
 * handler was built. A recording handler is installed before construction, and the original one is
 * restored afterwards.
 */
package com.daltelin.crash;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashIsHandedOnToThePreviousHandler() {
        final Throwable[] handedOn = {null};
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        try {
            CrashHandler handler = new CrashHandler(Robolectric.buildActivity(Activity.class).get(), "Home");
            RuntimeException crash = new RuntimeException("boom");
            handler.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
        } finally {
            // The default handler is JVM-wide, so it is restored even if an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
