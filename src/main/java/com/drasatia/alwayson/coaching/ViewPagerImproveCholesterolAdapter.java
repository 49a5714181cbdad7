/*
 * Runs a paged wizard that creates a cholesterol goal. Its pages are a launch page, a
 * current-status entry page, a goal-value entry page, a target-date page, an action-step plan page
 * and a confirm-and-submit page. Values pass from page to page through the shared `createGoal`,
 * `current` and `goal` objects, and the view fields bound when each page is instantiated. Each
 * page's button moves on by casting the container to ViewPager and calling setCurrentItem. The
 * final page builds a JSON body holding the goal and the tracker readings and posts it through
 * ServiceController. On HTTP 200 it clears the wizard state and finishes the hosting Activity with
 * RESULT_OK.
 */
package com.drasatia.alwayson.coaching;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.ActionStepAdapterInterface;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CreateGoal;
import com.drasatia.alwayson.common.GetTrackerRangeValues;
import com.drasatia.alwayson.common.GoalEntryImproveFitness;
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
import org.json.JSONObject;

public class ViewPagerImproveCholesterolAdapter extends PagerAdapter {

    /**
     * Log tag taken from the runtime class's simple name and used with AlwaysOnLogger for errors
     * and the logged request body.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Category string passed to every GoogleAnalyticConstants.triggerEvent call, so each step's
     * event is grouped under the same label.
     */
    private final String GA_TAG = "Improve Cholesterol Goal";
    private ImageView imgCreatePlanArrow;
    private TextView txtCreatePlan, txtViewPageNoTargetDate, txtImproveFitnessTargetDate;
    private LayoutInflater layoutInflater;
    /**
     * Fixed at construction and returned by getCount. Page indicators show pageCount - 1 as the
     * total while showing the raw position, so with pageCount 6 the goal page reads "2 of 5" and
     * the launch page is left out of the count.
     */
    private final int pageCount;
    private LoginUtility loginUtility;
    private TextView textImproveFitnessTargetDays;
    private RelativeLayout layoutImproveFitnessCreatePlan;
    private final Context context;
    /**
     * Static callback that lets code outside this adapter update the action-step label on the plan
     * page. It is reassigned each time that page is built and set to null in finishGoalCreation.
     */
    public static ActionStepAdapterInterface actionStepInterface;
    private AlwaysOnDates alwaysOnDates;
    /**
     * Holds the page most recently inflated by instantiateItem. Helpers such as
     * initializeTargetDateComponents look views up in it, so they must run straight after that
     * page's inflate call and before another page is instantiated.
     */
    private View viewPagerItem;
    /**
     * Collects everything the wizard gathers: current values, goal values, key/value maps for
     * display, the target date string and action-step symbols. finishGoalCreation sets it to null,
     * so nothing may use it after a successful submit.
     */
    private CreateGoal createGoal;
    /**
     * The first four fields are bound on the current-status page and the four goal fields on the
     * goal page. Methods that read them only work once the matching page has been instantiated.
     */
    private EditText etTotalCholesterol, etHdl, etLdl, etTriglycerides, etGoalTotalCholesterol, etGoalHdl, etGoalLdl, etGoalTriglycerides;
    /**
     * `current` holds the entered current readings and is replaced by createGoal.getCurrent() when
     * one is stored. `goal` receives the validated goal values and is replaced by the stored goal
     * in updateGoalValuesFromObject.
     */
    private GoalEntryImproveFitness current, goal;
    /**
     * Goal template chosen in the constructor. It supplies the description text, the required and
     * optional actions, the tracker type name and the maximum target days.
     */
    private final InActiveGoal inActiveGoal;
    private CustomExpandableConfirmGoalListAdapter confirmPlanExpandableListAdapter;
    /**
     * `mapGoalValues` and `listGoalKeys` are rebuilt on every tap of the set-target-date button.
     * The key list keeps insertion order (cholesterol, LDL, HDL, triglycerides), which the confirm
     * page uses to order its rows.
     */
    private HashMap<String, String> listCreatePlanDetail, mapGoalValues;
    private ArrayList<String> listGoalKeys;
    private List<String> listCreatePlanHeader;
    private ExpandableListView expandableListViewConfirmPlan;
    private TextView textImproveFitnessTargetThirty, textImproveFitnessTargetSixty, textImproveFitnessTargetNinety, textImproveFitnessTargetOneTwenty;
    private LinearLayout lytListActionSteps;
    /**
     * Refers to the same list object as AlwaysOnConstants.arrayListTrackerPostData, so
     * updateCurrentStatus changes the shared list directly. Indices 0 to 3 carry cholesterol, LDL,
     * HDL and triglycerides, and index 0 also supplies the tracker GUID used when posting.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;
    /**
     * The confirm-page header and detail collections are final and cleared in place, because the
     * confirm adapter is built from these same instances.
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();

    /**
     * Builds the page for a position, attaches it to the container and returns the view itself as
     * the page key, which isViewFromObject matches by identity. Positions outside 0 to 5 get the
     * plan layout with no listeners.
     */
    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        @SuppressLint("ServiceCast")
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stored in the field because improveFitnessLaunchPage and improveFitnessCurrentStatusPage
        // inflate through layoutInflater, not the local variable.
        layoutInflater = inflater;
        switch (position) {
            case 0:
                improveFitnessLaunchPage(container);
                break;
            case 1:
                improveFitnessCurrentStatusPage(container, position);
                break;
            case 2:
                // Goal-value page. Only metrics that have a current value can be given a goal, and
                // the next button stays disabled until an enabled field holds text.
                viewPagerItem = inflater.inflate(R.layout.activity_cholesterol_my_goal, container, false);

                RelativeLayout layoutSetTargetDate = viewPagerItem.findViewById(R.id.lyt_set_your_date);
                TextView pageIndicator = viewPagerItem.findViewById(R.id.text_view_page_indicator);
                TextView txtViewSetYourDate = viewPagerItem.findViewById(R.id.txt_set_your_date);

                etGoalTotalCholesterol = viewPagerItem.findViewById(R.id.et_goal_tot_cholesterol);
                etGoalHdl = viewPagerItem.findViewById(R.id.et_goal_hdl);
                etGoalLdl = viewPagerItem.findViewById(R.id.et_goal_ldl);
                etGoalTriglycerides = viewPagerItem.findViewById(R.id.et_goal_triglycerides);

                // Shows the raw position over pageCount - 1, for example "2 of 5" when pageCount
                // is 6.
                pageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Must run before updateGoalValuesFromObject, which restores saved goal text only
                // into fields that are already enabled.
                enableGoalViewsBasedOnCurrentStatusPageValues();

                // The button starts disabled and is re-enabled only when restored goal text
                // exists. Later edits are re-checked by the watchers below.
                disableButton(layoutSetTargetDate, txtViewSetYourDate);

                if (updateGoalValuesFromObject()) {
                    enableButton(layoutSetTargetDate, txtViewSetYourDate);
                }

                // Each of the four watchers re-evaluates the button on every text change, so
                // clearing the last non-empty enabled field disables it again.
                etGoalTotalCholesterol.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etGoalHdl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etGoalLdl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                etGoalTriglycerides.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                // Fresh collections on each tap keep repeated taps from adding duplicate keys.
                // isGoalDataValid fills them while it validates, and they are handed to createGoal
                // only when every check passes.
                layoutSetTargetDate.setOnClickListener(v -> {
                    mapGoalValues = new HashMap<>();
                    listGoalKeys = new ArrayList<>();
                    if (isGoalDataValid()) {
                        // Key list and value map are stored together because the confirm page
                        // looks values up by walking the key list.
                        createGoal.setMapGoalKeys(listGoalKeys);
                        createGoal.setMapMyGoalPageValues(mapGoalValues);
                        ((ViewPager) container).setCurrentItem(3);

                        GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_status");

                    }
                });
                break;
            case 3:
                // Target-date page, where the user picks a date from a dialog or from
                // 30/60/90/120-day shortcuts before moving to the plan page.
                viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);

