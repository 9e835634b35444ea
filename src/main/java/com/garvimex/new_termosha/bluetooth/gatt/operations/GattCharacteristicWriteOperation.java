/*
 * Performs one queued write. execute puts the value on the discovered characteristic and starts
 * the write. Because it reports a completion callback, GattManager2 holds the queue until
 * onCharacteristicWrite.
 */
package com.garvimex.new_termosha.bluetooth.gatt.operations;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/**
 * Writes the given value to a characteristic.
 */
public class GattCharacteristicWriteOperation extends GattOperation {

    private final UUID mService, mCharacteristic;
    private final byte[] mValue;

    public GattCharacteristicWriteOperation(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid,
                                            byte[] value) {
        super(device);
        mService = serviceUuid;
        mCharacteristic = characteristicUuid;
        mValue = value;
    }

    @Override
    public void execute(BluetoothGatt gatt) {
        BluetoothGattCharacteristic characteristic = gatt.getService(mService).getCharacteristic(mCharacteristic);
        // The value is set on the characteristic object just before writing. The queue runs one
        // operation at a time, so no other write to it is interleaved.
        characteristic.setValue(mValue);
        gatt.writeCharacteristic(characteristic);
    }

    @Override
    public boolean hasAvailableCompletionCallback() {
        // Returning true holds the queue until onCharacteristicWrite arrives.
        return true;
    }
}
