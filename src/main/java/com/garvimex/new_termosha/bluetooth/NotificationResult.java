/*
 * Plain holder pairing a uuid string with a boolean result flag.
 */
package com.garvimex.new_termosha.bluetooth;

public class NotificationResult {
    public String uuid;
    public boolean result;
}
