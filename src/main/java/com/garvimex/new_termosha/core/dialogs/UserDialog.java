/*
 * A modal, movable dialog for entering a user's name and age and choosing an avatar, used both to
 * edit an existing User and to create a new one. The constructor stores the listener, game and
 * user, then init builds styles from the FontKeeper font and game textures, lays out the input
 * column beside the avatar, fills the widgets from the user and attaches listeners. OK checks the
 * name, hands the values to the listener as an update or an add, then removes the dialog; Cancel
 * only removes it. The avatar, its delete button and updateUserpic all work through mPicFile, and
 * remove disposes the loaded photo texture.
 */
package com.garvimex.new_termosha.core.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.model.User;

public class UserDialog extends Dialog {

    private TextField mFieldName;
    private TextField mFieldAge;

    /**
     * Null means OK builds a new User for onAddUser; non-null means OK writes the field values
     * into this same object and reports it through onUpdateUser.
     */
    private User mUser;

    /**
     * Applied to the font object FontKeeper returns, so the scale stays on that object after the
     * dialog is gone.
     */
    private final float SCALE = 0.5f;

    /**
     * Layout sizes in stage units: the dialog size, the width and height of each input field, the
     * 50-unit outer padding, the gap above the age label and the avatar box side.
     */
    private final int DIALOG_WIDTH  = 760;
    private final int DIALOG_HEIGHT = 400;
    private final int FIELD_WIDTH   = 426;
    private final int FIELD_HEIGHT  = 70;

    private final int FIFTY_PX_PADDING = 50;
    private final int PADDING_BETWEEN_FIELDS = 20;
    private final int AVATAR_SIDE   = 150;

    private TextButton mBtnOk;
    private TextButton mBtnCancel;

    private TermoshaGame mGame;

    private UserDialogListener mListener;

    private Image        mUserpic;
    /**
     * Texture built from the chosen photo file; the dialog owns it and disposes it when another
     * photo is shown and when the dialog is removed.
     */
    private Texture      mPhotoTexture;
    private ImageButton  mDeletePhoto;

    /**
     * Local-storage path of the chosen photo, or null for none; it is copied into the user only
     * when OK is pressed.
     */
    private String mPicFile;

    private BitmapFont mBitmapFont;

    /**
     * Callbacks the dialog reports through; every call site except onUpdateUser first checks the
     * listener for null.
     */
    public interface UserDialogListener{

        void onAddUser(User user);
        void onUpdateUser(User user);
        void onNameError();
        void onAgeError();
        void onAvatarPressed();

    }

    public UserDialog(UserDialogListener listener, TermoshaGame game, User user, String title, Window.WindowStyle styles){
        super(title, styles);
        mGame = game;
        mUser = user;
        mListener = listener;

        init();
    }

