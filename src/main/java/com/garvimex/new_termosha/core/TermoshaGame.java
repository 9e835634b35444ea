/*
 * Runs the libGDX app. It owns the shared sprite batch, camera and FillViewport, draws an animated
 * water background with rising bubbles under whichever screen is active, and opens the app's
 * screens, reusing most of them. Temperature events arrive through updateView. It first runs
 * checkRange, which picks a background for the temperature range and may switch to the measurement
 * screen. It then passes the event code to each screen created so far, and announces the final
 * range by speech. create must run before any other method, since it builds the batch, camera,
 * viewport, player and speaker that the others use.
 */
package com.garvimex.new_termosha.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.garvimex.new_termosha.bluetooth_new.DiscoveredBluetoothDevice;
import com.garvimex.new_termosha.core.screens.HomeScreen;
import com.garvimex.new_termosha.core.screens.MeasurementScreen;
import com.garvimex.new_termosha.core.screens.MenuScreen;
import com.garvimex.new_termosha.core.screens.PlayScreen;
import com.garvimex.new_termosha.core.screens.RoomScreen;
import com.garvimex.new_termosha.core.screens.SplashScreen;
import com.garvimex.new_termosha.core.utils.Player;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Speaker;
import com.garvimex.new_termosha.core.utils.Strings;
import com.garvimex.new_termosha.core.utils.TempLimits;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.Events;
import com.garvimex.new_termosha.model.User;

import java.util.Iterator;
import java.util.List;

public class TermoshaGame extends Game implements UpdateView {
    public SpriteBatch batch;
    public OrthographicCamera camera;

    private Stage mStage;
    private Image mBackground;
    private Texture mBackgroundPort, mWaterBackground, mWaterBackground2;
    private Array<Rectangle> mBubbles;
    private Texture mBubble;
    /**
     * Index into txtBackgrounds. checkRange sets it to the current temperature range, so the
     * background array is indexed by range value.
     */
    private int mCurrentTexture;
    private AssetManager mAssetManager;
    private AssetLoader mAssetLoader;
    public ActionResolver actionResolver;

    public Float mMaxTemperature, mFinishTemperature;
    private List<DiscoveredBluetoothDevice> mDevicesList;
    private boolean mIsPortrait;

    private int mHeight, mWidth;

    public Viewport viewport;

    private Player mPlayer;

    public User mUser;

    private Array<Texture> txtBackgrounds;

    /* Экраны приложения */
    private HomeScreen mHomeScreen;
    private MenuScreen mMenuScreen;
    private MeasurementScreen mMeasurementScreen;
    private PlayScreen mPlayScreen;
    private RoomScreen mRoomScreen;

    /* Splash Screen */
    private SplashScreen mSplashScreen;

    /**
     * Volatile, so a write from any thread is visible to other threads without locking.
     */
    public volatile Float mTemp;
    private long lastDropTime;

    public TermoshaGame() {
        AssetLoader.getInstance();
    }

