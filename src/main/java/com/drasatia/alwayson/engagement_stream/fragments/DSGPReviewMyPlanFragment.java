/*
 * Builds a read-only summary of the enrollment plan from the process-wide
 * ProgramEnrollmentBaseModel instance when the view is created. The view is a single plain
 * TextView with no layout file. The text is computed once per view, so later changes to the model
 * show only when the view is created again.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;

/** Enrolment step: the plan as chosen so far, the measurements and then the habits, one a line. */
public class DSGPReviewMyPlanFragment extends Fragment {

    public static DSGPReviewMyPlanFragment newInstance(IDSGPEnrollmentBaseView enrollmentBaseView) {
        return new DSGPReviewMyPlanFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgramEnrollmentBaseModel model = ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance();
        StringBuilder plan = new StringBuilder();
        // Null lists are skipped, so a model with neither list yields an empty TextView.
        if (model.getProgramEnrollmentMeasurements() != null) {
            for (ProgramEnrollmentMeasurement measurement : new DSGPUtility().filterSelectedMeasurements(model.getProgramEnrollmentMeasurements())) {
                plan.append(measurement.getName()).append('\n');
            }
        }
        if (model.getSelectedHabits() != null) {
            for (Habit habit : model.getSelectedHabits()) {
                // Each habit line is "trigger, action". For example, one measurement "Weight" and
                // one habit with trigger "After lunch" and action "Walk" give "Weight\nAfter
                // lunch, Walk" once trimmed.
                plan.append(habit.getTriggerText()).append(", ").append(habit.getActionText()).append('\n');
            }
        }
        TextView planText = new TextView(inflater.getContext());
        // trim drops the newline left after the last line.
        planText.setText(plan.toString().trim());
        return planText;
    }
}
