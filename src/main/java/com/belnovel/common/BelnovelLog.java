/*
 * Routes every SDK message through one static gate: each public method maps to an android.util.Log
 * priority, log() checks the enabled flag and level in isLoggable, and only then hands the message
 * with the fixed tag to the current Logger. The three settings are volatile statics shared by all
 * threads, so a setter affects later calls without locking. The formatted and throwable variants
 * check the level first, so they skip building strings that would be dropped anyway.
 */
package com.belnovel.common;

import android.util.Log;

/**
 * Logging of the Belnovel SDK. Nothing is logged until globalLoggingEnabled(true); messages below
 * the log level (android.util.Log priorities) are dropped. A custom Logger replaces android.util.Log.
 */
public final class BelnovelLog {

    /**
     * Receives every message that passes the level check.
     */
    public interface Logger {
        void log(int logLevel, String tag, String message);
    }

    private static final String TAG = "Belnovel";
    private static volatile boolean enabled;
    /**
     * By default INFO (4) and above pass, while VERBOSE (2) and DEBUG (3) are dropped until the
     * level is lowered.
     */
    private static volatile int logLevel = Log.INFO;
    private static volatile Logger logger = Log::println;

    private BelnovelLog() {
    }

    public static void globalLoggingEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogger(Logger customLogger) {
        // Passing null restores the platform logger rather than storing a null that log() would
        // call.
        logger = customLogger != null ? customLogger : Log::println;
    }

    public static void v(String message) {
        log(Log.VERBOSE, message);
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void d(String format, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            log(Log.DEBUG, String.format(format, args));
        }
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void w(String message) {
        log(Log.WARN, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    public static void e(Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            log(Log.ERROR, Log.getStackTraceString(throwable));
        }
    }

    public static void e(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            log(Log.ERROR, message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    private static boolean isLoggable(int level) {
        // Example: with the level set to WARN (5), a DEBUG (3) call fails 3 >= 5 and is dropped
        // even while logging is enabled.
        return enabled && level >= logLevel;
    }

    private static void log(int level, String message) {
        if (isLoggable(level)) {
            // String.valueOf turns a null message into the text "null", so the Logger always gets
            // a non-null string.
            logger.log(level, TAG, String.valueOf(message));
        }
    }
}
