/*
 * Holds app-wide shared state in one lazily created instance: the selected user, the running
 * measurement, the current device in two forms (a GarvimexDevice and a DiscoveredBluetoothDevice),
 * the device list, an int connection state and a finished flag. Callers reach these through
 * getInstance(), so every part of the program that uses it sees the same values. Each field starts
 * as null, zero or false and changes only through its setter or direct assignment; nothing here
 * keeps the two current-device fields in step.
 */
package com.garvimex.new_termosha.model;

import com.garvimex.new_termosha.bluetooth_new.DiscoveredBluetoothDevice;

import java.util.List;

public class DataContainer {

    private static DataContainer sInstance;

    private User user;
    private Measurement measurement;
    private GarvimexDevice currentDevice;
    private DiscoveredBluetoothDevice newCurrentDevice;
    private List<GarvimexDevice> deviceList;

    private int connectionState;

    /**
     * Connection codes are negative, so they never coincide with GarvimexDevice's states 0, 1 and 2.
     */
    public static final int CONNECTING = -1;
    public static final int TURN_OFF = -2;
    public static final int CLEAR = -3;

    public boolean isFinished = false;

    public DiscoveredBluetoothDevice getNewCurrentDevice() {
        return newCurrentDevice;
    }

    public void setNewCurrentDevice(DiscoveredBluetoothDevice newCurrentDevice) {
        this.newCurrentDevice = newCurrentDevice;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataContainer getInstance() {
        if (sInstance == null) {
            sInstance = new DataContainer();
        }
        return sInstance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Measurement getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Measurement measurement) {
        this.measurement = measurement;
    }

    public GarvimexDevice getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(GarvimexDevice currentDevice) {
        this.currentDevice = currentDevice;
    }

    public List<GarvimexDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<GarvimexDevice> deviceList) {
        this.deviceList = deviceList;
    }
}
