/*
 * Shows a yes/no prompt with fixed Russian text and reports the answer to an optional listener.
 * Setup follows a fixed order: font scaling, a close-on-outside-touch listener, then the content
 * built in addContentView(). The window title is empty, and the constructor stores pMessage in
 * mMessage. Both buttons act on touch-down and remove the dialog. Yes removes it before notifying,
 * while No notifies first.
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class InformationDialog extends Dialog {

    /**
     * This interface is a separate type from the one of the same name in ConfirmationDialog, so a
     * listener written for one does not fit the other.
     */
    public interface ConfirmationDlgListener {
        void onClickedYes();
        void onClickedNo();
    }

    private Texture mBackground;
    private BitmapFont mBitmapFont;
    private Table mDataTable;
    private ConfirmationDlgListener mListener;
    private String mMessage;

    public void setListener(ConfirmationDlgListener pListener) {
        mListener = pListener;
    }

    public InformationDialog(String pMessage, WindowStyle windowStyle) {
        // An empty title leaves the title label with no text.
        super("", windowStyle);
        mMessage = pMessage;

        mBitmapFont = FontKeeper.getInstance().getFont();
        mBitmapFont.getData().setScale(0.5f);
        // The label and button styles below hold this font object, so its half scale and black
        // colour apply to all of the dialog's text.
        mBitmapFont.setColor(Color.BLACK);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // x and y are local to the dialog, so its bounds start at 0,0.
                Rectangle rectangle = new Rectangle(0, 0, getWidth(), getHeight());
                if(rectangle.contains(x, y)) {

                } else {
                    // Any touch outside the local bounds removes the dialog without calling the
                    // listener.
                    remove();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        addContentView();
    }

    public void setBackgroundTexture(Texture pTexture) {
        mBackground = pTexture;
        setBackground(new TextureRegionDrawable(new TextureRegion(pTexture)));
    }

    private void addContentView() {

        getContentTable().align(Align.top);
        getContentTable().padTop(50);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = mBitmapFont;
        Label label = new Label("Выключить термометр?", labelStyle);
        getContentTable().add(label);


        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = mBitmapFont;
        TextButton btnYes = new TextButton("Да", textButtonStyle);
        TextButton btnNo = new TextButton("Нет", textButtonStyle);

        // padBottom returns the button table, so Yes is added to it, with 50 pixels of space below
        // the row.
        getButtonTable().padBottom(50).add(btnYes);
        getButtonTable().add(btnNo);

        // The indices follow the add order, Yes at 0 and No at 1. Together the pads leave 100
        // pixels between the two buttons.
        getButtonTable().getCells().get(0).padRight(50);
        getButtonTable().getCells().get(1).padLeft(50);


        btnYes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The dialog is detached before onClickedYes runs.
                remove();
                if (mListener != null) {
                    mListener.onClickedYes();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnNo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (mListener != null) {
                    mListener.onClickedNo();
                }

                // Runs after onClickedNo, so the dialog is still on the stage during that
                // callback.
                remove();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
}
