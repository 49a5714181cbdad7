package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.common.ManageDevices;

import java.util.ArrayList;

/**
 * Device list view for the self-guided program.
 */
public interface IDSGPAddDeviceView extends BaseView {
    /**
     * Method to set the adapter of the recycler view.
     *
     * @param manageDevices list of ManageDevice objects to be added in the adapter
     */
    void setDeviceListAdapter(ArrayList<ManageDevices> manageDevices);

    /**
     * Method to set the visibility of recycler view.
     *
     * @param isFromViewDevices true if recycler view is to be displayed, false if not to be displayed
     */
    void setDeviceListVisibility(boolean isFromViewDevices);
}
