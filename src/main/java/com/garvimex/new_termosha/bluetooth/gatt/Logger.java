package com.garvimex.new_termosha.bluetooth.gatt;

import android.util.Log;

/**
 * Short static log calls under one tag.
 */
public class Logger {

    private static final String TAG = "Termosha";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
