/*
 * Builds the app's start screen on a scene2d Stage: a background, a logo, a version label, a
 * measure button, an add-user button, up to five user tiles and a row of buttons that hand work
 * off to platform activities through mGame.actionResolver. Input goes through an InputMultiplexer,
 * so the back key reaches BaseInputProcessor before the stage sees any event. The constructor only
 * asks actionResolver to load users; the tiles are built by update(Array<User>), which replaces
 * mUsers. After that, addUser, updateUser and removeUser rely on mUsers and mUsersViews sharing
 * indexes, so a tile's place in mUsersViews picks its User. Edit, action and error dialogs are
 * added to the same stage, and onBackPressed closes the first tracked one it finds open before it
 * closes the app.
 */
package com.garvimex.new_termosha.core.screens;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.actors.LogoView;
import com.garvimex.new_termosha.core.actors.UserView;
import com.garvimex.new_termosha.core.dialogs.ActionDialog;
import com.garvimex.new_termosha.core.dialogs.ErrorDialog;
import com.garvimex.new_termosha.core.dialogs.HistoryDialog;
import com.garvimex.new_termosha.core.dialogs.UserDialog;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.model.User;

/**
 * Serves as the listener for the back key, the user edit dialog and the per-user action dialog, so
 * all their callbacks run on this screen and share its fields.
 */
public class SplashScreen implements Screen, BaseInputProcessor.BaseInputListener, UserDialog.UserDialogListener, ActionDialog.ActionDialogListener {

    /**
     * Caps the number of user tiles, and is also the number of slots read from
     * SizesLand.USERPIC_POSITIONS, so that array must hold at least this many entries.
     */
    private final int USER_LIMIT = 5;

    private TermoshaGame mGame;
    private Stage mStage;
    private Image image;

    private ImageButton measureBtn;
    private ImageButton btnAddUser;
    private HistoryDialog mHistoryDialog;
    private UserDialog mUserDialog;

    private InputMultiplexer mMultiplexer;

    /**
     * One tile per shown user, in the same order as mUsers; a tile's index here is the index used
     * to read its User from mUsers.
     */
    private Array<UserView> mUsersViews;
    private Dialog mDialog;
    /**
     * The whole list given to update; it may hold more than USER_LIMIT users, but only the first
     * USER_LIMIT of them get tiles.
     */
    private Array<User> mUsers;
    private String mFileName;

    private String[] names;

    private LogoView mLogoView;
    private ImageButton mStatisticBtn;

    private ImageButton mHistoryBtn;

    /**
     * The last action dialog opened; onBackPressed checks it first, and the history and chart
     * callbacks remove it once they have handed off.
     */
    ActionDialog mActionDialog;

    private ImageButton mPushButton;
    private ImageButton mAboutButton;

    private Label mVersionNumber;

    /**
     * The cast means any Game that is not a TermoshaGame fails here with a ClassCastException.
     */
    public SplashScreen(Game game) {

        this.mGame = (TermoshaGame) game;
        this.mStage = new Stage();

        // The multiplexer offers each event to its processors in order until one returns true, so
        // putting BaseInputProcessor first lets it see the back key before the stage does.
        this.mMultiplexer = new InputMultiplexer();
        mMultiplexer.addProcessor(new BaseInputProcessor(this));
        mMultiplexer.addProcessor(mStage);

        Gdx.input.setInputProcessor(mMultiplexer);

        // Runs before any of the init methods below asks the asset loader for a splash texture.
        AssetLoader.getInstance().loadSplash();

        // The stage draws actors in the order they were added, so the background goes first and
        // stays beneath every other actor.
        initBackground();
        initMeasureButton();
        // Starts empty so addUser can read its size even before update has run; update later
        // replaces this array.
        mUsersViews = new Array<>();
        initAddUserButton();
        initCompanyInfo();
        // Only requests the user list; no tiles exist until update(Array<User>) receives a list.
        this.mGame.actionResolver.loadUsers();
        initStatisticBtn();
        initHistoryBtn();
        initPushButton();
        initAboutButton();
        initVersionNumber();
    }

