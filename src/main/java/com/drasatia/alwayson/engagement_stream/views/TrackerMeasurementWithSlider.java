/*
 * Renders a slider whose levels run from 1 up to the measurement's maximum range. It starts at the
 * preset level and reports through EventBus whether a level has been chosen. Without a preset, the
 * slider is drawn in a disabled style and the first event is false. Any later move switches to the
 * tracker's own style, updates the level text and posts true.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

import org.greenrobot.eventbus.EventBus;

/**
 * Renders the  tracker measurement for tracker having only
 * slider measurement metric.
 *
 */

public class TrackerMeasurementWithSlider extends LinearLayout {
    private final Context mContext;
    private final ProgramEnrollmentMeasurement programEnrollmentMeasurement;
    private final LayoutInflater inflater;
    private final String currentStatusText = "";
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    /**
     * Chosen once by ESTRMTrackerUtility from whether this is a stress tracker, and reused
     * whenever the slider is shown as active.
     */
    private final int seekBarStyleId;
    private int stressLevel = 1;
    private SeekBar sliderLevelBar;
    private TextView txtSelectedOption;

    public TrackerMeasurementWithSlider(Context context, ProgramEnrollmentMeasurement programEnrollmentMeasurement) {
        super(context);
        this.mContext = context;
        this.programEnrollmentMeasurement = programEnrollmentMeasurement;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seekBarStyleId  = ESTRMTrackerUtility.getSeekbarStyle(programEnrollmentMeasurement.isStressTracker());
        updateView();
    }

    private void updateView() {
        removeAllViews();
        View view = inflater.inflate(R.layout.item_tracker_detail_page_stress, null);
        sliderLevelBar = view.findViewById(R.id.item_tracker_detail_stress_seek_bar);
        txtSelectedOption = view.findViewById(R.id.item_tracker_detail_stress_text_view_selected_option);
        TextView txtMeasurementPresentStatus = view.findViewById(R.id.item_measurement_present_status_text);
        txtMeasurementPresentStatus.setVisibility(GONE);
        // SeekBar progress starts at 0 while levels start at 1, hence the offset: a maximum of "5"
        // gives progress 0 to 4 for levels 1 to 5. The cast drops any fraction.
        sliderLevelBar.setMax((int) Double.parseDouble(programEnrollmentMeasurement.getMaxRangeValue()) - 1);
        int sliderPosition = ESTRMTrackerUtility.getSliderPosition(dsgpUtility.getPresetValue(programEnrollmentMeasurement));
        // When the position is not positive, this asks for a negative progress, which the seek bar
        // clamps to its lowest step.
        sliderLevelBar.setProgress(sliderPosition - 1);
        // A positive position means a preset exists, so it becomes the level and the active look
        // is shown; otherwise stressLevel keeps its default.
        if(sliderPosition > 0) {
            stressLevel = sliderPosition;
            sliderLevelBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
            sliderLevelBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_thumb));
        } else {
            sliderLevelBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_state));
            sliderLevelBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_disable_thumb));
        }
        txtSelectedOption.setText(ESTRMTrackerUtility.getSliderPositionText(mContext, programEnrollmentMeasurement.isStressTracker(), sliderPosition));
        // Attached after the initial setProgress, so restoring the preset posts no event from this
        // listener.
        sliderLevelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Converts the zero-based progress back to a level; for example, progress 2 gives
                // level 3.
                stressLevel = i + 1;
                txtSelectedOption.setText(ESTRMTrackerUtility.getSliderPositionText(mContext, programEnrollmentMeasurement.isStressTracker(), stressLevel));
                sliderLevelBar.setProgressDrawable(ContextCompat.getDrawable(mContext, seekBarStyleId));
                sliderLevelBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.custom_seekbar_thumb));
                // Any change counts as a valid choice, so true is posted without a range check.
                EventBus.getDefault().post(new TrackerUpdateEvent(true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(view);
        // Initial state: true only when a preset level was found.
        EventBus.getDefault().post(new TrackerUpdateEvent(sliderPosition > 0));
    }

    /**
     * Returns the level as text. It stays at the preset level, or 1 without one, until the slider is moved.
     */
    public String getValue() {
        return String.valueOf(stressLevel);
    }
}
