/*
 * Builds the editable rows of a tracker's detail screen, one row per measurement, and picks a
 * yes/no, slider or numeric row from the measurement type. Each row writes user input into the
 * Data object at the same position in the shared post list, setting its updated value and its
 * valid and modified flags. After every change, handleEnableUpdate recomputes from those flags
 * whether the Update action should be enabled and reports the result through OnUpdateValue.
 * setOnDefaultValue reports whether the tracker already has a reading for the selected day or
 * hour. The post list must hold at least as many entries as there are measurements, in the same
 * order.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TrackerSpecificComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Formatted as yyyy-MM-dd'T'HH:mm:ss'Z', so its first 10 characters are the day and its first
     * 13 are the day plus hour; setOnDefaultValue compares against these prefixes.
     */
    private final String selectedDate;
    private final Context context;
    private final String gUid;
    private final OnUpdateValue onUpdateValue;
    private final OnDefaultValue onDefaultValue;
    /**
     * The adapter's own copy of the measurements; its size is the row count and its order fixes
     * which Data entry each row edits.
     */
    private final ArrayList<TrackerMeasurement> arrayListTrackerMeasurement = new ArrayList<>();
    /**
     * Kept by reference, so every edit made here is visible in the caller's list; entries are read
     * by row position.
     */
    private final ArrayList<Data> arrayListPostData;
    private final ESTRMTrackerUtility trackerUtility = new ESTRMTrackerUtility();
    /**
     * Selects which of the two numeric layouts is shown and how range errors are reported: through
     * the callback and a red background, or through the TextInputLayout error.
     */
    private final boolean showNewTrackingField;
    private final ShowNewTrackerFieldErrorText setNewTrackerFieldErrorText;
    /**
     * When true, setOnDefaultValue matches readings to the selected hour instead of the selected
     * day.
     */
    private final boolean isTimeEnabledTracker;

    public TrackerSpecificComponentAdapter(Context context, TrackersDataList trackersDataList, ArrayList<Data> arrayListPostData, Date selectedDate, OnUpdateValue onUpdateValue, OnDefaultValue onDefaultValue, boolean showNewTrackingField,ShowNewTrackerFieldErrorText setNewTrackerFieldErrorText) {
        this.context = context;
        this.gUid = trackersDataList.getGuid();
        arrayListTrackerMeasurement.clear();
        arrayListTrackerMeasurement.addAll(Arrays.asList(trackersDataList.getTrackerMeasurements()));
        this.arrayListPostData = arrayListPostData;
        this.onUpdateValue = onUpdateValue;
        this.onDefaultValue = onDefaultValue;
        isTimeEnabledTracker = ESTRMTrackerUtility.isTimeEnabled(trackersDataList.getTrackingFrequency());
        // Formatting once here lets setOnDefaultValue compare plain string prefixes on every bind.
        this.selectedDate = new AlwaysOnDates().formatDate(selectedDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        this.showNewTrackingField = showNewTrackingField;
        this.setNewTrackerFieldErrorText = setNewTrackerFieldErrorText;
    }

    @Override
    public int getItemViewType(int position) {
        // The measurement type id doubles as the view type, so onCreateViewHolder receives the
        // same id; any id other than switch or slider gets the numeric row.
        return arrayListTrackerMeasurement.get(position).getMeasurementType().getId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ESTRMTrackerUtility.MEASUREMENT_TYPE_SWITCH:// BOOLEAN Tracker
                View viewTrackerTypeBoolean = LayoutInflater.from(context).inflate(R.layout.item_layout_tracker_boolean, parent, false);
                return new TrackerTypeBooleanViewHolder(viewTrackerTypeBoolean);
            case ESTRMTrackerUtility.MEASUREMENT_TYPE_SLIDER: // SLIDER Tracker
                View viewTrackerTypeSlider = LayoutInflater.from(context).inflate(R.layout.item_tracker_detail_page_stress, parent, false);
                return new TrackerTypeSliderViewHolder(viewTrackerTypeSlider);
            default:// NUMERIC Tracker
                View viewTrackerTypeNumeric = LayoutInflater.from(context).inflate(R.layout.item_layout_tracker_numeric, parent, false);
                return new TrackerTypeNumericViewHolder(viewTrackerTypeNumeric);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof TrackerTypeNumericViewHolder) {
            TrackerMeasurement trackerMeasurement = arrayListTrackerMeasurement.get(position);
            TrackerTypeNumericViewHolder trackerTypeNumericViewHolder = (TrackerTypeNumericViewHolder) holder;
            // Setting Tracker Name
            trackerTypeNumericViewHolder.txtTitle.setText(trackerMeasurement.getName());
            trackerTypeNumericViewHolder.txtTitle.setFocusable(false);
            trackerTypeNumericViewHolder.txtTitle.setEnabled(false);
            // A recycled holder still carries the watcher from its previous row. It is removed
            // before setText so that writing this row's value does not mark the old row's Data as
            // changed.
            if (trackerTypeNumericViewHolder.textWatcher != null) {
                trackerTypeNumericViewHolder.edTxtValue.removeTextChangedListener(trackerTypeNumericViewHolder.textWatcher);
            }

            // getValue returns an empty string when the stored value is outside the measurement's
            // range, so an out-of-range stored value is shown as an empty box.
            String trackerViewValue = getValue(trackerMeasurement, arrayListPostData.get(position));
            // Setting Tracker Value
            if (trackerViewValue == null || trackerViewValue.isEmpty()) {
                // With no in-range stored value the editor is cleared and then checked, so the
                // error state and the valid flags match what is on screen.
                trackerTypeNumericViewHolder.edTxtValue.setText("");
                handleNumericTracker(arrayListPostData.get(position), trackerMeasurement, trackerTypeNumericViewHolder.edTxtValue.getText(), trackerTypeNumericViewHolder);
            } else {
                // This branch leaves the Data flags as they are, because no watcher is attached
                // yet and validation is not rerun.
                trackerTypeNumericViewHolder.edTxtValue.setText(trackerViewValue);
            }
            setOnDefaultValue();

            if (trackerMeasurement.isDecimalTracker()) {
                trackerTypeNumericViewHolder.edTxtValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            } else {
                trackerTypeNumericViewHolder.edTxtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // The length limit is the digit count of the integer part of the maximum: a maximum of
            // 250.0 gives "250" and a limit of 3, and 99.5 gives 2.
            int maxLenOfTrackerRange = Integer.toString((int) trackerMeasurement.getMaxRangeFloatValue()).length();
            //Input filter to limit edit text input Length
            trackerTypeNumericViewHolder.edTxtValue.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(maxLenOfTrackerRange)});

            // The watcher captures this bind's position and measurement. It is attached only after
            // the initial text is set, so only later typing reaches it.
            trackerTypeNumericViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Flags the entry as changed by the user before validating, even when the new
                    // text turns out to be invalid.
                    arrayListPostData.get(position).setValueChanged(true);
                    handleNumericTracker(arrayListPostData.get(position), trackerMeasurement, s, trackerTypeNumericViewHolder);
                }
            };
            trackerTypeNumericViewHolder.edTxtValue.addTextChangedListener(trackerTypeNumericViewHolder.textWatcher);
            // Recomputes the Update state once per bind, so a row restored from stored data is
            // counted without any user input.
            handleEnableUpdate();
        } else if (holder instanceof TrackerTypeSliderViewHolder) {
            handleSliderTracker((TrackerTypeSliderViewHolder) holder, position);
        } else if (holder instanceof TrackerTypeBooleanViewHolder) {
            Data dataBoolean = arrayListPostData.get(position);
            handleBooleanTracker((TrackerTypeBooleanViewHolder) holder, dataBoolean);
        }
    }

    /**
     * Handles Numeric type of Tracker
     */
    private void handleNumericTracker(Data dataNumeric, TrackerMeasurement trackerMeasurement, Editable s, TrackerTypeNumericViewHolder holder) {
        // Reads the text from the view rather than from s; s is used only to tell empty input
        // apart from rejected input.
        String value = holder.edTxtValue.getText().toString();
        try {
            // The utility parses and range-checks the text; any exception turns the value into an
            // empty string, which counts as invalid below.
            value = trackerUtility.getValue(value, trackerMeasurement.isDecimalTracker(), trackerMeasurement.getMinRangeValue(), trackerMeasurement.getMaxRangeValue());
            dataNumeric.setValueUpdated(value);
        } catch (Exception e) {
            value = "";
            dataNumeric.setValueUpdated("");
            AlwaysOnLogger.INSTANCE.logError(TAG, "Invalid Float Value in EditText");
        }

        // Valid and modified are set together, so an empty or rejected entry is never counted by
        // handleEnableUpdate as an edited field.
        boolean valid = !value.isEmpty();
        dataNumeric.setValueValid(valid);
        dataNumeric.setValueModified(valid);
        handleEnableUpdate();
        // An error is shown only when text was typed but rejected; an empty box is invalid without
        // showing an error. With a range of 40 to 200, typing "500" shows the error, and clearing
        // the box removes it.
        if (!valid && s.length() > 0) {
            if (showNewTrackingField) {
                setNewTrackerFieldErrorText.setErrorText(true, trackerMeasurement.getMinRangeValue(), trackerMeasurement.getMaxRangeValue()); // set error text
                holder.edTxtValue.setBackground(ContextCompat.getDrawable(context, R.drawable.background_numerical_tracker_error)); // set error bg
            } else {
                holder.numericTrackerTextInputLayout.setError(context.getString(R.string.txt_tracker_value_must_be) + " " + trackerMeasurement.getMinRangeValue() + " " + context.getString(R.string.txt_and) + " " + trackerMeasurement.getMaxRangeValue());
            }
        } else {
            dataNumeric.setValueUpdated(value);
            if (showNewTrackingField) {
                setNewTrackerFieldErrorText.setErrorText(false, 0, 0);; // set error text empty
                holder.edTxtValue.setBackground(ContextCompat.getDrawable(context, R.drawable.background_edit_box_rounded_grey)); // set Normal bg
            }
            // The TextInputLayout error is cleared in both layout modes, not only the older one.
            holder.numericTrackerTextInputLayout.setError(null);
        }

    }

    /**
     * Handles Slider type of Tracker
     */
    private void handleSliderTracker(final TrackerTypeSliderViewHolder holder, final int position) {
        // Slider positions start at 1 while SeekBar progress starts at 0, so the maximum is the
        // range maximum minus one and the progress is the position minus one. With a maximum of 5,
        // position 3 becomes progress 2. Range and style come from the first measurement, not the
        // one at this position.
        holder.seekBar.setMax(arrayListTrackerMeasurement.get(0).getMaxRangeValue() - 1);
        final int seekbarDrawable = ESTRMTrackerUtility.getSeekbarStyle(arrayListTrackerMeasurement.get(0).isStressTracker());
        // A resulting position of 0 or less is treated as unset by the checks below.
        int sliderPosition = ESTRMTrackerUtility.getSliderPosition(getValue(arrayListTrackerMeasurement.get(0), arrayListPostData.get(position)));
        holder.seekBar.setProgress(sliderPosition - 1);

        String sliderText = ESTRMTrackerUtility.getSliderPositionText(context, arrayListTrackerMeasurement.get(0).isStressTracker(), sliderPosition);
        holder.txtSelectedOption.setText(sliderText);
        // Writes the restored position back and marks it valid and modified only when it is
        // positive, so an untouched slider does not enable Update.
        arrayListPostData.get(position).setValueUpdated(sliderPosition + "");
        arrayListPostData.get(position).setValueModified(sliderPosition > 0);
        arrayListPostData.get(position).setValueValid(sliderPosition > 0);
        setOnDefaultValue();

        if (sliderPosition > 0) {
            holder.seekBar.setProgressDrawable(ContextCompat.getDrawable(context, seekbarDrawable));
            holder.seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb));
        } else {
            holder.seekBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.custom_seekbar_disable_state));
            holder.seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.custom_seekbar_disable_thumb));
        }

        // The listener is set after the initial setProgress, so it is not called for this bind's
        // own progress. Each later change maps progress back to a 1-based position and marks the
        // entry valid and modified, whether or not the user moved it, because fromUser is not
        // checked.
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int sliderPosition = progress + 1;
                arrayListPostData.get(position).setValueUpdated(sliderPosition + "");
                arrayListPostData.get(position).setValueModified(true);
                arrayListPostData.get(position).setValueValid(true);

                String sliderText = ESTRMTrackerUtility.getSliderPositionText(context, arrayListTrackerMeasurement.get(0).isStressTracker(), sliderPosition);
                holder.txtSelectedOption.setText(sliderText);
                holder.seekBar.setProgressDrawable(ContextCompat.getDrawable(context, seekbarDrawable));
                holder.seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb));
                handleEnableUpdate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        handleEnableUpdate();
    }

    /**
     * Handles Boolean type of Tracker
     */
    private void handleBooleanTracker(final TrackerTypeBooleanViewHolder holder, final Data dataBoolean) {
        // Both options are reset to unselected first, because a recycled holder may still show the
        // previous row's choice.
        holder.txtYes.setText(context.getString(R.string.text_yes));
        selectYesNo(false, holder.txtYes);

        holder.txtNo.setText(context.getString(R.string.text_no));
        selectYesNo(false, holder.txtNo);

        // A pending edit takes priority over the stored value. A stored value of -1 means no
        // answer and leaves both options unselected, and any non-zero value counts as yes.
        if (dataBoolean.isValueModified()) {
            // Restoring through onYesNoTap also marks the Data valid and modified, so a row with a
            // stored or pending answer counts toward enabling Update.
            onYesNoTap(dataBoolean, holder.txtYes, holder.txtNo, dataBoolean.getValueUpdated() != 0);
        } else if (dataBoolean.getValue() != -1) {
            onYesNoTap(dataBoolean, holder.txtYes, holder.txtNo, dataBoolean.getValue() != 0);
        }
        setOnDefaultValue();

        holder.txtYes.setOnClickListener(view -> onYesNoTap(dataBoolean, holder.txtYes, holder.txtNo, true));

        holder.txtNo.setOnClickListener(view -> onYesNoTap(dataBoolean, holder.txtYes, holder.txtNo, false));
        handleEnableUpdate();
    }

    /**
     * To update the status after user tapping on either Yes or No
     */
    private void onYesNoTap(Data dataBoolean, TextView txtYes, TextView txtNo, boolean clickedOnYes) {
        // Yes is stored as "1" and No as "0"; tapping either option makes the entry valid and
        // modified.
        dataBoolean.setValueUpdated(clickedOnYes ? "1" : "0");
        selectYesNo(clickedOnYes, txtYes);
        selectYesNo(!clickedOnYes, txtNo);

        dataBoolean.setValueValid(true);
        dataBoolean.setValueModified(true);
        handleEnableUpdate();
    }

    /**
     * To update the visual selection of either Yes or No
     */
    private void selectYesNo(boolean selectFlag, TextView txtView) {
        // Selected means white text on the ripple background; unselected means purple text on the
        // rounded background.
        if (selectFlag) {
            txtView.setTextColor(ContextCompat.getColor(context, R.color.White));
            txtView.setBackground(ContextCompat.getDrawable(context, R.drawable.login_ripple_effect));
        } else {
            txtView.setTextColor(ContextCompat.getColor(context, R.color.olh_purple));
            txtView.setBackground(ContextCompat.getDrawable(context, R.drawable.challenge_tracker_rounded_edges_background));
        }
    }

    /**
     * To get the tracker value in string format to display to user
     */
    private String getValue(TrackerMeasurement trackerMeasurement, Data tackerValuesPost) {
        // Returns the display text for the pending value, or an empty string when that value falls
        // outside the measurement's minimum and maximum. Decimal trackers check the float form and
        // the rest check the integer form.
        if (trackerMeasurement.isDecimalTracker()) {
            float value = tackerValuesPost.getValueUpdatedFloat();
            if (trackerUtility.isValidValue(value, trackerMeasurement.getMinRangeValue(), trackerMeasurement.getMaxRangeValue())) {
                return getTrackerValue(tackerValuesPost);
            }
        } else {
            int value = tackerValuesPost.getValueUpdated();
            if (trackerUtility.isValidValue(value, trackerMeasurement.getMinRangeValue(), trackerMeasurement.getMaxRangeValue())) {
                return String.valueOf(value);
            }
        }
        return "";
    }

    private String getTrackerValue(Data tackerValuesPost) {
        // Whole floats print in integer form without a fractional part, so 72.0 shows as 72 while
        // 72.5 stays 72.5.
        return ESTRMTrackerUtility.isWholeNumber(tackerValuesPost.getValueUpdatedFloat()) ? String.valueOf(tackerValuesPost.getValueUpdated()) : String.valueOf(tackerValuesPost.getValueUpdatedFloat());
    }

    @Override
    public int getItemCount() {
        return arrayListTrackerMeasurement == null ? 0 : arrayListTrackerMeasurement.size();
    }

    /**
     * To check whether the Update button need to be enabled / disabled
     */
    private void handleEnableUpdate() {
        // The label is used only to leave the switch; it behaves the same as a plain break.
        dataMapping:
        switch (gUid) {
            // For stress trackers only the first post entry decides, and Update is enabled once
            // that entry is both modified and valid.
            case ESTRMTrackerUtility.GUID_STRESS:
                Data stressData = arrayListPostData.get(0);
                onUpdateValue.onUpdateValue(stressData.isValueModified() && stressData.isValueValid());
                break dataMapping;
            // Blood pressure trackers need exactly two entries that are both valid and modified;
            // with only one reading entered, Update stays off.
            case ESTRMTrackerUtility.GUID_BP:
            case ESTRMTrackerUtility.GUID_BLENDED_BP:
                int trackerFieldCount = 0;
                for (Data data : arrayListPostData) {
                    if (data.isValueModified() && data.isValueValid()) {
                        trackerFieldCount++;
                    }
                }
                onUpdateValue.onUpdateValue(trackerFieldCount == 2);
                break dataMapping;
            // Otherwise, Update needs at least one valid, modified entry and no blocking entry. An
            // entry blocks when it is invalid and its getValueUpdated is neither -1 nor equal to
            // getValue. For example, three entries with two valid edits and no blocking entry
            // enable Update, while an empty list leaves the count at 0 and keeps Update off.
            default:
                boolean allValuesFullySet = true;
                int isValueModifiedCount = 0;
                for (Data data : arrayListPostData) {
                    if (data.isValueModified() && data.isValueValid()) {
                        isValueModifiedCount++;
                    }
                    // The break leaves only the loop; the count gathered so far no longer matters,
                    // because the result is already false.
                    if (!data.isValueValid() && data.getValueUpdated() != -1 && data.getValueUpdated() != data.getValue()) {
                        allValuesFullySet = false;
                        break;
                    }
                }
                onUpdateValue.onUpdateValue(allValuesFullySet && isValueModifiedCount > 0);
        }
    }

    /**
     * Reports true when any stored reading of any measurement falls on the selected day, or on the
     * selected hour for time-enabled trackers. The inner break stops scanning only that
     * measurement's data, but the flag cannot turn false again. It runs on every row bind, so the
     * callback fires once per bound row.
     */
    public void setOnDefaultValue() {
        boolean isDefaultValue = false;
        for (TrackerMeasurement trackerMeasurement : arrayListTrackerMeasurement) {
            for (Data data : trackerMeasurement.getData()) {
                if (isTimeEnabledTracker) {
                    // Reading times are first converted to the device time zone. The first 13
                    // characters (day and hour) are then compared, so any reading within the
                    // selected hour matches.
                    String deviceDateTime = ESTRMTrackerUtility.convertTimeToDeviceTimeZone(data.getDataTime(), "yyyy-MM-dd'T'HH:mm:ss", true);
                    if (selectedDate.substring(0, 13).equalsIgnoreCase(deviceDateTime.substring(0, 13))) {
                        isDefaultValue = true;
                        break;
                    }
                } else {
                    // Compares the first 10 characters, the yyyy-MM-dd part, of the raw reading
                    // time, so each reading time must have at least that many characters.
                    if (selectedDate.substring(0, 10).equalsIgnoreCase(data.getDataTime().substring(0, 10))) {
                        isDefaultValue = true;
                        break;
                    }
                }
            }
        }
        onDefaultValue.onDefaultValue(isDefaultValue);
    }

    // Result from Interface method will be given to variable onUpdateValue
    public interface OnUpdateValue {
        /**
         * Receives true when handleEnableUpdate decides the Update action should be enabled.
         */
        void onUpdateValue(boolean isValueUpdated);
    }

    // Result from Interface method will be given to variable onDefaultValue
    public interface OnDefaultValue {
        /**
         * Receives true when setOnDefaultValue found a reading on the selected day or hour.
         */
        void onDefaultValue(boolean isValueUpdated);
    }

    // Result from Interface method will be given to variable setNewTrackerFieldErrorText
    public interface ShowNewTrackerFieldErrorText {
        /**
         * Called with true and the measurement's range to show a range error in the new layout,
         * and with false and zeros to clear it.
         */
        void setErrorText(boolean showErrorText, int minValue, int maxValue);
    }

    /**
     * The inflated layout contains both the older and newer numeric variants. The constructor
     * shows one, hides the other and binds the fields to the visible one, so the same field names
     * refer to different widgets depending on showNewTrackingField.
     */
    public class TrackerTypeNumericViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout numericalTrackerLayout;
        public LinearLayout numericalTrackerNewLayout;
        public TextInputEditText edTxtValue;
        public TextView txtTitle;
        public TextInputLayout numericTrackerTextInputLayout;
        /**
         * The watcher of the row currently bound, kept so the next bind can remove it before
         * reusing the editor.
         */
        public TextWatcher textWatcher;


        public TrackerTypeNumericViewHolder(@NonNull View itemView) {
            super(itemView);

            numericalTrackerLayout = itemView.findViewById(R.id.item_layout_tracker_numeric);
            numericalTrackerNewLayout = itemView.findViewById(R.id.numerical_tracker_item_layout);


            if (showNewTrackingField) {
                numericalTrackerNewLayout.setVisibility(View.VISIBLE);
                numericalTrackerLayout.setVisibility(View.GONE);

                txtTitle = itemView.findViewById(R.id.numerical_tracker_name);
                edTxtValue = itemView.findViewById(R.id.numerical_tracker_edit_text_tracker_value);
                numericTrackerTextInputLayout = itemView.findViewById(R.id.numerical_tracker_text_input_layout);
            } else {
                numericalTrackerNewLayout.setVisibility(View.GONE);
                numericalTrackerLayout.setVisibility(View.VISIBLE);

                txtTitle = itemView.findViewById(R.id.item_layout_tracker_numeric_tracker_name);
                edTxtValue = itemView.findViewById(R.id.item_layout_tracker_numeric_edit_text_tracker_value);
                numericTrackerTextInputLayout = itemView.findViewById(R.id.numeric_tracker_text_input_layout);

            }

        }
    }

    public class TrackerTypeBooleanViewHolder extends RecyclerView.ViewHolder {
        public TextView txtYes;
        public TextView txtNo;

        public TrackerTypeBooleanViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initializing Views
            txtYes = itemView.findViewById(R.id.item_layout_tracker_boolean_tracker_text_view_yes);
            txtNo = itemView.findViewById(R.id.item_layout_tracker_boolean_tracker_text_view_no);
        }
    }

    /**
     * Holds the seek bar and the label that shows the text for the selected slider position.
     */
    public class TrackerTypeSliderViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSelectedOption;
        public SeekBar seekBar;

        public TrackerTypeSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initializing Views
            txtSelectedOption = itemView.findViewById(R.id.item_tracker_detail_stress_text_view_selected_option);
            seekBar = itemView.findViewById(R.id.item_tracker_detail_stress_seek_bar);
        }
    }
}
