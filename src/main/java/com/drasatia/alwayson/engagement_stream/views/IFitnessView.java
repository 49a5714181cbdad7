/*
 * View contract for a fitness screen with a device picker and a date range that can move backward
 * and forward. The presenter fills the picker from an AggregateBioDeviceList list, sets the
 * current range text and turns each range arrow on or off. It also reports an empty device list or
 * a connection failure.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;

import java.util.ArrayList;

public interface IFitnessView extends BaseView {

    void displayEmptyDeviceListError();

    void setDevicesSpinner(ArrayList<AggregateBioDeviceList> devicesList);

    void triggerEventOnDeviceSelection(String selectedItem);

    void setPresentDayText(String presentDayText);

    /**
     * The previous and next flags are set separately, so one range arrow can be on while the other
     * is off.
     */
    void enablePreviousRange(boolean isEnabled);

    void enableNextRange(boolean isEnabled);

    void showConnectionErrorMessage();

    void init();
}
