/*
 * Shows one active health goal: the goal whose title matches the one passed in the launching
 * Intent, taken from the goals held in AlwaysOnConstants, with its days remaining, percent
 * complete and a tracker panel chosen by goal type (weight, dietary, fitness, tobacco, blood
 * pressure, cholesterol or stress). onCreate binds the views once. Each onResume reads the Intent
 * extras into toolBarTitle and the shared AlwaysOnConstants.LABEL_TITLE, finds the matching goal,
 * builds the toolbar and calls updateProgress. updateProgress switches on that label, fills the
 * visible panel from the global tracker data and, when a network is available, rebuilds the
 * expandable action-step list. The delete menu item opens a confirmation dialog that starts an
 * asynchronous close-or-delete request for the goal, but only for goals not created by a coach.
 */
package com.drasatia.alwayson.coaching;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.common.ViewGoalProgress;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.goals.AsyncTaskForGoalCloseAndDelete;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.GoalStatus;
import com.drasatia.alwayson.services.ServicesModel.PhysicalActivityValue;
import com.drasatia.alwayson.services.ViewModel.BloodPressureTracker;
import com.drasatia.alwayson.services.ViewModel.CholesterolTracker;
import com.drasatia.alwayson.services.ViewModel.NutritionTracker;
import com.drasatia.alwayson.services.ViewModel.TobaccoTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every panel lives in one layout, activity_improve_fitness_goal. updateProgress makes one panel
 * visible for the current goal label and sets GONE on the others its case lists. Views not named
 * in a case keep the visibility from the layout.
 */
public class ImproveFitnessGoalAnnotation extends TimeoutActivity {

    /**
     * These view fields are all bound in onCreate, so they can be used only once onCreate has run.
     */
    private TextView textViewDaysRemaining, textViewProgressThisWeek;
    private ProgressBar progressBarDaysRemaining;
    private LinearLayout lytQuitTobacco, lytMaintainTobacco, lytImproveCholesterol, layoutImproveFitness, lytListActionSteps, lytImproveDietary;
    private ViewGoalProgress viewProgressVigorous, viewProgressModerate, viewProgressStretching, viewProgressStrengthTraining;
    private ViewGoalProgress viewProgressTopLeft, viewProgressTopRight, viewProgressCenterLeft, viewProgressCenterRight, viewProgressBottomLeft, viewProgressBottomRight;
    private ViewGoalProgress viewProgressTotalCholesterol, viewProgressLdl, viewProgressHdl, viewProgressTriglycerides;
    private TextView txtMaintainTobaccoValue,txtMaintainWeightValue, bpOverText;
    private RelativeLayout lytMaintainWeight, lytTotalCholesterol, lytLdl, lytHdl, lytTriglycerides;
    private ImageView imgCholesterolIndicator, imgLdlIndicator, imgHdlIndicator, imgTriglyceridesIndicator;
    /**
     * Tag passed to AlwaysOnLogger when createListLayout or extractPhysicalActivityTrackerData
     * throws.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Event category sent to Google Analytics when a goal removal request is started.
     */
    private final String GA_TAG = "Open Active Goal";
    private ViewGoalProgress lytTobaccoType;
    /**
     * Targets of the matched goal. They stay null until getTitleIndex finds a match, and
     * updateImproveFitnessDetails reads them without a null check.
     */
    private GoalStatus activeGoalValues;
    private Toolbar toolbar;
    /**
     * Item id of the delete action that onCreateOptionsMenu adds and onOptionsItemSelected checks.
     */
    private final int IC_DELETE_GOAL = 2015 ;
    /**
     * These are final Strings set from literals, so they count as constant expressions and can be
     * switch case labels, as TOKEN_GOAL_DECREASE_WEIGHT is in updateProgress.
     */
    private final String TOKEN_GOAL_DIETARY = "Improve Dietary Habits" , TOKEN_GOAL_FITNESS = "Improve Fitness" , TOKEN_GOAL_STRESS = "Manage Stress";
    private final String TOKEN_GOAL_DECREASE_WEIGHT = "Decrease Weight" , TOKEN_GOAL_CHOLESTEROL = "Improve Cholesterol";
    /**
     * The activity itself. Lambdas and the anonymous listener use it wherever a Context is needed.
     */
    private final Context context = this;

    /**
     * Weekly totals built by extractPhysicalActivityTrackerData and shown by
     * updateImproveFitnessValues. Moderate and vigorous are sums of the logged amounts, shown with
     * a minutes unit. Strength and stretch count the entries that have the flag set.
     */
    private int weeklyStretch, weeklyStrength, weeklyVigorous, weeklyModerate;
    /**
     * The default is replaced in onResume by the "intendedTitle" extra, and setupToolBar shows it
     * as the goal title.
     */
    public String toolBarTitle = "Improve Fitness";
    /**
     * Gives the action-step rows accordion behaviour. Each row's tag holds its child index, which
     * createListLayout sets, and this listener remembers the last tapped index so that opening one
     * row closes the one opened before it.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        // -1 means no row has been tapped since the listener was created. The field is kept across
        // list rebuilds, so it can point at an index from an earlier list.
        private int position = -1;
        @Override
        public void onClick(View v) {
            // Collapses the previous row only when a different row was tapped. Tapping the same
            // row falls through to the toggle below instead. The tag unboxes from the Integer that
            // createListLayout stored.
            if ((position != -1) && ((int) v.getTag() != position)) {
                LinearLayout prevView = (LinearLayout ) lytListActionSteps.getChildAt(position);
                ImageView prevImg = prevView.findViewById(R.id.img_group_indicator);
                ((LinearLayout)prevView.getChildAt(1)).setVisibility(View.GONE);
                prevImg.setImageResource(R.drawable.navigatedown);
                prevView.clearFocus();
            }
            // Example: row 0 is open and row 2 is tapped. Row 0 is hidden and gets the down arrow,
            // position becomes 2, and row 2's hidden detail is then shown with the up arrow.
            position = (int)v.getTag();
            LinearLayout viewItem = (LinearLayout)lytListActionSteps.getChildAt(position);
            ImageView img = viewItem.findViewById(R.id.img_group_indicator);
            LinearLayout viewDetail = (LinearLayout)(viewItem).getChildAt(1);
            // A second tap on an open row closes it and drops its focus. Otherwise the detail is
            // shown and its row is told that the detail is its focused child.
            if (viewDetail.getVisibility() == View.VISIBLE) {
                img.setImageResource(R.drawable.navigatedown);
                viewDetail.setVisibility(View.GONE);
                if(viewItem.hasFocus()) {
                    viewItem.clearFocus();
                }
            } else {
                img.setImageResource(R.drawable.navigateup);
                viewDetail.setVisibility(View.VISIBLE);
                viewItem.requestChildFocus(viewDetail,viewDetail);
            }
        }
    };

    /**
     * The English defaults are replaced with the localized, upper-cased strings in the blood
     * pressure and cholesterol case, before updateBloodPressureValues and updateBloodPressureViews
     * use them.
     */
    private String TITLE_SYSTOLIC="SYSTOLIC" ;
    private String TITLE_DIASTOLIC="DIASTOLIC";

