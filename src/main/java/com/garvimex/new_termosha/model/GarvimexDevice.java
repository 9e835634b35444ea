/*
 * Describes one thermometer entry: its name, address, serial number, last temperature, signal
 * strength, battery percentage, connection state and a current flag. equals() compares only the
 * address, and toString() builds the label from the name, serial and temperature. Setting the
 * state to DISCONNECTED also zeroes the battery and signal values. Battery readings are converted
 * to a percentage when they are stored.
 */
package com.garvimex.new_termosha.model;

public class GarvimexDevice {

    public static int DISCONNECTED = 0;
    public static int CONNECTING = 1;
    public static int CONNECTED = 2;

    private String mSerial;
    /**
     * Boxed so that null can mean no reading yet; toString leaves the temperature out while it is
     * null.
     */
    private Float mTemperature;

    private String mName;
    private String mAddress;
    private int mRssi;
    private String mSerialNumber;
    private int mBatteryLevel;

    private int mConnectionState;

    private boolean mCurrent;

    public boolean isCurrent() {
        return mCurrent;
    }

    public void setCurrent(boolean current) {
        mCurrent = current;
    }

    public GarvimexDevice() {

    }

    public GarvimexDevice(String name, String address) {
        mName = name;
        mAddress = address;
    }

    /**
     * Writes the same field as setSerialNumber, so either setter gives the same result.
     */
    public void setSerial(String serial) {
        mSerialNumber = serial;
    }

    public void setTemperature(float temperature) {
        mTemperature = temperature;
    }

    @Override
    public String toString() {
        // Produces the name, then ", serial" and ", temperature" only when each is non-null; for
        // example, name T1, serial A12 and temperature 36.6 give "T1, A12, 36.6".
        StringBuilder sb = new StringBuilder();
        sb.append(mName);
        if (mSerialNumber != null) {
            sb.append(", ");
            sb.append(mSerialNumber);
        }
        if (mTemperature != null) {
            sb.append(", ");
            sb.append(String.valueOf(mTemperature));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Devices match on address alone; the argument must be a GarvimexDevice and this device's
        // address must be set.
        if (o != null) {
            final GarvimexDevice otherDevice = (GarvimexDevice) o;

            return mAddress.equals(otherDevice.mAddress);
        }
        return false;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void setConnectionState(int connectionState) {
        mConnectionState = connectionState;
        // Only DISCONNECTED clears the values, so a disconnected entry reports 0 for both until
        // new readings are set; the other states leave them unchanged.
        if (mConnectionState == DISCONNECTED) {
            mBatteryLevel = 0;
            mRssi = 0;
        }
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }

    public int getmRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public int getmBatteryLevel() {
        return mBatteryLevel;
    }

    public void setmBatteryLevel(int level) {
        // Stores the converted percentage, not the raw reading, so getmBatteryLevel always returns
        // a value from 0 to 100.
        mBatteryLevel = recalculateBatteryLevel(level);
    }

    /**
     * Maps a raw reading of 59 to 100 linearly onto 0 to 100 percent with integer division: 80
     * gives 2100 / 41 = 51. Results are clamped to 0 to 100, so 50 gives 0.
     */
    private int recalculateBatteryLevel(int hex) {

        int percents;
        final int maxVoltage = 100;
        final int minVoltage = 59;

        int voltage = hex;

        percents = (100 * (voltage - minVoltage)) / (maxVoltage - minVoltage);

        return Math.max(0, Math.min(100, percents));
    }
}
