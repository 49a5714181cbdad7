/*
 * Shows the enrolment confirmation. Continuing reports success to the activity's caller and closes
 * the wizard, both through the base view held in DSGPEnrollmentBaseFragment's static field.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.databinding.FragmentDsgpEnrollmentConfirmationLayoutBinding;

/** Last enrolment step: the member is enrolled; continuing closes the wizard. */
public class DSGPEnrollmentConfirmationFragment extends Fragment {

    public static DSGPEnrollmentConfirmationFragment newInstance() {
        return new DSGPEnrollmentConfirmationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDsgpEnrollmentConfirmationLayoutBinding binding = FragmentDsgpEnrollmentConfirmationLayoutBinding.inflate(inflater, container, false);
        binding.dsgpEnrollmentConfirmationContinueCta.setOnClickListener(v -> {
            // The result is set before the activity finishes, because a result set after finish()
            // is not delivered.
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.setResultAfterEnrollmentCompletion();
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.finishEnrollment();
        });
        return binding.getRoot();
    }
}
