package com.garvimex.new_termosha.bluetooth.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Told of each notification or indication of the characteristic it was added for.
 */
public interface CharacteristicChangeListener {

    void onCharacteristicChanged(String macAddress, BluetoothGattCharacteristic characteristic);
}
