/*
 * Shows a house scene in which taps walk the octopus character from its starting spot to the gate,
 * then into the yard, then through the door, and finally open the room screen. The constructor
 * builds every actor once, and each later step only toggles visibility, drawables, scale and
 * actions on those actors; resetHouse puts them back to the starting layout. show() plays a spoken
 * greeting unless mBack is set, and hide() stops audio, drops pending timer tasks and resets the
 * scene. Each frame, render() draws the stage and then a stream of bubbles rising from the top of
 * the house.
 */
package com.garvimex.new_termosha.core.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.actors.FrameAnimator;
import com.garvimex.new_termosha.core.actors.Mouth;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.actors.Pointer;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;

import java.util.Iterator;

/**
 * Supplies getStage and getGame for BaseGameScreen, and passes itself to a BaseInputProcessor as
 * the listener that receives onBackPressed.
 */
public class HomeScreen extends BaseGameScreen implements Screen, BaseInputProcessor.BaseInputListener {

    /**
     * When true, show() skips the greeting and mGame.playNext(); the flag is only written through
     * setBack.
     */
    private boolean mBack;

    public void setBack(boolean back) {
        this.mBack = back;
    }

    private Octopus mOctopus;
    private TermoshaGame mGame;
    private Stage mStage;
    /**
     * The stage is added before the BaseInputProcessor, so actor listeners get each touch first.
     * The back button returns true and keeps its touch; the other listeners here return
     * super.touchDown, which is false for InputListener, so their touches also reach the second
     * processor.
     */
    InputMultiplexer mMultiplexer;
    private Image mHouseImage;
    private Image mFenceImage;
    private Image mClosedGate;
    private Image mOpenedGate;
    private Image mDoor;
    private Image mIndoor;
    /**
     * The window shows windowDark at start and in resetHouse, and switches to windowLight when the
     * octopus goes in.
     */
    private Drawable windowDark;
    private Drawable windowLight;
    private Image mWindow;
    /**
     * The gate pointer is visible from the start and hidden once the gate opens; the door pointer
     * appears only after the walk into the yard.
     */
    private Pointer mGatePointer;
    private Pointer mDoorPointer;
    private Music goToMyHome;
    /** The screen's one timer: stopped and emptied on hide, started again on show. */
    private final Timer mTimer = new Timer();
    /**
     * A looping frame animation over the door, hidden until the octopus reaches the yard; tapping
     * it is one of the two ways to send the octopus inside.
     */
    private FrameAnimator mDoorAnimation;
    private Texture mBubble;
    private ImageButton backBtn;


