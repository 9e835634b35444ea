/*
 * List row for a device: a white solid background, a black label and a marker image for the
 * current device, all children of one group. setText changes the label and setCurrent shows or
 * hides the marker. setSize stretches the background and places the label and the marker, each
 * centred vertically.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class DeviceItem extends Group {

    Table table;
    Image mBackground;
    Label mLabelDevice;
    Image mCurrentDevice;

    public void setText(String text){
        mLabelDevice.setText(text);
    }

    public void setCurrent(boolean isCurrent){
        mCurrentDevice.setVisible(isCurrent);
    }

    public DeviceItem(Texture currentDeviceTexture, Texture deviceOffTexture){
        // Children are added in drawing order, background first, so the label and the marker paint
        // over it.
        SolidBackground solidBackground = new SolidBackground(Color.WHITE);
        addActor(mBackground = new Image(solidBackground));

        BitmapFont font = FontKeeper.getInstance().getFont();
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.BLACK;
        mLabelDevice = new Label("", style);
        // The label's own scale, so the shared font keeps the scale that other labels were given.
        mLabelDevice.setFontScale(0.5f);
        addActor(mLabelDevice);

        TextureRegionDrawable deviceTexture = new TextureRegionDrawable(new TextureRegion(currentDeviceTexture));
        mCurrentDevice = new Image(deviceTexture);
        addActor(mCurrentDevice);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // The background image is resized to cover the whole row.
        mBackground.setSize(getWidth(),getHeight());
        // The label sits 20 units from the left edge and the marker 100 units from the right edge.
        // Both are centred using their heights at the time of the call, so setSize must run again
        // after either height changes to keep them centred.
        mLabelDevice.setPosition(20,getHeight()/2 - mLabelDevice.getHeight()/2);
        mCurrentDevice.setPosition(width - 100, getHeight()/2 - mCurrentDevice.getHeight()/2);
    }
}
