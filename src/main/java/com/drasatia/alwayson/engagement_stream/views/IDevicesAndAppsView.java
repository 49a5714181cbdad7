package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;

import java.util.ArrayList;

/**
 * The interface Devices and apps view.
 */
public interface IDevicesAndAppsView extends BaseView {
    /**
     * Gets search token.
     *
     * @return the search token
     */
    String getSearchToken();

    /**
     * Setup action bar.
     */
    void setUpToolBarTitle();

    /**
     * Setup components.
     */
    void setUpComponents();

    /**
     * Sets auto complete text adapter.
     *
     * @param suggestedDevices the suggested devices
     */
    void setAutoCompleteTextAdapter(ArrayList<String> suggestedDevices);

    /**
     * Launch filter.
     *
     * @param filteredDevices the filtered devices
     */
    void launchFilter(ArrayList<ManageDevices> filteredDevices);

    /**
     * Sets filtered text.
     *
     * @param devices           the devices
     * @param allSavedCategory the categories
     */
    void setFilteredText(ArrayList<ManageDevices> devices, ArrayList<DeviceCategory> allSavedCategory);

    /**
     * Sets adapter for recycler view.
     *
     * @param devicesAndApps the devices and apps
     */
    void setAdapterForRecyclerView(ArrayList<ManageDevices> devicesAndApps);

    /**
     * Navigate tos.
     */
    void navigateTOS();

    /**
     * Shows internal server error message.
     */
    void showInternalServerErrorMessage();

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    void setVisibilityForParentLayout(int visibleGone);

    /**
     * Device suspension has both an activation step and its own visibility setter, which takes a
     * View visibility constant.
     */
    void activateDeviceSuspension();
    void setVisibilityForDeviceSuspension(int visibility);

    /**
     * The maintenance and service-down pages are separate from the internal server error message.
     */
    void showMaintenancePage();
    void showServiceDownPage();

}
