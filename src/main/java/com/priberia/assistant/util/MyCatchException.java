/*
 * A single shared instance becomes the default uncaught-exception handler and keeps the handler it
 * replaced. Each uncaught throwable is logged with its thread's name, then passed on to that
 * earlier handler.
 */
package com.priberia.assistant.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then leaves it to the handler that was there before.
 */
public class MyCatchException implements Thread.UncaughtExceptionHandler {

    private static final MyCatchException INSTANCE = new MyCatchException();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static MyCatchException getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // This check stops a second init from saving this object as its own earlier handler, which
        // would make it call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("MyCatchException", "uncaught in " + thread.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }
}