    /**
     * Starts as an empty ActiveGoal and is replaced only when getTitleIndex finds a matching
     * title. Until then, the getters read the default object.
     */
    private ActiveGoal activeGoal = new ActiveGoal();
    /**
     * Each list is refilled from ESTRMTrackerUtility only in the switch case for its own goal
     * type, and only when tracker measurements exist.
     */
    private ArrayList<CholesterolTracker> arrayListCholesterol = new ArrayList<>();
    private ArrayList<NutritionTracker> arrayListNutrition = new ArrayList<>();
    private ArrayList<BloodPressureTracker> arrayListBloodPressure = new ArrayList<>();
    private ArrayList<PhysicalActivityValue> arrayListImproveFitness = new ArrayList<>();


    /**
     * Both label words and keys for getTheUnitForType. The dietary case replaces them with
     * localized strings, so unit lookup and labels always use the same text.
     */
    private String TOKEN_FRUIT = "FRUIT" , TOKEN_VEGETABLES = "VEGETABLES" , TOKEN_DAIRY = "DAIRY" , TOKEN_GRAINS = "GRAIN" , TOKEN_PROTEIN= "PROTEIN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout having been set first.
        setContentView(R.layout.activity_improve_fitness_goal);

        txtMaintainWeightValue = findViewById(R.id.maintain_weight_value);
        imgTriglyceridesIndicator = findViewById(R.id.img_triglycerides_indicator);
        toolbar = findViewById(R.id.alwayson_custom_toolbar);
        lytImproveDietary = findViewById(R.id.lyt_improve_dietary);
        lytTotalCholesterol = findViewById(R.id.lyt_total_cholesterol);
        lytTriglycerides = findViewById(R.id.lyt_triglycerides);
        viewProgressHdl = findViewById(R.id.view_progress_hdl);
        viewProgressCenterLeft = findViewById(R.id.view_center_left);
        viewProgressModerate = findViewById(R.id.view_progress_moderate_cardio);
        viewProgressStretching = findViewById(R.id.view_progress_stretching);
        imgCholesterolIndicator = findViewById(R.id.img_cholesterol_indicator);
        lytHdl = findViewById(R.id.lyt_hdl);
        imgHdlIndicator = findViewById(R.id.img_hdl_indicator);
        textViewProgressThisWeek = findViewById(R.id.text_view_progress_this_week);
        viewProgressStrengthTraining = findViewById(R.id.view_progress_strength_training);
        viewProgressTopRight = findViewById(R.id.view_top_right);
        textViewDaysRemaining = findViewById(R.id.text_view_days_remaining);
        txtMaintainTobaccoValue = findViewById(R.id.txt_maintain_tobacco_value);
        progressBarDaysRemaining = findViewById(R.id.progress_bar_days_remaining);
        viewProgressTriglycerides = findViewById(R.id.view_progress_triglycerides);
        // Only a local variable, because nothing touches the button again after its listener is
        // set.
        Button btnEnterStatus = findViewById(R.id.layoutImproveFitnessEnterStatus);
        lytTobaccoType = findViewById(R.id.view_progress_tobacco_type);
        lytQuitTobacco = findViewById(R.id.lyt_quit_tobacco);
        lytMaintainWeight = findViewById(R.id.lyt_maintain_weight);
        lytListActionSteps = findViewById(R.id.listActionSteps);
        viewProgressBottomRight = findViewById(R.id.view_bottom_right);
        viewProgressTopLeft = findViewById(R.id.view_top_left);
        lytImproveCholesterol = findViewById(R.id.lyt_improve_cholesterol);
        viewProgressVigorous = findViewById(R.id.view_progress_vigorous_cardio);
        viewProgressTotalCholesterol = findViewById(R.id.view_progress_total_cholesterol);
        lytMaintainTobacco = findViewById(R.id.lyt_maintain_tobacco);
        viewProgressCenterRight = findViewById(R.id.view_center_right);
        viewProgressBottomLeft = findViewById(R.id.view_bottom_left);
        viewProgressLdl = findViewById(R.id.view_progress_ldl);
        lytLdl = findViewById(R.id.lyt_ldl);
        layoutImproveFitness = findViewById(R.id.lyt_improve_fitness_details);
        imgLdlIndicator = findViewById(R.id.img_ldl_indicator);
        bpOverText = findViewById(R.id.bp_open_goal_text_view_over);

        // Enter Status clears focus in the action-step list and closes the screen. It saves
        // nothing here.
        btnEnterStatus.setOnClickListener(view -> OnClickLayoutImproveFitnessEnterStatus());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the soft keyboard hidden every time the screen comes back to the foreground.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        // The launching Intent must carry extras, since getExtras returns null when it has none.
        // "intendedTitle" sets the toolbar text and "intendedItem" sets the goal label that drives
        // matching and the panel switch.
        toolBarTitle = intent.getExtras().getString("intendedTitle");
        // A global field, so the label also changes for any other code that reads LABEL_TITLE.
        AlwaysOnConstants.LABEL_TITLE = intent.getExtras().getString("intendedItem");
        // The returned index is ignored. The call runs for its side effect of setting activeGoal
        // and activeGoalValues, and updateProgress repeats it.
        getTitleIndex();
        setupToolBar();

