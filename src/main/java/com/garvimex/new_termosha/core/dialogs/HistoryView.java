/*
 * Lays out one history entry as a single table row: a date label, 50 pixels of space, then a
 * temperature label. Both are drawn in black at half font scale.
 */
package com.garvimex.new_termosha.core.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class HistoryView extends Table {
    private Label mLabelDate, mLabelTemperature;

    public HistoryView(String pDate, String pTemperature) {

        BitmapFont bitmapFont = FontKeeper.getInstance().getFont();
        // The scale is set on the font object that the label style references, so both labels use
        // it.
        bitmapFont.getData().setScale(0.5f);
        bitmapFont.setColor(Color.BLACK);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = bitmapFont;
        labelStyle.fontColor = Color.BLACK;

        mLabelDate = new Label(pDate, labelStyle);
        mLabelTemperature = new Label(pTemperature, labelStyle);

        // Both cells sit in one row, because row() is never called.
        add(mLabelDate).padRight(50);
        add(mLabelTemperature);
    }

}
