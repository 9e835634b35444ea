/*
 * An on/off toggle actor: each touch-down flips mChecked and reports the new value to the listener
 * if one is set, and draw() shows the on or off texture stretched to the actor's size.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class Switch extends Actor {

    public interface SwitchListener {
        public void onSwitch(boolean status);
    }

    private Texture mTextureOff, mTextureOn;
    private boolean mChecked;

    private SwitchListener mSwitchListener;

    public Switch(Texture textureOn, Texture textureOff){
        mTextureOn = textureOn;
        mTextureOff = textureOff;

        // Flips on touch-down, not on release. The actor needs a non-zero size from its owner,
        // since scene2d hit-tests against width and height.
        addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                mChecked = !mChecked;

                if(mSwitchListener != null) mSwitchListener.onSwitch(mChecked);

                // Returning true claims the touch, so the drag and release that follow come to
                // this listener.
                return true;
            }
        });
    }

    public void setSwitchListener(SwitchListener switchListener){
        mSwitchListener = switchListener;
    }

    public boolean isChecked(){
        return mChecked;
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        batch.draw(mChecked ? mTextureOn : mTextureOff, getX(),  getY(), getWidth(), getHeight());
    }
}
