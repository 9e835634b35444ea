/*
 * Runs the main menu: a scene2d stage holds a dancing octopus whose mouth animates while recorded
 * speech plays, plus back, play and watch-house image buttons that open the measurement, play and
 * home screens. The constructor loads menu textures, creates every speech clip from paths in the
 * strings bundle and builds the actors. Input goes through a multiplexer that gives the stage
 * first chance, then the back-key processor. On show the screen either calls game.playNext() or
 * starts a two-part speech chained by completion listeners and a timer; hide stops that chain and
 * dispose frees the textures, clips and stage.
 */
package com.garvimex.new_termosha.core.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.actors.Mouth;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;

public class MenuScreen extends BaseGameScreen implements  Screen, BaseInputProcessor.BaseInputListener, Mouth.SpeakListener {

    private TermoshaGame game;
    private Stage stage;
    InputMultiplexer mMultiplexer;

    private Octopus octopus;

    private Timer mTimer;

    /**
     * Holds the one-, two- and three-chest clips at indexes 0, 1 and 2, in the order added in the
     * constructor.
     */
    private Array<Music> mTreasuresSpeech;
    private Music letsPlay;
    private Music watchMyHome;
    /**
     * Read only by show(): true means game.playNext() runs instead of the octopus speech, so it
     * must be set before the screen is shown.
     */
    private boolean mBack;

    private ImageButton playBtn;
    private ImageButton watchHouseBtn;
    private ImageButton backBtn;


    private ImageButton.ImageButtonStyle playStyle;
    private ImageButton.ImageButtonStyle watchHouseStyle;
    private ImageButton.ImageButtonStyle backStyle;


    public void setBack(boolean back) {
        mBack = back;
    }

