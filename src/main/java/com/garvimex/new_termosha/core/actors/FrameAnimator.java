/*
 * Actor that steps through a texture list at a fixed millisecond delay and draws the current frame
 * at its bounds. startAnimation leaves STOP, counting up from frame 0 or down from any later
 * frame. At the last frame, reverse turns it back down, LOOP restarts at 0, and otherwise it
 * stops. Textures must be set before draw or startAnimation.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class FrameAnimator extends Actor {

    public enum Mode{
        SINGLE, LOOP
    }

    public enum State{
        STOP,COUNT_UP,COUNT_DOWN
    }

    private Mode mMode = Mode.SINGLE;
    private Array<Texture> mTextures;
    private long mLastTimeMs;
    private int mCurrent;
    private int DEFAULT_DELAY = 250;
    private int mDelay = DEFAULT_DELAY;
    private boolean mReverse;
    private State mState = State.STOP;

    public FrameAnimator(){

    }

    public void setMode(Mode mode){
        mMode = mode;
    }

    public void setDelay(int delay){
        mDelay = delay;
    }

    public void setTextures(Array<Texture> textures){
        mTextures = textures;
    }

    public void setReverse(boolean reverse){
        mReverse = reverse;
    }

    public void startAnimation(){
        // The call is ignored while the animation is running or when there are fewer than two
        // frames.
        if(mState!=State.STOP || mTextures.size<2) return;
        // Direction comes from the current frame, so after a single run that stopped on the last
        // frame, the next start plays it backwards.
        if(mCurrent == 0){
            mState = State.COUNT_UP;
            return;
        }
        mState = State.COUNT_DOWN;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(mState == State.STOP) return;
        // startAnimation does not reset mLastTimeMs, so the first frame change can come on the
        // very next act call.
        if(System.currentTimeMillis()-mLastTimeMs> mDelay) {
            mLastTimeMs = System.currentTimeMillis();
            switch (mState){
                case COUNT_UP:
                    if(mCurrent+1<mTextures.size) {
                        mCurrent++;
                        return;
                    }

                    // Reverse wins over LOOP. Example with 3 frames: 0, 1, 2, 1, 0, then STOP.
                    if(mReverse){
                        mState=State.COUNT_DOWN;
                        mCurrent--;
                        return;
                    }

                    if(mMode == Mode.LOOP) {
                        mCurrent = 0;
                        return;
                    }
                    mState = State.STOP;
                    break;
                case COUNT_DOWN:
                    if(mCurrent-1>=0){
                        mCurrent--;
                        return;
                    }
                    mState = State.STOP;
                    break;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(mTextures.get(mCurrent),getX(),getY(),getWidth(),getHeight());
    }
}
