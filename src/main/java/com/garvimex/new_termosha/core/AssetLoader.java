/*
 * Wraps one libGDX AssetManager that queues textures and the string bundle by path, then returns
 * them as single Textures or as ordered Arrays of animation frames. Each screen loader queues its
 * paths through loadTexture, which attaches the shared linear-min-filter parameter. Most loaders
 * then block on finishLoading so the getters can be called right away. The getters fetch through
 * the manager and reset both filters to Linear, so a path must already be loaded or the manager
 * throws. Strings need their own call order: loadStringsBundle, then getStringsBundle to cache the
 * bundle, then getStringByKey.
 */
package com.garvimex.new_termosha.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.core.utils.SizesLand;
import com.garvimex.new_termosha.core.utils.Strings;

/**
 * Normally reached through the lazily created instance from getInstance; the public constructor
 * still allows separate instances, each with its own manager and cached bundle.
 */
public class AssetLoader {
    /**
     * Set only by getStringsBundle and null until then, which is why getStringByKey can return
     * null even after the bundle has finished loading.
     */
    private I18NBundle mTermoshaBundle;
    private FileHandle mFileHandle;
    private static AssetLoader sInstance;
    /**
     * Shared load parameter passed with every texture queued through loadTexture; only the min
     * filter is set on it.
     */
    private TextureLoader.TextureParameter mParam;
    /**
     * Owns every asset this class loads, so textures stay in memory until they are unloaded from
     * this manager.
     */
    private AssetManager mManager;

    /************************************************************
     ***************** Classic asset loader  ********************
     ************************************************************/

    public static AssetLoader getInstance() {
        // Created on the first call and reused afterwards, so every caller of getInstance shares
        // one manager and one set of loaded assets.
        if (sInstance == null) {
            sInstance = new AssetLoader();
        }
        return sInstance;
    }

    public AssetLoader() {
        mParam = new TextureLoader.TextureParameter();
        // The mag filter keeps the parameter's default here, but getTexture sets both filters to
        // Linear on every fetch anyway.
        mParam.minFilter = Texture.TextureFilter.Linear;
        mManager = new AssetManager();
    }

    /**
     * Method load bundle of strings in all languages
     */
    public void loadStringsBundle() {
        mManager.load("i18n/TermoshaBundle", I18NBundle.class);
        // Blocks until the bundle is ready so getStringsBundle can fetch it next; it also
        // completes any textures already queued.
        mManager.finishLoading();
    }

    public I18NBundle getStringsBundle() {
        // Throws from the manager if loadStringsBundle has not run first; the fetched bundle is
        // cached for getStringByKey.
        mTermoshaBundle = mManager.get("i18n/TermoshaBundle", I18NBundle.class);
        return mTermoshaBundle;
    }

    public String getStringByKey(String key) {
        // Null until getStringsBundle has cached the bundle; lookup of the key itself is left to
        // the bundle.
        if (mTermoshaBundle != null) {
            return mTermoshaBundle.get(key);
        }
        return null;
    }

    public void loadTexture(String path) {
        // Only queues the path; getTexture works for it after a later finishLoading, or after
        // enough update steps, completes the queue.
        mManager.load(path, Texture.class, mParam);
    }

    public void loadTextureArray(String[] textureArray) {
        // Queues each path in array order; an empty array queues nothing.
        for (int i = 0; i < textureArray.length; i++) {
            loadTexture(textureArray[i]);
        }
    }

