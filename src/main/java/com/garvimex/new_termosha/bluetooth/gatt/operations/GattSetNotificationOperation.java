/*
 * Turns on updates for one characteristic: it enables them in the local stack, writes the given
 * bytes into one of that characteristic's descriptors, and posts a NotificationResult on the
 * EventBus under "notification_result" saying whether the write was started. If the connection,
 * service or characteristic is missing, it returns without posting anything, so listeners get no
 * result in those cases.
 */
package com.garvimex.new_termosha.bluetooth.gatt.operations;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.garvimex.new_termosha.bluetooth.NotificationResult;
import com.garvimex.new_termosha.bluetooth.gatt.GattManager2;

import java.util.UUID;

import org.droidparts.bus.EventBus;

public class GattSetNotificationOperation extends GattOperation {


    private final UUID mServiceUuid, mCharacteristicUuid, mDescriptorUuid;
    /**
     * Stored by reference with no copy, so changes the caller makes to this array before execute
     * show up in the write.
     */
    private final byte[] mDescriptorValue;
    GattManager2 mGattManager = GattManager2.getInstance();

    public GattSetNotificationOperation(BluetoothDevice device,
                                        UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID, byte[] descriptorValue) {
        super(device);
        mServiceUuid = serviceUUID;
        mCharacteristicUuid = characteristicUUID;
        mDescriptorUuid = descriptorUUID;
        mDescriptorValue = descriptorValue;
    }

    @Override
    public boolean hasAvailableCompletionCallback() {
        return false;
    }

    @Override
    public void execute(final BluetoothGatt gatt) {
        if (gatt == null) {
            Log.d("gatt_notification", "gatt " + gatt);
            return;
        }

        BluetoothGattService gattService = gatt.getService(mServiceUuid);
        if (gattService != null) {
            BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(mCharacteristicUuid);
            if (gattCharacteristic == null) {
                Log.d("characteristic", "characteristic " + gattCharacteristic);
                return;
            }

            // Enabling locally only routes incoming values to the app; the descriptor write below
            // is what asks the device to start sending.
            gatt.setCharacteristicNotification(gattCharacteristic,true);
            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(mDescriptorUuid);
            descriptor.setValue(mDescriptorValue);

            // Android returns true when the write was started, not when the device confirmed it,
            // so result.result reflects only the start.
            boolean written = gatt.writeDescriptor(descriptor);
            Log.d("gatt_notification", "" + written);

            //отправка на клиент
            NotificationResult result = new NotificationResult();
            result.result = written;
            result.uuid = mCharacteristicUuid.toString();

            EventBus.postEvent("notification_result", result);

        }

    }

}
