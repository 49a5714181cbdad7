/*
 * Shows the member's doctor card. The DoctorPresenter is created with this view and no reference
 * is kept, so after onCreateView the screen changes only through the interface methods.
 * setUpComponents sets the toolbar title and the empty-state text. updateDoctorDetails switches
 * between the doctor card and the empty layout and wires the call action.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.MyDoctorFragmentBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.ma_model.Doctor;
import com.drasatia.alwayson.engagement_stream.presenters.DoctorPresenter;

/** The member's primary care doctor: name, address and a number to call, or a note that none is on file. */
public class MyDoctorFragment extends Fragment implements IDoctorFragmentView {
    private MyDoctorFragmentBinding binding;

    public static MyDoctorFragment newInstance() {
        return new MyDoctorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MyDoctorFragmentBinding.inflate(inflater, container, false);
        // Not stored; the presenter is given this view, and the fragment waits for its calls.
        new DoctorPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void setUpComponents() {
        // The toolbar title is the find-doctor text, set on the host activity.
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), getString(R.string.txt_find_doctor_menu));
        binding.noContentText.setText(R.string.my_doctor_no_content);
    }

    @Override
    public void updateDoctorDetails(Doctor doctor, boolean isPrimaryPopup) {
        // Both conditions are needed. isPrimaryPopup true with a doctor shows the card;
        // isPrimaryPopup false, or a null doctor, shows the empty layout even if the other
        // condition holds.
        boolean hasDoctor = isPrimaryPopup && doctor != null;
        // The card and the empty layout are set as opposites, so exactly one of them is visible.
        binding.layoutParentView.setVisibility(hasDoctor ? View.VISIBLE : View.GONE);
        binding.noContentLayout.setVisibility(hasDoctor ? View.GONE : View.VISIBLE);
        if (hasDoctor) {
            binding.doctorNameText.setText(doctor.getName());
            binding.doctorAddressText.setText(doctor.getAddress());
            binding.doctorContactNumber.setText(doctor.getPhoneNumber());
            // The listener is set only when a doctor is shown. It dials the number of the doctor
            // captured here.
            binding.contactViewLayout.setOnClickListener(v -> ESUtility.callTheContact(requireContext(), doctor.getPhoneNumber()));
        }
    }

    @Override
    public void showProgress() {
        // requireContext throws if the fragment is detached, so the presenter must call this while
        // it is attached.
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
        return requireActivity();
    }
}