    public Texture getTexture(String path) {
        // The manager throws if the path is not loaded yet; the filter change applies to the
        // shared Texture, so every holder of it sees it.
        Texture texture = mManager.get(path, Texture.class);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Keeps the order of the given paths, so index i of the result is the texture for
     * textureArray[i]; it stops with the manager's error at the first path that is not loaded.
     */
    public Array<Texture> getTextureArray(String[] textureArray) {
        Array<Texture> textureArr = new Array<Texture>();
        for (int i = 0; i < textureArray.length; i++) {
            Texture texture = mManager.get(textureArray[i], Texture.class);
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textureArr.add(texture);
        }
        return textureArr;
    }

    /************************************************************
     ******************* Screen modes loader ********************
     ************************************************************/

    public void loadSplash() {
        // Queues the splash and shared UI textures, then blocks until every queued asset,
        // including any queued earlier, is loaded.
        loadTexture("splash/splash_background.jpg");
        loadTexture("splash/meas_btn.png");
        loadTexture("splash/add_user_btn.png");
        loadTexture("dlg/dlg_blue.png");
        loadTexture("splash/text_field.9.png");
        loadTexture("splash/user.png");
        loadTexture("splash/logo.png");
        loadTexture("splash/name_background.png");
        loadTexture("splash/menu_button.png");
        loadTexture("cursor.png");
        loadTexture("splash/meas_btn_focused.png");
        loadTexture("splash/focused_item.9.png");
        loadTexture("splash/user_focused.png");
        loadTexture("splash/field.png");
        loadTexture("controlls/menu.png");
        loadTexture("btn_back.png");
        loadTexture("splash/delete_photo.png");
        loadTexture("splash/statistic.png");
        loadTexture("splash/history.png");
        loadTexture("splash/push.png");
        loadTexture("splash/about.png");
        mManager.finishLoading();
    }

    public void loadWaterScreen() {
        loadTexture("backgrounds/water_background_3.png");
        loadTexture("background_blue_land.png");
        loadTexture("backgrounds/portrait_water.jpg");
        loadTexture("bubble.png");
        // Adds each path in Strings.WATER_BACKGROUNDS to the queue before the blocking finish.
        loadTextureArray(Strings.WATER_BACKGROUNDS);
        mManager.finishLoading();
    }

    /**
     * Loading textures for measurement screen
     */
    public void loadMeasurementTextures() {
        loadTexture("mouth_1.png");
        loadTexture("mouth_2.png");
        loadTexture("mouth_3.png");
        loadTexture("mouth_4.png");
        loadTexture("mouth_5.png");
        loadTexture("mouth_negative.png");
        loadTexture("octopus/initial.png");
        loadTexture("octopus/thinking.png");
        loadTexture("octopus/confused.png");
        loadTexture("controlls/scan_btn.png");
        loadTexture("controlls/reset_btn.png");
        loadTexture("controlls/switch_background.png");
        loadTexture("controlls/switch_knob.png");
        // Each octopus list from Strings is queued in its own array order, matching how
        // getTextureArray would return it.
        loadTextureArray(Strings.WALKING_OCTOPUS_ARRAY);
        loadTextureArray(Strings.NORMAL_TEMP_OCTOPUS);
        loadTextureArray(Strings.HIGHER_TEMP_OCTOPUS);
        loadTextureArray(Strings.HIGH_TEMP_OCTOPUS);
        loadTextureArray(Strings.VERY_HIGH_TEMP_OCTOPUS);
        loadTextureArray(Strings.CRITICAL_TEMP_OCTOPUS);
        loadTexture("window.png");
        loadTexture("loading.png");
        loadTexture("check_on.png");
        loadTexture("check_off.png");
        loadTexture("signal_indicator/rssi_no_signal.png");
        loadTexture("signal_indicator/rssi_bad.png");
        loadTexture("signal_indicator/rssi_normal.png");
        loadTexture("signal_indicator/rssi_good.png");
        loadTexture("battery/battery_0.png");
        loadTexture("battery/battery_25.png");
        loadTexture("battery/battery_50.png");
        loadTexture("battery/battery_75.png");
        loadTexture("battery/battery_100.png");
        loadTexture("controlls/turn_off.png");
        loadTexture("dlg/dlg_blue.png");
        loadTexture("dlg/dlg_red.png");
        loadTexture("splash/company_logo.png");
        loadTexture("splash/add_user_btn_focused.png");
        loadTexture("controlls/menu_focused.png");
        // Unlike the other loaders this takes one non-blocking update step, so most of these
        // textures may still be pending on return; they become fetchable only once the manager
        // makes further progress, for example through another loader's finishLoading.
        mManager.update();
    }

    public void loadMenuTextures() {
        loadTexture("btn_play.png");
        loadTexture("btn_watch_house.png");
        loadTexture("btn_back.png");
        // Loads the three button textures returned by the getters below; they must be loaded
        // before those getters are called.
        mManager.finishLoading();
    }

    public void loadHouseTextures() {
        loadTexture("home.png");
        // Queues the door animation frames listed in Strings before the house pieces.
        loadTextureArray(Strings.DOOR_ANIMATION_FRAMES);
        loadTexture("house/house.png");
        loadTexture("house/closed_gate.png");
        loadTexture("house/opened_gate.png");
        loadTexture("house/fence.png");
        loadTexture("house/indoor.png");
        loadTexture("house/light.png");
        loadTexture("house/dark.png");
        loadTexture("house/door.png");
        loadTexture("house/pointer.png");
        mManager.finishLoading();
    }

    public Array<Texture> getDanceTextures() {
        // Needs all five welcome frames loaded in the manager already; the result lists them in
        // order 1 to 5.
        Array<Texture> danceAnim = new Array<Texture>();
        danceAnim.add(getTexture("speak_welcome_1.png"));
        danceAnim.add(getTexture("speak_welcome_2.png"));
        danceAnim.add(getTexture("speak_welcome_3.png"));
        danceAnim.add(getTexture("speak_welcome_4.png"));
        danceAnim.add(getTexture("speak_welcome_5.png"));
        return danceAnim;
    }

    public Array<Texture> getMouthTextures() {
        // These frames are queued by loadMeasurementTextures, which does not block, so they may
        // not be readable until the manager has finished its queue.
        Array<Texture> mouth = new Array<Texture>();
        mouth.add(getTexture("mouth_1.png"));
        mouth.add(getTexture("mouth_2.png"));
        mouth.add(getTexture("mouth_3.png"));
        mouth.add(getTexture("mouth_4.png"));
        mouth.add(getTexture("mouth_5.png"));
        return mouth;
    }

    /**
     * Valid only after loadMenuTextures has loaded the button, as with the two getters below.
     */
    public Texture getPlayBtnTexture() {
        return getTexture("btn_play.png");
    }

    public Texture getWatchHouseTexture() {
        return getTexture("btn_watch_house.png");
    }

    public Texture getBackTexture() {
        return getTexture("btn_back.png");
    }

    public void disposeMenuTextures() {
        // Unload lowers the manager's reference count for each path; a path queued by more than
        // one loader, such as btn_back.png, which loadSplash also queues, is only disposed once
        // every load is matched.
        mManager.unload("speak_welcome_1.png");
        mManager.unload("speak_welcome_2.png");
        mManager.unload("speak_welcome_3.png");
        mManager.unload("speak_welcome_4.png");
        mManager.unload("speak_welcome_5.png");
        mManager.unload("btn_play.png");
        mManager.unload("btn_watch_house.png");
        mManager.unload("btn_back.png");
        // The mouth frames are released here too, so the measurement screen needs them loaded
        // again before getMouthTextures is called.
        mManager.unload("mouth_1.png");
        mManager.unload("mouth_2.png");
        mManager.unload("mouth_3.png");
        mManager.unload("mouth_4.png");
        mManager.unload("mouth_5.png");
    }

    public void loadPlayScreenTextures() {
        // Supplies the frames used by the box, shine, lobster and star getters below.
        loadTexture("box/box_closed.png");
        loadTexture("box/box_little_open.png");
        loadTexture("box/box_half_open.png");
        loadTexture("box/box_empty.png");
        loadTexture("box/box_treasure.png");
        loadTexture("box/box_empty.png");
        loadTexture("box/box_closed_sand.png");
        loadTexture("box/box_sand_little_open.png");
        loadTexture("box/box_sand_half_open.png");
        loadTexture("box/box_empty_sand.png");
        loadTexture("box/box_treasure_sand.png");
        loadTexture("box/box_treasure.png");
        loadTexture("box/close_box_shine1.png");
        loadTexture("box/close_box_shine2.png");
        loadTexture("box/box_sand_shine1.png");
        loadTexture("box/box_sand_shine2.png");
        loadTexture("box/treasure_shine1.png");
        loadTexture("box/treasure_shine2.png");
        loadTexture("box/treasure_shine_sand_1.png");
        loadTexture("box/treasure_shine_sand_2.png");
        loadTexture("lobster/lobster_1.png");
        loadTexture("lobster/lobster_2.png");
        loadTexture("star/sea_star_1.png");
        loadTexture("star/sea_star_2.png");
        loadTexture("bubble.png");
        loadTexture("key.png");
        loadTexture("octopus/confused.png");
        mManager.finishLoading();
    }

    public void loadRoomTextures() {
        // Supplies the frames for the room getters below: bear, lamp, ball, mother, father, alarm,
        // pyramid, both book shelves and blocks.
        loadTexture("room/room_light_off.jpg");
        loadTexture("lamp/lamp_on.png");
        loadTexture("lamp/lamp_off.png");
        loadTexture("toys/bear/bear_1.png");
        loadTexture("toys/bear/bear_2.png");
        loadTexture("toys/bear/bear_3.png");
        loadTexture("lamp/light_from_lamp.png");
        loadTexture("toys/ball/ball_1.png");
        loadTexture("toys/ball/ball_2.png");
        loadTexture("toys/ball/ball_3.png");
        loadTexture("mother/mother_1.png");
        loadTexture("mother/mother_2.png");
        loadTexture("mother/mother_3.png");
        loadTexture("mother/mother_4.png");
        loadTexture("mother/mother_5.png");
        loadTexture("mother/mother_6.png");
        loadTexture("father/father_1.png");
        loadTexture("father/father_2.png");
        loadTexture("father/father_3.png");
        loadTexture("father/father_4.png");
        loadTexture("toys/alarm/alarm_1.png");
        loadTexture("toys/alarm/alarm_2.png");
        loadTexture("toys/alarm/alarm_3.png");
        loadTexture("toys/alarm/alarm_4.png");
        loadTexture("toys/alarm/alarm_5.png");
        loadTexture("toys/alarm/alarm_6.png");
        loadTexture("toys/alarm/alarm_7.png");
        loadTexture("toys/truck/truck.png");
        loadTexture("toys/pyramid/pyramid_1.png");
        loadTexture("toys/pyramid/pyramid_2.png");
        loadTexture("toys/pyramid/pyramid_3.png");
        loadTexture("toys/pyramid/pyramid_4.png");
        loadTexture("toys/pyramid/pyramid_5.png");
        loadTexture("toys/pyramid/pyramid_6.png");
        loadTexture("toys/shelf_1/books_1.png");
        loadTexture("toys/shelf_1/books_2.png");
        loadTexture("toys/shelf_2/shelf_2_books_1.png");
        loadTexture("toys/shelf_2/shelf_2_books_2.png");
        loadTexture("toys/blocks/blocks_1.png");
        loadTexture("toys/blocks/blocks_2.png");
        mManager.finishLoading();
    }

    public Array<Texture> getBoxTextures() {
        // Builds a seven-frame opening sequence: index 0 closed, indexes 1 to 3 are shine1,
        // shine2, shine1 so the shine rises and falls, then 4 slightly open, 5 half open, 6 empty.
        Array<Texture> boxTextureArray = new Array<Texture>();
        boxTextureArray.add(getTexture("box/box_closed.png"));
        boxTextureArray.add(getTexture("box/close_box_shine1.png"));
        boxTextureArray.add(getTexture("box/close_box_shine2.png"));
        boxTextureArray.add(getTexture("box/close_box_shine1.png"));
        boxTextureArray.add(getTexture("box/box_little_open.png"));
        boxTextureArray.add(getTexture("box/box_half_open.png"));
        boxTextureArray.add(getTexture("box/box_empty.png"));
        return boxTextureArray;
    }

    public Array<Texture> getTreasureBoxTextures() {
        // Appends the treasure frame as index 7 to a fresh seven-frame box sequence, giving eight
        // frames; getBoxTextures is unaffected because it builds a new Array on every call.
        Array<Texture> treasureBoxTextureArray = getBoxTextures();
        treasureBoxTextureArray.add(getTexture("box/box_treasure.png"));
        return treasureBoxTextureArray;
    }

    public Array<Texture> getSandBoxTextures() {
        // Same seven-step shape as getBoxTextures, using the sand variants.
        Array<Texture> sandBox = new Array<Texture>();
        sandBox.add(getTexture("box/box_closed_sand.png"));
        sandBox.add(getTexture("box/box_sand_shine1.png"));
        sandBox.add(getTexture("box/box_sand_shine2.png"));
        sandBox.add(getTexture("box/box_sand_shine1.png"));
        sandBox.add(getTexture("box/box_sand_little_open.png"));
        sandBox.add(getTexture("box/box_sand_half_open.png"));
        sandBox.add(getTexture("box/box_empty_sand.png"));
        return sandBox;
    }

    public Array<Texture> getTreasureSandBoxTextures() {
        // Eight frames: the sand sequence plus the sand treasure at index 7.
        Array<Texture> treasureSandBoxTextureArray = getSandBoxTextures();
        treasureSandBoxTextureArray.add(getTexture("box/box_treasure_sand.png"));

        return treasureSandBoxTextureArray;
    }

    public Array<Texture> getLobsterTextures() {
        // Two alternating frames; this getter and the star and shine getters need
        // loadPlayScreenTextures to have run.
        Array<Texture> lobster = new Array<Texture>();
        lobster.add(getTexture("lobster/lobster_1.png"));
        lobster.add(getTexture("lobster/lobster_2.png"));
        return lobster;
    }

    public Array<Texture> getStarTextures() {
        Array<Texture> star = new Array<Texture>();
        star.add(getTexture("star/sea_star_1.png"));
        star.add(getTexture("star/sea_star_2.png"));
        return star;
    }

    public Array<Texture> getBearTextures() {
        Array<Texture> bear = new Array<Texture>();
        bear.add(getTexture("toys/bear/bear_1.png"));
        bear.add(getTexture("toys/bear/bear_2.png"));
        bear.add(getTexture("toys/bear/bear_3.png"));
        return bear;
    }

    public Array<Texture> getTableLampTextures() {
        // Index 0 is off and index 1 is on, the reverse of the order the two are queued in
        // loadRoomTextures.
        Array<Texture> tableLamp = new Array<Texture>();
        tableLamp.add(getTexture("lamp/lamp_off.png"));
        tableLamp.add(getTexture("lamp/lamp_on.png"));
        return tableLamp;
    }

    public Array<Texture> getBallTextures() {
        Array<Texture> ball = new Array<Texture>();
        ball.add(getTexture("toys/ball/ball_1.png"));
        ball.add(getTexture("toys/ball/ball_2.png"));
        ball.add(getTexture("toys/ball/ball_3.png"));
        return ball;
    }

    public Array<Texture> getShineTextures() {
        Array<Texture> shine = new Array<Texture>();
        shine.add(getTexture("box/treasure_shine1.png"));
        shine.add(getTexture("box/treasure_shine2.png"));
        return shine;
    }

    public Array<Texture> getSandShineTextures() {
        Array<Texture> shine = new Array<Texture>();
        shine.add(getTexture("box/treasure_shine_sand_1.png"));
        shine.add(getTexture("box/treasure_shine_sand_2.png"));
        return shine;
    }

    public Array<Texture> getMotherTexture() {
        // Six frames in file order; the father, alarm and pyramid getters below follow the same
        // pattern with four, seven and six frames.
        Array<Texture> mother = new Array<Texture>();
        mother.add(getTexture("mother/mother_1.png"));
        mother.add(getTexture("mother/mother_2.png"));
        mother.add(getTexture("mother/mother_3.png"));
        mother.add(getTexture("mother/mother_4.png"));
        mother.add(getTexture("mother/mother_5.png"));
        mother.add(getTexture("mother/mother_6.png"));
        return mother;
    }

    public Array<Texture> getFatherTexture() {
        Array<Texture> father = new Array<Texture>();
        father.add(getTexture("father/father_1.png"));
        father.add(getTexture("father/father_2.png"));
        father.add(getTexture("father/father_3.png"));
        father.add(getTexture("father/father_4.png"));
        return father;
    }

    public Array<Texture> getAlarmTextures() {
        Array<Texture> alarm = new Array<Texture>();
        alarm.add(getTexture("toys/alarm/alarm_1.png"));
        alarm.add(getTexture("toys/alarm/alarm_2.png"));
        alarm.add(getTexture("toys/alarm/alarm_3.png"));
        alarm.add(getTexture("toys/alarm/alarm_4.png"));
        alarm.add(getTexture("toys/alarm/alarm_5.png"));
        alarm.add(getTexture("toys/alarm/alarm_6.png"));
        alarm.add(getTexture("toys/alarm/alarm_7.png"));
        return alarm;
    }

    public Array<Texture> getPyramidTextures() {
        Array<Texture> pyramid = new Array<Texture>();
        pyramid.add(getTexture("toys/pyramid/pyramid_1.png"));
        pyramid.add(getTexture("toys/pyramid/pyramid_2.png"));
        pyramid.add(getTexture("toys/pyramid/pyramid_3.png"));
        pyramid.add(getTexture("toys/pyramid/pyramid_4.png"));
        pyramid.add(getTexture("toys/pyramid/pyramid_5.png"));
        pyramid.add(getTexture("toys/pyramid/pyramid_6.png"));
        return pyramid;
    }

    public Array<Texture> getBooks1Textures() {
        // Two-frame pairs for each book shelf and for the blocks, all queued by loadRoomTextures.
        Array<Texture> books1 = new Array<Texture>();
        books1.add(getTexture("toys/shelf_1/books_1.png"));
        books1.add(getTexture("toys/shelf_1/books_2.png"));
        return books1;
    }

    public Array<Texture> getBooks2Textures() {
        Array<Texture> books2 = new Array<Texture>();
        books2.add(getTexture("toys/shelf_2/shelf_2_books_1.png"));
        books2.add(getTexture("toys/shelf_2/shelf_2_books_2.png"));
        return books2;
    }

    public Array<Texture> getBlocksTextures() {
        Array<Texture> blocks = new Array<Texture>();
        blocks.add(getTexture("toys/blocks/blocks_1.png"));
        blocks.add(getTexture("toys/blocks/blocks_2.png"));
        return blocks;
    }

    /**
     * Method loads regular font
     */
    public void loadFont() {
        // Font creation is handed to FontKeeper with this path and SizesLand.USUAL_FONT_SIZE; it
        // does not go through the AssetManager, so none of the unload calls here affect it.
        FontKeeper.getInstance().createFont("fonts/Roboto-Regular.ttf", SizesLand.USUAL_FONT_SIZE);
    }
}
