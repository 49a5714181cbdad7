/*
 * Lets the user close one active goal by entering final values for it, checking them against fixed
 * ranges, confirming, and then sending the close request. onCreate finds the goal for the intent's
 * title in the shared AlwaysOnConstants goal data, works out which of the goal's values are
 * present, and hands that key list to a CloseGoalsListAdapter. The adapter reports back through
 * the DataFromCloseGoalAdapterListener methods: the set...Value methods store the entered numbers
 * in fields, and the isValid... methods enable or disable the close button by swapping its click
 * listener. A click re-checks the stored values, then shows either an error toast or a
 * confirmation dialog. Confirming either sends a "not sure" close at once, or first posts tracker
 * values from the shared AlwaysOnConstants.arrayListTrackerPostData list and closes the goal only
 * once that post succeeds.
 */
package com.drasatia.alwayson.goals;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.coaching.ActiveGoal;
import com.drasatia.alwayson.coaching.GoalUtility;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.GetTrackerRangeValues;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from CloseGoalsListAdapter, so the adapter's inputs and this activity's
 * fields share one state that the click listeners read.
 */
public class CloseGoalActivity extends TimeoutActivity implements CloseGoalsListAdapter.DataFromCloseGoalAdapterListener{

    private final String TAG = CloseGoalActivity.class.getSimpleName();
    /**
     * Category name passed to every analytics event fired when a goal is closed.
     */
    private final String GA_TAG = "Close Goal";
    /**
     * Goal title taken from the "intendedItem" extra; every switch on goal type in this class
     * compares against it.
     */
    public String getIntentItem = "";
    private TextView textCloseGoal;
    private ListView closeGoalListView;
    /**
     * Stays null, and goalId stays 0, when the lookup in onCreate fails, because that exception is
     * only logged.
     */
    private ActiveGoal activeGoal;
    /**
     * Sent both with the tracker post and to the close task, so it identifies the goal on the
     * server.
     */
    private int goalId;
    private GoalUtility goalUtility;
    /**
     * Last validity flag from isValidateData, isValidTobaccoData or isValidDecreaseWeightData;
     * closeGoalListener reads it.
     */
    private boolean isValidate;
    private RelativeLayout relativeLayout;
    private final String TOKEN_GOAL_DIETARY = "Improve Dietary Habits";
    /**
     * Built once in onCreate and used as the "date" of every object getDataForSaving returns.
     */
    private String dateToServer;
    /**
     * Points to the static list in AlwaysOnConstants, not a copy, so setTrackerPostValue and the
     * tobacco branch change entries that other code sharing that list also sees.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;

    /**
     * Keys of the values the goal's start data holds; the adapter receives this same list object,
     * and the fitness and dietary click checks test membership in it.
     */
    private final ArrayList<String> listOfGoalValuesPresent = new ArrayList<>();
    /**
     * Separate key list used only for the cholesterol goal, filled from its start values and
     * passed to the adapter instead of listOfGoalValuesPresent.
     */
    private final ArrayList<String> listOfCholesterolValuesPresent = new ArrayList<>();
    /**
     * The five food tokens serve both as keys in listOfGoalValuesPresent and as names matched
     * case-insensitively in validateGoalValues.
     */
    private final String TOKEN_FRUIT = "FRUIT";
    private final String TOKEN_VEGETABLES = "VEGETABLES";
    private final String TOKEN_DAIRY = "DAIRY";
    private final String TOKEN_GRAINS = "GRAIN";
    private final String TOKEN_PROTEIN = "PROTEIN";
    /**
     * Stress answer index from setStressLevel; -1 means no answer has been reported yet.
     */
    private int smileySelected = -1;

