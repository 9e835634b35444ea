/*
 * Actor that draws a mouth: the confused texture in the CONFUSED state, otherwise one frame of the
 * mouth texture list. While the speaking flag is set, act cycles the frames every 250 ms. The flag
 * and the int state are kept separately, and reset and shutUp clear only the flag and the frame.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Mouth extends Actor {

    /**
     * mState defaults to 0, which is INITIAL, before initial is called.
     */
    public static final int INITIAL = 0;
    public static final int CONFUSED = 1;
    public static final int SPEAKING = 2;
    private int mState;

    private Array<Texture> mMouthTextures;
    private Texture mConfused;
    private int mCurrentTex;
    private long mLastTimeMs;
    private final int DELAY = 250;
    private boolean mIsSpeaking;
    private SpeakListener mSpeakListener;
    private int mDuration;
    private Phrase mPhrase;

    public Mouth(){
    }

    public void initial(){
        mState = INITIAL;
    }

    public interface SpeakListener{
        void onSpeakFinished();
    }

    public void setSpeakListener(SpeakListener listener){
        mSpeakListener = listener;
    }

    public class Phrase{
        private int length;

    }

    /**
     * reset clears mIsSpeaking, so the flag is set again afterwards, and speech starts at frame 0
     * with a fresh 250 ms wait.
     */
    public void speak(Phrase phrase){
        mState = SPEAKING;
        mPhrase = phrase;
        reset();
        mIsSpeaking = true;
    }

    /**
     * Speaking is not stopped, so frames keep cycling underneath. Only initial or speak(Phrase)
     * leaves CONFUSED; speak() and speak(int) keep the confused texture on screen.
     */
    public void confuse(){
        mState = CONFUSED;
    }

    public void speak(){
        reset();
        mIsSpeaking = true;
    }

    /**
     * Only stores the duration; act does not read it, so speech runs until reset or shutUp.
     */
    public void speak(int duration){
        mDuration = duration;
        speak();
    }

    public void setMouthTextures(Array<Texture> textures){
        mMouthTextures = textures;
    }

    public void setConfusedMouth(Texture confused){
        mConfused = confused;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The confused texture must be set before this state is drawn, and the mouth textures
        // before any other state.
        if(mState==CONFUSED){
            batch.draw(mConfused,getX(),getY(),getWidth(),getHeight());
            return;
        }
        batch.draw(mMouthTextures.get(mCurrentTex),getX(),getY(),getWidth(),getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(mIsSpeaking && System.currentTimeMillis() - mLastTimeMs > DELAY){
            mLastTimeMs = System.currentTimeMillis();
            // The frame index wraps to 0 after the last texture.
            if (mCurrentTex + 1 < mMouthTextures.size) {
                mCurrentTex++;
            }  else {
                mCurrentTex = 0;
            }
        }

    }

    public void reset(){
        mCurrentTex = 0;
        mLastTimeMs = System.currentTimeMillis();
        mIsSpeaking = false;
    }
    /**
     * Has the same effect as reset.
     */
    public void shutUp(){
        mCurrentTex = 0;
        mLastTimeMs = System.currentTimeMillis();
        mIsSpeaking = false;
    }


}