    /**
     * A count of 0 or less plays nothing; otherwise the clip at index treasureNumber-1 plays, so 2
     * picks the two-chest clip and only 1 to 3 have a clip.
     */
    public void afterGame(int treasureNumber){
        if(treasureNumber > 0){
            Music treasureSpeech = mTreasuresSpeech.get(treasureNumber-1);
            treasureSpeech.play();
            octopus.getMouth().speak();

            // The mouth is opened by speak() above and stays animated until this listener closes
            // it when the clip ends.
            treasureSpeech.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    octopus.getMouth().shutUp();
                }
            });

        }

    }

    /**
     * Textures are loaded before initOctopus and the button initialisers read them, and actors are
     * added in call order, so the buttons are drawn over the octopus.
     */
    public MenuScreen(Game aGame) {

        game = (TermoshaGame)  aGame;

        stage = new Stage();

        mMultiplexer =  new InputMultiplexer();
        // The stage comes first so a touch on a button is handled there before BaseInputProcessor
        // receives it.
        mMultiplexer.addProcessor(stage);
        mMultiplexer.addProcessor(new BaseInputProcessor(this));

        Gdx.input.setInputProcessor(mMultiplexer);



        game.getAssetLoader().loadMenuTextures();

        initOctopus();



        mTreasuresSpeech = new Array<>();

        String oneChestPath = AssetLoader.getInstance().getStringsBundle().get("one_treasure_chest");
        String twoChestsPath = AssetLoader.getInstance().getStringsBundle().get("two_treausure_chests");
        String threeChestsPath = AssetLoader.getInstance().getStringsBundle().get("three_treasure_chests");

        Music musThank = Gdx.audio.newMusic(Gdx.files.internal(oneChestPath));
        Music musThank_2 = Gdx.audio.newMusic(Gdx.files.internal(twoChestsPath));
        Music musThank_3 = Gdx.audio.newMusic(Gdx.files.internal(threeChestsPath));

        // This order fixes the index mapping used by afterGame.
        mTreasuresSpeech.addAll(musThank, musThank_2, musThank_3);

        String takeSomeTimePath = AssetLoader.getInstance().getStringsBundle().get("take_some_time");
        letsPlay = Gdx.audio.newMusic(Gdx.files.internal(takeSomeTimePath));

        String playAndLivePath = AssetLoader.getInstance().getStringsBundle().get("play_and_live");
        watchMyHome = Gdx.audio.newMusic(Gdx.files.internal(playAndLivePath));

        initBackBtn();
        initPlayBtn();
        initWatchHouse();

        initBaseContent();

        getPredictedTemp().setPosition(getGame().getFrameRightX()-300, 200);
    }

    /**
     * Plays letsPlay with the mouth moving; when it ends the mouth closes and the timer starts
     * watchMyHome 1.2 seconds later with the mouth moving again, and watchMyHome's own listener
     * closes it. Each call makes a new Timer, which hide() stops and clears so a pending
     * watchMyHome start is dropped.
     */
    private void termoshaSpeak(){
        letsPlay.play();
        octopus.getMouth().speak();

        mTimer = new Timer();

        watchMyHome.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                octopus.getMouth().shutUp();
            }
        });



        letsPlay.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                octopus.getMouth().shutUp();
                mTimer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        watchMyHome.play();
                        octopus.getMouth().speak();
                    }
                },1.2f);
            }
        });
    }


    private void initOctopus(){


        Array<Texture> mouthTextures = game.getAssetLoader().getMouthTextures();

        octopus = new Octopus();
        octopus.setInitialTexture(game.getAssetLoader().getTexture("octopus/initial.png"));
        octopus.setAnimationTextures(game.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));
        octopus.setState(Octopus.State.DANCE);

        // The actor takes the pixel size of the first frame of the normal-temperature animation.
        octopus.setSize(game.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS).get(0).getWidth(), game.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS).get(0).getHeight());

        // Centres the octopus in the frame: with left 0, right 1280 and width 400, x = 640 + 0 -
        // 200 = 440; y puts its centre at 360.
        octopus.setPosition((game.getFrameRightX() - game.getFrameLeft())/2 + game.getFrameLeft() - octopus.getWidth()/2,360 - octopus.getHeight()/2);

        Mouth mouth = new Mouth();
        mouth.setSize(SizesLand.MOUTH_WIDTH, SizesLand.MOUTH_HEIGHT);
        // These coordinates are local to the octopus: the mouth is centred horizontally and its
        // centre sits INITIAL_OCTOPUS_MOUTH_TOP_MARGIN below the octopus top.
        mouth.setPosition((octopus.getWidth() / 2) - mouth.getWidth() / 2, octopus.getHeight() - mouth.getHeight() / 2 - SizesLand.INITIAL_OCTOPUS_MOUTH_TOP_MARGIN);
        mouth.setMouthTextures(mouthTextures);

        stage.addActor(octopus);
        octopus.setMouth(mouth);

        octopus.dance();

    }

    private void initBackBtn(){
        Texture backTexture = game.getAssetLoader().getBackTexture();
        TextureRegionDrawable drawableBack = new TextureRegionDrawable(new TextureRegion(backTexture));

        backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = drawableBack;
        // One drawable serves both states, so the button looks the same when pressed.
        backStyle.imageDown = drawableBack;

        backBtn = new ImageButton(backStyle);
        backBtn.setSize(SizesLand.BACK_BTN_SIZE, SizesLand.BACK_BTN_SIZE);
        backBtn.setPosition(20,  75);

        // Acting in touchDown fires on press rather than release; returning true claims the touch.
        backBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back();
                return true;
            }
        });

        stage.addActor(backBtn);

    }

    private void initPlayBtn(){
        
        Texture playBtnTexture = game.getAssetLoader().getPlayBtnTexture();
        TextureRegionDrawable drawablePlay = new TextureRegionDrawable(new TextureRegion(playBtnTexture));

        playStyle = new ImageButton.ImageButtonStyle();
        playStyle.imageUp = drawablePlay;
        playStyle.imageDown = drawablePlay;

        playBtn = new ImageButton(playStyle);
        playBtn.setSize(SizesLand.ROUND_BTN_SIZE, SizesLand.ROUND_BTN_SIZE);
        // Placed 100 units in from the frame's right edge, centred vertically on y 385; the
        // watch-house button mirrors it from the left edge.
        playBtn.setPosition(game.getFrameRightX() - playBtn.getWidth() - 100, 385 - playBtn.getHeight()/2);

        playBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                game.openPlayScreen();

                return true;
            }
        });
        
        stage.addActor(playBtn);
    }
    
    private void initWatchHouse(){
        Texture watchHouseTexture = game.getAssetLoader().getWatchHouseTexture();
        TextureRegionDrawable drawableWatchHouse = new TextureRegionDrawable(new TextureRegion(watchHouseTexture));

        watchHouseStyle = new ImageButton.ImageButtonStyle();
        watchHouseStyle.imageUp = drawableWatchHouse;
        watchHouseStyle.imageDown = drawableWatchHouse;

        watchHouseBtn = new ImageButton(watchHouseStyle);
        watchHouseBtn.setSize(SizesLand.ROUND_BTN_SIZE, SizesLand.ROUND_BTN_SIZE);
        watchHouseBtn.setPosition(game.getFrameLeft() + 100, 385 - watchHouseBtn.getHeight()/2);

        watchHouseBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                game.openHomeScreen(false);

                return true;
            }
        });

        stage.addActor(watchHouseBtn);
    }

    @Override
    public void show() {
        onShow();
        // Catching the back key stops the platform's default back action so the key reaches
        // onBackPressed through BaseInputProcessor.
        Gdx.input.setCatchBackKey(true);
        // Registered again because another screen may have replaced the input processor since the
        // constructor ran.
        Gdx.input.setInputProcessor(mMultiplexer);
        if(mBack){
            game.playNext();
        }else{
            termoshaSpeak();
        }

    }

    @Override
    public void render(float delta) {
        // The game's shared viewport is reapplied each frame, so the stage follows any resize done
        // through it.
        stage.setViewport(game.viewport);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width,height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Stops the timer first so a scheduled watchMyHome start cannot fire after leaving, then stops
     * any clip still playing and returns the mouth to its initial state.
     */
    @Override
    public void hide() {

        if(mTimer != null){
            mTimer.stop();
            mTimer.clear();
        }

        if (letsPlay != null) {
            if (letsPlay.isPlaying()) {
                letsPlay.stop();
            }
        }

        octopus.getMouth().initial();
        octopus.getMouth().reset();

        if (watchMyHome != null) {
            if (watchMyHome.isPlaying()) {
                watchMyHome.stop();
            }
        }

    }

    @Override
    public void dispose() {
        // Each clip and the stage were created in the constructor and are released here.
        game.getAssetLoader().disposeMenuTextures();
        for (Music music : mTreasuresSpeech) {
            music.dispose();
        }
        letsPlay.dispose();
        watchMyHome.dispose();
        stage.dispose();
    }

    /**
     * Shared by the back button and the back key, so both open the measurement screen with the
     * same flag.
     */
    private void back(){
        game.openMeasurementScreen(true);
    }

    @Override
    public void onBackPressed() {
        back();
    }


    @Override
    public void onSpeakFinished() {
        playBtn.setVisible(true);
        watchHouseBtn.setVisible(true);
    }



    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public TermoshaGame getGame() {
        return game;
    }
}
