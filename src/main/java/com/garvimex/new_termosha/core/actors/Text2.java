/*
 * Draws a settable string, empty until setText is called, laid out again on every act(); centre
 * decides whether X is the text's middle or its left edge.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Text2 extends Actor {
    BitmapFont mBitmapFont;
    GlyphLayout mGlyphLayout;
    private String mText = "";
    public boolean centre;

    public Text2(BitmapFont font){
        mBitmapFont = font;
        mGlyphLayout = new GlyphLayout();
    }

    public void setText(String text){
        mText = text;
    }

    public void act (float delta) {
        mGlyphLayout.setText(mBitmapFont, mText);
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Y is lifted by one and a half text heights, so the text's bottom sits about half a
        // height above the actor's Y.
        mBitmapFont.draw(batch, mGlyphLayout, centre ? getX() - mGlyphLayout.width/2 : getX(), getY() + mGlyphLayout.height + mGlyphLayout.height/2);
    }
}
