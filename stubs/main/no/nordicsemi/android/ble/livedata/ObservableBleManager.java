/*
 * Stand-in for ble-livedata's ObservableBleManager (that library is not served): a BleManager of
 * Nordic's real BLE library with the (Context) constructor that ConnectionManager calls.
 */
package no.nordicsemi.android.ble.livedata;

import android.content.Context;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;

public abstract class ObservableBleManager extends BleManager {

    public ObservableBleManager(@NonNull final Context context) {
        super(context);
    }
}
