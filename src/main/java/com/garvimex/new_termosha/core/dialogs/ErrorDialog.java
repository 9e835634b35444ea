/*
 * Shows a fixed-size, draggable, modal error box with a centred message and an OK button that
 * removes it on touch-down. The constructor stores the game and the message, and init() reads
 * both. The red background texture comes from the game's asset loader.
 */
package com.garvimex.new_termosha.core.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class ErrorDialog extends Dialog {
    /**
     * Font scale and dialog size in pixels. setResizable(false) below keeps the box at 760 by 235.
     */
    private final float SCALE = 0.5f;
    private final int DIALOG_WIDTH = 760;
    private final int DIALOG_HEIGHT = 235;
    private final int PADDING_BETWEEN_FIELDS = 20;

    private TermoshaGame mGame;
    private String mMessage;

    public ErrorDialog(TermoshaGame pGame, String pMessage, String title, WindowStyle windowStyle) {
        super(title, windowStyle);
        mGame = pGame;
        mMessage = pMessage;

        init();
    }

    private void init() {
        final BitmapFont bitmapFont = FontKeeper.getInstance().getFont();
        // The label and button styles hold this font object, so the half scale applies to the
        // message and to the OK text.
        bitmapFont.getData().setScale(SCALE);
        bitmapFont.setColor(Color.WHITE);

        // Label style
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = bitmapFont;
        labelStyle.fontColor = Color.BLACK;

        // Message label
        Label message = new Label(mMessage, labelStyle);
        // Centres each line within the label's width, which matters when the message spans several
        // lines.
        message.setAlignment(Align.center);

        // Button style
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = bitmapFont;
        buttonStyle.fontColor = Color.BLACK;

        // OK button
        TextButton ok = new TextButton("OK", buttonStyle);
        ok.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                remove();
                // Returning the default false leaves the touch unclaimed; the dialog is already
                // removed by then.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        setModal(true);
        setMovable(true);
        setResizable(false);
        setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        // Needs a non-null pGame whose asset loader can supply this texture path. A null game
        // throws here, during construction.
        Texture txtBg = mGame.getAssetLoader().getTexture("dlg/dlg_red.png");
        this.setBackground(new TextureRegionDrawable(new TextureRegion(txtBg)));

        getContentTable().add(message);
        // The 20-pixel pad below OK keeps the button off the bottom edge of the 235-pixel-high
        // box.
        getButtonTable().add(ok).padBottom(PADDING_BETWEEN_FIELDS);
    }
}
