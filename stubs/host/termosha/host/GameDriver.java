/*
 * Host driver standing in for the GL thread of the device (there is no GPU here): it gives the
 * running game's AndroidGraphics a GL stand-in and a surface of 1280x720 (which runs create()),
 * draws frames, touches points of the game, advances the clock so clips complete, and draws the
 * frame that finishing the activity waits for. Tests using it run with
 * @Config(shadows = ShadowQueueingGLSurfaceView.class).
 */
package termosha.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class GameDriver {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    private final AndroidGraphics mGraphics;
    private final GL10 mGl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? HostGL20.VERSION : null);

    /**
     * Starts the surface of the game that the running activity's fragment set up.
     */
    public GameDriver() {
        mGraphics = (AndroidGraphics) Gdx.graphics;
        mGraphics.setGL20(new HostGL20());
        mGraphics.onSurfaceCreated(mGl10, null);
        mGraphics.onSurfaceChanged(mGl10, WIDTH, HEIGHT);
        frame();
    }

    public void frame() {
        mGraphics.onDrawFrame(mGl10);
    }

    /**
     * Runs what is due on the main looper within the time, then draws a frame.
     */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        frame();
    }

    /**
     * Touches and releases a point given in game coordinates (origin bottom left), then draws the
     * frames that deliver the touch.
     */
    public void touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        float screenY = HEIGHT - y;
        dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, screenY, 0));
        frame();
        dispatch(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, screenY, 0));
        frame();
    }

    private void dispatch(MotionEvent event) {
        mGraphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Draws, on another thread, the frame that AndroidGraphics.destroy() waits for; call before
     * finishing the activity.
     */
    public void answerDestroy() {
        Thread answer = new Thread(() -> {
            try {
                Field destroy = AndroidGraphics.class.getDeclaredField("destroy");
                destroy.setAccessible(true);
                long end = System.currentTimeMillis() + 10_000;
                while (!destroy.getBoolean(mGraphics) && System.currentTimeMillis() < end) {
                    Thread.sleep(5);
                }
                if (destroy.getBoolean(mGraphics)) {
                    frame();
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }, "host-gl-thread");
        answer.setDaemon(true);
        answer.start();
    }
}
