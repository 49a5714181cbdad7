/*
 * Presenter contract for adding a device: fetch the device list, and release on destroy.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface IDSGPAddDevicePresenter {
    void fetchDeviceList();
    void onDestroy();
}
