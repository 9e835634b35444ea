/*
 * Callback contract with one method, used to handle a back press.
 */
package com.garvimex.new_termosha.core;

public interface IBaseStateListener {
    void onBackPressed();
}
