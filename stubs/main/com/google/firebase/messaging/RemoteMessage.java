/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (a token needs Google's servers): the data
 * of a received message, given as a Bundle of strings.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            mData.put(key, String.valueOf(bundle.get(key)));
        }
    }

    public Map<String, String> getData() {
        return mData;
    }
}
