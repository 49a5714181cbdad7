/*
 * Carries a list of device categories; the field holds the same list object the caller passed in,
 * not a copy, so changes to it are shared.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;

import java.util.ArrayList;

public class DeviceCategoryUpdateEvent {
    public ArrayList<DeviceCategory> arrayListDeviceCategories;
    public DeviceCategoryUpdateEvent(ArrayList<DeviceCategory> arrayListDeviceCategories) {
        this.arrayListDeviceCategories = arrayListDeviceCategories;
    }
}
