/*
 * Links the connection manager's lifecycle to the UI: a connection observer turns each callback
 * into an integer code on connectionLive and keeps readiness flags, and a timer polls RSSI every
 * five seconds once the device is ready. The constructor starts the timer and installs the
 * observer, so both run from creation until onCleared cancels the timer. When the device becomes
 * ready it also requests one battery read, whose value arrives on the connection manager's
 * batteryLive.
 */
package com.garvimex.new_termosha.bluetooth_new;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

public class BluetoothViewModel extends ViewModel{

    /**
     * Codes pushed on connectionLive, one for each ConnectionObserver callback of the same name.
     */
    public static final int onDeviceConnecting = 0;
    public static final int onDeviceConnected = 1;
    public static final int onDeviceFailedToConnect = 2;
    public static final int onDeviceReady = 3;
    public static final int onDeviceDisconnecting = 4;
    public static final int onDeviceDisconnected = 5;


    /**
     * A PublishSubject replays nothing, so a subscriber that joins after onDeviceReady never sees
     * that code.
     */
    public PublishSubject<Integer> connectionLive = PublishSubject.create();


    private ScannerManager scManager;
    private ConnectionManager cnManager;

    public boolean isConnected = false;
    public boolean isReady = false;


    private boolean isFinish = false;
    private Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread; before the first onDeviceReady and after any disconnect,
     * each tick does nothing.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if(isReady ){
                cnManager.readRSSI();
            }

        }
    };

    /**
     * The RSSI polling ends with the view model.
     */
    @Override
    protected void onCleared() {
        timer.cancel();
    }

    public ConnectionManager getCnManager() {
        return cnManager;
    }

    public ScannerManager getScManager() {
        return scManager;
    }

    @Inject
    public BluetoothViewModel(ScannerManager scManager){
        System.out.println("INJECT VIEW MODEL");
        this.scManager = scManager;
        cnManager = scManager.getConnectionManager();
        System.out.println(scManager.toString());
        // The first tick runs at once and the next ones every 5000 ms, e.g. at 0 s, 5 s, 10 s.
        timer.schedule(timerTask,0,5000);
        setConnectionObserver(scManager);
    }

    private void setConnectionObserver(ScannerManager scManager) {
        scManager.getConnectionManager().setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                connectionLive.onNext(onDeviceConnecting);
                // The scanner's flag becomes true when the attempt starts, not when the link is
                // up, and is cleared again on failure or disconnect.
                BluetoothViewModel.this.scManager.isConnected = true;
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
                connectionLive.onNext(onDeviceConnected);

            }

            @Override
            public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
                connectionLive.onNext(onDeviceFailedToConnect);
                BluetoothViewModel.this.scManager.isConnected = false;
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                connectionLive.onNext(onDeviceReady);
                isReady = true;
                cnManager.readBatteryLvl();


            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
                connectionLive.onNext(onDeviceDisconnecting);

            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
                connectionLive.onNext(onDeviceDisconnected);
                BluetoothViewModel.this.scManager.isConnected = false;
                isReady = false;
            }
        });
    }

}
