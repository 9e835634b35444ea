/*
 * Builds a modal pop-up menu of actions for one item, identified by the position passed in, and
 * reports the chosen action to an ActionDialogListener. The constructor stores the position,
 * listener and background and makes two pressed-state textures, then init() builds the button
 * styles, buttons and layout in one pass. Every callback receives the same stored position.
 * Buttons react to a tap (press then release), and most tap handlers also remove the dialog from
 * its stage. A touch outside the dialog's local bounds removes it too.
 */
package com.garvimex.new_termosha.core.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.utils.ColorTextureGenerator;
import com.garvimex.new_termosha.core.utils.FontKeeper;

public class ActionDialog extends Dialog {

    /**
     * Each callback gets the position given to the constructor, unchanged; the dialog never checks
     * its range or whether it is negative.
     */
    public interface ActionDialogListener {
        void onEditPressed(int pPosition);
        void onHistoryPressed(int pPosition);
        void onRemovePressed(int pPosition);
        void onChartPressed(int pPosition);
    }

    /**
     * Height in pixels of each button row; it sets both the row cells and the dialog height in
     * init(), so changing it resizes both together.
     */
    private final int ITEM_HEIGHT = 80;
    private ActionDialogListener mActionDialogListener;
    /**
     * Set once in the constructor and passed to whichever callback fires.
     */
    private int mPosition;
    private Texture mTxtBackground;
    private Texture mTxtFocusedItem, mTxtFocusedDeleteItem;

    public ActionDialog(int pPosition, ActionDialogListener pActionDialogListener, Texture pTxtBackground, Texture pTxtWhite,
                        String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);

        mPosition = pPosition;
        mActionDialogListener = pActionDialogListener;
        mTxtBackground = pTxtBackground;
        // Both textures are created for each dialog instance and serve only as the pressed-state
        // look of the buttons.
        mTxtFocusedItem = ColorTextureGenerator.generateBlueItemTexture();
        mTxtFocusedDeleteItem = ColorTextureGenerator.generateRedItemTexture();

        // init() reads every field assigned above, so it must run after them.
        init();
    }

    private void init() {
        final BitmapFont bitmapFont = FontKeeper.getInstance().getFont();
        // Scale and colour are set on the font object itself, and both button styles hold a
        // reference to that same object, so the half scale applies to all button text.
        bitmapFont.getData().setScale(0.5f);
        bitmapFont.setColor(Color.WHITE);

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = bitmapFont;
        textButtonStyle.fontColor = Color.WHITE;
        // Split sizes of 0 on every side make the nine-patch stretch the whole texture across the
        // button. It is set only as the down drawable, so the button shows no background until it
        // is held.
        NinePatch np = new NinePatch(mTxtFocusedItem, 0, 0, 0, 0);
        NinePatchDrawable npd = new NinePatchDrawable(np);
        textButtonStyle.down = npd;

        TextButton.TextButtonStyle deleteButtonStyle = new TextButton.TextButtonStyle();
        deleteButtonStyle.font = bitmapFont;
        deleteButtonStyle.fontColor = Color.WHITE;
        NinePatch np2 = new NinePatch(mTxtFocusedDeleteItem, 0, 0, 0, 0);
        NinePatchDrawable npd2 = new NinePatchDrawable(np2);
        deleteButtonStyle.down = npd2;

        String strEdit = AssetLoader.getInstance().getStringByKey("action_edit");
        TextButton btnEdit = new TextButton(strEdit, textButtonStyle);
        // This runs before setSize() further down, so getWidth() returns the dialog width as it
        // stands now. The width(400) on the table cell decides the laid-out width.
        btnEdit.setSize(getWidth(), btnEdit.getHeight());
        // ActorGestureListener reports a tap only after press and release within tap range, so a
        // drag that starts on a button does not trigger it.
        btnEdit.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if (mActionDialogListener != null) {
                    // The listener runs before the dialog removes itself, so the dialog is still
                    // on the stage while the callback executes.
                    mActionDialogListener.onEditPressed(mPosition);
                }
                closeDialog();
            }
        });

        String strHistory = AssetLoader.getInstance().getStringByKey("action_all_history");
        TextButton btnHistory = new TextButton(strHistory, textButtonStyle);
        btnHistory.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if (mActionDialogListener != null) {
                    mActionDialogListener.onHistoryPressed(mPosition);
                }
                closeDialog();
            }
        });

        String strChart = AssetLoader.getInstance().getStringByKey("action_chart");
        TextButton btnChart = new TextButton(strChart, textButtonStyle);
        btnChart.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if (mActionDialogListener != null) {
                    mActionDialogListener.onChartPressed(mPosition);
                }
            }
        });

        String strStatistic = AssetLoader.getInstance().getStringByKey("action_disease_statistic");
        TextButton btnStatistic = new TextButton(strStatistic, textButtonStyle);
        btnStatistic.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if (mActionDialogListener != null) {
                    mActionDialogListener.onHistoryPressed(mPosition);
                }
                closeDialog();
            }
        });

        String strDelete = AssetLoader.getInstance().getStringByKey("action_delete");
        TextButton btnDelete = new TextButton(strDelete, deleteButtonStyle);
        btnDelete.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                if (mActionDialogListener != null) {
                    mActionDialogListener.onRemovePressed(mPosition);
                }
                closeDialog();
            }
        });

        setBackground(new TextureRegionDrawable(new TextureRegion(mTxtBackground)));
        setModal(true);
        // Close the dialog when touched outside its bounds
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // x and y are local to the dialog, so the bounds start at 0,0. With the 450 by 360
                // size set below, a touch at x = 500 falls outside and closes the dialog.
                Rectangle bounds = new Rectangle(0, 0, getWidth(), getHeight());
                if(!bounds.contains(x, y)) {
                    closeDialog();
                }
                // InputListener's default touchDown returns false, so this listener does not claim
                // the touch and no touchUp is routed to it.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Worked height: 80 * 4 + 80 / 2 = 320 + 40 = 360, which equals four 80-pixel rows plus
        // the 20-pixel top pad and 20-pixel bottom pad of the content table.
        setSize(450, ITEM_HEIGHT * 4 + ITEM_HEIGHT / 2);

        // Each row() ends a table row, so the buttons stack vertically in the order added. The
        // 400-wide cells leave 25 pixels on each side of the 450-wide dialog when centred.
        getContentTable().add(btnEdit).width(400).padTop(20).height(ITEM_HEIGHT).row();
        getContentTable().add(btnHistory).width(400).height(ITEM_HEIGHT).row();
        getContentTable().add(btnChart).width(400).height(ITEM_HEIGHT).row();
        // padBottom returns the content table, so the delete button goes into that table, in the
        // row after Chart.
        getContentTable().padBottom(20).add(btnDelete).width(400).height(ITEM_HEIGHT);
    }

    private void closeDialog() {
        // remove() detaches the dialog from its parent at once. Dialog.hide() would fade it out
        // first.
        remove();
    }
}
