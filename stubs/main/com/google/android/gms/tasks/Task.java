/*
 * Stand-in for Google Play services' Task (Firebase Cloud Messaging cannot give a token here): a
 * result that listeners receive on the main thread, as the real one delivers it.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult mResult;

    public Task(TResult result) {
        mResult = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public TResult getResult() {
        return mResult;
    }
}
