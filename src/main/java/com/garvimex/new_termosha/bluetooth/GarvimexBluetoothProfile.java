package com.garvimex.new_termosha.bluetooth;

import java.util.UUID;

/**
 * GATT services and characteristics of the thermometer. The Bluetooth SIG ones use their assigned
 * 16-bit numbers; the vendor service, its characteristics and the serial-number service data key
 * are the thermometer's own.
 */
public class GarvimexBluetoothProfile {

    public static final UUID HEALTH_THERMOMETER_SERVICE = sig(0x1809);
    public static final UUID TEMPERATURE_MEASUREMENT = sig(0x2A1C);
    public static final UUID INTERMEDIATE_TEMPERATURE = sig(0x2A1E);
    public static final UUID BATTERY_SERVICE = sig(0x180F);
    public static final UUID BATTERY_LEVEL = sig(0x2A19);
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = sig(0x2902);

    public static final UUID RELSIBPROFILE_SERV = UUID.fromString("5a1b0001-6e34-4c1d-9f2e-7a0b3c4d5e60");
    public static final UUID RELSIBPROFILE_TEMP = UUID.fromString("5a1b0002-6e34-4c1d-9f2e-7a0b3c4d5e60");
    public static final UUID RELSIBPROFILE_MODE = UUID.fromString("5a1b0003-6e34-4c1d-9f2e-7a0b3c4d5e60");
    public static final UUID RELSIBPROFILE_RESET_MEAS_FLAG = UUID.fromString("5a1b0004-6e34-4c1d-9f2e-7a0b3c4d5e60");
    public static final UUID RELSIBPROFILE_SHUTDOWN = UUID.fromString("5a1b0005-6e34-4c1d-9f2e-7a0b3c4d5e60");
    public static final UUID SERIAL_NUMBER_SERVICE = UUID.fromString("5a1b0010-6e34-4c1d-9f2e-7a0b3c4d5e60");

    /**
     * Written to RELSIBPROFILE_SHUTDOWN to turn the thermometer off.
     */
    public static final byte[] SHUTDOWN_THERMOMETER = {0x01};

    private static UUID sig(int number) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", number));
    }
}
