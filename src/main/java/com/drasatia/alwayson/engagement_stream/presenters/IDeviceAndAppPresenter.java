/*
 * Declares a presenter contract with resume and destroy hooks, account activation, and a getter
 * and setter for a BiometricDevicesModel. It also has a ServiceController factory that takes a
 * JSON filter, a method returning device categories as one string, and a filter handler.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;

import org.json.JSONObject;

public interface IDeviceAndAppPresenter {

    void onResume();

    void onDestroy();

    void activateUserAccount();

    BiometricDevicesModel getBiometricDeviceModel();

    void setBiometricDeviceModel(BiometricDevicesModel biometricDeviceModel);

    ServiceController getServiceController(
            Context context,
            JSONObject filter,
            ServiceController.IGetResultForVolley callback);

    String getDeviceCategories();

    void handleFilter();
}
