/*
 * Scene2d actor that paints one texture at its position, always at the ruby width and height from
 * SizesLand rather than at the actor's own width and height.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garvimex.new_termosha.core.utils.SizesLand;

public class Attempt extends Actor {

    private Texture mTexture;

    public Attempt(Texture texture) {
        mTexture = texture;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(mTexture, getX(), getY(), SizesLand.RUBY_WIDTH, SizesLand.RUBY_HEIGHT);
        super.draw(batch, parentAlpha);
    }
}
