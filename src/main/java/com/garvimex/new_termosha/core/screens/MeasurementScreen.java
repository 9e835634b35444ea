/*
 * Runs the live measurement screen. It builds a scene2d Stage holding the octopus character, the
 * current and predicted temperature labels, a timer, battery and signal icons, a connect progress
 * circle, and a slide-in list of discovered Bluetooth thermometers. Input goes through an
 * InputMultiplexer: BaseInputProcessor handles the back key first, then the stage handles touches.
 * Other code drives the screen by calling updateView with Events codes; each case reads
 * DataContainer or the game object and updates labels, icons and octopus state. show() either
 * restarts a measurement or plays two voice clips that end in a connect request, and resize()
 * re-runs the same position helpers the constructor uses.
 */
package com.garvimex.new_termosha.core.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.garvimex.new_termosha.bluetooth_new.DiscoveredBluetoothDevice;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.UpdateView;
import com.garvimex.new_termosha.core.actors.CircleProgressBar;
import com.garvimex.new_termosha.core.actors.DeviceItem;
import com.garvimex.new_termosha.core.actors.Mouth;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.actors.Text;
import com.garvimex.new_termosha.core.actors.UserView;
import com.garvimex.new_termosha.core.dialogs.ConfirmationDialog;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;
import com.garvimex.new_termosha.core.utils.TempLimits;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.Events;
import com.garvimex.new_termosha.model.GarvimexDevice;
import com.garvimex.new_termosha.model.Measurement;
import com.garvimex.new_termosha.model.User;

import java.util.List;

/**
 * As a Screen, this gets show, render, resize and hide calls from the game. It also receives the
 * back key, view-update events, and the answer from the turn-off confirmation dialog.
 */
public class MeasurementScreen implements Screen, BaseInputProcessor.BaseInputListener, UpdateView, ConfirmationDialog.ConfirmationDlgListener {
    /**
     * Signal quality levels. The UPDATE_RSSI case picks one from the absolute RSSI, and
     * displaySignalLevel maps it to a texture. Any value outside 0..3 leaves the current icon
     * unchanged.
     */
    private static final int NO_SIGNAL = 0;
    private static final int BAD_SIGNAL = 1;
    private static final int NORMAL_SIGNAL = 2;
    private static final int GOOD_SIGNAL = 3;
    /**
     * Runs at the end of the reset-button spin and of both device-list slide actions. Its body is
     * empty, so those sequences end with no follow-up work.
     */
    Runnable onAnimationFinishedRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * The game object supplies assets, the viewport, the frame bounds used in every position
     * calculation, the platform actionResolver, and the temperature fields read by update().
     */
    private TermoshaGame mGame;
    private Stage mStage;
    private InputMultiplexer mMultiplexer;
    float oldTemp = 0;
    private Octopus mOctopus;
    private BitmapFont mTemperatureFont;
    private BitmapFont mMaxTemperatureFont;
    private Text mTemperature;
    Label mCurrentTemp;
    Label mPredictedTemp;
    private Label mCurrentThermometer;
    private Table mDevicesList;
    /**
     * True while the device list is slid into view. Only openDevicesList and closeDevicesList
     * change it, and toggleScan receives its value.
     */
    private boolean mListOpened = false;
    private Texture checkOn;
    private Texture checkOff;
    private Array<Texture> txtOctopusTempTextures;
    private ImageButton mMenu;
    /**
     * Localized texts loaded once in the constructor. updateView shows them in mCurrentThermometer
     * or mPredictedTemp while handling UPDATE_CONNECTING_INFO.
     */
    private String mConnecting;
    private String mDisconnecting;
    private Slider mSlider;
    /**
     * One-shot flag for the slider. When it is set, the next ChangeEvent is swallowed and the flag
     * is cleared, so a value set from code does not fire connect or disconnect.
     */
    private boolean mIgnoreSliderAction;
    private String mNotFound;
    private ImageButton mTurnOff;
    private ImageButton mResetBtn;
    private Label mRssi;

    private ConfirmationDialog mConfirmationDlg;
    private Image mBatteryImage;
    private Image mRssiImage;
    private Label mThermometerNotFound;
    private CircleProgressBar mProgress;
    private ImageButton mLoadingBar;
    private ImageButton mBackBtn;
    private Music mWelcomeAudio;
    private Group mUserGroup;
    private UserView mUserView;
    private Music mMeasureAudio;
    /**
     * Set through setBack. When it is true, show() skips both the measurement restart and the
     * intro clips, leaving the screen as it was.
     */
    private boolean mBack;
    private Label mLabTimer;
    private float mTime;
    private Timer mTimer;
    private Timer timer;
    private Timer timerRst;
    
