/*
 * Runs a treasure-hunt round: nine boxes sit in a shuffled three-by-three grid, the player may
 * open five, and an octopus answers each pick with a voice clip. The constructor builds every
 * actor, sound and the input chain once. show reshuffles the boxes and plays the intro. hide stops
 * sounds and the timer and returns boxes, indicator and attempt count to their starting state,
 * ready for the next show. Picking depends on one flag that is false during every speech and turns
 * true again through the intro's completion listener or timer tasks scheduled from onCompletion;
 * after the fifth reply the screen opens the menu with the number of treasures found.
 */
package com.garvimex.new_termosha.core.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.UpdateView;
import com.garvimex.new_termosha.core.actors.Box;
import com.garvimex.new_termosha.core.actors.GoUpSubject;
import com.garvimex.new_termosha.core.actors.Indicator;
import com.garvimex.new_termosha.core.actors.Mouth;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;

/**
 * Acts as the back-key listener for BaseInputProcessor and as the completion listener for the
 * empty and treasure replies; the intro clip gets its own listener in show.
 */
public class PlayScreen extends BaseGameScreen implements Screen, BaseInputProcessor.BaseInputListener, Music.OnCompletionListener, UpdateView {


    /**
     * Number of boxes; initBoxes fills indices 0 to 8 and shuffleTable lays them out three per
     * row.
     */
    private final int MAX_BOXES_NUMBER = 9;
    /**
     * Picks allowed per round; each pick hides one indicator icon, and onCompletion ends the round
     * only when the count equals this value exactly.
     */
    private final int MAX_ATTEMPTS_NUMBER = 5;

    /**
     * Checked by every box's touch handler: false from the start of show and during each reply,
     * set true by the intro completion listener or by timer tasks.
     */
    private boolean mEnableChooseBox = false;


    private Stage stage;

    private Table mTable;
    private Table mAttemptsIndicator;
    /**
     * The same nine boxes are kept for the life of the screen; between rounds only their order and
     * texture sets change.
     */
    Array<Box> mBoxes;
    /**
     * Texture sets picked per box in shuffleTable: plain for the first two rows, sand for the
     * third, with treasure and shine variants for boxes holding treasure; each initBox call
     * assigns them again from the asset loader.
     */
    Array<Texture> textures;
    Array<Texture> treasureBoxTextures;
    Array<Texture> shineTextures;
    Array<Texture> sandEmptyBoxes;
    Array<Texture> sandTreasureBoxes;
    Array<Texture> sandShineTextures;
    private ImageButton backBtn;
    private ImageButton.ImageButtonStyle backStyle;
    private Texture texture;
    private InputMultiplexer mMultiplexer;

    private Octopus mOctopus;
    private Music mSpeakEmpty;
    private Music mSpeakTreasure;
    private Music mLetsPlayMusic;
    /** The screen's one timer: stopped and emptied on hide, started again on show. */
    private final Timer mTimer = new Timer();
    private Indicator mIndicator;

    private Array<Music> themeMusic;

    private int treasuresFound;

    private int mUsedAttempts;

    private TermoshaGame game;


    public PlayScreen(Game game) {
        super();

        this.game = (TermoshaGame) game;
        stage = new Stage();

        this.game.getAssetLoader().loadPlayScreenTextures();

        mMultiplexer = new InputMultiplexer();

        // Added first, so this processor sees each input event before the stage does.
        mMultiplexer.addProcessor(new BaseInputProcessor(this));
        mMultiplexer.addProcessor(stage);

        // Boxes must exist before show calls shuffleTable to place them in mTable.
        initBoxes();


        mTable = new Table();
        stage.addActor(mTable);
        // Centres the table on (640, 360) using its size now, before any box has been added to it.
        mTable.setPosition(640f - mTable.getWidth() / 2, 360f - mTable.getHeight() / 2);

        mAttemptsIndicator = new Table();
        initAttemptsIndicator();

        mOctopus = new Octopus();
        mOctopus.setInfinity(false);

        Texture initialTexture = this.game.getAssetLoader().getTexture("octopus/initial.png");
        Texture confusedTexture = this.game.getAssetLoader().getTexture("octopus/confused.png");

        mOctopus.setInitialTexture(initialTexture);
        mOctopus.setThinkingTexture(confusedTexture);
        // The confused texture stands in for both the thinking and the confused states.
        mOctopus.setConfusedTexture(confusedTexture);

        mOctopus.setAnimationTextures(this.game.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));