    private void init(){

        mBitmapFont = FontKeeper.getInstance().getFont();
        // Half-size text for labels, fields and buttons.
        mBitmapFont.getData().setScale(SCALE);
        mBitmapFont.setColor(Color.WHITE);

        // initializing input fields

        Texture txCursor = mGame.getAssetLoader().getTexture("cursor.png");
        Drawable drawable = new TextureRegionDrawable(new TextureRegion(txCursor));

        TextField.TextFieldStyle fieldStyles = new TextField.TextFieldStyle();
        fieldStyles.font = mBitmapFont;
        fieldStyles.fontColor = Color.BLACK;

        Texture txInField = mGame.getAssetLoader().getTexture("splash/field.png");
        fieldStyles.background = new TextureRegionDrawable(new TextureRegion(txInField));
        fieldStyles.cursor = drawable;

        Label.LabelStyle labelStyles = new Label.LabelStyle();
        labelStyles.font = mBitmapFont;
        labelStyles.fontColor = Color.BLACK;

        // initializing buttons

        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = mBitmapFont;
        btnStyle.fontColor = Color.BLACK;

        String btnName = AssetLoader.getInstance().getStringByKey("button_ok");
        mBtnOk = new TextButton(btnName, btnStyle);

        btnName = AssetLoader.getInstance().getStringByKey("button_cancel");
        mBtnCancel = new TextButton(btnName, btnStyle);
        // initializing userpic

        String path = "splash/user.png";
        Texture txa = mGame.getAssetLoader().getTexture(path);
        // Final so the delete-photo listener can restore this default avatar.
        final Drawable drwUserpic = new TextureRegionDrawable(new TextureRegion(txa));
        mUserpic = new Image(drwUserpic);

        String labName = AssetLoader.getInstance().getStringByKey("user_name");
        Label labelName = new Label(labName, labelStyles);
        labelName.setAlignment(Align.center);

        labName = AssetLoader.getInstance().getStringByKey("user_age");
        Label labelAge = new Label(labName, labelStyles);
        labelAge.setAlignment(Align.center);

        mFieldName = new TextField("", fieldStyles);
        // Caps typing at five characters for the name and two for the age, so the longest age
        // accepted is something like "99".
        mFieldName.setMaxLength(5);
        mFieldAge  = new TextField("", fieldStyles);
        mFieldAge.setMaxLength(2);

        String  photo = "splash/delete_photo.png";
        Texture txPhoto = mGame.getAssetLoader().getTexture(photo);
        Drawable drawablePhoto = new TextureRegionDrawable(new TextureRegion(txPhoto));
        mDeletePhoto = new ImageButton(drawablePhoto);


        // Reverts to the default avatar and clears the path; the loaded photo texture stays in
        // mPhotoTexture until the next displayUserpic or remove.
        mDeletePhoto.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                mUserpic.setDrawable(drwUserpic);
                mPicFile = null;

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        setModal(true);
        setMovable(true);
        setResizable(false);

        String pathBlue = "dlg/dlg_blue.png";
        Texture txDlgBt = mGame.getAssetLoader().getTexture(pathBlue);
        setBackground(new TextureRegionDrawable(new TextureRegion(txDlgBt)));


        // Content starts at the top-left, 50 units below the title.
        getContentTable().top().left().padTop(FIFTY_PX_PADDING);



        Table areaInputs = new Table();

        // Four stacked rows, all 426 wide: name label, name field, age label 20 below, age field.
        areaInputs.add(labelName).width(FIELD_WIDTH).align(Align.center).row();
        areaInputs.add(mFieldName).width(FIELD_WIDTH).height(FIELD_HEIGHT).row();
        areaInputs.add(labelAge).width(FIELD_WIDTH).padTop(PADDING_BETWEEN_FIELDS).align(Align.center).row();
        areaInputs.add(mFieldAge).width(FIELD_WIDTH).height(FIELD_HEIGHT);

        getContentTable().add(areaInputs).padLeft(FIFTY_PX_PADDING);

        // binding delete photo button to userpic

        Group group = new Group();
        group.addActor(mUserpic);
        group.addActor(mDeletePhoto);
        // Scene2d's y axis points up, so this puts the delete button in the avatar's top-right
        // corner, measured against the size the default image gave mUserpic.
        mDeletePhoto.setPosition(mUserpic.getWidth() - mDeletePhoto.getWidth(), mUserpic.getHeight() - mDeletePhoto.getHeight());

        // The avatar group takes the second cell of the same row, boxed to 150 by 150; row()
        // closes the row.
        getContentTable().add(group).width(AVATAR_SIDE).height(AVATAR_SIDE).align(Align.right).padLeft(FIFTY_PX_PADDING).padTop(FIFTY_PX_PADDING).row();

        // Cancel on the left and OK on the right, 200 units apart.
        getButtonTable().add(mBtnCancel).padBottom(PADDING_BETWEEN_FIELDS).padRight(100);
        getButtonTable().add(mBtnOk).padBottom(PADDING_BETWEEN_FIELDS).padLeft(100);

        // initialize file path
        if (mUser != null && mUser.getPhoto()!= null)
            mPicFile = mUser.getPhoto();

        fillData();

        setListeners();
    }

    /**
     * Copies the edited user's name, age and photo into the widgets; for a new user the fields
     * stay empty and the default avatar stays.
     */
    private void fillData() {

        if (mUser != null) {
            mFieldName.setText(mUser.getName());
            mFieldAge.setText(mUser.getAge());

            // The photo path is resolved against local storage; see displayUserpic.
            displayUserpic(mUser.getPhoto());

        }

    }

