/*
 * Callback pair for a short click and a long click.
 */
package com.garvimex.new_termosha.core.utils;

public interface ClickListener {
    void onClick();

    void onLongClick();
}
