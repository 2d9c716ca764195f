/*
 * Writes debug and error entries to the Android log under one shared tag, only while
 * AppSettings.EnableLogging is set.
 */
package com.ixsano.b2b.common;

import com.ixsano.b2b.AppSettings;

public class DebugHandler {
    private static final String TAG = "b2b";

    public static void Log(String message) {
        if (AppSettings.EnableLogging) {
            android.util.Log.d(TAG, message);
        }
    }

    public static void LogException(Exception ex) {
        if (AppSettings.EnableLogging) {
            // Passing ex as the throwable logs its stack trace too.
            android.util.Log.e(TAG, ex.getMessage(), ex);
        }
    }
}
