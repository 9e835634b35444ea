package com.garvimex.new_termosha.views.push;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garvimex.new_termosha.App;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends push messages of the form {"to": id, "data": {...}} to the push service with Volley. The
 * result of a connection check goes to the request listener: true only when the service accepted
 * the message for that recipient.
 */
public class VolleySing {

    private static final String SERVER_KEY = "key=<FCM_SERVER_KEY>";

    private static VolleySing sInstance;
    private VolleyI mRequestListener;
    private RequestQueue mQueue;

    public static synchronized VolleySing getInstance() {
        if (sInstance == null) {
            sInstance = new VolleySing();
        }
        return sInstance;
    }

    public void setRequestListener(VolleyI listener) {
        mRequestListener = listener;
    }

    /**
     * One queue, with its dispatcher threads, for every message.
     */
    private RequestQueue queue(Context context) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }
        return mQueue;
    }

    /**
     * Sends a message that only tests whether the recipient can be reached.
     */
    public void checkConnection(JSONObject notification) {
        queue(App.context).add(request(notification, accepted -> {
            if (mRequestListener != null) {
                mRequestListener.onResponse(accepted);
            }
        }));
    }

    public void sendNotification(JSONObject notification, Context context) {
        queue(context).add(request(notification, accepted -> { }));
    }

    /**
     * The service answers {"success": n, ...}; the message was accepted when n is above 0.
     */
    private static JsonObjectRequest request(JSONObject notification, VolleyI result) {
        String sendUrl = System.getProperty("termosha.fcm.url", "https://fcm.googleapis.com/fcm/send");
        return new JsonObjectRequest(Request.Method.POST, sendUrl, notification,
                response -> result.onResponse(response.optInt("success") > 0),
                error -> result.onResponse(false)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", SERVER_KEY);
                return headers;
            }
        };
    }
}
