/*
 * Declares the Bluetooth calls core code can make: toggle scanning, connect a device, disconnect.
 */
package com.garvimex.new_termosha.core;

import com.garvimex.new_termosha.bluetooth_new.DiscoveredBluetoothDevice;

public interface GameBluetoothActions {
    void toggleScan(boolean turnOnOff);

    void connectSelectedDevice(DiscoveredBluetoothDevice device);

    void connectDevice();

    void disconnectDevice();
}