    private void setListeners() {

        // OK fires on touch-down, while Cancel below uses a gesture tap, which fires on release.
        mBtnOk.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                okPressed();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        mBtnCancel.addListener(new ActorGestureListener(){
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);

                closeDialog();
            }
        });

        // The dialog does not pick the photo; it reports the touch, and the chosen file comes back
        // through updateUserpic.
        mUserpic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (mListener != null)
                    mListener.onAvatarPressed();

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // hide the on-screen keyboard when touching outside the input column
        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // In dialog-local coordinates the zone starts at the left edge, is as wide as the
                // name field and as tall as the dialog; with a 426-wide field a touch at x = 500
                // hides the keyboard.
                Rectangle recName = new Rectangle(0, 0, mFieldName.getWidth(), getHeight());

                if (!recName.contains(x, y)) {
                    Gdx.input.setOnscreenKeyboardVisible(false);
                }

                return super.touchDown(event, x, y, pointer, button);
            }

        });

        // Enter or Return in the age field hides the on-screen keyboard.
        mFieldAge.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {
                if (c == '\n' || c == '\r')
                    Gdx.input.setOnscreenKeyboardVisible(false);

            }
        });

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                Rectangle recThis = new Rectangle(0, 0, getWidth(), getHeight());

                recThis.contains(x, y);

                return super.touchDown(event, x, y, pointer, button);
            }
        });

    }

    /**
     * Only the name is checked; age goes to the user as the raw field text.
     */
    private void okPressed() {

        if (mUser != null) {

            if (!checkName(mFieldName.getText())) {
                if (mListener != null)
                    mListener.onNameError();

                return;
            }

            mUser.setName(mFieldName.getText());
            mUser.setAge(mFieldAge.getText());
            mUser.setPhoto(mPicFile);

            mListener.onUpdateUser(mUser);
        }
        else {

            // When creating, an empty name removes the dialog before onNameError, while the edit
            // path above returns and leaves it open for correction.
            if (!checkName(mFieldName.getText())) {

                remove();

                if (mListener != null)
                    mListener.onNameError();

                return;
            }

            if (mListener != null) {
                User newUser = new User();
                newUser.setPhoto(mPicFile);
                newUser.setName(mFieldName.getText());
                newUser.setAge(mFieldAge.getText());
                mListener.onAddUser(newUser);
            }
        }
        // Reached after a successful update or add, removing the dialog and disposing the photo
        // texture.
        remove();
    }


    /**
     * True for any non-empty text, so a name of one space passes.
     */
    private boolean checkName(String name){

        return (name != null && name.length() > 0);
    }

    /**
     * Returns the number in 0..100, or -1 for text that does not parse or lies outside that range:
     * "42" gives 42, "abc" gives -1 after printing the stack trace, "150" gives -1.
     */
    private int checkAndParseAge(String age){

        int val;
        try {
            val = Integer.parseInt(age);
        }
        catch (Exception e){
            e.printStackTrace();
            return -1;
        }

        if (val < 0 || val > 100)
            return -1;

        return val;
    }


    /**
     * Entry point for a photo chosen outside the dialog; the path is kept for OK and shown at
     * once.
     */
    public void updateUserpic(String fileName){

        mPicFile = fileName;

        displayUserpic(mPicFile);
    }

    /**
     * A null name leaves the current image; otherwise the path is read from local storage and the
     * previous photo texture is disposed before the new one replaces it.
     */
    private void displayUserpic(String fileName) {

        if (fileName != null){
            FileHandle fileHandle = Gdx.files.local(fileName);

            // Only the photo shown last keeps its texture.
            disposePhoto();
            mPhotoTexture = new Texture(fileHandle);
            Drawable drawable = new TextureRegionDrawable(new TextureRegion(mPhotoTexture));

            mUserpic.setDrawable(drawable);
        }

    }

    /**
     * The name field, so the caller can give it keyboard focus first.
     */
    public TextField getDefaultFocusField(){
        return mFieldName;
    }


    private void disposePhoto() {
        if (mPhotoTexture != null) {
            mPhotoTexture.dispose();
            mPhotoTexture = null;
        }
    }

    /**
     * Every way out of the dialog removes it; the photo's texture goes with it.
     */
    @Override
    public boolean remove() {
        // Disposes the photo texture before detaching the dialog, so both OK and Cancel release
        // it.
        disposePhoto();
        return super.remove();
    }

    private void closeDialog(){
        remove();
    }

}
