package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Turns the Back key into one onBackPressed call per press, on key up, so the screen that the
 * press opens never sees half of it. Every other event passes on to the processors behind it.
 */
public class BaseInputProcessor extends InputAdapter {

    private final BaseInputListener mListener;

    public BaseInputProcessor(BaseInputListener listener) {
        mListener = listener;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Input.Keys.BACK) {
            mListener.onBackPressed();
            return true;
        }
        return false;
    }

    public interface BaseInputListener {
        void onBackPressed();
    }
}
