/*
 * Shows two sliders, the first for a current level and the second for a target level, and writes
 * the chosen levels as doubles into the measurement passed to the constructor. A slider's progress
 * is zero-based while the stored level is one-based, so progress p means level p + 1, and a level
 * of 0 in the fields means nothing has been chosen yet. updateViews sets up the current slider
 * before the target one, and for each, handleSeekBar loads any stored value, writes it back and
 * then attaches the change listener. Every write ends in enableCTA, which posts a
 * TrackerUpdateEvent on the default EventBus saying whether both values are set and RuleEngine
 * accepts the pair.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.RuleEngine;
import com.drasatia.alwayson.login.LoginUtility;

import org.greenrobot.eventbus.EventBus;

public class ProgramEnrollmentTargetSetWithSliderView extends LinearLayout {
    private final ProgramEnrollmentMeasurement programEnrollmentMeasurement;
    private SeekBar currentViewSeekBar;
    private SeekBar targetViewSeekBar;
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    private TextView currentLevelText;
    private TextView targetLevelText;
    /**
     * A level of 0 means no choice yet; once the listener has run, a level is always at least 1,
     * since it is progress plus one.
     */
    private int currentSliderLevel = 0;
    private int targetSliderLevel = 0;
    /**
     * This drawable resource is chosen once from isStressTracker and is reapplied to a bar
     * whenever it moves, which undoes the disabled look.
     */
    private final int seekBarStyleId;
    private final Context mContext;

    public ProgramEnrollmentTargetSetWithSliderView(Context context, ProgramEnrollmentMeasurement programEnrollmentModel) {
        super(context);
        mContext = context;
        programEnrollmentMeasurement = programEnrollmentModel;
        this.seekBarStyleId = ESTRMTrackerUtility.getSeekbarStyle(programEnrollmentModel.isStressTracker());
        updateViews();
    }

    private void updateViews() {
        removeAllViews();

        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
        View rootView = layoutInflater.inflate(R.layout.item_dsgp_enrollment_slider_view, null);

        // Both holders contain the same child ids, so each lookup is made inside its own holder.
        RelativeLayout currentViewHolder = rootView.findViewById(R.id.current_view_slider);
        LinearLayout currentViewContainer = currentViewHolder.findViewById(R.id.lyt_slider_container);
        currentViewSeekBar = currentViewHolder.findViewById(R.id.item_tracker_detail_stress_seek_bar);
        currentViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
        currentLevelText = currentViewHolder.findViewById(R.id.item_tracker_detail_stress_text_view_selected_option);
        TextView currentLevelStatusText = currentViewHolder.findViewById(R.id.item_measurement_present_status_text);
        Drawable currentViewBackground = ContextCompat.getDrawable(mContext, R.drawable.card_background_round_edges_grey_border);
        currentViewContainer.setBackground(currentViewBackground);

        RelativeLayout targetSetViewHolder = rootView.findViewById(R.id.target_view_slider);
        LinearLayout targetViewContainer = targetSetViewHolder.findViewById(R.id.lyt_slider_container);
        targetViewSeekBar = targetSetViewHolder.findViewById(R.id.item_tracker_detail_stress_seek_bar);
        targetViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
        targetLevelText = targetSetViewHolder.findViewById(R.id.item_tracker_detail_stress_text_view_selected_option);
        TextView targetLevelStatusText = targetSetViewHolder.findViewById(R.id.item_measurement_present_status_text);
        Drawable targetViewBackground = ContextCompat.getDrawable(mContext, R.drawable.card_background_round_edges_grey_border);
        targetViewContainer.setBackground(targetViewBackground);

        currentLevelStatusText.setText(programEnrollmentMeasurement.getCurrentStatusText());
        currentLevelStatusText.setVisibility(VISIBLE);
        currentLevelText.setTextColor(ContextCompat.getColor(mContext, R.color.tracker_green));
        // The current slider must be handled before the target one, because updateMeasurementData
        // relies on that order when it decides whether to clear values.
        handleSeekBar(currentViewSeekBar, true);

        targetLevelStatusText.setText(programEnrollmentMeasurement.getDesiredStatusText());
        targetLevelStatusText.setVisibility(VISIBLE);
        targetLevelText.setTextColor(ContextCompat.getColor(mContext, R.color.tracker_green));
        handleSeekBar(targetViewSeekBar, false);
        addView(rootView);
    }

    private void handleSeekBar(SeekBar seekBar, boolean isCurrent) {
        // The stored value is loaded and written back before the listener is attached, so
        // setProgress here does not trigger onProgressChanged.
        updateValues(seekBar, isCurrent);
        updateMeasurementData(isCurrent);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressLevel, boolean fromUser) {
                if (isCurrent) {
                    // Converts the zero-based progress to a one-based level; for example, progress
                    // 2 becomes level 3.
                    currentSliderLevel = progressLevel + 1;
                    // Only the moved bar gets its normal drawable and thumb back, so the other bar
                    // keeps the disabled look until it is moved as well.
                    currentViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
                    currentViewSeekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_thumb));
                } else {
                    targetSliderLevel = progressLevel + 1;
                    targetViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
                    targetViewSeekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_thumb));
                }
                updateSliderLevelText(isCurrent);
                updateMeasurementData(isCurrent);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // STUB: Not used.
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // STUB: Not used.
            }
        });
    }

    private void updateMeasurementData(boolean isCurrent) {
        // Only when neither slider has a level, and no stored target is still to be loaded, are
        // both values cleared and both bars drawn disabled. Otherwise only the moved side's value
        // is written.
        if (currentSliderLevel == 0 && targetSliderLevel == 0) {
            // On the current side during setup, with a stored target, the clearing is skipped; the
            // target side's call then loads that target and writes both values.
            if (!isCurrent || programEnrollmentMeasurement.getTargetValue() == null) {
                programEnrollmentMeasurement.setBaseLineValue(null);
                programEnrollmentMeasurement.setTargetValue(null);
                currentViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_state));
                currentViewSeekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_thumb));
                targetViewSeekBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_state));
                targetViewSeekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_thumb));
            }
        } else {
            if (isCurrent) {
                // The int level is stored as a double, so level 4 becomes 4.0.
                programEnrollmentMeasurement.setBaseLineValue(Double.parseDouble(String.valueOf(currentSliderLevel)));
            } else {
                programEnrollmentMeasurement.setTargetValue(Double.parseDouble(String.valueOf(targetSliderLevel)));
            }
        }
        // This runs after every write, including each progress change, so an invalid pair shows
        // the error toast again on every move.
        enableCTA();
    }

    private void updateValues(SeekBar seekBar, boolean isCurrent) {
        // The cast applies before the subtraction, so a max of "5.0" gives a bar maximum of 4,
        // which covers levels 1 to 5. A fractional max is truncated, so "5.7" also gives 4.
        seekBar.setMax((int) Double.parseDouble(programEnrollmentMeasurement.getMaxRangeValue()) - 1);
        if (isCurrent && programEnrollmentMeasurement.getBaseLineValue() != null) {
            // The stored value is turned into a string by DSGPUtility and parsed as an int. The
            // progress is one less than that level, and the level field takes the value itself.
            seekBar.setProgress(Integer.parseInt(dsgpUtility.getValueAsString(programEnrollmentMeasurement.isDecimalAllowed(), programEnrollmentMeasurement.getBaseLineValue())) - 1);
            currentSliderLevel = Integer.parseInt(dsgpUtility.getValueAsString(programEnrollmentMeasurement.isDecimalAllowed(), programEnrollmentMeasurement.getBaseLineValue()));
        } else if (!isCurrent && programEnrollmentMeasurement.getTargetValue() != null) {
            seekBar.setProgress(Integer.parseInt(dsgpUtility.getValueAsString(programEnrollmentMeasurement.isDecimalAllowed(), programEnrollmentMeasurement.getTargetValue())) - 1);
            targetSliderLevel = Integer.parseInt(dsgpUtility.getValueAsString(programEnrollmentMeasurement.isDecimalAllowed(), programEnrollmentMeasurement.getTargetValue()));
        }
        // This sets the label even when nothing is stored, and in that case passes level 0 to the
        // label lookup.
        updateSliderLevelText(isCurrent);
    }

    /**
     * The label text is chosen by tracker type: stress equivalents for stress trackers and
     * satisfaction-level equivalents otherwise.
     */
    private void updateSliderLevelText(boolean isCurrent) {
        if (isCurrent) {
            currentLevelText.setText(programEnrollmentMeasurement.isStressTracker() ? ESTRMTrackerUtility.getStressEquivalent(mContext, currentSliderLevel) : ESTRMTrackerUtility.getSatisfactionLevelEquivalent(mContext, currentSliderLevel));
        } else {
            targetLevelText.setText(programEnrollmentMeasurement.isStressTracker() ? ESTRMTrackerUtility.getStressEquivalent(mContext, targetSliderLevel) : ESTRMTrackerUtility.getSatisfactionLevelEquivalent(mContext, targetSliderLevel));
        }
    }

    /**
     * Posts false while either value is null. When both are set, RuleEngine compares the target
     * with the baseline; on acceptance the measurement is stored as selected before true is
     * posted.
     */
    private void enableCTA() {
        if (programEnrollmentMeasurement.getBaseLineValue() != null && programEnrollmentMeasurement.getTargetValue() != null) {
            boolean isValidValue = RuleEngine.isValidValue(programEnrollmentMeasurement.getEnrollmentValidationOperatorId(), programEnrollmentMeasurement.getTargetValue(), programEnrollmentMeasurement.getBaseLineValue());
            if (isValidValue) {
                ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedMeasurement(programEnrollmentMeasurement);
                EventBus.getDefault().post(new TrackerUpdateEvent(true));
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(mContext, mContext.getString(R.string.txt_hmm), programEnrollmentMeasurement.getValidationMessage());
                EventBus.getDefault().post(new TrackerUpdateEvent(false));
            }
        } else {
            EventBus.getDefault().post(new TrackerUpdateEvent(false));
        }
    }
}
