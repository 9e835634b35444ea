/*
 * Builds and runs a scene2d room scene: the constructor loads the room textures, places the
 * background, lamp, toys, parents, octopus and back button on one Stage, and routes input through
 * a multiplexer. The BaseInputProcessor comes before the Stage so it sees each event first and can
 * call onBackPressed. On show the father's voice plays at once, the father appears after 4
 * seconds, and the end of his clip starts the mother's clip one second later. The octopus mouth
 * speaks while a clip plays and shuts up when it ends. Every delayed step goes through the single
 * mTimer, which hide stops and clears.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.UpdateView;
import com.garvimex.new_termosha.core.actors.Ball;
import com.garvimex.new_termosha.core.actors.FrameAnimator;
import com.garvimex.new_termosha.core.actors.Mouth;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.actors.Switch;
import com.garvimex.new_termosha.core.utils.BaseInputProcessor;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;

/**
 * Экран комнаты ребенка. Мама и папа разговаривают с ребенком.
 */

public class RoomScreen extends BaseGameScreen implements Screen, BaseInputProcessor.BaseInputListener, UpdateView {
    /**
     * Cast from the Game passed in, so the screen can reach the asset loader, the shared viewport,
     * the frame edges and the menu switch.
     */
    private TermoshaGame mGame;
    /**
     * Owns every actor on the screen. Drawing order follows the order of adding, except that
     * blocks is inserted before father.
     */
    private Stage mStage;
    /**
     * Kept as a field so show can install it again after another screen has replaced the input
     * processor.
     */
    private InputMultiplexer mMultiplexer;
    private Texture roomBackground;
    private Image mBackground, mLightFromLamp;
    private Switch mLamp;
    private Ball mBall;
    private ImageButton mBackBtn;
    private Octopus mOctopus;

    /**
     * father and mother stay hidden until the show sequence reveals them. The other animators
     * start only when tapped, except the constructor's own bear.
     */
    private FrameAnimator father, books2, mother, alarm, pyramid, books1, blocks;
    /**
     * truck is a static image with no listener. The bear on screen is a local FrameAnimator in the
     * constructor, not this field.
     */
    private Image bear, truck;
    /**
     * Created in the constructor, given completion listeners and played in show, stopped in hide,
     * and released in dispose.
     */
    private Music speakFather, speakMother;
    /** The screen's one timer: stopped and emptied on hide, started again on show. */
    private final Timer mTimer = new Timer();

