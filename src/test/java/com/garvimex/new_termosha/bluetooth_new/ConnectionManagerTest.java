/*
 * Drives ConnectionManager against a simulated Thermometer under Robolectric. Before each test,
 * every intermediate, predicted, final and battery value is collected into its own list, observer
 * callbacks are recorded as short strings, and a connection is queued and run to completion. Each
 * test then triggers device or manager actions, idles the main looper and checks the lists, the
 * events or the thermometer's writes, in order.
 */
package com.garvimex.new_termosha.bluetooth_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import termosha.host.Thermometer;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    private final List<String> mEvents = new ArrayList<>();
    private final List<Float> mIntermediate = new ArrayList<>();
    private final List<Float> mPredicted = new ArrayList<>();
    private final List<Float> mFinish = new ArrayList<>();
    private final List<Integer> mBattery = new ArrayList<>();
    private ConnectionManager mManager;
    private Thermometer mThermometer;

    @Before
    public void connect() {
        // The last argument is the battery level the thermometer reports, which the first test
        // expects back as [87].
        mThermometer = new Thermometer("C0:FF:EE:00:00:01", "T-0042", -50, 87);
        mManager = new ConnectionManager(RuntimeEnvironment.getApplication());
        mManager.intermediateLive.subscribe(mIntermediate::add);
        mManager.predictedLive.subscribe(mPredicted::add);
        mManager.finishLive.subscribe(mFinish::add);
        mManager.batteryLive.subscribe(mBattery::add);
        mManager.setConnectionObserver(new ConnectionObserver() {
            // Connecting and disconnecting callbacks record nothing, so only connected, ready,
            // failed and disconnected appear in the event list.
            @Override public void onDeviceConnecting(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceConnected(@NonNull BluetoothDevice d) { mEvents.add("connected"); }
            @Override public void onDeviceFailedToConnect(@NonNull BluetoothDevice d, int reason) { mEvents.add("failed"); }
            @Override public void onDeviceReady(@NonNull BluetoothDevice d) { mEvents.add("ready"); }
            @Override public void onDeviceDisconnecting(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceDisconnected(@NonNull BluetoothDevice d, int reason) { mEvents.add("disconnected"); }
        });
        // Up to two retries 100 ms apart, as a direct connection; enqueue only queues the request,
        // so the looper must be idled before it runs.
        mManager.connect(mThermometer.getDevice()).retry(2, 100).useAutoConnect(false).enqueue();
        idle();
    }

    private void idle() {
        // Advances the main looper's clock by three seconds, running queued Bluetooth requests,
        // retries and callbacks that would otherwise never execute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void readingsAndBatteryArriveAfterConnecting() {
        assertEquals("[connected, ready]", mEvents.toString());
        mThermometer.sendIntermediate(35.2f);
        mThermometer.sendIntermediate(36.1f);
        mThermometer.sendPredicted(36.7f);
        mThermometer.sendFinal(36.6f);
        mManager.readBatteryLvl();
        idle();

        // Both intermediate values arrive in order; only the second, 36.1, is checked by value.
        assertEquals(2, mIntermediate.size());
        assertEquals(36.1f, mIntermediate.get(1), 0.01f);
        assertEquals(36.7f, mPredicted.get(0), 0.01f);
        assertEquals(36.6f, mFinish.get(0), 0.01f);
        assertEquals("[87]", mBattery.toString());
    }

    @Test
    public void resetAndTurnOffWriteWhatTheThermometerExpects() {
        mManager.resetMeasurement();
        idle();
        // Resetting must produce exactly two writes, mode first and then the reset flag, each with
        // value 1.
        assertEquals("[" + Thermometer.write(GarvimexProfile.RELSIBPROFILE_MODE, 1) + ", "
                + Thermometer.write(GarvimexProfile.RELSIBPROFILE_RESET_MEAS_FLAG, 1) + "]",
                mThermometer.getWrites().toString());

        mManager.turnOffDevice();
        idle();
        // Shutdown is the third write (index 2), after the two reset writes, and the observer then
        // sees a disconnect.
        assertEquals(Thermometer.write(GarvimexProfile.RELSIBPROFILE_SHUTDOWN, 1), mThermometer.getWrites().get(2));
        assertEquals("disconnected", mEvents.get(mEvents.size() - 1));
    }

    @Test
    public void aThermometerGoingAwayIsSeenByTheObserver() {
        assertTrue(mThermometer.isConnected());
        // The thermometer drops the link itself, with no call on the manager.
        mThermometer.disconnect();
        idle();
        assertEquals("[connected, ready, disconnected]", mEvents.toString());
    }
}