    @Override
    public void create() {
        mAssetLoader = AssetLoader.getInstance();
        mAssetLoader.loadStringsBundle();
        System.out.println("Game -> create()");

        batch = new SpriteBatch();

        // The camera must exist before initScreenParams, because the viewport is built on it.
        camera = new OrthographicCamera();

        initScreenParams(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        mAssetLoader.loadWaterScreen();
        mWaterBackground = mAssetLoader.getTexture("background_blue_land.png");
        mWaterBackground2 = mAssetLoader.getTexture("backgrounds/water_background_3.png");

        mBackgroundPort = mAssetLoader.getTexture("backgrounds/portrait_water.jpg");

        mBubble = mAssetLoader.getTexture("bubble.png");
        mBubbles = new Array<Rectangle>();

        mAssetLoader.loadFont();

        getAssetLoader().loadMeasurementTextures();

        txtBackgrounds = getAssetLoader().getTextureArray(Strings.WATER_BACKGROUNDS);

        mPlayer = new Player();

        mSpeaker = new Speaker();
        mSpeaker.initTemperatureSpeaking();

        // Opened last, so the splash screen finds the batch, camera, viewport, assets and speaker
        // already set up.
        openSplashScreen();
    }

    public void setActionResolver(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    public AssetLoader getAssetLoader() {
        return AssetLoader.getInstance();
    }

    public Speaker getSpeaker() {
        return mSpeaker;
    }

    Speaker mSpeaker;

    public void playNext() {
        mPlayer.playNext();
    }

    public void stopMusic() {
        mPlayer.stop();
    }

    @Override
    public void render() {
        // clear the screen with blue. The arguments to glClearColor
        // specify the red, green, blue and alpha component in the range [0,1]
        // of the color to be used to clear the screen.
        Gdx.gl.glClearColor(0, 0, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // tell the camera to update its matrices.
        camera.update();

        // Drawn before super.render so the active screen paints over the background.
        renderBackground();

        super.render();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("Game -> resize()");
        // Runs before super.resize so the screen's resize already sees the new world size and
        // orientation.
        initScreenParams(width, height);
        super.resize(width, height);
    }

    private void initScreenParams(int width, int height) {
        // A square screen counts as landscape. Portrait swaps the sides, giving a world SMALL_SIDE
        // wide and BIG_SIDE tall.
        mIsPortrait = height > width;
        if (mIsPortrait) {
            mWidth = SizesLand.SMALL_SIDE;
            mHeight = SizesLand.BIG_SIDE;
        } else {
            mWidth = SizesLand.BIG_SIDE;
            mHeight = SizesLand.SMALL_SIDE;
        }

        // The viewport is created only on the first call. Later calls resize the same object, so
        // references held by screens stay current.
        if (viewport == null) {
            viewport = new FillViewport(mWidth, mHeight, camera);
        } else {
            viewport.setWorldSize(mWidth, mHeight);
        }

        // Passing true recenters the camera on the middle of the world.
        viewport.apply(true);
    }

    public void openMenuScreen(boolean isBack) {
        if (null == mMenuScreen) {
            mMenuScreen = new MenuScreen(this);
        }

        mMenuScreen.setBack(isBack);
        this.setScreen(mMenuScreen);
    }

    public void openMenuScreen(int result) {
        openMenuScreen(true);

        // afterGame runs after setScreen, so it acts on a screen that is already shown.
        mMenuScreen.afterGame(result);
    }

    public void openMeasurementScreen(boolean isBack) {
        if (null == mMeasurementScreen) {
            mMeasurementScreen = new MeasurementScreen(this);
        }

        mMeasurementScreen.setBack(isBack);
        this.setScreen(mMeasurementScreen);
    }

    public void openPlayScreen() {
        if (null == mPlayScreen) {
            mPlayScreen = new PlayScreen(this);
        }

        this.setScreen(mPlayScreen);
    }

    public void openRoomScreen() {
        if (null == mRoomScreen) {
            mRoomScreen = new RoomScreen(this);
        }

        this.setScreen(mRoomScreen);
    }

    public void openSplashScreen() {
        if (null == mSplashScreen) {
            mSplashScreen = new SplashScreen(this);
        }

        this.setScreen(mSplashScreen);
    }

    public void openHomeScreen(boolean isBack) {
        // Unlike the other screens, a fresh HomeScreen is built on every call, so it keeps no
        // state between visits.
        mHomeScreen = new HomeScreen(this);
        mHomeScreen.setBack(isBack);
        this.setScreen(mHomeScreen);
    }

    public void renderBackground() {
        // SpriteBatch.begin throws IllegalStateException if the batch is still drawing. The catch
        // ends that pass and starts a new one.
        try {
            batch.begin();
        } catch (Exception e) {
            batch.end();
            batch.begin();
        }

        batch.setProjectionMatrix(camera.combined);
        // In portrait one fixed texture is used, so temperature ranges change the background only
        // in landscape.
        if (mIsPortrait) {
            batch.draw(mBackgroundPort, 0, 0, mWidth, mHeight);
        } else {
            batch.draw(txtBackgrounds.get(mCurrentTexture), 0, 0, mWidth, mHeight);
        }


        for (Iterator<Rectangle> iter = mBubbles.iterator(); iter.hasNext(); ) {
            Rectangle rect = iter.next();
            // Bubbles rise 100 world units per second. At 60 fps that is about 1.67 units per
            // frame, so a bubble spawned at y 120 passes 720 after about 6 seconds and is removed.
            rect.y += 100 * Gdx.graphics.getDeltaTime();
            if (rect.y > 720)
                iter.remove();
        }

        // 1000000000 ns is one second, so at most one bubble is added per second, checked once
        // each frame.
        if (TimeUtils.nanoTime() - lastDropTime > 1000000000) spawnBubbles();

        for (Rectangle bubble : mBubbles) {
            batch.draw(mBubble, bubble.x, bubble.y, bubble.width, bubble.height);
        }
        batch.end();
    }

    private void spawnBubbles() {
        Rectangle bubble = new Rectangle();
        // The x range spans 0 to 1280 no matter the orientation. Height copies width so each
        // bubble is drawn square.
        bubble.x = MathUtils.random(0, 1280);
        bubble.y = 120;
        bubble.width = MathUtils.random(SizesLand.BUBBLE_MIN_SIZE, SizesLand.BUBBLE_MAX_SIZE);
        bubble.height = bubble.width;
        mBubbles.add(bubble);
        lastDropTime = TimeUtils.nanoTime();
    }

    public void setUsersList(Array<User> usersList) {
        // If the splash screen has not been created, the list is dropped.
        if (mSplashScreen != null)
            mSplashScreen.update(usersList);
    }

    public void checkRange() {

        if (DataContainer.getInstance().getMeasurement() == null) {
            // With no measurement the texture and the range reset, so the next reading sets both.
            mCurrentTexture = 0;
            mTempRange = 0;
            return;
        }

        Float temp = DataContainer.getInstance().getMeasurement().getIntermediateTemperature();

        // A null intermediate temperature leaves the texture, the range and the current screen
        // unchanged.
        if (temp != null) {
            int range = defineRange(temp);
            // Acting only when the range changes means changeMode runs once per transition rather
            // than on every reading.
            if (mTempRange != range) {
                mCurrentTexture = range;
                mTempRange = range;
                if (mMeasurementScreen != null)
                    mMeasurementScreen.changeMode(range);
            }

            // Any screen other than splash or measurement is left for the measurement screen once
            // the range is nonzero. Splash is never interrupted.
            if (!(getScreen() instanceof SplashScreen)
                    && !(getScreen() instanceof MeasurementScreen)) {
                if (mTempRange != 0) {
                    openMeasurementScreen(true);
                }
            }
        }


    }

    public int mTempRange;

    public int getGameWidth() {
        return mWidth;
    }

    public int getGameHeight() {
        return mHeight;
    }

    public boolean isPortrait() {
        return mIsPortrait;
    }

    public void setMaxTemperature(float temp) {
        this.mMaxTemperature = temp;
        if (mMeasurementScreen != null) {
            mMeasurementScreen.update();
        }
    }

    public void setDeviceList(List<DiscoveredBluetoothDevice> list) {
        mDevicesList = list;
        if (mMeasurementScreen != null) {
            mMeasurementScreen.refreshDevicesList();
        }
    }

    public void setFinishTemperature(float temp) {
        mFinishTemperature = temp;
        if (mMeasurementScreen != null) {
            mMeasurementScreen.update();
        }
    }

    public List<DiscoveredBluetoothDevice> getDeviceList() {
        return mDevicesList;
    }

    /**
     * Extends the world width by the right gutter converted with getDensity. For example, world
     * width 1280, right gutter x 2560 (density 2) and gutter width 100 give a right edge of 1280 +
     * 50 = 1330.
     */
    public int getFrameRightX() {
        float worldWidth = viewport.getWorldWidth();
        float gutterWidth = viewport.getRightGutterWidth();
        if (this.getDensity() > 0)
            return (int) (worldWidth + gutterWidth / this.getDensity());
        else
            return (int) worldWidth;
    }

    /**
     * The left and bottom edges lie at minus the gutter size over density, so content can reach
     * into the area the viewport leaves outside the world.
     */
    public int getFrameLeft() {
        float gutterWidth = viewport.getLeftGutterWidth();
        if (this.getDensity() > 0)
            return (int) -(gutterWidth / this.getDensity());
        else
            return 0;
    }

    public int getFrameBottom() {
        float gutterHeight = viewport.getBottomGutterHeight();
        if (this.getDensity() > 0)
            return (int) -(gutterHeight / this.getDensity());
        else
            return 0;
    }

    public int getFrameTop() {
        float worldHeight = viewport.getWorldHeight();
        float gutterHeight = viewport.getTopGutterHeight();
        float top = this.getDensity() > 0 ? worldHeight + gutterHeight / this.getDensity() : worldHeight;
        return (int) top;
    }

    /**
     * The right gutter's x position divided by the world width. It returns 0 for a zero width, and
     * the frame methods then fall back to the bare world bounds.
     */
    public float getDensity() {
        float worldWidth = viewport.getWorldWidth();
        float gutterX = viewport.getRightGutterX();
        if (worldWidth != 0)
            return gutterX / worldWidth;
        else
            return 0;
    }

    public void displayTexture(String texture) {
        // Needs the splash screen to have been created, since there is no null check.
        mSplashScreen.displayTexture(texture);
    }

    /**
     * Assumes the measurement screen has been opened. The maximum and final temperatures are
     * cleared before the screen refreshes so it shows no old value.
     */
    public void restartMeasurement() {
        mIsRestartedMeasure = true;
        mMaxTemperature = null;
        mFinishTemperature = null;
        mMeasurementScreen.update();
        actionResolver.restartMeasurement();
    }

    private boolean mIsRestartedMeasure;

    public void onMeasureStarted() {

    }

    public void onDisconnectedDevice() {
        mIsRestartedMeasure = true;
        mMaxTemperature = null;
        mFinishTemperature = null;
        // Like restartMeasurement, this needs the measurement screen to have been created first.
        mMeasurementScreen.update();
    }

    public void onConnectedDevice() {
        mMeasurementScreen.onConnectedDevice();
    }

    @Override
    public void updateView(int code) {
        // checkRange runs first so the range, the background and any screen switch are settled
        // before the screens react to the code.
        checkRange();

        if (mMeasurementScreen != null) {
            mMeasurementScreen.updateView(code);
        }
        if (mMenuScreen != null) {
            mMenuScreen.updateView(code);
        }
        if (mPlayScreen != null) {
            mPlayScreen.updateView(code);
        }
        if (mRoomScreen != null) {
            mRoomScreen.updateView(code);
        }

        switch (code) {
            // measurement finished: announce the temperature range
            case Events.UPDATE_MEASUREMENT_TEMPERATURE:
                // Assumes DataContainer holds a measurement when this event arrives.
                int range = defineRange(DataContainer.getInstance().getMeasurement().getMeasurementTemperature());
                speakTemperatureRange(range);
                break;
            // keep the music going
            case Events.RESET_MEASUREMENT:
                // Starting music only when nothing plays keeps a running track from being skipped.
                if (!mPlayer.isPlaying()) {
                    mPlayer.playNext();
                }
                break;
        }
    }

    private void speakTemperatureRange(int range) {
        // Music stops before speaking. A range matching no case stops the music but says nothing.
        stopMusic();
        switch (range) {
            case TempLimits.NORMAL_TEMP_RANGE:
                mSpeaker.speak(Speaker.SPEAKS_WHEN_NORMAL_TEMP);
                break;
            case TempLimits.HIGHER_TEMP_RANGE:
                mSpeaker.speak(Speaker.SPEAKS_WHEN_HIGHER_TEMP);
                break;
            case TempLimits.HIGH_TEMP_RANGE:
                mSpeaker.speak(Speaker.SPEAKS_WHEN_HIGH_TEMP);
                break;
            case TempLimits.VERY_HIGH_TEMP_RANGE:
                mSpeaker.speak(Speaker.SPEAKS_WHEN_VERY_HIGH_TEMP);
                break;
            case TempLimits.CRITICAL_TEMP_RANGE:
                mSpeaker.speak(Speaker.SPEAKS_WHEN_CRITICAL_TEMP);
                break;
        }
    }

    /**
     * The thresholds 37.2, 38, 39 and 39.5 start ranges 1 to 4; checkRange uses them too. A null
     * temperature throws on unboxing.
     */
    public int defineRange(Float temp) {
        // The checks run from the highest threshold down, so the first match wins. A value below
        // every threshold stays in the normal range.
        int range = TempLimits.NORMAL_TEMP_RANGE;
        if (temp >= TempLimits.CRITICAL_TEMP_VALUE) {
            range = TempLimits.CRITICAL_TEMP_RANGE;
        } else if (temp >= TempLimits.VERY_HIGH_TEMP_VALUE) {
            range = TempLimits.VERY_HIGH_TEMP_RANGE;
        } else if (temp >= TempLimits.HIGH_TEMP_VALUE) {
            range = TempLimits.HIGH_TEMP_RANGE;
        } else if (temp >= TempLimits.HIGHER_TEMP_VALUE) {
            range = TempLimits.HIGHER_TEMP_RANGE;
        }

        return range;
    }
}
