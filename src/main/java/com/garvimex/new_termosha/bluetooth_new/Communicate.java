/*
 * Single-method callback that passes an arbitrary object onward.
 */
package com.garvimex.new_termosha.bluetooth_new;

public interface Communicate {
    void onNext(Object o);
}
