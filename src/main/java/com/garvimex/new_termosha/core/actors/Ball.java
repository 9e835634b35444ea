/*
 * Actor that draws one frame from a texture list and steps an integer counter through a small
 * state machine. The counter moves at most once per 500 ms of wall-clock time. In FLYING_UP it
 * rises to MAX_STEP_NUMBER, then the state flips to FLYING_DOWN and the counter falls to 1, ending
 * in STOP.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Ball extends Actor {

    private Array<Texture> mTextures;
    private State mState;
    private int mCurrentTex;
    private long FLYING_DELAY = 500;
    private long lastTimeMs;
    private int mYStep;
    private final int Y_STEP = 20;
    private final int MAX_STEP_NUMBER = 20;

    public Ball(Array<Texture> textures) {
        mTextures = textures;
        mState = State.STOP;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Timing uses System.currentTimeMillis rather than delta. lastTimeMs starts at 0, so the
        // first act call passes this check at once.
        if (System.currentTimeMillis() - lastTimeMs > FLYING_DELAY) {
            lastTimeMs = System.currentTimeMillis();
            switch (mState) {
                case STOP:
                    break;
                case FLYING_UP:
                    // Example: at mYStep 20 the test 21 <= 20 fails, so the state turns to
                    // FLYING_DOWN and the counter drops to 19 in the same tick.
                    if (mYStep + 1 <= MAX_STEP_NUMBER) {
                        mYStep++;
                    } else {
                        mState = State.FLYING_DOWN;
                        mYStep--;
                    }
                    break;
                case FLYING_DOWN:
                    // The counter stops at 1: from 1 the test 0 > 0 fails, and the state becomes
                    // STOP without a decrement.
                    if (mYStep - 1 > 0) {
                        mYStep--;
                    } else {
                        mState = State.STOP;
                    }
                    break;
                case LANDING:
                    break;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(mTextures.get(mCurrentTex), getX(), getY(), getWidth(), getHeight());
    }

    public void fly() {

    }

    public enum State {
        STOP,
        FLYING_UP,
        FLYING_DOWN,
        LANDING
    }
}
