/*
 * Specialises the devices-and-apps presenter to a device category fixed at construction.
 * getDeviceCategories returns that category and stores it through ESUtility when the filter
 * fragment's static category list is empty. onDestroy posts, on the default EventBus, the managed
 * device list filtered by that same static list.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.events.DSGPCompatibleDeviceListUpdateEvent;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.IDevicesAndAppsView;

import org.greenrobot.eventbus.EventBus;

public class DSGPDevicesAndAppsPresenter extends DeviceAndAppsPresenter {
    private final String deviceCategory;

    public DSGPDevicesAndAppsPresenter(String deviceCategory, IDevicesAndAppsView view) {
        super(view);
        this.deviceCategory = deviceCategory;
    }

    @Override
    public String getDeviceCategories(){
        String categories = getDeviceCategoryFromSelectedProgramMeasurement();
        if(BottomSheetFilterManageDevicesFragment.arrayListCategory.isEmpty()){ // to filter the categories in case, filter option is configured
            ESUtility.storeCategories(getView().getActivityContext(), categories);
        }
        return categories;
    }

    @Override
    public void onDestroy() {
        // The filter reads the static list shared with the filter fragment, so the posted list
        // reflects whatever categories that list holds when this presenter is destroyed.
        EventBus.getDefault().post(new DSGPCompatibleDeviceListUpdateEvent(ESUtility.getFilteredDevices(arrayListManageDevices,
                BottomSheetFilterManageDevicesFragment.arrayListCategory,false)));
    }

    private String getDeviceCategoryFromSelectedProgramMeasurement() {
        // A null category becomes "", so getDeviceCategories never returns null.
        return deviceCategory == null ? "" : deviceCategory;
    }
}
