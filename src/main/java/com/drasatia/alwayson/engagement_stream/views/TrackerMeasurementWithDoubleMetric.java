/*
 * Renders two numeric measurement inputs in one view and reports through EventBus whether the pair
 * may be submitted. Each input is seeded from its measurement's preset value and limited in length
 * by the digits of its maximum range. Every edit re-validates the input and stores the parsed
 * value back on the ProgramEnrollmentMeasurement itself. After each change a TrackerUpdateEvent is
 * posted, and it is true only when both stored values lie inside their inclusive ranges.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class TrackerMeasurementWithDoubleMetric extends LinearLayout {
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    /**
     * When set, it needs at least two entries: only indexes 0 and 1 are read, and this view writes
     * their current metric values.
     */
    private List<ProgramEnrollmentMeasurement> programEnrollmentMeasurements;
    private Context mContext;

    public TrackerMeasurementWithDoubleMetric(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        setUpViews();
    }

    public TrackerMeasurementWithDoubleMetric(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        setUpViews();
    }

    public TrackerMeasurementWithDoubleMetric(Context mContext, List<ProgramEnrollmentMeasurement> programEnrollmentMeasurements) {
        super(mContext);
        this.mContext = mContext;
        this.programEnrollmentMeasurements = programEnrollmentMeasurements;
        setUpViews();
    }

    private void setUpViews() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated straight into this layout with attachToRoot true, so the returned view is this
        // LinearLayout and both containers are found beneath it.
        View view = inflater.inflate(R.layout.item_tracker_measurement_with_double_metric, this, true);
        // The context-only constructors give no measurement list, so the metrics stay unset.
        if (programEnrollmentMeasurements == null) {
            return;
        }

        /* Setting up first metric */
        RelativeLayout rlFirstMeasurementContainer = view.findViewById(R.id.first_measurement_container);
        TextInputLayout textInputLayoutMeasurementValue1 = rlFirstMeasurementContainer.findViewById(R.id.numeric_tracker_text_input_layout);
        TextInputEditText editMeasurementValue1 = rlFirstMeasurementContainer.findViewById(R.id.item_layout_tracker_numeric_edit_text_tracker_value);
        TextView txtTrackerName = rlFirstMeasurementContainer.findViewById(R.id.item_layout_tracker_numeric_tracker_name);
        txtTrackerName.setText(programEnrollmentMeasurements.get(0).getName());
        txtTrackerName.setTextSize(TrackerMeasurementWithSingleMetric.measurementTxtSize);
        String presetValue = dsgpUtility.getPresetValue(programEnrollmentMeasurements.get(0));
        // The text is set before the watcher is attached, so the preset does not trigger
        // onTextChanged; the current value is seeded by hand below instead.
        editMeasurementValue1.setText(presetValue);
        editMeasurementValue1.setHint(programEnrollmentMeasurements.get(0).getUnit());
        handelEditTextListeners(programEnrollmentMeasurements.get(0), editMeasurementValue1, textInputLayoutMeasurementValue1);
        // A preset of "" or "." stores null here, which isValueValid treats as invalid.
        programEnrollmentMeasurements.get(0).setCurrentMetricValue(getMeasurementValue(presetValue));

        /* Setting up second metric */
        RelativeLayout mLLSecondMeasurementContainer = view.findViewById(R.id.second_measurement_container);
        TextInputLayout textInputLayoutMeasurementValue2 = mLLSecondMeasurementContainer.findViewById(R.id.numeric_tracker_text_input_layout);
        TextInputEditText editMeasurementValue2 = mLLSecondMeasurementContainer.findViewById(R.id.item_layout_tracker_numeric_edit_text_tracker_value);
        TextView txtSecondTrackName = mLLSecondMeasurementContainer.findViewById(R.id.item_layout_tracker_numeric_tracker_name);
        txtSecondTrackName.setText(programEnrollmentMeasurements.get(1).getName());
        txtSecondTrackName.setTextSize(TrackerMeasurementWithSingleMetric.measurementTxtSize);
        String secondPresetValue = dsgpUtility.getPresetValue(programEnrollmentMeasurements.get(1));
        editMeasurementValue2.setText(secondPresetValue);
        editMeasurementValue2.setHint(programEnrollmentMeasurements.get(1).getUnit());
        handelEditTextListeners(programEnrollmentMeasurements.get(1), editMeasurementValue2, textInputLayoutMeasurementValue2);
        programEnrollmentMeasurements.get(1).setCurrentMetricValue(getMeasurementValue(secondPresetValue));
        // Called only once both metrics are seeded, so the first event reflects the pair; an empty
        // or out-of-range preset on either side posts false.
        enableCTA();
    }

    /**
     * Applies the input limits, then hooks a watcher that shows a range error under the field and
     * writes the parsed value back to the measurement on every change.
     */
    private void handelEditTextListeners(ProgramEnrollmentMeasurement programEnrollmentMeasurement, TextInputEditText editText, TextInputLayout textInputLayout) {
        updateEditTextFilter(programEnrollmentMeasurement, editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text and a lone "." cannot be parsed, so they get the range error without
                // reaching parseDouble.
                if (editText.getText().toString().trim().isEmpty()) {
                    textInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                } else {
                    if (editText.getText().toString().trim().equals(".")) {
                        textInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                    } else {
                        // With a range of 0 to 300, "300" clears the error and "300.5" keeps it.
                        if (isValueValid(programEnrollmentMeasurement, Double.parseDouble(editText.getText().toString()))) {
                            textInputLayout.setError(null);
                        } else {
                            textInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                        }
                    }
                }
                // The value is written back even when it is out of range, so
                // getMeasurementValue(int) can return such a number or null; enableCTA judges
                // validity separately.
                programEnrollmentMeasurement.setCurrentMetricValue(getMeasurementValue(editText.getText().toString()));
                enableCTA();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Posts one TrackerUpdateEvent per call, true only when both stored values are non-null and in
     * range; listeners get a fresh event on every keystroke in either field.
     */
    private void enableCTA() {
        if (isValueValid(programEnrollmentMeasurements.get(0), programEnrollmentMeasurements.get(0).getCurrentMetricValue()) && isValueValid(programEnrollmentMeasurements.get(1), programEnrollmentMeasurements.get(1).getCurrentMetricValue())) {
            EventBus.getDefault().post(new TrackerUpdateEvent(true));
        } else {
            EventBus.getDefault().post(new TrackerUpdateEvent(false));
        }
    }

    /**
     * Returns the last value stored for index 0 or 1, or null when that field is empty or holds
     * just ".".
     */
    public Double getMeasurementValue(int index) {
        return programEnrollmentMeasurements.get(index).getCurrentMetricValue();
    }

    private void updateEditTextFilter(ProgramEnrollmentMeasurement programEnrollmentMeasurement, EditText editMeasurementValue) {
        // The cap is the digit count of the maximum's integer part, so the field holds as many
        // characters as the largest allowed whole number has digits.
        int maxLength = getMaxLength(programEnrollmentMeasurement.getMaxRangeValue());
        if (programEnrollmentMeasurement.isDecimalAllowed()) {
            editMeasurementValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The decimal case uses a filter from ESTRMTrackerUtility, built from the same digit
            // count, in place of a plain length limit.
            editMeasurementValue.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(maxLength)});
        } else {
            editMeasurementValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            // For whole-number input the length cap alone bounds the digits, e.g. 3 for a maximum
            // of 300.
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            editMeasurementValue.setFilters(new InputFilter[]{filter});
        }
    }

    /**
     * Counts the characters before the first point: "120" gives 3 and "12.75" gives 2.
     */
    private int getMaxLength(String text) {
        if (text.contains(".")) {
            StringTokenizer tokens = new StringTokenizer(text, ".");
            return tokens.nextToken().length();
        } else {
            return text.length();
        }
    }

    /**
     * Turns field text into a value, returning null for empty text or a trimmed lone ".", so
     * partial input is stored as no value.
     */
    private Double getMeasurementValue(String currentValue) {
        if(currentValue.trim().isEmpty() || currentValue.trim().equalsIgnoreCase(".")) {
            return null;
        } else {
            return Double.parseDouble(currentValue);
        }
    }

    /**
     * The bounds are parsed from the measurement's strings on every call and are inclusive at both
     * ends; a null value is always invalid.
     */
    private boolean isValueValid(ProgramEnrollmentMeasurement programEnrollmentMeasurement, Double updatedValue) {
        double maxRange = Double.parseDouble(programEnrollmentMeasurement.getMaxRangeValue());
        double minRange = Double.parseDouble(programEnrollmentMeasurement.getMinRangeValue());
        return updatedValue != null && (minRange <= updatedValue && updatedValue <= maxRange);
    }
}