    public RoomScreen(Game game) {
        mGame = (TermoshaGame) game;
        // Room textures must be loaded before any getTexture or get*Textures call below reads
        // them.
        mGame.getAssetLoader().loadRoomTextures();

        //Создаем сцену.
        mStage = new Stage();

        /** Инициализируем мультиплексор для ввода.
         * Так можно добавлять несколько обработчиков ввода.
         **/
        mMultiplexer = new InputMultiplexer();
        //Добавляем базовый обработчик ввода.
        mMultiplexer.addProcessor(new BaseInputProcessor(this));
        //Добавляем обработчик ввода со Stage.
        mMultiplexer.addProcessor(mStage);
        //Устанавливаем обработчик ввода.
        Gdx.input.setInputProcessor(mMultiplexer);

        //Устанавливаем фоновое изображение.
        roomBackground = mGame.getAssetLoader().getTexture("room/room_light_off.jpg");
        mBackground = new Image(roomBackground);
        // Covers the full landscape area from the origin, so every later actor is drawn over it.
        mBackground.setBounds(0, 0, SizesLand.BIG_SIDE, SizesLand.SMALL_SIDE);
        mStage.addActor(mBackground);

        // Инициализируем настольную лампу
        Array<Texture> tableLampTextures = mGame.getAssetLoader().getTableLampTextures(); // получаем текстуры лампы
        // Index 1 and index 0 of the lamp array are passed in that order. Swapping them swaps the
        // two lamp looks.
        mLamp = new Switch(tableLampTextures.get(1), //инициализируем лампу текстурами
                tableLampTextures.get(0));

        mLamp.setPosition(SizesLand.LAMP_POSITION_X, SizesLand.LAMP_POSITION_Y);
        mLamp.setSize(SizesLand.LAMP_WIDTH, SizesLand.LAMP_HEIGHT);
        mLamp.setSwitchListener(new Switch.SwitchListener() {
            @Override
            /**Этот метод вызывается, если пользователь нажал на Switch(лампу)
             *  <b>isChecked</b> <code>true</code> если лампа(Switch) включена
             **/
            public void onSwitch(boolean isChecked) {
                //Если пользователь включил лампу, то делаем видимым свет от лампочки, если выключил - делаем его невидимым
                mLightFromLamp.setVisible(isChecked);
            }
        });
        //Инициализация света, который исходит от настольной лампы
        Texture lightTexture = mGame.getAssetLoader().getTexture("lamp/light_from_lamp.png");
        mLightFromLamp = new Image(lightTexture);
        mLightFromLamp.setSize(SizesLand.LIGHT_WIDTH, SizesLand.LIGHT_HEIGHT);
        mLightFromLamp.setPosition(SizesLand.LIGHT_POSITION_X, SizesLand.LIGHT_POSITION_Y);
        // Starts hidden to match the lamp starting unlit. Otherwise light and lamp disagree until
        // the first toggle.
        mLightFromLamp.setVisible(false);         //Сделаем свет по умолчанию невидимым

        //Добавляю актера на сцену.
        mStage.addActor(mLightFromLamp);
        mStage.addActor(mLamp);             //Добавляю на сцену настольную лампу

        //Инициализация медвежонка
        Array<Texture> bearTextures = mGame.getAssetLoader().getBearTextures();
        final FrameAnimator bear = new FrameAnimator();
        bear.setTextures(bearTextures);
        bear.setSize(SizesLand.BEAR_WIDTH, SizesLand.BEAR_HEIGHT);
        bear.setPosition(SizesLand.BEAR_POSITION_X, SizesLand.BEAR_POSITION_Y);
        // Stored on the animator before any animation starts, so the first run in this constructor
        // already uses it.
        bear.setReverse(true);

        // Each tap starts the bear's animation again.
        bear.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bear.startAnimation();
                return true;
            }
        });

        mStage.addActor(bear);
        // Starts once at construction, without waiting for a tap.
        bear.startAnimation();

        Array<Texture> ballTextures = mGame.getAssetLoader().getBallTextures();
        mBall = new Ball(ballTextures);
        mBall.setSize(SizesLand.BALL_WIDTH, SizesLand.BALL_HEIGHT);
        // Placed 147 units right of the game's left frame edge. The octopus is later positioned
        // from this ball's right edge, so moving the ball moves the octopus too.
        mBall.setPosition(mGame.getFrameLeft() + 147, SizesLand.BALL_Y);
        mBall.setVisible(false);

        mStage.addActor(mBall);
        // Returns true, so the ball claims the touch-down without doing anything else.
        mBall.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        /** Инициализация папы **/
        Array<Texture> fatherTexture = mGame.getAssetLoader().getFatherTexture();
        father = new FrameAnimator();
        father.setTextures(fatherTexture);
        father.setReverse(true);
        father.setDelay(500);
        father.setSize(SizesLand.FATHER_WIDTH, SizesLand.FATHER_HEIGHT);
        // Anchored 50 units inside the right frame edge. For example, a right edge of 1280 and a
        // width of 300 give x = 930.
        father.setPosition(mGame.getFrameRightX() - father.getWidth() - 50, 25);
        father.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                father.startAnimation();
                return true;
            }
        });
        mStage.addActor(father);

        Array<Texture> books2Textures = mGame.getAssetLoader().getBooks2Textures();
        books2 = new FrameAnimator();
        books2.setTextures(books2Textures);
        books2.setPosition(SizesLand.BOOK_2_POSITION_X, SizesLand.BOOK_2_POSITION_Y);
        books2.setSize(SizesLand.BOOK_2_WIDTH, SizesLand.BOOK_2_HEIGHT);

        books2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                books2.startAnimation();
                return true;
            }
        });

        mStage.addActor(books2);

        Array<Texture> motherTexture = mGame.getAssetLoader().getMotherTexture();
        mother = new FrameAnimator();
        mother.setTextures(motherTexture);
        mother.setReverse(true);
        mother.setDelay(500);
        mother.setSize(SizesLand.MOTHER_WIDTH, SizesLand.MOTHER_HEIGHT);
        // Placed from father's x, so father must be positioned first. With father at 930 and a
        // mother width of 200: 930 - 100 - 100 = 730.
        mother.setPosition(this.father.getX() - mother.getWidth() / 2 - 100, 45);
        mother.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mother.startAnimation();
                return true;
            }
        });
        mStage.addActor(mother);

        Array<Texture> alarmTextures = mGame.getAssetLoader().getAlarmTextures();
        alarm = new FrameAnimator();
        alarm.setTextures(alarmTextures);
        alarm.setPosition(SizesLand.ALARM_POSITION_X, SizesLand.ALARM_POSITION_Y);
        alarm.setSize(SizesLand.ALARM_WIDTH, SizesLand.ALARM_HEIGHT);
        alarm.setReverse(true);
        mStage.addActor(alarm);
        alarm.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                alarm.startAnimation();
                return true;
            }
        });

        Texture truckTexture = mGame.getAssetLoader().getTexture("toys/truck/truck.png");
        truck = new Image(truckTexture);
        truck.setSize(SizesLand.TRUCK_WIDTH, SizesLand.TRUCK_HEIGHT);
        truck.setPosition(SizesLand.TRUCK_POSITION_X, SizesLand.TRUCK_POSITION_Y);
        mStage.addActor(truck);

        Array<Texture> pyramidTextures = mGame.getAssetLoader().getPyramidTextures();
        pyramid = new FrameAnimator();
        pyramid.setTextures(pyramidTextures);
        pyramid.setPosition(SizesLand.PYRAMID_POSITION_X, SizesLand.PYRAMID_POSITION_Y);
        pyramid.setSize(SizesLand.PYRAMID_WIDTH, SizesLand.PYRAMID_HEIGHT);
        pyramid.setReverse(true);
        mStage.addActor(pyramid);
        pyramid.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                pyramid.startAnimation();
                return true;
            }
        });

        Array<Texture> books1Textures = mGame.getAssetLoader().getBooks1Textures();
        books1 = new FrameAnimator();
        books1.setTextures(books1Textures);
        books1.setPosition(SizesLand.BOOK_1_POSITION_X, SizesLand.BOOK_1_POSITION_Y);
        books1.setSize(SizesLand.BOOK_1_WIDTH, SizesLand.BOOK_1_HEIGHT);
        books1.setReverse(false);
        books1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                books1.startAnimation();
                return true;
            }
        });
        mStage.addActor(books1);

        Array<Texture> blocksTextures = mGame.getAssetLoader().getBlocksTextures();
        blocks = new FrameAnimator();
        blocks.setPosition(SizesLand.BLOCKS_POSITION_X, SizesLand.BLOCKS_POSITION_Y);
        blocks.setSize(SizesLand.BLOCKS_WIDTH, SizesLand.BLOCKS_HEIGHT);
        blocks.setTextures(blocksTextures);
        blocks.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                blocks.startAnimation();
                return true;
            }
        });
        // Inserts blocks just before father among the root's children. Blocks is drawn above
        // everything added earlier, and below father and every actor added after him.
        mStage.getRoot().addActorBefore(father, blocks);

        /** Инициализация осминошки */
        initOctopus();

        /** Инициализация аудио **/
        String pathFather = mGame.getAssetLoader().getStringsBundle().get("dad");
        // Clip paths come from the strings bundle under the keys "dad" and "mom", so the bundle
        // controls which file each voice plays.
        String pathMother = mGame.getAssetLoader().getStringsBundle().get("mom");
        speakFather = Gdx.audio.newMusic(Gdx.files.internal(pathFather));
        speakMother = Gdx.audio.newMusic(Gdx.files.internal(pathMother));

        initBackBtn();
        initBaseContent();
    }

    /**
     * Метод устанавливает кнопку возврата на экран меню: позиция и т.п.
     **/
    private void initBackBtn() {
        Texture backBtnTexture = mGame.getAssetLoader().getBackTexture(); // получаем текстуру кнопки
        // A single drawable serves as both the up and the down image, so pressing the button does
        // not change how it looks.
        TextureRegionDrawable trdImageBackUp = new TextureRegionDrawable(new TextureRegion(backBtnTexture)); // рисуем фон кнопки
        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle(); //создаем стиль изображения кнопки
        btnStyle.imageUp = trdImageBackUp;  // изображение кнопки в отжатом состоянии
        btnStyle.imageDown = trdImageBackUp;

        mBackBtn = new ImageButton(btnStyle); //создаем кнопку на основе нашего стиля
        mBackBtn.setSize(SizesLand.BACK_BTN_SIZE, SizesLand.BACK_BTN_SIZE);
        mBackBtn.setPosition(20, 75);
        // Goes to the menu on touch-down, not on release.
        mBackBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back();
                return true;
            }
        });

        mStage.addActor(mBackBtn);
    }

    @Override
    public void show() {
        //перехватываем кнопку Back для переопределения поведения системной кнопки выхода
        Gdx.input.setCatchBackKey(true);
        // Зарегистрировали "менеджер кликов"
        Gdx.input.setInputProcessor(mMultiplexer);
        // Restarts the timer that hide stopped. Without this, the tasks scheduled below would
        // never run on a second visit.
        mTimer.start();

        // Both parents are hidden again on every show, so each visit replays the full sequence.
        mother.setVisible(false);
        father.setVisible(false);

        // Set on each show, replacing the previous listener. When the father's clip ends, the
        // mouth closes, and one second later the mother's clip, her reveal and her animation start
        // together.
        speakFather.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                mOctopus.getMouth().shutUp();
                mTimer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        mOctopus.getMouth().speak();
                        speakMother.play();
                        mother.setVisible(true);
                        mother.startAnimation();
                    }
                }, 1);

            }
        });

        // Only closes the mouth. The sequence ends with the mother's clip.
        speakMother.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                mOctopus.getMouth().shutUp();
            }
        });

        // Playback starts right after the listeners are set, so the completion handlers are in
        // place before the clip can end.
        speakFather.play();
        mOctopus.getMouth().speak();

        // A task of its own, so this 4 second reveal runs independently of the audio chain above.
        mTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                father.setVisible(true);
                father.startAnimation();
            }
        }, 4);

        onShow();
    }

    @Override
    public void render(float delta) {
        //Установка viewport
        mStage.setViewport(mGame.viewport);
        //обновление стэйджа
        mStage.act();
        //отрисовка стэйджа
        mStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Updates the viewport shared by the whole game, not a viewport owned by this screen.
        mGame.viewport.update(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Each clip is checked for null and for playing before stop.
        if (speakMother != null && speakMother.isPlaying()) {
            speakMother.stop();
        }

        if (speakFather != null && speakFather.isPlaying()) {
            speakFather.stop();
        }
        // Nothing that is pending starts after the screen is gone.
        mTimer.stop();
        mTimer.clear();
    }

    @Override
    public void dispose() {
        speakFather.dispose();
        speakMother.dispose();
        // Disposes only the Stage and the two clips created here. Textures come from the asset
        // loader.
        mStage.dispose();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    //Метод для возврата на экран меню
    private void back() {
        // Same path for the on-screen button and the system back key.
        mGame.openMenuScreen(true);
    }
    @Override
    public Stage getStage() {
        // Exposes the Stage and the game through the screen's interfaces.
        return mStage;
    }

    @Override
    public TermoshaGame getGame() {
        return mGame;
    }

    private void initOctopus() {
        mOctopus = new Octopus();
        // Passed false before the textures below are set.
        mOctopus.setInfinity(false);
        Texture initialTexture = mGame.getAssetLoader().getTexture("octopus/initial.png");
        Texture confusedTexture = mGame.getAssetLoader().getTexture("octopus/confused.png");


        mOctopus.setAnimationTextures(mGame.getAssetLoader().getTextureArray(Strings.NORMAL_TEMP_OCTOPUS));
        mOctopus.setInitialTexture(initialTexture);
        mOctopus.setThinkingTexture(confusedTexture);
        Array<Texture> mouthTextures = mGame.getAssetLoader().getMouthTextures();
        Mouth mouth = new Mouth();
        mouth.setSize(SizesLand.SMALL_MOUTH_WIDTH, SizesLand.SMALL_MOUTH_HEIGHT);
        // Centers the mouth horizontally on the octopus and sets it half its height plus the top
        // margin below the octopus's top edge. The values use the octopus's width and height
        // before the scale below is applied.
        mouth.setPosition(mOctopus.getWidth() / 2 - mouth.getWidth() / 2, mOctopus.getHeight() - mouth.getHeight() / 2 - SizesLand.INITIAL_OCTOPUS_MOUTH_TOP_MARGIN);
        mouth.setMouthTextures(mouthTextures);
        mOctopus.setMouth(mouth);
        // Applied after the mouth is placed. The mouth position above uses the unscaled width and
        // height.
        mOctopus.setScale(0.5f);
        // Needs mBall to be placed already, which is why initOctopus runs after the ball is set up
        // in the constructor.
        initOctopusSize();
        //Добавляю актера на сцену.
        mStage.addActor(mOctopus);

        /* Разбираемся с обработчиком нажатий */
        mOctopus.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Every tap schedules its own 2 second reset to INITIAL. After a second tap one
                // second later, the first tap's task ends the dance one second after that second
                // tap.
                mTimer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        mOctopus.setState(Octopus.State.INITIAL);
                    }
                }, 2);
                mOctopus.setState(Octopus.State.DANCE);
                // The base InputListener returns false here, so the octopus does not take the
                // touch. The reset task stays on mTimer, which hide clears.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }
    private void initOctopusSize() {
        // Places the octopus 40 units to the left of the ball's right edge and 50 units above the
        // game's bottom frame edge.
        mOctopus.setPosition(mBall.getRight() - 40, mGame.getFrameBottom() + 50);
    }
}