                // Sets the process-wide default Locale to the one in the resource configuration,
                // so default-locale date parsing and formatting agree with the displayed language.
                Locale locale = context.getResources().getConfiguration().locale;
                Locale.setDefault(locale);

                // Binds this page's date views from viewPagerItem and sets the initial date,
                // button state and day count. The listeners below depend on those fields being
                // set.
                initializeTargetDateComponents();

                // Opening the picker clears the highlight from all four shortcut options, because
                // the date about to be chosen may not match any of them.
                txtImproveFitnessTargetDate.setOnClickListener(v -> {
                    displayDatePickerDialog();
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                });
                // Shortcut for today plus 30 days, formatted with the language-specific pattern.
                // It recalculates the day label, enables the create-plan button and highlights
                // only this option. The 60, 90 and 120 handlers below follow the same steps.
                textImproveFitnessTargetThirty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(30), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();

                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));

                });
                textImproveFitnessTargetSixty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(60), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();

                    layoutImproveFitnessCreatePlan.setEnabled(true);

                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));

                });
                textImproveFitnessTargetNinety.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(90), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();

                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));

                });
                textImproveFitnessTargetOneTwenty.setOnClickListener(v -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(120), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();

                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));

                });

                txtViewPageNoTargetDate.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
                // Parses the shown text back into a Date and checks it with isSelectedDateValid. A
                // valid date is stored in createGoal as the formatted text, not as a Date, and the
                // wizard moves to page 4. Otherwise a toast asks for a date after today. Any
                // exception, such as a parse failure, is swallowed with no feedback.
                layoutImproveFitnessCreatePlan.setOnClickListener(v -> {
                    try {
                        Date inputDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
                        if (alwaysOnDates.isSelectedDateValid(AlwaysOnDates.convertDateToCalendar(inputDate))) {
                            createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());
                            ((ViewPager) container).setCurrentItem(4);

                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");

                        } else {
                            loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }
                    } catch (Exception e) {

                    }

                });
                break;
            case 4:
                // Plan page that lists every required and optional action of the goal template for
                // the user to choose from.
                viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                RelativeLayout layoutImproveFitnessConfirmGoal = viewPagerItem.findViewById(R.id.layoutImproveFitnessConfirmGoal);
                TextView pageIndicatorConfirmGoal = viewPagerItem.findViewById(R.id.create_plan_page_indicator);

                // The view is looked up on this page when the callback is assigned. The null
                // check covers a layout without this view.
                TextView txtSelectActionSteps = viewPagerItem.findViewById(R.id.text_select_action_steps);
                // Replaces any earlier callback, so updateSelectActionStepsText writes into the
                // label on the most recently built plan page.
                actionStepInterface = text -> {
                    if (txtSelectActionSteps != null) {
                        txtSelectActionSteps.setText(text);
                    }
                };

                ExpandableListView expandableListView = viewPagerItem.findViewById(R.id.expandableListView_goal);
                // Rebuilds the header and detail collections before the adapter is created, so the
                // adapter sees the current template actions.
                prepareListData();
                CustomCholesterolCreatePlanAdapter expandableListAdapter = new CustomCholesterolCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail);
                expandableListView.setAdapter(expandableListAdapter);

                new GoalUtility().handleExpandableListClickListener(expandableListView);

                pageIndicatorConfirmGoal.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Rebuilds the confirm lists from the current selections. Passing true also
                // redraws the confirm page's rows when that page has already been built.
                layoutImproveFitnessConfirmGoal.setOnClickListener(v -> {
                    prepareConfirmPlanListData(true);
                    ((ViewPager) container).setCurrentItem(5);

                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");

                });
                break;
            case 5:
                // Confirm page, showing the chosen goal values, the selected action steps and the
                // target date, with a button that submits the goal.
                viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_confirm_goal, container, false);
                RelativeLayout layoutImproveFitnessFinishGoal = viewPagerItem.findViewById(R.id.layout_improve_fitness_finish_goal);
                TextView textConfirmTargetDate = viewPagerItem.findViewById(R.id.txt_confirm_target_date);
                TextView pageIndicatorConfirmPage = viewPagerItem.findViewById(R.id.txtPageNConfirmGoal);
                LinearLayout layoutMyGoalDetails = viewPagerItem.findViewById(R.id.layout_cholesterol);

                lytListActionSteps = viewPagerItem.findViewById(R.id.listActionSteps);

                @SuppressLint("ServiceCast")
                LayoutInflater inflaterGoalEntryDetails = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // One row per goal value, in key-list order. The count comes from the map size
                // while the keys come from the list, and both are filled together by the
                // validators, so they hold the same entries.
                for (int goalCount = 0; goalCount < createGoal.getMapMyGoalPageValues().size(); goalCount++) {
                    // Inflated with a null parent, so any layout parameters declared on the item's
                    // root element are not applied when it is added below.
                    View view = inflaterGoalEntryDetails.inflate(R.layout.item_goal_confirm_improve_cholesterol, null);
                    TextView txtType = view.findViewById(R.id.txt_type);
                    TextView txtTypeValue = view.findViewById(R.id.txt_type_value);

                    txtType.setText(createGoal.getMapGoalKeys().get(goalCount));
                    txtTypeValue.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(goalCount)));

                    layoutMyGoalDetails.addView(view);
                }

                // The expandable list is hidden. Selected steps are shown as the hand-built rows
                // in lytListActionSteps, while the adapter is still kept in step with the lists.
                expandableListViewConfirmPlan = viewPagerItem.findViewById(R.id.list_view_confirm_improve_fitness_goal);

                expandableListViewConfirmPlan.setVisibility(View.GONE);
                // Passing false fills the lists and sets createGoal's action-step symbols without
                // touching row views, since lytListActionSteps was only just bound and the confirm
                // adapter may not exist yet.
                prepareConfirmPlanListData(false);

                confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);

                // Keeps at most one group open by remembering the last expanded group. For
                // example, expanding group 0 and then group 2 collapses group 0, while
                // re-expanding the same group collapses nothing.
                expandableListViewConfirmPlan.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    private int previousItemPosition = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        if ((previousItemPosition != -1) && (groupPosition != previousItemPosition)) {
                            expandableListViewConfirmPlan.collapseGroup(previousItemPosition);
                        }
                        previousItemPosition = groupPosition;
                    }
                });

                textConfirmTargetDate.setText(createGoal.getGoal_date());
                pageIndicatorConfirmPage.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
                // Stamps id 0 and the template's tracker type on the goal, then builds and posts
                // the request. Nothing is sent when the network check fails, and no message is
                // shown from this handler in that case. Exceptions thrown while building or
                // sending are logged.
                layoutImproveFitnessFinishGoal.setOnClickListener(v -> {
                    if (createGoal != null) {
                        createGoal.setId(0);
                        createGoal.setType_name(inActiveGoal.getTracker_type());
                        if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
                            try {
                                createGoal(getPOSTJSONObject());
                                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Created");
                            } catch (Exception exception) {
                                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while submitting goal details");
                            }
                        }
                    }

                });
                break;
            default:
                viewPagerItem = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                break;
        }

        container.addView(viewPagerItem);

        return viewPagerItem;
    }

    /**
     * Enables the button when at least one enabled goal field is non-empty. Disabled fields are
     * ignored, and validateViewsToEnable has already cleared their text.
     */
    private void checkGoalValueEntryEnableSubmitBtn(RelativeLayout relativeLayout, TextView txt) {
        if ((etGoalTotalCholesterol.isEnabled() && (!alwaysOnDates.isNullOrEmpty(etGoalTotalCholesterol.getText().toString()))) ||
                (etGoalHdl.isEnabled() && (!alwaysOnDates.isNullOrEmpty(etGoalHdl.getText().toString()))) ||
                (etGoalLdl.isEnabled() && (!alwaysOnDates.isNullOrEmpty(etGoalLdl.getText().toString()))) ||
                (etGoalTriglycerides.isEnabled() && (!alwaysOnDates.isNullOrEmpty(etGoalTriglycerides.getText().toString())))) {
            enableButton(relativeLayout, txt);
        } else {
            disableButton(relativeLayout, txt);
        }
    }

    /**
     * The arrow is expected as the layout's second child, index 1. The cast fails if the layout's
     * child order changes.
     */
    private void enableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        layoutSetTargetDate.setEnabled(true);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.White));

        ImageView imgRightArrow = (ImageView) layoutSetTargetDate.getChildAt(1);
        imgRightArrow.setImageResource(R.drawable.arrow_right);
    }

    /**
     * Mirror of enableButton: it disables clicks and greys the label and arrow, using the same
     * child-index rule.
     */
    private void disableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        layoutSetTargetDate.setEnabled(false);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));

        ImageView imgRightArrow = (ImageView) layoutSetTargetDate.getChildAt(1);
        imgRightArrow.setImageResource(R.drawable.arrow_right_disable);
    }

    /**
     * Removes the view that instantiateItem returned as this page's key.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Runs the validators in the order cholesterol, LDL, HDL, triglycerides. && stops at the first
     * failure, so the user sees at most one error toast per tap. Only when all pass is the goal
     * object stored in createGoal.
     */
    private boolean isGoalDataValid() {
        if (isValidCholesterol() && isValidLDL() && isValidHDL() && isValidTriglycerides()) {
            if (goal != null) {
                createGoal.setGoal(goal);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A disabled field means there is no current value, so the goal value is cleared and the check
     * passes. An enabled field must be non-empty, fall in 0 to 700 and be no higher than the
     * current value. For example, with current 240, a goal of 200 passes and 260 gets the "less
     * than current" toast. Text is read with Integer.parseInt, so the field is expected to hold a
     * whole number.
     */
    private boolean isValidCholesterol() {
        if (etGoalTotalCholesterol.isEnabled()) {
            if (!alwaysOnDates.isNullOrEmpty(etGoalTotalCholesterol.getText().toString())) {
                if (validateGoalValues("Cholesterol", etGoalTotalCholesterol.getText().toString())) {
                    if (Integer.parseInt(etGoalTotalCholesterol.getText().toString()) <= Integer.parseInt(current.getCholesterol())) {
                        goal.setCholesterol(etGoalTotalCholesterol.getText().toString());

                        // The upper-cased display label is both the map key and the confirm-page
                        // row title.
                        mapGoalValues.put(context.getString(R.string.total_cholesterol).toUpperCase(), etGoalTotalCholesterol.getText().toString());
                        listGoalKeys.add(context.getString(R.string.total_cholesterol).toUpperCase());

                        return true;
                    } else {
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_less_than_current), context.getString(R.string.title_cholesterol)));
                        etGoalTotalCholesterol.requestFocus();
                    }
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.Total_Cholesterol_value_must_be_between_0_700));
                    etGoalTotalCholesterol.requestFocus();
                }
            } else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.please_enter_valid_values));
                etGoalTotalCholesterol.requestFocus();
            }
            return false;
        } else {
            goal.setCholesterol("");
            return true;
        }
    }

    /**
     * Same flow as the cholesterol check, but the goal must be at least the current value. With
     * current 40, a goal of 50 passes and 35 is rejected. The range limits come from
     * GetTrackerRangeValues.
     */
    private boolean isValidHDL() {
        if (etGoalHdl.isEnabled()) {
            if (!alwaysOnDates.isNullOrEmpty(etGoalHdl.getText().toString())) {
                if (validateGoalValues("HDL", etGoalHdl.getText().toString())) {
                    if (Integer.parseInt(etGoalHdl.getText().toString()) >= Integer.parseInt(current.getHdl())) {
                        goal.setHdl(etGoalHdl.getText().toString());

                        mapGoalValues.put(context.getString(R.string.HDL).toUpperCase(), etGoalHdl.getText().toString());
                        listGoalKeys.add(context.getString(R.string.HDL).toUpperCase());

                        return true;
                    } else {
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_greater_than_current), context.getString(R.string.HDL)));
                        etGoalHdl.requestFocus();
                    }
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.hdl_value_must_be_between_15_150), new GetTrackerRangeValues().getMinHdl(), new GetTrackerRangeValues().getMaxHdl()));
                    etGoalHdl.requestFocus();
                }
            } else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.please_enter_valid_values));
                etGoalHdl.requestFocus();
            }
            return false;
        } else {
            goal.setHdl("");
            return true;
        }
    }

    /**
     * Same flow as the cholesterol check. The goal must not exceed the current value and must lie
     * between the GetTrackerRangeValues minimum and 300.
     */
    private boolean isValidLDL() {
        if (etGoalLdl.isEnabled()) {
            if (!alwaysOnDates.isNullOrEmpty(etGoalLdl.getText().toString())) {
                if (validateGoalValues("LDL", etGoalLdl.getText().toString())) {
                    if (Integer.parseInt(etGoalLdl.getText().toString()) <= Integer.parseInt(current.getLdl())) {
                        goal.setLdl(etGoalLdl.getText().toString());

                        mapGoalValues.put(context.getString(R.string.LDL).toUpperCase(), etGoalLdl.getText().toString());
                        listGoalKeys.add(context.getString(R.string.LDL).toUpperCase());

                        return true;
                    } else {
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_less_than_current), context.getString(R.string.LDL)));
                        etGoalLdl.requestFocus();
                    }
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.ldl_value_must_be_between_20_300), new GetTrackerRangeValues().getMinLdl()));
                    etGoalLdl.requestFocus();
                }
            } else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.please_enter_valid_values));
                etGoalLdl.requestFocus();
            }
            return false;
        } else {
            goal.setLdl("");
            return true;
        }
    }

    /**
     * Same flow as the cholesterol check. The goal must not exceed the current value and must lie
     * within the GetTrackerRangeValues minimum and maximum.
     */
    private boolean isValidTriglycerides() {
        if (etGoalTriglycerides.isEnabled()) {
            if (!alwaysOnDates.isNullOrEmpty(etGoalTriglycerides.getText().toString())) {
                if (validateGoalValues("Triglycerides", etGoalTriglycerides.getText().toString())) {
                    if (Integer.parseInt(etGoalTriglycerides.getText().toString()) <= Integer.parseInt(current.getTriglycerides())) {
                        goal.setTriglycerides(etGoalTriglycerides.getText().toString());

                        mapGoalValues.put(context.getString(R.string.Triglycerides).toUpperCase(), etGoalTriglycerides.getText().toString());
                        listGoalKeys.add(context.getString(R.string.Triglycerides).toUpperCase());

                        return true;
                    } else {
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_less_than_current), context.getString(R.string.Triglycerides)));
                        etGoalTriglycerides.requestFocus();
                    }
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.triglycerides_value_must_be_between_20_1500), new GetTrackerRangeValues().getMinTriglycerides(), new GetTrackerRangeValues().getMaxTriglycerides()));
                    etGoalTriglycerides.requestFocus();
                }
            } else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.please_enter_valid_values));
                etGoalTriglycerides.requestFocus();
            }
            return false;
        } else {
            goal.setTriglycerides("");
            return true;
        }
    }

    /**
     * Restores a previously stored goal into the enabled goal fields, skipping null or empty
     * values. It returns true when at least one field was filled. It also swaps in the stored goal
     * object, so later validation writes into that same object.
     */
    private boolean updateGoalValuesFromObject() {
        boolean isUpdated = false;
        if (createGoal.getGoal() != null) {
            goal = createGoal.getGoal();
            if (etGoalTotalCholesterol.isEnabled() && goal.getCholesterol() != null && !goal.getCholesterol().isEmpty()) {
                etGoalTotalCholesterol.setText(goal.getCholesterol());
                isUpdated = true;
            }
            if (etGoalTriglycerides.isEnabled() && goal.getTriglycerides() != null && !goal.getTriglycerides().isEmpty()) {
                etGoalTriglycerides.setText(goal.getTriglycerides());
                isUpdated = true;
            }
            if (etGoalHdl.isEnabled() && goal.getHdl() != null && !goal.getHdl().isEmpty()) {
                etGoalHdl.setText(goal.getHdl());
                isUpdated = true;
            }
            if (etGoalLdl.isEnabled() && goal.getLdl() != null && !goal.getLdl().isEmpty()) {
                etGoalLdl.setText(goal.getLdl());
                isUpdated = true;
            }
        }
        return isUpdated;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Pages are keyed by their own root view, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Reads the goal template from AlwaysOnConstants.trackerGoalData, indexed by the title in
     * LABEL_TITLE. That data must be loaded before the adapter is constructed.
     */
    public ViewPagerImproveCholesterolAdapter(Context context, int pageCount) {
        this.pageCount = pageCount;
        this.context = context;
        alwaysOnDates = new AlwaysOnDates();
        createGoal = new CreateGoal();
        loginUtility = new LoginUtility();
        current = new GoalEntryImproveFitness();
        goal = new GoalEntryImproveFitness();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
    }

    /**
     * Lists required actions first, then optional ones. Details are keyed by title, so two actions
     * with the same title appear twice in the header list but share one detail entry, the last one
     * written.
     */
    private void prepareListData() {
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();

        for (int requiredActionsCount = 0; requiredActionsCount < inActiveGoal.getRequired_actions().size(); requiredActionsCount++) {
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(requiredActionsCount).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(requiredActionsCount).getTitle(), inActiveGoal.getRequired_actions().get(requiredActionsCount).getDescription());
        }

        for (int optionalActionsCount = 0; optionalActionsCount < inActiveGoal.getOptional_actions().size(); optionalActionsCount++) {
            listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(optionalActionsCount).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(optionalActionsCount).getTitle(), inActiveGoal.getOptional_actions().get(optionalActionsCount).getDescription());
        }
    }

    /**
     * Appends the optional action at this index to the confirm header list and records its
     * description under its title.
     */
    private void createOptionalActionGoalList(int position) {
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(position).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(position).getTitle(), inActiveGoal.getOptional_actions().get(position).getDescription());
    }

    /**
     * Appends the required action at this index to the confirm header list and records its
     * description under its title.
     */
    private void createRecommendedActionGoalList(int position) {
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(position).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(position).getTitle(), inActiveGoal.getRequired_actions().get(position).getDescription());
    }

    /**
     * A goal field is enabled only when its metric has a non-empty current value. Because of this,
     * the goal validators treat disabled fields as "no goal".
     */
    private void enableGoalViewsBasedOnCurrentStatusPageValues() {
        validateViewsToEnable(current.getHdl(), etGoalHdl);
        validateViewsToEnable(current.getLdl(), etGoalLdl);
        validateViewsToEnable(current.getTriglycerides(), etGoalTriglycerides);
        validateViewsToEnable(current.getCholesterol(), etGoalTotalCholesterol);
    }

    /**
     * Enables and styles a field when the string is non-empty. Otherwise it disables it, makes it
     * unfocusable, clears its text and applies the disabled background. The returned enabled state
     * is not used by the shown callers.
     */
    private boolean validateViewsToEnable(String str, EditText editText) {
        if (str != null && !str.isEmpty()) {
            editText.setEnabled(true);
            editText.setFocusableInTouchMode(true);
            editText.setBackground(context.getResources().getDrawable(R.drawable.edittext_rounded_edges));
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setText("");
            editText.setBackground(context.getResources().getDrawable(R.drawable.edit_text_rounded_edges_disabled));
        }
        return editText.isEnabled();
    }

    /**
     * Shows success, records the tracker type for the animated ring, clears the static selection
     * and callback, and drops createGoal. The context must be an Activity, because it is cast to
     * set RESULT_OK and finish.
     */
    private void finishGoalCreation() {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));
        new GoalUtility().storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Improve Cholesterol"));
        CreateGoal.setSelectedActionGoalNames(null);
        createGoal = null;
        actionStepInterface = null;
        ImproveFitnessGoalActivity.isMandatoryGoalAction = true;

        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    /**
     * Rebuilds the confirm lists from the selected action names, matched case-insensitively
     * against template titles. All required matches come before all optional ones. Symbols are
     * stored by selection index instead. For example, selections [B, A] with A required and B
     * optional give headers [A, B] and symbols [symbol of B, symbol of A]. A name matching no
     * title leaves null at its index.
     */
    private void prepareConfirmPlanListData(boolean shouldUpdate) {
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();

        // With no selections the lists stay empty, and createGoal's action steps are not changed.
        if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
            String [] actionStepsSymbol = new String[CreateGoal.getSelectedActionGoalNames().size()];
            //recommended
            for (int selectActionCount = 0; selectActionCount < CreateGoal.getSelectedActionGoalNames().size(); selectActionCount++) {
                for (int createPlanCount = 0; createPlanCount < inActiveGoal.getRequired_actions().size(); createPlanCount++) {
                    if ((CreateGoal.getSelectedActionGoalNames().get(selectActionCount)).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(createPlanCount).getTitle())) {
                        createRecommendedActionGoalList(createPlanCount);
                        actionStepsSymbol[selectActionCount] = inActiveGoal.getRequired_actions().get(createPlanCount).getSymbol();
                    }
                }
            }

            //optional
            for (int selectActionCount = 0; selectActionCount < CreateGoal.getSelectedActionGoalNames().size(); selectActionCount++) {
                for (int createPlanCount = 0; createPlanCount < inActiveGoal.getOptional_actions().size(); createPlanCount++) {
                    if ((CreateGoal.getSelectedActionGoalNames().get(selectActionCount)).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(createPlanCount).getTitle())) {
                        createOptionalActionGoalList(createPlanCount);
                        actionStepsSymbol[selectActionCount] = inActiveGoal.getOptional_actions().get(createPlanCount).getSymbol();
                    }
                }
            }

            createGoal.setAction_steps(actionStepsSymbol);

            // Rows are redrawn only on request and only once the confirm page exists, which the
            // non-null adapter shows, since lytListActionSteps is bound there.
            if (shouldUpdate && confirmPlanExpandableListAdapter != null) {
                @SuppressLint("ServiceCast") LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                lytListActionSteps.removeAllViews();

                for (int dataCount = 0; dataCount < listConfirmPlanHeader.size(); dataCount++) {

                    View view = layoutInflater.inflate(R.layout.item_list_layout, null);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // LinearLayout.LayoutParams.setMargins takes pixels, so this is 10 px on every
                    // side regardless of screen density.
                    layoutParams.setMargins(10, 10, 10, 10);
                    view.setLayoutParams(layoutParams);

                    TextView title = view.findViewById(R.id.textTitle);
                    LinearLayout lytChild = view.findViewById(R.id.lyt_child);
                    TextView textChild = view.findViewById(R.id.text_child);
                    Switch actionSwitch = view.findViewById(R.id.actionSwitch);
                    ImageView actionImage = view.findViewById(R.id.imgAction);

                    // Each row shows the goal's coloured icon. The switch and the description area
                    // start hidden, and the description is revealed by onGroupClickListener.
                    actionImage.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
                    actionSwitch.setVisibility(View.GONE);
                    lytChild.setVisibility(View.GONE);

                    title.setText(listConfirmPlanHeader.get(dataCount));
                    textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(dataCount)));

                    lytListActionSteps.addView(view);

                    // The tag is the row's index in lytListActionSteps, which onGroupClickListener
                    // uses to find the row again and to collapse the previously opened one.
                    view.setTag(lytListActionSteps.indexOfChild(view));
                    view.setOnClickListener(onGroupClickListener);

                }

                // The hidden expandable list gets a new adapter over the same refreshed
                // collections.
                confirmPlanExpandableListAdapter = null;
                expandableListViewConfirmPlan.invalidate();

                confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);
            }

        }
    }

    /**
     * Builds the create_goal part of the request. It has goal and current objects holding only the
     * metrics that have values, as integers, plus the action-step symbols, a fixed type name, the
     * goal id and the target date converted from the display pattern to yyyy-mm-dd. An exception
     * is logged and whatever object exists at that point is returned.
     */
    private JSONObject getImproveFitnessGoalJsonArray() {
        JSONObject goalJsonObject = new JSONObject();
        try {
            HashMap<String, Integer> currentMap = new HashMap<>();
            HashMap<String, Integer> goalMap = new HashMap<>();

            currentMap = getGoalOrCurrentValues(currentMap, createGoal.getCurrent());
            goalMap = getGoalOrCurrentValues(goalMap, createGoal.getGoal());

            JSONObject goalObject = new JSONObject(goalMap);
            JSONObject currentObject = new JSONObject(currentMap);

            JSONArray actionStepsJSONArray = new JSONArray();
            // Filled by prepareConfirmPlanListData from the selected actions, in selection order.
            String [] actionSteps = createGoal.getAction_steps();
            for (String actionStep : actionSteps) {
                actionStepsJSONArray.put(actionStep);
            }

            // Replaces the object created at the top of the method, so an exception before this
            // point returns an empty object.
            goalJsonObject = new JSONObject();

            goalJsonObject.put("goal", goalObject);
            goalJsonObject.put("action_steps", actionStepsJSONArray);
            goalJsonObject.put("type_name", "cholesterol_goal");
            goalJsonObject.put("id", createGoal.getId());
            goalJsonObject.put("current", currentObject);
            goalJsonObject.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));

        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logEvent("CholesterolAdapter", "Improve Fitness JSON parsing failed.");
        }
        return goalJsonObject;
    }

    /**
     * Wraps the goal object and the tracker readings from arrayListTrackerPostData in one body
     * under the keys create_goal and save_tracker. Build errors are logged and the whole body is
     * always logged before it is returned.
     */
    private JSONObject getPOSTJSONObject() {
        JSONObject finalJson = new JSONObject();

        try {
            finalJson.put("create_goal", getImproveFitnessGoalJsonArray());
            finalJson.put("save_tracker", new ESTRMTrackerUtility().getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, finalJson.toString());
        return finalJson;
    }

    /**
     * Shows a progress dialog, then posts the body. The callback dismisses the dialog first.
     * Status 200 finishes the wizard and hides the coaching banner, and any other status shows a
     * server-error toast. The tracker list must hold at least one item, because its first GUID is
     * passed to the request.
     */
    private void createGoal(JSONObject goalJsonObject) {
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));
        ServiceController serviceController = new ServiceController(context, goalJsonObject, (statusCode, responseBody) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);
            if (statusCode == 200) {
                finishGoalCreation();
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
            }
        });
        serviceController.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Puts each metric with a non-empty value into the given map under a lower-case key, for
     * example "hdl" mapped to 50, and returns the same map. Empty metrics are left out, not sent
     * as zero.
     */
    private HashMap<String, Integer> getGoalOrCurrentValues(HashMap<String, Integer> myArrayList, GoalEntryImproveFitness goalEntryImproveFitness) {
        if (!alwaysOnDates.isNullOrEmpty(goalEntryImproveFitness.getCholesterol())) {
            myArrayList.put("cholesterol", Integer.parseInt(goalEntryImproveFitness.getCholesterol()));
        }
        if (!alwaysOnDates.isNullOrEmpty(goalEntryImproveFitness.getHdl())) {
            myArrayList.put("hdl", Integer.parseInt(goalEntryImproveFitness.getHdl()));
        }
        if (!alwaysOnDates.isNullOrEmpty(goalEntryImproveFitness.getLdl())) {
            myArrayList.put("ldl", Integer.parseInt(goalEntryImproveFitness.getLdl()));
        }
        if (!alwaysOnDates.isNullOrEmpty(goalEntryImproveFitness.getTriglycerides())) {
            myArrayList.put("triglycerides", Integer.parseInt(goalEntryImproveFitness.getTriglycerides()));
        }

        return myArrayList;
    }

    /**
     * Accordion behaviour for the confirm-page rows. The last tapped index is remembered, tapping
     * another row collapses the previous one, and tapping the same row toggles it.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        private int position = -1;

        @Override
        public void onClick(View v) {
            if (position != -1) {
                if (((int) v.getTag()) != position) {
                    // The null check covers a remembered index that no longer has a row after the
                    // rows were rebuilt with fewer entries.
                    if (lytListActionSteps.getChildAt(position) != null) {
                        LinearLayout lytParentPrev = (LinearLayout) lytListActionSteps.getChildAt(position);
                        ImageView imgGroupIndicatorPrev = lytParentPrev.findViewById(R.id.img_group_indicator);
                        // The description container is expected as the row's second child, index
                        // 1.
                        LinearLayout lytChildPrev = (LinearLayout) lytParentPrev.getChildAt(1);
                        lytChildPrev.setVisibility(View.GONE);
                        imgGroupIndicatorPrev.setImageResource(R.drawable.navigatedown);
                        lytParentPrev.clearFocus();
                    }
                }
            }
            position = (int) v.getTag();

            LinearLayout lytParent = (LinearLayout) lytListActionSteps.getChildAt(position);
            ImageView imgGroupIndicator = lytParent.findViewById(R.id.img_group_indicator);
            LinearLayout lytChild = (LinearLayout) lytParent.getChildAt(1);

            if (lytChild.getVisibility() == View.VISIBLE) {
                imgGroupIndicator.setImageResource(R.drawable.navigatedown);
                lytChild.setVisibility(View.GONE);
                if (lytParent.hasFocus()) {
                    lytParent.clearFocus();
                }
            } else {
                imgGroupIndicator.setImageResource(R.drawable.navigateup);
                lytChild.setVisibility(View.VISIBLE);
                // Opening a row asks the parent to bring the revealed description into focus.
                // Closing it clears focus only if the row holds it.
                lytParent.requestChildFocus(lytChild, lytChild);
            }
        }
    };

    /**
     * Current-status page. The user enters any subset of the four readings, which are
     * range-checked, stored in `current` and copied into the tracker list before moving on.
     */
    private void improveFitnessCurrentStatusPage(ViewGroup container, int position) {
        viewPagerItem = layoutInflater.inflate(R.layout.activity_cholesterol_current_status, container, false);

        RelativeLayout layoutImproveFitnessSetYourGoal = viewPagerItem.findViewById(R.id.lyt_set_your_goal);
        TextView pageIndicator = viewPagerItem.findViewById(R.id.text_view_page_indicator);
        TextView txtViewSetYourGoal = viewPagerItem.findViewById(R.id.txt_set_your_goal);
        TextView txtCurrentStatus = viewPagerItem.findViewById(R.id.text_current_status);

        etTotalCholesterol = viewPagerItem.findViewById(R.id.et_tot_cholesterol);
        etHdl = viewPagerItem.findViewById(R.id.et_hdl);
        etLdl = viewPagerItem.findViewById(R.id.et_ldl);
        etTriglycerides = viewPagerItem.findViewById(R.id.et_tryglycerides);
        txtCurrentStatus.setText(context.getString(R.string.my_current_status));

        // Both branches call the same method, so the button state always follows the restored
        // text, as it does for edits afterwards.
        if (setValuesOfCurrentStatusFieldsFromObject()) {
            enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        } else {
            enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        }

        etTotalCholesterol.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etHdl.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLdl.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTriglycerides.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
        layoutImproveFitnessSetYourGoal.setOnClickListener(v -> {
            // Needs at least one non-empty field, otherwise the tap does nothing. Non-empty fields
            // are checked in the order cholesterol, LDL, HDL, triglycerides. Each value that
            // passes is written into `current` (an empty string when blank) before the next is
            // checked, so a later failure leaves the earlier values already written.
            if (!alwaysOnDates.isNullOrEmpty(etHdl.getText().toString()) || !alwaysOnDates.isNullOrEmpty(etTriglycerides.getText().toString()) || !alwaysOnDates.isNullOrEmpty(etLdl.getText().toString()) || !alwaysOnDates.isNullOrEmpty(etTotalCholesterol.getText().toString())) {
                if (alwaysOnDates.isNullOrEmpty(etTotalCholesterol.getText().toString()) || validateGoalValues("Cholesterol", etTotalCholesterol.getText().toString())) {
                    current.setCholesterol(etTotalCholesterol.getText().toString());
                    if (alwaysOnDates.isNullOrEmpty(etLdl.getText().toString()) || validateGoalValues("LDL", etLdl.getText().toString())) {
                        current.setLdl(etLdl.getText().toString());
                        if (alwaysOnDates.isNullOrEmpty(etHdl.getText().toString()) || validateGoalValues("HDL", etHdl.getText().toString())) {
                            current.setHdl(etHdl.getText().toString());
                            if (alwaysOnDates.isNullOrEmpty(etTriglycerides.getText().toString()) || validateGoalValues("Triglycerides", etTriglycerides.getText().toString())) {
                                current.setTriglycerides(etTriglycerides.getText().toString());
                                // The tracker list is updated before navigation so the readings
                                // are ready for the save_tracker part of the final request.
                                updateCurrentStatus();
                                createGoal.setCurrent(current);
                                // Re-applies the enable rules to the goal fields, so each goal
                                // field's enabled state matches whether its metric now has a
                                // current value.
                                enableGoalViewsBasedOnCurrentStatusPageValues();
                                ((ViewPager) container).setCurrentItem(2);

                                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Current_status");

                            } else {
                                etTriglycerides.requestFocus();
                                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.triglycerides_value_must_be_between_20_1500), new GetTrackerRangeValues().getMinTriglycerides(), new GetTrackerRangeValues().getMaxTriglycerides()));
                            }
                        } else {
                            etHdl.requestFocus();
                            new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.hdl_value_must_be_between_15_150), new GetTrackerRangeValues().getMinHdl(), new GetTrackerRangeValues().getMaxHdl()));
                        }
                    } else {
                        etLdl.requestFocus();
                        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.ldl_value_must_be_between_20_300), new GetTrackerRangeValues().getMinLdl()));
                    }
                } else {
                    etTotalCholesterol.requestFocus();
                    new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.Total_Cholesterol_value_must_be_between_0_700));
                }
            }
        });
    }

    /**
     * Resets the modified and valid flags on every tracker item, then marks items 0 to 3 with
     * cholesterol, LDL, HDL and triglycerides when that value is non-empty. Blank metrics and any
     * items past index 3 stay unmodified and invalid.
     */
    private void updateCurrentStatus() {
        for (int i = 0; i < arrayListTrackerPostData.size(); i++) {
            arrayListTrackerPostData.get(i).setValueModified(false);
            arrayListTrackerPostData.get(i).setValueValid(false);
            if (i == 0 && !alwaysOnDates.isNullOrEmpty(current.getCholesterol())) {
                setTrackerPostValue(i, current.getCholesterol());
            } else if (i == 1 && !alwaysOnDates.isNullOrEmpty(current.getLdl())) {
                setTrackerPostValue(i, current.getLdl());
            } else if (i == 2 && !alwaysOnDates.isNullOrEmpty(current.getHdl())) {
                setTrackerPostValue(i, current.getHdl());
            } else if (i == 3 && !alwaysOnDates.isNullOrEmpty(current.getTriglycerides())) {
                setTrackerPostValue(i, current.getTriglycerides());
            }
        }
    }

    /**
     * Ignores positions past the end of the tracker list, so a shorter list simply drops the extra
     * readings.
     */
    private void setTrackerPostValue(int position, String currentStatus) {
        if (arrayListTrackerPostData.size() > position) {
            arrayListTrackerPostData.get(position).setValueUpdated(currentStatus);
            arrayListTrackerPostData.get(position).setValueModified(true);
            arrayListTrackerPostData.get(position).setValueValid(true);
        }
    }

    /**
     * Prefers the current values stored in createGoal, then copies each non-empty one into its
     * field. It returns true when at least one field was filled.
     */
    private boolean setValuesOfCurrentStatusFieldsFromObject() {
        boolean valueExist = false;
        if (createGoal.getCurrent() != null) {
            current = createGoal.getCurrent();
        }

        if (current.getCholesterol() != null && !current.getCholesterol().isEmpty()) {
            etTotalCholesterol.setText(current.getCholesterol());
            valueExist = true;
        }
        if (current.getHdl() != null && !current.getHdl().isEmpty()) {
            etHdl.setText(current.getHdl());
            valueExist = true;
        }
        if (current.getLdl() != null && !current.getLdl().isEmpty()) {
            etLdl.setText(current.getLdl());
            valueExist = true;
        }
        if (current.getTriglycerides() != null && !current.getTriglycerides().isEmpty()) {
            etTriglycerides.setText(current.getTriglycerides());
            valueExist = true;
        }

        return valueExist;
    }

    /**
     * The button is disabled only when all four fields are empty. A single filled field enables
     * it.
     */
    private void enableSetYourGoalButton(TextView txtViewSetYourGoal, RelativeLayout layoutImproveFitnessSetYourGoal) {
        if (alwaysOnDates.isNullOrEmpty(etHdl.getText().toString()) && alwaysOnDates.isNullOrEmpty(etTriglycerides.getText().toString()) && alwaysOnDates.isNullOrEmpty(etLdl.getText().toString()) && alwaysOnDates.isNullOrEmpty(etTotalCholesterol.getText().toString())) {
            disableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        } else {
            enableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        }
    }

    //Validation
    private boolean validateGoalValues(String type, String value) {
        // Range check by metric name, compared without regard to case. Cholesterol uses 0 to 700,
        // HDL and triglycerides use the GetTrackerRangeValues limits, and LDL uses the
        // GetTrackerRangeValues minimum up to 300. A null or empty value, or an unknown type,
        // returns false. For example, ("ldl", "310") is false.
        boolean validation = false;
        if (value != null && !value.isEmpty()) {
            int etVlaue = Integer.parseInt(value);
            if (type.equalsIgnoreCase("Cholesterol")) {
                if ((0 <= etVlaue) && (etVlaue <= 700)) {
                    validation = true;
                }
            } else if (type.equalsIgnoreCase("HDL")) {
                if ((new GetTrackerRangeValues().getMinHdl() <= etVlaue) && (etVlaue <= new GetTrackerRangeValues().getMaxHdl())) {
                    validation = true;
                }
            } else if (type.equalsIgnoreCase("LDL")) {
                if ((new GetTrackerRangeValues().getMinLdl() <= etVlaue) && (etVlaue <= 300)) {
                    validation = true;
                }
            } else if (type.equalsIgnoreCase("Triglycerides")) {
                if ((new GetTrackerRangeValues().getMinTriglycerides() <= etVlaue) && (etVlaue <= new GetTrackerRangeValues().getMaxTriglycerides())) {
                    validation = true;
                }
            }
        }
        return validation;
    }

    /**
     * Launch page that shows the goal's icon, title and the template's recommendation text. Its
     * button moves to page 1.
     */
    private void improveFitnessLaunchPage(ViewGroup container) {
        viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_launch, container, false);

        ImageView imgFitnessIcon = viewPagerItem.findViewById(R.id.improve_fitness_icon);
        Button buttonStartACoachingPlan = viewPagerItem.findViewById(R.id.create_a_plan_button);
        TextView txtTitle = viewPagerItem.findViewById(R.id.improve_fitness_title);
        TextView txtDescription = viewPagerItem.findViewById(R.id.improve_fitness_description);

        imgFitnessIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.improving_cholesterol));
        txtTitle.setText(context.getString(R.string.coaching_title_improve_cholesterol));
        txtDescription.setText(inActiveGoal.getRecommendation());

        buttonStartACoachingPlan.setOnClickListener(v -> {
            ((ViewPager) container).setCurrentItem(1);
            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
        });
    }

    /**
     * Binds the date page views and disables the create-plan button. A stored target date is
     * restored and re-enables the button. Otherwise today's date is shown and the button stays
     * disabled until a date is picked. The day count is then refreshed.
     */
    private void initializeTargetDateComponents() {
        layoutImproveFitnessCreatePlan = viewPagerItem.findViewById(R.id.lyt_create_plan);
        txtViewPageNoTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessPageNo);
        txtCreatePlan = viewPagerItem.findViewById(R.id.txt_create_plan);
        imgCreatePlanArrow = viewPagerItem.findViewById(R.id.img_right_arrow_create_plan);
        txtImproveFitnessTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessTargetDate);
        textImproveFitnessTargetDays = viewPagerItem.findViewById(R.id.textImproveFitnessTargetDays);

        textImproveFitnessTargetThirty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget30Days);
        textImproveFitnessTargetSixty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget60days);
        textImproveFitnessTargetNinety = viewPagerItem.findViewById(R.id.textImproveFitnessTarget90Days);
        textImproveFitnessTargetOneTwenty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget120Days);

        layoutImproveFitnessCreatePlan.setEnabled(false);

        if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
            txtImproveFitnessTargetDate.setText(createGoal.getGoal_date());
            layoutImproveFitnessCreatePlan.setEnabled(true);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
            imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
        } else {
            txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
        }
        setNoOfTargetDays();
    }

    /**
     * Works out the days between the shown date and today, both parsed with the same pattern. Zero
     * or more than one uses the plural word, exactly one uses the singular in lower case, and a
     * negative result shows "0" days. Any exception is swallowed and the previous label stays.
     */
    private void setNoOfTargetDays() {
        try {
            String dateFormatPattern = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date enteredDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), dateFormatPattern);
            Date currentDate = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), dateFormatPattern);
            long days = alwaysOnDates.getDaysBetweenTwoDates(enteredDate, currentDate);

            if (days > 1 || days == 0) {
                textImproveFitnessTargetDays.setText(days + " " + context.getResources().getString(R.string.txt_days));
            } else if (days == 1) {
                textImproveFitnessTargetDays.setText(days + " " + context.getResources().getString(R.string.day).toLowerCase());
            } else {
                textImproveFitnessTargetDays.setText("0 " + context.getString(R.string.txt_days));
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Opens the picker on the currently shown date. The earliest selectable instant is now minus
     * 1000 ms, and the latest is the template's maximum target date minus 1000 ms. A parse failure
     * of the shown text is logged and no dialog appears.
     */
    private void displayDatePickerDialog() {
        try {
            Date date_for_datepicker = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
            int lastYear = alwaysOnDates.getYearFromDate(date_for_datepicker);
            int lastDay = alwaysOnDates.getDayOfMonthFromDate(date_for_datepicker);
            int lastMonth = alwaysOnDates.getMonthFromDate(date_for_datepicker);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                // The Calendar keeps the current time of day, and only its year, month and day are
                // replaced before isSelectedDateValid checks it.
                calendar.set(year, month, dayOfMonth);
                try {
                    if (alwaysOnDates.isSelectedDateValid(calendar)) {
                        layoutImproveFitnessCreatePlan.setEnabled(true);
                        txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                        imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

                        Date date = calendar.getTime();

                        txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(date, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                        setNoOfTargetDays();
                    } else {
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                    }
                } catch (Exception exception) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while validating  goal target date");
                }
            }, lastYear, lastMonth, lastDay);
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);
            datePickerDialog.getDatePicker().setMaxDate(alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days()).getTime() - 1000);

            datePickerDialog.show();

        } catch (ParseException exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while validating  goal target date");
        }
    }

    /**
     * Static entry point for changing the plan page's action-step label. It does nothing when no
     * plan page has been built or after finishGoalCreation has cleared the callback.
     */
    public static void updateSelectActionStepsText(String text) {
        if (actionStepInterface != null) {
            actionStepInterface.updateText(text);
        }
    }
}
