/*
 * Runs a paged wizard for creating a weight-decrease goal, with pages 0 to 5: an intro, current
 * weight, goal weight, target date, a choice of action steps, and a confirmation page that sends
 * the goal. Each page is inflated in instantiateItem, and its buttons move the ViewPager container
 * with setCurrentItem once their checks pass. The entered weights are kept in two static strings.
 * The target date and the chosen step symbols are kept in a CreateGoal instance, and the last page
 * reads them back to build a JSON body holding create_goal and save_tracker. A 200 response
 * finishes the hosting Activity with RESULT_OK, and any other status shows an error toast.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CreateGoal;
import com.drasatia.alwayson.common.GetTrackerRangeValues;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page adapter whose builder methods share the itemView field. Each builder assigns itemView
 * before instantiateItem adds it to the container. Helpers such as initializeTargetDateComponents
 * read that field, so they must run right after the matching inflate.
 */
public class ViewPagerDecreaseWeightAdapter extends PagerAdapter {
    private final String TAG = this.getClass().getSimpleName();
    private final String GA_TAG = "Decrease Weight Goal";
    /**
     * The fields from here to txtCreatePlan point at the views of the most recently built
     * target-date page (page 3); its click listeners and setNoOfTargetDays use them.
     */
    private RelativeLayout layoutImproveFitnessCreatePlan;
    private TextView txtViewPageNoTargetDate;
    private TextView txtImproveFitnessTargetDate;
    private TextView textImproveFitnessTargetDays;
    private TextView textImproveFitnessTargetThirty;
    private TextView textImproveFitnessTargetSixty;
    private TextView textImproveFitnessTargetNinety;
    private TextView textImproveFitnessTargetOneTwenty;
    private ImageView imgCreatePlanArrow;
    private TextView txtCreatePlan;
    private final Context context;
    private final int pageCount;
    private LayoutInflater inflater;
    /**
     * Static, so the value outlives this adapter and is restored into the goal page's field when
     * that page is built again. An empty string means no value has been entered.
     */
    public static String strDecreaseWeightGoalVal = "";
    /**
     * Static current-weight text. The goal check and the JSON builder parse it with
     * Integer.parseInt, so both need it to hold digits, as the current-status page's watcher
     * leaves it after any non-empty entry.
     */
    public static String strDecreaseWeightCurrentVal = "";
    private final AlwaysOnDates alwaysOnDates;
    /**
     * Holds the same list object as AlwaysOnConstants, so the current-weight watcher's changes to
     * element 0 are seen by any other code reading that constant. The tracker request also takes
     * its GUID from element 0.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;
    private List<String> listCreatePlanHeader;
    private HashMap<String, String> listCreatePlanDetail;
    /**
     * Inclusive bounds for the current weight: values from 51 to 750 pass, while 50 or 751 raise
     * the range toast. 750 is also the upper number shown in the goal-weight toast.
     */
    final int VAL_FIFTY_ONE = 51;
    final int VAL_SEVEN_FIFTY = 750;
    /**
     * Set only when page 5 is built. Row views for the chosen action steps are added here, and
     * onGroupClickListener looks up rows by index in this layout.
     */
    private LinearLayout lytListActionSteps;
    /**
     * Header titles and title-to-description map for the confirm list; both are cleared and
     * refilled on every prepareConfirmPlanListData call.
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();
    private final InActiveGoal inActiveGoal;
    /**
     * The view most recently inflated by any page builder; instantiateItem adds and returns
     * whatever this holds after the switch.
     */
    private View itemView = null;
    private CreateGoal createGoal;

