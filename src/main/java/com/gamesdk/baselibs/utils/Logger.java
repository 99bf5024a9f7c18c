/*
 * Static helpers over android.util.Log: i and d write under the fixed tag GameSDK, while printLog
 * and printErrorLog log under whatever tag the caller passes.
 */
package com.gamesdk.baselibs.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "GameSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void printLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printErrorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
