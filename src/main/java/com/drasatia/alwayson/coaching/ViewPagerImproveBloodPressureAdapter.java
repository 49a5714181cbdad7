/*
 * Runs a six-step wizard that creates a blood pressure goal: a launch page, a current reading
 * page, a goal reading page, a target date page, an action step page and a confirm page. Each page
 * is built in instantiateItem, and its button moves the ViewPager to the next position. Entered
 * values collect in one CreateGoal object and in the tracker list shared through
 * AlwaysOnConstants. The goal definition is an inactive goal picked in the constructor. Several
 * pages read or write fields that a neighbouring page inflated, so that page must already be
 * built. The confirm page posts a JSON body built from this state through ServiceController, and
 * on status 200 it resets the static wizard state and finishes the activity with RESULT_OK.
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

import androidx.annotation.NonNull;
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
import com.drasatia.alwayson.common.GoalEntryImproveFitness;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.common.ViewGoalProgress;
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

/**
 * A PagerAdapter whose page count comes from the caller. Positions 0 to 5 have content, and any
 * other position gets an unbound action step layout. The view fields hold the views of the most
 * recently built pages, so a handler that reads a field works on the last page of that kind that
 * was inflated.
 */
public class ViewPagerImproveBloodPressureAdapter extends PagerAdapter {

    /**
     * Log tag for the request JSON and the error messages written through AlwaysOnLogger.
     */
    private final String TAG = getClass().getSimpleName();

    // Variable holding the context of the calling activity.
    private final Context context;

    // Variable holding the number of pages of the page adapter.
    private final int pageCount;

    // Variable holding the instance of the AlwaysOnDates class.
    private final AlwaysOnDates alwaysOnDates;

    // Object of class CreateGoal which stores the information added during goal creation only.
    private CreateGoal createGoal;

    // Tracker data to be saved along with the goal.
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;

    // Variable used to populate the views with the layout of the picked view page.
    private LayoutInflater layoutInflater;

    // Reference to the most recently inflated view page.
    private View viewPagerItem;

    // Set your target date layout
    private RelativeLayout layoutImproveFitnessCreatePlan;

    // Text views for the target date, the page number, the create plan label and the number of days until the target date.
    private TextView txtImproveFitnessTargetDate;
    private TextView txtViewPageNoTargetDate;
    private TextView txtCreatePlan;
    private TextView textImproveFitnessTargetDays;

    /**
     * Quick-pick labels that set the target date to 30, 60, 90 or 120 days from today. The chosen
     * label is coloured selected_text and the other three are reset to white.
     */
    private TextView textImproveFitnessTargetThirty;
    private TextView textImproveFitnessTargetSixty;
    private TextView textImproveFitnessTargetNinety;
    private TextView textImproveFitnessTargetOneTwenty;
    /**
     * Current status fields, inflated on page 1. They are filled again from createGoal when the
     * goal page is built.
     */
    private EditText editTextSystolic;
    private EditText editTextDiastolic;
    /**
     * Goal fields, inflated on page 2. Each is enabled only when the matching current value
     * exists, and both must be enabled and filled before the goal page button turns active.
     */
    private EditText editTextGoalSystolic;
    private EditText editTextGoalDiastolic;

    /**
     * Current readings held as strings. When createGoal already holds a current object, that
     * object replaces this one, so later edits write straight into the stored object.
     */
    private GoalEntryImproveFitness current;
    /**
     * Goal readings. Like current, this is swapped for the goal stored in createGoal when the goal
     * page is rebuilt.
     */
    private GoalEntryImproveFitness goal;

    /**
     * Description text of each action step keyed by its title, paired with listCreatePlanHeader
     * for the action step page list.
     */
    private HashMap<String, String> listCreatePlanDetail;
    private List<String> listCreatePlanHeader;

    /**
     * Maps each upper-cased field label to its entered goal value. It is rebuilt on every goal
     * page click and handed to createGoal together with listGoalKeys, which keeps the order in
     * which the same labels were added.
     */
    private HashMap<String, String> mapGoalValues;

    private ArrayList<String> listGoalKeys;

    /**
     * Adapter of the confirm page's expandable list. prepareConfirmPlanListData rebuilds the
     * confirm rows only while this is non-null, that is, only after the confirm page has been
     * built.
     */
    private CustomExpandableConfirmGoalListAdapter confirmPlanExpandableListAdapter;

    private ImageView imgCreatePlanArrow;

    private ExpandableListView expandableListViewConfirmPlan;

    /**
     * Container on the confirm page that receives one inflated row per selected action step. The
     * tag of each row is that row's index in this container.
     */
    private LinearLayout lytListActionSteps;

    /**
     * Goal definition that supplies the recommendation text, tracker type, required and optional
     * action steps and the maximum number of target days.
     */
    private final InActiveGoal inActiveGoal;

    /**
     * Category label sent with every analytics event this wizard triggers.
     */
    private final String GA_TAG = "Improve Blood Pressure Goal";

    /**
     * Constructor accepting the context as a parameter.
     *
     * @param context   - context of the calling activity
     * @param pageCount - number of pages to display
     */
    public ViewPagerImproveBloodPressureAdapter(final Context context, final int pageCount) {

        this.pageCount = pageCount;

        // Assigning the context.
        this.context = context;

        // Helper used for every date format, parse and range check on the target date page and in
        // the JSON body.
        alwaysOnDates = new AlwaysOnDates();

        // A fresh CreateGoal for this adapter. Each page stores its result here, and later pages
        // and the request body read it back.
        createGoal = new CreateGoal();
        current = new GoalEntryImproveFitness();
        goal = new GoalEntryImproveFitness();

        // Reads the inactive goals already loaded into AlwaysOnConstants.trackerGoalData, so that
        // data must be present before this adapter is constructed. The list index comes from
        // GoalUtility.getTitleIndex for LABEL_TITLE.
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
    }

    /**
     * Method to instantiate individual views in the goal creation view pager.
     *
     * @param container - reference to the container view
     * @param position  - current index of the view being instantiated
     * @return return the instantiated view
     */
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Creating an inflater object to populate the layout of each view in the view pager.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every call builds a fresh view. Positions 0 to 2 delegate to helper methods and
        // positions 3 to 5 are built inline. Each branch assigns viewPagerItem, which is then
        // added to the container and returned as the key that isViewFromObject compares.
        switch (position) {
            // Displays the launch page for Improve Blood Pressure Goal.
            case 0:
                improveBloodPressureLaunchPage(container);
                break;

            // Displays the Improve Blood Pressure Goal Current Status View Page
            case 1:
                improveBloodPressureCurrentStatusPage(container, position);
                break;

            // Displays the Improve Blood Pressure Goal My Goal View Page
            case 2:
                improveBloodPressureGoalPage(container, position);
                break;

            // Displays the Target View Page.
            case 3:
                // Inflating view page layout using the layout inflater.
                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);

