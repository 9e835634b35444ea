/*
 * Performs one queued read. GattManager2 runs execute on the device's GATT and keeps the operation
 * current because it reports a completion callback. onCharacteristicRead passes the characteristic
 * to onRead on success.
 */
package com.garvimex.new_termosha.bluetooth.gatt.operations;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.garvimex.new_termosha.bluetooth.gatt.GattCharacteristicReadCallback;

import java.util.UUID;

/**
 * Reads a characteristic and hands it to the callback when the read completes.
 */
public class GattCharacteristicReadOperation extends GattOperation {

    private final UUID mService, mCharacteristic;
    private final GattCharacteristicReadCallback mCallback;

    public GattCharacteristicReadOperation(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid,
                                           GattCharacteristicReadCallback callback) {
        super(device);
        mService = serviceUuid;
        mCharacteristic = characteristicUuid;
        mCallback = callback;
    }

    @Override
    public void execute(BluetoothGatt gatt) {
        // Looks up the service among the discovered services, so the operation must run after
        // service discovery; getService returns null for a service the device does not have.
        gatt.readCharacteristic(gatt.getService(mService).getCharacteristic(mCharacteristic));
    }

    @Override
    public boolean hasAvailableCompletionCallback() {
        // Returning true keeps the queue waiting until onCharacteristicRead.
        return true;
    }

    /**
     * Runs on the thread that delivered the GATT read callback.
     */
    public void onRead(BluetoothGattCharacteristic characteristic) {
        mCallback.call(characteristic);
    }
}
