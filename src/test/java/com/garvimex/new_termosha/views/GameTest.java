package com.garvimex.new_termosha.views;

import android.os.Environment;

import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.User;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import termosha.host.GameDriver;
import termosha.host.ShadowQueueingGLSurfaceView;

/**
 * Starts the program as a user does: App, then MainActivity with the game on its surface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowQueueingGLSurfaceView.class)
public abstract class GameTest {

    protected ActivityController<MainActivity> mController;
    protected MainActivity mActivity;
    protected GameDriver mDriver;

    /** Every clip lasts a second. */
    protected void start() {
        // as on a device, the public folders lie in the external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mDriver = new GameDriver();
        mDriver.frame();
    }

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

    @After
    public void finish() {
        if (mController != null) {
            mController.pause();
            mDriver.answerDestroy();
            mController.stop().destroy();
        }
    }
}
