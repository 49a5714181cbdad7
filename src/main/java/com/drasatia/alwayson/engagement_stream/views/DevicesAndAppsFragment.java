/*
 * Hosts the device list and answers DeviceAndAppsPresenter. The fragment creates the presenter on
 * the first resume and resumes it each time after that, unless the device terms were declined. The
 * presenter drives the view through the IDevicesAndAppsView methods: toolbar, search box,
 * suggestions, filter sheet, list adapter, terms screen, suspension and maintenance pages. Rows
 * call back through the Google Fit and Health Connect listener methods, which connect through
 * BelnovelService or through the HealthConnectService made in onCreate. Category updates arrive as
 * DeviceCategoryUpdateEvent on the EventBus, which the fragment listens to between onStart and
 * onStop.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.databinding.FragmentManageDeviceAndAppsBinding;
import com.drasatia.alwayson.engagement_stream.BaseActivity;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.DeviceAndAppsAdapter;
import com.drasatia.alwayson.engagement_stream.events.DeviceCategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.DeviceCategory;
import com.drasatia.alwayson.engagement_stream.presenters.DeviceAndAppsPresenter;
import com.drasatia.alwayson.engagement_stream.views.customviews.MaintenanceDialog;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.BelnovelService;
import com.drasatia.alwayson.services.HealthConnectService;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The apps and devices the member can connect, from the server: searched by name or tag, filtered
 * by category, each connected or disconnected from its row. The device terms come first; a
 * suspended account is offered reactivation.
 */