        updateProgress();
        // Sends a Tealium view event named after the goal title on every resume.
        TealiumUtility.triggerView(this,"Goal View: " +  toolBarTitle);

    }

    /**
     * Finds the first active goal whose title equals LABEL_TITLE, ignoring case, or whose title is
     * exactly "Quit Smoking / Tobacco Use" when the label is exactly "Quit Tobacco". On a match it
     * stores the goal and its targets. It returns 0 when nothing matches or no goals are loaded,
     * which looks the same as a match at index 0. Example: with goals ["Manage Stress", "Quit
     * Smoking / Tobacco Use"] and label "Quit Tobacco", it returns 1.
     */
    private int getTitleIndex() {
        if (AlwaysOnConstants.trackerGoalData!=null && AlwaysOnConstants.trackerGoalData.getActive_goals()!=null && AlwaysOnConstants.trackerGoalData.getActive_goals().size()>0){
            for (int i = 0; i < AlwaysOnConstants.trackerGoalData.getActive_goals().size(); i++) {
                // LABEL_TITLE must be non-null here, because it is the receiver of
                // equalsIgnoreCase.
                if (AlwaysOnConstants.LABEL_TITLE.equalsIgnoreCase(AlwaysOnConstants.trackerGoalData.getActive_goals().get(i).getTitle())
                        || (AlwaysOnConstants.LABEL_TITLE.equals("Quit Tobacco") &&
                        AlwaysOnConstants.trackerGoalData.getActive_goals().get(i).getTitle().equals("Quit Smoking / Tobacco Use"))) {
                    activeGoalValues = AlwaysOnConstants.trackerGoalData.getActive_goals().get(i).getGoal();
                    activeGoal = AlwaysOnConstants.trackerGoalData.getActive_goals().get(i);
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Runs from the Enter Status button.
     */
    void OnClickLayoutImproveFitnessEnterStatus(){
        clearFocusOnAllViews();
        finish();
    }


    private void updateProgress() {
        // Matches the goal again so that activeGoal follows the current LABEL_TITLE even when this
        // runs on its own.
        getTitleIndex();
        String targetDate = activeGoal.getTarget_date();

        // Example: if daysRemaining returns 0 for the target date, the label reads "1" with the
        // singular string. If it returns 6, the label reads 7 with the plural string.
        int remaining_days = new AlwaysOnDates().daysRemaining(targetDate)+1;       //today is counted as a remaining day

        // Any total of 1 or less, including 0 or a negative count after the target date, uses the
        // singular string.
        if (remaining_days <= 1) {
            textViewDaysRemaining.setText(remaining_days + " " + getString(R.string.day_remaining));
        } else {
            textViewDaysRemaining.setText(remaining_days + " " + getString(R.string.days_remaining));
        }

        // percent_complete must be an integer string, or parseInt throws NumberFormatException.
        // ProgressBar clamps the value to its own range.
        int percent_complete = Integer.parseInt(activeGoal.getPercent_complete());
        progressBarDaysRemaining.setProgress(percent_complete);

        // A String switch matches exactly and is case-sensitive, while getTitleIndex ignores case.
        // A label that matches no case leaves the panels as the layout defines them, and a null
        // label throws.
        switch (AlwaysOnConstants.LABEL_TITLE) {
            // Decrease Weight has no tracker panel here, so everything is hidden, including the
            // progress heading.
            case TOKEN_GOAL_DECREASE_WEIGHT:
                lytImproveDietary.setVisibility(View.GONE);
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.GONE);
                lytMaintainWeight.setVisibility(View.GONE);
                lytQuitTobacco.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                break;
            case "Maintain Weight":
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveDietary.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                lytMaintainWeight.setVisibility(View.VISIBLE);
                lytImproveCholesterol.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                lytQuitTobacco.setVisibility(View.GONE);
                textViewProgressThisWeek.setText(R.string.your_recent_status);
                // Tracker data must be loaded before any panel is filled. Otherwise the panel
                // stays visible with its layout content.
                if (AlwaysOnConstants.trackerData != null && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {
                    String currentWeight = new ESTRMTrackerUtility().getMappedWeightTrackerData(AlwaysOnConstants.trackerData);
                    updateWeightValues(currentWeight);
                }
                break;
            case "Improve Dietary Habits":
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveDietary.setVisibility(View.VISIBLE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                lytImproveCholesterol.setVisibility(View.GONE);
                textViewProgressThisWeek.setText(R.string.remaining_today);
                lytMaintainWeight.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                lytQuitTobacco.setVisibility(View.GONE);

                // get translated strings..
                TOKEN_FRUIT = context.getString(R.string.txt_fruit);
                TOKEN_VEGETABLES = context.getString(R.string.txt_vegetables);
                TOKEN_DAIRY = context.getString(R.string.txt_dairy);
                TOKEN_GRAINS = context.getString(R.string.txt_grains);
                TOKEN_PROTEIN = context.getString(R.string.txt_proteins);

                //Update the values related to Improve Dietary on here...
                if (AlwaysOnConstants.trackerData != null && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {
                    // The list is replaced, not added to, so its totals come only from this
                    // mapping.
                    arrayListNutrition = new ESTRMTrackerUtility().getMappedNutritionTrackerData(context, AlwaysOnConstants.trackerGoalData, AlwaysOnConstants.trackerData);
                    updateImproveDietaryValues();
                }
                break;
            case "Improve Fitness":
                lytImproveDietary.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.GONE);
                lytMaintainWeight.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                layoutImproveFitness.setVisibility(View.VISIBLE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                lytQuitTobacco.setVisibility(View.GONE);
                textViewProgressThisWeek.setText(R.string.progress_this_week);
                //Update the values related to Improve Fitness on here...
                if (AlwaysOnConstants.trackerData != null && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {

                    // Order matters: the extract step computes the weekly totals that
                    // updateImproveFitnessValues shows.
                    arrayListImproveFitness = new ESTRMTrackerUtility().getMappedPhysicalTrackerData(context, AlwaysOnConstants.trackerData);
                    extractPhysicalActivityTrackerData();
                    updateImproveFitnessValues();
                }
                break;
            // Both labels share one panel, since getTitleIndex maps "Quit Tobacco" to the longer
            // goal title.
            case "Quit Smoking / Tobacco Use" :
            case "Quit Tobacco" :
                lytImproveDietary.setVisibility(View.GONE);
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                textViewProgressThisWeek.setText(R.string.your_recent_usage);
                lytQuitTobacco.setVisibility(View.VISIBLE);
                lytMaintainWeight.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                // Update the values related to Quit Tobacco on here....
                if (AlwaysOnConstants.trackerData != null && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {
                    // The tobacco type named in the goal decides which count the tracker utility
                    // returns and which title the panel shows.
                    TobaccoTracker tobaccoTracker = new ESTRMTrackerUtility().getTobaccoTracker(context, getSelectedTobaccoTypeFromGoals(), AlwaysOnConstants.trackerData);
                    updateQuitTobaccoViews(tobaccoTracker);
                }
                break;
            case "Maintain Tobacco-Free Status":
                lytMaintainTobacco.setVisibility(View.VISIBLE);
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveDietary.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                lytMaintainWeight.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.GONE);
                textViewProgressThisWeek.setText(R.string.your_recent_usage);
                lytQuitTobacco.setVisibility(View.GONE);
                //Update values related to Maintain Tobacco Free Status for tracker data here...
                if (null != AlwaysOnConstants.trackerData && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {
                    // The tracker utility returns the days since tobacco was last used as a
                    // string. An empty string is turned into a fixed message in
                    // updateMaintainTobaccoFreeStatusViews.
                    String daysSinceLastTobacco = new ESTRMTrackerUtility().getMaintainTobaccoFreeDays(AlwaysOnConstants.trackerData);
                    updateMaintainTobaccoFreeStatusViews(daysSinceLastTobacco);
                }
                break;
            // Blood pressure shares the cholesterol panel. Systolic reuses the total cholesterol
            // widget and diastolic reuses the LDL widget.
            case "Improve Blood Pressure":
            case "Improve Cholesterol":
                lytImproveDietary.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.VISIBLE);
                layoutImproveFitness.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.VISIBLE);
                textViewProgressThisWeek.setText(getString(R.string.your_recent_reading));
                lytMaintainWeight.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                lytQuitTobacco.setVisibility(View.GONE);

                // get translated strings..
                TITLE_SYSTOLIC = context.getString(R.string.editText_systolic).toUpperCase();
                TITLE_DIASTOLIC = context.getString(R.string.editText_diastolic).toUpperCase();

                if (AlwaysOnConstants.trackerData != null && AlwaysOnConstants.trackerData.getTrackerMeasurements() != null) {
                    // Inside this shared case, the label alone decides between blood pressure and
                    // cholesterol data, ignoring case.
                    if (AlwaysOnConstants.LABEL_TITLE.equalsIgnoreCase("Improve Blood Pressure")) {
                        arrayListBloodPressure = new ESTRMTrackerUtility().getMappedBPTrackerData(AlwaysOnConstants.trackerData);
                        updateBloodPressureValues();
                    } else {
                        arrayListCholesterol = new ESTRMTrackerUtility().getMappedCholesterolTrackerData(context, AlwaysOnConstants.trackerData);
                        updateCholesterolValues();
                    }
                }
                break;
            // Manage Stress has no tracker panel, so every section and the heading are hidden.
            case "Manage Stress":
                lytImproveDietary.setVisibility(View.GONE);
                layoutImproveFitness.setVisibility(View.GONE);
                lytImproveCholesterol.setVisibility(View.GONE);
                textViewProgressThisWeek.setVisibility(View.GONE);
                lytMaintainWeight.setVisibility(View.GONE);
                lytQuitTobacco.setVisibility(View.GONE);
                lytMaintainTobacco.setVisibility(View.GONE);
                break;
        }
        // The action-step list is built only with a network connection. Any exception is logged
        // and the rest of the screen stays as filled above.
        if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
            try {
                createListLayout();
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception inside createListLayout");
            }
        }
    }

    /**
     * Shows each fitness widget only when the goal sets a target for that activity. It never hides
     * a widget, so one without a target keeps the layout's visibility. activeGoalValues must be
     * non-null.
     */
    private void updateImproveFitnessDetails() {
        if (activeGoalValues.getActivity_vigorous() != null) {
            viewProgressVigorous.setVisibility(View.VISIBLE);
        }
        if (activeGoalValues.getActivity_moderate() != null) {
            viewProgressModerate.setVisibility(View.VISIBLE);
        }
        if (activeGoalValues.getStretching() != null) {
            viewProgressStretching.setVisibility(View.VISIBLE);
        }
        if (activeGoalValues.getStrength() != null) {
            viewProgressStrengthTraining.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the action-step rows from activeGoal each time. removeAllViews stops rows from
     * piling up when the screen resumes again.
     */
    private void createListLayout() {

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lytListActionSteps.removeAllViews();
        for(int i = 0; i< activeGoal.getAction_steps().size(); i++) {
            // Inflated with no parent, so the layout params are set directly below, with full
            // width, wrapped height and a 10 px margin on each side.
            View childView = layoutInflater.inflate(R.layout.item_list_layout, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            childView.setLayoutParams(params);
            TextView title = childView.findViewById(R.id.textTitle);
            LinearLayout childLayout = childView.findViewById(R.id.lyt_child);
            TextView childText = childView.findViewById(R.id.text_child);
            Switch actionSwitch = childView.findViewById(R.id.actionSwitch);
            ImageView imageView = childView.findViewById(R.id.imgAction);
            // Every row shows the same coloured image, chosen by the goal label.
            imageView.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
            // Rows start collapsed with the switch hidden. onGroupClickListener opens child 1
            // later, which is expected to be this lyt_child panel.
            actionSwitch.setVisibility(View.GONE);
            childLayout.setVisibility(View.GONE);

            title.setText(activeGoal.getAction_steps().get(i).getTitle());
            childText.setText(activeGoal.getAction_steps().get(i).getDescription());
            lytListActionSteps.addView(childView);

            // The tag is set after addView, so indexOfChild returns the row's real position. The
            // third row gets 2, and the click listener reads that number back.
            childView.setTag(lytListActionSteps.indexOfChild(childView));
            childView.setOnClickListener(onGroupClickListener);
        }
    }

    /**
     * Drops focus from any expanded row before the screen closes or a dialog choice is handled.
     */
    private void clearFocusOnAllViews() {
        for (int i =0; i < lytListActionSteps.getChildCount(); i++) {
            LinearLayout  group = (LinearLayout ) lytListActionSteps.getChildAt(i);
            if(group.hasFocus()) {
                group.clearFocus();
            }
        }
    }

    public void setupToolBar() {
        TextView goal_title = findViewById(R.id.txt_goal_title);
        goal_title.setText(toolBarTitle);
        // The toolbar becomes the action bar, which is where onCreateOptionsMenu places the delete
        // item.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);

        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Loads the localized title, message and button labels, then shows the confirmation with
     * "remove" as the positive action.
     */
    private void deleteGoal() {
        String title = getResources().getString(R.string.remove_goal_title);
        String message = getResources().getString(R.string.remove_goal_message);
        String cancel = getResources().getString(R.string.cancel);
        String remove = getResources().getString(R.string.remove);
        displayAlert(context,title,message,remove,cancel);
    }

//    creating menu option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one item with IC_DELETE_GOAL as its id and always shows it as an action icon.
        MenuItem item = menu.add(Menu.NONE, IC_DELETE_GOAL, Menu.NONE, getString(R.string.title_delete));
        item.setIcon(R.drawable.delete);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

// handling menu options click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only goals not created by a coach open the delete dialog. Coach-created goals show an
        // error toast that tells the user to contact their coach.
        if(item.getItemId()==IC_DELETE_GOAL) {
            if(activeGoal != null && !activeGoal.is_coach_created()) {
                deleteGoal();
            } else {
                LoginUtility utility = new LoginUtility();
                utility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_contact_coach_error_msg));
            }
        } else {
            // Any other item id only shows a short toast. Returning true marks every item as
            // handled.
            Toast.makeText(getApplicationContext(), "Back", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

// opening popup on tapping delete option
    public void displayAlert(final Context context, String Title,String message,String positiveButton,String negativeButton){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);  //context is being passed parameter out of the function
        builder.setMessage(message);
        builder.setTitle(Title);
        // Back or a tap outside dismisses the dialog without running either button's action.
        builder.setCancelable(true);
        builder.setPositiveButton
                (positiveButton, (DialogInterface dialog, int which) -> {
                    // The confirm path clears focus, then starts the request only when a network
                    // is available. Without a connection the dialog simply closes. Exceptions from
                    // building the JSON body or starting the task are caught, so the dialog always
                    // closes normally.
                    clearFocusOnAllViews();
                    try {
                        if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
                            JSONObject body = new JSONObject();
                            // The request body carries close=false. The same task class gets the
                            // goal id and the success message to show.
                            body.put("close",false);
                            new AsyncTaskForGoalCloseAndDelete(this,activeGoal.getId(),
                                    context.getResources().getString(R.string.goal_deleted_successfully),
                                    body).execute();
                            // The analytics event is sent only after the request task has started.
                            GoogleAnalyticConstants.triggerEvent(this,GA_TAG,"Remove_Goal");
                        }
                    } catch (Exception e) {

                    }
                });
        builder.setNegativeButton(negativeButton,
                (DialogInterface dialog, int which) -> {
                    // Cancel clears focus, then dismisses the dialog through cancel.
                    clearFocusOnAllViews();
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //Steps day by day from today (forward or backward) until the given day of the week is reached
    public Calendar getDesiredDayOfWeek(int desired, int weekCount) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). weekCount is the step in
        // days, -1 for back and 1 for forward, and it must not be 0. Today is returned unchanged
        // when it already matches, and the time of day is kept. Example: on a Wednesday (4),
        // desired 1 with step -1 walks back three days to Sunday.
        Calendar date = Calendar.getInstance();
        while (date.get(Calendar.DAY_OF_WEEK) != desired) {
            date.add(Calendar.DAY_OF_YEAR, weekCount);
        }
        return date;
    }
// get the units for the Improve Dietary(Cup/cups, oz)
    private String getTheUnitForType(String value , String type) {
        // Grains and protein use the ounce unit, and the other groups pick between the plural cups
        // hint and the singular cup by value. The type is matched against the localized tokens,
        // ignoring case. A non-empty value must parse as an integer. Example: value "2" for fruit
        // gives cups, and "1" or null gives cup.
        if(type.equalsIgnoreCase(TOKEN_GRAINS) || type.equalsIgnoreCase(TOKEN_PROTEIN)) {
            if(value != null && !value.isEmpty() && Integer.parseInt(value) > 1){
                return getString(R.string.unit_ounces_oz).toLowerCase();
            } else {
                return getString(R.string.unit_ounces_oz).toLowerCase();
            }
        } else {
            if(value != null && !value.isEmpty() && Integer.parseInt(value) > 1) {
                return getString(R.string.et_hint_cups).toLowerCase();
            } else {
                return getString(R.string.txt_cup).toLowerCase();
            }
        }
    }

    /**
     * Rejects only null, empty, "null" and "unknown", the last two ignoring case. It does not
     * check that the text is numeric.
     */
    private boolean isValidStringToInteger(String str)
    {
         return (str != null && !str.equalsIgnoreCase("null") && !str.isEmpty() && !str.equalsIgnoreCase("unknown"));
    }

    /**
     * Index 0 of the list is used as the newest reading and index 1 as the previous one. A zero
     * systolic or diastolic skips its widget. With no readings, both widgets show "--" and their
     * indicators are hidden.
     */
    private void updateBloodPressureValues(){

        if(arrayListBloodPressure!= null && arrayListBloodPressure.size()> 0){
            bpOverText.setVisibility(View.VISIBLE);

            if(arrayListBloodPressure.get(0).getSystolic() != 0){
                viewProgressTotalCholesterol.setTitleAndValue(TITLE_SYSTOLIC, arrayListBloodPressure.get(0).getSystolic()+"",
                        "");

                viewProgressTotalCholesterol.setVisibility(View.VISIBLE);
                lytTotalCholesterol.setVisibility(View.VISIBLE);
                // With only one reading there is nothing to compare, so the indicator shows even.
                if(arrayListBloodPressure.size()> 1){
                    updateBloodPressureViews(TITLE_SYSTOLIC, arrayListBloodPressure.get(1).getSystolic(), arrayListBloodPressure.get(0).getSystolic(), imgCholesterolIndicator);
                } else {
                    imgCholesterolIndicator.setImageResource(R.drawable.even);
                }
            }

            if(arrayListBloodPressure.get(0).getDiastolic() != 0){
                viewProgressLdl.setTitleAndValue(TITLE_DIASTOLIC, arrayListBloodPressure.get(0).getDiastolic()+"",
                        "");

                viewProgressLdl.setVisibility(View.VISIBLE);
                lytLdl.setVisibility(View.VISIBLE);
                if(arrayListBloodPressure.size()> 1) {
                    updateBloodPressureViews(TITLE_DIASTOLIC, arrayListBloodPressure.get(1).getDiastolic(), arrayListBloodPressure.get(0).getDiastolic(), imgLdlIndicator);
                } else {
                    imgLdlIndicator.setImageResource(R.drawable.even);
                }
            }
        } else {
            viewProgressTotalCholesterol.setTitleAndValue(TITLE_SYSTOLIC, "--", "");
            viewProgressTotalCholesterol.setVisibility(View.VISIBLE);
            imgCholesterolIndicator.setVisibility(View.GONE);

            viewProgressLdl.setTitleAndValue(TITLE_DIASTOLIC, "--", "");
            viewProgressLdl.setVisibility(View.VISIBLE);
            imgLdlIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the trend arrow for one blood pressure value, using the goal target that matches
     * vitalName.
     */
    void updateBloodPressureViews(String vitalName,int vitalValue, int recentValue, ImageView imgView) {

        // The goal value is looked up only when vitalName equals "systolic" or "diastolic", or the
        // translated titles, ignoring case. Any other title leaves goalActiveValue at 0, so a rise or fall sets no
        // arrow and only an unchanged reading shows "even".
        int goalActiveValue = 0;
        if(vitalName.equalsIgnoreCase("systolic") || vitalName.equalsIgnoreCase(TITLE_SYSTOLIC)) {
            goalActiveValue = activeGoal.getGoal().getSystolic();
        }else  if(vitalName.equalsIgnoreCase("diastolic") || vitalName.equalsIgnoreCase(TITLE_DIASTOLIC)){
            goalActiveValue = activeGoal.getGoal().getDiastolic();
        }

        // When the value rises, the up arrow is green if the newest reading is still at or below
        // the goal, and red otherwise. When it falls, the down arrow is green if the newest
        // reading is at or above the goal, and red otherwise. Example: goal 130, previous 140,
        // newest 135 gives down green.
        if (recentValue > vitalValue) {
            if (goalActiveValue != 0) {
                if (goalActiveValue >= recentValue) {
                    imgView.setImageResource(R.drawable.arrow_up_green);
                }else{
                    imgView.setImageResource(R.drawable.arrow_up_red);
                }
            }
        } else if (recentValue < vitalValue) {
            if (goalActiveValue != 0) {
                if (goalActiveValue <= recentValue) {
                    imgView.setImageResource(R.drawable.arrow_down_green);
                }else{
                    imgView.setImageResource(R.drawable.arrow_down_red);
                }
            }
        } else {
            imgView.setImageResource(R.drawable.even);
        }
    }

    /**
     * Each of the four cholesterol metrics is shown only when the goal sets a target for it and
     * the newest reading passes isValidStringToInteger. Index 1 is passed as the previous value
     * for the trend arrow.
     */
    private void updateCholesterolValues(){

        if(arrayListCholesterol!= null && arrayListCholesterol.size()> 0) {
            // The target only has to be non-null. The value shown is the newest reading, not the
            // goal.
            if(activeGoal.getGoal().getCholesterol() != null && isValidStringToInteger(arrayListCholesterol.get(0).getGoalTotalCholesterol())) {
                viewProgressTotalCholesterol.setTitleAndValue(context.getString(R.string.total_cholesterol).toUpperCase(),
                        arrayListCholesterol.get(0).getGoalTotalCholesterol()+"",
                        "");

                viewProgressTotalCholesterol.setVisibility(View.VISIBLE);
                lytTotalCholesterol.setVisibility(View.VISIBLE);
                if(arrayListCholesterol.size()> 1){
                    updateCholesterolViews(context.getString(R.string.total_cholesterol).toUpperCase(), arrayListCholesterol.get(1).getGoalTotalCholesterol(), arrayListCholesterol.get(0).getGoalTotalCholesterol(), imgCholesterolIndicator);
                } else {
                    // A single reading gives no trend, so the indicator is set to even.
                    imgCholesterolIndicator.setImageResource(R.drawable.even);
                }
            }

            if(activeGoal.getGoal().getLdl() != null && isValidStringToInteger(arrayListCholesterol.get(0).getGoalLdl())) {
                viewProgressLdl.setTitleAndValue(context.getString(R.string.LDL).toUpperCase(),
                        arrayListCholesterol.get(0).getGoalLdl()+"",
                        "");

                viewProgressLdl.setVisibility(View.VISIBLE);
                lytLdl.setVisibility(View.VISIBLE);
                if(arrayListCholesterol.size()> 1) {
                    updateCholesterolViews(context.getString(R.string.LDL).toUpperCase(), arrayListCholesterol.get(1).getGoalLdl(), arrayListCholesterol.get(0).getGoalLdl(), imgLdlIndicator);
                } else {
                    imgLdlIndicator.setImageResource(R.drawable.even);
                }
            }

            if(activeGoal.getGoal().getHdl() != null && isValidStringToInteger(arrayListCholesterol.get(0).getGoalHdl())) {
                viewProgressHdl.setTitleAndValue(context.getString(R.string.HDL).toUpperCase(),
                        arrayListCholesterol.get(0).getGoalHdl() + "",
                        "");
                viewProgressHdl.setVisibility(View.VISIBLE);
                lytHdl.setVisibility(View.VISIBLE);
                if (arrayListCholesterol.size() > 1) {
                    updateCholesterolViews(context.getString(R.string.HDL).toUpperCase(), arrayListCholesterol.get(1).getGoalHdl(), arrayListCholesterol.get(0).getGoalHdl(), imgHdlIndicator);
                } else {
                    imgHdlIndicator.setImageResource(R.drawable.even);
                }
            }

            if(activeGoal.getGoal().getTriglycerides() != null && isValidStringToInteger(arrayListCholesterol.get(0).getGoalTriglycerides())) {
                viewProgressTriglycerides.setTitleAndValue(context.getString(R.string.Triglycerides).toUpperCase(),
                        arrayListCholesterol.get(0).getGoalTriglycerides()+"",
                        "");
                viewProgressTriglycerides.setVisibility(View.VISIBLE);
                lytTriglycerides.setVisibility(View.VISIBLE);


                if(arrayListCholesterol.size()> 1){
                    updateCholesterolViews(context.getString(R.string.Triglycerides).toUpperCase(), arrayListCholesterol.get(1).getGoalTriglycerides(), arrayListCholesterol.get(0).getGoalTriglycerides(), imgTriglyceridesIndicator);
                } else {
                    imgTriglyceridesIndicator.setImageResource(R.drawable.even);
                }
            }

        } else {
            // With no readings, each metric that has a target shows "--" and its indicator is set
            // to even and then hidden.
            if (activeGoal.getGoal().getCholesterol() != null) {
                viewProgressTotalCholesterol.setTitleAndValue(context.getString(R.string.total_cholesterol).toUpperCase(), "--", "");
                viewProgressTotalCholesterol.setVisibility(View.VISIBLE);
                lytTotalCholesterol.setVisibility(View.VISIBLE);
                imgCholesterolIndicator.setImageResource(R.drawable.even);
                imgCholesterolIndicator.setVisibility(View.GONE);
            }

            if (activeGoal.getGoal().getLdl() != null) {
                viewProgressLdl.setTitleAndValue(context.getString(R.string.LDL).toUpperCase(), "--", "");
                viewProgressLdl.setVisibility(View.VISIBLE);
                lytLdl.setVisibility(View.VISIBLE);
                imgLdlIndicator.setImageResource(R.drawable.even);
                imgLdlIndicator.setVisibility(View.GONE);
            }

            if (activeGoal.getGoal().getHdl() != null) {
                viewProgressHdl.setTitleAndValue(context.getString(R.string.HDL).toUpperCase(), "--", "");
                viewProgressHdl.setVisibility(View.VISIBLE);
                lytHdl.setVisibility(View.VISIBLE);
                imgHdlIndicator.setImageResource(R.drawable.even);
                imgHdlIndicator.setVisibility(View.GONE);
            }

            if (activeGoal.getGoal().getTriglycerides() != null) {
                viewProgressTriglycerides.setTitleAndValue(context.getString(R.string.Triglycerides).toUpperCase(), "--", "");
                viewProgressTriglycerides.setVisibility(View.VISIBLE);
                lytTriglycerides.setVisibility(View.VISIBLE);
                imgTriglyceridesIndicator.setImageResource(R.drawable.even);
                imgTriglyceridesIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares the newest reading with the previous one as integers. Falling is green and rising
     * is red, except when vitalName equals "HDL" (ignoring case), where this is reversed. Callers
     * pass the localized, upper-cased name, so the reversal applies only when that string reads
     * HDL. Example: LDL previous "150" and newest "130" gives down green.
     */
    void updateCholesterolViews(String vitalName,String vitalValue, String recentValue, ImageView imgView) {
        // Only the previous value is checked here, since callers call this only after checking the
        // newest value.
        if (isValidStringToInteger(vitalValue)) {
            if (Integer.parseInt(recentValue) < (Integer.parseInt(vitalValue))) {
                if (!vitalName.equalsIgnoreCase("HDL")){
                    imgView.setImageResource(R.drawable.arrow_down_green);
                }else{
                    imgView.setImageResource(R.drawable.arrow_down_red);
                }
            } else if (Integer.parseInt(recentValue) > (Integer.parseInt(vitalValue))) {
                if (!vitalName.equalsIgnoreCase("HDL")){
                    imgView.setImageResource(R.drawable.arrow_up_red);
                }else{
                    imgView.setImageResource(R.drawable.arrow_up_green);
                }
            } else {
                imgView.setImageResource(R.drawable.even);
            }
        }else {
            imgView.setImageResource(R.drawable.even);
        }
    }

    /**
     * Sums each food group over every nutrition entry. For each group that has a goal it computes
     * the remaining amount as max(goal minus total, 0). It then places up to five labels into grid
     * slots in the order they were added.
     */
    private void updateImproveDietaryValues() {
        if(arrayListNutrition != null) {

            int totalFruits = 0;
            int totalVegetables = 0;
            int totalDairy = 0;
            int totalWholeGrains = 0;
            int totalProteinFoods = 0;

            for(int i = 0; i < arrayListNutrition.size() ; i++) {
                totalFruits += arrayListNutrition.get(i).getFruits();
                totalVegetables += arrayListNutrition.get(i).getVegetables();
                totalDairy += arrayListNutrition.get(i).getDairy();
                totalWholeGrains += arrayListNutrition.get(i).getWhole_grains();
                totalProteinFoods += arrayListNutrition.get(i).getProtein_foods();
            }


            // Copies of the totals, used as the consumed amounts in the remaining-amount
            // calculations below.
            int recentFruit = totalFruits;
            int recentVegetables = totalVegetables;
            int recentDairy = totalDairy;
            int recentWholeGrains = totalWholeGrains;
            int recentProteinFoods = totalProteinFoods;

            // goalsList keeps the insertion order, which decides the slots. hashMap maps each
            // label to its remaining amount.
            ArrayList<String> goalsList = new ArrayList<>();
            HashMap<String,String> hashMap = new HashMap<>();


            if(activeGoal.getGoal().getFruit() != null && !activeGoal.getGoal().getFruit().equalsIgnoreCase("null") && !activeGoal.getGoal().getFruit().isEmpty()) {
                // Example: a fruit goal of "3" with 1 logged gives 2 remaining, and with 4 logged
                // gives 0. A non-numeric goal makes parseInt throw.
                int fruitLabelValue = ((Integer.parseInt(activeGoal.getGoal().getFruit()) - recentFruit) >  0) ? (Integer.parseInt(activeGoal.getGoal().getFruit())-recentFruit) : 0;               //Remaining fruit

                // The label is built as "<goal> <unit> <token>". The display loop below takes the
                // third space-separated word back as the type key.
                goalsList.add( activeGoal.getGoal().getFruit() + " " + getTheUnitForType(activeGoal.getGoal().getFruit() , TOKEN_FRUIT) + " " +TOKEN_FRUIT);
                hashMap.put(goalsList.get(goalsList.size() - 1), ""+  fruitLabelValue);
            }
            if(activeGoal.getGoal().getVegetables() != null && !activeGoal.getGoal().getVegetables().equalsIgnoreCase("null") && !activeGoal.getGoal().getVegetables().isEmpty()) {
                int recentVegetablesLabelValue =  ((Integer.parseInt(activeGoal.getGoal().getVegetables()) - recentVegetables) >  0) ? (Integer.parseInt(activeGoal.getGoal().getVegetables()) - recentVegetables) : 0;            //Remaining Vegetables

                goalsList.add(activeGoal.getGoal().getVegetables() + " " + getTheUnitForType(activeGoal.getGoal().getVegetables() , TOKEN_VEGETABLES) + " " +TOKEN_VEGETABLES);
                hashMap.put(goalsList.get(goalsList.size() - 1), ""+  recentVegetablesLabelValue);
            }
            if(activeGoal.getGoal().getDairy() != null && !activeGoal.getGoal().getDairy().equalsIgnoreCase("null") && !activeGoal.getGoal().getDairy().isEmpty()) {
                int recentDairyLabelValue =  ((Integer.parseInt(activeGoal.getGoal().getDairy()) - recentDairy) > 0) ? (Integer.parseInt(activeGoal.getGoal().getDairy()) - recentDairy) : 0;       //Remaining Dairy

                goalsList.add(activeGoal.getGoal().getDairy() + " " + getTheUnitForType(activeGoal.getGoal().getDairy() , TOKEN_DAIRY) + " " + TOKEN_DAIRY);
                hashMap.put(goalsList.get(goalsList.size() - 1), ""+  recentDairyLabelValue);
            }
            if(activeGoal.getGoal().getGrains() != null && !activeGoal.getGoal().getGrains().equalsIgnoreCase("null") && !activeGoal.getGoal().getGrains().isEmpty()) {
                int recentWholeGrainsLabelValue = ((Integer.parseInt(activeGoal.getGoal().getGrains()) - recentWholeGrains) > 0) ? (Integer.parseInt(activeGoal.getGoal().getGrains()) - recentWholeGrains) : 0;

                goalsList.add(activeGoal.getGoal().getGrains() + " " + getTheUnitForType(activeGoal.getGoal().getGrains() , TOKEN_GRAINS) + " " +TOKEN_GRAINS);
                hashMap.put(goalsList.get(goalsList.size() - 1), ""+  recentWholeGrainsLabelValue);
            }
            if(activeGoal.getGoal().getProtein() != null && !activeGoal.getGoal().getProtein().equalsIgnoreCase("null") && !activeGoal.getGoal().getProtein().isEmpty()) {
                int recentProteinFoodsLabelValue = ((Integer.parseInt(activeGoal.getGoal().getProtein()) - recentProteinFoods) > 0) ? (Integer.parseInt(activeGoal.getGoal().getProtein()) - recentProteinFoods) : 0;

                goalsList.add(activeGoal.getGoal().getProtein() + " " + getTheUnitForType(activeGoal.getGoal().getProtein() , TOKEN_PROTEIN) + " " + TOKEN_PROTEIN);
                hashMap.put(goalsList.get(goalsList.size() - 1), ""+  recentProteinFoodsLabelValue);
            }

            // Slot index: 0 top-left, 1 top-right, 2 center-left, 3 center-right, 4 bottom-left.
            // The right slot of a row is first made INVISIBLE, so an odd count keeps its space
            // empty. Example: three goals fill top-left, top-right and center-left, and
            // center-right stays invisible.
            for (int i = 0 ; i < hashMap.size() ; i++) {
                if (i < 2) {
                    if (i == 0) {
                        // The third word is expected to be the food token, which chooses ounces or
                        // cups for the remaining amount.
                        String[] arraySpitValue = goalsList.get(i).split(" ");
                        viewProgressTopLeft.setTextWidthAndSize();
                        // The unit is chosen by the remaining amount, not by the goal. Example: 1
                        // remaining gives cup, 2 gives cups.
                        viewProgressTopLeft.setTitleAndValue(goalsList.get(i), hashMap.get(goalsList.get(i)), getTheUnitForType(hashMap.get(goalsList.get(i)), arraySpitValue[2]));
                        viewProgressTopLeft.setVisibility(View.VISIBLE);
                        viewProgressTopRight.setVisibility(View.INVISIBLE);
                    }
                    if (i == 1) {
                        String[] arraySpitValue = goalsList.get(i).split(" ");
                        viewProgressTopRight.setTitleAndValue(goalsList.get(i) , hashMap.get(goalsList.get(i)) , getTheUnitForType(hashMap.get(goalsList.get(i)) , arraySpitValue[2]));
                        viewProgressTopRight.setTextWidthAndSize();
                        viewProgressTopRight.setVisibility(View.VISIBLE);
                    }
                } else if (i < 4) {
                    if (i == 2) {
                        String[] arraySpitValue = goalsList.get(i).split(" ");
                        viewProgressCenterLeft.setTitleAndValue(goalsList.get(i) , hashMap.get(goalsList.get(i)) , getTheUnitForType(hashMap.get(goalsList.get(i)) , arraySpitValue[2]));
                        viewProgressCenterLeft.setTextWidthAndSize();
                        viewProgressCenterLeft.setVisibility(View.VISIBLE);
                        viewProgressCenterRight.setVisibility(View.INVISIBLE);
                    }
                    if (i == 3) {
                        String[] arraySpitValue = goalsList.get(i).split(" ");
                        viewProgressCenterRight.setTitleAndValue(goalsList.get(i) , hashMap.get(goalsList.get(i)),getTheUnitForType(hashMap.get(goalsList.get(i)) , arraySpitValue[2]));
                        viewProgressCenterRight.setTextWidthAndSize();
                        viewProgressCenterRight.setVisibility(View.VISIBLE);
                    }
                } else if (i == 4) {
                    String[] arraySpitValue = goalsList.get(i).split(" ");
                    viewProgressBottomLeft.setTitleAndValue(goalsList.get(i) , hashMap.get(goalsList.get(i)) , getTheUnitForType(hashMap.get(goalsList.get(i)) , arraySpitValue[2]));
                    viewProgressBottomLeft.setTextWidthAndSize();
                    viewProgressBottomRight.setVisibility(View.INVISIBLE);
                    viewProgressBottomLeft.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Totals only the entries created in the Sunday-to-Saturday week around today, with both ends
     * included. The totals are reset only when the list is non-empty. The week bounds and each
     * entry date pass through the same formatDate and convertStringToDate pair, so they are
     * compared in one form. Any exception is logged, and the totals then hold whatever was added
     * before it.
     */
    private void extractPhysicalActivityTrackerData() {
        try {
            if (!arrayListImproveFitness.isEmpty()) {
                weeklyStretch = 0;
                weeklyStrength = 0;
                weeklyVigorous = 0;
                weeklyModerate = 0;
                Calendar startDate = getDesiredDayOfWeek(1, -1);
                Calendar endDate = getDesiredDayOfWeek(7, 1);
                Date startOfTheWeek = new AlwaysOnDates().convertStringToDate(new AlwaysOnDates().formatDate(startDate.getTime()));
                Date endOfTheWeek = new AlwaysOnDates().convertStringToDate(new AlwaysOnDates().formatDate(endDate.getTime()));
                for (int i = 0; i < arrayListImproveFitness.size(); i++) {
                    String startTimeTemp = arrayListImproveFitness.get(i).getCreated_at();
                    if (startTimeTemp != null) {
                        // Keeps the yyyy-MM-dd date part. A created_at shorter than 10 characters
                        // throws, and the exception is caught below.
                        startTimeTemp = startTimeTemp.substring(0, 10);
                        String modifiedStartTimeTemp = new AlwaysOnDates().formatDate(new AlwaysOnDates().convertStringToDate(startTimeTemp, "yyyy-MM-dd"));
                        Date currentDate = new AlwaysOnDates().convertStringToDate(modifiedStartTimeTemp);
                        if ((startOfTheWeek.compareTo(currentDate) <= 0) && (currentDate.compareTo(endOfTheWeek) <= 0)) {
                            weeklyModerate += arrayListImproveFitness.get(i).getModerate();
                            weeklyVigorous += arrayListImproveFitness.get(i).getVigorous();
                            // Counts flagged entries, not distinct days. Two entries on the same
                            // day that both mark strength add 2.
                            weeklyStrength += arrayListImproveFitness.get(i).isStrength_training() ? 1 : 0;
                            weeklyStretch += arrayListImproveFitness.get(i).isStretching() ? 1 : 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception inside extractPhysicalActivityTrackerData");
        }
    }

    /**
     * With an empty list, all four widgets show 0 and the unit is the singular day. Otherwise the
     * weekly totals are shown, and day or days follows the count. Example: 1 stretch gives day, 3
     * gives days. The widgets are then shown according to the goal's targets.
     */
    private void updateImproveFitnessValues(){
        if(arrayListImproveFitness != null && arrayListImproveFitness.isEmpty() ){

            viewProgressVigorous.setTitleAndValue(context.getString(R.string.v_cardio), "0", context.getString(R.string.min));
            viewProgressModerate.setTitleAndValue(context.getString(R.string.m_cardio), "0", context.getString(R.string.min));
            viewProgressStretching.setTitleAndValue(context.getString(R.string.stretching_fitness),"0", context.getString(R.string.day).toLowerCase());
            viewProgressStrengthTraining.setTitleAndValue(context.getString(R.string.strength),"0", context.getString(R.string.day).toLowerCase());

        } else {

            viewProgressVigorous.setTitleAndValue(context.getString(R.string.v_cardio), weeklyVigorous + "", context.getString(R.string.min));
            viewProgressModerate.setTitleAndValue(context.getString(R.string.m_cardio), weeklyModerate + "", context.getString(R.string.min));
            viewProgressStretching.setTitleAndValue(context.getString(R.string.stretching_fitness),weeklyStretch + "", ((weeklyStretch == 1 ? context.getString(R.string.day) : context.getString(R.string.txt_days)).toLowerCase()));
            viewProgressStrengthTraining.setTitleAndValue(context.getString(R.string.strength),weeklyStrength + "", ((weeklyStrength == 1 ? context.getString(R.string.day) : context.getString(R.string.txt_days)).toLowerCase()));
        }

        updateImproveFitnessDetails();
    }

    /**
     * Compares the goal's tobacco type, ignoring case, with five fixed keys and titles the widget
     * from the matching entry of quit_tobacco_item_list (cigarette 0, cigar 1, chew 2, dip 3, pipe
     * 4). A dated tracker entry shows its count, and otherwise "--". Any other type leaves the
     * widget visible with its earlier content. The type must be non-null.
     */
    private void updateQuitTobaccoViews(TobaccoTracker tobaccoTracker){

       String selectedTobaccoType = getSelectedTobaccoTypeFromGoals();

        if(tobaccoTracker.getDate() != null && !tobaccoTracker.getDate().isEmpty())
        {
            lytTobaccoType.setVisibility(View.VISIBLE);
            if (selectedTobaccoType.equalsIgnoreCase("cigarette")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[0].toUpperCase(), tobaccoTracker.getCigarette() + "", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("cigar")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[1].toUpperCase(), tobaccoTracker.getCigar() + "", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("dip")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[3].toUpperCase(), tobaccoTracker.getDip() + "", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("chew")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[2].toUpperCase(), tobaccoTracker.getChew() + "", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("pipe")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[4].toUpperCase(), tobaccoTracker.getPipe() + "", "");
            }
        }else{
            lytTobaccoType.setVisibility(View.VISIBLE);
            if (selectedTobaccoType.equalsIgnoreCase("cigarette")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[0].toUpperCase(), "--", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("cigar")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[1].toUpperCase(), "--", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("dip")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[3].toUpperCase(), "--", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("chew")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[2].toUpperCase(), "--", "");
            }
            if (selectedTobaccoType.equalsIgnoreCase("pipe")) {
                lytTobaccoType.setTitleAndValue(context.getResources().getStringArray(R.array.quit_tobacco_item_list)[4].toUpperCase(), "--", "");
            }
        }
    }

    /**
     * Read from the matched goal's targets, which are the default object's when no goal matched.
     */
    private String getSelectedTobaccoTypeFromGoals() {
        return activeGoal.getGoal().getTobacco_type();
    }

    /**
     * An empty result shows the txt_more_than_7 string in place of a day count. The argument must
     * be non-null.
     */
    private void updateMaintainTobaccoFreeStatusViews(String daysSinceLastTobacco){
        if(daysSinceLastTobacco.isEmpty()){
            txtMaintainTobaccoValue.setText(getString(R.string.txt_more_than_7));
        }
        else
            txtMaintainTobaccoValue.setText(daysSinceLastTobacco);
    }

    /**
     * An empty weight string shows "--". The argument must be non-null.
     */
    private void updateWeightValues(String currentWeight){
        if(!currentWeight.isEmpty())
            txtMaintainWeightValue.setText(currentWeight);
        else
            txtMaintainWeightValue.setText("--");
    }
}
