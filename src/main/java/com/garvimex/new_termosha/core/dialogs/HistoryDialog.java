/*
 * Sets up a dialog whose content is an empty, top-aligned table inside a ScrollPane, placed 50
 * pixels below the top of the content table. The font is scaled to half and coloured black before
 * the content is built. A touch listener passes every touch on to default handling. The background
 * is applied later through setBackgroundTexture().
 */
package com.garvimex.new_termosha.core.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class HistoryDialog extends Dialog {

    private Texture mBackground;
    private BitmapFont mBitmapFont;
    private Table mDataTable;

    public HistoryDialog(String title, WindowStyle windowStyle) {
        super(title, windowStyle);

        mBitmapFont = FontKeeper.getInstance().getFont();
        // Scale and colour are changed on the font object returned here; the label style in
        // addContentView() references that same object.
        mBitmapFont.getData().setScale(0.5f);
        mBitmapFont.setColor(Color.BLACK);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                Rectangle rectangle = new Rectangle(getX(), getY(), getWidth(), getHeight());
                if(rectangle.contains(x, y)) {

                }
                // The default result is false, so this listener never claims the touch.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        addContentView();

    }

    /**
     * Keeps the texture in mBackground and wraps the whole of it as the window background.
     */
    public void setBackgroundTexture(Texture pTexture) {
        mBackground = pTexture;
        setBackground(new TextureRegionDrawable(new TextureRegion(pTexture)));
    }

    private void addContentView() {
        // Rows added to mDataTable appear inside the scroll pane, which scrolls once they no
        // longer fit.
        mDataTable = new Table();
        mDataTable.align(Align.top);
        ScrollPane scrollPane = new ScrollPane(mDataTable);
        getContentTable().align(Align.top);
        getContentTable().padTop(50);
        getContentTable().add(scrollPane);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = mBitmapFont;
    }
}
