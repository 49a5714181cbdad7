/*
 * Collects the member's current value for each program measurement in a mid or final assessment,
 * using one text field, two text fields or a slider. The presenter, built from the arguments,
 * picks the layout by calling one of the display methods. Each display method appends measurements
 * to metrics and their fields to inputs in the same order, so index i in one list matches index i
 * in the other. The next button writes every value into its measurement, as the mid or final value
 * depending on the argument flag, then hands the list to the presenter to save.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpAssessmentMetricLayoutBinding;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPAssessmentMetricPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAssessmentMetricView;

import java.util.ArrayList;

/** Assessment page: the member's current value of each program measurement. */
public class DSGPAssessmentMetricFragment extends Fragment implements IDSGPAssessmentMetricView {

    private FragmentDsgpAssessmentMetricLayoutBinding binding;
    private DSGPAssessmentMetricPresenterImpl presenter;
    /**
     * Parallel to inputs whenever text fields are used.
     */
    private final ArrayList<ProgramEnrollmentMeasurement> metrics = new ArrayList<>();
    private final ArrayList<EditText> inputs = new ArrayList<>();
    /**
     * Set only when the slider layout is shown; inputs is then left empty and the slider supplies
     * every value.
     */
    private SeekBar slider;
    private boolean isMidAssessment;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpAssessmentMetricLayoutBinding.inflate(inflater, container, false);
        // The lists belong to the fragment and outlive its view, so a recreated view would
        // otherwise append duplicate measurements and stale fields.
        metrics.clear();
        inputs.clear();
        slider = null;
        // All three layouts start hidden until the presenter shows one.
        binding.dsgpAssessmentSingleMetricView.getRoot().setVisibility(View.GONE);
        binding.dsgpAssessmentDoubleMetricView.setVisibility(View.GONE);
        binding.dsgpAssessmentSliderView.getRoot().setVisibility(View.GONE);
        isMidAssessment = requireArguments().getBoolean(DSGPUtility.getIS_MID_ASSESSMENT());
        presenter = new DSGPAssessmentMetricPresenterImpl(this, requireArguments());
        binding.assessmentMetricNextCta.setOnClickListener(v -> saveValues());
        return binding.getRoot();
    }

    /** Reads the entered values into the measurements and saves them; all are needed. */
    private void saveValues() {
        for (int i = 0; i < metrics.size(); i++) {
            Double value;
            // The slider's integer position is used for every measurement in the list.
            if (slider != null) {
                value = (double) slider.getProgress();
            } else {
                String text = inputs.get(i).getText().toString().trim();
                // A blank field or a lone "." stops the save before the presenter is called.
                // Values already set on earlier measurements in this loop stay on those objects.
                if (text.isEmpty() || text.equals(".")) {
                    return;
                }
                // For example, "72.5" becomes 72.5.
                value = Double.parseDouble(text);
            }
            if (isMidAssessment) {
                metrics.get(i).setMidAssessmentValue(value);
            } else {
                metrics.get(i).setFinalAssessmentValue(value);
            }
        }
        presenter.saveAssessmentData(metrics);
    }

    @Override
    public void setMetricTitle(String title) {
        binding.txtMeasurementTitle.setText(title);
    }

    @Override
    public void displaySingleMetricView(ProgramEnrollmentMeasurement metric) {
        metrics.add(metric);
        setMetricTitle(metric.getMeasurementTitle());
        binding.dsgpAssessmentSingleMetricView.getRoot().setVisibility(View.VISIBLE);
        binding.dsgpAssessmentSingleMetricView.unitsFrequencyText.setText(metric.getUnit());
        inputs.add(binding.dsgpAssessmentSingleMetricView.valueEditText);
    }

    @Override
    public void displayDoubleMetricView(ArrayList<ProgramEnrollmentMeasurement> metricsList) {
        // Needs at least two entries. The title comes from the first entry, and each field is
        // labelled with its own measurement's name.
        metrics.add(metricsList.get(0));
        metrics.add(metricsList.get(1));
        setMetricTitle(metricsList.get(0).getMeasurementTitle());
        binding.dsgpAssessmentDoubleMetricView.setVisibility(View.VISIBLE);
        binding.lytFirstMetricCurrentValueContainer.unitsFrequencyText.setText(metricsList.get(0).getName());
        binding.lytSecondMetricCurrentValueContainer.unitsFrequencyText.setText(metricsList.get(1).getName());
        inputs.add(binding.lytFirstMetricCurrentValueContainer.valueEditText);
        inputs.add(binding.lytSecondMetricCurrentValueContainer.valueEditText);
    }

    @Override
    public void displaySliderView(ProgramEnrollmentMeasurement metric) {
        metrics.add(metric);
        setMetricTitle(metric.getMeasurementTitle());
        binding.dsgpAssessmentSliderView.getRoot().setVisibility(View.VISIBLE);
        slider = binding.dsgpAssessmentSliderView.itemTrackerDetailStressSeekBar;
        // The maximum arrives as text and is truncated: "10.0" gives 10, and "7.9" gives 7.
        slider.setMax((int) Double.parseDouble(metric.getMaxRangeValue()));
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
