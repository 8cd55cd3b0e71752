/*
 * Sends debug-level messages to the Android log under one fixed tag.
 */
package com.weldeno.f;

import android.util.Log;

public class Logger {
    private static final String TAG = "weldeno";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