                // Sets the default locale to the app's configured locale before any date text is
                // written or parsed, so the language-specific "MMMM dd, yyyy" pattern reads and
                // writes month names in one language.
                Locale.setDefault(context.getResources().getConfiguration().locale);

                // Initializing the layout components.
                initializeTargetDateComponents();

                // Set Date Listener
                txtImproveFitnessTargetDate.setOnClickListener(view1 -> {
                    // Calling date picker dialog.
                    displayDatePickerDialog();
                    // Opening the picker clears the highlight on all four quick-pick labels. The
                    // picker's own callback does not change these colours.
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                });

                // Sets the date to today plus 30 days in the localized pattern, recounts the days,
                // enables Create Plan and highlights only this label. The 60, 90 and 120 day
                // labels repeat the same steps with their own offsets.
                textImproveFitnessTargetThirty.setOnClickListener(view1 -> {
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

                textImproveFitnessTargetSixty.setOnClickListener(view1 -> {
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

                textImproveFitnessTargetNinety.setOnClickListener(view1 -> {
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

                textImproveFitnessTargetOneTwenty.setOnClickListener(view1 -> {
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

                // The indicator leaves out the launch page at position 0. With pageCount 6, this
                // page reads "3", txt_of, "5".
                txtViewPageNoTargetDate.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Parses the displayed date back with the pattern it was written in and checks it
                // with isSelectedDateValid. Only a valid date is stored in createGoal, as the
                // displayed text, before the pager moves to page 4. An invalid date shows the
                // txt_date_greater_today toast and the page stays.
                layoutImproveFitnessCreatePlan.setOnClickListener(v -> {
                    try {
                        Date date = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
                        Calendar c = AlwaysOnDates.convertDateToCalendar(date);
                        if (alwaysOnDates.isSelectedDateValid(c)) {

                            createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());

                            // Moving to next page on click of button.
                            ((ViewPager) container).setCurrentItem(4);
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");
                        } else {
                            LoginUtility loginUtility = new LoginUtility();
                            loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }
                    } catch (Exception e) {
                        //catch block
                    }
                });
                break;


            // Action step page. It lists every required and optional step of the goal, and on
            // Create it turns the selection held in CreateGoal into the confirm page's data.
            case 4:

                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);

                RelativeLayout layoutCreatePlan = viewPagerItem.findViewById(R.id.layoutImproveFitnessConfirmGoal);

                // Variable for displaying the page numbers.
                TextView txtCreatePlanPageIndicator = viewPagerItem.findViewById(R.id.create_plan_page_indicator);

                // This static callback lives on the cholesterol adapter and is shared.
                // The action steps page is captured here, so the lookup does not depend on
                // whichever page was inflated last.
                final View actionStepsPage = viewPagerItem;
                ViewPagerImproveCholesterolAdapter.actionStepInterface = strActionSteps -> {
                    // Shows the selected action steps text, if the field is present in the page.
                    TextView textSelectActionSteps = actionStepsPage.findViewById(R.id.text_select_action_steps);

                    if (textSelectActionSteps != null) {
                        textSelectActionSteps.setText(strActionSteps);
                    }
                };

                ExpandableListView expandableListViewGoal = viewPagerItem.findViewById(R.id.expandableListView_goal);

                // Rebuilds the header list and the detail map from inActiveGoal before the adapter
                // receives them.
                prepareListData();

                CustomCholesterolCreatePlanAdapter expandableListAdapterGoal = new CustomCholesterolCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail);
                // When step names are already selected, the activity's isMandatoryGoalAction flag
                // is cleared. finishGoalCreation sets it back to true.
                if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
                    ImproveFitnessGoalActivity.isMandatoryGoalAction = false;
                }
                expandableListViewGoal.setAdapter(expandableListAdapterGoal);
                GoalUtility goalUtility = new GoalUtility();

                // Handles the expandable list click listener.
                goalUtility.handleExpandableListClickListener(expandableListViewGoal);

                txtCreatePlanPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Attaching click listener to the Create button.
                layoutCreatePlan.setOnClickListener(view1 -> {
                    // Must run before the page switch. It refills the confirm lists and
                    // createGoal's action step symbols from the current selection, and when the
                    // confirm page exists it rebuilds that page's rows in place.
                    prepareConfirmPlanListData(true);
                    ((ViewPager) container).setCurrentItem(5);
                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");
                });
                break;

            // Confirm page. It shows the goal readings, the target date and the selected action
            // steps, and submits the goal.
            case 5:

                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_confirm_goal, container, false);

                RelativeLayout layoutConfirmGoalSubmit = viewPagerItem.findViewById(R.id.layout_improve_fitness_finish_goal);

                RelativeLayout layoutPopulateConfirmPage = viewPagerItem.findViewById(R.id.lyt_blood_pressure_confirm);

                // Shows the blood pressure section of the confirm layout. Its two progress views
                // display the goal's systolic and diastolic strings as they stand when this page
                // is built.
                layoutPopulateConfirmPage.setVisibility(View.VISIBLE);

                ViewGoalProgress systolic = layoutPopulateConfirmPage.findViewById(R.id.view_progress_systolic);
                ViewGoalProgress diastolic = layoutPopulateConfirmPage.findViewById(R.id.view_progress_diastolic);

                systolic.setTitleAndValue(context.getString(R.string.editText_systolic), goal.getSystolic(), "");
                diastolic.setTitleAndValue(context.getString(R.string.editText_diastolic), goal.getDiastolic(), "");

                // Variable for displaying the target date.
                TextView txtViewConfirmTargetDate = viewPagerItem.findViewById(R.id.txt_confirm_target_date);

                // Variable for displaying the page number.
                TextView txtConfirmGoalPageIndicator = viewPagerItem.findViewById(R.id.txtPageNConfirmGoal);

                lytListActionSteps = viewPagerItem.findViewById(R.id.listActionSteps);

                // Variable used to store reference of the Expandable list view for confirm goal.
                expandableListViewConfirmPlan = viewPagerItem.findViewById(R.id.list_view_confirm_improve_fitness_goal);
                // The expandable list stays hidden, and the visible steps are the rows that
                // prepareConfirmPlanListData inflates into lytListActionSteps. The list still
                // receives an adapter, and that non-null adapter field is what allows the rows to
                // be rebuilt later.
                expandableListViewConfirmPlan.setVisibility(View.GONE);

                // Called with false, so it refreshes the lists and the action step symbols but
                // builds no rows. The rows appear only after the action step page's Create click.
                prepareConfirmPlanListData(false);

                confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);

                // Keeps at most one group expanded. Expanding a group collapses the one expanded
                // before it, which previousItemPosition remembers; -1 means none has been expanded
                // yet.
                expandableListViewConfirmPlan.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    private int previousItemPosition = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {

                        if (previousItemPosition != -1 && groupPosition != previousItemPosition)
                            expandableListViewConfirmPlan.collapseGroup(previousItemPosition);
                        previousItemPosition = groupPosition;

                    }
                });

