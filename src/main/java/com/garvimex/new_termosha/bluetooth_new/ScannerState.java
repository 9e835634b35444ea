/*
 * Callback contract for being told when a scan starts and stops.
 */
package com.garvimex.new_termosha.bluetooth_new;

public interface ScannerState {

    void onStartScan();

    void onStopScan();
}
