/*
 * Renders one numeric measurement input and reports through EventBus whether its value may be
 * submitted. updateView rebuilds the content from the measurement: it sets the input limits, fills
 * in the preset value and unit hint, stores the parsed value on the measurement, posts an initial
 * TrackerUpdateEvent and then listens for edits. Each edit shows or clears a range error and
 * stores the new value, which is null for empty text or ".". It then posts a new event that is
 * true only for an in-range value.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

/**
 * Renders the  tracker measurement for tracker having only
 * single measurement metric.
 *
 */
public class TrackerMeasurementWithSingleMetric extends LinearLayout {
    private final Context mContext;
    private final ProgramEnrollmentMeasurement programEnrollmentMeasurement;
    private final LayoutInflater inflater;
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    private View view;
    private TextInputEditText editMeasurementValue;
    private TextInputLayout numericTrackerTextInputLayout;
    /**
     * Public and static, so every instance shares it, and TrackerMeasurementWithDoubleMetric also
     * reads it for its name labels; changing it affects both views.
     */
    public static int measurementTxtSize = 16;

    /**
     * constructor
     *
     * @param context                       context
     * @param programEnrollmentMeasurements measurement metrics
     */
    public TrackerMeasurementWithSingleMetric(Context context, ProgramEnrollmentMeasurement programEnrollmentMeasurements) {
        super(context);
        this.mContext = context;
        this.programEnrollmentMeasurement = programEnrollmentMeasurements;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateView();
    }

    /**
     * update view
     */
    public void updateView() {
        // Clears earlier content first, so calling updateView again replaces the row instead of
        // adding a second one.
        removeAllViews();
        // The edit text and input layout fields are reassigned from this inflation, so the watcher
        // and getEditTextValue read the row built by the latest call.
        view = inflater.inflate(R.layout.item_layout_tracker_numeric, null);
        TextView txtTrackerName = view.findViewById(R.id.item_layout_tracker_numeric_tracker_name);
        txtTrackerName.setTextSize(measurementTxtSize);
        editMeasurementValue = view.findViewById(R.id.item_layout_tracker_numeric_edit_text_tracker_value);
        numericTrackerTextInputLayout = view.findViewById(R.id.numeric_tracker_text_input_layout);
        // The limits come from the maximum range; for example, a maximum of "250" caps the field
        // at 3 characters.
        updateEditTextFilter();
        editMeasurementValue.setText(dsgpUtility.getPresetValue(programEnrollmentMeasurement));
        editMeasurementValue.setHint(programEnrollmentMeasurement.getUnit());
        // The preset is set before the watcher exists, so its value is stored here directly; an
        // empty preset or "." stores null.
        programEnrollmentMeasurement.setCurrentMetricValue(getEditTextValue());
        // Posts the initial state, so a listener knows at once whether the preset value can be
        // submitted.
        enableCTA();
        editMeasurementValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text and a lone "." are shown as errors without being parsed.
                if (editMeasurementValue.getText().toString().trim().isEmpty()) {
                    numericTrackerTextInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                } else {
                    if (editMeasurementValue.getText().toString().trim().equals(".")) {
                        numericTrackerTextInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                    } else {
                        // With a range of 1 to 10, "10" clears the error and "0.5" shows it.
                        if (isValueValid(Double.parseDouble(editMeasurementValue.getText().toString()))) {
                            numericTrackerTextInputLayout.setError(null);
                        } else {
                            numericTrackerTextInputLayout.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentMeasurement.getMinRangeValue(), programEnrollmentMeasurement.getMaxRangeValue()));
                        }
                    }
                }
                // The value is stored even when it is out of range; enableCTA decides what is
                // submittable.
                programEnrollmentMeasurement.setCurrentMetricValue(getEditTextValue());
                enableCTA();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        txtTrackerName.setText(programEnrollmentMeasurement.getName());
        addView(view);
    }

    private void enableCTA() {
        // Null is checked first because isValueValid takes a primitive double, and unboxing null
        // would throw.
        if (programEnrollmentMeasurement.getCurrentMetricValue() == null) {
            EventBus.getDefault().post(new TrackerUpdateEvent(false));
        } else {
            if (isValueValid(programEnrollmentMeasurement.getCurrentMetricValue())) {
                EventBus.getDefault().post(new TrackerUpdateEvent(true));
            } else {
                EventBus.getDefault().post(new TrackerUpdateEvent(false));
            }
        }
    }

    private void updateEditTextFilter() {
        int maxLength = getMaxLength(programEnrollmentMeasurement.getMaxRangeValue());
        if (programEnrollmentMeasurement.isDecimalAllowed()) {
            editMeasurementValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editMeasurementValue.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(maxLength)});
        } else {
            editMeasurementValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
            editMeasurementValue.setFilters(new InputFilter[]{filter});
        }
    }

    /**
     * Returns the character count before the first point: "250" gives 3 and "37.5" gives 2.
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
     * Returns the stored value, which may be null or out of range; it is refreshed on each edit
     * and on each updateView call.
     */
    public Double getMeasurementValue() {
        return programEnrollmentMeasurement.getCurrentMetricValue();
    }

    /**
     * Reads the field directly: empty text or a trimmed "." gives null, and anything else is
     * parsed.
     */
    public Double getEditTextValue() {
        if (editMeasurementValue.getText().toString().isEmpty() || editMeasurementValue.getText().toString().trim().equals(".")) {
            return null;
        } else {
            return Double.parseDouble(editMeasurementValue.getText().toString());
        }
    }

    /**
     * Both range ends are inclusive and are parsed from the measurement's strings on every call.
     */
    private boolean isValueValid(double updatedValue) {
        double maxRange = Double.parseDouble(programEnrollmentMeasurement.getMaxRangeValue());
        double minRange = Double.parseDouble(programEnrollmentMeasurement.getMinRangeValue());
        return (minRange <= updatedValue && updatedValue <= maxRange);
    }
}
