/*
 * Spinner actor that draws one texture region rotated about its centre, adding 5 degrees whenever
 * accumulated frame time reaches 0.002 seconds.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CircleProgressBar extends Actor {

    private TextureRegion mTextureRegion;
    private final float ROTATION_PERIOD_SEC = 0.002f;
    private float mLastTimeSec;
    private final int ROTATION_STEP_DEGREE = 5;
    private final boolean CLOCKWISE = true;
    private int mAngle;

    public CircleProgressBar(TextureRegion region) {
        mTextureRegion = region;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The angle is negated when CLOCKWISE is set, because a positive batch rotation turns
        // counter-clockwise.
        batch.draw(mTextureRegion, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), getScaleX(), getScaleY(), CLOCKWISE ? -mAngle : mAngle, true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        mLastTimeSec += delta;
        if (mLastTimeSec >= ROTATION_PERIOD_SEC) {
            // The accumulator resets to 0 instead of carrying the leftover time, so there is at
            // most one step per act call.
            mLastTimeSec = 0;
            // Example: at 360 the test 365 > 360 holds, so the angle drops to 5 and then becomes
            // 10.
            if (mAngle+ROTATION_STEP_DEGREE>360)
                mAngle -=355;
            mAngle += ROTATION_STEP_DEGREE;
        }
    }
}
