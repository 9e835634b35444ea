/*
 * One-method callback that passes a single boolean result to onResponse.
 */
package com.garvimex.new_termosha.views.push;

public interface VolleyI {
    void onResponse(boolean result);
}
