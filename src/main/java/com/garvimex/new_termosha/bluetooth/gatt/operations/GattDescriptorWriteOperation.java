/*
 * Queued operation that writes one descriptor, found by service, characteristic and descriptor
 * UUID, with whatever value that descriptor object already holds.
 */
package com.garvimex.new_termosha.bluetooth.gatt.operations;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public class GattDescriptorWriteOperation extends GattOperation {
    /**
     * Lookup keys only; the live descriptor object is fetched from the connection each time
     * execute runs.
     */
    private final UUID mService, mCharacteristic, mDescriptor;

    public GattDescriptorWriteOperation(BluetoothDevice device, UUID serviceUUID,
                                        UUID characteristicUUID, UUID descriptorUUID) {
        super(device);
        mService = serviceUUID;
        mCharacteristic = characteristicUUID;
        mDescriptor = descriptorUUID;
    }

    @Override
    public boolean hasAvailableCompletionCallback() {
        // Reports that this operation ends through a completion callback, unlike
        // GattSetNotificationOperation, which returns false.
        return true;
    }

    @Override
    public void execute(final BluetoothGatt gatt) {
        BluetoothGattCharacteristic bgc = gatt.getService(mService).getCharacteristic(mCharacteristic);
        BluetoothGattDescriptor bgd = bgc.getDescriptor(mDescriptor);
        gatt.writeDescriptor(bgd);
    }
}