    public HomeScreen(final TermoshaGame game) {
        mGame = game;
        mStage = new Stage();

        // Loading runs before the house/ texture lookups below, which read from the same asset
        // loader.
        mGame.getAssetLoader().loadHouseTextures();

        mMultiplexer = new InputMultiplexer();
        mMultiplexer.addProcessor(mStage);
        mMultiplexer.addProcessor(new BaseInputProcessor(this));
        // show() sets the same multiplexer again, so input comes back to this screen each time it
        // becomes current.
        Gdx.input.setInputProcessor(mMultiplexer);

        Texture houseTexture = game.getAssetLoader().getTexture("house/house.png");
        TextureRegionDrawable houseRegionDr = new TextureRegionDrawable(new TextureRegion(houseTexture));
        mHouseImage = new Image(houseRegionDr);
        // Centres the house horizontally in the frame. With left 0, right 1280 and an image 600
        // wide, x = 640 + 0 - 300 = 340.
        float houseX = (mGame.getFrameRightX() - mGame.getFrameLeft()) / 2 + mGame.getFrameLeft() - mHouseImage.getWidth() / 2f;
        mHouseImage.setPosition(houseX, mGame.getFrameBottom() + 102);

        mHouseImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        Texture fenceTexture = game.getAssetLoader().getTexture("house/fence.png");
        TextureRegionDrawable fenceRegionDr = new TextureRegionDrawable(new TextureRegion(fenceTexture));
        mFenceImage = new Image();
        mFenceImage.setDrawable(fenceRegionDr);
        mFenceImage.setSize(fenceTexture.getWidth(), fenceTexture.getHeight());
        // The fence is placed relative to the house, 154 units left of the house's x and 25 above
        // the frame bottom.
        mFenceImage.setPosition(mHouseImage.getX() - 154f, mGame.getFrameBottom() + 25);

        Texture closedGateTexture = game.getAssetLoader().getTexture("house/closed_gate.png");
        TextureRegionDrawable closedGateRegionDr = new TextureRegionDrawable(new TextureRegion(closedGateTexture));
        mClosedGate = new Image();
        mClosedGate.setDrawable(closedGateRegionDr);
        mClosedGate.setSize(closedGateTexture.getWidth(), closedGateTexture.getHeight());
        // The closed gate's right edge lines up with the fence's right edge.
        mClosedGate.setPosition(mFenceImage.getRight() - closedGateTexture.getWidth(), mGame.getFrameBottom() + 43);
        mClosedGate.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                moveTermoshaToGates();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        Texture openedGateTexture = game.getAssetLoader().getTexture("house/opened_gate.png");
        TextureRegionDrawable openedGateRegionDr = new TextureRegionDrawable(new TextureRegion(openedGateTexture));
        mOpenedGate = new Image();
        mOpenedGate.setDrawable(openedGateRegionDr);
        mOpenedGate.setSize(openedGateTexture.getWidth(), openedGateTexture.getHeight());
        // Overlaps the closed gate by 15 units from its right edge. It starts hidden and only
        // appears when the gate walk finishes.
        mOpenedGate.setPosition(mClosedGate.getRight() - 15f, mGame.getFrameBottom() + 43);
        mOpenedGate.setVisible(false);
        mOpenedGate.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        Texture doorTexture = game.getAssetLoader().getTexture("house/door.png");
        TextureRegionDrawable doorRegionDr = new TextureRegionDrawable(new TextureRegion(doorTexture));
        mDoor = new Image();
        mDoor.setDrawable(doorRegionDr);
        mDoor.setSize(doorTexture.getWidth(), doorTexture.getHeight());
        // getRight minus half the width is the house's centre x, and getTop minus half the height
        // is its centre y. The door sits 257 left of that centre and is vertically centred on it,
        // raised 15.
        mDoor.setPosition(
                mHouseImage.getRight() - mHouseImage.getWidth() / 2f - 257f,
                mHouseImage.getTop() - mHouseImage.getHeight() / 2f - doorTexture.getHeight() / 2 + 15f
        );
        mDoor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mOpenedGate.isVisible();
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        Texture indoorTexture = game.getAssetLoader().getTexture("house/indoor.png");
        TextureRegionDrawable indoorRegionDr = new TextureRegionDrawable(new TextureRegion(indoorTexture));
        mIndoor = new Image();
        mIndoor.setDrawable(indoorRegionDr);
        mIndoor.setSize(indoorTexture.getWidth(), indoorTexture.getHeight());
        // Shares the door's position. It is added before the house and the door, so it draws
        // beneath them.
        mIndoor.setPosition(mDoor.getX(), mDoor.getY());
        mStage.addActor(mIndoor);

        Texture darkWindowTexture = game.getAssetLoader().getTexture("house/dark.png");
        Texture lightWindowTexture = game.getAssetLoader().getTexture("house/light.png");
        windowDark = new TextureRegionDrawable(new TextureRegion(darkWindowTexture));
        windowLight = new TextureRegionDrawable(new TextureRegion(lightWindowTexture));
        mWindow = new Image();
        mWindow.setDrawable(windowDark);
        mWindow.setSize(darkWindowTexture.getWidth(), darkWindowTexture.getHeight());
        mWindow.setPosition(mFenceImage.getRight() - darkWindowTexture.getWidth(), mFenceImage.getTop());
        mStage.addActor(mWindow);

        // scene2d draws actors in the order they are added, so the indoor image and window lie
        // under the house, fence, door and gates.
        mStage.addActor(mHouseImage);
        mStage.addActor(mFenceImage);
        mStage.addActor(mDoor);
        mStage.addActor(mOpenedGate);
        mStage.addActor(mClosedGate);

        Texture pointer = game.getAssetLoader().getTexture("house/pointer.png");
        TextureRegion pointerTextureRegion = new TextureRegion(pointer);

        mGatePointer = new Pointer(pointerTextureRegion);
        mGatePointer.setSize(pointer.getWidth(), pointer.getHeight());
        mGatePointer.setPosition(mClosedGate.getX() - 5, mClosedGate.getTop() - mGatePointer.getHeight() - 20);
        mStage.addActor(mGatePointer);

        mDoorPointer = new Pointer(pointerTextureRegion);
        mDoorPointer.setSize(pointer.getWidth(), pointer.getHeight());
        mDoorPointer.setPosition(mDoor.getX() - 33f, mDoor.getTop() - pointer.getHeight() + 36f);
        // Stays hidden until moveTermoshaToYard shows it. It is added to the stage only after the
        // door animation, so it draws on top of it.
        mDoorPointer.setVisible(false);

        // The clip's file path comes from the strings bundle under "here_is_my_house", so the
        // bundle decides which audio file plays.
        String goToMyHomeFile = game.getAssetLoader().getStringsBundle().get("here_is_my_house");
        goToMyHome = Gdx.audio.newMusic(Gdx.files.internal(goToMyHomeFile));
        // Closes the mouth when the clip ends, whatever length was passed to speak().
        goToMyHome.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                mOctopus.getMouth().shutUp();
            }
        });

        mDoorAnimation = new FrameAnimator();
        Array<Texture> textures = mGame.getAssetLoader().getTextureArray(Strings.DOOR_ANIMATION_FRAMES);
        mDoorAnimation.setTextures(textures);
        mDoorAnimation.setSize(176, 176);
        // Same x as the door and 3 units lower (12 instead of 15), so the animation covers the
        // static door.
        mDoorAnimation.setPosition(
                mHouseImage.getRight() - mHouseImage.getWidth() / 2f - 257f,
                mHouseImage.getTop() - mHouseImage.getHeight() / 2f - doorTexture.getHeight() / 2 + 12f
        );
        mDoorAnimation.setDelay(150);
        // Repeats the door and window changes that moveTermoshaIntoHouse also makes before
        // starting the walk inside.
        mDoorAnimation.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mDoor.setVisible(false);
                mWindow.setDrawable(windowLight);
                moveTermoshaIntoHouse();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The animation loops from construction on, but visibility gates both its drawing and its
        // touches until the yard walk ends.
        mDoorAnimation.setMode(FrameAnimator.Mode.LOOP);
        mDoorAnimation.startAnimation();
        mStage.addActor(mDoorAnimation);
        mStage.addActor(mDoorPointer);
        mDoorAnimation.setVisible(false);

        mBubble = game.getAssetLoader().getTexture("bubble.png");
        // Bubbles live in this list as plain rectangles, moved and drawn by render() rather than
        // by the stage.
        mBubbles = new Array<Rectangle>();

        // The back button and then the octopus are added after the house actors, so the octopus
        // draws above everything else on the stage.
        initBackBtn();

        initOctopus();
        initBaseContent();
    }

    /**
     * Builds the octopus with its idle, thinking, animation and walking textures and attaches a
     * mouth. The mouth is placed in the octopus's local coordinates: centred horizontally and near
     * the top, less the configured margin.
     */
    private void initOctopus() {
        mOctopus = new Octopus();
        mOctopus.setInfinity(false);

        Texture octopusIdleTexture = mGame.getAssetLoader().getTexture("octopus/initial.png");
        Texture octopusThinkingTexture = mGame.getAssetLoader().getTexture("octopus/confused.png");

        mOctopus.setInitialTexture(octopusIdleTexture);
        mOctopus.setThinkingTexture(octopusThinkingTexture);

        mOctopus.setAnimationTextures(mGame.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));
        mOctopus.setAnimationTextures(mGame.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));

        Array<Texture> walkingOctopus = mGame.getAssetLoader().getTextureArray(Strings.WALKING_OCTOPUS_ARRAY);
        mOctopus.setWalkingTextures(walkingOctopus);

        Array<Texture> mouthTextures = mGame.getAssetLoader().getMouthTextures();
        Mouth mouth = new Mouth();
        mouth.setSize(SizesLand.SMALL_MOUTH_WIDTH, SizesLand.SMALL_MOUTH_HEIGHT);
        mouth.setPosition(mOctopus.getWidth() / 2f - mouth.getWidth() / 2f, mOctopus.getHeight() - mouth.getHeight() / 2f - SizesLand.INITIAL_OCTOPUS_MOUTH_TOP_MARGIN);
        mouth.setMouthTextures(mouthTextures);
        mOctopus.setMouth(mouth);

        // Scale must be set before initOctopusSize, because that position uses getScaleX.
        mOctopus.setScale(0.5f);
        initOctopusSize();
        mStage.addActor(mOctopus);
        mOctopus.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only acts once the yard walk has shown the door animation; moveTermoshaIntoHouse
                // hides it again, so repeat taps do nothing.
                if (mDoorAnimation.isVisible()) {
                    moveTermoshaIntoHouse();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Puts the scaled octopus's right edge on the frame's right edge. With right 1280, width 400
     * and scale 0.5, x = 1280 - 200 = 1080; y is 100 above the frame bottom.
     */
    private void initOctopusSize() {
        mOctopus.setPosition(mGame.getFrameRightX() - mOctopus.getWidth() * mOctopus.getScaleX(), mGame.getFrameBottom() + 100);
    }

    /**
     * The same drawable is used for the up and down states, so pressing the button does not change
     * how it looks.
     */
    private void initBackBtn() {
        Texture backTexture = mGame.getAssetLoader().getBackTexture();
        TextureRegionDrawable backDr = new TextureRegionDrawable(new TextureRegion(backTexture));
        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = backDr;
        backStyle.imageDown = backDr;
        backBtn = new ImageButton(backStyle);
        backBtn.setSize(SizesLand.BACK_BTN_SIZE, SizesLand.BACK_BTN_SIZE);
        backBtn.setPosition(25, 75);
        backBtn.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back();
                // Returning true keeps the touch in the stage, so the BaseInputProcessor never
                // sees it.
                return true;
            }
        });
        mStage.addActor(backBtn);
    }

    private void termoshaSpeaks() {
        goToMyHome.play();
        mOctopus.getMouth().speak(5000);
    }

    @Override
    public void show() {
        if (!mBack) {
            termoshaSpeaks();
            mGame.playNext();
        }
        // Catching the back key keeps the system from handling it, so it reaches the input
        // processors instead.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(mMultiplexer);
        // hide() stops the timer, so it has to be restarted here before moveTermoshaIntoHouse can
        // schedule its task.
        mTimer.start();
        initMusic();
        onShow();
    }

    private void initMusic() {

    }

    private Array<Rectangle> mBubbles;
    private long lastDropTime;

    @Override
    public void render(float delta) {
        // The viewport belongs to the game and is updated in resize; setting it each frame keeps
        // the stage on the current one.
        mStage.setViewport(mGame.viewport);
        mStage.act();
        mStage.draw();
        // Bubbles are drawn with the stage's batch after mStage.draw(), so they appear over every
        // actor.
        final Batch batch = mStage.getBatch();

        Iterator<Rectangle> iter = mBubbles.iterator();
        while(iter.hasNext()) {
            Rectangle bubble = iter.next();
            // Rises 100 units per second. A bubble starting at a house top of 500 passes 720 after
            // about 2.2 seconds and is removed through the iterator while the loop runs.
            bubble.y += 100 * Gdx.graphics.getDeltaTime();
            if(bubble.y > 720) {
                iter.remove();
            }
        }

        batch.begin();
        // a new bubble every second
        if(TimeUtils.nanoTime() - lastDropTime > 1000000000) spawnBubbles();
        for(Rectangle bubble: mBubbles) batch.draw(mBubble, bubble.x, bubble.y, bubble.width, bubble.height);
        batch.end();

    }

    /**
     * Every bubble starts at x 675 on the house's top edge. random(30, 30) yields 30, so each
     * bubble is a 30 by 30 square.
     */
    private void spawnBubbles() {
        Rectangle bubble = new Rectangle();
        bubble.x = 675;
        bubble.y = mHouseImage.getTop();
        bubble.width = MathUtils.random(30, 30);
        bubble.height = bubble.width;
        mBubbles.add(bubble);
        lastDropTime = TimeUtils.nanoTime();
    }

    @Override
    public void resize(int width, int height) {
        // Only the game's viewport changes here; render passes it to the stage on the next frame.
        mGame.viewport.update(width,height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Stops the greeting, the walk into the house and restores the house, so the next show()
        // starts from the closed gate.
        goToMyHome.stop();
        mTimer.stop();
        mTimer.clear();
        resetHouse();
    }

    @Override
    public void dispose() {
        // Only the music and the stage are disposed here; the textures come from the game's asset
        // loader and are not disposed by this screen.
        goToMyHome.dispose();
        mStage.dispose();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public Stage getStage() {
        return mStage;
    }

    @Override
    public TermoshaGame getGame() {
        return mGame;
    }

    private void back() {
        mGame.openMenuScreen(true);
    }

    /**
     * Returns every actor the walk changes to its constructor state, so the closed gate and its
     * pointer are back and the door, animation and door pointer are hidden.
     */
    private void resetHouse() {
        mClosedGate.setVisible(true);
        mOpenedGate.setVisible(false);
        mWindow.setDrawable(windowDark);
        mDoor.setVisible(true);
        mGatePointer.setVisible(true);
        mDoorPointer.setVisible(false);
        mDoorAnimation.setVisible(false);
        mOctopus.setVisible(true);
        // Drops a walk that is still under way.
        mOctopus.clearActions();
        // Scale is restored before initOctopusSize, because the start position is computed from
        // the scaled width.
        mOctopus.setScale(0.5f,0.5f);
        initOctopusSize();
        mOctopus.setState(Octopus.State.INITIAL);
    }

    private void moveTermoshaToGates() {
        // Another tap on the gate starts the walk again instead of queueing a second one.
        mOctopus.clearActions();
        mOctopus.setState(Octopus.State.WALKING);
        // Moves the octopus's bottom-left to the closed gate's position over 2 seconds with pow2
        // easing. Once the move ends it swaps the gates and chains the yard walk. A hidden actor
        // receives no hits, so after the swap the gate no longer responds.
        mOctopus.addAction(Actions.sequence(
                Actions.moveTo(mClosedGate.getX(), mClosedGate.getY(), 2, Interpolation.pow2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mOpenedGate.setVisible(true);
                        mClosedGate.setVisible(false);
                        mGatePointer.setVisible(false);
                        moveTermoshaToYard();
                    }
                })
        ));
    }

    private void moveTermoshaToYard() {
        // Stands the octopus 100 left of the door's right edge and 120 below the door, then shows
        // the door pointer and animation and sets the state back to INITIAL.
        mOctopus.addAction(Actions.sequence(
                Actions.moveTo(mDoor.getRight() - 100f, mDoor.getY() - 120f, 1f, Interpolation.pow2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mDoorPointer.setVisible(true);
                        mDoorAnimation.setVisible(true);
                        mOctopus.setState(Octopus.State.INITIAL);
                    }
                })
        ));
    }

    private void moveTermoshaIntoHouse() {
        // The door, pointer and animation are hidden before the move starts, which stops a second
        // tap on the door or the octopus from starting another walk.
        mOctopus.setState(Octopus.State.WALKING);
        mDoor.setVisible(false);
        mDoorPointer.setVisible(false);
        mDoorAnimation.setVisible(false);
        mWindow.setDrawable(windowLight);
        // Centres the octopus, shrunk to 0.3, on the door. With door x 300, door width 176 and
        // octopus width 400, x = 300 + 88 - 60 = 328. The run action inside parallel fires on its
        // first frame, so the 1-second timer starts together with the 1-second move and scale
        // rather than after them.
        mOctopus.addAction(Actions.parallel(
                Actions.moveTo(
                        mDoor.getX() + mDoor.getWidth() / 2f - mOctopus.getWidth() * 0.3f / 2f,
                        mDoor.getY() + mDoor.getHeight() / 2f - mOctopus.getHeight() * 0.3f / 2f,
                        1f, Interpolation.pow2),
                Actions.scaleTo(0.3f, 0.3f, 1f, Interpolation.pow2),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mTimer.scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                // Resets the house before switching screens, so a later show()
                                // starts from the closed gate. If the screen is hidden first,
                                // hide() clears this pending task.
                                resetHouse();
                                mGame.openRoomScreen();
                            }
                        }, 1f);
                    }
                }))
        );
    }

}
