/*
 * Checks which advertising thermometer ScannerManager connects to: the strongest signal by
 * default, or the address saved in the "prefs" preferences under "device" even when it is weaker.
 * The helper starts a scan, makes the thermometers advertise, waits out the scanner's timing and
 * reads the connected device from the DataContainer singleton.
 */
package com.garvimex.new_termosha.bluetooth_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garvimex.new_termosha.model.DataContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import termosha.host.Thermometer;

@RunWith(RobolectricTestRunner.class)
public class ScannerManagerTest {

    /** Scans while both thermometers advertise, and returns the address of the one connected. */
    private String scanAndConnect(Thermometer... thermometers) throws InterruptedException {
        ScannerManager scanner = new ScannerManager(new ConnectionManager(RuntimeEnvironment.getApplication()));
        scanner.startScan();
        // Idling here lets the scan start before anything advertises.
        shadowOf(Looper.getMainLooper()).idle();
        for (Thermometer t : thermometers) {
            t.advertise();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the scanner's timer ticks once a second, then connects a second later
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        scanner.stopScan();
        return DataContainer.getInstance().getNewCurrentDevice().getAddress();
    }

    @Test
    public void theStrongestThermometerIsConnectedAndRemembered() throws Exception {
        // The third argument is the signal strength: -40 is stronger than -80.
        Thermometer far = new Thermometer("C0:FF:EE:00:00:01", "T-001", -80, 90);
        Thermometer near = new Thermometer("C0:FF:EE:00:00:02", "T-002", -40, 90);

        assertEquals(near.getDevice().getAddress(), scanAndConnect(far, near));
        // The chosen address must also be saved; the empty default makes a missing key fail the
        // check.
        assertEquals(near.getDevice().getAddress(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("device", ""));
    }

    @Test
    public void theSavedThermometerIsPreferredToAStrongerOne() throws Exception {
        Thermometer saved = new Thermometer("C0:FF:EE:00:00:01", "T-001", -80, 90);
        Thermometer near = new Thermometer("C0:FF:EE:00:00:02", "T-002", -40, 90);
        // commit() writes synchronously, so the address is stored before the scan starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .edit().putString("device", saved.getDevice().getAddress()).commit();

        // The stronger thermometer is passed first, so the choice cannot come from advertising
        // order.
        assertEquals(saved.getDevice().getAddress(), scanAndConnect(near, saved));
    }
}
