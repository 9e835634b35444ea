package com.garvimex.new_termosha.bluetooth.gatt.operations;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * One step of GattManager2's queue, run on the GATT of its device. An operation with a completion
 * callback holds the queue until the GATT reports it done.
 */
public abstract class GattOperation {

    private final BluetoothDevice mDevice;

    public GattOperation(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public abstract void execute(BluetoothGatt gatt);

    public abstract boolean hasAvailableCompletionCallback();
}