    /**
     * Creation order matters here: mRssi must exist before initSignalIndicator hides it.
     * initPositions reads the octopus top and mLabTimer width, and initDeviceListPos reads mMenu's
     * checked state, so those actors are created first.
     */
    public MeasurementScreen(final TermoshaGame game) {
        mGame = game;
        mStage = new Stage();

        mConnecting = mGame.getAssetLoader().getStringByKey("connecting");
        mDisconnecting = mGame.getAssetLoader().getStringByKey("turn_off");
        mNotFound = mGame.getAssetLoader().getStringByKey("not_found");

        Texture loading = mGame.getAssetLoader().getTexture("loading.png");
        Drawable loadingBarDraw = new TextureRegionDrawable(new TextureRegion(loading));
        mLoadingBar = new ImageButton(loadingBarDraw);
        mLoadingBar.setVisible(false);
        mStage.addActor(mLoadingBar);
        // The origin is set to the button's center, and transform is enabled. Without transform,
        // scene2d ignores rotation and scale when drawing the button.
        mLoadingBar.setOrigin(mLoadingBar.getWidth() / 2, mLoadingBar.getHeight() / 2);
        mLoadingBar.setTransform(true);

        // input handling
        mMultiplexer = new InputMultiplexer();
        // BaseInputProcessor comes first, so it sees keys such as back before the stage. The
        // multiplexer passes an event on to the stage only when the first processor does not
        // consume it.
        mMultiplexer.addProcessor(new BaseInputProcessor(this));
        mMultiplexer.addProcessor(mStage);
        // Installed here for the first display. show() installs it again, because another screen
        // may have replaced the global processor in the meantime.
        Gdx.input.setInputProcessor(mMultiplexer);

        // octopus
        mOctopus = new Octopus();
        mOctopus.setInitialTexture(mGame.getAssetLoader().getTexture("octopus/initial.png"));
        mOctopus.setThinkingTexture(mGame.getAssetLoader().getTexture("octopus/thinking.png"));
        mOctopus.setConfusedTexture(mGame.getAssetLoader().getTexture("octopus/confused.png"));
        // Starts with the normal-range animation set. changeMode later swaps it for the set that
        // matches the current temperature range.
        mOctopus.setAnimationTextures(mGame.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));
        mOctopus.setState(Octopus.State.INITIAL);
        initOctopusPosition();
        Array<Texture> txtMouthArray = mGame.getAssetLoader().getMouthTextures();
        Mouth mouth = new Mouth();
        mouth.setSize(SizesLand.MOUTH_WIDTH, SizesLand.MOUTH_HEIGHT);
        // Coordinates are local to the octopus. x centers the mouth horizontally; for example, an
        // octopus 400 wide and a mouth 100 wide give x = 150. y places the mouth's vertical center
        // INITIAL_OCTOPUS_MOUTH_TOP_MARGIN below the octopus top.
        mouth.setPosition(mOctopus.getWidth() / 2 - mouth.getWidth() / 2, mOctopus.getHeight() - mouth.getHeight() / 2 - SizesLand.INITIAL_OCTOPUS_MOUTH_TOP_MARGIN);
        mouth.setMouthTextures(txtMouthArray);
        mouth.setConfusedMouth(mGame.getAssetLoader().getTexture("mouth_negative.png"));
        mOctopus.setMouth(mouth);
        mStage.addActor(mOctopus);
        mOctopus.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Tapping the octopus opens the menu screen only when three things hold: a
                // measurement exists, it is in the MEASURING state, and the game is in the normal
                // temperature range. Any other tap does nothing.
                if(DataContainer.getInstance().getMeasurement() != null &&
                        DataContainer.getInstance().getMeasurement().getMeasuringState() == Measurement.MEASURING &&
                        mGame.mTempRange == TempLimits.NORMAL_TEMP_RANGE) {
                    mGame.openMenuScreen(false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        mTemperatureFont = FontKeeper.getInstance().getFont();
        mMaxTemperatureFont = FontKeeper.getInstance().getFont();
        mMaxTemperatureFont.setColor(Color.RED);
        mTemperature = new Text(mTemperatureFont, mGame);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = mTemperatureFont;
        style.fontColor = Color.WHITE;
        // "--.- °C" is the placeholder shown whenever no temperature value is available. The
        // display helpers below write the same text.
        mCurrentTemp = new Label("--.- °C", style);
        mCurrentTemp.setFontScale(1f);
        mCurrentTemp.setAlignment(Align.center);
        mStage.addActor(mCurrentTemp);

        Label.LabelStyle stylePredicted = new Label.LabelStyle();
        stylePredicted.font = mTemperatureFont;
        stylePredicted.fontColor = Color.WHITE;
        // Drawn at half scale and hidden until update() or displayPredictedTemperature has a
        // prediction or a completion message to show.
        mPredictedTemp = new Label("°C", stylePredicted);
        mPredictedTemp.setFontScale(0.5f);
        mPredictedTemp.setAlignment(Align.center);
        mPredictedTemp.setVisible(false);
        mStage.addActor(mPredictedTemp);

        mCurrentThermometer = new Label("", style);
        mCurrentThermometer.setFontScale(0.4f);
        mCurrentThermometer.setAlignment(Align.left);
        mCurrentThermometer.setVisible(false);
        // Placed once, relative to the frame's top-left corner. resize() does not move it again.
        mCurrentThermometer.setPosition(mGame.getFrameLeft() + 150, mGame.getFrameTop() - 75);
        mStage.addActor(mCurrentThermometer);

        Label.LabelStyle styleTimer = new Label.LabelStyle();
        styleTimer.font = mTemperatureFont;
        styleTimer.fontColor = Color.WHITE;
        mLabTimer = new Label("00:00", styleTimer);
        mLabTimer.setFontScale(0.4f);
        mLabTimer.setColor(Color.WHITE);
        mLabTimer.setAlignment(Align.center);
        mStage.addActor(mLabTimer);

        initUserGroup();
        initUserView();



        // Shares the timer style. It must be created before initSignalIndicator, which hides it.
        mRssi = new Label("-", styleTimer);
        mRssi.setPosition(mGame.getFrameRightX() - 200, mGame.getFrameTop() - 100);
        mStage.addActor(mRssi);

        // Must run after the octopus is placed and mLabTimer exists. In portrait, the temperature
        // label is positioned from the octopus top, and every x offset uses the timer label's
        // width.
        initPositions();

        ImageButton.ImageButtonStyle menuButtonStyle = new ImageButton.ImageButtonStyle();
        Texture txtMenu = mGame.getAssetLoader().getTexture("controlls/menu.png");
        Texture txtMenuFocused = mGame.getAssetLoader().getTexture("controlls/menu_focused.png");
        Drawable drawMenuDefault = new TextureRegionDrawable(new TextureRegion(txtMenu));
        menuButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(txtMenuFocused));
        menuButtonStyle.imageUp = drawMenuDefault;
        mMenu = new ImageButton(menuButtonStyle);
        mStage.addActor(mMenu);
        // Sizes and places mMenu. This has to happen before initDeviceListPos, which reads the
        // menu's checked state to choose the list's x.
        initBtnShowDevices();
        mMenu.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The list is toggled first, so toggleScan receives the new state: true right
                // after opening, false right after closing.
                toggleDeviceList();
                intentScanOrStopScan();
            }
        });

        initBatteryIndicator();
        initSignalIndicator();

        // device list
        mDevicesList = new Table();
        mDevicesList.top();
        initDeviceListPos();
        checkOn = mGame.getAssetLoader().getTexture("check_on.png");
        checkOff = mGame.getAssetLoader().getTexture("check_off.png");
        // Twenty rows are created up front. refreshDevicesList reuses them by index, writing new
        // text and listeners into existing rows instead of building new ones.
        for (int i = 0; i < 20; i++) {
            DeviceItem item = new DeviceItem(checkOn, checkOff);
            initItemSize(item);
            mDevicesList.add(item).row();
        }
        mStage.addActor(mDevicesList);

        Texture resetTexture = mGame.getAssetLoader().getTexture("controlls/scan_btn.png");
        Drawable resetDrawable = new TextureRegionDrawable(new TextureRegion(resetTexture));
        mResetBtn = new ImageButton(resetDrawable);
        mResetBtn.setVisible(false);
        initBtnReset();
        mStage.addActor(mResetBtn);

        mResetBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The origin is taken at touch time from the size set by initBtnReset, so the spin
                // turns around the center. The -360° turn over 0.5 s ends at the original angle.
                mResetBtn.setOrigin(mResetBtn.getWidth() / 2, mResetBtn.getHeight() / 2);
                mResetBtn.setTransform(true);
                mResetBtn.addAction(Actions.sequence(Actions.rotateBy(-360, 0.5f, Interpolation.linear),
                        Actions.run(onAnimationFinishedRunnable)));
                // Restarts the measurement while the spin plays. Returning false means this
                // listener does not claim the touch.
                mGame.restartMeasurement();
                return false;
            }
        });


        // Gives the hidden battery icon its lowest-level drawable, so it has an image before the
        // first battery reading arrives.
        displayBatteryLevel(0);

        initProgressBar();
        initThermometerNotFound();
        initTurnOffButton();
        initBackBtn();
    }

    private void initBackBtn() {
        Texture backTexture = mGame.getAssetLoader().getTexture("btn_back.png");
        TextureRegionDrawable backDrawable = new TextureRegionDrawable(new TextureRegion(backTexture));
        mBackBtn = new ImageButton(backDrawable);
        mStage.addActor(mBackBtn);
        // Sits 25 units in from the frame's bottom-left corner. A touch leaves the screen through
        // back(), the same path the hardware back key takes.
        mBackBtn.setPosition(mGame.getFrameLeft() + 25, mGame.getFrameBottom() + 25);
        mBackBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    private void intentScanOrStopScan() {
        // The scan toggle follows the list: opening the list passes true, closing it passes false.
        mGame.actionResolver.toggleScan(isDeviceListOpen());
    }

    private void initUserGroup() {
        mUserGroup = new Group();
        mUserGroup.setSize(140, 140);
        mStage.addActor(mUserGroup);
        // y is the frame's vertical center minus 65, about half the 140-high group, so the group
        // is roughly centered vertically. For example, bottom 0 and top 720 give 360 - 65 = 295.
        mUserGroup.setPosition(mGame.getFrameLeft() + 100, (mGame.getFrameTop() - mGame.getFrameBottom()) / 2 + mGame.getFrameBottom() - 65);
    }

    private void initUserView() {
        Texture texture = mGame.getAssetLoader().getTexture("splash/user.png");
        Texture nameBGTexture = mGame.getAssetLoader().getTexture("splash/name_background.png");
        // The view is built only when a user exists. show() builds it later if a user appears
        // after construction or after hide() removed it.
        User user = DataContainer.getInstance().getUser();
        if(user != null) {
            mUserView = new UserView(nameBGTexture, texture, user);
            mUserGroup.addActor(mUserView);
        }
    }

    /**
     * Each call builds and adds a new modal dialog with this screen as its listener. Choosing yes
     * reaches onClickedYes, which disconnects the device.
     */
    private void showConfirmationDlg() {
        BitmapFont font = FontKeeper.getInstance().getFont();
        font.getData().setScale(0.5f);
        font.setColor(Color.WHITE);
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = font;
        Texture txtDlg = mGame.getAssetLoader().getTexture("dlg/dlg_blue.png");
        mConfirmationDlg = new ConfirmationDialog("", windowStyle);
        mConfirmationDlg.setSize(txtDlg.getWidth(), txtDlg.getHeight());
        mConfirmationDlg.setBackgroundTexture(txtDlg);
        mConfirmationDlg.setModal(true);
        mConfirmationDlg.setMovable(true);
        mConfirmationDlg.setResizable(false);
        mConfirmationDlg.setPosition(300, 300);
        mConfirmationDlg.setListener(this);
        mStage.addActor(mConfirmationDlg);
    }

    /**
     * Placed 75 units left of the frame's right edge and 100 below its top. It stays hidden until
     * START_MEASUREMENT, or until UPDATE_BATTERY_LEVEL arrives while a device is not disconnected.
     */
    private void initBatteryIndicator() {
        mBatteryImage = new Image();
        mBatteryImage.setPosition(mGame.getFrameRightX() - 75, mGame.getFrameTop() - 100);
        mBatteryImage.setSize(34,53);
        mStage.addActor(mBatteryImage);
        mBatteryImage.setVisible(false);
    }

    /**
     * Placed left of the battery icon, 150 units from the right edge. It is given the no-signal
     * texture at once, so it has a drawable before the first RSSI update.
     */
    private void initSignalIndicator() {
        mRssiImage = new Image();
        mRssiImage.setPosition(mGame.getFrameRightX() - 150, mGame.getFrameTop() - 100);
        mRssiImage.setSize(62,46);

        displaySignalLevel(NO_SIGNAL);

        mStage.addActor(mRssiImage);
        mRssi.setVisible(false);
        mRssiImage.setVisible(false);
    }

    private void initThermometerNotFound() {
        Label.LabelStyle style = new Label.LabelStyle();
        BitmapFont font = FontKeeper.getInstance().getFont();
        style.font = font;
        style.fontColor = Color.WHITE;
        mThermometerNotFound = new Label("not_found", style);
        mThermometerNotFound.setVisible(false);
        mStage.addActor(mThermometerNotFound);
        mThermometerNotFound.setAlignment(Align.center);
        float x, y;
        // Centers the label horizontally, then shifts it 50 units further left. For example, frame
        // 0..1280 and a label 200 wide give 640 - 100 - 50 = 490; y is 25 units above the vertical
        // center.
        x = (mGame.getFrameRightX() - mGame.getFrameLeft()) / 2 + mGame.getFrameLeft() - mThermometerNotFound.getWidth() / 2 - 50;
        y = (mGame.getFrameTop() - mGame.getFrameBottom()) / 2 + mGame.getFrameBottom() + 25;
        mThermometerNotFound.setPosition(x, y);
    }

    /**
     * Circular progress indicator at the frame's top-left. START_SCANNING shows it; STOP_SCANNING,
     * START_MEASUREMENT and TIMEOUT_EXPIRED hide it.
     */
    private void initProgressBar() {
        float x, y;
        Texture loading = mGame.getAssetLoader().getTexture("loading.png");
        TextureRegion loadingTexture = new TextureRegion(loading);

        mProgress = new CircleProgressBar(loadingTexture);
        mProgress.setSize(loading.getWidth(), loading.getHeight());
        x = mGame.getFrameLeft() + 25;
        y = mGame.getFrameTop() - 75;
        mProgress.setPosition(x, y);
        mProgress.setVisible(false);
        mStage.addActor(mProgress);

    }

    private void initTurnOffButton() {
        Texture turnOffTexture = mGame.getAssetLoader().getTexture("controlls/turn_off.png");
        Drawable turnOffDrawable = new TextureRegionDrawable(new TextureRegion(turnOffTexture));
        mTurnOff = new ImageButton(turnOffDrawable);
        mStage.addActor(mTurnOff);
        // Sits 50 units in from the right edge and 40 above the bottom. START_MEASUREMENT shows it
        // and DISCONNECTED_DEVICE hides it.
        mTurnOff.setPosition(mGame.getFrameRightX() - mTurnOff.getWidth() - 50, mGame.getFrameBottom() + 40);
        mTurnOff.setVisible(false);
        mTurnOff.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                showConfirmationDlg();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Maps a quality constant to its icon texture. An unknown value, or a null texture, keeps the
     * previous drawable.
     */
    private void displaySignalLevel(int quality) {
        Texture texture = null;
        switch(quality) {
            case NO_SIGNAL:
                texture = mGame.getAssetLoader().getTexture("signal_indicator/rssi_no_signal.png");
                break;
            case BAD_SIGNAL:
                texture = mGame.getAssetLoader().getTexture("signal_indicator/rssi_bad.png");
                break;
            case NORMAL_SIGNAL:
                texture = mGame.getAssetLoader().getTexture("signal_indicator/rssi_normal.png");
                break;
            case GOOD_SIGNAL:
                texture = mGame.getAssetLoader().getTexture("signal_indicator/rssi_good.png");
                break;
            default:
                break;
        }
        if(texture != null) {
            Drawable signalDrawable = new TextureRegionDrawable(new TextureRegion(texture));
            mRssiImage.setDrawable(signalDrawable);
        }
    }

    /**
     * The thresholds use strict greater-than. So 81–100 shows the full icon, 61–80 the 75 icon,
     * 41–60 the 50 icon, and 21–40 the 25 icon; 20 or less, negatives included, shows the empty
     * icon. For example, 60 selects battery_50.
     */
    private void displayBatteryLevel(int level) {
        Texture texture = null;
        if(level > 80) {
            texture = mGame.getAssetLoader().getTexture("battery/battery_100.png");
        } else if(level > 60) {
            texture = mGame.getAssetLoader().getTexture("battery/battery_75.png");
        } else if(level > 40) {
            texture = mGame.getAssetLoader().getTexture("battery/battery_50.png");
        } else if(level > 20) {
            texture = mGame.getAssetLoader().getTexture("battery/battery_25.png");
        } else {
            texture = mGame.getAssetLoader().getTexture("battery/battery_0.png");
        }
        if(texture != null) {
            Drawable batteryDrawable = new TextureRegionDrawable(new TextureRegion(texture));
            mBatteryImage.setDrawable(batteryDrawable);
        }
    }

    private void initSlider() {
        Texture sliderBackground = mGame.getAssetLoader().getTexture("controlls/switch_background.png");
        TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(new TextureRegion(sliderBackground));

        Texture knobTexture = mGame.getAssetLoader().getTexture("controlls/switch_knob.png");
        TextureRegionDrawable knobDrawable = new TextureRegionDrawable(new TextureRegion(knobTexture));

        Slider.SliderStyle sliderStyle = new Slider.SliderStyle(backgroundDrawable, knobDrawable);
        // A range of 0..1 with step 1 makes the slider a two-position switch. Position 1 requests
        // a connection and position 0 a disconnection.
        mSlider = new Slider(0,1,1, false, sliderStyle);
        mSlider.setSize(100, 54);
        mSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Swallows exactly one change event and clears the flag. This is how
                // changeTumblerState moves the knob without starting a connection.
                if(mIgnoreSliderAction) {
                    mIgnoreSliderAction = false;
                } else {
                    // Acts only once the knob is released. Intermediate values during a drag do
                    // not reach connect or disconnect.
                    if(!((Slider)actor).isDragging()) {
                        System.out.println("change listener, value = " +mSlider.getValue());
                        if(mSlider.getValue() == 1) {
                            mGame.actionResolver.connectDevice();
                            // After requesting a connection, the flag is set, so the next change
                            // event is ignored rather than sent to the device.
                            mIgnoreSliderAction = true;

                        } else if(mSlider.getValue() == 0){
                            mGame.actionResolver.disconnectDevice();
                        }
                    }

                }
            }
        });
    }

    private void showScanningIndicator() {
        mProgress.setVisible(true);
    }

    private void hideScanningIndicator() {
        mProgress.setVisible(false);
    }

    /**
     * Rebuilds the device list in two passes. First every row is blanked, unmarked and stripped of
     * listeners. Then the first N rows are filled from the game's list, where N is the number of
     * devices found.
     */
    public void refreshDevicesList() {
        List<DiscoveredBluetoothDevice> deviceList;

        // reset Items
        for (int i = 0; i < mDevicesList.getCells().size; i++) {
            DeviceItem item = (DeviceItem) mDevicesList.getCells().get(i).getActor();
            item.setText("");
            item.setCurrent(false);
            // Removing the old click listeners keeps a tap from reaching a device that belonged to
            // an earlier refresh.
            item.clearListeners();
        }

        deviceList = mGame.getDeviceList();
        for (int i = 0; i < deviceList.size(); i++) {

            DeviceItem item = (DeviceItem) mDevicesList.getCells().get(i).getActor();
            item.setText(deviceList.get(i).getName() + " " + deviceList.get(i).getSerialNumber());
            // Marks the row whose address equals the new current device's address. With no current
            // device, every row stays unmarked from the reset pass.
            if(DataContainer.getInstance().getNewCurrentDevice() != null) {
                item.setCurrent(deviceList.get(i).getAddress().equals(DataContainer.getInstance().getNewCurrentDevice().getAddress()));
            }



            // A per-iteration copy of the index for the anonymous listener. The click looks up the
            // device in the list fetched during this refresh.
            final int finalI = i;
            item.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Ignores clicks that another listener has already handled.
                    if(!event.isHandled()) {
                        System.out.println("clicked item i = " + finalI);
                        DiscoveredBluetoothDevice device = deviceList.get(finalI);
                        mGame.actionResolver.connectSelectedDevice(device);
                    }
                }
            });
        }
    }
    @Override
    public void show() {
        User user = DataContainer.getInstance().getUser();
        if(user != null) {
            // Creates the user view lazily if a user now exists but the view does not, then
            // refreshes it with the current user. With no user, any old view is removed.
            if(mUserView == null) {
                initUserView();
            }
            mUserView.update(user);
        } else {
            if(mUserView != null) {
                mUserView.remove();
                mUserView = null;
            }
        }

        // Lets the back key reach BaseInputProcessor and then onBackPressed, instead of the
        // platform handling it itself.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(mMultiplexer);

        System.out.println("show Measurement screen");

        mGame.actionResolver.showToast("включить поворот экрана");
        // Screen rotation is enabled while this screen is visible; hide() disables it again.
        mGame.actionResolver.setScreenRotation(true);

        mGame.actionResolver.onShowMeasurementScreen();

        // Returning with mBack set skips all setup. Otherwise, a device that is already connected
        // goes straight to a measurement restart; if none is connected, the intro sequence plays.
        if(!mBack) {
            GarvimexDevice device = DataContainer.getInstance().getCurrentDevice();
            if(device != null && device.getConnectionState() == GarvimexDevice.CONNECTED) {
                mGame.restartMeasurement();
            } else {

                mGame.playNext();

                final String welcome = mGame.getAssetLoader().getStringsBundle().get("intro_termosha");
                // The clips of the show before are replaced, so they are freed.
                if (mWelcomeAudio != null) mWelcomeAudio.dispose();
                if (mMeasureAudio != null) mMeasureAudio.dispose();
                // The intro sequence runs as a chain. The welcome clip plays while the mouth
                // speaks; when it ends, the mouth stops, and after a 0.5 s pause the measure clip
                // plays with the mouth speaking.
                mWelcomeAudio = Gdx.audio.newMusic(Gdx.files.internal(welcome));
                mWelcomeAudio.play();
                mOctopus.getMouth().speak();

                final String measure = mGame.getAssetLoader().getStringsBundle().get("take_temperature");
                mMeasureAudio = Gdx.audio.newMusic(Gdx.files.internal(measure));

                mWelcomeAudio.setOnCompletionListener(new Music.OnCompletionListener() {
                    @Override
                    public void onCompletion(Music music) {
                        mOctopus.getMouth().shutUp();
                        new Timer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                mOctopus.getMouth().speak();
                                mMeasureAudio.play();
                            }
                        }, 0.5f);
                    }
                });

                // A connection is requested only after both clips have finished. At that point the
                // octopus switches to THINKING and the mouth stops.
                mMeasureAudio.setOnCompletionListener(new Music.OnCompletionListener() {
                    @Override
                    public void onCompletion(Music music) {
                        mGame.actionResolver.connectDevice();
                        mOctopus.setState(Octopus.State.THINKING);
                        mOctopus.getMouth().shutUp();
                    }
                });
            }
        }
    }

    public void setBack(boolean b) {
        mBack = b;
    }

    /**
     * Truncates the measurement time to whole seconds and formats it as two-digit minutes and
     * seconds. For example, 125.7 s becomes 125, which shows as "02:05"; with no measurement,
     * "00:00" is shown.
     */
    private void displayTime() {
        if(DataContainer.getInstance().getMeasurement() == null) {
            mLabTimer.setText("00:00");
            return;
        }
        int secInt = (int) DataContainer.getInstance().getMeasurement().getTime();
        int mins = secInt / 60;
        int secs = secInt % 60;
        mLabTimer.setText(String.format("%02d:%02d", mins, secs));
    }

    /**
     * Shows the connection state as a countdown. For example, a state of 30 shows "00:30".
     * updateView calls this only in the branch for values other than the named status codes.
     */
    private void displayTimeOut() {
        int secInt = DataContainer.getInstance().getConnectionState();
        int mins = secInt / 60;
        int secs = secInt % 60;
        mLabTimer.setText(String.format("%02d:%02d", mins, secs));
    }

    @Override
    public void render(float delta) {
        // The viewport is set every frame, so the stage always uses the game's current viewport.
        // The no-argument act() advances actions by the frame's delta time.
        mStage.setViewport(mGame.viewport);
        mStage.act();
        mStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Updates the viewport, then recomputes every frame-relative position. The octopus is
        // placed before initPositions, which reads its top in portrait, and rows are resized after
        // initDeviceListPos sets the new list width.
        mGame.viewport.update(width, height);
        initOctopusPosition();
        initPositions();
        initBtnReset();
        initBtnShowDevices();
        initDeviceListPos();
        if(mDevicesList != null && mDevicesList.getCells().size > 0) {
            for (int i = 0; i < mDevicesList.getCells().size; i++) {
                DeviceItem item = (DeviceItem) mDevicesList.getCells().get(i).getActor();
                initItemSize(item);
            }
        }
        System.out.println("");
    }

    private void initPositions() {
        float x, y;

        // x is the frame's horizontal center; for example, left 0 and right 1280 give 640. In
        // portrait, the temperature label sits 280 units above the truncated octopus top; in
        // landscape, at the frame's vertical center.
        x = (mGame.getFrameRightX() - mGame.getFrameLeft()) / 2 + mGame.getFrameLeft();

        if(mGame.isPortrait()) {
            y = (int)mOctopus.getTop() +  280;
        } else {
            y = (mGame.getFrameTop() - mGame.getFrameBottom()) / 2 + mGame.getFrameBottom();
        }

        mCurrentTemp.setPosition(x - mLabTimer.getWidth() / 2, y);

        // The predicted label goes 150 units below the frame top and the timer 100 below it, both
        // horizontally centered on x.
        y = mGame.getFrameTop() - 150;
        mPredictedTemp.setPosition(x - mPredictedTemp.getWidth() / 2, y);

        y = mGame.getFrameTop() - 100;
        mLabTimer.setPosition(x - mLabTimer.getWidth() / 2, y);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Stops the clips but keeps them; show() disposes them before creating new ones. The user view
     * is removed so the next show() rebuilds it for whoever is the current user then.
     */
    @Override
    public void hide() {
        if(mWelcomeAudio != null) {
            mWelcomeAudio.stop();
        }
        if(mMeasureAudio != null) {
            mMeasureAudio.stop();
        }
        // Turns screen rotation off and tells the platform the screen is hidden, matching the
        // calls made in show().
        mGame.actionResolver.showToast("отключить поворот экрана");
        mGame.actionResolver.setScreenRotation(false);
        mGame.actionResolver.onHideMeasurementScreen();
        if(mUserView != null) {
            mUserView.remove();
            mUserView = null;
        }
    }

    @Override
    public void dispose() {
        mStage.dispose();
    }


    /**
     * Anchors the octopus to the frame's bottom-right corner. For example, right 1280 and width
     * 400 give x = 880.
     */
    private void initOctopusPosition() {
        float x, y;
        float w;
        w = mOctopus.getWidth();

        x = mGame.getFrameRightX() - w;
        y = mGame.getFrameBottom();
        mOctopus.setPosition(x, y);

    }

    private void initBtnShowDevices() {
        float w, h;

        w = SizesLand.SHOW_DEVICES_BTN_WIDTH;
        h = SizesLand.SHOW_DEVICES_BTN_HEIGHT;
        mMenu.setSize(w, h);
        // Centers the menu button 75 units from the frame's left edge, with its top 25 units below
        // the frame top.
        float x = mGame.getFrameLeft() + 75 - mMenu.getWidth() / 2;
        float y = mGame.getFrameTop() - mMenu.getHeight() - 25;

        mMenu.setPosition(x, y);

    }

    private void initBtnReset() {
        float x, y;
        x = (mGame.getFrameRightX() - mGame.getFrameLeft()) / 2 + mGame.getFrameLeft();
        float w = SizesLand.RST_BTN_WIDTH;
        float h = SizesLand.RST_BTN_HEIGHT;
        mResetBtn.setSize(w, h);
        // The reset button gets the same x as the timer label in initPositions, so its left edge
        // lines up with the timer's. It sits 25 units above the frame bottom.
        x = x - mLabTimer.getWidth() / 2;
        y = mGame.getFrameBottom() + 25;
        mResetBtn.setPosition(x, y);
    }

    /**
     * The list's width is a fraction of the frame width, and its height is fixed at 2400 with its
     * top at the frame top. When the menu is unchecked, the list's left edge sits at the frame's
     * right edge, out of view; when checked, the list is right-aligned inside the frame.
     */
    private void initDeviceListPos() {
        float w;

        w = (mGame.getFrameRightX() - mGame.getFrameLeft());
        mDevicesList.setSize(w * SizesLand.DEVICE_LIST_WIDTH_P, 2400);
        float x;
        float y;

        if(mMenu.isChecked()) {
            x = mGame.getFrameRightX() - mDevicesList.getWidth();
            y = mGame.getFrameTop() - 2400;
        } else {
            x = mGame.getFrameRightX();
            y = mGame.getFrameTop() - 2400;
        }

        mDevicesList.setPosition(x, y);
    }

    /**
     * Each row spans the full list width at a fixed height of 80, so rows must be resized whenever
     * the list width changes.
     */
    private void initItemSize(DeviceItem item) {
        float w, h;
        w = mDevicesList.getWidth();
        h = 80;
        item.setSize(w, h);
    }

    public void onConnectedDevice() {

    }

    public void onDisconnectedDevice() {

    }

    public void update() {

        // The predicted label is visible whenever the game holds a maximum temperature. Once a
        // finish temperature exists, it takes priority: the current label shows it, the predicted
        // label shows the fixed completion text, and mTemp is not read.
        mPredictedTemp.setVisible(mGame.mMaxTemperature != null);
        if(mGame.mMaxTemperature != null && mGame.mFinishTemperature == null) {
            mPredictedTemp.setText("predicted " + mGame.mMaxTemperature + " °C");
        }
        if(mGame.mFinishTemperature != null) {
            mCurrentTemp.setText(mGame.mFinishTemperature + " °C");
            mPredictedTemp.setText("Измерение завершено");
            return;
        }
        // With no current temperature, the placeholder is shown; otherwise the value is shown
        // followed by " °C".
        if(mGame.mTemp == null) {
            mCurrentTemp.setText("--.- °C");
            return;
        }
        mCurrentTemp.setText(mGame.mTemp + " °C");
        if(mGame.mTemp >= 39) {
            return;
        }
        if(mGame.mTemp >= 38) {
            return;
        }
        if(mGame.mTemp.floatValue() >= 37) {
            return;
        }
    }

    /**
     * Picks the octopus texture set for the range. An unknown mode keeps the previous set. Only
     * the normal range dances with a visible mouth; every other value, unknown ones included,
     * plays the sequence animation with the mouth hidden.
     */
    public void changeMode(int mode) {

        switch (mode) {
            case TempLimits.NORMAL_TEMP_RANGE:
                txtOctopusTempTextures = mGame.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS);
                break;
            case TempLimits.HIGHER_TEMP_RANGE:
                txtOctopusTempTextures = mGame.getAssetLoader().getTextureArray(Strings.HIGHER_TEMP_OCTOPUS);
                break;
            case TempLimits.HIGH_TEMP_RANGE:
                txtOctopusTempTextures = mGame.getAssetLoader().getTextureArray(Strings.HIGH_TEMP_OCTOPUS);
                break;
            case TempLimits.VERY_HIGH_TEMP_RANGE:
                txtOctopusTempTextures = mGame.getAssetLoader().getTextureArray(Strings.VERY_HIGH_TEMP_OCTOPUS);
                break;
            case TempLimits.CRITICAL_TEMP_RANGE:
                txtOctopusTempTextures = mGame.getAssetLoader().getTextureArray(Strings.CRITICAL_TEMP_OCTOPUS);
                break;
            default:
                break;
        }

        mOctopus.setAnimationTextures(txtOctopusTempTextures);

        if(mode == TempLimits.NORMAL_TEMP_RANGE) {
            mOctopus.setState(Octopus.State.DANCE);
            mOctopus.getMouth().setVisible(true);
        } else {
            mOctopus.setState(Octopus.State.SEQUENCE_ANIMATION);
            mOctopus.getMouth().setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The single exit path, used by the back button, the back key, and a disconnect during an
     * unfinished measurement. It clears the finished flag, stops music and opens the splash
     * screen.
     */
    private void back() {
        DataContainer.getInstance().isFinished = false;
        mGame.stopMusic();
        mGame.openSplashScreen();
    }

    @Override
    public void updateView(int code) {
        // Dispatches events from outside. Most cases read DataContainer at call time, so the
        // shared state must be updated before the event is posted.
        switch (code) {
            case Events.RESET_MEASUREMENT:
                // Blanks the current temperature, then redraws the prediction and timer from the
                // current measurement.
                displayIntermediateTemperature(null);
                displayPredictedTemperature();
                displayTime();
                break;
            case Events.UPDATE_INTERMEDIATE_TEMPERATURE:
                // Reads the measurement without a null check, so a measurement must exist when
                // this event is posted.
                Float temperature = DataContainer.getInstance().getMeasurement().getIntermediateTemperature();
                mCurrentTemp.setText(temperature + " °C");
                break;
            case Events.UPDATE_PREDICTED_TEMPERATURE:
                displayPredictedTemperature();
                break;
            case Events.UPDATE_MEASUREMENT_TEMPERATURE:
                displayPredictedTemperature();
                break;
            case Events.UPDATE_TIMER:
                displayTime();
                break;
            case Events.START_MEASUREMENT:
                mBatteryImage.setVisible(true);
                mRssiImage.setVisible(true);
                mResetBtn.setVisible(true);
                mTurnOff.setVisible(true);
                hideScanningIndicator();
                // The octopus dances only in the normal range. In other ranges, it keeps the
                // animation that changeMode already set.
                if(mGame.mTempRange == TempLimits.NORMAL_TEMP_RANGE) {
                    mOctopus.setState(Octopus.State.DANCE);
                    mOctopus.getMouth().initial();
                }
                mThermometerNotFound.setVisible(false);
                mCurrentTemp.setVisible(true);
                displayIntermediateTemperature();
                break;
            case Events.DISCONNECTED_DEVICE:

                mTurnOff.setVisible(false);

                // When the measurement is unfinished, the labels are refreshed and back() leaves
                // the screen. When it is finished, the screen stays open so the final result
                // remains visible.
                if(!DataContainer.getInstance().isFinished) {
                    displayIntermediateTemperature();
                    displayPredictedTemperature();
                    displayTime();
                }
                mCurrentThermometer.setText("");
                mCurrentThermometer.setVisible(false);
                displayBatteryLevel(0);
                displaySignalLevel(NO_SIGNAL);
                mBatteryImage.setVisible(false);
                mRssiImage.setVisible(false);
                mResetBtn.setVisible(false);
                // changeMode restores the normal-range textures and sets DANCE. The next line then
                // overrides that state with INITIAL.
                changeMode(TempLimits.NORMAL_TEMP_RANGE);
                mOctopus.setState(Octopus.State.INITIAL);
                if(!DataContainer.getInstance().isFinished) {
                    back();
                }
                break;
            case Events.START_SCANNING:
                showScanningIndicator();
                // Clears the temperature text while scanning. The octopus returns to its initial
                // pose with a neutral mouth.
                mCurrentTemp.setText("");

                mOctopus.setState(Octopus.State.INITIAL);
                mOctopus.getMouth().initial();
                break;
            case Events.STOP_SCANNING:
                hideScanningIndicator();
                break;
            case Events.CONNECTED_DEVICE:
                mThermometerNotFound.setVisible(false);
                mCurrentTemp.setVisible(true);
                // Needs a new current device whose serial number has at least three characters.
                // Only the last three are shown; for example, "A1B2C3" gives "2C3".
                String serialNumber = DataContainer.getInstance().getNewCurrentDevice().getSerialNumber();
                String lastDigits = serialNumber.substring(serialNumber.length() - 3);
                mCurrentThermometer.setText(DataContainer.getInstance().getNewCurrentDevice().getName() + " " + lastDigits);
                mCurrentThermometer.setVisible(true);
                displayIntermediateTemperature();

                mOctopus.setState(Octopus.State.INITIAL);
                mOctopus.getMouth().initial();
                break;
            case Events.UPDATE_RSSI:
                // The icon is revealed only for a device that is not disconnected. The level
                // texture is updated regardless, so it is current when the icon next appears.
                if(DataContainer.getInstance().getCurrentDevice() != null && DataContainer.getInstance().getCurrentDevice().getConnectionState() != GarvimexDevice.DISCONNECTED) {
                    mRssiImage.setVisible(true);
                }
                // Mapping of the absolute RSSI: 50 or less is good, 51–69 normal, 70–89 bad, and
                // 90 or more no signal. For example, -65 becomes 65 and shows as normal. A current
                // device must exist.
                int rssi = Math.abs(DataContainer.getInstance().getCurrentDevice().getmRssi());
                if(rssi <= 50) {
                    displaySignalLevel(GOOD_SIGNAL);
                } else if(rssi < 70) {
                    displaySignalLevel(NORMAL_SIGNAL);
                } else if(rssi < 90) {
                    displaySignalLevel(BAD_SIGNAL);
                } else {
                    displaySignalLevel(NO_SIGNAL);
                }
                break;
            case Events.UPDATE_BATTERY_LEVEL:
                if(DataContainer.getInstance().getCurrentDevice() != null && DataContainer.getInstance().getCurrentDevice().getConnectionState() != GarvimexDevice.DISCONNECTED) {
                    mBatteryImage.setVisible(true);
                }
                // Reads the battery level from the current device, which must exist.
                // displayBatteryLevel then picks the icon by its thresholds.
                displayBatteryLevel(DataContainer.getInstance().getCurrentDevice().getmBatteryLevel());
                break;
            case Events.TIMEOUT_EXPIRED:
                // On timeout, the temperature is hidden, the octopus and mouth look confused, and
                // the progress circle is hidden.
                mCurrentTemp.setVisible(false);
                mOctopus.setState(Octopus.State.CONFUSED);
                mOctopus.getMouth().confuse();
                mProgress.setVisible(false);
                break;
            case Events.CLOSE_DEVICE_LIST:
                closeDevicesList();
                break;
            case Events.SHOW_INITIAL_MEAS_STATE:
                displayIntermediateTemperature();
                mOctopus.setState(Octopus.State.INITIAL);
                mOctopus.getMouth().initial();
                break;
            case Events.UPDATE_CONNECTING_INFO:

                // negative values are status codes, others are the remaining timeout in seconds
                int connectionState = DataContainer.getInstance().getConnectionState();
                switch (connectionState) {
                    // Any value other than the three named status codes is treated as seconds
                    // remaining and shown on the timer. When it reaches 0, the not-found text is
                    // shown and the TIMEOUT_EXPIRED handling runs through a recursive call.
                    default:
                        displayTimeOut();
                        if(DataContainer.getInstance().getConnectionState() == 0) {
                            mPredictedTemp.setText(mNotFound);
                            updateView(Events.TIMEOUT_EXPIRED);
                            // Set after the recursive call, so the not-found text in
                            // mPredictedTemp is visible along with the confused octopus.
                            mPredictedTemp.setVisible(true);
                        } else {
                            mPredictedTemp.setVisible(false);
                        }
                        break;

                    case DataContainer.CONNECTING:
                        mCurrentThermometer.setText(mConnecting);
                        mCurrentThermometer.setVisible(true);

                        break;
                    case DataContainer.TURN_OFF:
                        mCurrentThermometer.setText(mDisconnecting);
                        mCurrentThermometer.setVisible(true);
                        break;
                    case DataContainer.CLEAR:
                        mCurrentThermometer.setVisible(false);
                        mCurrentThermometer.setText("");
                        break;
                }
                break;
        }
    }

    /**
     * Overload used by RESET_MEASUREMENT: null shows the placeholder, any other value shows the
     * number followed by " °C".
     */
    private void displayIntermediateTemperature(Float temperature) {
        if(temperature != null) {
            mCurrentTemp.setText(temperature + " °C");
        } else {
            mCurrentTemp.setText("--.- °C");
        }
    }

    /**
     * Reads the intermediate temperature from the current measurement. The placeholder is shown
     * when either the measurement or its value is missing.
     */
    private void displayIntermediateTemperature() {
        if(DataContainer.getInstance().getMeasurement() == null) {
            mCurrentTemp.setText("--.- °C");
            return;
        }
        Float temperature = DataContainer.getInstance().getMeasurement().getIntermediateTemperature();
        if(temperature != null) {
            mCurrentTemp.setText(temperature + " °C");
        } else {
            mCurrentTemp.setText("--.- °C");
        }
    }

    /**
     * Has three outcomes. A prediction with no final value shows the predicted text and makes the
     * label visible. A final value swaps in the completion text and leaves visibility unchanged.
     * Neither value, or no measurement at all, hides the label.
     */
    private void displayPredictedTemperature() {
        if(DataContainer.getInstance().getMeasurement() == null ) {
            mPredictedTemp.setVisible(false);
            return;
        }
        Float temperature = DataContainer.getInstance().getMeasurement().getPredictedTemperature();
        Float measurementTemperature = DataContainer.getInstance().getMeasurement().getMeasurementTemperature();
        if(temperature != null && measurementTemperature == null) {
            mPredictedTemp.setVisible(true);
            // Both texts come from the AssetLoader singleton, looked up by key on each call.
            String str = AssetLoader.getInstance().getStringByKey("predicted");
            mPredictedTemp.setText(str + " " + temperature + " °C");
        }  else if(measurementTemperature != null) {
            String str = AssetLoader.getInstance().getStringByKey("measurement_completed");
            mPredictedTemp.setText(str);
        } else {
            mPredictedTemp.setVisible(false);
        }
    }

    /**
     * Sets the ignore flag before moving the knob, so the slider's change listener skips the event
     * that setValue produces.
     */
    private void changeTumblerState(boolean b) {

        mIgnoreSliderAction = true;

        if(b) {
            mSlider.setValue(1);
        } else {
            mSlider.setValue(0);
        }
    }

    @Override
    public void onClickedYes() {
        // Confirming in the turn-off dialog disconnects the device. The result then reaches this
        // screen as a DISCONNECTED_DEVICE event.
        mGame.actionResolver.disconnectDevice();
    }

    @Override
    public void onClickedNo() {

    }

    private void openDevicesList() {
        // Slides the list left by its own width over 0.25 s, from its off-screen spot at the
        // frame's right edge into view. The octopus is hidden while the list covers it.
        mDevicesList.addAction(Actions.sequence(Actions.moveBy(-mDevicesList.getWidth(), 0, 0.25f, Interpolation.pow2), Actions.run(onAnimationFinishedRunnable)));

        mOctopus.setVisible(false);
        mListOpened = true;
    }

    public void closeDevicesList() {
        // The reverse slide. It also unchecks the menu, so a later initDeviceListPos places the
        // list off-screen. CLOSE_DEVICE_LIST reaches here through updateView.
        mDevicesList.addAction(Actions.sequence(Actions.moveBy(mDevicesList.getWidth(), 0, 0.25f, Interpolation.pow2), Actions.run(onAnimationFinishedRunnable)));
        mOctopus.setVisible(true);
        mMenu.setChecked(false);
        mListOpened = false;
    }

    private boolean isDeviceListOpen(){
        return mListOpened;
    }

    /**
     * Menu clicks flip the list between open and closed based on mListOpened.
     */
    private void toggleDeviceList() {
        if(isDeviceListOpen()) {
            closeDevicesList();
        } else {
            openDevicesList();
        }
    }
    
}
