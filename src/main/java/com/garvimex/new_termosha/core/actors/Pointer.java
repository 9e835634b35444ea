/*
 * Bobs a texture region up and down by drawing it at the actor's Y plus an offset that moves in
 * steps of DELTA_Y, one step pass per STEP_INTERVAL_TIME of accumulated act() time.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Pointer extends Actor {

    private int HEIGHT = 50;
    private float DELTA_Y = 3f;
    private boolean mReverse;
    /**
     * An int, so each compound step with the float DELTA_Y converts back to whole pixels, adding
     * or taking 3.
     */
    private int mShiftY;

    private float mLastTimeSec = 0f;
    /**
     * In seconds, since mLastTimeSec accumulates act() delta.
     */
    private final float STEP_INTERVAL_TIME = 0.03f;
    private TextureRegion mTextureRegion;

    public Pointer(TextureRegion textureRegion){
        mTextureRegion = textureRegion;
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Draws at the region's own size; the actor's width and height are not used.
        batch.draw(mTextureRegion, getX(),  getY() + mShiftY);
    }

    public void act(float delta) {
        super.act(delta);

        mLastTimeSec += delta;

        if(mLastTimeSec >= STEP_INTERVAL_TIME) {
            // The accumulator is zeroed, not reduced, so time beyond the interval is dropped and
            // at most one pass runs per frame.
            mLastTimeSec = 0f;

            // On the way up both blocks below add a step, so the offset rises 6 per pass and falls
            // 3: it climbs 6, 12 up to 48, falls 45, 42 down to 3, then turns up again, staying
            // between 3 and 48.
            if(!mReverse){
                if(mShiftY + DELTA_Y < HEIGHT){
                    mShiftY += DELTA_Y;
                }
                else{
                    mReverse = true;
                }
            }
            else{
                mReverse = true;
            }

            if(!mReverse){
                if(mShiftY + DELTA_Y < HEIGHT){
                    mShiftY += DELTA_Y;
                }
                else{
                    mReverse = true;
                    mShiftY -= DELTA_Y;
                }
            }
            else{
                if(mShiftY - DELTA_Y > 0){
                    mShiftY -= DELTA_Y;
                }
                else{
                    mReverse = false;
                    mShiftY += DELTA_Y;
                }
            }

        }
    }
}
