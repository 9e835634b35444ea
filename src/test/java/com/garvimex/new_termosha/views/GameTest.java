/*
 * Base class for the UI tests. start boots the real activity under Robolectric with storage and
 * media shadows prepared, then wraps the running game in a GameDriver that subclasses use to tap,
 * advance time and read the scene. showing and label find actors on the current screen by texture
 * or by text, and fail with an AssertionError when nothing matches. storeUser writes a profile to
 * the database before start, so the first screen already lists it. finish tears down in a fixed
 * order and resets the process-wide DataContainer, so the next test begins from a clean state.
 */
package com.garvimex.new_termosha.views;

import android.os.Environment;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.actors.FrameAnimator;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.User;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;

import termosha.host.GameDriver;
import termosha.host.ShadowQueueingGLSurfaceView;

/**
 * Starts the program as a user does: App, then MainActivity with the game on its surface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowQueueingGLSurfaceView.class)
public abstract class GameTest {

    /**
     * Stays null until start runs; finish checks it to skip teardown in tests that never started
     * the activity.
     */
    protected ActivityController<MainActivity> mController;
    protected MainActivity mActivity;
    protected GameDriver mDriver;

    /** Every clip lasts a second. */
    protected void start() {
        // as on a device, the public folders lie in the external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The second argument is a preparation delay of zero, so players are prepared without
        // waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup takes the activity through create, start and resume, so the game surface exists
        // before the driver is made.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mDriver = new GameDriver();
        // One frame renders the first screen, so find and tap have actors to work on.
        mDriver.frame();
    }

    /**
     * Opens, saves and closes its own data source. The id returned by saveUser lets a test query
     * that user's records later.
     */
    protected static long storeUser(String name, String age) {
        User user = new User();
        user.setName(name);
        user.setAge(age);
        UsersDataSource dataSource = new UsersDataSource();
        dataSource.open();
        long id = dataSource.saveUser(user);
        dataSource.close();
        return id;
    }

    /** The visible actor of the current screen that shows the texture. */
    protected Actor showing(String texture) {
        Texture wanted = AssetLoader.getInstance().getTexture(texture);
        for (Actor actor : mDriver.find(Actor.class)) {
            // Picks the drawable that renders the actor: an Image's drawable, an ImageButton's
            // imageUp, or a plain Button's up. ImageButton is tested before Button because it is a
            // subclass of it. Any other actor gets null and can match only as a FrameAnimator.
            Drawable drawable = actor instanceof Image ? ((Image) actor).getDrawable()
                    : actor instanceof ImageButton ? ((ImageButton) actor).getStyle().imageUp
                    : actor instanceof Button ? ((Button) actor).getStyle().up : null;
            // && binds tighter than ||, so this reads as: a region drawable of the wanted texture,
            // or an animator currently drawing it. Textures are compared by reference against the
            // instance AssetLoader returns for the path.
            if (drawable instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) drawable).getRegion().getTexture() == wanted
                    || actor instanceof FrameAnimator && drawn((FrameAnimator) actor) == wanted) {
                // The first match in find order wins.
                return actor;
            }
        }
        throw new AssertionError("nothing shows " + texture);
    }

    /** The picture an animated toy draws now. */
    protected static Texture drawn(FrameAnimator toy) {
        // A one-element array, so the lambda can store the result.
        Texture[] drawn = new Texture[1];
        // Draws the toy into a dynamic proxy Batch with parent alpha 1. The proxy records the
        // texture from any call whose first argument is a Texture and returns null for everything
        // else. The last texture recorded is returned, or null if none was.
        toy.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[]{Batch.class},
                (proxy, method, args) -> {
                    if (args != null && args[0] instanceof Texture) {
                        drawn[0] = (Texture) args[0];
                    }
                    return null;
                }), 1);
        return drawn[0];
    }

    /** The label of the current screen with the text. */
    protected Actor label(String text) {
        // Matches the whole text exactly; the first matching label wins.
        for (Label label : mDriver.find(Label.class)) {
            if (label.getText().toString().equals(text)) {
                return label;
            }
        }
        throw new AssertionError("no " + text + " in " + mDriver.texts());
    }

    @After
    public void finish() {
        // Scanning stops and the disconnect is queued while the activity is still alive. After
        // that come pause, the driver's destroy answer, then stop and destroy.
        if (mController != null) {
            // the scanner and the connection outlive the activity, as they do in the app
            mActivity.btViewModel.getScManager().stopScan();
            mActivity.btViewModel.getCnManager().disconnect().enqueue();
            mController.pause();
            mDriver.answerDestroy();
            mController.stop().destroy();
            // DataContainer lives as long as the process; the next test starts a new one
            DataContainer.getInstance().setCurrentDevice(null);
            DataContainer.getInstance().isFinished = false;
        }
    }
}
