/*
 * Table row with a logo image loaded through the game's asset loader, a column of three
 * left-aligned white labels, and a fourth label aligned to the bottom right beside them.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class LogoView extends Table {

    private final int LOGO_SIZE = 110;
    private final float SCALE = 0.4f;

    public LogoView(TermoshaGame game,String text1, String text2, String text3,String text4){


        BitmapFont font = FontKeeper.getInstance().getFont();
        // setScale changes the font shared through FontKeeper, so other labels drawn with it also
        // render at 0.4 unless they set their own font scale.
        font.getData().setScale(SCALE);
        font.setColor(Color.WHITE);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.WHITE;

        Table textTable = new Table();
        textTable.add(new Label(text1, style)).align(Align.left).padLeft(10).row();
        textTable.add(new Label(text2, style)).align(Align.left).padLeft(10).row();
        textTable.add(new Label(text3, style)).align(Align.left).padLeft(10);

        Texture texture = game.getAssetLoader().getTexture("splash/company_logo.png");
        TextureRegionDrawable drawableLogo = new TextureRegionDrawable(new TextureRegion(texture));

        Image logoImage = new Image(drawableLogo);
        // The logo cell is fixed at 110 by 110, whatever the texture's pixel size.
        add(logoImage).width(LOGO_SIZE).height(LOGO_SIZE);
        add(textTable);
        // The label is aligned to the bottom right of its cell and sits 30 units after the text
        // column.
        add(new Label(text4, style)).align(Align.bottomRight).padLeft(30);
    }
}
