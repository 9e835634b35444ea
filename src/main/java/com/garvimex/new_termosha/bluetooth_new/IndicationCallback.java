/*
 * Supplies empty default handlers for the Nordic BLE library's data-received, invalid-data and
 * data-sent callbacks, so a subclass overrides only the events it needs and every other event is
 * silently ignored.
 */
package com.garvimex.new_termosha.bluetooth_new;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

public abstract class IndicationCallback
        implements ProfileDataCallback, DataSentCallback {

    @Override
    public void onDataReceived(final BluetoothDevice device,
                               final Data data) {
    }

    @Override
    public void onInvalidDataReceived(final BluetoothDevice device,
                                      final Data data) {
    }

    @Override
    public void onDataSent(final BluetoothDevice device,
                           final Data data) {
    }
}