public class DevicesAndAppsFragment extends Fragment implements IDevicesAndAppsView,
        DeviceAndAppsViewHolder.OnGoogleFitConnectListener, OnHealthConnectedListener {

    /** Told when a Health Connect source finished connecting. */
    public interface HealthConnectionCallback {
        /**
         * Receives true after a connect without Health Connect installed or a granted permission,
         * and false when permission was refused.
         */
        void onHealthConnected(boolean connected);
    }

    /**
     * Made lazily in onResume and kept across resumes; protected, so subclasses share it.
     */
    protected DeviceAndAppsPresenter deviceAndAppsPresenter;
    private FragmentManageDeviceAndAppsBinding binding;
    private DeviceAndAppsAdapter adapter;
    /**
     * Lives as long as the fragment and serves the connect paths; a disconnect builds its own
     * instance.
     */
    private HealthConnectService healthConnectService;
    /**
     * Set when the terms screen returns anything but RESULT_OK; from then on onResume does
     * nothing.
     */
    private boolean termsDeclined;

    public static DevicesAndAppsFragment newInstance() {
        return new DevicesAndAppsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the service's permission request while the fragment is created, before it starts.
        healthConnectService = new HealthConnectService(requireActivity().getActivityResultRegistry(), requireContext());
        getLifecycle().addObserver(healthConnectService);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentManageDeviceAndAppsBinding.inflate(inflater, container, false);
        binding.deviceListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Category events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when the terms screen closes, so a decline keeps
        // the presenter from resuming while the section is left.
        if (termsDeclined) {
            return;
        }
        if (deviceAndAppsPresenter == null) {
            deviceAndAppsPresenter = new DeviceAndAppsPresenter(this);
        }
        deviceAndAppsPresenter.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceCategoryUpdateEvent event) {
        // Delivered on the main thread, so the presenter can touch views directly.
        deviceAndAppsPresenter.refreshDevicesByFilter(event.arrayListDeviceCategories);
    }

    @Override
    public String getSearchToken() {
        return binding.searchManageDeviceEditText.getText().toString();
    }

    @Override
    public void setUpToolBarTitle() {
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), getString(R.string.manage_devices));
    }

    @Override
    public void setUpComponents() {
        binding.searchManageDeviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear button's setText(""), so clearing
                // also searches with an empty string.
                deviceAndAppsPresenter.getSearchedDevices(s.toString());
            }
        });
        binding.searchManageDeviceClear.setOnClickListener(v -> binding.searchManageDeviceEditText.setText(""));
        binding.filterIconForManageDevice.setOnClickListener(v -> deviceAndAppsPresenter.handleFilter());
    }

    @Override
    public void setAutoCompleteTextAdapter(ArrayList<String> suggestedDevices) {
        // Each call replaces the suggestion adapter; the box filters these suggestions as the
        // member types.
        binding.searchManageDeviceEditText.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, suggestedDevices));
    }

    @Override
    public void launchFilter(ArrayList<ManageDevices> filteredDevices) {
        BottomSheetFilterManageDevicesFragment filter = new BottomSheetFilterManageDevicesFragment();
        Bundle args = new Bundle();
        // The sheet reads the devices under the key manage_devices_list; the child fragment
        // manager ties it to this fragment's lifecycle.
        args.putParcelableArrayList("manage_devices_list", filteredDevices);
        filter.setArguments(args);
        filter.show(getChildFragmentManager(), "filter");
    }

    /** Names the categories shown. */
    @Override
    public void setFilteredText(ArrayList<ManageDevices> devices, ArrayList<DeviceCategory> allSavedCategory) {
        StringBuilder text = new StringBuilder();
        for (DeviceCategory category : allSavedCategory) {
            if (category.isSelected()) {
                // The separator goes before every name but the first, so selected A and B give "A,
                // B"; with none selected the text is empty.
                text.append(text.length() == 0 ? "" : ", ").append(category.getDisplayName());
            }
        }
        binding.filteredTextForManageDevice.setText(text);
    }

    @Override
    public void setAdapterForRecyclerView(ArrayList<ManageDevices> devicesAndApps) {
        // challengeId is null when the fragment has no arguments (as from newInstance) or no such
        // key.
        String challengeId = getArguments() == null ? null : getArguments().getString("challengeId");
        adapter = new DeviceAndAppsAdapter(requireContext(), devicesAndApps, challengeId, this, this);
        adapter.saveNutritionDeviceStatus();
        binding.deviceListRecyclerView.setAdapter(adapter);
        // An empty list shows the no-devices text; any row hides it.
        binding.manageDeviceAndAppsNoDevicesFoundTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateTOS() {
        // The result returns to onActivityResult under TOS_REQUEST_CODE; the extra selects the
        // device terms.
        startActivityForResult(new Intent(requireContext(), ActivityTermsOfService.class)
                .putExtra("extraTosType", "device"), ESUtility.TOS_REQUEST_CODE);
    }

    /** Declining the terms (Cancel or Back) leaves the section: home goes Home, another host closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ESUtility.TOS_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            // Set before leaving, so the onResume that follows returns early.
            termsDeclined = true;
            // A BaseActivity host switches to its Home item; any other host is finished.
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).handleMenuItemClick("Home");
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void showInternalServerErrorMessage() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(requireContext());
    }

    @Override
    public void setVisibilityForParentLayout(int visibleGone) {
        // Takes a View visibility constant and applies it to the whole page.
        binding.getRoot().setVisibility(visibleGone);
    }

    /** Offers to reactivate a suspended device account. */
    @Override
    public void activateDeviceSuspension() {
        // Search and list are hidden before the dialog opens; Cancel leaves them hidden.
        setVisibilityForDeviceSuspension(View.VISIBLE);
        // Activate hands the reactivation to the presenter; what the screen shows next comes from
        // its callbacks.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.device_account_suspended)
                .setPositiveButton(R.string.device_account_activate, (dialog, which) -> deviceAndAppsPresenter.activateUserAccount())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void setVisibilityForDeviceSuspension(int visibility) {
        // Inverse of the argument: VISIBLE hides search and list, and any other value shows them.
        binding.layoutSearchAndFilter.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.deviceListRecyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMaintenancePage() {
        new MaintenanceDialog(requireActivity()).show();
    }

    @Override
    public void showServiceDownPage() {
        // The extra true argument is the only difference from showMaintenancePage.
        new MaintenanceDialog(requireActivity(), true).show();
    }

    @Override
    public void onGoogleFitConnect(boolean connect) {
        if (connect) {
            BelnovelService.getInstance().onGoogleFitConnect(requireContext());
        } else {
            BelnovelService.disconnectGoogleFit(requireContext());
        }
        // The row takes the requested state at once, without waiting for the outcome of the call
        // above.
        adapter.updateGoogleFitConnectionStatus(connect);
    }

    @Override
    public void onHealthConnectDeviceConnect(@Nullable HealthConnectionCallback callback, @NonNull String sourceType) {
        // Without Health Connect installed, the Samsung Health subscription in BelnovelService is
        // used and reported as connected at once.
        if (!healthConnectService.isHealthConnectionInstalled(requireContext())) {
            BelnovelService.getInstance().subscribeToSHealthUpdates(requireContext());
            if (callback != null) {
                callback.onHealthConnected(true);
            }
            return;
        }
        // Set before the permission check so the service holds it whenever it reports a permission
        // result. Each lambda returns null because the callback types expect a return value.
        healthConnectService.setCallback(granted -> {
            connectThroughHealthConnect(callback, granted);
            return null;
        });
        healthConnectService.checkPermissions(granted -> {
            // Already granted: connect now. Otherwise the service's dialog asks the member, and
            // nothing is reported from this branch.
            if (granted) {
                connectThroughHealthConnect(callback, true);
            } else {
                healthConnectService.showHealthConnectDialog(requireContext());
            }
            return null;
        }, error -> {
            // Errors are only logged; the callback is not called, so the row keeps its old state.
            AlwaysOnLogger.INSTANCE.logError("DevicesAndAppsFragment", "Health Connect: " + error.getLocalizedMessage());
            return null;
        });
    }

    /** Samsung Health through Health Connect: marked, the change log's position saved for BaseActivity, its data sent. */
    private void connectThroughHealthConnect(@Nullable HealthConnectionCallback callback, boolean granted) {
        if (granted) {
            healthConnectService.setSHealthConnection(true);
            healthConnectService.createNewTokenAndSaveData("lastTokenSH");
            healthConnectService.getInitialTrackingData("com.sec.android.app.shealth");
        }
        // Called on refusal too, with false, so the caller can refresh the row either way.
        if (callback != null) {
            callback.onHealthConnected(granted);
        }
    }

    @Override
    public void onHealthConnectDisconnect(@NonNull String sourceType) {
        // Clears the Samsung Health flag on a new service bound to the activity's registry, then
        // disconnects Samsung Health in BelnovelService.
        new HealthConnectService(requireActivity().getActivityResultRegistry(), requireContext()).setSHealthConnection(false);
        BelnovelService.disconnectSHealth(requireContext());
    }

    @Override
    public void showProgress() {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        AlwaysOnUtilities.showProgressDialog(requireContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(requireContext());
    }

    @Override
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        // The activity itself, for dialogs that need a window.
        return requireActivity();
    }
}
