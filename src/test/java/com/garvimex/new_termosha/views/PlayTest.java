/*
 * Exercises the play areas reached from the menu. openMenu enables the shadow Bluetooth adapter,
 * opens a profile's measurement and forces the measuring state so the octopus leads to the menu.
 * From there, each test goes to the treasure hunt, or to the house and its room. Many steps pair
 * driver time with Thread.sleep and one frame, because some of these screens' delays follow the
 * wall clock. Textures are compared with the instances from AssetLoader, and drawn reports which
 * frame an animator shows.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvimex.new_termosha.core.AssetLoader;
import com.garvimex.new_termosha.core.actors.Box;
import com.garvimex.new_termosha.core.actors.FrameAnimator;
import com.garvimex.new_termosha.core.actors.Octopus;
import com.garvimex.new_termosha.core.actors.Switch;
import com.garvimex.new_termosha.core.screens.HomeScreen;
import com.garvimex.new_termosha.core.screens.MeasurementScreen;
import com.garvimex.new_termosha.core.screens.MenuScreen;
import com.garvimex.new_termosha.core.screens.PlayScreen;
import com.garvimex.new_termosha.core.screens.RoomScreen;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.Measurement;

import org.junit.Test;

import java.time.Duration;

public class PlayTest extends GameTest {

    /** A profile's tile opens the measurement; the octopus opens the menu while it measures normally. */
    private void openMenu() {
        BluetoothAdapter adapter = ((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Enabled before the tap, so the measurement screen finds Bluetooth on.
        shadowOf(adapter).setEnabled(true);
        mDriver.tap(label("Аня"));
        assertTrue(mDriver.screen() instanceof MeasurementScreen);
        // Set directly, with no device connected, because the octopus leads to the menu only while
        // the measurement is in the MEASURING state.
        DataContainer.getInstance().getMeasurement().setMeasuringState(Measurement.MEASURING);
        mDriver.tap(mDriver.find(Octopus.class).get(0));
        assertTrue(mDriver.screen() instanceof MenuScreen);
    }

    /** Anya's measurement, the menu, then play. */
    private void openPlay() {
        storeUser("Аня", "5");
        start();
        openMenu();
        mDriver.tap(showing("btn_play.png"));
        assertTrue(mDriver.screen() instanceof PlayScreen);
    }

    @Test
    public void theTreasureHuntTakesFivePicksAndReturnsWithItsResult() throws Exception {
        openPlay();
        // Game time for the screen's opening before the first pick.
        mDriver.advance(Duration.ofMillis(1200));
        int treasures = 0;
        for (int pick = 0; pick < 5; pick++) {
            Box closed = null;
            // Takes the last closed box in find order. If none is closed, closed stays null and
            // the tap and the assertion after it fail.
            for (Box box : mDriver.find(Box.class)) {
                if (box.getState() == Box.State.CLOSE) {
                    closed = box;
                }
            }
            mDriver.tap(closed);
            assertTrue(closed.getState() != Box.State.CLOSE);
            // Counts the boxes that held a treasure; five picks must find at most three, as
            // checked below.
            treasures += closed.hasTreasure() ? 1 : 0;
            // the octopus answers half a second later, and picks resume half a second after it
            Thread.sleep(600);
            mDriver.advance(Duration.ofMillis(1200));
            Thread.sleep(600);
            mDriver.frame();
        }
        assertTrue(treasures <= 3);
        // After the fifth pick the screen returns to the menu on its own; 2.1 s of real time
        // covers that delay.
        Thread.sleep(2100);
        mDriver.frame();
        assertTrue(mDriver.screen() instanceof MenuScreen);
    }

    @Test
    public void thePlayingOctopusDancesOneRoundAndStops() throws Exception {
        openPlay();

        // as on finding a treasure: one round of the frames, there and back, then the first stays
        Octopus octopus = mDriver.find(Octopus.class).get(0);
        // Set directly, as finding a treasure would set it.
        octopus.setState(Octopus.State.DANCE);
        Texture first = AssetLoader.getInstance().getTexture("temp/normal_temp/t0_feels_good_1.png");
        // Three seconds of real time with a frame every 50 ms. Every frame after the first two
        // seconds must show the first texture.
        for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < 3000; ) {
            Thread.sleep(50);
            mDriver.frame();
            if (System.currentTimeMillis() - start > 2000) {
                // The octopus's body is its child 0.
                Image body = (Image) octopus.getChild(0);
                assertEquals(first, ((TextureRegionDrawable) body.getDrawable()).getRegion().getTexture());
            }
        }
    }

    @Test
    public void theHouseLeadsToTheRoomWhereTheLampLights() throws Exception {
        storeUser("Аня", "5");
        start();
        openMenu();

        mDriver.tap(showing("btn_watch_house.png"));
        assertTrue(mDriver.screen() instanceof HomeScreen);
        mDriver.tap(showing("house/closed_gate.png"));
        mDriver.advance(Duration.ofSeconds(4));
        // Once the gate sequence has run for 4 s, the door is the first FrameAnimator on the
        // stage.
        FrameAnimator door = mDriver.find(FrameAnimator.class).get(0);

        // going back during the walk into the house stays on the menu
        mDriver.tap(door);
        mDriver.tap(showing("btn_back.png"));
        // Real time plus one frame, so the change of screen completes before the check.
        Thread.sleep(1200);
        mDriver.frame();
        assertTrue(mDriver.screen() instanceof MenuScreen);

        mDriver.tap(showing("btn_watch_house.png"));
        mDriver.tap(showing("house/closed_gate.png"));
        mDriver.advance(Duration.ofSeconds(4));
        door = mDriver.find(FrameAnimator.class).get(0);
        mDriver.tap(door);
        // Both clocks move on before the frame, so the change to the room is complete whichever
        // clock drives it.
        mDriver.advance(Duration.ofMillis(1200));
        Thread.sleep(1200);
        mDriver.frame();
        assertTrue(mDriver.screen() instanceof RoomScreen);

        mDriver.tap(mDriver.find(Switch.class).get(0));
        // The lamp's light is found by its texture and must be visible after the switch is tapped.
        assertTrue(showing("lamp/light_from_lamp.png").isVisible());

        // the blocks are there too, and a tap sets them going
        FrameAnimator blocks = (FrameAnimator) showing("toys/blocks/blocks_1.png");
        mDriver.tap(blocks);
        // One tap moves the blocks from frame 1 to frame 2 at once, before any further frame is
        // rendered.
        assertEquals(AssetLoader.getInstance().getTexture("toys/blocks/blocks_2.png"), drawn(blocks));

        // the father comes in after 4 s in front of the blocks; once his entrance is over, a tap
        // on his middle sets him going and leaves the blocks still
        Thread.sleep(4000);
        for (int step = 0; step < 10; step++) {
            Thread.sleep(550);
            mDriver.frame();
        }
        FrameAnimator father = (FrameAnimator) showing("father/father_1.png");
        mDriver.tap(father);
        assertEquals(AssetLoader.getInstance().getTexture("father/father_2.png"), drawn(father));
        // The blocks still show frame 2, so the tap on the father reached only him.
        assertEquals(AssetLoader.getInstance().getTexture("toys/blocks/blocks_2.png"), drawn(blocks));
    }

}