    public CloseGoalActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_goal);

        goalUtility = new GoalUtility();
        try {
            // Goals are found by position: GoalUtility maps the title to an index into the active
            // goal list, and any failure (missing data, bad index) falls to the catch below.
            ArrayList<ActiveGoal> arrayListActiveGoal = AlwaysOnConstants.trackerGoalData.getActive_goals();
            int indexOfGoal = goalUtility.getTitleIndex(getIntent().getStringExtra("intendedItem"));
            activeGoal = arrayListActiveGoal.get(indexOfGoal);
            goalId = activeGoal.getId();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while reading active goal data");
        }

        // Settings Tracking values as per the goal
        getIntentItem = getIntent().getStringExtra("intendedItem");
        // Must run before setUpTheList, because the adapter is handed the key list this call
        // fills, and it needs activeGoal from the lookup above.
        getListOfGoalValuesPresent(getIntentItem);

        Toolbar toolbar = (Toolbar) findViewById(R.id.alwayson_custom_toolbar);
        TextView toolbarText = (TextView)toolbar.findViewById(R.id.txt_goal_title);
        // Toolbar text comes from a second extra, "intendedTitle", not from the title that drives
        // the goal logic.
        toolbarText.setText(getIntent().getStringExtra("intendedTitle"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // The back arrow only finishes the activity; no close request or tracker post is sent.
        toolbar.setNavigationOnClickListener(v -> finish());

        textCloseGoal = (TextView) findViewById(R.id.text_close_goal);
        closeGoalListView = (ListView) findViewById(R.id.lv_close_goal);

        // Needs closeGoalListView from the line above and goalId from the lookup, since both go
        // into the adapter.
        setUpTheList(getIntentItem);

        // Acts as the close button; nothing sets a click listener on it here, so it does nothing
        // until one of the adapter's validity callbacks installs one.
        relativeLayout = (RelativeLayout) findViewById(R.id.close_goal_relative_layout);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the device's local calendar date as yyyy-MM-dd and adds a fixed T00:00:00Z, so
        // the local day is sent labelled as midnight UTC.
        dateToServer = simpleDateFormat.format(calendar.getTime())+"T00:00:00Z";

    }

    /**
     * Installed when all four fitness flags are reported valid, and it re-checks them on click.
     * Each flag is true when that activity is absent from the key list or its value passes
     * validateGoalValues: vigorous and moderate allow 0 to 3500, stretching and strength 0 to 7.
     * For example, with "stretching" present and stretchVal still -1, the check fails on the
     * non-negative test and the stretching range toast is shown.
     */
    View.OnClickListener improveFitnessCloseGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Making the layout focusable and requesting focus takes focus away from any input
            // field in the list; every branch below turns focusability off again.
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            isVigorous = !listOfGoalValuesPresent.contains("vigorous") || validateGoalValues("Vigorous", String.valueOf(vigorous));

            isModerate = !listOfGoalValuesPresent.contains("moderate") || validateGoalValues("Moderate", String.valueOf(moderate));

            isStretching = !listOfGoalValuesPresent.contains("stretching") || validateGoalValues("Stretching", String.valueOf(stretchVal));

            isStrengthTraining = !listOfGoalValuesPresent.contains("strengthTraining") || validateGoalValues("Strength", String.valueOf(strengthVal));

            if ((isVigorous) && (isModerate) && (isStretching) && (isStrengthTraining)) {
                // These booleans come from the key list rather than from the adapter, and they
                // decide whether "stretching" and "strength_training" are written as 1 into the
                // close JSON.
                stretching = listOfGoalValuesPresent.contains("stretching");
                strengthTraining = listOfGoalValuesPresent.contains("strengthTraining");
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isVigorous) {
                // Only the first failing value is reported, in the order vigorous, moderate,
                // stretching, strength; 3500 is passed as the format argument of the message.
                displayToast(String.format(context.getString(R.string.vigorous_must_be_between_0_to_500), 3500));
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isModerate) {
                displayToast(String.format(context.getString(R.string.moderate_must_be_between_0_to_500), 3500));
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isStretching) {
                displayToast(String.format(context.getString(R.string.stretch_range_msg), 0, 7));
                relativeLayout.setFocusableInTouchMode(false);
            } else {
                displayToast(String.format(context.getString(R.string.strength_range_msg), 0, 7));
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * Accepts the click when isNotSure is set or when both readings pass validateGoalValues:
     * systolic from the GetTrackerRangeValues minimum up to 300, diastolic from 20 to 300. The -1
     * start values fail the non-negative test, so unset readings are rejected unless not sure is
     * chosen.
     */
    View.OnClickListener bloodPessureCloseGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            if (isNotSure || (validateGoalValues("Systolic", String.valueOf(systolicValue)) && validateGoalValues("Diastolic", String.valueOf(diastolicValue)))) {
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!validateGoalValues("Systolic", String.valueOf(systolicValue))) {
                // The systolic message is formatted with the current minimum from
                // GetTrackerRangeValues.
                displayToast(String.format(context.getString(R.string.systolic_range_error_msg), new GetTrackerRangeValues().getMinSystolicValue()));
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!validateGoalValues("Diastolic", String.valueOf(diastolicValue))) {
                displayToast(context.getString(R.string.diastolic_range_error_msg));
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * The cholesterol flags come only from isValidCholesterolData. isNotSure is shared by the
     * cholesterol, blood pressure, weight and tobacco callbacks, so whichever of them ran last
     * decides its value.
     */
    private boolean isCholesterol = false, isHdl = false, isLdl = false , isTriglycerides = false,  isNotSure = false;

    View.OnClickListener cholesterolCloseGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            // Unlike the fitness and dietary listeners, this one does not re-validate the numbers
            // and trusts the adapter's flags. Errors are reported in the order total, LDL, HDL,
            // triglycerides.
            if (isNotSure || (isCholesterol && isHdl && isLdl && isTriglycerides)) {
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!isCholesterol) {
                displayToast(context.getString(R.string.Total_Cholesterol_value_must_be_between_0_700));
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!isLdl) {
                // The LDL and HDL messages are filled from the tracker range getters, so their
                // text follows those limits.
                displayToast(String.format(context.getString(R.string.ldl_value_must_be_between_20_300), new GetTrackerRangeValues().getMinLdl()));
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!isHdl) {
                displayToast(String.format(context.getString(R.string.hdl_value_must_be_between_15_150), new GetTrackerRangeValues().getMinHdl() ,new GetTrackerRangeValues().getMaxHdl()));
                relativeLayout.setFocusableInTouchMode(false);
            } else if(!isTriglycerides) {
                displayToast(String.format(context.getString(R.string.triglycerides_value_must_be_between_20_1500),
                        new GetTrackerRangeValues().getMinTriglycerides(),
                        new GetTrackerRangeValues().getMaxTriglycerides()));
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * Filled by isValidDietaryData and overwritten by dietaryCloseGoalListener from the stored
     * values.
     */
    private boolean isFruit =false, isVeg = false, isDairy = false, isGrain =false, isProtein=false;

    View.OnClickListener dietaryCloseGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            // Each pass computes the same five flags. With an empty key list the body never runs,
            // and the flags keep the values last given by isValidDietaryData.
            for (int i=0; i<listOfGoalValuesPresent.size(); i++) {

                    // A food that is not in the key list counts as valid; a present one must parse
                    // to 0 to 20, or 0 to 30 for protein. For example, fruit 25 with FRUIT present
                    // makes isFruit false and shows the fruit toast.
                    isFruit = !listOfGoalValuesPresent.contains(TOKEN_FRUIT) || validateGoalValues(TOKEN_FRUIT, String.valueOf(fruit));

                    isVeg = !listOfGoalValuesPresent.contains(TOKEN_VEGETABLES) || validateGoalValues(TOKEN_VEGETABLES, String.valueOf(veg));

                    isDairy = !listOfGoalValuesPresent.contains(TOKEN_DAIRY) || validateGoalValues(TOKEN_DAIRY, String.valueOf(dairy));

                    isGrain = !listOfGoalValuesPresent.contains(TOKEN_GRAINS) || validateGoalValues(TOKEN_GRAINS, String.valueOf(grain));

                    isProtein = !listOfGoalValuesPresent.contains(TOKEN_PROTEIN) || validateGoalValues(TOKEN_PROTEIN, String.valueOf(protein));

            }

            // The first failing food is reported, in the order fruit, vegetables, dairy, grains,
            // then protein.
            if (isFruit && isVeg && isDairy && isGrain && isProtein) {
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isFruit) {
                displayToast(getString(R.string.fruits_must_be_between_0_20));
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isVeg) {
                displayToast(getString(R.string.Vegetables_must_be_between_0_20));
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isDairy) {
                displayToast(getString(R.string.dairy_must_be_between_0_20));
                relativeLayout.setFocusableInTouchMode(false);
            } else if (!isGrain) {
                displayToast(getString(R.string.grains_must_be_between_0_20));
                relativeLayout.setFocusableInTouchMode(false);
            } else {
                displayToast(getString(R.string.protein_must_be_between_0_30));
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * Set by isValidBloodPressureData and read only by closeGoalListener.
     */
    private boolean isSystolic = false, isDiastolic = false;

    /**
     * Installed only by isValidateData(true), which sets isValidate first. Any later callback that
     * clears isValidate also replaces or removes this listener, so while it is attached the dialog
     * opens with no range check.
     */
    View.OnClickListener closeGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isValidate || (isVigorous && isModerate && isStretching && isStrengthTraining) || isNotSure || (isSystolic && isDiastolic) ||(isFruit && isVeg && isDairy && isGrain && isProtein)) {

                    displayAlertBox();
            }
        }
    };

    /**
     * Tobacco amount and item label from setTobaccoValue; -1 and an empty string mean nothing has
     * been entered yet.
     */
    private int quitTobaccoUseVal = -1;
    private String quitTobaccoItem = "";

    View.OnClickListener tobaccoCloseGoalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            // On failure, isValidTobaccoValues has already shown the range toast, so the else
            // branch only restores focusability.
            if ((isNotSure || isValidTobaccoValues(quitTobaccoItem, quitTobaccoUseVal))) {
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else {
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * Initialised with the activity itself. The listeners above read it only when clicked, which
     * happens after all field initialisers have run.
     */
    private final Context context = this;

    /**
     * Translates the shown item label to an English type through GoalUtility, then applies a
     * per-type range: cigarettes 0 to 100, cigars and pipes 0 to 25, chew and dip 0 to 5. For
     * example, ("Cigar", 30) shows the cigar toast and returns false. A type that matches no case
     * returns false without a toast.
     */
    private boolean isValidTobaccoValues(String tobaccoType, int useVal) {
        String tobaccoTypeIndex = new GoalUtility().getTobaccoTypeInEnglish(context,tobaccoType);
        switch (tobaccoTypeIndex) {
            case "Cigarette":
                if (useVal < 0 || useVal > 100) {
                    displayToast(context.getResources().getString(R.string.cigarettes_value_must_be_between_0_100));
                    return false;
                }
                return true;
            case "Cigar":
                if (useVal < 0 || useVal > 25) {
                    displayToast(context.getResources().getString(R.string.cigars_value_must_be_between_0_25));
                    return false;
                }
                return true;
            case "Pipe":
                if (useVal < 0 || useVal > 25) {
                    displayToast(context.getResources().getString(R.string.pipe_value_must_be_between_0_25));
                    return false;
                }
                return true;
            case "Chew":
                if (useVal < 0 || useVal > 5) {
                    displayToast(context.getResources().getString(R.string.chew_value_must_be_between_0_5));
                    return false;
                }
                return true;
            case "Dip":
                if (useVal < 0 || useVal > 5) {
                    displayToast(context.getResources().getString(R.string.dip_value_must_be_between_0_5));
                    return false;
                }
                return true;
        }

        return false;
    }

    /**
     * Every validation error in this class goes through here, shown as a custom toast titled with
     * R.string.txt_hmm.
     */
    private void displayToast(String customMsg) {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_hmm), customMsg);
    }

    /**
     * Records which values the goal tracks. Weight and blood pressure get fixed keys. Cholesterol
     * and dietary goals add a key for each non-null, non-empty start value, and fitness adds one
     * for each non-null start value. Other titles, such as tobacco or stress, leave both lists
     * unchanged.
     */
    private void getListOfGoalValuesPresent(String intendedItem) {
        switch (intendedItem) {
            case "Decrease Weight":
                listOfGoalValuesPresent.clear();
                listOfGoalValuesPresent.add("weight");
                break;

            case "Improve Blood Pressure":
                listOfGoalValuesPresent.clear();
                listOfGoalValuesPresent.add("Systolic");
                listOfGoalValuesPresent.add("Diastolic");
                break;

            // Fills only the cholesterol list. A start with cholesterol and LDL but no HDL or
            // triglycerides gives ["cholesterol", "ldl"].
            case "Improve Cholesterol":
                listOfCholesterolValuesPresent.clear();
                if (activeGoal.getStart().getCholesterol() != null && !activeGoal.getStart().getCholesterol().isEmpty()) {
                    listOfCholesterolValuesPresent.add("cholesterol");
                }
                if (activeGoal.getStart().getHdl() != null && !activeGoal.getStart().getHdl().isEmpty()) {
                    listOfCholesterolValuesPresent.add("hdl");
                }
                if (activeGoal.getStart().getLdl() != null && !activeGoal.getStart().getLdl().isEmpty()) {
                    listOfCholesterolValuesPresent.add("ldl");
                }
                if (activeGoal.getStart().getTriglycerides() != null && !activeGoal.getStart().getTriglycerides().isEmpty()) {
                    listOfCholesterolValuesPresent.add("triglycerides");
                }
                break;

            // Each getter is wrapped in its own try, so a null activeGoal or start just yields no
            // key. This branch does not clear the list first, and an empty string still counts as
            // present here.
            case "Improve Fitness":

                String vigorous = null;
                try {
                    vigorous = activeGoal.getStart().getActivity_vigorous();
                } catch (Exception e) {

                }
                if (vigorous != null) {
                    listOfGoalValuesPresent.add("vigorous");
                }

                String moderate = null;
                try {
                    moderate = activeGoal.getStart().getActivity_moderate();
                } catch (Exception ignored) {

                }
                if (moderate != null) {
                    listOfGoalValuesPresent.add("moderate");
                }

                String stretch = null;
                try {
                    stretch = activeGoal.getStart().getStretching();
                } catch (Exception ignored) {

                }
                if (stretch != null) {
                    listOfGoalValuesPresent.add("stretching");
                }

                String strength = null;
                try {
                    strength = activeGoal.getStart().getStrength();
                } catch (Exception ignored) {
                }

                if (strength != null) {
                    listOfGoalValuesPresent.add("strengthTraining");
                }
                break;

            case "Improve Dietary Habits":
                listOfGoalValuesPresent.clear();

                // Keys are the upper-case tokens, the same strings the dietary click listener
                // tests with contains.
                if (activeGoal.getStart().getFruit() != null && !activeGoal.getStart().getFruit().isEmpty()) {
                    listOfGoalValuesPresent.add(TOKEN_FRUIT);
                }
                if (activeGoal.getStart().getVegetables() != null && !activeGoal.getStart().getVegetables().isEmpty()) {
                    listOfGoalValuesPresent.add(TOKEN_VEGETABLES);
                }
                if (activeGoal.getStart().getDairy() != null && !activeGoal.getStart().getDairy().isEmpty()) {
                    listOfGoalValuesPresent.add(TOKEN_DAIRY);
                }
                if (activeGoal.getStart().getGrains() != null && !activeGoal.getStart().getGrains().isEmpty()) {
                    listOfGoalValuesPresent.add(TOKEN_GRAINS);
                }
                if (activeGoal.getStart().getProtein() != null && !activeGoal.getStart().getProtein().isEmpty()) {
                    listOfGoalValuesPresent.add(TOKEN_PROTEIN);
                }
                break;
        }
    }

    /**
     * Chooses which key list the adapter gets: the cholesterol goal uses its own list, every other
     * listed title uses listOfGoalValuesPresent. A title outside these cases gets no adapter, so
     * the list view stays empty.
     */
    private void setUpTheList(String title) {

        CloseGoalsListAdapter closeGoalsListAdapter = null;
        switch (title) {
            case "Quit Smoking / Tobacco Use":
            case "Quit Tobacco":
            case "Tobacco":
            case "Maintain Tobacco-Free Status":
            case "Manage Stress":
            case "Decrease Weight":
            case "Maintain Weight":
            case "Improve Blood Pressure":
            case "Improve Dietary Habits":
                closeGoalsListAdapter = new CloseGoalsListAdapter(this, getIntentItem, goalId, listOfGoalValuesPresent);
                closeGoalListView.setAdapter(closeGoalsListAdapter);
                break;

            case "Improve Fitness":
                closeGoalsListAdapter = new CloseGoalsListAdapter(this, getIntentItem, goalId, listOfGoalValuesPresent);
                closeGoalListView.setAdapter(closeGoalsListAdapter);
                break;

            case "Improve Cholesterol":
                closeGoalsListAdapter = new CloseGoalsListAdapter(this, getIntentItem, goalId, listOfCholesterolValuesPresent);
                closeGoalListView.setAdapter(closeGoalsListAdapter);
                break;
        }

    }

    /**
     * Sets the enable pattern shared by all validity callbacks: white text and a listener when
     * valid, grey text and a null listener otherwise, which disables the button.
     */
    @Override
    public void isValidateData(boolean isValidateData) {
        isValidate = isValidateData;
        if (isValidateData) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(closeGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * Same pattern as isValidateData, but it attaches the tobacco listener, which checks the range
     * again on click.
     */
    @Override
    public void isValidTobaccoData(boolean isValidateData) {
        isValidate = isValidateData;
        if (isValidateData) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(tobaccoCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * Fitness flags set by isValidImproveFitnessData and recomputed inside
     * improveFitnessCloseGoalListener.
     */
    private boolean isVigorous = false, isModerate = false, isStretching = false, isStrengthTraining = false;

    /**
     * closeWeight stays -1 until setDecreaseWeightValue, and getCurrentObjectForGoal skips it
     * while negative. minWeight starts at 0 and is refreshed by getMinWeight.
     */
    private int closeWeight = -1, minWeight = 0;
    View.OnClickListener decreaseWeightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            relativeLayout.setFocusableInTouchMode(true);
            relativeLayout.requestFocus();

            // The test reduces to minWeight <= closeWeight <= 750. With minWeight 50, a weight of
            // 40 shows "… 50 … 750" and 200 opens the dialog; not sure skips the check.
            if (isNotSure || !(minWeight > closeWeight || closeWeight > 750)) {
                displayAlertBox();
                relativeLayout.setFocusableInTouchMode(false);
            } else {
                displayToast(context.getString(R.string.weight_must_be_between)+" "+minWeight+" "+context.getString(R.string.range_from_to)+ " 750");
                relativeLayout.setFocusableInTouchMode(false);
            }
        }
    };

    @Override
    public void isValidDecreaseWeightData(boolean b) {
        isValidate = b;
        if(b) {
            // The minimum is refreshed before the listener is attached, so the click compares
            // against the current bound.
            minWeight = getMinWeight();
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(decreaseWeightListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * Chooses by the global AlwaysOnConstants.LABEL_TITLE, compared without case, not by this
     * activity's intent title. It gives 50 for maintain weight, the tracker range minimum for
     * decrease weight, and otherwise keeps the current minWeight (0 at first).
     */
    public int getMinWeight() {
        if (AlwaysOnConstants.LABEL_TITLE.equalsIgnoreCase("Maintain Weight")) {
            return 50;
        } else if (AlwaysOnConstants.LABEL_TITLE.equalsIgnoreCase("Decrease Weight")) {
            return new GetTrackerRangeValues().getMinWeight();
        } else {
            return minWeight;
        }
    }

    /**
     * Also overwrites the shared isNotSure, so a weight "not sure" choice bypasses the range check
     * in decreaseWeightListener.
     */
    @Override
    public void setDecreaseWeightValue(int weight, boolean notSure) {
        closeWeight = weight;
        isNotSure = notSure;
        minWeight = getMinWeight();
    }

    /**
     * All four flags must be true to enable the button; the listener then re-derives them from the
     * key list and stored values.
     */
    @Override
    public void isValidImproveFitnessData(boolean isValidVigorous, boolean isValidModerate, boolean isValidStretching, boolean isValidStrength) {
        isVigorous = isValidVigorous;
        isModerate = isValidModerate;
        isStretching = isValidStretching;
        isStrengthTraining = isValidStrength;

        if (isValidVigorous && isValidModerate && isValidStretching && isValidStrength) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(improveFitnessCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    @Override
    public void isValidCholesterolData(boolean isValidCholesterol, boolean isValidHdl, boolean isValidLdl, boolean isValidTriglycerides, boolean isDontKnow) {
        isCholesterol = isValidCholesterol;
        isHdl = isValidHdl;
        isLdl = isValidLdl;
        isTriglycerides = isValidTriglycerides;
        isNotSure = isDontKnow;

        // The button is enabled if any one value is valid or not sure is chosen, but the click
        // listener then needs all four. For example, with only HDL valid the click shows the total
        // cholesterol toast.
        if(isValidCholesterol || isValidHdl || isValidLdl || isValidTriglycerides || isDontKnow) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(cholesterolCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    @Override
    public void isValidBloodPressureData(boolean isValidSystolic, boolean isValidDiastolic, boolean isDontKnow) {

        isSystolic = isValidSystolic;
        isDiastolic = isValidDiastolic;
        isNotSure = isDontKnow;

        // Enabled only when both readings are valid or not sure is chosen.
        if ((isValidSystolic && isValidDiastolic) || isDontKnow) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(bloodPessureCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }

    }

    @Override
    public void isValidDietaryData(boolean isValidFruit, boolean isValidVeg, boolean isValidDairy, boolean isValidGrain, boolean isValidProtein) {
        isFruit = isValidFruit;
        isVeg = isValidVeg;
        isDairy = isValidDairy;
        isGrain = isValidGrain;
        isProtein = isValidProtein;

        // All five foods must be reported valid to enable the button.
        if (isValidFruit && isValidVeg && isValidDairy && isValidGrain && isValidProtein) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(dietaryCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * Attaches cholesterolCloseGoalListener, so a click here is judged by the cholesterol flags
     * and isNotSure.
     */
    @Override
    public void enableCloseGoal(boolean isValid) {
        if (isValid) {
            textCloseGoal.setTextColor(getResources().getColor(R.color.White));
            relativeLayout.setOnClickListener(cholesterolCloseGoalListener);
        } else {
            textCloseGoal.setTextColor(getResources().getColor(R.color.alwayson_grey));
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * Shows a confirmation dialog that back and outside taps cannot dismiss. The negative button
     * only cancels it. The positive button acts only when a network is available: it shows a
     * progress dialog, then either sends a not-sure close at once or goes through
     * handleDotNetCloseGoal.
     */
    private void displayAlertBox() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.are_you_sure_you_want_to_close_this_goal));

        alertDialog.setCancelable(false).setNegativeButton(getResources().getString(R.string.negative_msg_for_goal_close), (dialog, which) -> dialog.cancel()).setPositiveButton(getResources().getString(R.string.positive_msg_for_goal_close), (dialog, which1) -> {

            if (new AlwaysOnUtilities().isNetworkAvailable(CloseGoalActivity.this)) {

                AlwaysOnUtilities.showProgressDialog(CloseGoalActivity.this, null, getResources().getString(R.string.please_wait));

                // With not sure set, no values are sent: the body is just close, not_sure and the
                // goal type from AlwaysOnEnums, and the tracker list is left unchanged.
                if (isNotSure) {
                    try {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("close", true);
                        jsonObject.put("not_sure", true);
                        jsonObject.put("type_name", new AlwaysOnEnums().getGoalType(getIntentItem));

                        new AsyncTaskForGoalCloseAndDelete(CloseGoalActivity.this, goalId, getResources().getString(R.string.goal_closed_successfully), jsonObject).execute();

                        // Inside the lambda, this still refers to the activity, because lambdas do
                        // not rebind this.
                        GoogleAnalyticConstants.triggerEvent(this, GA_TAG, "Close_Goal_with_Not_Sure");
                    } catch (JSONException ignored) {
                    }
                } else {
                    // Without not sure, the entered values are written into the tracker list and
                    // posted before the goal is closed.
                    handleDotNetCloseGoal();
                }
            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    /**
     * Returns true only when the value is non-null, non-empty, parses to an int of at least 0, and
     * fits the range for its key, which is matched without case. A key with no case returns false.
     * A non-numeric string would throw NumberFormatException, but callers pass String.valueOf of
     * an int, so the -1 sentinel simply fails. For example, ("Diastolic", "15") fails the 20 lower
     * bound.
     */
    private boolean validateGoalValues(String presentValue, String goalValue) {
        boolean isValidate = false;
        // Short-circuit evaluation makes sure parseInt only runs on a non-null, non-empty string.
        if ((goalValue != null) && ((!goalValue.isEmpty()) && (Integer.parseInt(goalValue) >= 0))) {
            if (presentValue.equalsIgnoreCase("Vigorous")) {
                if (Integer.parseInt(goalValue) <= 3500)
                    isValidate = true;
            } else if (presentValue.equalsIgnoreCase("Moderate")) {
                if (Integer.parseInt(goalValue) <= 3500)
                    isValidate = true;
            } else if (presentValue.equalsIgnoreCase("Stretching")) {
                if (Integer.parseInt(goalValue) <= 7)
                    isValidate = true;
            } else if (presentValue.equalsIgnoreCase("Strength")) {
                if (Integer.parseInt(goalValue) <= 7)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Cholesterol")) {
                if (Integer.parseInt(goalValue) <= 700)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("HDL")) {
                if (new GetTrackerRangeValues().getMinHdl() <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= new GetTrackerRangeValues().getMaxHdl())
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("LDL")) {
                if (new GetTrackerRangeValues().getMinLdl() <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= 300)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Triglycerides")) {
                if (new GetTrackerRangeValues().getMinTriglycerides() <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= new GetTrackerRangeValues().getMaxTriglycerides())
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Systolic")) {
                if (new GetTrackerRangeValues().getMinSystolicValue() <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= 300)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Diastolic")) {
                if (20 <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= 300)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase(TOKEN_FRUIT)) {
                if (Integer.parseInt(goalValue) <= 20)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase(TOKEN_VEGETABLES)) {
                if (Integer.parseInt(goalValue) <= 20)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase(TOKEN_DAIRY)) {
                if (Integer.parseInt(goalValue) <= 20)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase(TOKEN_GRAINS)) {
                if (Integer.parseInt((goalValue)) <= 20)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase(TOKEN_PROTEIN)) {
                if (Integer.parseInt(goalValue) <= 30)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Decrease Weight")) {
                if (new GetTrackerRangeValues().getMinWeight() <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= 750)
                    isValidate = true;
            }   else if (presentValue.equalsIgnoreCase("Maintain Weight")) {
                if (50 <= Integer.parseInt(goalValue) && Integer.parseInt(goalValue) <= 750)
                    isValidate = true;
            }
        }
        return isValidate;
    }

    private void handleDotNetCloseGoal() {
        // Must come before building the array: building the close JSON calls
        // getCurrentObjectForGoal, which writes the entered values into arrayListTrackerPostData,
        // and only then is that list turned into the request array.
        JSONObject currentObject = getJsonObjectForNetUser(getIntentItem);

        ArrayList<Data> list;
        ESTRMTrackerUtility trackerUtility = new ESTRMTrackerUtility();
        // The JSON array is built from the shared list after its entries were updated above.
        JSONArray arrayTrackerData = trackerUtility.getTrackerUpdateJSONArray(arrayListTrackerPostData, 3);
        list = arrayListTrackerPostData;

        String trackerGuid;
        // With an empty tracker list, no post is made and the goal is not closed.
        if ((list != null) && (!list.isEmpty())) {
            // The first entry's GUID is used for the whole post.
            trackerGuid = list.get(0).getTrackerGuid();

            // The goal is closed only after the tracker values were posted successfully
            ServiceController postData = new ServiceController(CloseGoalActivity.this, null, (resultCode, result) -> {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    closeGoal(currentObject);
                } else {
                    LoginUtility loginUtility = new LoginUtility();
                    loginUtility.displayCustomErrorToast(context, CloseGoalActivity.this.getResources().getString(R.string.txt_sorry), CloseGoalActivity.this.getResources().getString(R.string.txt_internal_server_error));
                }
            });

            // The post is tagged with the goals measurement source and goalId; the callback closes
            // the goal only on HTTP 200, and any other code shows an internal server error toast.
            postData.postTrackersData(trackerGuid, arrayTrackerData, ESTRMTrackerUtility.MEASUREMENT_TRACKING_SOURCE_GOALS, goalId);
        }
    }

    /**
     * Hands the prepared JSON to AsyncTaskForGoalCloseAndDelete with goalId and the success
     * message, then logs an analytics event.
     */
    private void closeGoal(JSONObject currentObject) {
        new com.drasatia.alwayson.goals.AsyncTaskForGoalCloseAndDelete(CloseGoalActivity.this, goalId, getResources().getString(R.string.goal_closed_successfully), currentObject).execute();
        GoogleAnalyticConstants.triggerEvent(this, GA_TAG, "Close ");
    }

    /**
     * Builds the body for a close with values: close true, not_sure false, a "current" object and
     * the goal type. The stress goal puts the raw answer index in "current"; every other goal uses
     * getCurrentObjectForGoal. Any exception is swallowed and the partly filled object is
     * returned.
     */
    private JSONObject getJsonObjectForNetUser(String goalTitle) {

        JSONObject netJsonObject = new JSONObject();

        try {
            if (goalTitle.equalsIgnoreCase("Manage Stress")) {

                JSONObject childObject = new JSONObject();

                // smileySelected is sent unchanged here, -1 if never set, whereas getDataForSaving
                // adds one.
                childObject.put("stress_level", smileySelected);
                netJsonObject.put("close", true);
                netJsonObject.put("not_sure", false);
                netJsonObject.put("current", childObject);
                netJsonObject.put("type_name", new AlwaysOnEnums().getGoalType(goalTitle));
            } else {
                netJsonObject.put("close", true);
                netJsonObject.put("not_sure", false);
                netJsonObject.put("current", getCurrentObjectForGoal(goalTitle));
                netJsonObject.put("type_name", new AlwaysOnEnums().getGoalType(goalTitle));
            }
        } catch (Exception ignored) {

        }

        return netJsonObject;
    }

    /**
     * Maps the stored values for the given title into a JSON object and, for most goals, writes
     * the same values into the tracker list at fixed positions. Guards skip sentinels: weight,
     * total cholesterol and fruit, vegetables, grain and protein need at least 0; LDL, HDL,
     * triglycerides and dairy need more than 0; fitness values only skip -1. Errors are logged and
     * the partial object is returned.
     */
    private JSONObject getCurrentObjectForGoal(String title) {

        ArrayList<Data> list;
        JSONObject currentObject = new JSONObject();

        try {

            switch (title) {

                case "Maintain Weight":
                case "Decrease Weight":

                    // Weight is written to tracker position 0; a negative weight adds neither the
                    // JSON field nor a tracker update.
                    if (closeWeight >= 0) {
                        currentObject.put("weight", closeWeight);
                        setTrackerPostValue(0, closeWeight + "");
                    }
                    break;

                // Systolic goes to position 0 and diastolic to position 1, with no sentinel check.
                case "Improve Blood Pressure":
                    currentObject.put("systolic", systolicValue);
                    currentObject.put("diastolic", diastolicValue);

                    setTrackerPostValue(0, systolicValue + "");
                    setTrackerPostValue(1, diastolicValue + "");
                    break;

                // Positions are total 0, LDL 1, HDL 2, triglycerides 3. For example, total 190,
                // LDL -1, HDL 50, triglycerides -1 gives {"total_cholesterol":190,"hdl":50} and
                // updates positions 0 and 2.
                case "Improve Cholesterol":
                    if (totCholesterol >= 0) {
                        currentObject.put("total_cholesterol", totCholesterol);
                        setTrackerPostValue(0, totCholesterol + "");
                    }
                    if (ldl > 0) {
                        currentObject.put("ldl", ldl);
                        setTrackerPostValue(1, ldl + "");
                    }
                    if (hdl > 0) {
                        currentObject.put("hdl", hdl);
                        setTrackerPostValue(2, hdl + "");
                    }
                    if (triglycerides > 0) {
                        currentObject.put("triglycerides", triglycerides);

                        setTrackerPostValue(3, triglycerides + "");
                    }

                    break;
                // Positions are fruit 0, vegetables 1, dairy 2, grains 3, protein 4; the JSON keys
                // differ from the token names, for example whole_grains and protein_foods.
                case "Improve Dietary Habits":
                    if (fruit >= 0) {

                        currentObject.put("fruits", fruit);
                        setTrackerPostValue(0, fruit + "");
                    }
                    if (veg >= 0) {
                        currentObject.put("vegetables", veg);
                        setTrackerPostValue(1, veg + "");
                    }
                    // Dairy must be above zero, so a dairy value of 0 is neither sent nor written
                    // to the tracker list.
                    if (dairy > 0) {
                        currentObject.put("dairy", dairy);
                        setTrackerPostValue(2, dairy + "");
                    }
                    if (grain >= 0) {
                        currentObject.put("whole_grains", grain);
                        setTrackerPostValue(3, grain + "");
                    }
                    if (protein >= 0) {
                        currentObject.put("protein_foods", protein);

                        setTrackerPostValue(4, protein + "");
                    }
                    break;
                // Fitness values go only into the JSON; no tracker list entry is changed for this
                // goal.
                case "Improve Fitness":
                    if (moderate != -1) {
                        currentObject.put("moderate", moderate);
                    }
                    if (vigorous != -1) {
                        currentObject.put("vigorous", vigorous);
                    }
                    if (strengthTraining) {
                        currentObject.put("strength_training", 1);
                    }
                    if (stretching) {
                        currentObject.put("stretching", 1);
                    }
                    break;
                case "Tobacco":
                case "Quit Tobacco":
                case "Quit Smoking / Tobacco Use":
                    if (quitTobaccoUseVal >= 0) {
                        String quitTobaccoUseIndex = goalUtility.getTobaccoTypeInEnglish(context, quitTobaccoItem);
                        // The English type is lowercased and used as the JSON key, so "Cigar"
                        // becomes "cigar".
                        quitTobaccoUseIndex = quitTobaccoUseIndex.toLowerCase();
                        currentObject.put(quitTobaccoUseIndex, quitTobaccoUseVal);
                        list = arrayListTrackerPostData;

                        // Tobacco entries are matched by measurement name, compared without case,
                        // rather than by position; every matching entry is updated.
                        for (Data data : list) {
                            if (data.getMeasurement().getName().equalsIgnoreCase(quitTobaccoUseIndex)) {
                                data.setValueUpdated("" + quitTobaccoUseVal);
                                data.setValueModified(true);
                                data.setValueValid(true);
                            }
                        }
                    }
                    break;
                // Sends the stored amount as quit_days and does not touch the tracker list.
                case "Maintain Tobacco-Free Status":
                    if (quitTobaccoUseVal >= 0) {
                        currentObject.put("quit_days", quitTobaccoUseVal);
                    }
                    break;
            }

        } catch (Exception e) {
            // Any failure here, including from the tracker list or the tobacco lookup, is only
            // logged.
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while saving the tracker data!");
        }

        return currentObject;
    }

    /**
     * Marks the entry as updated, modified and valid so it is included when the list is turned
     * into the post array; a position past the end of the list is silently ignored.
     */
    private void setTrackerPostValue(int position, String value) {
        if (arrayListTrackerPostData.size() > position) {
            arrayListTrackerPostData.get(position).setValueUpdated(value);
            arrayListTrackerPostData.get(position).setValueModified(true);
            arrayListTrackerPostData.get(position).setValueValid(true);
        }
    }

    /**
     * Wraps a goal's values as {"date": dateToServer, "value": {...}} under a per-goal key.
     * Calling getCurrentObjectForGoal also updates the tracker list as a side effect. An unmatched
     * title is logged, and an empty object is returned.
     */
    private JSONObject getDataForSaving(String goalName) {

        JSONObject currentJsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {

            switch (goalName) {
                case "Manage Stress":
                    JSONObject stressObject = new JSONObject();

                    // The stored index is shifted by one here, so answer 0 is saved as 1 and an
                    // unset -1 as 0.
                    stressObject.put("morning", smileySelected + 1);
                    currentJsonObject.put("stress", stressObject);
                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);

                    break;

                case "Decrease Weight":
                case "Maintain Weight":
                    JSONObject childJsonObject = new JSONObject();

                    childJsonObject.put("weight", closeWeight);

                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", childJsonObject);
                    break;

                case "Improve Cholesterol":
                    currentJsonObject.put("cholesterol", getCurrentObjectForGoal(goalName));
                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);

                    break;

                case "Improve Blood Pressure":
                    currentJsonObject.put("blood_pressure", getCurrentObjectForGoal(goalName));
                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);
                    break;

                case "Improve Fitness":
                    currentJsonObject.put("physical_activity", getCurrentObjectForGoal(goalName));

                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);
                    break;

                case "Improve Dietary Habits":
                    currentJsonObject.put("nutrition", getCurrentObjectForGoal(goalName));
                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);

                    break;

                case "Quit Smoking / Tobacco Use":
                case "Tobacco":
                case "Quit Tobacco":
                case "Maintain Tobacco-Free Status":

                    currentJsonObject.put("tobacco", getCurrentObjectForGoal(goalName));
                    jsonObject.put("date", dateToServer);
                    jsonObject.put("value", currentJsonObject);
                    break;

                default:
                    AlwaysOnLogger.INSTANCE.logEvent(TAG,"goalName::"+goalName);
            }

        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    /**
     * Both readings stay -1 until setBloodPressureValue; -1 fails validateGoalValues.
     */
    private int systolicValue =-1, diastolicValue = -1;

    @Override
    public void setBloodPressureValue(int systolic, int diastolic) {
        systolicValue = systolic;
        diastolicValue = diastolic;
    }

    /**
     * A -1 marks a value not yet entered; getCurrentObjectForGoal skips these cholesterol values.
     */
    private int totCholesterol = -1, hdl = -1, ldl = -1, triglycerides = -1;
    @Override
    public void setCholesterolValue(int totalCholesterol, int mHdl, int mLdl, int mTriglyceride) {
        this.totCholesterol = totalCholesterol;
        hdl = mHdl;
        ldl = mLdl;
        triglycerides = mTriglyceride;
    }

    /**
     * The -1 sentinel keeps an unentered food out of the close JSON and the tracker list.
     */
    private int fruit = -1, veg = -1, dairy = -1, grain = -1, protein = -1;

    @Override
    public void setDietaryValue(int mFruits, int vegetables, int mDairy, int grains, int mProtein)
    {
        fruit = mFruits;
        veg = vegetables;
        dairy = mDairy;
        grain = grains;
        protein = mProtein;
    }

    /**
     * vigorous and moderate are checked against -1 when building JSON; stretchVal and strengthVal
     * are used only for range validation.
     */
    private int vigorous = -1, moderate = -1, strengthVal = -1, stretchVal =-1;
    /**
     * Set by the adapter through setImproveFitnessValue, then overwritten from the key list when
     * the fitness button is clicked.
     */
    private boolean stretching=false, strengthTraining =false;

    @Override
    public void setImproveFitnessValue(int mVigorous, int mModerate, int mStretching, int mStrength, boolean selectedStretching, boolean selectedStrength) {
        vigorous = mVigorous;
        moderate = mModerate;
        strengthVal = mStrength;
        stretchVal = mStretching;
        stretching = selectedStretching;
        strengthTraining = selectedStrength;
    }

    /**
     * The index is sent as-is in the close JSON and plus one in getDataForSaving.
     */
    @Override
    public void setStressLevel(int smileyVal) {
        smileySelected = smileyVal;
    }

    /**
     * The flag is stored in the shared isNotSure. When true, the tobacco listener skips the range
     * check and the dialog sends a not-sure close.
     */
    @Override
    public void setTobaccoValue(int tobaccoQuitVal, String tobaccoItem, boolean isSelectedQuit) {
        quitTobaccoUseVal = tobaccoQuitVal;
        quitTobaccoItem = tobaccoItem;
        isNotSure = isSelectedQuit;
    }
}
