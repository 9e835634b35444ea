/*
 * Manages the BLE link to a thermometer through the Nordic BLE library. After service discovery,
 * isRequiredServiceSupported caches characteristics from the health thermometer, vendor and
 * battery services and accepts the device only when the intermediate, predicted and finish
 * characteristics all exist; initialize then binds a parser to each of those three and enables
 * their updates. Each received value is decoded and pushed on a PublishSubject for subscribers
 * such as the view model. The public command methods use the cached characteristics, so they
 * depend on discovery having run first.
 */
package com.garvimex.new_termosha.bluetooth_new;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;

@Singleton
public class ConnectionManager extends ObservableBleManager {
    /**
     * Filled by isRequiredServiceSupported; only the three measurement characteristics are reset
     * on disconnect, and the others keep their last values.
     */
    private BluetoothGattCharacteristic finishChar, intermediateChar,
            predictedChar, mode,
            reset, batteryLvl, shutdown;

    public PublishSubject<Float> intermediateLive = PublishSubject.create();
    public PublishSubject<Float> predictedLive = PublishSubject.create();
    public PublishSubject<Float> finishLive = PublishSubject.create();
    public PublishSubject<Integer> rssiLive = PublishSubject.create();
    public PublishSubject<Integer> batteryLive = PublishSubject.create();


    private final IndicationCallback finishCallback = new IndicationCallback(){

        @Override
        public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data){
            super.onDataReceived(device, data);
            // Offset 1 skips the first byte, the flags byte of the standard Health Thermometer
            // measurement, and reads a 32-bit IEEE 11073 FLOAT from the next four bytes; the
            // library returns null if the packet is too short.
            Float finish = data.getFloatValue(Data.FORMAT_FLOAT, 1);
            finishLive.onNext(finish);
            System.out.println("FINISH MEASURMENT: " + finish);



        }
    };


    private final IndicationCallback intermediateCallback =  new IndicationCallback(){
        @Override
        public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data){
            super.onDataReceived(device, data);
            Float inter = data.getFloatValue(Data.FORMAT_FLOAT, 1);

            intermediateLive.onNext(inter);
            System.out.println("CURRENT TEMPERATURE: " + inter);
        }
    };

    private final IndicationCallback predictedCallback =  new IndicationCallback(){
        @Override
        public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data){
            super.onDataReceived(device, data);
            Float predict = data.getFloatValue(Data.FORMAT_FLOAT, 1);
            predictedLive.onNext(predict);
            System.out.println("PREDICTED TEMPERATURE: " + predict);
        }
    };

    @Inject
    public ConnectionManager(@ApplicationContext Context context){
        super(context);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new GarvimexGattCallback();
    }


    private class GarvimexGattCallback extends BleManagerGattCallback{

        @Override
        protected void initialize() {

            // Callbacks are bound before the enable requests, so the first values sent after
            // enabling already reach their parser.
            setNotificationCallback(intermediateChar).with(intermediateCallback);
            setNotificationCallback(predictedChar).with(predictedCallback);
            setNotificationCallback(finishChar).with(finishCallback);

            // Intermediate temperature uses notifications, while predicted and finish use
            // indications, which are acknowledged on receipt.
            enableNotifications(intermediateChar)
                    .enqueue();
            waitUntilIndicationsEnabled(intermediateChar);
            System.out.println("INTERMEDIATE ENABLED");

            enableIndications(predictedChar)
                    .enqueue();
            waitUntilIndicationsEnabled(predictedChar);
            System.out.println("PREDICTED ENABLED");

            enableIndications(finishChar)
                    .enqueue();
            waitUntilIndicationsEnabled(finishChar);
            System.out.println("FINISH ENABLED");



        }

        @Override
        public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            // The health thermometer service supplies intermediate and finish, but predicted comes
            // from the vendor service, so the device passes only if both services are present.
            BluetoothGattService health = gatt.getService(GarvimexProfile.HEALTH_THERMOMETER_SERVICE);
            if(health != null){
                intermediateChar = health.getCharacteristic(GarvimexProfile.INTERMEDIATE_TEMPERATURE);
                finishChar = health.getCharacteristic(GarvimexProfile.FINISH_MEASURMENT);


            }

            BluetoothGattService garvimex = gatt.getService(GarvimexProfile.RELSIBPROFILE_SERV);
            if(garvimex != null) {
                mode = garvimex.getCharacteristic(GarvimexProfile.RELSIBPROFILE_MODE);
                reset = garvimex.getCharacteristic(GarvimexProfile.RELSIBPROFILE_RESET_MEAS_FLAG);
                shutdown = garvimex.getCharacteristic(GarvimexProfile.RELSIBPROFILE_SHUTDOWN);
                predictedChar =  garvimex.getCharacteristic(GarvimexProfile.PREDICTED_TEMP);
            }

            // The battery service is optional: without it batteryLvl stays null and the device is
            // still accepted.
            BluetoothGattService bat = gatt.getService(GarvimexProfile.BATTERY_SERVICE);
            if (bat != null){
                batteryLvl = bat.getCharacteristic(GarvimexProfile.BATTERY_LEVEL);
            }
            return intermediateChar != null && finishChar != null
                    && predictedChar != null;
        }

        @Override
        protected void onDeviceDisconnected() {
            finishChar = null;
            intermediateChar = null;
            predictedChar = null;
        }
    }

    /**
     * Writes byte 1 to the mode characteristic and then byte 1 to the reset flag; the library runs
     * requests in the order they are enqueued, so mode is written first.
     */
    public void resetMeasurement(){
        System.out.println("reset");
        writeCharacteristic(mode, new byte[]{(byte) 1})
                .done(device -> {
                    System.out.println("SUCCESS WRITE MODE");
                })
                .enqueue();
        waitForWrite(mode);

        writeCharacteristic(reset, new byte[]{(byte) 1})
                .done(device -> {
                    System.out.println("SUCCESS WRITE RESET");
                })
                .enqueue();
        waitForWrite(reset);
    }

    public void turnOffDevice(){
        System.out.println("turn off");
        // Sends a single byte 1 to the shutdown characteristic; the done handler only logs, and
        // nothing is pushed to subscribers.
        writeCharacteristic(shutdown,new byte[]{(byte) 1})
                .done(device -> System.out.println("SUCESS WRITE SHUTDOWN"))
                .enqueue();
        waitForWrite(shutdown);
    }

    public void readRSSI() {
        // The value goes out on rssiLive in dBm, a negative number such as -60 for a nearby
        // device.
        readRssi().with((device, rssi) -> {
            rssiLive.onNext(rssi);
            System.out.println("RSSI" + rssi);
        }).enqueue();
    }

    public void readBatteryLvl() {
        readCharacteristic(batteryLvl).with(new IndicationCallback() {
            @Override
            public void onDataReceived(@NonNull BluetoothDevice device,@NonNull Data data){
                super.onDataReceived(device, data);
                // Reads the first byte as a signed 8-bit value, so a byte of 0x64 gives 100 and
                // bytes above 127 come out negative.
                int bat = data.getIntValue(Data.FORMAT_SINT8, 0);
                System.out.println("Battery LVL " + bat);
                batteryLive.onNext(bat);

            }
        }).enqueue();
    }

    @Override
    protected boolean shouldClearCacheWhenDisconnected() {
        return true;
    }
}
