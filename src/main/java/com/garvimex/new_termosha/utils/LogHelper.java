package com.garvimex.new_termosha.utils;

import android.util.Log;

import com.garvimex.new_termosha.App;

public class LogHelper {
    /**
     * Пишет отладочный лог только в DEBUG-сборке приложения.
     */
    public static void logDebug(String Tag, String msg) {
        // Read on every call, so toggling App.sIsDebug takes effect immediately.
        if (App.sIsDebug) {
            Log.d(Tag, msg);
        }
    }
}
