/*
 * Shows the game's mTemp value as text, laid out again on every act() and centred horizontally on
 * the actor's X.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garvimex.new_termosha.core.TermoshaGame;

public class Text extends Actor {
    BitmapFont mBitmapFont;
    GlyphLayout mGlyphLayout;
    TermoshaGame mGame;
    Float mText;

    public Text(BitmapFont font, final TermoshaGame game){
        mGame = game;
        mBitmapFont = font;
        mGlyphLayout = new GlyphLayout();
    }

    public void act (float delta) {
        mGlyphLayout.setText(mBitmapFont, String.valueOf(mGame.mTemp));
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // BitmapFont draws downward from the given y, so adding the layout height puts the text's
        // bottom near the actor's Y.
        mBitmapFont.draw(batch, mGlyphLayout, getX() - mGlyphLayout.width/2, getY() + mGlyphLayout.height);
    }
}