    /**
     * Creates the date helper and a fresh CreateGoal, and looks up the inactive goal whose data
     * feeds every page. AlwaysOnConstants.trackerGoalData must already be loaded, because the
     * lookup runs at construction.
     */
    public ViewPagerDecreaseWeightAdapter(Context context, int pageCount) {
        this.context = context;
        this.pageCount = pageCount;
        this.alwaysOnDates = new AlwaysOnDates();
        this.createGoal = new CreateGoal();
        // Picks the inactive goal at the index that GoalUtility.getTitleIndex returns for
        // LABEL_TITLE. Recommendation text, action lists, symbols and the max target days all come
        // from this object.
        this.inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // The inflater is fetched again on every call, and the page builders and the page 3 and
        // later branches below use it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Positions 0 to 5 each build one page. Any other position skips the switch and adds
        // whatever itemView last held.
        switch (position) {
            case 0:
                showDecreaseWeightLaunchPage(container, position);
                break;

            case 1:
                showDecreaseWeightCurrentStatusPage(container, position);
                break;

            case 2:
                showDecreaseWeightGoalPage(container, position);
                break;

            case 3:
                itemView = inflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);
                // Sets the process-wide default locale to the configured one before this page
                // formats or parses any date text. The change also applies to every later
                // default-locale call in the process, not just this page.
                Locale.setDefault(context.getResources().getConfiguration().locale);
                initializeTargetDateComponents();

                // Tapping the date opens the picker and clears the highlight on the quick-pick
                // options, and it also enables the create-plan button whether or not a date is
                // then chosen.
                txtImproveFitnessTargetDate.setOnClickListener(v -> {
                    displayDatePickerDialog();
                    resettingTheColors(txtImproveFitnessTargetDate);
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                });

                // Each quick pick sets the date to today plus N days (30, 60, 90 or 120), formats
                // it with the language-specific "MMMM dd, yyyy" pattern, updates the day count,
                // enables the next button and greys only the tapped option. For example, tapping
                // 60 greys the 60 option and leaves 30, 90 and 120 white.
                textImproveFitnessTargetThirty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates
                            .formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(30),
                                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    resettingTheColors(textImproveFitnessTargetThirty);
                });

                textImproveFitnessTargetSixty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates
                            .formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(60),
                                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    resettingTheColors(textImproveFitnessTargetSixty);
                });

                textImproveFitnessTargetNinety.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates
                            .formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(90),
                                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    resettingTheColors(textImproveFitnessTargetNinety);
                });

                textImproveFitnessTargetOneTwenty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates
                            .formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(120),
                                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    resettingTheColors(textImproveFitnessTargetOneTwenty);
                });

                // The intro page has no indicator, so the count runs from 1. For example,
                // pageCount 6 at position 3 shows "3 of 5".
                txtViewPageNoTargetDate.setText((position) + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
                // Parses the shown date back with the same pattern it was written with and checks
                // it through isSelectedDateValid. Only a valid date is copied into createGoal and
                // moves the wizard to page 4; otherwise an error toast shows. If parsing throws,
                // the click does nothing.
                layoutImproveFitnessCreatePlan.setOnClickListener(v -> {
                    try {
                        Date date = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(),
                                AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
                        boolean isGoalDateValid = alwaysOnDates.isSelectedDateValid(AlwaysOnDates.convertDateToCalendar(date));
                        if (isGoalDateValid) {
                            createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());
                            ((ViewPager) container).setCurrentItem(4);
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");
                        } else {
                            new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }
                    } catch (Exception e) {

                    }

                });
                break;
            case 4:
                // Step-selection page: lists every required and optional action of the inactive
                // goal, and the confirm button moves on to the summary.
                itemView = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                RelativeLayout layoutConfirmGoal = itemView.findViewById(R.id.layoutImproveFitnessConfirmGoal);
                TextView createPlanPageIndicator = itemView.findViewById(R.id.create_plan_page_indicator);

                // This static callback on another adapter is replaced each time page 4 is built.
                // It reads the page 4 view captured here. If that view has no
                // text_select_action_steps view, the lookup returns null and the text is left alone.
                final View createPlanView = itemView;
                ViewPageManageStressGoalAdapter.actionStepInterface = type -> {
                    TextView createPlanTextView = createPlanView.findViewById(R.id.text_select_action_steps);
                    if (createPlanTextView != null)
                        createPlanTextView.setText(type);
                };

                createPlanPageIndicator.setText((position) + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
                ExpandableListView listView = itemView.findViewById(R.id.expandableListView_goal);
                // Rebuilds listCreatePlanHeader and listCreatePlanDetail from the inactive goal
                // each time this page is built, before the list adapter is given them.
                prepareListData();
                CustomManageStressCreatePlanAdapter listAdapter = new CustomManageStressCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail, 5);
                listAdapter.updateTheCountTextView();
                listView.setAdapter(listAdapter);
                new GoalUtility().handleExpandableListClickListener(listView);

                // Fills the confirm list and records the chosen step symbols in createGoal before
                // moving to page 5. The row views go into lytListActionSteps, so page 5 must
                // already have been built for them to show.
                layoutConfirmGoal.setOnClickListener(v -> {
                    prepareConfirmPlanListData(true);
                    ((ViewPager) container).setCurrentItem(5);
                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");
                });
                break;

            case 5:
                // Summary page: shows the static goal weight and the date stored in createGoal,
                // and hides the generic confirm-date text in favour of the weight-and-date block.
                itemView = inflater.inflate(R.layout.activity_improve_fitness_confirm_goal, container, false);
                LinearLayout lytDecreaseWeightTargetDate = itemView.findViewById(R.id.lyt_decrease_weight_target_date);
                TextView textWeightGoalValue = lytDecreaseWeightTargetDate.findViewById(R.id.txt_weight_goal_value);
                TextView textWeightTargetDate = lytDecreaseWeightTargetDate.findViewById(R.id.txt_weight_target_date);
                TextView txtConfirm = itemView.findViewById(R.id.txt_confirm);
                TextView txtGoalComplete = itemView.findViewById(R.id.txt_goal_complete);
                RelativeLayout layoutFinishGoal = itemView.findViewById(R.id.layout_improve_fitness_finish_goal);
                txtConfirm.setText(context.getString(R.string.txt_congratulations));
                txtGoalComplete.setText(context.getString(R.string.txt_review_below));
                textWeightGoalValue.setText(strDecreaseWeightGoalVal);
                textWeightTargetDate.setText(createGoal.getGoal_date());

                TextView confirmTargetDate = itemView.findViewById(R.id.txt_confirm_target_date);
                confirmTargetDate.setVisibility(View.GONE);

                lytDecreaseWeightTargetDate.setVisibility(View.VISIBLE);
                lytListActionSteps = itemView.findViewById(R.id.listActionSteps);
                // Without a network connection the click does nothing. With one, the body is built
                // and, if that succeeds, posted; the analytics event is sent as soon as the
                // request has been started, before any response.
                layoutFinishGoal.setOnClickListener(v -> {
                    boolean isNetworkAvailable = new AlwaysOnUtilities().isNetworkAvailable(context);
                    if (isNetworkAvailable) {
                        JSONObject postObject = getPOSTJSONObject();
                        if (postObject == null)
                            return;
                        createGoal(postObject);
                        GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Created");
                    }
                });
                // Refreshes the confirm lists and the action_steps symbols in createGoal without
                // touching row views. This runs even when no step has been confirmed yet, in which
                // case nothing changes because the selected-names list is null or empty.
                prepareConfirmPlanListData(false);
                break;

        }

        container.addView(itemView);
        return itemView;
    }

    /**
     * Shows which quick pick is active: all four options go white, then the given one is greyed.
     * Passing the date text view leaves all four white, which is how opening the picker clears the
     * highlight.
     */
    private void resettingTheColors(TextView textselect) {
        textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
        textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
        textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
        textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
        if (textselect != txtImproveFitnessTargetDate)
            textselect.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
    }

    /**
     * Builds the create-plan list data, with required actions first and optional ones after, in
     * list order. Details are keyed by title, so two actions with the same title give two headers
     * that both show the description of the later one.
     */
    private void prepareListData() {
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();
        for (int i = 0; i < inActiveGoal.getRequired_actions().size(); i++) {
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(),
                    inActiveGoal.getRequired_actions().get(i).getDescription());
        }

        for (int i = 0; i < inActiveGoal.getOptional_actions().size(); i++) {
            listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(),
                    inActiveGoal.getOptional_actions().get(i).getDescription());
        }
    }

    /**
     * Runs after a 200 response: shows a success toast, records the tracker type for the animated
     * ring, clears the static selection and the step callback, drops createGoal, sets the
     * mandatory-action flag, then closes. The context must be an Activity because of the casts.
     */
    private void finishGoalCreation() {
        new LoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));
        new GoalUtility().storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Decrease Weight"));
        CreateGoal.setSelectedActionGoalNames(null);
        // After this, createGoal is null, so any later use of it in this adapter would throw; the
        // Activity finishing right after is what keeps these pages from running again.
        createGoal = null;
        ViewPageManageStressGoalAdapter.actionStepInterface = null;
        ImproveFitnessGoalActivity.isMandatoryGoalAction = true;
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    /**
     * Builds the create_goal object. For example, current "200" and goal "180" give
     * "current":{"weight":200} and "goal":{"weight":180}. Any failure while building throws a
     * JSONException.
     */
    private JSONObject getGoalJsonArray() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        try {
            HashMap<String, Integer> newGoalMap = new HashMap<String, Integer>();
            HashMap<String, Integer> currentGoalMap = new HashMap<String, Integer>();
            // Both weights go into the body as integers. A non-numeric current or goal string
            // makes parseInt throw, which the catch below turns into a JSONException.
            currentGoalMap.put("weight", Integer.parseInt(strDecreaseWeightCurrentVal));
            newGoalMap.put("weight", Integer.parseInt(strDecreaseWeightGoalVal));

            JSONObject goalJsonObject = new JSONObject(newGoalMap);
            JSONObject currentgoalJsonObject = new JSONObject(currentGoalMap);
            JSONArray stepsJsonArray = new JSONArray();

            // Copies the symbols stored by prepareConfirmPlanListData in order; a slot for a name
            // that matched no action holds null. If no steps were ever set, the loop throws and
            // the catch turns that into a JSONException.
            for (String steps : createGoal.getAction_steps())
                stepsJsonArray.put(steps);

            jsonObj = new JSONObject();
            jsonObj.put("goal", goalJsonObject);
            jsonObj.put("action_steps", stepsJsonArray);
            jsonObj.put("type_name", "weight_decrease_goal");
            // Sends the id held by createGoal; nothing in this adapter sets it.
            jsonObj.put("id", createGoal.getId());
            jsonObj.put("current", currentgoalJsonObject);
            // The stored date text uses the "MMMM dd, yyyy" pattern for the current language. It
            // is parsed back with that same pattern and then written out by
            // formatDateIn_yyyy_mm_dd for the request.
            jsonObj.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(),
                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));

        } catch (Exception e) {
            throw new JSONException("Unable to build goal object");
        }
        return jsonObj;
    }

    /**
     * The request body carries create_goal and save_tracker. If building fails, the error is
     * logged and null is returned, so nothing is sent.
     */
    private JSONObject getPOSTJSONObject() {
        JSONObject createGoalAndTrackerObject = new JSONObject();
        try {
            createGoalAndTrackerObject.put("create_goal", getGoalJsonArray());
            // The tracker half of the body is built from the shared tracker list, which the
            // current-weight watcher changed at element 0.
            createGoalAndTrackerObject.put("save_tracker", new ESTRMTrackerUtility().getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
            return null;
        }
        // Logs the full request body once it has been built.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, createGoalAndTrackerObject.toString());
        return createGoalAndTrackerObject;
    }

    /**
     * Shows a progress dialog, posts the body through ServiceController for the first tracker's
     * GUID, and dismisses the dialog in the callback before acting on the status. The shared
     * tracker list must not be empty, or get(0) throws before anything is sent.
     */
    private void createGoal(JSONObject postObject) {
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));
        new ServiceController(context, postObject, (status, content) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);
            // Only status 200 counts as success. finish() inside finishGoalCreation only asks the
            // Activity to close, so the banner flag on the next line is still cleared.
            if (status == 200) {
                finishGoalCreation();
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                new LoginUtility().displayCustomErrorToast(context,
                        context.getResources().getString(R.string.txt_sorry),
                        context.getResources().getString(R.string.txt_internal_server_error));
            }
        }).createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Accordion behaviour for the confirm rows: each row's tag is its index in lytListActionSteps.
     * Tapping a row toggles its details, and tapping a different row first collapses the one
     * opened before. For example, tapping row 0 opens it, tapping row 2 closes 0 and opens 2, and
     * tapping row 2 again closes it.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        // Index of the last row tapped; -1 until the first tap.
        private int position = -1;

        @Override
        public void onClick(View v) {
            if (position != -1) {
                if (((Integer) v.getTag()).intValue() != position) {
                    // The stored index may point past the rows if the list was rebuilt with fewer
                    // items, so the null check skips collapsing in that case.
                    if (lytListActionSteps.getChildAt(position) != null) {

                        LinearLayout linearParent = (LinearLayout) lytListActionSteps.getChildAt(position);
                        ImageView chevron = linearParent.findViewById(R.id.img_group_indicator);
                        // Child 1 of each row is taken to be the details container, which matches
                        // the lyt_child view in item_list_layout that starts hidden.
                        LinearLayout lytChild = (LinearLayout) linearParent.getChildAt(1);
                        lytChild.setVisibility(View.GONE);
                        chevron.setImageResource(R.drawable.navigatedown);
                        linearParent.clearFocus();
                    }
                }
            }
            position = (int) v.getTag();
            LinearLayout linearParent = (LinearLayout) lytListActionSteps.getChildAt(position);
            ImageView chevron = linearParent.findViewById(R.id.img_group_indicator);
            LinearLayout lytChild = (LinearLayout) linearParent.getChildAt(1);

            if (lytChild.getVisibility() == View.VISIBLE) {
                chevron.setImageResource(R.drawable.navigatedown);
                lytChild.setVisibility(View.GONE);
                if (linearParent.hasFocus()) {
                    linearParent.clearFocus();
                }
            } else {
                chevron.setImageResource(R.drawable.navigateup);
                lytChild.setVisibility(View.VISIBLE);
                // Asks the row to treat the details view as its focused child as it opens, the
                // counterpart of clearFocus when it closes.
                linearParent.requestChildFocus(lytChild, lytChild);
            }
        }
    };

    /**
     * Rebuilds the confirm-list data from CreateGoal's selected names by matching each name,
     * ignoring case, against the required titles and then the optional titles. Headers come out
     * with required matches first, each group in the order the names were selected. When
     * isListUpdtNeed is true, the row views in lytListActionSteps are replaced.
     */
    private void prepareConfirmPlanListData(boolean isListUpdtNeed) {
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();

        if (CreateGoal.getSelectedActionGoalNames() != null) {
            if (CreateGoal.getSelectedActionGoalNames().size() > 0) {
                // One symbol slot per selected name, indexed like the names rather than like the
                // headers. A name matching nothing leaves null, and a name matching both a
                // required and an optional title keeps the optional symbol because that loop runs
                // second.
                String[] actionImageSymbol = new String[CreateGoal.getSelectedActionGoalNames().size()];

                for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {    //parent
                    for (int j = 0; j < inActiveGoal.getRequired_actions().size(); j++) {   //child
                        if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(j).getTitle())) {
                            createRecommendedActionGoalList(j);
                            actionImageSymbol[i] = inActiveGoal.getRequired_actions().get(j).getSymbol();
                        }
                    }
                }

                for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {   //parent
                    for (int j = 0; j < inActiveGoal.getOptional_actions().size(); j++) {   //child
                        if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(j).getTitle())) {
                            createOptionalActionGoalList(j);
                            actionImageSymbol[i] = inActiveGoal.getOptional_actions().get(j).getSymbol();
                        }
                    }
                }
                // The symbol array becomes createGoal's action steps, which getGoalJsonArray sends
                // as action_steps.
                createGoal.setAction_steps(actionImageSymbol);

                if (isListUpdtNeed) {
                    LayoutInflater layoutInflater = (LayoutInflater) context
                            .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    // Clears the old rows so repeated confirms do not stack duplicates.
                    lytListActionSteps.removeAllViews();
                    for (int i = 0; i < listConfirmPlanHeader.size(); i++) {
                        // Inflated with no parent, so the layout params are set by hand: full
                        // width, wrap height, and 10-pixel margins on every side.
                        View view = layoutInflater.inflate(R.layout.item_list_layout, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 10, 10, 10);
                        view.setLayoutParams(layoutParams);
                        TextView txtTitle = view.findViewById(R.id.textTitle);
                        LinearLayout lytChild = view.findViewById(R.id.lyt_child);
                        TextView textChild = view.findViewById(R.id.text_child);
                        Switch actionSwitch = view.findViewById(R.id.actionSwitch);
                        ImageView imgAction = view.findViewById(R.id.imgAction);
                        imgAction.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
                        // The switch is hidden because this list only shows the chosen steps. The
                        // details part starts collapsed and opens through onGroupClickListener.
                        actionSwitch.setVisibility(View.GONE);
                        lytChild.setVisibility(View.GONE);
                        txtTitle.setText(listConfirmPlanHeader.get(i));
                        textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(i)));

                        lytListActionSteps.addView(view);
                        // The tag is set after addView, so indexOfChild gives the row's position,
                        // which the click listener uses to find it again.
                        view.setTag(lytListActionSteps.indexOfChild(view));
                        view.setOnClickListener(onGroupClickListener);
                    }
                }
            }
        }
    }

    /**
     * Appends the required action at groupPosition to the confirm lists, keyed by its title;
     * createOptionalActionGoalList below does the same for optional actions.
     */
    private void createRecommendedActionGoalList(int groupPosition) {
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(groupPosition).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(groupPosition).getTitle(),
                inActiveGoal.getRequired_actions().get(groupPosition).getDescription());
    }

    private void createOptionalActionGoalList(int groupPosition) {
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(groupPosition).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(groupPosition).getTitle(),
                inActiveGoal.getOptional_actions().get(groupPosition).getDescription());
    }

    /**
     * Binds the page 3 views from itemView and starts with create-plan disabled. A date already in
     * createGoal is shown again and enables the button. Otherwise today's date is shown in the
     * language-specific pattern and the button stays disabled until the user picks or taps a date.
     */
    private void initializeTargetDateComponents() {
        layoutImproveFitnessCreatePlan = itemView.findViewById(R.id.lyt_create_plan);
        txtViewPageNoTargetDate = itemView.findViewById(R.id.txtImproveFitnessPageNo);
        txtCreatePlan = itemView.findViewById(R.id.txt_create_plan);
        imgCreatePlanArrow = itemView.findViewById(R.id.img_right_arrow_create_plan);
        txtImproveFitnessTargetDate = itemView.findViewById(R.id.txtImproveFitnessTargetDate);
        textImproveFitnessTargetDays = itemView.findViewById(R.id.textImproveFitnessTargetDays);
        textImproveFitnessTargetThirty = itemView.findViewById(R.id.textImproveFitnessTarget30Days);
        textImproveFitnessTargetSixty = itemView.findViewById(R.id.textImproveFitnessTarget60days);
        textImproveFitnessTargetNinety = itemView.findViewById(R.id.textImproveFitnessTarget90Days);
        textImproveFitnessTargetOneTwenty = itemView.findViewById(R.id.textImproveFitnessTarget120Days);
        layoutImproveFitnessCreatePlan.setEnabled(false);

        try {
            if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
                // Redisplays the stored date through the one-argument formatDate, after parsing it
                // with the pattern it was saved in. A parse failure is printed and leaves the
                // field's default text.
                txtImproveFitnessTargetDate.setText(alwaysOnDates
                        .formatDate(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(),
                                AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));
                layoutImproveFitnessCreatePlan.setEnabled(true);
                txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
            } else
                txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context,
                        AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs on both branches so the day count always matches the date that ended up in the
        // field.
        setNoOfTargetDays();
    }

    /**
     * Opens a picker at the date currently shown. A picked date that passes isSelectedDateValid is
     * written back with the language-specific pattern, enables the next button and updates the day
     * count; any other date shows an error toast. If the shown text cannot be parsed, no dialog
     * opens.
     */
    public void displayDatePickerDialog() {
        try {
            String targetCreatePlanDate = txtImproveFitnessTargetDate.getText().toString();
            Date convertedDate = alwaysOnDates.convertStringToDate(targetCreatePlanDate,
                    AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));

            int year = alwaysOnDates.getYearFromDate(convertedDate);
            int day = alwaysOnDates.getDayOfMonthFromDate(convertedDate);
            int month = alwaysOnDates.getMonthFromDate(convertedDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (datePicker, yearOfProgram, monthNumber, dayOfMonth) -> {
                Calendar currentCal = Calendar.getInstance();
                // The picker's month is zero-based, the same as Calendar.set, so the values pass
                // straight through. Time-of-day fields keep the current time.
                currentCal.set(yearOfProgram, monthNumber, dayOfMonth);
                try {
                    if (alwaysOnDates.isSelectedDateValid(currentCal)) {
                        layoutImproveFitnessCreatePlan.setEnabled(true);
                        txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                        imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                        txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(currentCal.getTime(),
                                AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                        setNoOfTargetDays();
                    } else
                        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, year, month, day);

            // Earliest selectable moment is now minus one second. The latest is the date
            // getMaxDate returns for the goal's max target days, minus one second.
            datePickerDialog.getDatePicker().setMinDate((Calendar.getInstance().getTime().getTime()) - 1000);
            datePickerDialog.getDatePicker().setMaxDate((alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days())
                    .getTime() - 1000));
            datePickerDialog.show();
        } catch (ParseException e) {

        }
    }

    /**
     * Shows how many days lie between the field's date and today, as computed by
     * getDaysBetweenTwoDates. A difference of 1 shows "1 day", lower-cased, and any negative
     * difference shows "0 days"; everything else, including 0, prints the number itself, so 45
     * gives "45 days". If parsing fails, the text is left as it was.
     */
    private void setNoOfTargetDays() {
        try {
            String targetDate = txtImproveFitnessTargetDate.getText().toString();
            String format = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date targetDateObject = alwaysOnDates.convertStringToDate(targetDate, format);
            Date currentDateObject = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), format);
            long differenceInDays = alwaysOnDates.getDaysBetweenTwoDates(targetDateObject, currentDateObject);
            if (differenceInDays <= 1L && differenceInDays != 0L) {
                if (differenceInDays == 1L)
                    textImproveFitnessTargetDays.setText(differenceInDays + " " + context.getResources().getString(R.string.day).toLowerCase());
                else
                    textImproveFitnessTargetDays.setText("0" + " " + context.getString(R.string.txt_days));
            } else
                textImproveFitnessTargetDays.setText(differenceInDays + " " + context.getResources().getString(R.string.txt_days));
        } catch (Exception ex) {

        }
    }

    /**
     * Current-weight page: restores the static value, enables the next button only while the field
     * has text, and checks the 51 to 750 range on click before moving to page 2.
     */
    private void showDecreaseWeightCurrentStatusPage(final ViewGroup container, int position) {
        itemView = inflater.inflate(R.layout.activity_decrease_weight_current_status, container, false);

        TextView pageIndicator = itemView.findViewById(R.id.decrease_weight_page_indicator);
        pageIndicator.setText((position) + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        TextView pageDescription = itemView.findViewById(R.id.decrease_weight_current_status_description);
        pageDescription.setText(String.format(context.getResources().getString(R.string.create_goal_current_status_description), context.getString(R.string.txt_weight_loss)));

        TextView currentStatusTextView = itemView.findViewById(R.id.text_current_status_decrease_weight);
        currentStatusTextView.setText(R.string.my_current_status);

        RelativeLayout nextGoalLayout = itemView.findViewById(R.id.decrease_weight_lyt_set_target_date);
        TextView setTargetTextView = itemView.findViewById(R.id.txt_set_your_target_date);
        setTargetTextView.setText(R.string.next_set_your_goal);
        // The click listener is cleared first, then set again only when a value is already
        // present.
        nextGoalLayout.setOnClickListener(null);

        EditText etCurrentWeight = itemView.findViewById(R.id.et_current_weight);
        View.OnClickListener goalClickListener = v -> {
            // The listener is only attached while the field has text. A value out of range shows a
            // toast and keeps the user on this page.
            if (isValidWeightValues("current", Integer.parseInt(etCurrentWeight.getText().toString()))) {
                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Current_status");
            }
        };

        if (strDecreaseWeightCurrentVal.length() > 0) {
            etCurrentWeight.setText(strDecreaseWeightCurrentVal);
            enableNextTargetDate(true, nextGoalLayout);
            nextGoalLayout.setOnClickListener(goalClickListener);
        } else {
            etCurrentWeight.setHint(context.getResources().getString(R.string.weight_unit_lbs));
            enableNextTargetDate(false, nextGoalLayout);
            nextGoalLayout.setOnClickListener(null);
        }

        etCurrentWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each non-empty edit updates the static current value and marks tracker entry 0 as
            // updated, modified and valid with that text. Clearing the field resets only the
            // static string and disables the button; the tracker entry keeps its last values.
            @Override
            public void afterTextChanged(Editable editable) {
                String inputValue = editable.toString();
                if (!editable.toString().isEmpty() && editable.toString().length() > 0) {
                    enableNextTargetDate(true, nextGoalLayout);
                    nextGoalLayout.setOnClickListener(goalClickListener);
                    strDecreaseWeightCurrentVal = editable.toString();
                    arrayListTrackerPostData.get(0).setValueUpdated(strDecreaseWeightCurrentVal);
                    arrayListTrackerPostData.get(0).setValueModified(true);
                    arrayListTrackerPostData.get(0).setValueValid(true);
                } else {
                    enableNextTargetDate(false, nextGoalLayout);
                    nextGoalLayout.setOnClickListener(null);
                    strDecreaseWeightCurrentVal = "";
                }
            }
        });
    }

    /**
     * Goal-weight page: reuses the current-status layout with the goal's recommendation and
     * labels. It keeps its value in strDecreaseWeightGoalVal and moves to page 3 only after the
     * goal check passes.
     */
    private void showDecreaseWeightGoalPage(final ViewGroup container, int position) {
        itemView = inflater.inflate(R.layout.activity_decrease_weight_current_status, container, false);

        TextView pageIndicator = itemView.findViewById(R.id.decrease_weight_page_indicator);
        pageIndicator.setText((position) + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        TextView pageDescription = itemView.findViewById(R.id.decrease_weight_current_status_description);
        pageDescription.setText(inActiveGoal.getRecommendation());

        TextView currentStatusTextView = itemView.findViewById(R.id.text_current_status_decrease_weight);
        currentStatusTextView.setText(R.string.my_goal);

        RelativeLayout nextTargetDateLayout = itemView.findViewById(R.id.decrease_weight_lyt_set_target_date);
        TextView setTargetTextView = itemView.findViewById(R.id.txt_set_your_target_date);
        setTargetTextView.setText(R.string.next_set_your_target_date);
        nextTargetDateLayout.setOnClickListener(null);

        EditText etCurrentWeight = itemView.findViewById(R.id.et_current_weight);
        View.OnClickListener nextTargetDateClickListener = v -> {
            if (isValidWeightValues("goal", Integer.parseInt(etCurrentWeight.getText().toString()))) {
                ((ViewPager) container).setCurrentItem(3);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_status");
            }
        };

        if (strDecreaseWeightGoalVal.length() > 0) {
            etCurrentWeight.setText(strDecreaseWeightGoalVal);
            enableNextTargetDate(true, nextTargetDateLayout);
            nextTargetDateLayout.setOnClickListener(nextTargetDateClickListener);
        } else {
            etCurrentWeight.setHint(context.getResources().getString(R.string.weight_unit_lbs));
            enableNextTargetDate(false, nextTargetDateLayout);
            nextTargetDateLayout.setOnClickListener(null);
        }

        etCurrentWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputValue = editable.toString();
                if (!editable.toString().isEmpty() && editable.toString().length() > 0) {
                    enableNextTargetDate(true, nextTargetDateLayout);
                    nextTargetDateLayout.setOnClickListener(nextTargetDateClickListener);
                    // Unlike the current-weight page, edits here do not touch the tracker list;
                    // the goal weight only reaches the server through getGoalJsonArray.
                    strDecreaseWeightGoalVal = editable.toString();
                } else {
                    enableNextTargetDate(false, nextTargetDateLayout);
                    nextTargetDateLayout.setOnClickListener(null);
                    strDecreaseWeightGoalVal = "";
                }
            }
        });
    }

    /**
     * Styles the next button as on or off. It expects child 0 of the layout to be a TextView and
     * child 1 an ImageView, and it changes only colours and the arrow image, not the click
     * listener.
     */
    private void enableNextTargetDate(boolean isTrue, RelativeLayout nextTargetDateLayout) {
        if (isTrue) {
            TextView txtNextAction = (TextView) nextTargetDateLayout.getChildAt(0);
            txtNextAction.setTextColor(context.getResources().getColor(R.color.White));
            ImageView imgNextTargetDate = (ImageView) nextTargetDateLayout.getChildAt(1);
            imgNextTargetDate.setImageResource(R.drawable.arrow_right);
        } else {
            TextView txtNextAction = (TextView) nextTargetDateLayout.getChildAt(0);
            txtNextAction.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
            ImageView imgNextTargetDate = (ImageView) nextTargetDateLayout.getChildAt(1);
            imgNextTargetDate.setImageResource(R.drawable.arrow_right_disable);
        }
    }

    /**
     * Current weights must be from 51 to 750. Goal weights must be at least GetTrackerRangeValues'
     * minimum and strictly below the current weight, so with a current weight of 200, a goal of
     * 200 is rejected and 180 passes. Any other type string returns true.
     */
    private boolean isValidWeightValues(String type, int editTextValue) {
        if (type.equalsIgnoreCase("current")) {
            if (editTextValue < VAL_FIFTY_ONE || editTextValue > VAL_SEVEN_FIFTY) {
                displayToast(VAL_FIFTY_ONE, VAL_SEVEN_FIFTY);
                return false;
            }
        } else if (type.equalsIgnoreCase("goal")) {
            int minGoalWeight = new GetTrackerRangeValues().getMinWeight();
            if (editTextValue < minGoalWeight) {
                displayToast(minGoalWeight, VAL_SEVEN_FIFTY);
                return false;
            } else if (editTextValue >= Integer.parseInt(strDecreaseWeightCurrentVal)) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_value_should_less) + " " + strDecreaseWeightCurrentVal);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the range toast from the two bounds, for example "… 51 … 750" for the current weight,
     * placing the localized between and to words around them.
     */
    private void displayToast(int msg1, int msg2) {
        new LoginUtility().displayCustomErrorToast(context,
                context.getString(R.string.txt_hmm),
                context.getResources().getString(R.string.weight_must_be_between) + " " + msg1 + " " +
                        context.getResources().getString(R.string.range_from_to) + " " + msg2);
    }

    /**
     * Intro page: the decrease-weight icon and title, the goal's recommendation as the
     * description, and a button that moves to page 1.
     */
    private void showDecreaseWeightLaunchPage(final ViewGroup container, int position) {
        itemView = inflater.inflate(R.layout.activity_improve_fitness_launch, container, false);
        ImageView iconImage = itemView.findViewById(R.id.improve_fitness_icon);
        iconImage.setImageResource(R.drawable.decrease_weight);

        Button createPlanBtn = itemView.findViewById(R.id.create_a_plan_button);
        TextView title = itemView.findViewById(R.id.improve_fitness_title);
        TextView description = itemView.findViewById(R.id.improve_fitness_description);
        title.setText(context.getString(R.string.coaching_title_decrease_weight));
        description.setText(inActiveGoal.getRecommendation());
        createPlanBtn.setOnClickListener(v -> {
            ((ViewPager) container).setCurrentItem(1);
            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
        });
    }

    /**
     * Removes the page view passed in, which is the object instantiateItem returned for that
     * position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Page keys are the views themselves, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
