package com.samsung.android.sdk.healthdata;

/**
 * Stand-in for the Samsung Health Data SDK (not served): the devices readings come from. The
 * readings here all come from this device.
 */
public class HealthDeviceManager {

    public HealthDeviceManager(HealthDataStore store) {
    }
}