        Array<Texture> mouthTextures = this.game.getAssetLoader().getMouthTextures();
        Mouth mouth = new Mouth();
        mouth.setSize(SizesLand.SMALL_MOUTH_WIDTH, SizesLand.SMALL_MOUTH_HEIGHT);
        // Mouth coordinates are relative to the octopus: centred horizontally, near its top edge,
        // lowered by the margin constant.
        mouth.setPosition(mOctopus.getWidth() / 2 - mouth.getWidth() / 2, mOctopus.getHeight() - mouth.getHeight() / 2 - SizesLand.INITIAL_OCTOPUS_MOUTH_TOP_MARGIN);
        mouth.setMouthTextures(mouthTextures);
        mOctopus.setMouth(mouth);


        // Scale is set before initOctopusSize, which multiplies by getScaleX to line up the scaled
        // right edge.
        mOctopus.setScale(0.5f);
        initOctopusSize();
        stage.addActor(mOctopus);


        // The bundle strings are used as internal file paths for the voice clips.
        String letsPlaySpeak = AssetLoader.getInstance().getStringsBundle().get("i_live_in_the_ocean");
        String octopusWithTreasure = AssetLoader.getInstance().getStringsBundle().get("oh_yes_here_it_is");
        String octopusConfused = AssetLoader.getInstance().getStringsBundle().get("oops_theres_nothing");
        mSpeakEmpty = Gdx.audio.newMusic(Gdx.files.internal(octopusConfused));
        // Both reply clips report to onCompletion, which reopens picking or ends the round.
        mSpeakEmpty.setOnCompletionListener(this);

        mSpeakTreasure = Gdx.audio.newMusic(Gdx.files.internal(octopusWithTreasure));
        mSpeakTreasure.setOnCompletionListener(this);

        // Its completion listener is set in show, because the end of the intro only reopens
        // picking and must skip the attempt check.
        mLetsPlayMusic = Gdx.audio.newMusic(Gdx.files.internal(letsPlaySpeak));


        initBackBtn();

