/*
 * Builds the list of connected devices for a program-enrollment device screen. The device category
 * comes from the measurements selected on the shared ProgramEnrollmentBaseModel singleton. Both
 * the fetchDeviceList response and EventBus update events refill deviceList with connected devices
 * through DSGPUtility, put connected health-app entries at the front, and push the list and its
 * visibility to the view. The presenter registers with the default EventBus when constructed, and
 * onDestroy must be called to unregister it, otherwise the bus keeps delivering events to it.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.apiservices.ServiceController.IGetResultForVolley;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.engagement_stream.events.DSGPCompatibleDeviceListUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAddDeviceView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.BelnovelService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DSGPAddDevicePresenterImpl extends BasePresenter<ProgramEnrollmentMeasurement, IDSGPAddDeviceView> implements IDSGPAddDevicePresenter {

    private final String TAG = getClass().getSimpleName();
    private final DSGPUtility DSGPutility;
    /**
     * One list instance is cleared and refilled, and the same object is handed to the view on
     * every update.
     */
    private final ArrayList<ManageDevices> deviceList = new ArrayList<>();

    public DSGPAddDevicePresenterImpl(IDSGPAddDeviceView view) {
        DSGPutility = new DSGPUtility();
        bindView(view);

        // Registering the same subscriber twice makes EventBus throw, so registration is guarded.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void updateView() {
        // no OP
    }

    @Override
    public void fetchDeviceList() {
        // The category is read once before the request and captured by the callback; the event
        // path reads it again.
        final String deviceCategory = getDeviceCategory();
        getView().showProgress();
        IGetResultForVolley getResultGetDevicesVolley = (statusCode, result) -> {
            // A non-200 status, an empty body or a literal "null" body skips the update and only
            // dismisses progress, leaving the previous list shown.
            if (statusCode == 200 && result != null && !result.isEmpty() && !result.equalsIgnoreCase("null")) {
                try {
                    // Cleared before parsing, so a failure part-way leaves an empty or partial
                    // list, which the catch then displays.
                    deviceList.clear();
                    Gson gson = new Gson();
                    deviceList.addAll(DSGPutility.extractConnectedDeviceList(
                            gson.fromJson(result, BiometricDevicesModel.class).getDevicesList()));

                    addConnectedHealthApps(deviceCategory);


                    // visibility of device list
                    getView().setDeviceListVisibility(!deviceList.isEmpty());
                    // Tell the adapters to update
                    getView().setDeviceListAdapter(deviceList);

                } catch (Exception e) {
                    // On any parsing failure the view is refreshed with the list as it stands.
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Exception parsing device List.!");
                    getView().setDeviceListVisibility(!deviceList.isEmpty());
                    getView().setDeviceListAdapter(deviceList);
                }

            }

            // Progress is dismissed on every path, including rejected responses and parse
            // failures.
            getView().dismissProgress();

        };

        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, getResultGetDevicesVolley);
        serviceController.getCompleteDeviceList(deviceCategory);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in the constructor.
        EventBus.getDefault().unregister(this);
    }

    private String getDeviceCategory() {
        // Reads the enrollment singleton's current state on every call, so the category follows
        // the latest measurement selection.
        ArrayList<ProgramEnrollmentMeasurement> measurementList = ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements();
        return new DSGPUtility().getSelectedMeasurementDeviceCategory(measurementList);
    }

    /**
     * Adds the connected SHealth and Google Fit entries that suit the device category.
     */
    private void addConnectedHealthApps(String deviceCategory) {
        // For fitness both apps may be added at index 0, so Google Fit ends up ahead of SHealth.
        // For example, devices [A, B] become [S, A, B] and then [G, S, A, B].
        if ("fitness".equalsIgnoreCase(deviceCategory)) {


            if (BelnovelService.getInstance().isSHealthConnected(getView().getActivityContext())) {
                this.deviceList.add(0, BelnovelService.getInstance().getSHealthDevice(getView().getActivityContext()));
            }

            if (BelnovelService.getInstance().isGoogleFitConnected(getView().getActivityContext())) {
                this.deviceList.add(0, BelnovelService.getInstance().getGoogleFit(getView().getActivityContext()));
            }
        }

        // for weight, add only google fit
        if ("weight".equalsIgnoreCase(deviceCategory)) {
            if (BelnovelService.getInstance().isGoogleFitConnected(getView().getActivityContext())) {
                // For weight, a Google Fit entry built for the weight category is inserted instead
                // of the plain one.
                this.deviceList.add(0, BelnovelService.getInstance().getGoogleFitWithWeightCategory(getView().getActivityContext()));
            }
        }
    }

    /**
     * Runs on the main thread and replaces the list with the event's devices. The connected SHealth
     * and Google Fit entries are re-added as in fetchDeviceList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DSGPCompatibleDeviceListUpdateEvent event) {

        deviceList.clear();
        // Reads the event's DSGPCompatibleDeviceList field directly and keeps only the connected
        // devices.
        deviceList.addAll(DSGPutility.extractConnectedDeviceList(event.DSGPCompatibleDeviceList));

        addConnectedHealthApps(getDeviceCategory());

        // visibility of device list

        getView().setDeviceListVisibility(!deviceList.isEmpty());
        // Tell the adapters to update

        getView().setDeviceListAdapter(deviceList);
    }
}
