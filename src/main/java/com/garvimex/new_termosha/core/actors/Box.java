/*
 * Group that animates a chest, drawing its own frame, a shine overlay while shining, and then its
 * children, such as the subject added by putSubject. act moves the state from OPENING, one frame
 * per 150 ms up to the last frame, to OPEN. In OPEN the subject is shown and launched upward, and
 * the state becomes SHINING if the box holds treasure. reset returns it to CLOSE and re-centres
 * the subject.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public class Box extends Group {

    private State mState = State.CLOSE;
    private long mLastTimeMs;
    private final int DELAY = 150;
    private Array<Texture> mTextures;
    private Array<Texture> mShineTextures;
    private int mCurrentTex;
    private int mCurrentShine;
    private boolean mIsLayingOnSand;
    private boolean mHasTreasure;
    private GoUpSubject mGoUpSubject;

    /**
     * The subject starts hidden and becomes a child, so its position is relative to the box and it
     * paints after the box textures.
     */
    public void putSubject(GoUpSubject goUpSubject) {
        mGoUpSubject = goUpSubject;
        goUpSubject.setVisible(false);
        addActor(goUpSubject);
    }

    public void setShineTextures(Array<Texture> textures) {
        mShineTextures = textures;
    }

    public void setTextures(Array<Texture> textures) {
        mTextures = textures;

    }

    public boolean hasTreasure() {
        return mHasTreasure;
    }

    public void setTreasure(boolean isTreasure) {
        mHasTreasure = isTreasure;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Both draws are guarded, so a box with no textures, or with an index past the end, skips
        // that layer instead of throwing.
        if (mTextures != null && mCurrentTex < mTextures.size)
            batch.draw(mTextures.get(mCurrentTex), getX(), getY(), getWidth(), getHeight());
        if (mState == State.SHINING)
            if (mShineTextures != null && mCurrentShine < mShineTextures.size) {
                batch.draw(mShineTextures.get(mCurrentShine), getX(), getY(), getWidth(), getHeight());
            }
        super.draw(batch, parentAlpha);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
    }

    public void openWithAnimation() {
        mState = State.OPENING;
        System.out.println("box is opened");
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // mLastTimeMs is set by reset; before any reset it is 0, and the first OPENING tick
        // advances at once.
        if (mState == State.OPENING) {
            if (System.currentTimeMillis() - mLastTimeMs > DELAY) {
                mLastTimeMs = System.currentTimeMillis();
                if (mCurrentTex + 1 < mTextures.size) {
                    mCurrentTex++;
                } else {
                    mState = State.OPEN;
                }
            }
        }

        if (mState == State.OPEN) {
            // goUp starts only once, because mIsGoingUp stays true after the first call until
            // reset clears it.
            if (mGoUpSubject != null) {
                mGoUpSubject.setVisible(true);
                if (!mGoUpSubject.mIsGoingUp) {
                    mGoUpSubject.goUp();
                }
            }
            if (hasTreasure()) {
                mState = State.SHINING;
            }


        }

        if (mState == State.SHINING) {
            if (System.currentTimeMillis() - mLastTimeMs > DELAY) {
                mLastTimeMs = System.currentTimeMillis();
                // Example with 3 shine frames: the index goes 0, 1, 2, then 1, 2, 1, and keeps
                // bouncing between the last two.
                if (mCurrentShine + 1 < mShineTextures.size) {
                    mCurrentShine++;
                } else{
                    mCurrentShine--;
                }
            }
        }

    }

    public void reset() {
        mState = State.CLOSE;
        mCurrentTex = 0;
        mLastTimeMs = System.currentTimeMillis();
        if (mGoUpSubject != null) {
            mGoUpSubject.setVisible(false);
            mGoUpSubject.mIsGoingUp = false;
            // Centres the subject in the box, then shifts it 17 units left and 25 units up. reset
            // does not touch mCurrentShine.
            mGoUpSubject.setPosition(getWidth() / 2 - mGoUpSubject.getWidth() / 2 - 17, getHeight() / 2 - mGoUpSubject.getHeight() / 2 + 25);
        }
    }

    public GoUpSubject getGoUpSubject() {
        return mGoUpSubject;
    }

    public enum State {
        CLOSE, OPENING, OPEN, SHINING
    }
}
