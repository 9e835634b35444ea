/*
 * Stand-in for Google Play services' OnCompleteListener (Firebase Cloud Messaging cannot give a
 * token here): told when a Task has completed.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
