package com.garvimex.new_termosha.bluetooth.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives the characteristic once its read has completed.
 */
public interface GattCharacteristicReadCallback {

    void call(BluetoothGattCharacteristic characteristic);
}
