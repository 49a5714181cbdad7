/*
 * Builds an enrollment form for two measurements, each with an editable current (baseline) value
 * and target value plus its unit label. Every keystroke parses the field and writes the value into
 * its measurement object, flags out-of-range input, and re-evaluates the whole form. That
 * evaluation posts a TrackerUpdateEvent on the default EventBus. The event is true only when all
 * four values lie inside their ranges and both RuleEngine checks pass; in that case both
 * measurements are also stored in the ProgramEnrollmentBaseModel singleton. The list must hold at
 * least two measurements, only the first two are used, and both status labels come from the first.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.RuleEngine;

import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class ProgramEnrollmentTargetSetLayoutWithDoubleMetric extends LinearLayout {
    private final Context mContext;
    private TextView txtCurrentStatus;
    private TextView txtTargetStatus;
    /**
     * The two target fields are kept as fields because enableCTA attaches rule-failure errors to
     * them.
     */
    private EditText secondMetricTargetValue;
    /**
     * The edit listeners call setters on these measurement objects, so the values the user enters
     * end up in them.
     */
    private final List<ProgramEnrollmentMeasurement> selectedMeasurements;
    private EditText firstMetricTargetValue;

    public ProgramEnrollmentTargetSetLayoutWithDoubleMetric(Context context, List<ProgramEnrollmentMeasurement> measurements) {
        super(context);
        selectedMeasurements = measurements;
        mContext = context;
        // Calls get(0) and get(1), so a list with fewer than two entries throws
        // IndexOutOfBoundsException here.
        updateViews();
    }

    private void updateViews() {
        // Clears earlier children so that a rebuild replaces the form rather than stacking a
        // second copy.
        this.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View doubleMetricTrackerView = inflater.inflate(R.layout.item_dsgp_enrollment_double_metric_edit_text_view, null);
        txtCurrentStatus = doubleMetricTrackerView.findViewById(R.id.double_metric_current_status_text);
        txtTargetStatus = doubleMetricTrackerView.findViewById(R.id.double_metric_target_status_text);
        LinearLayout currentValueLayoutForFirstValue = doubleMetricTrackerView.findViewById(R.id.lyt_first_metric_current_value_container);
        LinearLayout targetValueLayoutForFirstValue = doubleMetricTrackerView.findViewById(R.id.lyt_first_metric_target_value_container);
        LinearLayout currentValueLayoutForSecondValue = doubleMetricTrackerView.findViewById(R.id.lyt_second_metric_current_value_container);
        LinearLayout targetValueLayoutForSecondValue = doubleMetricTrackerView.findViewById(R.id.lyt_second_metric_target_value_container);
        // Each container includes the same sub-layout, so the lookups are scoped to the container
        // to get the right unit label and field.
        TextView currentValueUnitForFirstValue = currentValueLayoutForFirstValue.findViewById(R.id.units_frequency_text);
        TextView targetValueUnitForFirstValue = targetValueLayoutForFirstValue.findViewById(R.id.units_frequency_text);
        EditText firstCurrentValueEditText = currentValueLayoutForFirstValue.findViewById(R.id.value_edit_text);
        firstMetricTargetValue = targetValueLayoutForFirstValue.findViewById(R.id.value_edit_text);
        EditText secondCurrentValueEditText = currentValueLayoutForSecondValue.findViewById(R.id.value_edit_text);
        TextView currentValueUnitForSecondValue = currentValueLayoutForSecondValue.findViewById(R.id.units_frequency_text);
        secondMetricTargetValue = targetValueLayoutForSecondValue.findViewById(R.id.value_edit_text);
        TextView targetValueUnitForSecondValue = targetValueLayoutForSecondValue.findViewById(R.id.units_frequency_text);
        // Both target fields are assigned before this first call. That matters because each call
        // runs enableCTA, which may set errors on them. Building the form therefore posts four
        // events.
        handleMetricEditText(firstCurrentValueEditText, true, selectedMeasurements.get(0));
        handleMetricEditText(firstMetricTargetValue, false, selectedMeasurements.get(0));
        currentValueUnitForFirstValue.setText(selectedMeasurements.get(0).getUnitText());
        targetValueUnitForFirstValue.setText(selectedMeasurements.get(0).getUnitText());
        handleMetricEditText(secondCurrentValueEditText, true, selectedMeasurements.get(1));
        handleMetricEditText(secondMetricTargetValue, false, selectedMeasurements.get(1));
        currentValueUnitForSecondValue.setText(selectedMeasurements.get(1).getUnitText());
        targetValueUnitForSecondValue.setText(selectedMeasurements.get(1).getUnitText());
        setCurrentStatusText();
        setTargetStatusText();
        addView(doubleMetricTrackerView);
    }

    /**
     * Prefills the field before setting filters and adding the watcher, so the stored value is
     * neither trimmed by the filter nor fed back through onTextChanged.
     */
    private void handleMetricEditText(final EditText editText, final boolean isCurrentValue, final ProgramEnrollmentMeasurement selectedMeasurement) {
        updateValues(editText, isCurrentValue, selectedMeasurement);
        // Counts only the integer digits of the range maximum: "250.5" gives 3 and "1000" gives 4.
        int max_length = getMaxLength(selectedMeasurement.getMaxRangeValue());
        if (selectedMeasurement.isDecimalAllowed()) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(max_length)});
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Whole-number fields are limited by total characters, so with a maximum of "1000" up
            // to four digits are accepted.
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(max_length)});
        }

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // An empty field or a lone "." is stored as null, which makes isValueValid fail
                // and posts false.
                if (isCurrentValue) {
                    selectedMeasurement.setBaseLineValue(getMetricValue(editText));
                } else {
                    selectedMeasurement.setTargetValue(getMetricValue(editText));
                }
                if (getMetricValue(editText) == null || !isValueValid(selectedMeasurement, isCurrentValue)) {
                    // For example, with range "1" to "10", typing "12" stores 12, fails the upper
                    // bound and shows the range message. The formatted arguments are the raw range
                    // strings.
                    editText.setError(String.format(mContext.getString(R.string.txt_value_between_min_max),
                            selectedMeasurement.getMinRangeValue(),
                            selectedMeasurement.getMaxRangeValue()));
                }
                // Runs on every change, so the last posted event always reflects the latest edit.
                enableCTA();
            }
        });
    }

    private void updateValues(EditText editText, boolean isCurrentValue, ProgramEnrollmentMeasurement selectedMeasurement) {
        // A null stored value leaves the field empty. Formatting follows the measurement's decimal
        // flag.
        if (isCurrentValue && selectedMeasurement.getBaseLineValue() != null) {
            editText.setText(new DSGPUtility().getValueAsString(selectedMeasurement.isDecimalAllowed(), selectedMeasurement.getBaseLineValue()));
        } else if (!isCurrentValue && selectedMeasurement.getTargetValue() != null) {
            editText.setText(new DSGPUtility().getValueAsString(selectedMeasurement.isDecimalAllowed(), selectedMeasurement.getTargetValue()));
        }
        enableCTA();
    }

    /**
     * Posts true only when all four values are in range and both target/baseline pairs pass
     * RuleEngine. Any value out of range posts false. If everything is in range but a rule fails,
     * the error is set and false is posted.
     */
    private void enableCTA() {
        if (isValueValid(selectedMeasurements.get(0), true) && isValueValid(selectedMeasurements.get(0), false)
                && isValueValid(selectedMeasurements.get(1), true) && isValueValid(selectedMeasurements.get(1), false)) {
            // Checks run in order, so a failure in the first measurement stops the check of the
            // second. RuleEngine receives the operator id, then the target, then the baseline.
            if (!RuleEngine.isValidValue(selectedMeasurements.get(0).getEnrollmentValidationOperatorId(), selectedMeasurements.get(0).getTargetValue(), selectedMeasurements.get(0).getBaseLineValue())) {
                firstMetricTargetValue.setError(selectedMeasurements.get(0).getValidationMessage());
                EventBus.getDefault().post(new TrackerUpdateEvent(false));
            } else if (!RuleEngine.isValidValue(selectedMeasurements.get(1).getEnrollmentValidationOperatorId(), selectedMeasurements.get(1).getTargetValue(), selectedMeasurements.get(1).getBaseLineValue())) {
                secondMetricTargetValue.setError(selectedMeasurements.get(1).getValidationMessage());
                EventBus.getDefault().post(new TrackerUpdateEvent(false));
            } else {
                // Both measurements are stored only when every check passes, and before the true
                // event is posted.
                ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedMeasurement(selectedMeasurements.get(0));
                ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedMeasurement(selectedMeasurements.get(1));
                EventBus.getDefault().post(new TrackerUpdateEvent(true));
            }
        } else {
            EventBus.getDefault().post(new TrackerUpdateEvent(false));
        }

    }

    private boolean isValueValid(ProgramEnrollmentMeasurement selectedMeasurement, boolean isCurrentValue) {
        Double value = isCurrentValue ? selectedMeasurement.getBaseLineValue() : selectedMeasurement.getTargetValue();
        // Bounds are inclusive and parsed from the range strings on each call. With "0" to "300",
        // both 0 and 300 pass and 300.1 fails. A null value is always invalid.
        return value != null && ((Double.parseDouble(selectedMeasurement.getMinRangeValue())) <= value)
                && (value <= Double.parseDouble(selectedMeasurement.getMaxRangeValue()));
    }

    private Double getMetricValue(EditText editText) {
        // Returning null for an empty field or a lone "." lets the user start a decimal like ".5"
        // without Double.parseDouble throwing.
        if (editText.getText().toString().trim().isEmpty() || editText.getText().toString().trim().equals("."))
            return null;
        // The text is not trimmed here, but Double.parseDouble itself ignores leading and trailing
        // whitespace.
        return Double.parseDouble(editText.getText().toString());
    }

    private void setCurrentStatusText() {

        // Only the first measurement supplies the status texts, even though the form holds two.
        txtCurrentStatus.setText(selectedMeasurements.get(0).getCurrentStatusText());
    }

    private void setTargetStatusText() {
        txtTargetStatus.setText(selectedMeasurements.get(0).getDesiredStatusText());

    }

    private int getMaxLength(String maxValue) {
        // StringTokenizer skips a leading delimiter, so ".5" yields the token "5" and a length of
        // 1.
        return maxValue.contains(".") ? new StringTokenizer(maxValue, ".").nextToken().length() : maxValue.length();
    }
}
