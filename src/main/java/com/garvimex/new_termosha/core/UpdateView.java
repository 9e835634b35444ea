/*
 * Callback that takes an integer event code; TermoshaGame implements it.
 */
package com.garvimex.new_termosha.core;

public interface UpdateView {
    public void updateView(int code);
}
