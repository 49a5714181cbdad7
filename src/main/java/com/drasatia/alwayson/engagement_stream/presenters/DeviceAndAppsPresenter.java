/*
 * Drives the manage-devices screen: after checking the stored terms flag and the global suspension
 * flag, it fetches the device list from the server, parses it with Gson and keeps both the device
 * list and the parsed model as shared state. Search and category filtering work on that stored
 * list and push results to the bound view, while search tags for autocomplete come from the
 * model's per-category tag lists plus the device names. The fetch callback decides which path to
 * take: search if the view holds a search token, filter otherwise. Account activation clears
 * suspension and then refetches.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.IDevicesAndAppsView;
import com.drasatia.alwayson.services.BelnovelService;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceAndAppsPresenter extends BasePresenter<ManageDevices, IDevicesAndAppsView>
        implements IDeviceAndAppPresenter {
    /**
     * Replaced wholesale by each successful fetch; until then it is empty, so search, filter and
     * handleFilter work on an empty list.
     */
    protected ArrayList<ManageDevices> arrayListManageDevices = new ArrayList<>();
    /**
     * Set during parsing, before the list is used, so the tag lookups and getListOfSearchTags see
     * the model from the latest fetch.
     */
    private BiometricDevicesModel biometricDevicesModel;

    public DeviceAndAppsPresenter(IDevicesAndAppsView view) {
        bindView(view);
    }


    @Override
    protected void updateView() {
        // Components are set up before any branch, so the TOS and suspension screens also start
        // from an initialised view.
        getView().setUpComponents();
        if (isDeviceTOSAccepted()) {
            if (AlwaysOnConstants.isDeviceSuspended) {
                getView().setUpToolBarTitle();
                getView().activateDeviceSuspension();
            } else {
                fetchDeviceList(getDeviceCategories());
            }
        } else {
            getView().navigateTOS();
        }
    }

    @Override
    public void onResume() {
        updateView();
    }

    /**
     * To update the UX based on the selection of category in filter screen
     */
    public void refreshDevicesByFilter(ArrayList<DeviceCategory> arrayListDeviceCategory) {
        String deviceCategories = ESUtility.getDeviceCategories(getView().getActivityContext());
        String[] stringsTokenizers = deviceCategories.split(",");
        // If no categories are chosen in the filter sheet and exactly one non-empty category is
        // stored, that one is used as the filter. For example, a stored value of "fitness" splits
        // to ["fitness"] and adds one category. A stored value of "fitness,weight" splits to two
        // tokens, so nothing is added.
        if (stringsTokenizers.length == 1 && !stringsTokenizers[0].isEmpty() && arrayListDeviceCategory.isEmpty()) {
            DeviceCategory category = new DeviceCategory(ESUtility.getDisplayNameOfCategory(getView()
                    .getActivityContext(), stringsTokenizers[0]), stringsTokenizers[0]);
            arrayListDeviceCategory.add(category);
        }
        // The filtered, de-duplicated list only feeds the filter label text; the recycler view is
        // still given the full stored list.
        ArrayList<ManageDevices> filteredDevices = ESUtility.getFilteredDevices(arrayListManageDevices, arrayListDeviceCategory, false);
        filteredDevices = ESUtility.getUniqueDevicesList(filteredDevices);
        getView().setFilteredText(filteredDevices, arrayListDeviceCategory);
        getView().setAdapterForRecyclerView(arrayListManageDevices);
    }


    /**
     * To get the list of searched devices, while user start typing apps or device name in search box
     */
    public void getSearchedDevices(String strSearchToken) {
        ArrayList<ManageDevices> arrayListFilteredDevices = new ArrayList<>();
        arrayListFilteredDevices.clear();
        // A blank or all-space token shows every stored device instead of matching against an
        // empty string.
        if (strSearchToken.trim().isEmpty()) {
            getView().setAdapterForRecyclerView(arrayListManageDevices);
        } else {
            arrayListFilteredDevices = getFilteredDevices(arrayListManageDevices, strSearchToken);
            getView().setAdapterForRecyclerView(arrayListFilteredDevices);
        }
    }

    ArrayList<ManageDevices> getFilteredDevices(ArrayList<ManageDevices> availableDevices, String searchText) {
        ArrayList<ManageDevices> filteredDevices = new ArrayList<>();
        for (ManageDevices manageDevice : availableDevices) {
            // Name matching ignores case and every space on both sides, so "Fit Bit" matches the
            // search "fitb" because "fitbit" contains "fitb". If the name does not match, the
            // category's tag list is checked.
            if (manageDevice.getName().toLowerCase().trim().replace(" ", "")
                    .contains(searchText.toLowerCase().trim().replace(" ", "")) ||
                    isAvailableInSearchTag(manageDevice, searchText)) {
                filteredDevices.add(manageDevice);
            }
        }
        return filteredDevices;
    }

    boolean isAvailableInSearchTag(ManageDevices manageDevice, String searchToken) {
        // Category strings are compared case-sensitively. "scales" and "weight" share the weight
        // tags, and any other category never matches by tag.
        switch (manageDevice.getDevice_category()) {
            case "nutrition":
                return isAvailableInNutritionTags(searchToken);
            case "fitness":
                return isAvailableInFitnessTags(searchToken);
            case "BloodPressure":
                return isAvailableInBloodPressureTags(searchToken);
            case "scales":
            case "weight":
                return isAvailableInWeightTags(searchToken);
            default:
                break;
        }
        return false;
    }

    private boolean isAvailableInBloodPressureTags(String searchToken) {
        // Tag matching uses the collection's contains, so the raw token must equal a whole tag
        // exactly, case and spaces included, unlike the name match above.
        return getBiometricDeviceModel().getBloodPressure() != null && getBiometricDeviceModel().getBloodPressure().contains(searchToken);
    }

    private boolean isAvailableInFitnessTags(String searchToken) {
        return getBiometricDeviceModel().getFitness() != null && getBiometricDeviceModel().getFitness().contains(searchToken);
    }

    private boolean isAvailableInNutritionTags(String searchToken) {
        return getBiometricDeviceModel().getNutrition() != null && getBiometricDeviceModel().getNutrition().contains(searchToken);
    }

    private boolean isAvailableInWeightTags(String searchToken) {
        return getBiometricDeviceModel().getWeight() != null && getBiometricDeviceModel().getWeight().contains(searchToken);
    }

    /**
     * To get the list of devices and extract the device details json
     */
    public void fetchDeviceList(final String paramDeviceCategory) {
        getView().setVisibilityForParentLayout(View.VISIBLE);
        getView().showProgress();
        getView().setUpToolBarTitle();
        // The callback runs when the request finishes. A 200 whose body fails to parse or has no
        // device list falls through to the generic error branch, and the progress indicator is
        // dismissed on every path.
        getServiceController(getView().getActivityContext(), null, (int statusCode, String result) -> {
            BiometricDevicesModel deviceModel = statusCode == 200 ? extractDeviceList(result) : null;
            if (deviceModel != null && deviceModel.getDevicesList() != null) {
                arrayListManageDevices = deviceModel.getDevicesList();
                // The autocomplete adapter is refreshed before filtering or searching so it
                // reflects the newly stored list and model.
                getView().setAutoCompleteTextAdapter(getListOfSearchTags());
                if (getView().getSearchToken().trim().isEmpty()) {
                    refreshDevicesByFilter(BottomSheetFilterManageDevicesFragment.arrayListCategory);
                } else {
                    getSearchedDevices(getView().getSearchToken());
                }
            } else if (statusCode == 503) {
                getView().showMaintenancePage();
            } else if (statusCode == 502) {
                getView().showServiceDownPage();
            } else {
                getView().showInternalServerErrorMessage();
            }
            getView().dismissProgress();
        }).getCompleteDeviceList(paramDeviceCategory);
    }

    @Override
    public String getDeviceCategories() {
        return ESUtility.getDeviceCategories(getView().getActivityContext());
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    boolean isDeviceTOSAccepted() {
        // A missing key reads as false, so updateView sends the user to the terms screen until the
        // flag is stored.
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("deviceTOSAccepted", false);
    }

    ArrayList<String> getListOfSearchTags() {
        ArrayList<String> searchTags = new ArrayList<>();
        if (getBiometricDeviceModel() != null) {
            if (getBiometricDeviceModel().getFitness() != null) {
                // Tags are appended in the order fitness, nutrition, weight, blood pressure, and
                // duplicates across categories are kept.
                searchTags.addAll(getBiometricDeviceModel().getFitness());
            }
            if (getBiometricDeviceModel().getNutrition() != null) {
                searchTags.addAll(getBiometricDeviceModel().getNutrition());
            }
            if (getBiometricDeviceModel().getWeight() != null) {
                searchTags.addAll(getBiometricDeviceModel().getWeight());
            }
            if (getBiometricDeviceModel().getBloodPressure() != null) {
                searchTags.addAll(getBiometricDeviceModel().getBloodPressure());
            }
        }
        // Device names are inserted at index 0 so they come first. For example, names [X, Y] and
        // tags [a, b] give [X, Y, a, b].
        searchTags.addAll(0, ESUtility.getUniqueDevicesNamesList(arrayListManageDevices));
        return searchTags;
    }

    @Override
    public void activateUserAccount() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), getParamsForAccountActivation(), (int statusCode, String result) -> {
            if (statusCode == 200) {
                // The global flag is cleared before refetching so later updateView calls take the
                // device-list branch instead of the suspension screen.
                AlwaysOnConstants.isDeviceSuspended = false;
                fetchDeviceList(getDeviceCategories());
                getView().setVisibilityForDeviceSuspension(View.GONE);
            } else if (statusCode == 503) {
                getView().showMaintenancePage();
            } else if (statusCode == 502) {
                getView().showServiceDownPage();
            } else {
                AlwaysOnVolleyConstants.showInternalServerErrorMessage(getView().getActivityContext());
            }
            getView().dismissProgress();

        }).activateUserAccount();
    }


    JSONObject getParamsForAccountActivation() {
        // The activation request is sent with an empty JSON object.
        return new JSONObject();
    }

    BiometricDevicesModel extractDeviceList(String result) {
        BiometricDevicesModel deviceModel = null;
        try {
            Gson gson = new Gson();
            deviceModel = gson.fromJson(result, BiometricDevicesModel.class);
            // The model is stored before the local entries are added, so a later exception in this
            // block still leaves it set.
            setBiometricDeviceModel(deviceModel);

            ArrayList<ManageDevices> deviceList = deviceModel.getDevicesList();
            boolean isFitnessEnabled = PreferencesManager.INSTANCE
                    .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("fitnessEnabled", false);
            if (isFitnessEnabled) {
                if (BelnovelService.getInstance().isSHealthInstalled(getView().getActivityContext())) {
                    // Each insertion is at index 0, so with all three added the order becomes
                    // Google Fit with weight category, Google Fit, S Health, then the server's
                    // devices.
                    deviceList.add(0, BelnovelService.getInstance().getSHealthDevice(getView().getActivityContext()));
                }
            }
            // Google Fit entries need both the stored fitness flag and the member configuration
            // flag, while S Health needs the fitness flag and the app being installed.
            if (isFitnessEnabled && AlwaysOnConstants.memberConfiguration.isGoogleFitEnabled()) {
                deviceList.add(0, BelnovelService.getInstance().getGoogleFit(getView().getActivityContext()));
                deviceList.add(0, BelnovelService.getInstance().getGoogleFitWithWeightCategory(getView().getActivityContext()));
            }
        } catch (Exception e) {
            // Any exception only dismisses progress. The method returns whatever deviceModel held,
            // which is null if Gson threw.
            getView().dismissProgress();
        }
        return deviceModel;
    }

    @Override
    public void handleFilter() {
        getView().launchFilter(arrayListManageDevices);
    }


    @Override
    public BiometricDevicesModel getBiometricDeviceModel() {
        return biometricDevicesModel;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setBiometricDeviceModel(BiometricDevicesModel biometricDeviceModel) {
        this.biometricDevicesModel = biometricDeviceModel;
    }
}
