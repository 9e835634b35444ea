/*
 * Gives the thermometer's UUIDs the names used by the bluetooth_new code. Each constant is the
 * same UUID object as its GarvimexBluetoothProfile counterpart, so either name set can be compared
 * against the other.
 */
package com.garvimex.new_termosha.bluetooth_new;

import com.garvimex.new_termosha.bluetooth.GarvimexBluetoothProfile;

import java.util.UUID;

/**
 * The thermometer's services and characteristics, under the names of the live path; the values are
 * those of GarvimexBluetoothProfile.
 */
public class GarvimexProfile {

    public static final UUID HEALTH_THERMOMETER_SERVICE = GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE;
    /**
     * Intermediate readings use the standard characteristic 0x2A1E of the Health Thermometer
     * service.
     */
    public static final UUID INTERMEDIATE_TEMPERATURE = GarvimexBluetoothProfile.INTERMEDIATE_TEMPERATURE;
    /**
     * The final reading comes from the standard Temperature Measurement characteristic 0x2A1C.
     */
    public static final UUID FINISH_MEASURMENT = GarvimexBluetoothProfile.TEMPERATURE_MEASUREMENT;
    /**
     * The predicted temperature is the vendor characteristic of RELSIBPROFILE_SERV, not one of the
     * Health Thermometer service.
     */
    public static final UUID PREDICTED_TEMP = GarvimexBluetoothProfile.RELSIBPROFILE_TEMP;
    public static final UUID RELSIBPROFILE_SERV = GarvimexBluetoothProfile.RELSIBPROFILE_SERV;
    public static final UUID RELSIBPROFILE_MODE = GarvimexBluetoothProfile.RELSIBPROFILE_MODE;
    public static final UUID RELSIBPROFILE_RESET_MEAS_FLAG = GarvimexBluetoothProfile.RELSIBPROFILE_RESET_MEAS_FLAG;
    public static final UUID RELSIBPROFILE_SHUTDOWN = GarvimexBluetoothProfile.RELSIBPROFILE_SHUTDOWN;
    public static final UUID BATTERY_SERVICE = GarvimexBluetoothProfile.BATTERY_SERVICE;
    public static final UUID BATTERY_LEVEL = GarvimexBluetoothProfile.BATTERY_LEVEL;
    public static final UUID SERIAL_NUMBER_SERVICE = GarvimexBluetoothProfile.SERIAL_NUMBER_SERVICE;
}
