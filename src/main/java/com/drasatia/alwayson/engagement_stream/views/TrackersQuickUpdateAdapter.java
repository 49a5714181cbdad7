/*
 * Binds a list of TrackerQuickUpdate entries into a RecyclerView for quick entry. Each row is one
 * of four layouts: blood pressure, slider, yes/no or numeric. Each edit writes its value and
 * valid/modified flags straight back into the matching entry. Blood pressure uses two list entries
 * that share one GUID; the first row holds both input fields and the diastolic entry's row is
 * hidden. After an edit, and when a yes/no row is bound, handleEnableUpdate scans the whole list
 * and reports through OnUpdateValue whether an update can be sent. Tapping a tracker's name opens
 * its detail screen.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.TrackerQuickUpdate;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

/**
 * The list given to the constructor is read and its items are changed in place by the row
 * callbacks, so the caller sees entered values in the same objects it passed in.
 */
public class TrackersQuickUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Runtime simple name of the class, used as the log tag for the two parse-failure errors
     * below.
     */
    private final String TAG = getClass().getSimpleName();
    private final Context context;
    /**
     * Shared by every row and by handleEnableUpdate, which scans all of it after each change;
     * positions in it are the adapter positions.
     */
    private final ArrayList<TrackerQuickUpdate> arrayListTrackers;
    /**
     * Instance used for isValidValue and getValue; the other helpers of this class are reached
     * statically.
     */
    private final ESTRMTrackerUtility trackerUtility = new ESTRMTrackerUtility();
    /**
     * Receives the enable state computed by handleEnableUpdate.
     */
    private final OnUpdateValue onUpdateValue;

    /**
     * Keeps the three references exactly as given; item count and row data come straight from the
     * stored list.
     */
    public TrackersQuickUpdateAdapter(Context context, ArrayList<TrackerQuickUpdate> arrayListTrackers,
                                      OnUpdateValue onUpdateValue) {

        this.context = context;
        this.arrayListTrackers = arrayListTrackers;
        this.onUpdateValue = onUpdateValue;
    }

    /**
     * Retrieve view type from the list of tracker items
     * @param position item position
     * @return View type
     */
    @Override
    public int getItemViewType(int position) {
        // Starts from the tracker's measurement type ID; onCreateViewHolder matches it against the
        // slider and switch constants, and any other ID gets the numeric row.
        int viewType = arrayListTrackers.get(position).getMeasurementTypeID();
        // The diastolic entry carries the same GUID, so it also reaches the BP holder this way,
        // which is why handleBloodPressureTracker hides its row; the match ignores case.
        if (arrayListTrackers.get(position).getTrackerGuid().equalsIgnoreCase(ESTRMTrackerUtility.getBloodPressureGUID())) {
            viewType = ESTRMTrackerUtility.MEASUREMENT_TYPE_BP;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // One layout and one holder class per view type; an ID matching none of the three
        // constants falls to the default numeric layout.
        switch (viewType) {
            case ESTRMTrackerUtility.MEASUREMENT_TYPE_BP:
                view = LayoutInflater.from(context).inflate(R.layout.item_tracker_quick_update_blood_pressure, parent, false);
                return new TrackerBPViewHolder(view);
            case ESTRMTrackerUtility.MEASUREMENT_TYPE_SLIDER:
                view = LayoutInflater.from(context).inflate(R.layout.item_tracker_quick_update_stress, parent, false);
                return new TrackerTypeSliderViewHolder(view);
            case ESTRMTrackerUtility.MEASUREMENT_TYPE_SWITCH:
                view = LayoutInflater.from(context).inflate(R.layout.item_tracker_quick_update_gym, parent, false);
                return new TrackerTypeBooleanViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_tracker_quick_update, parent, false);
                return new TrackerTypeNumericViewHolder(view);
        }
    }

    /**
     * handle item events & data
     * @param holder viewholder
     * @param position item position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class created in onCreateViewHolder, not on the view type; the
        // slider branch looks up its own tracker from the position.
        if (holder instanceof TrackerBPViewHolder) {
            TrackerQuickUpdate tracker = arrayListTrackers.get(position);
            handleBloodPressureTracker((TrackerBPViewHolder) holder, tracker, position);
        }
        else if (holder instanceof TrackerTypeNumericViewHolder) {
            TrackerQuickUpdate tracker = arrayListTrackers.get(position);
            handleNumericTracker((TrackerTypeNumericViewHolder) holder, tracker, position);
        }
        else if (holder instanceof TrackerTypeSliderViewHolder) {
            handleSliderTracker((TrackerTypeSliderViewHolder) holder, position);
        }
        else if (holder instanceof TrackerTypeBooleanViewHolder) {
            handleBooleanTracker((TrackerTypeBooleanViewHolder) holder, arrayListTrackers.get(position));
        }
    }

    /******************************* Blood Pressure Tracker *************************/
    /**
     * Method to initiate Blood pressure Tracker
     * @param trackerBPViewHolder view holder of blood pressure
     * @param tracker blood pressure trakcer
     * @param position position of blood pressure, this could be systolic & diastolic, not need to process the diastlic layout separatelay
     */
    private void handleBloodPressureTracker(final TrackerBPViewHolder trackerBPViewHolder,
                                            final TrackerQuickUpdate tracker, final int position) {

        // The diastolic input lives in the systolic row, so its own row is collapsed; the tracker
        // name is compared, ignoring case, with the localized diastolic string, so the names must
        // match that resource.
        if (tracker.getName().equalsIgnoreCase(context.getString(R.string.editText_diastolic))) {
            trackerBPViewHolder.lytBloodPressure.setVisibility(View.GONE);

        }else {
            // Reads the entry right after the systolic one as the diastolic tracker, e.g. systolic
            // at position 4 means diastolic at 5; the second field below writes into that entry.
            final TrackerQuickUpdate trackerDiastolic = arrayListTrackers.get(position + 1);
            trackerBPViewHolder.lytBloodPressure.setVisibility(View.VISIBLE);
            // The title comes from a fixed string resource rather than from either tracker's name.
            trackerBPViewHolder.txtTrackerName.setText(ESUtility.getUnderlinedText(context.getString(R.string.tracker_title_bp)));
            // Both the name layout and the name text open the detail screen for the shared BP
            // GUID.
            trackerBPViewHolder.lytTrackerName.setOnClickListener(v -> navigateToTrackerDetail(tracker.getTrackerGuid()));
            trackerBPViewHolder.txtTrackerName.setOnClickListener(v -> navigateToTrackerDetail(tracker.getTrackerGuid()));
            // Both fields use the systolic entry's unit as their hint.
            trackerBPViewHolder.txtBPSystolic.setHint(tracker.getUnit());
            trackerBPViewHolder.txtBPSystolic.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    /* NA */
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    /* NA */
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Each change to the systolic field validates and stores it in the systolic
                    // tracker, then the enable state is recomputed for the whole list.
                    handleBloodPressure(trackerBPViewHolder.txtBPSystolic, tracker);
                    handleEnableUpdate();
                }
            });

            trackerBPViewHolder.txtBPDiastolic.setHint(tracker.getUnit());
            trackerBPViewHolder.txtBPDiastolic.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    /* NA */
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    /* NA */
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // The diastolic field writes into the next entry, not into the tracker bound
                    // to this row.
                    handleBloodPressure(trackerBPViewHolder.txtBPDiastolic, trackerDiastolic);
                    handleEnableUpdate();
                }
            });

            // The recommended icon follows the systolic entry's flag only.
            if (tracker.isRecommended()) {
                trackerBPViewHolder.imgRecommended.setVisibility(View.VISIBLE);
            }
            else {
                trackerBPViewHolder.imgRecommended.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method to handle value in the blood pressure edittext
     * @param editTextBP blood pressure edittext
     * @param tracker blood pressure tracker
     */
    private void handleBloodPressure(EditText editTextBP, TrackerQuickUpdate tracker) {

        // -1 stands for no parsed value and is what isValidValue receives when the text is empty
        // or not a number.
        int value = -1;
        try {
            // Parsing as float and casting truncates toward zero, e.g. "120.9" becomes 120, and
            // the range check uses that integer.
            float floatValue = Float.parseFloat(editTextBP.getText().toString());
            value = (int) floatValue;
            tracker.setValueUpdated(value + "");
        }
        catch (Exception e) {
            tracker.setValueUpdated("");
            AlwaysOnLogger.INSTANCE.logError(TAG, "Invalid Float Value in EditText");
        }

        // Valid and modified are set to the same flag, so an entry that fails the check is also
        // treated as unmodified by handleEnableUpdate and isBPValuesValid.
        boolean isValid = trackerUtility.isValidValue(value, tracker.getMinRangeValue(), tracker.getMaxRangeValue());
        tracker.setValueValid(isValid);
        tracker.setValueModified(isValid);
        handleEnableUpdate();

        // An empty field shows no error even though it counts as invalid, so clearing it removes
        // the message; a rejected non-empty entry shows the tracker's min and max.
        if (!isValid && editTextBP.getText().length() > 0) {
            editTextBP.setError(context.getString(R.string.txt_tracker_value_must_be) + " " +
                    tracker.getMinRangeValue() + " " + context.getString(R.string.txt_and) + " " +
                    tracker.getMaxRangeValue());
        }
        else {
            tracker.setValueUpdated(value + "");
            editTextBP.setError(null);
        }
        // This last write replaces the ones above, so the tracker ends up holding the raw field
        // text, e.g. "120.9" rather than "120".
        tracker.setValueUpdated(editTextBP.getText().toString());
    }

    /******************************* Numeric Tracker *************************/
    /**
     * Handle the Numeric tracker
     * @param trackerTypeNumericViewHolder view holder
     * @param trackerNumeric trackers item
     * @param position List postion
     */
    private void handleNumericTracker(final TrackerTypeNumericViewHolder trackerTypeNumericViewHolder,
                                      final TrackerQuickUpdate trackerNumeric, final int position) {

        // The name is shown underlined and, like the layout around it, opens the detail screen for
        // this tracker's GUID.
        trackerTypeNumericViewHolder.txtTrackerName.setText(ESUtility.getUnderlinedText(trackerNumeric.getName()));
        trackerTypeNumericViewHolder.lytTrackerName.setOnClickListener(v -> navigateToTrackerDetail(trackerNumeric.getTrackerGuid()));
        trackerTypeNumericViewHolder.txtTrackerName.setOnClickListener(v -> navigateToTrackerDetail(trackerNumeric.getTrackerGuid()));
        trackerTypeNumericViewHolder.edTxtTrackerValue.setHint((String.valueOf(trackerNumeric.getUnit())));

        //setting Keyboard Types
        if (trackerNumeric.isDecimalTracker()) {
            // Decimal Tracker
            trackerTypeNumericViewHolder.edTxtTrackerValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        else {
            // Numeric Tracker
            trackerTypeNumericViewHolder.edTxtTrackerValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Counts digits of the integer part of the maximum, e.g. max 250.5 casts to 250, whose
        // text "250" gives 3, the length passed to the shared filter factory.
        int length = Integer.toString((int) trackerNumeric.getMaxRangeFloatValue()).length();
        // setFilters replaces whatever filters a recycled field carried from an earlier bind.
        trackerTypeNumericViewHolder.edTxtTrackerValue.setFilters(new InputFilter[]{ESTRMTrackerUtility.getInputFilterForEditText(length)});

        // When the last row is touched its keyboard action becomes Done; returning false leaves
        // the touch to the EditText, so it still takes focus and places the cursor.
        trackerTypeNumericViewHolder.edTxtTrackerValue.setOnTouchListener((v, event) -> {

            if (position == arrayListTrackers.size() - 1)
                trackerTypeNumericViewHolder.edTxtTrackerValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            return false;
        });

        // The watcher from this holder's previous bind is kept in the view's tag; removing it
        // before setText stops the reset text from being written into the previous row's tracker.
        Object previousWatcher = trackerTypeNumericViewHolder.edTxtTrackerValue.getTag();
        if (previousWatcher instanceof TextWatcher) {
            trackerTypeNumericViewHolder.edTxtTrackerValue.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        // A recycled holder still shows the text of the row it held before, so the field shows
        // this tracker's entered value, or nothing, before the new watcher is attached.
        trackerTypeNumericViewHolder.edTxtTrackerValue.setText(trackerNumeric.isValueModified()
                ? String.valueOf(trackerNumeric.isDecimalTracker() ? trackerNumeric.getValueUpdatedFloat() : trackerNumeric.getValueUpdated()) : "");
        // Created on each bind so it closes over this row's tracker and holder.
        TextWatcher numericWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                /* NA */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                /* NA */
            }

            @Override
            public void afterTextChanged(Editable editable) {

                handleNumericTypeTracker(editable, trackerTypeNumericViewHolder,
                        trackerNumeric);
                handleEnableUpdate();
            }
        };
        trackerTypeNumericViewHolder.edTxtTrackerValue.addTextChangedListener(numericWatcher);
        // Saved in the tag so the next bind of this holder can find and remove it; the tag on this
        // field holds nothing else.
        trackerTypeNumericViewHolder.edTxtTrackerValue.setTag(numericWatcher);


        if (trackerNumeric.isRecommended()) {
            trackerTypeNumericViewHolder.imgRecommended.setVisibility(View.VISIBLE);
        }
        else {
            trackerTypeNumericViewHolder.imgRecommended.setVisibility(View.GONE);
        }

    }

    /**
     * Method to handle and format value inside the tracker item item
     * @param editabletxtTrackerValue edittext input
     * @param trackerTypeNumericViewHolder view holder
     * @param trackerNumeric tracker item
     */
    private void handleNumericTypeTracker(Editable editabletxtTrackerValue, TrackerTypeNumericViewHolder trackerTypeNumericViewHolder,
                                          TrackerQuickUpdate trackerNumeric) {

        // Reads the field's current text, the same content as the Editable passed in.
        String strValue = trackerTypeNumericViewHolder.edTxtTrackerValue.getText().toString();
        try {
            // getValue converts the text for a decimal or whole-number tracker within its min and
            // max; an empty result and an exception both end as no valid value.
            strValue = trackerUtility.getValue(strValue, trackerNumeric.isDecimalTracker(),
                    trackerNumeric.getMinRangeValue(), trackerNumeric.getMaxRangeValue());
            trackerNumeric.setValueUpdated(strValue);
        }
        catch (Exception e) {
            strValue = "";
            trackerNumeric.setValueUpdated("");
            AlwaysOnLogger.INSTANCE.logError(TAG, "Invalid Float Value in EditText");
        }

        // Valid and modified share one flag, so a numeric tracker counts toward enabling the
        // update only once getValue returns non-empty text.
        boolean isValid = !strValue.isEmpty();
        trackerNumeric.setValueValid(isValid);
        trackerNumeric.setValueModified(isValid);
        handleEnableUpdate();

        // An empty field shows no error, so deleting the text clears any range message; a
        // non-empty entry that getValue rejects shows the min and max.
        if (!isValid && editabletxtTrackerValue.length() > 0) {

            trackerTypeNumericViewHolder.edTxtTrackerValue.setError(context.getString(R.string.txt_tracker_value_must_be) +
                    " " + trackerNumeric.getMinRangeValue() + " " + context.getString(R.string.txt_and) +
                    " " + trackerNumeric.getMaxRangeValue());
        }
        else {
            trackerNumeric.setValueUpdated(strValue);
            trackerTypeNumericViewHolder.edTxtTrackerValue.setError(null);
        }
        // This final write puts the raw field text over the converted value stored above, so the
        // tracker holds exactly what was typed.
        trackerNumeric.setValueUpdated(trackerTypeNumericViewHolder.edTxtTrackerValue.getText().toString());
    }

    /******************************* SeekBar Tracker *************************/
    /**
     * Method to handle seekbar tracker, like stress
     * @param trackerTypeSliderViewHolder view holder of seekbar
     * @param position position of list
     */
    private void handleSliderTracker(final TrackerTypeSliderViewHolder trackerTypeSliderViewHolder,
                                     final int position) {

        final TrackerQuickUpdate trackerSlider = arrayListTrackers.get(position);
        // The previous row's listener is detached first so that resetting the bar does not write
        // into its tracker. The seek bar runs from 0 to the tracker's max range value, and the bar
        // and label show the position stored in this tracker, or 0 when it has not been changed.
        trackerTypeSliderViewHolder.seekBar.setOnSeekBarChangeListener(null);
        int savedProgress = trackerSlider.isValueModified() ? trackerSlider.getValueUpdated() : 0;
        trackerTypeSliderViewHolder.seekBar.setMax(trackerSlider.getMaxRangeValue());
        trackerTypeSliderViewHolder.seekBar.setProgress(savedProgress);
        trackerTypeSliderViewHolder.txtSelectedOption.setText(
                trackerSlider.isStressTracker() ? ESTRMTrackerUtility.getStressEquivalent(context, savedProgress) :
                        ESTRMTrackerUtility.getSatisfactionLevelEquivalent(context, savedProgress));

        trackerTypeSliderViewHolder.txtTrackerName.setText(ESUtility.getUnderlinedText(trackerSlider.getName()));
        trackerTypeSliderViewHolder.lytTrackerName.setOnClickListener(v -> navigateToTrackerDetail(trackerSlider.getTrackerGuid()));
        trackerTypeSliderViewHolder.txtTrackerName.setOnClickListener(v -> navigateToTrackerDetail(trackerSlider.getTrackerGuid()));

        // Stress and other sliders get different track styles; a bar at 0 gets the disabled track
        // and thumb, so an unanswered slider looks inactive.
        int seekBarStyleId = ESTRMTrackerUtility.getSeekbarStyle(trackerSlider.isStressTracker());
        trackerTypeSliderViewHolder.seekBar.setProgressDrawable(ContextCompat.getDrawable(context,
                savedProgress > 0 ? seekBarStyleId : R.drawable.custom_seekbar_disable_state));
        trackerTypeSliderViewHolder.seekBar.setThumb(ContextCompat.getDrawable(context,
                savedProgress > 0 ? R.drawable.custom_seekbar_thumb : R.drawable.custom_seekbar_disable_thumb));
        // Set only after the bar and label are reset above, so that reset does not fire it; it
        // runs for any later progress change, since the fromUser flag is not checked.
        trackerTypeSliderViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                // Position 0 means no answer: dragging to 3 stores "3" and marks the tracker
                // modified and valid, while dragging back to 0 stores "" and clears both flags, so
                // the tracker stops counting toward the update.
                boolean isModified = progress > 0;
                trackerTypeSliderViewHolder.seekBar.setProgressDrawable(ContextCompat.getDrawable(context,
                        isModified ? seekBarStyleId : R.drawable.custom_seekbar_disable_state));
                trackerTypeSliderViewHolder.seekBar.setThumb(ContextCompat.getDrawable(context,
                        isModified ? R.drawable.custom_seekbar_thumb : R.drawable.custom_seekbar_disable_thumb));

                trackerSlider.setValueUpdated(isModified ? String.valueOf(progress) : "");
                trackerSlider.setValueModified(isModified);
                trackerSlider.setValueValid(isModified);

                // The label is rebuilt from the new position with the same stress or satisfaction
                // lookup used at bind.
                trackerTypeSliderViewHolder.txtSelectedOption.setText(
                        trackerSlider.isStressTracker() ? ESTRMTrackerUtility.getStressEquivalent(context, progress) :
                                ESTRMTrackerUtility.getSatisfactionLevelEquivalent(context, progress));

                handleEnableUpdate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                /* NA */
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                /* NA */
            }
        });

        if (trackerSlider.isRecommended())
            trackerTypeSliderViewHolder.imgRecommended.setVisibility(View.VISIBLE);
        else
            trackerTypeSliderViewHolder.imgRecommended.setVisibility(View.GONE);
    }

    /******************************* Yes/No Tracker ********************************/
    /**
     * Handle Boolean tracker
     * @param trackerTypeBooleanViewHolder view holder
     * @param trackerBoolean list item of boolean tracker
     */
    private void handleBooleanTracker(final TrackerTypeBooleanViewHolder trackerTypeBooleanViewHolder,
                                      final TrackerQuickUpdate trackerBoolean) {

        // Every bind shows the tracker's earlier Yes/No choice if it has one. Otherwise both
        // options are cleared and the tracker is marked unmodified and invalid.
        boolean isAnswered = trackerBoolean.isValueModified() && trackerBoolean.isValueValid();
        trackerTypeBooleanViewHolder.txtYes.setText(context.getString(R.string.text_yes));
        // Yes is highlighted only for a stored value of 1 and No only for 0; any other value
        // leaves both dimmed.
        selectYesNo(isAnswered && trackerBoolean.getValueUpdated() == 1, trackerTypeBooleanViewHolder.txtYes);
        trackerTypeBooleanViewHolder.txtNo.setText(context.getString(R.string.text_no));
        selectYesNo(isAnswered && trackerBoolean.getValueUpdated() == 0, trackerTypeBooleanViewHolder.txtNo);
        if (!isAnswered) {
            trackerBoolean.setValueModified(false);
            trackerBoolean.setValueValid(false);
        }

        trackerTypeBooleanViewHolder.txtTitle.setText(ESUtility.getUnderlinedText(trackerBoolean.getName()));
        trackerTypeBooleanViewHolder.lytTrackerName.setOnClickListener(v -> navigateToTrackerDetail(trackerBoolean.getTrackerGuid()));
        trackerTypeBooleanViewHolder.txtTitle.setOnClickListener(v -> navigateToTrackerDetail(trackerBoolean.getTrackerGuid()));
        // Both taps capture this bind's tracker and holder and go through onYesNoTap.
        trackerTypeBooleanViewHolder.txtYes.setOnClickListener(v -> onYesNoTap(trackerBoolean, trackerTypeBooleanViewHolder, true));
        trackerTypeBooleanViewHolder.txtNo.setOnClickListener(v -> onYesNoTap(trackerBoolean, trackerTypeBooleanViewHolder, false));

        if (trackerBoolean.isRecommended())
            trackerTypeBooleanViewHolder.imgRecommended.setVisibility(View.VISIBLE);
        else
            trackerTypeBooleanViewHolder.imgRecommended.setVisibility(View.GONE);

        // Called after the state above is applied so that the enabled state reflects the boolean
        // tracker.
        handleEnableUpdate();
    }

    /**
     * Method to handle YES/NO tap on a boolean tracker
     * @param trackerBoolean tracker item
     * @param trackerTypeBooleanViewHolder view holder
     * @param isYesTapped is user tapped on YES option
     */
    private void onYesNoTap(TrackerQuickUpdate trackerBoolean,
                            TrackerTypeBooleanViewHolder trackerTypeBooleanViewHolder, boolean isYesTapped) {

        // Stored as text "1" or "0", which the bind compares against 1 and 0 when it restores the
        // selection.
        trackerBoolean.setValueUpdated(isYesTapped ? "1" : "0");
        // Exactly one option is highlighted after a tap; tapping the selected option again keeps
        // it selected, so a tap never returns the tracker to unanswered.
        selectYesNo(isYesTapped, trackerTypeBooleanViewHolder.txtYes);
        selectYesNo(!isYesTapped, trackerTypeBooleanViewHolder.txtNo);

        // A tap always yields an answer, so the tracker is marked valid and modified at once, with
        // no range check.
        trackerBoolean.setValueValid(true);
        trackerBoolean.setValueModified(true);
        handleEnableUpdate();
    }

    /**
     * Open tracker details using tracker guid
     * @param trackerGuid tracker id to open details
     */
    private void navigateToTrackerDetail(String trackerGuid) {

        // The GUID is passed under the literal key "TrackerGuId", so the detail screen must read
        // it with the same spelling and case; the activity is started from the adapter's context.
        final Intent intent = new Intent(context, TrackerDetailActivity.class);
        intent.putExtra("TrackerGuId", trackerGuid);
        context.startActivity(intent);
    }

    /**
     * Method to handle background of boolean YES/NO tracker.
     * @param isSelected Is Yes/No tapped state
     * @param textView Target view
     */
    private void selectYesNo(boolean isSelected, TextView textView) {

        // The selected option gets white text on the blue-bordered background and the other gets
        // light grey text on the plain rounded one.
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.White));
            textView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.button_rounded_edges_blue_border));
        }
        else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tracker_grey_light));
            textView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.background_tracker_rounded));
        }
    }

    /**
     * Get quick updater trackers count
     * @return updater trackers count
     */
    @Override
    public int getItemCount() {
        // One row per list entry, including the hidden diastolic row.
        return arrayListTrackers.size();
    }

    /**
     * Receives true when at least one tracker is ready and nothing blocks the update; the same
     * value can arrive more than once for one keystroke, since both the row watchers and the
     * handlers call handleEnableUpdate.
     */
    public interface OnUpdateValue {
        void onUpdateValue(boolean enableUpdateTrackers);
    }

    /**
     * Scans the whole list on every call, so its cost grows with the number of trackers.
     */
    private void handleEnableUpdate() {

        // Is any modifications found then enable the update
        int trackerCount = 0;
        // The BP check runs first: if exactly one of the two BP entries is ready, the loop is
        // skipped and false is sent.
        boolean isAllValuesValid = isBPValuesValid();
        if (isAllValuesValid) {
            for (TrackerQuickUpdate tracker : arrayListTrackers) {

                // Check if all trackers are modify & valid with respective range
                if (tracker.isValueModified() && tracker.isValueValid()) {
                    trackerCount = trackerCount + 1;
                }
                else if (!tracker.isValueValid() && tracker.getValueUpdated() != -1 &&
                        tracker.getValueUpdated() != tracker.getDataValue()) {

                    // If any of the tracker is invalid & value is entered, disable the update
                    isAllValuesValid = false;
                    break;
                }

            }
        }

        // Enabled only when nothing blocked and at least one tracker is ready, so a list with
        // nothing entered sends false.
        onUpdateValue.onUpdateValue(isAllValuesValid && trackerCount > 0);
    }

    /**
     * Counts BP entries that are both modified and valid; a count of 0 or 2 passes, so with
     * systolic entered and diastolic empty the count is 1 and the update stays disabled until the
     * second is filled or the first cleared.
     */
    private boolean isBPValuesValid() {

        int bpTrackerCount = 0;
        boolean isAllValuesValid = false;
        for (TrackerQuickUpdate tracker : arrayListTrackers) {
            if (tracker.getTrackerGuid().equals(ESTRMTrackerUtility.getBloodPressureGUID())) {

                // Check if both the BP values are modify & valid with respective range
                if (tracker.isValueModified() && tracker.isValueValid()) {
                    bpTrackerCount = bpTrackerCount + 1;
                }
            }
        }
        if (bpTrackerCount == 0 || bpTrackerCount == 2) {
            isAllValuesValid = true;
        }
        return isAllValuesValid;
    }

    /******************************* View Holder *************************/
    public class TrackerTypeNumericViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once in the constructor and reused on every bind of this holder.
         */
        public LinearLayout lytTrackerName;
        public TextView txtTrackerName;
        public EditText edTxtTrackerValue;
        public ImageView imgRecommended;

        // Numeric tracker item
        public TrackerTypeNumericViewHolder(View itemView) {
            super(itemView);
            //Find all the views reference and assign it to variable
            txtTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_tracker_name);
            edTxtTrackerValue = itemView.findViewById(R.id.item_tracker_quick_update_edit_text_tracker_value);
            imgRecommended = itemView.findViewById(R.id.item_tracker_quick_update_image_view_recommended);
            lytTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_layout_tracker_name);
        }
    }

    /**
     * One holder class serves both BP entries; for the diastolic entry only lytBloodPressure is
     * used, to hide the row.
     */
    public class TrackerBPViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lytBloodPressure;
        public LinearLayout lytTrackerName;
        public TextView txtTrackerName;
        public EditText txtBPSystolic;
        public EditText txtBPDiastolic;
        public ImageView imgRecommended;

        // BP tracker class
        public TrackerBPViewHolder(View itemView) {
            super(itemView);
            //Find all the views reference and assign it to variable
            lytBloodPressure = itemView.findViewById(R.id.item_tracker_quick_update_blood_pressure_layout);
            // The name view has the same ID as in the numeric layout, but it is looked up in the
            // blood pressure layout.
            txtTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_tracker_name);
            txtBPSystolic = itemView.findViewById(R.id.item_tracker_quick_update_edit_text_tracker_value_systolic);
            txtBPDiastolic = itemView.findViewById(R.id.item_tracker_quick_update_edit_text_tracker_value_diastolic);
            imgRecommended = itemView.findViewById(R.id.item_tracker_quick_update_image_view_recommended);
            lytTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_layout_tracker_name);
        }
    }

    /**
     * Used for every slider-type tracker, stress or not, with the same inflated layout.
     */
    public class TrackerTypeSliderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lytTrackerName;
        public TextView txtTrackerName;
        public TextView txtSelectedOption;
        public SeekBar seekBar;
        public ImageView imgRecommended;

        // Slider tracker class
        public TrackerTypeSliderViewHolder(View itemView) {
            super(itemView);
            //Find all the views reference and assign it to variable
            txtTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_tracker_name);
            txtSelectedOption = itemView.findViewById(R.id.item_tracker_quick_update_stress_text_view_selected_option);
            seekBar = itemView.findViewById(R.id.item_tracker_quick_update_seek_bar_tracker_value_stress);
            imgRecommended = itemView.findViewById(R.id.item_tracker_quick_update_image_view_recommended);
            lytTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_layout_tracker_name);
        }
    }

    /**
     * Created for trackers of the switch measurement type; the two option texts act as buttons
     * through the listeners set in handleBooleanTracker.
     */
    public class TrackerTypeBooleanViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lytTrackerName;
        public TextView txtTitle;
        public TextView txtYes;
        public TextView txtNo;
        public ImageView imgRecommended;

        // Boolean Tracker item
        public TrackerTypeBooleanViewHolder(View itemView) {
            super(itemView);
            //Find all the views reference and assign it to variable
            txtTitle = itemView.findViewById(R.id.item_tracker_quick_update_boolean_text_view_title);
            // The Yes and No views are plain text views whose text and background are set on each
            // bind by selectYesNo.
            txtYes = itemView.findViewById(R.id.item_tracker_quick_update_boolean_text_view_yes);
            txtNo = itemView.findViewById(R.id.item_tracker_quick_update_boolean_text_view_no);
            imgRecommended = itemView.findViewById(R.id.item_tracker_quick_update_image_view_recommended);
            lytTrackerName = itemView.findViewById(R.id.item_tracker_quick_update_layout_tracker_name);
        }
    }
}
