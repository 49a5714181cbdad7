/*
 * Lists the program's required measurements and lets the member pick the one to track, enabling
 * the Next button once a pick arrives. DSGPMeasurementListAdapter shows the choices, and a
 * selection comes back as a ProgramMeasurementSelectionEvent on the event bus. The choice is
 * stored both in this fragment and in the shared ProgramEnrollmentBaseModel instance that the
 * other enrollment steps read. DSGPTrackerMeasurementSelectionPresenterImpl receives the chosen
 * measurement when Next is tapped.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpEnrollTrackerMeasurementSelectionBinding;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPMeasurementListAdapter;
import com.drasatia.alwayson.engagement_stream.events.ProgramMeasurementSelectionEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPTrackerMeasurementSelectionPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;
import com.drasatia.alwayson.engagement_stream.views.IDSGPMeasurementSelectionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/** Enrolment step: the measurement the member will track, among the program's required ones. */
public class DSGPTrackerMeasurementSelectionFragment extends Fragment implements IDSGPMeasurementSelectionView {

    private FragmentDsgpEnrollTrackerMeasurementSelectionBinding binding;
    private DSGPTrackerMeasurementSelectionPresenterImpl presenter;
    /**
     * Holds the last valid pick from the event bus and is passed to the presenter on Next; null
     * until the first pick.
     */
    private ProgramEnrollmentMeasurement selectedMeasurement;
    private Context mContext;

    public static DSGPTrackerMeasurementSelectionFragment newInstance(IDSGPEnrollmentBaseView enrollmentBaseView) {
        return new DSGPTrackerMeasurementSelectionFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpEnrollTrackerMeasurementSelectionBinding.inflate(inflater, container, false);
        presenter = new DSGPTrackerMeasurementSelectionPresenterImpl(this);
        binding.trackerMeasurementRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Next stays disabled until onEvent has stored a measurement, so the click handler only
        // runs with a non-null selectedMeasurement on this view.
        binding.txtNextCta.setEnabled(false);
        binding.txtNextCta.setOnClickListener(v -> presenter.handleNextCTAClick(selectedMeasurement));
        // The view registers before the list gets its adapter, and pairs with the unregister in
        // onDestroyView, so picks are only received while the binding exists.
        EventBus.getDefault().register(this);
        // The list is built from the shared model as it stands at view creation;
        // DSGPUtility.filterRequiredMeasurements decides which entries are offered.
        setUpMeasurementAdapter(new DSGPUtility().filterRequiredMeasurements(getProgramEnrollmentModelInstance().getProgramEnrollmentMeasurements()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMeasurementSelectionEvent event) {
        // Events that report no selection, or carry a null measurement, are ignored and leave the
        // previous pick and the button state as they were.
        if (event.isMeasurementSelected && event.measurement != null) {
            selectedMeasurement = event.measurement;
            // Written into the shared model as well, so later enrollment steps reading the same
            // instance see the choice without it being passed along.
            getProgramEnrollmentModelInstance().setSelectedMeasurement(selectedMeasurement);
            enableCTA();
        }
    }

    @Override
    public void setUpMeasurementAdapter(List<ProgramEnrollmentMeasurement> validMeasurements) {
        binding.trackerMeasurementRecyclerView.setAdapter(new DSGPMeasurementListAdapter(mContext, validMeasurements));
    }

    @Override
    public void enableCTA() {
        binding.txtNextCta.setEnabled(true);
    }

    @Override
    public ProgramEnrollmentBaseModel getProgramEnrollmentModelInstance() {
        // Each call returns the same process-wide instance rather than a copy held by this
        // fragment.
        return ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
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
