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
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameDriver {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
    private static final long FRAME_MS = 33;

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
     * Lets the time pass at 30 frames a second: what is due on the main looper runs, and a frame
     * is drawn.
     */
    public void advance(Duration duration) {
        for (long ms = 0; ms < duration.toMillis(); ms += FRAME_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            frame();
        }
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

    /**
     * Touches the middle of a visible actor of the current screen.
     */
    public void tap(Actor actor) {
        Vector2 p = middleOnScreen(actor);
        touch(p.x, HEIGHT - p.y);
    }

    /** The middle of an actor in screen coordinates (origin top left). */
    private static Vector2 middleOnScreen(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(p);
    }

    /**
     * Holds a touch on an actor for as long as a long press takes, then lets go.
     */
    public void longPress(Actor actor) throws InterruptedException {
        Vector2 p = middleOnScreen(actor);
        long now = SystemClock.uptimeMillis();
        dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        frame();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            frame();
        }
        dispatch(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, p.x, p.y, 0));
        frame();
    }

    /**
     * Types text into the field that has the keyboard focus.
     */
    public void type(String text) {
        mGraphics.getView().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, 0, 0));
        frame();
    }

    /**
     * The screen the game shows.
     */
    public Object screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /**
     * The stage that gets the touches of the current screen.
     */
    public Stage stage() {
        InputProcessor input = Gdx.input.getInputProcessor();
        if (input instanceof InputMultiplexer) {
            for (InputProcessor p : ((InputMultiplexer) input).getProcessors()) {
                if (p instanceof Stage) {
                    return (Stage) p;
                }
            }
        }
        return (Stage) input;
    }

    /**
     * The visible actors of a type on the current screen's stage, in drawing order.
     */
    public <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (!actor.isVisible()) {
            return;
        }
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }

    /**
     * The texts the current screen shows, in drawing order.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : find(Label.class)) {
            texts.add(label.getText().toString());
        }
        for (TextField field : find(TextField.class)) {
            texts.add(field.getText());
        }
        return texts;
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
