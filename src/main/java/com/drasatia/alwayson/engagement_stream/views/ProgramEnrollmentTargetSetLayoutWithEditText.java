/*
 * Builds two side-by-side numeric input fields, the first for a current (baseline) value and the
 * second for a goal, and writes valid entries into the measurement passed to the constructor.
 * Range limits, the decimal setting and the label texts come from the first measurement that
 * DSGPUtility.filterSelectedMeasurements returns from the shared ProgramEnrollmentBaseModel
 * instance, not from the passed measurement. Each field's text watcher checks its text against
 * that range, sets its validity flag and then calls enableNextCTA. enableNextCTA enables the
 * IDSGPGoalSetView's CTA only when both flags hold and RuleEngine accepts the target against the
 * baseline, and on acceptance stores the passed measurement back into the shared model as the
 * selected one.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.RuleEngine;

import java.util.List;
import java.util.StringTokenizer;

public class ProgramEnrollmentTargetSetLayoutWithEditText extends LinearLayout {
    /**
     * Both flags start false and change only through prefill or the text watchers; enableNextCTA
     * reads them together, so the CTA stays off until each field holds an in-range number.
     */
    private boolean isCurrentValueValid = false, isGoalValueValid = false;
    private final Context mContext;
    /**
     * edtGoalStatus stays null until the second half of addTargetSetViews runs, which is why the
     * current field's DONE handler checks it for null.
     */
    private EditText edtCurrentStatus, edtGoalStatus;
    private final IDSGPGoalSetView targetSetView;
    private final ProgramEnrollmentMeasurement selectedMeasurement;

    public ProgramEnrollmentTargetSetLayoutWithEditText(Context context, IDSGPGoalSetView targetSetView, ProgramEnrollmentMeasurement selectedMeasurement) {
        super(context);
        mContext = context;
        this.targetSetView = targetSetView;
        this.selectedMeasurement = selectedMeasurement;
        addTargetSetViews();
    }

    private void addTargetSetViews() {
        // Clears any children first so that the layout ends up with exactly the two rows added
        // below.
        removeAllViews();
        int verticalMarginInDps = ESUtility.getPixel(mContext, 10);
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
        // Inflated with a null parent, so the root's XML layout params are not applied; the params
        // are set explicitly before addView.
        View currentViewStatus = layoutInflater.inflate(R.layout.item_program_set_value_layout, null);
        TextView txtCurrentAverage = currentViewStatus.findViewById(R.id.txt_currently_average);
        edtCurrentStatus = currentViewStatus.findViewById(R.id.value_edit_text);
        DSGPUtility dsgpUtility = new DSGPUtility();
        List<ProgramEnrollmentMeasurement> programEnrollmentMeasurements = dsgpUtility.filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements());
        // Precondition: the filtered list must not be empty, since get(0) throws otherwise.
        ProgramEnrollmentMeasurement programEnrollmentModel = programEnrollmentMeasurements.get(0);
        // Only the integer part of the maximum sets the length cap; a max of "250.5" gives 3
        // characters, and a max of "10" gives 2.
        int maxLength = getMaxLength(programEnrollmentModel.getMaxRangeValue());
        if (programEnrollmentModel.isDecimalAllowed()) {
            edtCurrentStatus.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edtCurrentStatus.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(maxLength)});
        } else {
            edtCurrentStatus.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtCurrentStatus.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // The prefilled text is set before the watcher is attached, so the watcher does not run
        // for it; that is why the flag is set by hand here. setSelection moves the cursor to the
        // end of the text.
        if (selectedMeasurement.getBaseLineValue() != null) {
            edtCurrentStatus.setText(dsgpUtility.getValueAsString(programEnrollmentModel.isDecimalAllowed(), selectedMeasurement.getBaseLineValue()));
            edtCurrentStatus.setSelection(edtCurrentStatus.getText().toString().length());
            isCurrentValueValid = true;
        }
        // The goal flag is still false at this point, so this call always switches the CTA off
        // until the goal side is prefilled or typed.
        enableNextCTA();

        TextView txtUnit = currentViewStatus.findViewById(R.id.units_frequency_text);
        txtCurrentAverage.setVisibility(View.VISIBLE);
        txtCurrentAverage.setText(programEnrollmentModel.getCurrentStatusText());
        txtUnit.setText(programEnrollmentModel.getUnitText());
        edtCurrentStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is rejected here because Double.parseDouble would throw on it.
                // Example with min "1" and max "10": "5" stores 5.0 as the baseline, while "12"
                // sets the range error.
                if (edtCurrentStatus.getText().toString().trim().isEmpty() || edtCurrentStatus.getText().toString().trim().equals(".")) {
                    isCurrentValueValid = false;
                    edtCurrentStatus.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentModel.getMinRangeValue(), programEnrollmentModel.getMaxRangeValue()));
                } else if (Double.parseDouble(programEnrollmentModel.getMinRangeValue()) <= Double.parseDouble(edtCurrentStatus.getText().toString()) && Double.parseDouble(edtCurrentStatus.getText().toString()) <= Double.parseDouble(programEnrollmentModel.getMaxRangeValue())) {
                    // Out-of-range input does not clear an earlier stored baseline; only the false
                    // flag keeps the CTA off.
                    selectedMeasurement.setBaseLineValue(Double.parseDouble(edtCurrentStatus.getText().toString()));
                    isCurrentValueValid = true;
                } else {
                    isCurrentValueValid = false;
                    edtCurrentStatus.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentModel.getMinRangeValue(), programEnrollmentModel.getMaxRangeValue()));
                }
                enableNextCTA();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On DONE, focus stays on this field while it is invalid, and otherwise moves to an
        // invalid goal field. Both cases return true to consume the action. Only when both values
        // are valid is the keyboard hidden.
        edtCurrentStatus.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!isCurrentValueValid) {
                    edtCurrentStatus.requestFocus();
                    return true;
                } else if (edtGoalStatus != null && !isGoalValueValid) {
                    edtGoalStatus.requestFocus();
                    return true;
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(edtCurrentStatus.getWindowToken(), 0);
                }
            }
            // Returning false for other actions, and for the final DONE case, leaves the action to
            // the default handling.
            return false;
        });
        // A width of 0 with weight 1 under LinearLayout's default horizontal orientation makes the
        // two rows share the width equally. The margin is 10 converted by ESUtility.getPixel and
        // is applied on all four sides.
        LayoutParams currentViewParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        currentViewParam.setMargins(verticalMarginInDps, verticalMarginInDps, verticalMarginInDps, verticalMarginInDps);
        currentViewStatus.setLayoutParams(currentViewParam);
        addView(currentViewStatus);

        // This is a second copy of the same layout, so its ids repeat, and each lookup must be
        // made on this row's view and not on the whole layout.
        View targetsetView = layoutInflater.inflate(R.layout.item_program_set_value_layout, null);
        TextView txtTargetAverage = targetsetView.findViewById(R.id.txt_currently_average);
        edtGoalStatus = targetsetView.findViewById(R.id.value_edit_text);

        if (programEnrollmentModel.isDecimalAllowed()) {
            edtGoalStatus.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edtGoalStatus.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(maxLength)});
        } else {
            edtGoalStatus.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtGoalStatus.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // As on the current side, the text is set before the watcher is attached, so the flag is
        // set by hand.
        if (selectedMeasurement.getTargetValue() != null) {
            edtGoalStatus.setText(dsgpUtility.getValueAsString(programEnrollmentModel.isDecimalAllowed(), selectedMeasurement.getTargetValue()));
            edtGoalStatus.setSelection(edtGoalStatus.getText().toString().length());
            isGoalValueValid = true;
            // Both flags can be true here, so this call is the first that can run the RuleEngine
            // check on the stored pair.
            enableNextCTA();
        }

        TextView txtTargetUnit = targetsetView.findViewById(R.id.units_frequency_text);
        txtTargetUnit.setText(programEnrollmentModel.getUnitText());
        edtGoalStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher mirrors the current field's checks against the same range, but
                // writes the target value instead.
                if (edtGoalStatus.getText().toString().trim().isEmpty() || edtGoalStatus.getText().toString().trim().equals(".")) {
                    isGoalValueValid = false;
                    edtGoalStatus.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentModel.getMinRangeValue(), programEnrollmentModel.getMaxRangeValue()));
                } else if (Double.parseDouble(programEnrollmentModel.getMinRangeValue()) <= Double.parseDouble(edtGoalStatus.getText().toString()) && Double.parseDouble(edtGoalStatus.getText().toString()) <= Double.parseDouble(programEnrollmentModel.getMaxRangeValue())) {
                    selectedMeasurement.setTargetValue(Double.parseDouble(edtGoalStatus.getText().toString()));
                    isGoalValueValid = true;
                } else {
                    isGoalValueValid = false;
                    edtGoalStatus.setError(String.format(mContext.getString(R.string.txt_value_between_min_max), programEnrollmentModel.getMinRangeValue(), programEnrollmentModel.getMaxRangeValue()));
                }
                enableNextCTA();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtGoalStatus.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The goal field's DONE handler checks itself first and then the current field,
                // the reverse of the handler above.
                if (!isGoalValueValid) {
                    edtGoalStatus.requestFocus();
                    return true;
                } else if (edtCurrentStatus != null && !isCurrentValueValid) {
                    edtCurrentStatus.requestFocus();
                    return true;
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(edtGoalStatus.getWindowToken(), 0);
                }
            }
            return false;
        });
        txtTargetAverage.setVisibility(View.VISIBLE);
        txtTargetAverage.setText(programEnrollmentModel.getDesiredStatusText());
        LayoutParams targetStatusViewParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        targetStatusViewParam.setMargins(verticalMarginInDps, verticalMarginInDps, verticalMarginInDps, verticalMarginInDps);
        targetsetView.setLayoutParams(targetStatusViewParam);
        addView(targetsetView);
    }

    /**
     * Returns the number of characters before the first ".", or the whole length when there is no
     * dot. For example, "99.9" gives 2 and "1000" gives 4.
     */
    private int getMaxLength(String val) {
        int maxLength;
        if (val.contains(".")) {
            StringTokenizer stringTokenizer = new StringTokenizer(val, ".");
            maxLength = stringTokenizer.nextToken().length();
        } else {
            maxLength = val.length();
        }
        return maxLength;
    }

    /**
     * The rule check compares the target with the baseline through the measurement's operator id.
     * Its message always goes on the goal field, and only that field's error is cleared on
     * success.
     */
    private void enableNextCTA() {
        if (isCurrentValueValid && isGoalValueValid) {
            boolean isValidValue = RuleEngine.isValidValue(selectedMeasurement.getEnrollmentValidationOperatorId(), selectedMeasurement.getTargetValue(), selectedMeasurement.getBaseLineValue());
            if (isValidValue) {
                edtGoalStatus.setError(null);
                targetSetView.enableCTA(true);
                ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedMeasurement(selectedMeasurement);
            } else {
                targetSetView.enableCTA(false);
                edtGoalStatus.setError(selectedMeasurement.getValidationMessage());
            }
        } else {
            targetSetView.enableCTA(false);
        }
    }
}
