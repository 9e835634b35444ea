/*
 * Actor that, once goUp is called, loops through its frames every 250 ms and drifts upward. It
 * moves by raising a draw-time offset rather than its actor position. reset stops the motion,
 * hides the actor and clears the offset and the counters.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class GoUpSubject extends Actor {

    private Array<Texture> mTextures;
    private int mCurrentTex;
    private long mLastTimeAnimMs;
    private long mLastTimeMoveMs;
    private int mIteration;
    /**
     * Public so that Box can read this flag and clear it directly.
     */
    public boolean mIsGoingUp;

    private int Y_STEP = 4;
    private int yOffset = 0;

    private int DELAY_MOVE_UP = 1;
    private int DELAY_ANIMATION = 250;

    public void setTextures(Array<Texture> textures){
        mTextures = textures;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Textures must be set before goUp. The frame index wraps to 0 after the last frame.
        if (mIsGoingUp && System.currentTimeMillis() - mLastTimeAnimMs > DELAY_ANIMATION) {
            mLastTimeAnimMs = System.currentTimeMillis();
            if (mCurrentTex + 1 < mTextures.size) {
                mCurrentTex++;
            } else {
                mCurrentTex = 0;
            }
        }
        // With a 1 ms delay, nearly every act call counts as a move, so the speed depends on the
        // frame rate.
        if(mIsGoingUp && System.currentTimeMillis() - mLastTimeMoveMs > DELAY_MOVE_UP){
            mIteration++;
            mLastTimeMoveMs = System.currentTimeMillis();
            // The first two moves are skipped; from the third on, each one adds 4 units.
            if(mIteration>2) {
                yOffset += Y_STEP;
            }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The offset applies only when drawing, so getY and the actor's bounds stay at the
        // starting position.
        if (mTextures != null && mCurrentTex < mTextures.size)
            batch.draw(mTextures.get(mCurrentTex), getX(), getY()+yOffset, getWidth(), getHeight());
    }

    public void goUp(){
        mIsGoingUp=true ;
        mLastTimeMoveMs = System.currentTimeMillis();
        mLastTimeAnimMs = System.currentTimeMillis();
    }

    public void reset(){
        mIsGoingUp = false;
        setVisible(false);
        mLastTimeMoveMs = System.currentTimeMillis();
        mLastTimeAnimMs = System.currentTimeMillis();
        yOffset = 0;
        mIteration = 0;
    }
}
