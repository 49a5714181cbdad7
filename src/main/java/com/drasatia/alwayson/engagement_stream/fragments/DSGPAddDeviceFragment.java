/*
 * Enrolment page backed by DSGPAddDevicePresenterImpl. The presenter is created with this view in
 * onCreateView, fetches the device list on every resume and is released in onDestroyView. It
 * answers through setDeviceListAdapter, setDeviceListVisibility and the loading methods.
 * Connect-now opens FanButtonContentActivity on the device section with a device category derived
 * from the measurements in the shared ProgramEnrollmentBaseModel instance. Next hands control to
 * the static idsgpEnrollmentBaseView of DSGPEnrollmentBaseFragment.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.databinding.FragmentDsgpEnrollDeviceSelectionBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPCompatibleDeviceListAdapter;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPAddDevicePresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAddDeviceView;

import java.util.ArrayList;

/**
 * Enrolment step: the member's devices that can send the chosen measurement, with the way to
 * connect one.
 */
public class DSGPAddDeviceFragment extends Fragment implements IDSGPAddDeviceView {

    private FragmentDsgpEnrollDeviceSelectionBinding binding;
    private DSGPAddDevicePresenterImpl presenter;
    /**
     * Set in onAttach and used for the layout manager, the adapter, the intent and the presenter's
     * context requests.
     */
    private Context mContext;

    public static DSGPAddDeviceFragment newInstance() {
        return new DSGPAddDeviceFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpEnrollDeviceSelectionBinding.inflate(inflater, container, false);
        presenter = new DSGPAddDevicePresenterImpl(this);
        binding.compatibleDeviceListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The category is computed at tap time, so it reflects the measurements chosen when the
        // button is pressed.
        binding.connectNowControllerLayout.setOnClickListener(v -> startActivity(new Intent(mContext, FanButtonContentActivity.class)
                .putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.DSGP_DEVICE_CONSTANT)
                .putExtra(DSGPUtility.getDSGP_DEVICE_CATEGORY(), new DSGPUtility().getSelectedMeasurementDeviceCategory(
                        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements()))));
        // This requires DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView to be set before the
        // tap, or it throws a NullPointerException.
        binding.txtNextCta.setOnClickListener(v -> DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.navigateToNextPage());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume reloads the list after the member returns from connecting a
        // device.
        presenter.fetchDeviceList();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before super.onDestroyView each time the view goes away.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setDeviceListAdapter(ArrayList<ManageDevices> manageDevices) {
        // Each list gets a new adapter, replacing the previous one.
        binding.compatibleDeviceListRecyclerView.setAdapter(new DSGPCompatibleDeviceListAdapter(mContext, manageDevices));
    }

    @Override
    public void setDeviceListVisibility(boolean isFromViewDevices) {
        // The container and the already-connected text always share one visibility, both shown or
        // both gone.
        binding.deviceListContainer.setVisibility(isFromViewDevices ? View.VISIBLE : View.GONE);
        binding.txtDeviceAlreadyConnected.setVisibility(isFromViewDevices ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        // The loading state is an inline indicator, not a dialog.
        binding.deviceListLoadingSymbol.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.deviceListLoadingSymbol.setVisibility(View.GONE);
    }

    @Override
    public Context getAppContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