                // Shows the target date text exactly as the target date page stored it in
                // createGoal, read when this page is built.
                txtViewConfirmTargetDate.setText(createGoal.getGoal_date());

                // With pageCount 6 this page reads "5", txt_of, "5", the last counted step.
                txtConfirmGoalPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));


                // Attaching click listener to the finish goal button.
                layoutConfirmGoalSubmit.setOnClickListener(v -> {

                    // As we are creating goal we need to set id=0
                    createGoal.setId(0);
                    // Copies the tracker type of the goal definition into createGoal before the
                    // request body is built.
                    createGoal.setType_name(inActiveGoal.getTracker_type());

                    // The request is built and sent only when isNetworkAvailable reports a
                    // connection. Any exception while building the body is caught here, including
                    // the IllegalStateException from getImproveBloodPressureGoalJsonObject, so in
                    // that case no request is sent and no analytics event fires.
                    if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
                        try {

                            createGoal(getPOSTJSONObject());
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Created");

                        } catch (Exception e) {
                            //catch block
                        }
                    }
                });
                break;

            // For all other views add a default view page which has no data.
            default:
                // Positions after 5 get an action step layout with nothing bound to it, so a
                // pageCount above 6 adds blank pages.
                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                break;
        }

        // Adding the initialized view to the view group container.
        container.addView(viewPagerItem);

        // Return the inflated view to the new instance of the page adapter.
        return viewPagerItem;
    }

    // checking the new value and enabling disabling submit btn
    private void checkGoalValueEntryEnableSubmitBtn(RelativeLayout layoutSetTargetDateOfGoal, TextView txtViewSetTargetDateOfGoal) {
        // The goal page button is active only when both goal fields are enabled and non-empty. A
        // field disabled by validateViewsToEnable is also emptied there, so a missing current
        // value always keeps the button inactive.
        if (editTextGoalSystolic.isEnabled() && !alwaysOnDates.isNullOrEmpty(editTextGoalSystolic.getText().toString()) && editTextGoalDiastolic.isEnabled() && !alwaysOnDates.isNullOrEmpty(editTextGoalDiastolic.getText().toString())) {
            enableButton(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);
        } else {
            disableButton(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);
        }
    }

    // enable button
    private void enableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        // The arrow must be the layout's second child, because it is fetched by index 1 and cast
        // to ImageView. Enabling whitens the label and shows arrow_right.
        layoutSetTargetDate.setEnabled(true);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.White));
        ImageView imageView = (ImageView) layoutSetTargetDate.getChildAt(1);
        imageView.setImageResource(R.drawable.arrow_right);
    }

    // disable button
    private void disableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        // Mirrors enableButton: it greys the label with alwayson_grey_disabled and shows
        // arrow_right_disable, with the same child index rule.
        layoutSetTargetDate.setEnabled(false);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
        ImageView imageView = (ImageView) layoutSetTargetDate.getChildAt(1);
        imageView.setImageResource(R.drawable.arrow_right_disable);
    }

    /**
     * Method to remove individual views as defined by the position index.
     *
     * @param container - reference to the container view
     * @param position  - position index of the view being removed
     * @param object    - reference to the object of the container
     */
    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        // Function to remove a view as identified by the position index.
        container.removeView((View) object);
    }

    /**
     * Method to return the count of the number of instances of the view pager adapter to be created.
     *
     * @return returns the count of the number of view to be created
     */
    @Override
    public int getCount() {
        // Return the number of views to instantiate.
        return pageCount;
    }

    /**
     * Method to check if the object returned by instantiate view is the same as that of the view
     * passed to the function.
     *
     * @param view   - reference to the view
     * @param object - reference to the object
     * @return - returns boolean value depending on the outcome of the function
     */
    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Return the value returned by the condition satisfying check.
        return view == object;
    }

    /**
     * Checks systolic before diastolic, and the && stops at the first failure, so a bad systolic
     * value leaves diastolic unchecked and only one toast appears. On success the goal object,
     * already filled by both checks, is stored in createGoal.
     */
    private boolean isGoalDataValid() {

        if (isValidSystolic() && isValidDiastolic()) {
            if (goal != null) {
                createGoal.setGoal(goal);
            }
            return true;
        }
        return false;
    }

    // method to check if systolic is valid or not
    private boolean isValidSystolic() {

        // An empty field shows the generic txt_goal_please_enter_valid_bp_values toast. A
        // non-empty one is range-checked by validateGoalValues, and its range toast inserts the
        // minimum systolic value from GetTrackerRangeValues. Only a value in range is written to
        // goal and to the key map and list, under the upper-cased systolic label. Focus returns to
        // the field on either failure.
        if (!alwaysOnDates.isNullOrEmpty(editTextGoalSystolic.getText().toString())) {
            boolean isValidValue = validateGoalValues("Systolic", editTextGoalSystolic.getText().toString());
            if (isValidValue) {
                goal.setSystolic(editTextGoalSystolic.getText().toString());
                mapGoalValues.put(context.getString(R.string.editText_systolic).toUpperCase(), editTextGoalSystolic.getText().toString());
                listGoalKeys.add(context.getString(R.string.editText_systolic).toUpperCase());
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.systolic_range_error_msg), new GetTrackerRangeValues().getMinSystolicValue()));
                editTextGoalSystolic.requestFocus();
                return false;
            }
        } else {
            LoginUtility loginUtility = new LoginUtility();
            loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_goal_please_enter_valid_bp_values));
            editTextGoalSystolic.requestFocus();
            return false;
        }

        return true;
    }

    // method to check if diastolic is valid or not
    private boolean isValidDiastolic() {
        // Same flow for diastolic. Its range toast takes no format argument, and
        // validateGoalValues accepts 20 to 300.
        if (!alwaysOnDates.isNullOrEmpty(editTextGoalDiastolic.getText().toString())) {
            boolean isValidValue = validateGoalValues("Diastolic", editTextGoalDiastolic.getText().toString());
            if (isValidValue) {
                goal.setDiastolic(editTextGoalDiastolic.getText().toString());
                mapGoalValues.put(context.getString(R.string.editText_diastolic).toUpperCase(), editTextGoalDiastolic.getText().toString());
                listGoalKeys.add(context.getString(R.string.editText_diastolic).toUpperCase());
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.diastolic_range_error_msg));
                editTextGoalDiastolic.requestFocus();
                return false;
            }
        } else {
            LoginUtility loginUtility = new LoginUtility();
            loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_goal_please_enter_valid_bp_values));
            editTextGoalDiastolic.requestFocus();
            return false;
        }

        return true;
    }

    // Method for the filling up the values from the persistent Object
    private boolean updateGoalValuesFromObject() {

        // Restores the goal fields from the goal stored in createGoal and adopts that object as
        // goal, so later edits write into it. Returns true only when both systolic and diastolic
        // were non-empty; with one reading missing it returns false and the button stays disabled.
        boolean isThyroidGoal = false;
        boolean isCholesterolGoal = false;

        if (createGoal.getGoal() != null) {
            goal = createGoal.getGoal();

            if (goal.getSystolic() != null && !goal.getSystolic().isEmpty()) {
                editTextGoalSystolic.setText(goal.getSystolic());
                isThyroidGoal = true;
            }
            if (goal.getDiastolic() != null && !goal.getDiastolic().isEmpty()) {
                editTextGoalDiastolic.setText(goal.getDiastolic());
                isCholesterolGoal = true;
            }
        }
        return isThyroidGoal && isCholesterolGoal;
    }

    /**
     * Method For Preparing list of options in the Expandable list of create plan items
     */
    private void prepareListData() {
        // Headers list the required steps first, then the optional ones, each in the goal
        // definition's order. Details are keyed by title, so two steps with the same title give
        // two headers but one detail entry, which holds the later step's description.
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();

        for (int i = 0; i < inActiveGoal.getRequired_actions().size(); i++) {
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
        }

        for (int i = 0; i < inActiveGoal.getOptional_actions().size(); i++) {
            listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(), inActiveGoal.getOptional_actions().get(i).getDescription());
        }
    }

    /**
     * Method for preparing list to be shown in the confirm expandable list
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    /**
     * Confirm page data. prepareConfirmPlanListData clears and refills these in place instead of
     * replacing them, so each new confirm adapter receives the same list and map objects.
     */
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();

    /**
     * Appends the optional step at the given index to the confirm header list and detail map.
     * createRecommendedActionGoalList does the same for a required step.
     */
    private void createOptionalActionGoalList(int item) {
        // For optional goals
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(item).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(item).getTitle(), inActiveGoal.getOptional_actions().get(item).getDescription());
    }

    private void createRecommendedActionGoalList(int item) {
        // For RECOMMENDED goals
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(item).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(item).getTitle(), inActiveGoal.getRequired_actions().get(item).getDescription());
    }

    /**
     * Writes to editTextGoalSystolic and editTextGoalDiastolic, so the goal page must already be
     * built. The current status button calls this before moving to that page.
     */
    private void enableGoalViewsBasedOnCurrentStatusPageValues() {
        // Method for checking for the values in the current view page and to activate and deactivate
        // the views for goal page.
        validateViewsToEnable(current.getDiastolic(), editTextGoalDiastolic);
        validateViewsToEnable(current.getSystolic(), editTextGoalSystolic);
    }

    /**
     * A goal field is usable only when the matching current value exists. With a value, the field
     * is enabled with the normal hint and background. Without one, it is disabled, emptied and
     * shows txt_no_current_value. Returns the resulting enabled state.
     */
    private boolean validateViewsToEnable(String currentValue, EditText editTextCurrentData) {
        if (currentValue != null && !currentValue.isEmpty()) {
            editTextCurrentData.setEnabled(true);
            editTextCurrentData.setFocusableInTouchMode(true);
            editTextCurrentData.setHint(context.getString(R.string.et_cholesterol_hint));
            editTextCurrentData.setBackground(context.getResources().getDrawable(R.drawable.edittext_rounded_edges));
        } else {
            editTextCurrentData.setEnabled(false);
            editTextCurrentData.setFocusable(false);

            editTextCurrentData.setText("");
            editTextCurrentData.setHint(context.getString(R.string.txt_no_current_value));
            editTextCurrentData.setBackground(context.getResources().getDrawable(R.drawable.edit_text_rounded_edges_disabled));
        }
        return editTextCurrentData.isEnabled();
    }

    /**
     * Runs only after the server accepts the goal. It resets static state that outlives this
     * adapter, namely the selected step names, the shared action step callback and the mandatory
     * action flag, then ends the activity with RESULT_OK, so the context must be an Activity.
     * createGoal becomes null, so no page of this adapter may use it afterwards.
     */
    private void finishGoalCreation() {
        // Display the goal created successfully toast message.
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));

        new GoalUtility().storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Improve Blood Pressure"));
        CreateGoal.setSelectedActionGoalNames(null);
        createGoal = null;
        ViewPagerImproveCholesterolAdapter.actionStepInterface = null;
        ImproveFitnessGoalActivity.isMandatoryGoalAction = true;
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    // Expands the clicked action step in the confirm page and collapses the previously expanded one.
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        // Index of the row expanded last, or -1 before the first click. It survives rebuilds of
        // the row list, and the null check on the previous row covers a rebuilt list with fewer
        // rows.
        private int position = -1;

        @Override
        public void onClick(View v) {
            // Clicking a different row first collapses the remembered one. Its detail panel, the
            // row's second child, is hidden and its indicator set to navigatedown.
            if (position != -1 && (int) v.getTag() != position && lytListActionSteps.getChildAt(position) != null) {

                LinearLayout parentLayout = (LinearLayout) lytListActionSteps.getChildAt(position);
                ImageView groupIndicator = (ImageView) parentLayout.findViewById(R.id.img_group_indicator);

                LinearLayout childLinearLayout = (LinearLayout) parentLayout.getChildAt(1);

                childLinearLayout.setVisibility(View.GONE);

                groupIndicator.setImageResource(R.drawable.navigatedown);

                parentLayout.clearFocus();
            }

            // Then toggles the clicked row, found through the index in its tag. A visible panel is
            // hidden and shows navigatedown; a hidden panel is shown with navigateup and given
            // focus. Clicking the same row twice opens and then closes it.
            position = (int) v.getTag();

            LinearLayout parentLayout = (LinearLayout) lytListActionSteps.getChildAt(position);
            ImageView groupIndicator = (ImageView) parentLayout.findViewById(R.id.img_group_indicator);

            LinearLayout childLinearLayout = (LinearLayout) parentLayout.getChildAt(1);
            if (childLinearLayout.getVisibility() == View.VISIBLE) {
                groupIndicator.setImageResource(R.drawable.navigatedown);
                childLinearLayout.setVisibility(View.GONE);
                if (parentLayout.hasFocus())
                    parentLayout.clearFocus();

            } else {
                groupIndicator.setImageResource(R.drawable.navigateup);
                childLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.requestChildFocus(childLinearLayout, childLinearLayout);

            }
        }
    };

    /**
     * Method to initialize and prepare the confirm plan list data items
     *
     * @param callDataChangeNotifier - boolean flag for populating the confirm list data items. If the flag is set to
     *                               true the data is populated and the expandable list adapter is notified otherwise the
     *                               data is initialized and is made ready for support to server call.
     */
    private void prepareConfirmPlanListData(boolean callDataChangeNotifier) {

        // Starts from empty lists each time, so repeated Create clicks do not stack entries. Names
        // are matched case-insensitively against required steps first, then optional steps. The
        // headers therefore put required matches before optional ones, while actionStepSymbol
        // keeps the selection order. Example: a selection of A then B, with A optional and B
        // required, gives headers B, A and symbols A, B.
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();

        if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
            // One symbol slot per selected name. A name that matches no step leaves null in its
            // slot, and a name that matches both a required and an optional step ends with the
            // optional symbol.
            String[] actionStepSymbol = new String[CreateGoal.getSelectedActionGoalNames().size()];

            for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
                for (int j = 0; j < inActiveGoal.getRequired_actions().size(); j++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(j).getTitle())) {
                        createRecommendedActionGoalList(j);
                        actionStepSymbol[i] = inActiveGoal.getRequired_actions().get(j).getSymbol();
                    }
                }
            }

            for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
                for (int j = 0; j < inActiveGoal.getOptional_actions().size(); j++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(j).getTitle())) {
                        createOptionalActionGoalList(j);
                        actionStepSymbol[i] = inActiveGoal.getOptional_actions().get(j).getSymbol();
                    }
                }
            }
            createGoal.setAction_steps(actionStepSymbol);

            // Updating the contents to the expandable list used in the confirm got view page.
            if (callDataChangeNotifier && confirmPlanExpandableListAdapter != null) {

                // Rows are rebuilt from scratch. The old rows are removed, then each header gets
                // one item_list_layout row with 10-pixel margins, the goal's coloured icon, the
                // switch hidden and the detail panel collapsed.
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                lytListActionSteps.removeAllViews();

                for (int i = 0; i < listConfirmPlanHeader.size(); i++) {
                    View listLayout = layoutInflater.inflate(R.layout.item_list_layout, null);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    listLayout.setLayoutParams(params);

                    TextView textTitle = listLayout.findViewById(R.id.textTitle);
                    LinearLayout lytChild = listLayout.findViewById(R.id.lyt_child);
                    TextView textChild = listLayout.findViewById(R.id.text_child);
                    Switch actionSwitch = listLayout.findViewById(R.id.actionSwitch);
                    ImageView imgAction = listLayout.findViewById(R.id.imgAction);

                    imgAction.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));

                    // Hiding the Switch Button.
                    actionSwitch.setVisibility(View.GONE);
                    lytChild.setVisibility(View.GONE);

                    textTitle.setText(listConfirmPlanHeader.get(i));
                    textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(i)));

                    lytListActionSteps.addView(listLayout);

                    // The tag is the row's index in the container, which equals i because the
                    // container was emptied first. onGroupClickListener uses this tag to find the
                    // row.
                    listLayout.setTag(lytListActionSteps.indexOfChild(listLayout));
                    listLayout.setOnClickListener(onGroupClickListener);
                }

                // A new adapter over the same refilled lists is attached to the hidden expandable
                // list, so it reflects the new selection.
                confirmPlanExpandableListAdapter = null;
                expandableListViewConfirmPlan.invalidate();

                confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);

            }
        }

    }

    /**
     * Method for retrieving the outgoing value for goals.
     *
     * @return a JSON object to be added to the Post to server on click of submit
     */
    private JSONObject getImproveBloodPressureGoalJsonObject() {

        // If any step below throws, an IllegalStateException is raised instead of returning an
        // incomplete object.
        JSONObject data = new JSONObject();

        // Produces an object with goal, action_steps, type_name, id, current and goal_date. The
        // current and goal parts come from getGoalOrCurrentValues, so each holds only the
        // non-empty readings, as integers.
        try {
            /*Current values*/
            HashMap<String, Integer> currentData = getGoalOrCurrentValues(new HashMap<>(), createGoal.getCurrent());
            JSONObject current = new JSONObject(currentData);

            /*Goal values*/
            HashMap<String, Integer> goalData = getGoalOrCurrentValues(new HashMap<>(), createGoal.getGoal());
            JSONObject goal = new JSONObject(goalData);

            /*Action Steps*/
            JSONArray actionSteps = new JSONArray();
            for (String actionStep : createGoal.getAction_steps())
                actionSteps.put(actionStep);

            /*All Values*/
            data = new JSONObject();
            data.put("goal", goal);
            data.put("action_steps", actionSteps);
            data.put("type_name", "blood_pressure_goal");
            data.put("id", createGoal.getId());
            data.put("current", current);
            // Converts the stored date text, written in the localized "MMMM dd, yyyy" pattern,
            // into the yyyy-mm-dd form that formatDateIn_yyyy_mm_dd produces.
            data.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));

        } catch (Exception e) {
            //Exception
            throw new IllegalStateException(e);
        }

        return data;
    }

    /**
     * Wraps the goal under "create_goal" and adds "save_tracker", built from the shared tracker
     * list that the current status page filled with the current readings. If a step fails, the
     * error is logged and the partly filled object is still logged and returned.
     */
    private JSONObject getPOSTJSONObject() {
        JSONObject jsonObject = new JSONObject();
        JSONObject goalObject = getImproveBloodPressureGoalJsonObject();
        try {
            jsonObject.put("create_goal", goalObject);
            jsonObject.put("save_tracker", new ESTRMTrackerUtility().getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, jsonObject.toString());
        return jsonObject;
    }

    /**
     * Method to call API to create Goals.
     *
     * @param jsonObject - JSONObject passed as a argument to be posted to the server on click of submit.
     */
    private void createGoal(JSONObject jsonObject) {
        // Display progress dialog and prevents user from interruption.
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));

        // Creating service controller object to post the goal.
        ServiceController serviceController = new ServiceController(context, jsonObject, (responseStatus, response) -> {
            // Dismisses the progress dialog shown before the request, on every response.
            AlwaysOnUtilities.dismissProgressDialog(context);
            // Only status 200 counts as success. Any other status shows the internal server error
            // toast and leaves the wizard open for another submit.
            if (responseStatus == 200) {

                finishGoalCreation();

                // Runs after finishGoalCreation has called finish(), which does not stop this
                // method. It hides the coaching banner in the shared member configuration.
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);

            } else {

                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));

            }
        });

        // The tracker GUID comes from the first entry of the shared tracker list, the entry that
        // received the systolic reading, so the list must not be empty.
        serviceController.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Method for retrieving the values of  goals and current values of trackers
     *
     * @param stringIntegerHashMap hash map to store the values for server call
     * @param goalEntryCholesterol Object of goal for retrieving the values if  goals
     * @return returns the goal or the current values of the actions and goals of the trackers
     */
    private HashMap<String, Integer> getGoalOrCurrentValues(HashMap<String, Integer> stringIntegerHashMap, GoalEntryImproveFitness goalEntryCholesterol) {
        // Adds "systolic" and "diastolic" as integers, each only when its string is non-empty.
        // Example: systolic "135" and diastolic "" give {"systolic": 135}. Integer.parseInt throws
        // NumberFormatException for a non-numeric string.
        String systolic = goalEntryCholesterol.getSystolic();
        if (!alwaysOnDates.isNullOrEmpty(systolic)) {
            stringIntegerHashMap.put("systolic", Integer.parseInt(systolic));
        }

        String diastolic = goalEntryCholesterol.getDiastolic();
        if (!alwaysOnDates.isNullOrEmpty(diastolic)) {
            stringIntegerHashMap.put("diastolic", Integer.parseInt(diastolic));
        }
        return stringIntegerHashMap;
    }

    /**
     * Page 1 collects the current systolic and diastolic readings. Its button is active whenever
     * both fields hold text, and the range checks run only when it is clicked.
     */
    private void improveBloodPressureCurrentStatusPage(@NonNull final ViewGroup container, final int position) {

        viewPagerItem = layoutInflater.inflate(R.layout.view_page_improve_bp_current_status, container, false);

        final RelativeLayout layoutImproveFitnessSetYourGoal = viewPagerItem.findViewById(R.id.lyt_set_your_goal);

        TextView txtPageNoCurrentStatus = viewPagerItem.findViewById(R.id.text_view_page_indicator);

        TextView txtCurrentStatusDescription = viewPagerItem.findViewById(R.id.current_status_description);

        final TextView txtViewSetYourGoal = viewPagerItem.findViewById(R.id.txt_set_your_goal);

        TextView textCurrentStatus = viewPagerItem.findViewById(R.id.text_current_status);
        textCurrentStatus.setText(context.getString(R.string.my_current_status));

        RelativeLayout cholesterolLayout = viewPagerItem.findViewById(R.id.lyt_blood_pressure_current_status);

        editTextSystolic = cholesterolLayout.findViewById(R.id.edit_text_systolic);
        editTextDiastolic = cholesterolLayout.findViewById(R.id.edit_text_diastolic);

        // Refills both fields from createGoal when both current readings were saved before, for
        // example when the ViewPager rebuilds this page after the user has moved on.
        boolean areValuesPresentInCurrentObject = setValuesOfCurrentStatusFieldsFromObject();

        // enable the button
        if (areValuesPresentInCurrentObject) {
            enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        } else {
            enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        }

        // Each keystroke in either field re-evaluates the button through enableSetYourGoalButton.
        editTextSystolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editTextDiastolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtPageNoCurrentStatus.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        // Both fields must be filled. Systolic and then diastolic are range-checked, and the first
        // failure shows its toast and returns before anything is stored.
        layoutImproveFitnessSetYourGoal.setOnClickListener(v -> {

            if (!alwaysOnDates.isNullOrEmpty(editTextDiastolic.getText().toString())
                    && !alwaysOnDates.isNullOrEmpty(editTextSystolic.getText().toString())) {
                if (!alwaysOnDates.isNullOrEmpty(editTextSystolic.getText().toString())) {
                    boolean isValidValue = validateGoalValues("Systolic", editTextSystolic.getText().toString());

                    if (!isValidValue) {
                        editTextSystolic.requestFocus();
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.systolic_range_error_msg), new GetTrackerRangeValues().getMinSystolicValue()));
                        return;
                    }
                }
                current.setSystolic(editTextSystolic.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(editTextDiastolic.getText().toString())) {
                    boolean isValidValue = validateGoalValues("Diastolic", editTextDiastolic.getText().toString());

                    if (!isValidValue) {
                        editTextDiastolic.requestFocus();
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.diastolic_range_error_msg));
                        return;
                    }
                }

                current.setDiastolic(editTextDiastolic.getText().toString());

                // Once both readings pass, current is saved into createGoal and the shared tracker
                // list is updated. Entry 0 takes the systolic value and entry 1 the diastolic
                // value, each flagged modified and valid, so the list needs at least two entries.
                // These entries are later sent as "save_tracker".
                createGoal.setCurrent(current);
                arrayListTrackerPostData.get(0).setValueUpdated(current.getSystolic());
                arrayListTrackerPostData.get(0).setValueModified(true);
                arrayListTrackerPostData.get(0).setValueValid(true);
                arrayListTrackerPostData.get(1).setValueUpdated(current.getDiastolic());
                arrayListTrackerPostData.get(1).setValueModified(true);
                arrayListTrackerPostData.get(1).setValueValid(true);
                // Enables or disables the goal page fields to match the current values just
                // stored, before that page is shown.
                enableGoalViewsBasedOnCurrentStatusPageValues();

                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Current_status");

            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_goal_please_enter_values));
            }

        });
    }

    /**
     * Page 2 reuses the current status layout, relabelled, to collect the goal readings. Its
     * button needs both goal fields enabled and filled, and on click it validates them into
     * createGoal before moving to the target date page.
     */
    private void improveBloodPressureGoalPage(@NonNull final ViewGroup container, final int position) {

        viewPagerItem = layoutInflater.inflate(R.layout.view_page_improve_bp_current_status, container, false);

        final RelativeLayout layoutSetTargetDateOfGoal = viewPagerItem.findViewById(R.id.lyt_set_your_goal);

        TextView pageCountTextView = viewPagerItem.findViewById(R.id.text_view_page_indicator);

        TextView goalPageDescriptionTextView = viewPagerItem.findViewById(R.id.current_status_description);
        // The description shows the goal definition's recommendation text, the same text the
        // launch page shows.
        goalPageDescriptionTextView.setText(inActiveGoal.getRecommendation());

        final TextView txtViewSetTargetDateOfGoal = viewPagerItem.findViewById(R.id.txt_set_your_goal);
        // The button on the goal page leads to the target date page.
        txtViewSetTargetDateOfGoal.setText(context.getString(R.string.next_set_your_target_date));

        TextView textMyGoal = viewPagerItem.findViewById(R.id.text_current_status);
        textMyGoal.setText(context.getString(R.string.my_goal));

        RelativeLayout cholesterolLayout = viewPagerItem.findViewById(R.id.lyt_blood_pressure_current_status);

        editTextGoalSystolic = cholesterolLayout.findViewById(R.id.edit_text_systolic);
        editTextGoalDiastolic = cholesterolLayout.findViewById(R.id.edit_text_diastolic);

        // disable the button
        disableButton(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);

        // The button starts disabled and is enabled only when a previously stored goal has both
        // readings.
        boolean areValuesPresentInObject = updateGoalValuesFromObject();

        // enable the button
        if (areValuesPresentInObject) {
            enableButton(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);
        }

        // Writes any saved current values into page 1's fields rather than this page's, so page 1
        // must already be built. The button state is then recomputed from this page's goal fields.
        boolean areValuesPresentInCurrentObject = setValuesOfCurrentStatusFieldsFromObject();

        // check values and enable the button
        if (areValuesPresentInCurrentObject) {
            checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);
        } else {
            checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);
        }

        // Each keystroke in either goal field re-evaluates the button through
        // checkGoalValueEntryEnableSubmitBtn.
        editTextGoalSystolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editTextGoalDiastolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDateOfGoal, txtViewSetTargetDateOfGoal);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // With pageCount 6 this page reads "2", txt_of, "5".
        pageCountTextView.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        layoutSetTargetDateOfGoal.setOnClickListener(v -> {

            if (!alwaysOnDates.isNullOrEmpty(editTextGoalDiastolic.getText().toString())
                    && !alwaysOnDates.isNullOrEmpty(editTextGoalSystolic.getText().toString())) {
                if (!alwaysOnDates.isNullOrEmpty(editTextGoalSystolic.getText().toString())) {
                    boolean isValidValue = validateGoalValues("Systolic", editTextGoalSystolic.getText().toString());

                    if (!isValidValue) {
                        editTextGoalSystolic.requestFocus();
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.systolic_range_error_msg), new GetTrackerRangeValues().getMinSystolicValue()));
                        return;
                    }
                }
                current.setSystolic(editTextGoalSystolic.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(editTextGoalDiastolic.getText().toString())) {
                    boolean isValidValue = validateGoalValues("Diastolic", editTextGoalDiastolic.getText().toString());

                    if (!isValidValue) {
                        editTextGoalDiastolic.requestFocus();
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.diastolic_range_error_msg));
                        return;
                    }
                }

                current.setDiastolic(editTextGoalDiastolic.getText().toString());

                createGoal.setCurrent(current);
                enableGoalViewsBasedOnCurrentStatusPageValues();

                ((ViewPager) container).setCurrentItem(3);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_status");

            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_goal_please_enter_values));
            }

        });

        // Each click starts with an empty value map and key list, so repeated clicks after a
        // failed check do not duplicate labels. Only when both goal values pass are the map and
        // keys stored in createGoal and the pager moved to the target date page.
        layoutSetTargetDateOfGoal.setOnClickListener(v -> {

            mapGoalValues = new HashMap<>();
            listGoalKeys = new ArrayList<>();

            if (isGoalDataValid()) {
                createGoal.setMapGoalKeys(listGoalKeys);
                createGoal.setMapMyGoalPageValues(mapGoalValues);
                ((ViewPager) container).setCurrentItem(3);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_status");
            }

        });

    }
    /**
     * Adopts the current object stored in createGoal when one exists. It fills page 1's fields
     * only if both systolic and diastolic are non-empty, so a single saved reading fills neither
     * field and the method returns false.
     */
    private boolean setValuesOfCurrentStatusFieldsFromObject() {

        boolean isCurrentValueFilled = false;

        if (createGoal.getCurrent() != null) {
            current = createGoal.getCurrent();
        }

        if (current.getSystolic() != null && !current.getSystolic().isEmpty()
                && current.getDiastolic() != null && !current.getDiastolic().isEmpty()) {
            editTextSystolic.setText(current.getSystolic());
            editTextDiastolic.setText(current.getDiastolic());
            isCurrentValueFilled = true;
        }

        return isCurrentValueFilled;
    }

    // Method for enabling and disabling the Submit
    private void enableSetYourGoalButton(TextView txtViewSetYourGoal,
                                         RelativeLayout layoutImproveFitnessSetYourGoal) {

        // Checks only that both current fields hold text. Their ranges are checked when the button
        // is clicked.
        if (!alwaysOnDates.isNullOrEmpty(editTextDiastolic.getText().toString())
                && !alwaysOnDates.isNullOrEmpty(editTextSystolic.getText().toString())) {
            enableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        } else {
            disableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        }

    }

    /**
     * Method For validating the Goal Values for different Trackers
     *
     * @param typeOfTrackerField The type of the tracker field, Systolic or Diastolic
     * @param fieldValue         Value entered for the tracker field
     * @return Boolean values indicating if entered values are correct or not
     */
    private boolean validateGoalValues(String typeOfTrackerField, String fieldValue) {
        // Systolic must lie between the minimum from GetTrackerRangeValues and 300, and diastolic
        // between 20 and 300, both inclusive. Any other field name or an empty value gives false.
        // Example: ("Diastolic", "85") is true and ("Diastolic", "15") is false. A non-numeric
        // string makes Integer.parseInt throw NumberFormatException.
        boolean isValid = false;

        if (fieldValue != null && !fieldValue.isEmpty()) {
            int fieldValueInteger = Integer.parseInt(fieldValue);

            if (typeOfTrackerField.equalsIgnoreCase("Systolic")) {
                if (new GetTrackerRangeValues().getMinSystolicValue() <= fieldValueInteger && fieldValueInteger <= 300)
                    isValid = true;
            } else if (typeOfTrackerField.equalsIgnoreCase("Diastolic")) {
                if (20 <= fieldValueInteger && fieldValueInteger <= 300)
                    isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Page 0 shows the blood pressure icon, the title and the goal's recommendation. Its button
     * moves to page 1 and logs the first analytics step.
     */
    private void improveBloodPressureLaunchPage(@NonNull final ViewGroup container) {

        viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_launch, container, false);

        ImageView improveFitnessIcon = viewPagerItem.findViewById(R.id.improve_fitness_icon);

        // Variable to get the reference of the button in the inflated layout.
        Button createPlanButton = viewPagerItem.findViewById(R.id.create_a_plan_button);

        TextView improveFitnessTitle = viewPagerItem.findViewById(R.id.improve_fitness_title);
        TextView improveFitnessDescription = viewPagerItem.findViewById(R.id.improve_fitness_description);

        improveFitnessIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.improve_blood_pressure));
        improveFitnessTitle.setText(context.getString(R.string.coaching_title_improve_blood_pressure));
        improveFitnessDescription.setText(inActiveGoal.getRecommendation());

        createPlanButton.setOnClickListener(view -> {
            ((ViewPager) container).setCurrentItem(1);
            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
        });
    }

    /**
     * Method for initializing the components of the Target Date layout.
     */
    private void initializeTargetDateComponents() {

        // Getting the reference of Create Plan relative Layout
        layoutImproveFitnessCreatePlan = viewPagerItem.findViewById(R.id.lyt_create_plan);

        // Binds the target date page's views into fields, because the quick-pick, picker and day
        // count code reads them after this method returns.
        txtViewPageNoTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessPageNo);
        txtCreatePlan = viewPagerItem.findViewById(R.id.txt_create_plan);
        imgCreatePlanArrow = viewPagerItem.findViewById(R.id.img_right_arrow_create_plan);

        txtImproveFitnessTargetDate = viewPagerItem.findViewById(R.id.txtImproveFitnessTargetDate);
        textImproveFitnessTargetDays = viewPagerItem.findViewById(R.id.textImproveFitnessTargetDays);
        textImproveFitnessTargetThirty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget30Days);
        textImproveFitnessTargetSixty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget60days);
        textImproveFitnessTargetNinety = viewPagerItem.findViewById(R.id.textImproveFitnessTarget90Days);
        textImproveFitnessTargetOneTwenty = viewPagerItem.findViewById(R.id.textImproveFitnessTarget120Days);

        // disable the button
        layoutImproveFitnessCreatePlan.setEnabled(false);

        // Sets the content to edittext.
        if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
            // A date stored earlier in createGoal is shown again with Create Plan enabled.
            // Otherwise today's date is shown, and Create Plan stays disabled until a preset is
            // tapped or a valid date is picked.
            txtImproveFitnessTargetDate.setText(createGoal.getGoal_date());

            // enable the button
            layoutImproveFitnessCreatePlan.setEnabled(true);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
            imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);

        } else {
            txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
        }

        // Fills in the day count for whichever date was just shown.
        setNoOfTargetDays();
    }

    /**
     * Method for setting the number of days between today and the target date.
     */
    private void setNoOfTargetDays() {
        // Parses the displayed date and today's date with the same localized pattern and counts
        // the days between them with getDaysBetweenTwoDates. A count above 1 or exactly 0 uses the
        // plural txt_days, exactly 1 uses the lower-cased singular day string, and a negative
        // count is shown as "0 " plus txt_days. Example: 45 shows "45 " followed by txt_days.
        try {
            String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date completeDateFormat = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(),
                    dateFormat);
            Date startDate = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), dateFormat);
            long noOfDaysBetween = alwaysOnDates.getDaysBetweenTwoDates(completeDateFormat, startDate);
            if (noOfDaysBetween > 1 || noOfDaysBetween == 0) {
                String days = noOfDaysBetween + " " + context.getResources().getString(R.string.txt_days);
                textImproveFitnessTargetDays.setText(days);

            } else if (noOfDaysBetween == 1) {
                String days = noOfDaysBetween + " " + context.getResources().getString(R.string.day).toLowerCase();
                textImproveFitnessTargetDays.setText(days);
            } else {
                textImproveFitnessTargetDays.setText("0 " + context.getString(R.string.txt_days));
            }
        } catch (Exception e) {
            //catch block
        }
    }

    /**
     * Method for displaying the date picker dialog for choosing the target date.
     */
    private void displayDatePickerDialog() {
        // The method for creating the calendar dialog and calendar components
        int year;
        // Opens the picker on the date currently displayed. The year, month and day are read from
        // that text with the localized pattern.
        int day;
        int month;

        try {
            String dateInTxt = txtImproveFitnessTargetDate.getText().toString();
            String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date completeDateFormat = alwaysOnDates.convertStringToDate(dateInTxt, dateFormat);

            year = alwaysOnDates.getYearFromDate(completeDateFormat);
            day = alwaysOnDates.getDayOfMonthFromDate(completeDateFormat);
            month = alwaysOnDates.getMonthFromDate(completeDateFormat);

            // Date picker dialog object initialized for displaying the date picker dialog.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (DatePickerDialog.OnDateSetListener) (view, selectedYear, selectedMonth, selectedDayOfMonth) -> {

                // The picker reports a zero-based month, which Calendar.set also expects, so the
                // values pass straight through. The time of day stays at the current time.
                Calendar calendar = Calendar.getInstance();
                calendar.set(selectedYear, selectedMonth, selectedDayOfMonth);
                try {
                    // Only a date that isSelectedDateValid accepts replaces the displayed date,
                    // enables Create Plan and refreshes the day count. Otherwise the
                    // txt_select_valid_date toast appears and the old date stays.
                    if (alwaysOnDates.isSelectedDateValid(calendar)) {
                        layoutImproveFitnessCreatePlan.setEnabled(true);
                        txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                        imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                        txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(calendar.getTime(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                        setNoOfTargetDays();
                    } else {
                        LoginUtility loginUtility = new LoginUtility();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                    }
                } catch (Exception e) {
                    //catch block
                }
            }, year, month, day);

            // Sets the minimum date in the date picker dialog to the current date.
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);

            // Sets the maximum date in the date picker dialog to the goal's maximum number of target days.
            datePickerDialog.getDatePicker().setMaxDate(alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days()).getTime() - 1000);

            datePickerDialog.show();
        } catch (ParseException e) {
            //catch block
        }
    }
}
