/*
 * Animates a character built from one Image, plus an optional Mouth child, by swapping whole
 * textures on it. setState picks the pose: INITIAL, THINKING and CONFUSED show a single still
 * texture, DANCE and SEQUENCE_ANIMATION restart the frame counter and turn stepping on, and
 * WALKING restarts the counter with the mouth hidden. act() then steps frames by wall-clock time
 * from System.currentTimeMillis, not by its delta, moving back and forth through the animation or
 * walking textures. Each texture must be given through its setter before the state that shows it,
 * and every frame resizes both the Image and this group to that texture.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.core.utils.SizesLand;

public class Octopus extends Group {
    public static enum State {
        INITIAL,
        THINKING,
        CONFUSED,
        DANCE,
        SEQUENCE_ANIMATION,
        WALKING
    }

    /**
     * Minimum gap between animation frames; walking uses 100 less, so 150 ms.
     */
    private final int DELAY = 250; //milliseconds
    private Array<Texture> mAnimationTextures;
    private Array<Texture> mWalkingTextures;
    private Texture mTxtThinking, mConfusedTex, mTxtInitial;
    private Mouth mMouth;
    /**
     * Index into whichever texture array the current state steps through; reset() sets it to 0
     * without changing the picture shown.
     */
    private int mCurrentTex;
    /**
     * Turns frame stepping on for DANCE and SEQUENCE_ANIMATION; it is cleared only when a finite
     * run ends.
     */
    private boolean mIsDancing;
    /**
     * True while frames count down toward 0.
     */
    private boolean mIsReverse;
    private Image mImage;
    private long mLastTimeMs;
    /**
     * When false, reaching frame 0 while reversing calls reset() and stops the frames until the
     * next DANCE or SEQUENCE_ANIMATION. mState stays as it is.
     */
    private boolean mIsInfinity = true;    //infinity animation
    private State mState = State.INITIAL;

    public Octopus() {
        mImage = new Image();
        addActor(mImage);
    }

    /**
     * Still poses show their texture at once, so a null texture for the chosen pose throws in
     * setImage.
     */
    public void setState(State state){
        mState = state;

        if(mState == State.DANCE){
            if(mMouth != null) mMouth.setVisible(true);

            dance();
        }
        else if(mState == State.SEQUENCE_ANIMATION){
            if(mMouth != null) mMouth.setVisible(true);

            sequence();
        }
        else if(mState == State.INITIAL){
            if(mMouth != null) mMouth.setVisible(true);

            reset();
            setImage(mTxtInitial);

            if(mMouth != null) mMouth.setVisible(true);
        }
        else if(mState == State.THINKING){
            if(mMouth != null) mMouth.setVisible(true);

            reset();
            setImage(mTxtThinking);
        }
        else if(mState == State.CONFUSED){
            if(mMouth != null) mMouth.setVisible(true);

            reset();
            setImage(mConfusedTex);
        }
        else if(mState == State.WALKING){
            if(mMouth != null) mMouth.setVisible(false);

            walking();
        }
    }

    public void setInfinity(boolean infinity){
        mIsInfinity = infinity;
    }

    public void setInitialTexture(Texture texture){
        mTxtInitial = texture;
        setImage(mTxtInitial);
    }

    public void setWalkingTextures(Array<Texture> walkingTextures) {
        this.mWalkingTextures = walkingTextures;
    }

    public void setThinkingTexture(Texture texture){
        mTxtThinking = texture;
    }

    public void setConfusedTexture(Texture texture){
        mConfusedTex = texture;
    }

    /**
     * Both the Image and the group take the texture's pixel size, so bounds and hit area follow
     * the frame shown. A null texture throws NullPointerException when its width is read.
     */
    private void setImage(Texture texture){
        TextureRegionDrawable drawable = new TextureRegionDrawable( new TextureRegion(texture));
        mImage.setSize(texture.getWidth(), texture.getHeight());
        setSize(texture.getWidth(), texture.getHeight());

        mImage.setDrawable(drawable);
    }

    public void setAnimationTextures(Array<Texture> textures){
        mAnimationTextures = textures;
    }

    /**
     * The mouth is added after the Image, so it draws on top of it.
     */
    public void setMouth(Mouth mouth){
        mMouth = mouth;
        addActor(mMouth);
    }

    public Mouth getMouth(){
        return mMouth;
    }

    /**
     * Does not change mState. Frames only advance in act() while mState is DANCE or
     * SEQUENCE_ANIMATION and the animation has not stopped.
     */
    public void dance(){
        reset();
        mIsDancing = true;
    }

    private void walking(){
        reset();
    }

    private void sequence(){
        reset();
        mIsDancing = true;
    }

    public void act(float delta) {
        super.act(delta);

        // Frames run back and forth: with 3 textures the index goes 1, 2, 1, 0, 1, 2 and so on. In
        // DANCE each step up raises the group by VERTICAL_JUMP_DELTA and each step down lowers it
        // by the same amount, so the group is back at its starting Y whenever frame 0 is reached.
        if((mState == State.DANCE || mState == State.SEQUENCE_ANIMATION) && mIsDancing){

            // Strictly more than 250 ms must pass, and the timer restarts from the moment of the
            // step, so a late frame pushes the later ones back.
            if(System.currentTimeMillis() - mLastTimeMs > DELAY) {
                mLastTimeMs = System.currentTimeMillis();

                if (!mIsReverse) {
                    if (mCurrentTex + 1 < mAnimationTextures.size) {
                        incTxt();

                        if(mState == State.DANCE) jumpUp();
                    } else {
                        decTxt();
                        if(mState == State.DANCE) jumpDown();
                        mIsReverse = true;
                    }
                } else {
                    if (mCurrentTex - 1 >= 0) {
                        decTxt();
                        if(mState == State.DANCE) jumpDown();
                    } else {
                        // An infinite run turns forward again straight to frame 1, so frame 0 is
                        // also shown once per cycle.
                        if(mIsInfinity) {
                            incTxt();

                            if(mState == State.DANCE) jumpUp();
                            mIsReverse = false;
                        }
                        else{
                            mIsReverse = false;
                            mIsDancing = false;
                            reset();
                        }
                    }
                }
            }
        }
        else if(mState == State.WALKING){
            // Walking steps every 150 ms. Once the last walking frame is reached it alternates
            // between the last two: with 3 textures the index goes 1, 2, 1, 2 and so on. It reads
            // mWalkingTextures, so setWalkingTextures must come before setState(WALKING).
            if(System.currentTimeMillis() - mLastTimeMs > DELAY-100) {
                mLastTimeMs = System.currentTimeMillis();

                if (mCurrentTex + 1 < mWalkingTextures.size) {
                    mCurrentTex ++;
                    setImage(mWalkingTextures.get(mCurrentTex));
                } else {
                    mCurrentTex --;
                    setImage(mWalkingTextures.get(mCurrentTex));
                }
            }
        }
    }

    private void incTxt(){
        mCurrentTex ++;
        setImage(mAnimationTextures.get(mCurrentTex));
    }

    private void decTxt(){
        mCurrentTex --;
        setImage(mAnimationTextures.get(mCurrentTex));
    }

    /**
     * Also restarts the frame timer, so the first step after it comes one full interval later.
     */
    public void reset(){
        mCurrentTex = 0;
        mLastTimeMs = System.currentTimeMillis();
    }

    private void jumpUp(){
        setY(getY() + SizesLand.VERTICAL_JUMP_DELTA);
    }

    private void jumpDown(){
        setY(getY() - SizesLand.VERTICAL_JUMP_DELTA);
    }

}