        initBaseContent();

    }

    private void initAttemptsIndicator() {
        Texture texture = game.getAssetLoader().getTexture("key.png");
        mIndicator = new Indicator(texture);
        mIndicator.left();
        mIndicator.setPosition(game.getFrameLeft() + 25, 650f);

        stage.addActor(mIndicator);
    }

    private void initBoxes() {
        mBoxes = new Array<Box>();

        // Contents by index: 0 a bubble, 1 and 2 lobsters, 3 and 4 stars, 5 to 7 treasure, 8
        // nothing. That makes three treasure boxes out of nine before the shuffle.
        for (int i = 0; i < MAX_BOXES_NUMBER; i++) {
            Box box = initBox();
            mBoxes.add(box);
            if (i == 0) {
                putBubbleToBox(box);
            } else if (i >= 1 && i < 3) {
                putLobsterToBox(box);
            } else if (i >= 3 && i < 5) {
                putStarToBox(box);
            } else if (i >= 5 && i <= 7) {
                box.setTreasure(true);

            }
        }
    }

    private void shuffleTable() {
        // Clears the previous round's cells so a repeated show does not add the boxes again.
        mTable.reset();
        mBoxes.shuffle();

        for (int i = 0; i < MAX_BOXES_NUMBER; i++) {
            Box box = mBoxes.get(i);
            mTable.add(box).padRight(20);
            // Ends a row after every third box: i = 2, 5 and 8 give (i + 1) % 3 == 0, which
            // produces three rows of three.
            if ((i + 1) % 3 == 0) {
                mTable.row();
            }

            // Indices 6 to 8 make up the third row, which gets the sand look; whichever boxes the
            // shuffle puts there receive it.
            if (i >= 6 && i <= 8) {
                if (box.hasTreasure()) {
                    box.setTextures(sandTreasureBoxes);
                    box.setShineTextures(sandShineTextures);
                } else {
                    box.setTextures(sandEmptyBoxes);
                }
            } else {
                // Only treasure boxes get shine textures; empty boxes get just their closed and
                // open set.
                if (box.hasTreasure()) {

                    box.setTextures(treasureBoxTextures);
                    box.setShineTextures(shineTextures);
                } else {
                    box.setTextures(textures);
                }
            }

        }
    }


    /**
     * Builds one sized box whose touch handler runs a whole pick: it checks the gate, opens the
     * box, counts any treasure, schedules the reply and uses up an attempt.
     */
    private Box initBox() {
        final Box box = new Box();

        textures = game.getAssetLoader().getBoxTextures();
        sandEmptyBoxes = game.getAssetLoader().getSandBoxTextures();
        sandTreasureBoxes = game.getAssetLoader().getTreasureSandBoxTextures();
        treasureBoxTextures = game.getAssetLoader().getTreasureBoxTextures();
        shineTextures = game.getAssetLoader().getShineTextures();
        sandShineTextures = game.getAssetLoader().getSandShineTextures();

        box.setSize(SizesLand.BOX_WIDTH, SizesLand.BOX_HEIGHT);

        box.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Returning true even when ignored keeps the touch consumed. The flag blocks picks
                // until the current speech finishes, and only a closed box can be picked, so an
                // opened one (OPEN, or SHINING with its treasure) is never counted twice.
                if (mEnableChooseBox == false || box.getState() != Box.State.CLOSE) return true;


                // Cleared before anything else, so later touches are ignored until onCompletion
                // reopens picking.
                mEnableChooseBox = false;
                box.openWithAnimation();


                if (box.hasTreasure()) {
                    treasuresFound++;
                    speakIsTreasureBox();
                } else {
                    speakIsEmptyBox();
                }

                // Attempts count the indicator down from its last icon: the first pick hides index
                // 4 and the fifth hides index 0. Past five picks the index would go negative, so
                // the indicator is left alone.
                mUsedAttempts++;
                if (MAX_ATTEMPTS_NUMBER - mUsedAttempts >= 0) {
                    mIndicator.setVisibleByIndex((MAX_ATTEMPTS_NUMBER - mUsedAttempts), false);
                }
                return true;
            }
        });
        return box;
    }

    private void speakIsEmptyBox() {
        // The reply starts half a second after the pick; when the clip ends, mSpeakEmpty's
        // listener calls onCompletion.
        mTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                mSpeakEmpty.play();
                mOctopus.setState(Octopus.State.CONFUSED);
                mOctopus.getMouth().speak();
            }
        }, 0.5f);
    }

    private void speakIsTreasureBox() {
        // Same as the empty reply but with the treasure clip and the dance state; its end also
        // reaches onCompletion.
        mTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                mSpeakTreasure.play();
                mOctopus.setState(Octopus.State.DANCE);
                mOctopus.getMouth().speak();
            }
        }, 0.5f);
    }

    private void refreshIndicator() {
        int cellsNumber = mAttemptsIndicator.getCells().size;

        if (cellsNumber > 0) {
            for (int i = cellsNumber - 1; i >= 0; i--) {
                Actor actor = mAttemptsIndicator.getCells().get(i).getActor();
                if (actor.isVisible()) {
                    actor.setVisible(false);
                    break;
                }
            }
        }
    }

    /**
     * Each put method centres a rising subject in the box, moves it 17 units left and 25 units up
     * in box coordinates, and stores it in the box. The bubble wraps its single texture in a
     * one-element array.
     */
    private GoUpSubject putBubbleToBox(Box box) {
        GoUpSubject bubble = new GoUpSubject();
        Texture texture = game.getAssetLoader().getTexture("bubble.png");
        Array<Texture> textures = new Array<Texture>();

        textures.add(texture);

        bubble.setTextures(textures);

        bubble.setSize(SizesLand.BUBBLE_WIDTH, SizesLand.BUBBLE_HEIGHT);
        bubble.setPosition((box.getWidth() / 2 - bubble.getWidth() / 2 - 17), (box.getHeight() / 2 - bubble.getHeight() / 2) + 25);

        box.putSubject(bubble);
        return bubble;
    }

    private GoUpSubject putLobsterToBox(Box box) {
        GoUpSubject lobster = new GoUpSubject();

        Array<Texture> textures = game.getAssetLoader().getLobsterTextures();
        lobster.setTextures(textures);

        lobster.setSize(SizesLand.LOBSTER_WIDTH, SizesLand.LOBSTER_HEIGHT);
        lobster.setPosition((box.getWidth() / 2 - lobster.getWidth() / 2 - 17), (box.getHeight() / 2 - lobster.getHeight() / 2) + 25);

        box.putSubject(lobster);
        return lobster;
    }

    private GoUpSubject putStarToBox(Box box) {

        GoUpSubject star = new GoUpSubject();

        Array<Texture> textures = game.getAssetLoader().getStarTextures();

        star.setTextures(textures);

        star.setSize(70, 70);
        star.setPosition((box.getWidth() / 2 - star.getWidth() / 2 - 17), (box.getHeight() / 2 - star.getHeight() / 2) + 25);

        box.putSubject(star);
        return star;
    }








    // initialize back button
    private void initBackBtn() {
        Texture texture = game.getAssetLoader().getBackTexture();
        TextureRegion region = new TextureRegion(texture);
        TextureRegionDrawable drawable = new TextureRegionDrawable(region);

        backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = drawable;
        // The same drawable is used for up and down, so pressing does not change the button's
        // look.
        backStyle.imageDown = drawable;

        backBtn = new ImageButton(backStyle);
        backBtn.setSize(SizesLand.BACK_BTN_SIZE, SizesLand.BACK_BTN_SIZE);
        backBtn.setPosition(20, 75);
        backBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Calls the no-argument back, which opens the menu without a treasure count.
                PlayScreen.this.back();
                return true;
            }
        });
        stage.addActor(backBtn);
    }

    @Override
    public void show() {
        // Reset when a round starts; attempts, boxes and the indicator are reset in hide instead.
        treasuresFound = 0;
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(mMultiplexer);
        // Restarts the timer that hide stopped and cleared.
        mTimer.start();
        shuffleTable();
        game.playNext();
        mEnableChooseBox = false;
        // The mouth moves while the intro plays; the listener below shuts it when the clip ends.
        mOctopus.getMouth().speak(7000);
        mLetsPlayMusic.play();
        // Registered after play, and it is the only place where the intro reopens picking.
        mLetsPlayMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                mOctopus.getMouth().shutUp();
                mEnableChooseBox = true;
            }
        });

        onShow();

    }

    @Override
    public void render(float delta) {
        // The game's viewport is applied to the stage on every frame before acting and drawing.
        stage.setViewport(game.viewport);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        mLetsPlayMusic.stop();
        mSpeakEmpty.stop();
        mSpeakTreasure.stop();
        // A pending reply or return does not come after the screen is left.
        mTimer.stop();
        mTimer.clear();
        // Closes every box and resets its rising subject so the next show starts with all boxes
        // closed.
        resetBoxes();
        mIndicator.reset();
        mUsedAttempts = 0;


    }

    @Override
    public void dispose() {
        mLetsPlayMusic.dispose();
        mSpeakEmpty.dispose();
        mSpeakTreasure.dispose();
        stage.dispose();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        game.openMenuScreen(true);

    }

    private void back(int treasuresFound) {
        game.openMenuScreen(treasuresFound);

    }

    private void resetBoxes() {
        for (Box b : mBoxes) {
            b.reset();
            GoUpSubject subject = b.getGoUpSubject();
            if (subject != null) {
                subject.reset();
            }
        }
    }

    private void initOctopusSize() {
        // Puts the scaled right edge on the frame's right side: with a width of 400 at scale 0.5
        // the x becomes frameRight - 200; y sits 100 above the frame bottom.
        mOctopus.setPosition(this.game.getFrameRightX() - mOctopus.getWidth()*mOctopus.getScaleX(), this.game.getFrameBottom() + 100);
    }

    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public TermoshaGame getGame() {
        return game;
    }


    /**
     * Runs after either reply clip: it stops the mouth, moves the octopus back and returns it to
     * the initial state before deciding what comes next.
     */
    @Override
    public void onCompletion(Music music) {
        mOctopus.getMouth().shutUp();
        initOctopusSize();
        mOctopus.setState(Octopus.State.INITIAL);
        // After the fifth reply, picking reopens and the menu opens two seconds later with the
        // treasure count. In every other case picking reopens after half a second.
        if (mUsedAttempts == MAX_ATTEMPTS_NUMBER) {
            mTimer.scheduleTask(new Timer.Task() {
                                   @Override
                                   public void run() {
                                       mEnableChooseBox = true;
                                       back(treasuresFound);
                                   }
                               }
                    , 2f);
        } else {
            mTimer.scheduleTask(new Timer.Task() {
                                   @Override
                                   public void run() {
                                       mEnableChooseBox = true;
                                   }
                               }
                    , 0.5f);
        }

    }
}
