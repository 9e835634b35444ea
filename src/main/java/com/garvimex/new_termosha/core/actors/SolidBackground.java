/*
 * A Drawable that paints a solid colour by stretching a 10×10 texture filled with it over the
 * requested area.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

public class SolidBackground extends BaseDrawable {

    Texture mTexture;
    int padding = 3;

    public SolidBackground(Color color){
        Pixmap pixmap = new Pixmap(10, 10, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();

        mTexture = new Texture(pixmap);
        // The Texture keeps its own copy of the pixels once built, so the Pixmap can be freed
        // here.
        pixmap.dispose();
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // Coordinates are truncated to ints, and padding takes 3 pixels off the top of the area
        // while the bottom edge stays in place.
        batch.draw(mTexture, (int)x, (int)y, (int)width, (int)height - padding);
    }
}
