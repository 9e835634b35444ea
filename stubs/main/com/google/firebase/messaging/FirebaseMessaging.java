/*
 * Stand-in for Firebase Cloud Messaging's client (a token needs Google's servers): the token of
 * this installation is made once and kept in the app's preferences.
 */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_messaging", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token);
    }
}
