package com.daltelin.crash;

import android.content.Context;

import errors.tracking.core.ErrorReporter;

/**
 * The app's handler of uncaught exceptions: reports the exception, with the screen it was
 * installed from, and hands it on to the handler that was the default before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final String screenName;
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context, String screenName) {
        this.screenName = screenName;
    }

    public CrashHandler(Context context) {
        this(context, context.getClass().getSimpleName());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ErrorReporter.logException(new RuntimeException("Uncaught in " + screenName, throwable));
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
