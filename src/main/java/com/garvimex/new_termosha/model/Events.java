/*
 * Integer event codes from 100 to 117, with 113 not assigned, that name updates about measurement,
 * timer, scanning, connection, signal strength, battery and the device list.
 */
package com.garvimex.new_termosha.model;

public interface Events {

    int UPDATE_INTERMEDIATE_TEMPERATURE = 100;
    int UPDATE_PREDICTED_TEMPERATURE = 101;
    int UPDATE_MEASUREMENT_TEMPERATURE = 102;
    int RESET_MEASUREMENT = 103;
    int START_MEASUREMENT = 104;
    int UPDATE_TIMER = 105;
    int DISCONNECTED_DEVICE = 106;

    int START_SCANNING = 107;
    int STOP_SCANNING = 108;
    int CONNECTED_DEVICE = 109;
    int UPDATE_RSSI = 110;
    int UPDATE_BATTERY_LEVEL = 111;
    int TIMEOUT_EXPIRED = 112;
    int SHOW_INITIAL_MEAS_STATE = 114;
    int UPDATE_CONNECTING_INFO = 115;
    int CLOSE_DEVICE_LIST = 116;
    int REFRESH_DEVICE_LIST = 117;

}