    private void initVersionNumber() {

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = FontKeeper.getInstance().getFont();
        style.fontColor = Color.WHITE;

        // Fixed text drawn at 0.4 of the shared font's scale.
        mVersionNumber = new Label("v1.1.2 08.25", style);
        mVersionNumber.setFontScale(0.4f);
        // The x value is half the frame's right edge minus 400, so the label moves with the frame
        // width rather than sitting at a fixed coordinate.
        mVersionNumber.setPosition(mGame.getFrameRightX() / 2 - 400, mGame.getFrameBottom() + 75);
        mStage.addActor(mVersionNumber);
    }

    private void initStatisticBtn() {

        final Texture statistic = mGame.getAssetLoader().getTexture("splash/statistic.png");
        TextureRegionDrawable label_drawable = new TextureRegionDrawable(new TextureRegion(statistic));

        mStatisticBtn = new ImageButton(label_drawable);
        // The bottom-row buttons are placed back from the frame's right edge by their own width
        // plus 100, 200, 300 or 500, all at frame bottom plus 110.
        mStatisticBtn.setPosition(mGame.getFrameRightX() - statistic.getWidth() - 100, mGame.getFrameBottom() + 110);
        mStatisticBtn.setSize(statistic.getWidth(), statistic.getHeight());
        // ActorGestureListener.tap fires only for a completed tap; the add-user button instead
        // reacts on touchDown.
        mStatisticBtn.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                mGame.actionResolver.openStatistic();
            }
        });

        mStage.addActor(mStatisticBtn);

    }

    private void initHistoryBtn() {


        final Texture history = mGame.getAssetLoader().getTexture("splash/history.png");
        TextureRegionDrawable label_drawable = new TextureRegionDrawable(new TextureRegion(history));

        mHistoryBtn = new ImageButton(label_drawable);
        mHistoryBtn.setPosition(mGame.getFrameRightX() - history.getWidth() - 200, mGame.getFrameBottom() + 110);
        mHistoryBtn.setSize(history.getWidth(), history.getHeight());

        mHistoryBtn.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                // Passing null opens history without a chosen user, whereas onHistoryPressed
                // passes the selected User.
                mGame.actionResolver.openHistoryActivity(null);
            }
        });

        mStage.addActor(mHistoryBtn);
    }

    private void initPushButton() {

        final Texture push = mGame.getAssetLoader().getTexture("splash/push.png");
        TextureRegionDrawable label_drawable = new TextureRegionDrawable(new TextureRegion(push));

        mPushButton = new ImageButton(label_drawable);
        mPushButton.setPosition(mGame.getFrameRightX() - push.getWidth() - 300, mGame.getFrameBottom() + 110);
        mPushButton.setSize(push.getWidth(), push.getHeight());

        mPushButton.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                mGame.actionResolver.openPushActivity();
            }
        });

        mStage.addActor(mPushButton);
    }

    private void initAboutButton() {

        final Texture about = mGame.getAssetLoader().getTexture("splash/about.png");
        TextureRegionDrawable label_drawable = new TextureRegionDrawable(new TextureRegion(about));

        mAboutButton = new ImageButton(label_drawable);
        mAboutButton.setPosition(mGame.getFrameRightX() - about.getWidth() - 500, mGame.getFrameBottom() + 110);
        mAboutButton.setSize(about.getWidth(), about.getHeight());

        mAboutButton.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);
                mGame.actionResolver.openAboutActivity();
            }
        });

        mStage.addActor(mAboutButton);
    }

    private void initBackground() {

        final Texture background = mGame.getAssetLoader().getTexture("splash/splash_background.jpg");
        TextureRegionDrawable textureRegionDrawableBg = new TextureRegionDrawable(new TextureRegion(background));
        image = new Image(textureRegionDrawableBg);
        mStage.addActor(image);
    }

    private void initCompanyInfo() {

        final Texture companyLogo = mGame.getAssetLoader().getTexture("splash/logo.png");

        TextureRegionDrawable textureRegionDrawableBg = new TextureRegionDrawable(new TextureRegion(companyLogo));
        Image image1 = new Image(textureRegionDrawableBg);
        // Fixed stage coordinates, so unlike the bottom-row buttons this logo does not follow the
        // frame edges.
        image1.setPosition(650, 500);
        mStage.addActor(image1);

    }

    private void initAddUserButton() {

        final Texture user_background = mGame.getAssetLoader().getTexture("splash/add_user_btn.png");

        TextureRegionDrawable image_background = new TextureRegionDrawable(new TextureRegion(user_background));


        final Texture user_background1 = mGame.getAssetLoader().getTexture("splash/add_user_btn_focused.png");

        TextureRegionDrawable image_background1 = new TextureRegionDrawable(new TextureRegion(user_background1));
        // ImageButton takes (up, down) drawables, so the focused texture shows only while the
        // button is pressed.
        btnAddUser = new ImageButton(image_background, image_background1);
        btnAddUser.setPosition(110, 155);
        // The dialog opens as soon as the finger goes down; the inherited touchDown returns false,
        // so this listener is not given the later touchUp.
        btnAddUser.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                showUserDialog();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        mStage.addActor(btnAddUser);
    }

    private void initMeasureButton() {

        final Texture measure = mGame.getAssetLoader().getTexture("splash/meas_btn.png");

        TextureRegionDrawable image_bg = new TextureRegionDrawable(new TextureRegion(measure));

        final Texture measure1 = mGame.getAssetLoader().getTexture("splash/meas_btn_focused.png");
        TextureRegionDrawable image_bg1 = new TextureRegionDrawable(new TextureRegion(measure1));

        // As with the add-user button, the second drawable is the pressed look; the size is forced
        // to 250 by 250 whatever the texture size.
        measureBtn = new ImageButton(image_bg, image_bg1);
        measureBtn.setPosition(190, 230);
        measureBtn.setSize(250, 250);
        measureBtn.addListener(new ActorGestureListener() {

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                super.tap(event, x, y, count, button);

                // Bluetooth is checked on every tap; getAdapter returns null on a device without
                // Bluetooth, and that case is handled like a disabled adapter.
                BluetoothAdapter btAdapter = ((BluetoothManager) App.context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

                if (btAdapter != null && btAdapter.isEnabled()) {

                    // A null current user starts a measurement that is not tied to any saved user.
                    mGame.actionResolver.setCurrentUser(null);
                    mGame.openMeasurementScreen(false);

                } else {
                    // libGDX runs this listener on its render thread, while a Toast has to be
                    // shown from the Android main thread, so the call is posted to the main
                    // Looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.context, "Блютус-адаптер выключен!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        mStage.addActor(measureBtn);
    }

    private void initUsers() {

        Texture avatar = mGame.getAssetLoader().getTexture("splash/user.png");

        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(avatar));

        mUsersViews = new Array<>();

        for (int i = 0; i < USER_LIMIT; i++) {

            ImageButton imageButton = new ImageButton(drawable);

            mStage.addActor(imageButton);
        }
    }

    /**
     * The tile's index is looked up by identity when each event fires, not when the listener is
     * attached, so it follows the tile's current place in mUsersViews.
     */
    private void addUserListener(final UserView userView) {

        userView.addListener(new ActorGestureListener() {
            @Override
            public boolean longPress(Actor actor, float x, float y) {

                int position = mUsersViews.indexOf(userView, true);
                showActionDialog(position);
                return true;
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {

                super.tap(event, x, y, count, button);
                int position = mUsersViews.indexOf(userView, true);
                BluetoothAdapter btAdapter = ((BluetoothManager) App.context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

                if (btAdapter != null && btAdapter.isEnabled()) {

                    // Works because mUsersViews and mUsers share indexes: tile 2 is always built
                    // from mUsers.get(2).
                    mGame.actionResolver.setCurrentUser(mUsers.get(position));
                    mGame.openMeasurementScreen(false);

                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.context, "Блютус-адаптер выключен!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * indexOf compares by identity, so the tile is refreshed only if this exact User instance is
     * in mUsers; the save through actionResolver happens either way.
     */
    private void updateUser(User user) {

        int position = mUsers.indexOf(user, true);

        if (position >= 0) {
            mUsersViews.get(position).update(user);
        }

        mGame.actionResolver.updateUser(user);
    }

    /**
     * The tile is not removed here. Removing any user drops the count below USER_LIMIT, so the add
     * button is shown again, and loadUsers is asked to supply a fresh list. A user that is not in
     * mUsers is ignored entirely.
     */
    private void removeUser(User user) {

        int position = mUsers.indexOf(user, true);

        if (position >= 0) {
            btnAddUser.setVisible(true);
            mGame.actionResolver.removeUser(user);
            mGame.actionResolver.loadUsers();
        }
    }

    private void showUserDialog() {

        showUserDialog(null);
    }

    /**
     * A null user opens the dialog for creating a user, and a non-null user opens it for editing.
     * The scale and colour are set on the font FontKeeper returns, which the other dialogs here
     * also reset before they use it.
     */
    private void showUserDialog(User user){

        BitmapFont font = FontKeeper.getInstance().getFont();
        font.getData().setScale(0.5f);
        font.setColor(Color.WHITE);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = font;

        mUserDialog = new UserDialog(this, mGame, user, "", style);
        mUserDialog.setSize(760, 400);
        // x centres the dialog on the frame width and then shifts it 200 to the right, for example
        // 1280 wide: 640 - 380 + 200 = 460. y centres it between frame bottom and top.
        mUserDialog.setPosition(((mGame.getFrameRightX() - mGame.getFrameLeft()) / 2) - mUserDialog.getWidth() / 2 + 200,
                ((mGame.getFrameTop() - mGame.getFrameBottom()) / 2) + mGame.getFrameBottom() - (mUserDialog.getHeight() / 2));

        mStage.addActor(mUserDialog);
        // Gives the dialog's default field keyboard focus so typing goes straight into it.
        mStage.setKeyboardFocus(mUserDialog.getDefaultFocusField());
    }

    private void showHistoryDialog(User user) {

        BitmapFont font = FontKeeper.getInstance().getFont();
        font.getData().setScale(0.5f);
        font.setColor(Color.BLACK);

        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = font;

        Texture bg = mGame.getAssetLoader().getTexture("dlg/dlg_blue.png");

        mHistoryDialog = new HistoryDialog("", style);

        mHistoryDialog.setBackgroundTexture(bg);
        mHistoryDialog.setSize(500, 600);
        mHistoryDialog.setPosition(((mGame.getFrameRightX() - mGame.getFrameLeft()) / 2) - mHistoryDialog.getWidth() / 2 + 200,
                ((mGame.getFrameTop() - mGame.getFrameBottom()) / 2) + mGame.getFrameBottom() - (mHistoryDialog.getHeight() / 2));

        mHistoryDialog.setModal(true);
        mHistoryDialog.setMovable(true);
        mHistoryDialog.setResizable(false);

        mStage.addActor(mHistoryDialog);
    }

    /**
     * Old tiles are removed from the stage first so a rebuild never leaves stale ones behind. With
     * 7 users only 5 tiles are built and the add button is hidden; with 3 users there are 3 tiles
     * and the button shows. With a null or empty list no tiles are built and the button's
     * visibility is left as it was.
     */
    public void update(Array<User> users) {

        if (mUsersViews != null) {

            for (UserView view : mUsersViews) {
                view.remove();
            }

            mUsersViews = null;
        }

        Texture avatar = mGame.getAssetLoader().getTexture("splash/user.png");
        Texture back = mGame.getAssetLoader().getTexture("splash/name_background.png");
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(avatar));

        mUsersViews = new Array<>();
        mUsers = users;

        if (mUsers != null && mUsers.size > 0) {

            int size;
            if (mUsers.size > USER_LIMIT) {
                size = USER_LIMIT;
            } else {
                size = mUsers.size;
            }

            for (int i = 0; i < size; i++) {
                UserView userView = new UserView(back, avatar, mUsers.get(i));
                userView.setPosition(SizesLand.USERPIC_POSITIONS[i].x, SizesLand.USERPIC_POSITIONS[i].y);

                mUsersViews.add(userView);
                userView.addListener(new InputListener());

                addUserListener(userView);

                mStage.addActor(userView);
            }

            if (size == USER_LIMIT) {
                btnAddUser.setVisible(false);
            } else {
                btnAddUser.setVisible(true);
            }
        }
    }

    /**
     * Вызывается,когда текущиий экран становится главным экраном {@link  TermoshaGame}
     */
    @Override
    public void show() {

        // Catching the back key keeps Android from handling it, so it reaches BaseInputProcessor
        // and then onBackPressed.
        Gdx.input.setCatchBackKey(true);

        // Installs the multiplexer again each time the screen is shown, so input always returns to
        // this screen's processors.
        Gdx.input.setInputProcessor(mMultiplexer);
    }

    /**
     * Метод вызывается непосредственно перед отрисовкой кадра
     *
     * @param delta Время между кадрами
     */
    @Override
    public void render(float delta) {

        // The game's shared viewport is set on the stage every frame before act and draw.
        mStage.setViewport(mGame.viewport);

        mStage.act();
        mStage.draw();
    }

    /**
     * Вызывается при изменении размеров экрана приложения (окна).
     *
     * @param width  Новая ширина
     * @param height Новая высота
     */
    @Override
    public void resize(int width, int height) {
        // Only the shared viewport is updated; the stage picks it up through setViewport on the
        // next render.
        mGame.viewport.update(width, height);
    }

    @Override
    public void onBackPressed() {

        // Each press closes at most one dialog, checked in this order: action dialog, user dialog,
        // history dialog. The app is closed only when none of them is on the stage. contains(…,
        // true) compares by identity against the stage's root children.
        if (mActionDialog != null) {
            if (mStage.getActors().contains(mActionDialog, true)) {
                mActionDialog.remove();
                return;
            }
        }
        if (mUserDialog != null) {
            if (mStage.getActors().contains(mUserDialog, true)) {
                mUserDialog.remove();
                return;
            }
        }
        if (mHistoryDialog != null) {
            if (mStage.getActors().contains(mHistoryDialog, true)) {
                mHistoryDialog.remove();
                return;
            }
        }

        mGame.actionResolver.closeApp();
    }

    @Override
    public void onNameError() {
        // Called by UserDialog when its name check fails; the message says the name cannot be
        // empty.
        displayErrorDialog("Имя не может быть пустым");
    }

    @Override
    public void onAgeError() {
        displayErrorDialog("Некорректный возраст");
    }

    @Override
    public void onAddUser(User user) {
        addUser(user);
    }

    @Override
    public void onAvatarPressed() {
        mGame.actionResolver.loadPhoto();
    }

    @Override
    public void onUpdateUser(User user) {
        updateUser(user);
    }

    /**
     * Hands a chosen picture path to the user dialog; if that dialog is not on the stage the path
     * is dropped.
     */
    public void displayTexture(String path) {
        if (mUserDialog != null) {
            if (mStage.getActors().contains(mUserDialog, true)) {
                mUserDialog.updateUserpic(path);
            }
        }
    }

    private void displayErrorDialog(String message) {

        ErrorDialog dialog = new ErrorDialog(mGame, message, "", getWindowStyleForDialogs());
        mStage.addActor(dialog);
        // Unlike the other dialogs, this one is centred within the frame including the frame-left
        // offset, and it is placed after being added to the stage.
        dialog.setPosition(((mGame.getFrameRightX() - mGame.getFrameLeft()) / 2) + mGame.getFrameLeft() - (dialog.getWidth() / 2),
                ((mGame.getFrameTop() - mGame.getFrameBottom()) / 2) + mGame.getFrameBottom() - (dialog.getHeight() / 2));
    }

    /**
     * Returns a new style on each call, but the font inside it is whatever FontKeeper returns, and
     * its scale and colour are reset here.
     */
    private Window.WindowStyle getWindowStyleForDialogs(){

        BitmapFont font = FontKeeper.getInstance().getFont();
        font.getData().setScale(0.5f);
        font.setColor(Color.WHITE);
        Window.WindowStyle style = new Window.WindowStyle();
        style.titleFont = font;

        return style;
    }

    private void addUser(User user) {

        // The value saveUser returns is stored as the user's id before any tile is built.
        user.setId(mGame.actionResolver.saveUser(user));

        Texture back = mGame.getAssetLoader().getTexture("splash/name_background.png");

        // The next free slot is the current tile count. With 4 tiles the user takes slot 4, and
        // since that is USER_LIMIT - 1 the add button is hidden. With 5 tiles the user has already
        // been saved, but no tile is built and mUsers is not extended.
        int position = mUsersViews.size;

        if (position < USER_LIMIT) {

            if (position == USER_LIMIT - 1) {
                btnAddUser.setVisible(false);
            }

            Texture texture = mGame.getAssetLoader().getTexture("splash/user.png");

            UserView  userView = new UserView(back, texture, user);
            userView.setPosition(SizesLand.USERPIC_POSITIONS[position].x, SizesLand.USERPIC_POSITIONS[position].y);

            mUsersViews.add(userView);
            addUserListener(userView);

            // Appended at the same time as the tile so mUsers and mUsersViews keep matching
            // indexes.
            mUsers.add(user);

            mStage.addActor(userView);
        }
    }

    private void showActionDialog(int position) {

        Texture bg = mGame.getAssetLoader().getTexture("dlg/dlg_blue.png");
        Texture actorBgFocused = mGame.getAssetLoader().getTexture("splash/focused_item.9.png");
        Window.WindowStyle style = new Window.WindowStyle();

        BitmapFont font = FontKeeper.getInstance().getFont();
        font.getData().setScale(0.5f);
        font.setColor(Color.BLACK);
        style.titleFont = font;

        // The dialog keeps the tile index, which each callback below receives back and uses to
        // read the User from mUsers.
        mActionDialog = new ActionDialog(position, this, bg, actorBgFocused, "", style);
        // y is half the frame height minus half the dialog height minus 20; unlike the other
        // dialogs, it does not add the frame bottom.
        mActionDialog.setPosition(((mGame.getFrameRightX() - mGame.getFrameLeft()) / 2) - mActionDialog.getWidth() / 2 + 200,
                ((mGame.getFrameTop() - mGame.getFrameBottom()) / 2) - (mActionDialog.getHeight() / 2) - 20);

        mStage.addActor(mActionDialog);
    }

    @Override
    public void onEditPressed(int position) {
        // Opens the user dialog in edit mode for that user; the action dialog stays on the stage.
        showUserDialog(mUsers.get(position));
    }

    @Override
    public void onHistoryPressed(int position) {
        User user = mUsers.get(position);
        openHistoryActivity(user);
        // The action dialog is removed only after the history activity has been requested.
        mActionDialog.remove();
    }

    @Override
    public void onRemovePressed(int position) {
        // The action dialog is left on the stage; removeUser only reloads the list.
        removeUser(mUsers.get(position));
    }

    @Override
    public void onChartPressed(int position) {
        User user = mUsers.get(position);
        mGame.actionResolver.openChart(user);
        // Like onHistoryPressed, this hands off first and then closes the action dialog.
        mActionDialog.remove();
    }

    private void openHistoryActivity(User user) {
        mGame.actionResolver.openHistoryActivity(user);
    }

    /**
     * Вызывается, когда этот экран больше не является главным экраном
     */
    @Override
    public void hide() {
    }

    /**
     * Вызывается при переключении приложения Termosha. В качестве примера - при нажатии
     * кнопки Home или Call. Точка входа для сохранения состояния приложения.
     */
    @Override
    public void pause() {
    }

    /**
     * Вызывается, когда приложение Termosha снова становится активным
     */
    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Only the stage is released here; the textures come from the asset loader and are not
        // disposed by this screen.
        mStage.dispose();
    }


}
