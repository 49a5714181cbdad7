/*
 * Carries a list of device entries to receivers; the constructor stores the given list reference
 * itself, so a null argument leaves the field null.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.common.ManageDevices;

import java.util.ArrayList;

public class DSGPCompatibleDeviceListUpdateEvent {
    public ArrayList<ManageDevices> DSGPCompatibleDeviceList;

    public DSGPCompatibleDeviceListUpdateEvent(ArrayList<ManageDevices> deviceList) {
        this.DSGPCompatibleDeviceList = deviceList;
    }
}
