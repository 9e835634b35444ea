/*
 * Single-method callback for a back action, passing a boolean cancel flag.
 */
package com.garvimex.new_termosha.core.utils;

public interface BackInterface {
    void onBack(boolean isCancel);
}
