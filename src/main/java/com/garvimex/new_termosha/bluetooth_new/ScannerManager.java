/*
 * Scans for BLE devices advertising the health thermometer service and connects to one of them
 * automatically. Scan results fill an address-keyed map, which is pruned of stale entries and
 * published through devicesSubj. A one-second timer either counts down the scan timeout while
 * nothing is heard, or, once results arrive, keeps asking checkSavedDevice for a pick and hands it
 * to connectToDevice. startScan must run first to arm the timeout and set isScanning; the timer
 * thread, the handler and the scan callback all share the flags isTimerStarted, isScanning and
 * isConnected.
 */
package com.garvimex.new_termosha.bluetooth_new;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.model.DataContainer;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

@Singleton
public class ScannerManager {

    public boolean isScanning = false;

    private List<ScanResult> resultList = new ArrayList<>();
    private HashMap<String, DiscoveredBluetoothDevice> deviceMap = new HashMap<>();

    private DiscoveredBluetoothDevice device;
    private String savedMacAddress;

    private SharedPreferences shPref;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the scan timeout; startScan sets 61, so the first tick publishes 60 and the
     * 61st tick reaches 0 and calls stopScan.
     */
    private int count = 60;
    /**
     * True while the timeout countdown should run; a scan result clears it, which switches the
     * timer over to connection attempts.
     */
    private boolean isTimerStarted = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ConnectionManager cnManager;

    /**
     * Guards connectToDevice so that repeated timer ticks start only one connection.
     */
    public boolean isConnected = false;

    public PublishSubject<Boolean> scanSubj = PublishSubject.create();
    public PublishSubject<Integer> timeOutSbj = PublishSubject.create();
    /** The thermometers heard lately, after each scan result. */
    public PublishSubject<List<DiscoveredBluetoothDevice>> devicesSubj = PublishSubject.create();


    public DiscoveredBluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(DiscoveredBluetoothDevice device) {
        this.device = device;
    }

    public ConnectionManager getConnectionManager() {
        return cnManager;
    }

    @Inject
    public ScannerManager(ConnectionManager cnManager) {
        this.cnManager = cnManager;
        handler = new Handler();
        shPref = App.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        savedMacAddress = shPref.getString("device", "");
        // The timer starts ticking here but does nothing until startScan sets isTimerStarted or
        // isScanning.
        timerInit();
    }

    private DiscoveredBluetoothDevice checkSavedDevice() {
        savedMacAddress = shPref.getString("device", "");
        System.out.println("SAVED MAC ADDRESS................" + savedMacAddress);
        if (deviceMap.size() == 0) {
            return null;
        } else if (deviceMap.size() == 1) {
            return deviceMap.values().iterator().next();
        } else {
            // prefer the saved device, otherwise the one with the strongest signal
            DiscoveredBluetoothDevice choice = deviceMap.values().iterator().next();
            for (DiscoveredBluetoothDevice device : deviceMap.values()) {
                if (device.getAddress().equals(savedMacAddress)) {
                    return device;
                } else if (Math.abs(device.getRssi()) < Math.abs(choice.getRssi())) {
                    choice = device;
                }
            }
            return choice;
        }
    }

    private void connectToDevice(DiscoveredBluetoothDevice device) {
        if (device != null && !isConnected) {

            // Set before enqueuing so that ticks firing while the connection is pending skip this
            // method; clearing isTimerStarted keeps the timeout from counting down meanwhile.
            isConnected = true;
            isTimerStarted = false;

            DataContainer.getInstance().setNewCurrentDevice(device);
            shPref.edit().putString("device", device.getAddress()).apply();


            if (device.getDevice() != null) {
                // Up to two retries 100 ms apart, with a direct connection rather than
                // auto-connect.
                cnManager.connect(device.getDevice())
                        .retry(2, 100)
                        .useAutoConnect(false)
                        .enqueue();
            } else {
                // Without an underlying BluetoothDevice the flags are reset, so the timeout
                // resumes counting until another scan result arrives.
                isConnected = false;
                isTimerStarted = true;
            }
        }
    }

    /**
     * Posted 6 s after the latest scan result; unless a newer result cancels it, it empties the
     * device map.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            deviceMap.clear();
        }
    };

    public void timerInit() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {

                if (isTimerStarted) {
                    count--;
                    timeOutSbj.onNext(count);

                    if (count == 0) {
                        stopScan();
                    }
                } else if (isScanning) {

                    // Posted on every tick while results keep the countdown off; each post picks
                    // from the map as it stands a second later.
                    handler.postDelayed(() -> connectToDevice(checkSavedDevice()), 1000);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);

    }

    private final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            println("normal" + result.toString());

            // Rescheduling the clear on each result means the map is wiped only after 6 s of
            // silence, and stopping the countdown hands the timer over to connection attempts.
            handler.removeCallbacks(runnable);
            isTimerStarted = false;
            handler.postDelayed(runnable, 6000);

            deviceMap.put(
                    result.getDevice().getAddress(),
                    new DiscoveredBluetoothDevice(
                            result, System.currentTimeMillis()));
            // Runs after the put, so the device just heard is fresh and stays; only entries not
            // refreshed within the last second are dropped.
            checkDevices();
            devicesSubj.onNext(new ArrayList<>(deviceMap.values()));
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            println("batch" + results.toString());
        }

        @Override
        public void onScanFailed(final int errorCode) {
            println(errorCode);
        }
    };

    private void println(Object str) {
        System.out.println(str);
    }

    private void print(Object str) {
        System.out.print(str);
    }

    private synchronized void checkDevices() {
        // Iterates over a copy so that removing from deviceMap does not disturb the loop.
        HashMap<String, DiscoveredBluetoothDevice> clone = (HashMap<String, DiscoveredBluetoothDevice>) deviceMap.clone();
        for (DiscoveredBluetoothDevice device : clone.values()) {
            if (System.currentTimeMillis() - device.getRefreshTime() > 1000L) {
                deviceMap.remove(device.getAddress());
            }
        }
    }

    public void startScan() {
        println("start scan");
        scanSubj.onNext(true);
        count = 61;
        isTimerStarted = true;
        isScanning = true;

        // Hardware batching is off, so results arrive one by one through onScanResult; the batch
        // callback only logs.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        final List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(GarvimexProfile.HEALTH_THERMOMETER_SERVICE)).build());

        BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback);
    }

    public void stopScan() {
        // Clearing both flags makes later timer ticks do nothing until the next startScan.
        isTimerStarted = false;
        scanSubj.onNext(false);
        isScanning = false;
        println("stop scan");
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
    }



}
