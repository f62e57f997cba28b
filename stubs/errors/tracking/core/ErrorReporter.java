package errors.tracking.core;

import android.util.Log;

/**
 * Stand-in for the crash/exception reporting service, which cannot be had here: it writes each
 * reported exception to the device log instead of sending it.
 */
public class ErrorReporter {

    public static void logException(Throwable e) {
        Log.e("ErrorReporter", "caught exception", e);
    }
}
