/*
 * Runs a six-page ViewPager wizard that collects a dietary goal and submits it: a launch page, a
 * page for current daily servings of fruit, vegetables, dairy, grains and protein, a page for goal
 * servings, a target-date page, an action-step page and a confirmation page. The forward buttons
 * check what their page holds, store it in the shared CreateGoal and GoalEntryImproveFitness
 * objects, and call setCurrentItem to move the pager on. Later pages read what earlier ones
 * stored. Many view references are fields that are reassigned each time a page is built, so
 * listeners act on the most recently built copy of a page. The finish button builds a JSON body
 * with the goal and the tracker updates, posts it through ServiceController, and on a 200 response
 * ends the hosting Activity with RESULT_OK.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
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
import com.drasatia.alwayson.common.ActionStepAdapterInterface;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CreateGoal;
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

/**
 * PagerAdapter whose page count comes from the caller, while positions 0 to 5 are the ones given
 * content; wizard state lives in instance fields and in a few statics shared with other classes.
 */
public class ViewPagerImproveDietaryAdapter extends PagerAdapter {
    private final Context context;
    private LayoutInflater layoutInflater;
    /**
     * EditTexts of the current-status page (etFruit and the others) and of the goal page (the
     * etGoal fields); each set is reassigned whenever its page is built, so validation always
     * reads the newest copy.
     */
    private EditText etFruit, etVegetables, etDairy, etGrains, etProteins, etGoalFruit, etGoalVegetables, etGoalDairy, etGoalGrains, etGoalProteins;
    private final int pageCount;
    /**
     * The view most recently inflated for a page; helpers such as initializeTargetDateComponents
     * look up their views through it, so they must run right after the inflate that sets it.
     */
    private View viewPagerItem;
    private final  AlwaysOnDates alwaysOnDates ;
    /**
     * Container for the action-step rows on the confirmation page; it is assigned only when page 5
     * is built and is filled by prepareConfirmPlanListData(true).
     */
    private LinearLayout  lytListActionSteps;
    /**
     * Collects everything the wizard submits: current and goal values, the goal keys and value
     * map, the target date string and the action-step symbols. It is set to null after a
     * successful submission.
     */
    private CreateGoal createGoal;
    /**
     * Per-category serving counts held as strings; current holds the first input page's entries
     * and goal the second's, and either may be replaced by the object already stored in createGoal
     * when its page is rebuilt.
     */
    private GoalEntryImproveFitness current;
    private GoalEntryImproveFitness goal;
    private final LoginUtility loginUtility;
    /**
     * Target-date page controls; initializeTargetDateComponents binds them each time page 3 is
     * built, and the page's click handlers, setNoOfTargetDays and the date picker reuse them.
     */
    private RelativeLayout layoutImproveFitnessCreatePlan;
    private TextView txtViewPageNoTargetDate;
    private TextView txtCreatePlan;
    private ImageView imgCreatePlanArrow;
    private TextView txtImproveFitnessTargetDate;
    private TextView textImproveFitnessTargetDays;
    private TextView textImproveFitnessTargetThirty;
    private TextView textImproveFitnessTargetSixty;
    private TextView  textImproveFitnessTargetNinety;
    private TextView  textImproveFitnessTargetOneTwenty;
    /**
     * Same list object as AlwaysOnConstants.arrayListTrackerPostData, so updateCurrentStatus
     * changes entries that other code sees; entries 0 to 4 carry fruit, vegetables, dairy, grains
     * and protein in that order.
     */
    private final  ArrayList<Data> arrayListTrackerPostData;
    /**
     * Titles and a title-to-description map for the action-step list on page 4, rebuilt by
     * prepareListData each time that page is built.
     */
    private List<String> listCreatePlanHeader;
    private HashMap<String, String> listCreatePlanDetail;
    /**
     * Goal values keyed by the TOKEN_ strings, and those keys in the order they passed validation;
     * both are new on every Set Target Date tap and are handed to createGoal, where the
     * confirmation page reads them by index.
     */
    private HashMap<String, String> mapGoalValues;
    private ArrayList<String> listGoalKeys;
    /**
     * Selected action steps for the confirmation page; final, so every adapter rebuilt on them
     * shares the same instances, which prepareConfirmPlanListData clears and refills.
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();
    private CustomExpandableConfirmGoalListAdapter confirmPlanExpandableListAdapter;
    private ExpandableListView expandableListViewConfirmPlan;
    /**
     * Hook through which updateSelectActionStepsText reaches page 4's step text; being static, it
     * outlives any single adapter until finishGoalCreation clears it.
     */
    public  static ActionStepAdapterInterface actionStepInterface;
    /**
     * First inactive goal from the global tracker data; it supplies the recommendation text, the
     * required and optional action lists, the tracker type and the maximum target days. It stays
     * null when there is none.
     */
    InActiveGoal inActiveGoal;
    /**
     * Localized category names in upper case, used as keys in mapGoalValues and listGoalKeys, as
     * labels on the confirmation page, and as the names that validateGoalValues and
     * getTheUnitForType compare against case-insensitively.
     */
    private final String TOKEN_FRUIT;
    private final String TOKEN_VEGETABLES;
    private final String TOKEN_DAIRY;
    private final String TOKEN_PROTEIN;
    private final String TOKEN_GRAINS;
    private final String TAG = getClass().getSimpleName();
    private final String GA_TAG = "Improve Dietary Goal";

    /**
     * Forwards the text to the page-4 hook when one is installed; before page 4 has been built, or
     * after a successful submission has cleared the hook, the call does nothing.
     */
    public static void updateSelectActionStepsText(String actionSteps) {
        if (actionStepInterface != null) {
            actionStepInterface.updateText(actionSteps);
        }
    }

    /**
     * numberofPages is returned by getCount and used in the "n of m" page indicators, which show
     * it minus one.
     */
    public ViewPagerImproveDietaryAdapter(Context context, int  numberofPages) {
        pageCount = numberofPages;
        this.context = context;
        // Instance state starts empty; the pages restore their fields from createGoal, so a new
        // adapter shows no earlier entries apart from what is kept in statics.
        alwaysOnDates = new AlwaysOnDates();
        createGoal = new CreateGoal();
        current = new GoalEntryImproveFitness();
        goal = new GoalEntryImproveFitness();
        loginUtility = new LoginUtility();
        arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;

        // Checks each link of the chain, so a missing tracker goal or an empty inactive-goal list
        // leaves inActiveGoal null instead of throwing.
        if(AlwaysOnConstants.trackerGoalData != null && AlwaysOnConstants.trackerGoalData.getInactive_goals() != null && AlwaysOnConstants.trackerGoalData.getInactive_goals().size() > 0){
            inActiveGoal =  AlwaysOnConstants.trackerGoalData.getInactive_goals().get(0);
        }

        TOKEN_FRUIT = context.getString(R.string.txt_fruit).toUpperCase();
        TOKEN_VEGETABLES = context.getString(R.string.txt_vegetables).toUpperCase();
        TOKEN_DAIRY = context.getString(R.string.txt_dairy).toUpperCase();
        TOKEN_PROTEIN = context.getString(R.string.txt_proteins).toUpperCase();
        TOKEN_GRAINS = context.getString(R.string.txt_grains).toUpperCase();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Fetched on every call because the page builders inflate through the layoutInflater
        // field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each case inflates its page into viewPagerItem, which is added to the container after
        // the switch and returned as the page's key object.
        switch (position) {
            case 0:
                improveDietaryLaunchPage(container);
                break;
            case 1:
                improveDietaryCurrentStatusPage(container, position);
                break;
            case 2:
                improveDietaryGoalPage(container, position);
                break;
            case 3:
                    // Target-date page. Its controls are held in fields, so the listeners below
                    // act on whichever copy of this page was built last.
                    viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);
                    Locale currentLocale = context.getResources().getConfiguration().locale;
                    // Makes the context's configured locale the process-wide default before the
                    // date strings on this page are formatted and parsed.
                    Locale.setDefault(currentLocale);
                    // Binds the controls from the viewPagerItem just inflated and sets the
                    // starting date and day count, so it has to come after the inflate above.
                    initializeTargetDateComponents();
                        // Opening the picker clears the highlight on all four quick choices, since
                        // a picked date need not match any of them; the picker itself changes the
                        // shown date only when the pick is valid.
                        txtImproveFitnessTargetDate.setOnClickListener(view -> {
                            displayDatePickerDialog();
                            textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                            textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                            textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                            textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                        });

                        // Quick choice: shows today plus 30 days in the language-specific pattern,
                        // recomputes the day count, enables Create Plan and highlights only this
                        // label. The 60, 90 and 120 day handlers differ only in the offset and in
                        // which label is highlighted.
                        textImproveFitnessTargetThirty.setOnClickListener(view -> {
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

                        // 60-day offset; the sixty label is highlighted and the other three are
                        // reset to white.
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

                        // 90-day offset; the ninety label is highlighted and the other three are
                        // reset to white.
                        textImproveFitnessTargetNinety.setOnClickListener(view12 -> {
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

                        // 120-day offset, the longest quick choice; its label is highlighted and
                        // the other three are reset to white.
                        textImproveFitnessTargetOneTwenty.setOnClickListener(view13 -> {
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

                // For position 3 and a page count of 6 this reads "3 of 5", because the launch
                // page at position 0 is not counted.
                txtViewPageNoTargetDate.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Create Plan parses the shown date back with the same pattern it was written in.
                // If isSelectedDateValid accepts it, the date is stored and the pager moves to
                // page 4; otherwise an error toast keeps the user here. A parse failure is only
                // logged, so the page also stays put.
                layoutImproveFitnessCreatePlan.setOnClickListener(view14 -> {
                    try {
                        Date tvCurrentDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));

                        if (alwaysOnDates.isSelectedDateValid(AlwaysOnDates.convertDateToCalendar(tvCurrentDate))) {
                            // Stores the display string, not a Date;
                            // getImproveFitnessGoalJsonArray parses it again with the same pattern
                            // when the request is built, so the two patterns have to match.
                            createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());
                            ((ViewPager) container).setCurrentItem(4);
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");
                        } else {
                            new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }
                    }
                    catch(Exception ex) {
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting goal target date");
                    }
                });
                break;

            case 4:
                // Action-step page: lists the inactive goal's steps through
                // CustomCholesterolCreatePlanAdapter and installs the hook that updates the
                // selected-steps text.
                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                RelativeLayout layoutCreatePlan = (RelativeLayout) viewPagerItem.findViewById(R.id.layoutImproveFitnessConfirmGoal);
                TextView  txtPageIndicator = viewPagerItem.findViewById(R.id.create_plan_page_indicator);

                // Replaces the static hook used by updateSelectActionStepsText, so the most recent
                // instantiation of this page wins across all adapter instances. The lookup goes
                // through this page's own view, captured when it was inflated. The null check
                // covers a page that has no text_select_action_steps view.
                final View actionStepsPage = viewPagerItem;
                actionStepInterface = new ActionStepAdapterInterface() {
                    @Override
                    public void updateText(String toBeUpdatedWith) {
                        TextView textSelectActionSteps = actionStepsPage.findViewById(R.id.text_select_action_steps);
                         if(textSelectActionSteps != null){
                             textSelectActionSteps.setText(toBeUpdatedWith);
                         }
                    }
                };

                ExpandableListView expandableListGoal = viewPagerItem.findViewById(R.id.expandableListView_goal);
                // Rebuilds the header list and detail map from inActiveGoal before the adapter
                // below is given them.
                prepareListData();
                CustomCholesterolCreatePlanAdapter expandableListAdapter = new CustomCholesterolCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail);

                // When steps are already selected, for example on returning to this page, the
                // static mandatory flag on ImproveFitnessGoalActivity is cleared;
                // finishGoalCreation sets it back to true.
                if(CreateGoal.getSelectedActionGoalNames()  != null &&  CreateGoal.getSelectedActionGoalNames().size() > 0){
                   ImproveFitnessGoalActivity.isMandatoryGoalAction = false;
                }

                expandableListGoal.setAdapter(expandableListAdapter);

                new GoalUtility().handleExpandableListClickListener(expandableListGoal);
                // With six pages this reads "4 of 5".
                txtPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                // Next turns the selected names into confirmation rows and action-step symbols,
                // rebuilding the rows on page 5 if that page has already been built, and then
                // moves to page 5.
                layoutCreatePlan.setOnClickListener(view15 -> {
                    prepareConfirmPlanListData(true);
                    ((ViewPager) container).setCurrentItem(5);
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Select_Steps");
                });
                break;

            case 5:
                // Confirmation page: shows the goal values in a grid of up to six slots, the
                // chosen action steps and the target date, and submits the goal when Finish is
                // tapped.
                viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_confirm_goal, container, false);
                RelativeLayout layoutFinishGoal = (RelativeLayout) viewPagerItem.findViewById(R.id.layout_improve_fitness_finish_goal);

                TextView textTopLeft, textTopRight, textBottomLeft, textBottomRight, textTopLeftTime, textTopRightTime, textBottomLeftTime, textBottomRightTime,  textTopLeftUnit, textTopRightUnit, textBottomLeftUnit, textBottomRightUnit,
                        txtConfirmTargetDate, txtPageNConfirmGoal;

                txtPageNConfirmGoal = (TextView) viewPagerItem.findViewById(R.id.txtPageNConfirmGoal);

                textTopLeft =  (TextView) viewPagerItem.findViewById(R.id.text_top_left);
                textTopRight =  (TextView) viewPagerItem.findViewById(R.id.txt_top_right);
                textBottomLeft =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_left);
                textBottomRight =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_right);
                textTopLeftTime =  (TextView) viewPagerItem.findViewById(R.id.txt_top_left_time);
                textTopRightTime =  (TextView) viewPagerItem.findViewById(R.id.txt_top_right_time);
                textBottomLeftTime =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_left_time);
                textBottomRightTime =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_right_time);
                textTopLeftUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_top_left_unit);
                textTopRightUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_top_right_unit);
                textBottomLeftUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_left_unit);
                textBottomRightUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_bottom_right_unit);
                txtConfirmTargetDate = (TextView) viewPagerItem.findViewById(R.id.txt_confirm_target_date);
                TextView textCenterLeft =  (TextView) viewPagerItem.findViewById(R.id.txt_center_left);
                TextView textCenterRight =  (TextView) viewPagerItem.findViewById(R.id.txt_center_right);
                TextView textCenterLeftTime =  (TextView) viewPagerItem.findViewById(R.id.txt_center_left_time);
                TextView textCenterRightTime =  (TextView) viewPagerItem.findViewById(R.id.txt_center_right_time);
                TextView textCenterLeftUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_center_left_unit);
                TextView textCenterRightUnit =  (TextView) viewPagerItem.findViewById(R.id.txt_center_right_unit);

                LinearLayout layoutTopLeft;
                LinearLayout layoutTopRight;
                LinearLayout layoutBottomLeft;
                LinearLayout layoutBottomRight;
                LinearLayout layoutTopCordio;
                LinearLayout layoutCenterCardio;
                LinearLayout layoutCenterLeft;
                LinearLayout layoutCenterRight;
                LinearLayout layoutBottomCordio;

                layoutTopLeft = (LinearLayout) viewPagerItem.findViewById(R.id.layout_top_left);
                layoutTopRight = (LinearLayout) viewPagerItem.findViewById(R.id.layout_top_right);
                layoutBottomLeft = (LinearLayout) viewPagerItem.findViewById(R.id.layout_bottom_left);
                layoutBottomRight = (LinearLayout) viewPagerItem.findViewById(R.id.layout_bottom_right);
                layoutTopCordio = (LinearLayout) viewPagerItem.findViewById(R.id.layout_top_cordio);
                layoutCenterCardio = (LinearLayout) viewPagerItem.findViewById(R.id.layout_center_cardio);
                layoutCenterLeft = (LinearLayout) viewPagerItem.findViewById(R.id.layout_center_left);
                layoutCenterRight = (LinearLayout) viewPagerItem.findViewById(R.id.layout_center_right);
                layoutBottomCordio = (LinearLayout) viewPagerItem.findViewById(R.id.layout_bottom_cordio);

                // Row container used by prepareConfirmPlanListData(true) when page 4's Next is
                // tapped; it belongs to this copy of page 5.
                lytListActionSteps = viewPagerItem.findViewById(R.id.listActionSteps);

                // Places goal values in the order of createGoal's key list: indexes 0 and 1 fill
                // the top row, 2 and 3 the centre row, and 4 and 5 the bottom row. Filling a row's
                // left slot sets the right slot INVISIBLE, which keeps its space, until an odd
                // index fills it. With fruit, dairy and grains keys, the top row shows fruit and
                // dairy and the centre row shows grains on the left only.
                for(int i = 0; i < createGoal.getMapMyGoalPageValues().size(); i++) {

                    if (i < 2) {
                        layoutTopCordio.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            layoutTopLeft.setVisibility(View.VISIBLE);
                            layoutTopRight.setVisibility(View.INVISIBLE);
                            // Each slot shows the value looked up by its key, the key itself as
                            // the label at text size 12, and a unit that getTheUnitForType picks
                            // from both.
                            textTopLeftTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textTopLeft.setText(createGoal.getMapGoalKeys().get(i));
                            textTopLeft.setTextSize(12);
                            textTopLeftUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));
                        }
                        if (i == 1) {
                            layoutTopRight.setVisibility(View.VISIBLE);
                            textTopRightTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textTopRight.setText(createGoal.getMapGoalKeys().get(i));
                            textTopRight.setTextSize(12);
                            textTopRightUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));

                        }
                        // Skips the centre and bottom branches once a top-row index has been
                        // handled.
                        continue;
                    }

                    if (i < 4) {
                        layoutCenterCardio.setVisibility(View.VISIBLE);

                        if(i == 2) {
                            layoutCenterLeft.setVisibility(View.VISIBLE);
                            layoutCenterRight.setVisibility(View.INVISIBLE);
                            textCenterLeftTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textCenterLeft.setText(createGoal.getMapGoalKeys().get(i));
                            textCenterLeft.setTextSize(12);
                            textCenterLeftUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));
                        }

                        if(i == 3) {
                            layoutCenterRight.setVisibility(View.VISIBLE);
                            textCenterRightTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textCenterRight.setText(createGoal.getMapGoalKeys().get(i));
                            textCenterRight.setTextSize(12);
                            textCenterRightUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));
                        }
                    } else {
                        // Indexes from 4 upward go to the bottom row; an index above 5 only makes
                        // the row visible.
                        layoutBottomCordio.setVisibility(View.VISIBLE);
                        if (i == 4) {
                            layoutBottomLeft.setVisibility(View.VISIBLE);
                            layoutBottomRight.setVisibility(View.INVISIBLE);
                            textBottomLeftTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textBottomLeft.setText(createGoal.getMapGoalKeys().get(i));
                            textBottomLeft.setTextSize(12);
                            textBottomLeftUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));
                        }
                        if (i == 5) {
                            layoutBottomRight.setVisibility(View.VISIBLE);
                            textBottomRightTime.setText(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)));
                            textBottomRight.setText(createGoal.getMapGoalKeys().get(i));
                            textBottomRight.setTextSize(12);
                            textBottomRightUnit.setText(getTheUnitForType(createGoal.getMapMyGoalPageValues().get(createGoal.getMapGoalKeys().get(i)), createGoal.getMapGoalKeys().get(i)));
                        }
                    }
                }

                // This expandable list is kept GONE and the steps appear as rows in
                // lytListActionSteps instead; the adapter below still exists because
                // prepareConfirmPlanListData only rebuilds rows once that adapter is set.
                expandableListViewConfirmPlan =  viewPagerItem.findViewById(R.id.list_view_confirm_improve_fitness_goal);
                expandableListViewConfirmPlan.setVisibility(View.GONE);
                // false refills the lists and createGoal's action steps without touching the rows,
                // because this call is part of building the page itself.
                prepareConfirmPlanListData(false);
                confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);

                // Keeps at most one group expanded: expanding a different group collapses the one
                // expanded before it, and -1 means nothing has been expanded yet.
                expandableListViewConfirmPlan.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    private int previousItemPosition = -1;
                    public void onGroupExpand(int groupPosition)
                    {
                        if(previousItemPosition != -1 && groupPosition != previousItemPosition)
                        {
                            expandableListViewConfirmPlan.collapseGroup(previousItemPosition);
                        }
                        previousItemPosition = groupPosition;
                    }
                });

                // Shows the stored date string as it stood when this page was built.
                txtConfirmTargetDate.setText(createGoal.getGoal_date());
                txtPageNConfirmGoal.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount -1));

                // Finish submits only while createGoal still exists, which stops once
                // finishGoalCreation sets it to null, and only while the network is available;
                // without a network the tap does nothing visible.
                layoutFinishGoal.setOnClickListener(view16 -> {
                    if(createGoal != null) {
                        // The request body sends id 0, but its type_name is fixed to diet_goal, so
                        // the tracker type set here stays on the object only.
                        createGoal.setId(0);
                        createGoal.setType_name(inActiveGoal.getTracker_type());
                        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();

                        if (alwaysOnUtilities.isNetworkAvailable(context)) {
                            try {

                                JSONObject postBody = getPOSTJSONObject();
                                // org.json drops a key whose value is null, so create_goal is
                                // absent when the goal part failed to build, and then no request
                                // is sent.
                                if (postBody.has("create_goal")) {
                                    createGoal(postBody);
                                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Goal_Created");
                                }

                            }  catch(Exception ex) {
                                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while submitting goal details");
                            }
                        }
                    }
                });

                break;
        }

        container.addView(viewPagerItem);
        return viewPagerItem;
    }

    /**
     * Runs after a 200 response: shows a success toast, records the tracker type for the animated
     * ring, clears the selected names, createGoal and the hook, restores the mandatory flag and
     * ends the Activity with RESULT_OK. context must be an Activity for the casts at the end.
     */
    private void finishGoalCreation() {

        new LoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));


        GoalUtility goalUtility = new GoalUtility();

        goalUtility.storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Improve Dietary Habits"));

        // The selected names are static on CreateGoal, so clearing them here keeps them from
        // carrying into the next run of the wizard.
        CreateGoal.setSelectedActionGoalNames(null);
        createGoal = null;
        actionStepInterface = null;
        ImproveFitnessGoalActivity.isMandatoryGoalAction = true;

        ((Activity) context).setResult(Activity.RESULT_OK );
        ((Activity) context).finish();
    }

    /**
     * Builds the create_goal part of the request. Goal and current values go under lowercase keys
     * as integers, and blank fields are left out. For example, current fruit "2" and dairy "1"
     * produce {"fruit":2,"dairy":1}. Any exception returns null, so no create_goal part is built.
     */
    private JSONObject getImproveFitnessGoalJsonArray() {
        JSONObject postBody =  new JSONObject();
        try {
            // Current values go into mapMyGoalValues and goal values into mapMyGoalPageValues; the
            // JSON keys below decide where each one ends up in the body.
            HashMap<String, Integer> mapMyGoalValues = new HashMap<>();

            mapMyGoalValues = getGoalOrCurrentValues(mapMyGoalValues, createGoal.getCurrent());

            HashMap<String, Integer> mapMyGoalPageValues  = new HashMap<>();

            mapMyGoalPageValues = getGoalOrCurrentValues(mapMyGoalPageValues, createGoal.getGoal());

            JSONObject goal_json = new JSONObject(mapMyGoalPageValues);
            JSONObject current_json = new JSONObject(mapMyGoalValues);
            JSONArray stepValues =  new JSONArray();
            // Symbols stored by prepareConfirmPlanListData; if none were stored, the loop throws
            // and the catch below returns null.
            String[] stepArray = createGoal.getAction_steps();

             for(String s : stepArray){
                 stepValues.put(s);
             }

            postBody = new JSONObject();
            postBody.put("goal", goal_json);
            postBody.put("action_steps", stepValues);
            postBody.put("type_name", "diet_goal");
            postBody.put("id", createGoal.getId());
            postBody.put("current", current_json);
            // Parses the display string with the display pattern and reformats it with
            // formatDateIn_yyyy_mm_dd; a string that does not parse ends in the catch and a null
            // result.
            postBody.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));

        } catch(Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG,"Exception while submiting goal details");
            postBody = null;
        }

        return  postBody;
    }

    /**
     * Builds a request body with two parts: create_goal from getImproveFitnessGoalJsonArray, and
     * save_tracker from ESTRMTrackerUtility using the tracker entries that updateCurrentStatus
     * prepared. A failure is logged, and whatever was added before it is returned.
     */
    private JSONObject getPOSTJSONObject(){
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("create_goal", getImproveFitnessGoalJsonArray());
            jsonObject.put("save_tracker", new ESTRMTrackerUtility().getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
        } catch(Exception ex){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
        }

        // Logs the whole body, including the submitted values.
        AlwaysOnLogger.INSTANCE.logEvent(TAG, jsonObject.toString());

         return jsonObject;
    }

    /**
     * Shows a progress dialog, sends the body and dismisses the dialog in the callback; the
     * response code then decides between finishing the wizard and showing an error toast that
     * leaves the user on the page to try again.
     */
    private void createGoal(JSONObject postParams){
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));

        ServiceController serviceController =  new ServiceController(context, postParams, (responseCode, result) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);

            // Only status 200 counts as success; any other code, other 2xx codes included, shows
            // the error toast.
            if(responseCode == 200){
                finishGoalCreation();
                // Runs after finishGoalCreation has asked the Activity to finish; finish does not
                // stop this callback, so the banner flag is still cleared.
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                 new LoginUtility().displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
            }
        });
        // The tracker GUID comes from the first tracker entry, so the list must not be empty; an
        // exception here reaches the catch in the Finish handler.
        serviceController.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Copies each non-empty category of obj into dataMap as an int under a lowercase key, then
     * returns the same map. Text that Integer.parseInt rejects makes this method throw.
     */
    private HashMap<String, Integer>  getGoalOrCurrentValues(HashMap<String, Integer> dataMap, GoalEntryImproveFitness obj) {
        if(!alwaysOnDates.isNullOrEmpty(obj.getFruit())){
            dataMap.put("fruit", Integer.parseInt(obj.getFruit()));
        }
        if(!alwaysOnDates.isNullOrEmpty(obj.getVegetables())){
            dataMap.put("vegetables", Integer.parseInt(obj.getVegetables()));
        }
        if(!alwaysOnDates.isNullOrEmpty(obj.getDairy())){
            dataMap.put("dairy", Integer.parseInt(obj.getDairy()));
        }
        if(!alwaysOnDates.isNullOrEmpty(obj.getGrains())){
            dataMap.put("grains", Integer.parseInt(obj.getGrains()));
        }
        if(!alwaysOnDates.isNullOrEmpty(obj.getProtein())){
            dataMap.put("protein", Integer.parseInt(obj.getProtein()));
        }

        return  dataMap;
    }

    /**
     * Picks the unit label. Grains and protein use the ounces string whatever the value; other
     * categories use the et_hint_cups string when the value is above 1 and the txt_cup string
     * otherwise, so "2" gets the first and "1", "0" or empty get the second. Every result is
     * lowercased.
     */
    private String getTheUnitForType(String value, String toke) {
        String unit;
        if(toke.equalsIgnoreCase(TOKEN_GRAINS) || toke.equalsIgnoreCase(TOKEN_PROTEIN)){
            if(value != null && !value.isEmpty()){
                if(Integer.parseInt(value) > 1){
                    unit = context.getString(R.string.unit_ounces_oz).toLowerCase();
                } else {
                    unit = context.getString(R.string.unit_ounces_oz).toLowerCase();
                }
            } else {
                unit = context.getString(R.string.unit_ounces_oz).toLowerCase();
            }
        } else {
            if(value != null && !value.isEmpty()){
                if(Integer.parseInt(value) > 1){
                    unit = context.getString(R.string.et_hint_cups).toLowerCase();
                 } else {
                    unit = context.getString(R.string.txt_cup).toLowerCase();
                }
            } else {
                unit = context.getString(R.string.txt_cup).toLowerCase();
            }
        }
        return unit;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view; fields that point into it keep their references until that page
        // is built again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key object, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Headers list the required actions first, then the optional ones; the detail map is keyed by
     * title, so a repeated title keeps the last description while still appearing twice among the
     * headers.
     */
    private void prepareListData() {
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();

         for(int i =0 ; i< inActiveGoal.getRequired_actions().size();i++){
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
        }

        for(int i =0 ; i< inActiveGoal.getOptional_actions().size();i++){
             listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());

             listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(),  inActiveGoal.getOptional_actions().get(i).getDescription());
        }
    }

    /**
     * Accordion for the confirmation rows in lytListActionSteps: each row's tag is its index among
     * the container's children, and the row's second child is the part that opens and closes.
     * position remembers the last tapped row across taps and across rebuilds of the rows.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        private  int position = -1;
        @Override
        public void onClick(View view) {

            // collapse the previously expanded item when another one is tapped
            if(position != -1){
                 if((Integer) view.getTag() != position){
                     // The null check covers a remembered index past the current number of rows,
                     // for example after a rebuild with fewer steps.
                     if(lytListActionSteps.getChildAt(position) != null) {
                         LinearLayout v = (LinearLayout) lytListActionSteps.getChildAt(position);

                         ImageView imgIndicator = (ImageView) v.findViewById(R.id.img_group_indicator);

                         LinearLayout childLayout = (LinearLayout) v.getChildAt(1);
                         childLayout.setVisibility(View.GONE);
                         imgIndicator.setImageResource(R.drawable.navigatedown);
                         v.clearFocus();
                     }
                 }
             }

            // Tapping the open row again closes it; tapping a closed row opens it, turns its arrow
            // up and asks for focus on its content.
            position = (int) view.getTag();
            LinearLayout v = (LinearLayout) lytListActionSteps.getChildAt(position);
            ImageView imgIndicator = (ImageView) v.findViewById(R.id.img_group_indicator);
            LinearLayout childLayout = (LinearLayout) v.getChildAt(1);

            if (childLayout.getVisibility() == View.VISIBLE) {
                imgIndicator.setImageResource(R.drawable.navigatedown);
                childLayout.setVisibility(View.GONE);
                if (v.hasFocus()) {
                    v.clearFocus();
                }
            } else {
                imgIndicator.setImageResource(R.drawable.navigateup);
                childLayout.setVisibility(View.VISIBLE);
                v.requestChildFocus(childLayout, childLayout);
            }
        }
    };


    /**
     * Maps the statically stored selected names to confirmation rows and action-step symbols.
     * Names are matched case-insensitively against the required titles first and then the optional
     * ones, so headers follow that order while steps[i] follows the order of selection. With names
     * A (optional) and B (required) selected, headers are [B, A] and steps are [symbol of A,
     * symbol of B]. A null or empty selection leaves the lists empty and createGoal's steps
     * unchanged.
     */
    private void prepareConfirmPlanListData(boolean isNotifyDataChange) {
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();
        if(CreateGoal.getSelectedActionGoalNames()  != null &&  CreateGoal.getSelectedActionGoalNames().size() > 0) {
            String[] steps = new String[CreateGoal.getSelectedActionGoalNames().size()];

            for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
                for (int j = 0; j < inActiveGoal.getRequired_actions().size(); j++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(j).getTitle())) {
                        createRecommendedActionGoalList(j);

                        // A name that matches both a required and an optional title ends up with
                        // the optional symbol, because the second pass overwrites it; a name that
                        // matches neither leaves null at its index.
                        steps[i] = inActiveGoal.getRequired_actions().get(j).getSymbol();
                    }
                }
            }

            for (int i = 0; i < CreateGoal.getSelectedActionGoalNames().size(); i++) {
                for (int j = 0; j < inActiveGoal.getOptional_actions().size(); j++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(j).getTitle())) {
                        createOptionalActionGoalList(j);

                        steps[i] = inActiveGoal.getOptional_actions().get(j).getSymbol();
                    }
                }
            }

            createGoal.setAction_steps(steps);

            // Rows are rebuilt only when asked to and only once page 5 has created its adapter;
            // otherwise only the lists and the stored steps change.
            if(isNotifyDataChange){
                if (confirmPlanExpandableListAdapter != null) {
                    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    lytListActionSteps.removeAllViews();
                    for (int i = 0; i < listConfirmPlanHeader.size(); i++) {
                        // Inflated without a parent, so its layout params are set explicitly; the
                        // margins are 10 pixels on every side.
                        View item_view = li.inflate(R.layout.item_list_layout, null);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 10, 10, 10);
                        item_view.setLayoutParams(params);

                        TextView textTitle = (TextView) item_view.findViewById(R.id.textTitle);
                        LinearLayout lytChild = (LinearLayout) item_view.findViewById(R.id.lyt_child);
                        TextView textChild = (TextView) item_view.findViewById(R.id.text_child);
                        Switch actionSwitch = (Switch) item_view.findViewById(R.id.actionSwitch);

                        ImageView imgActionGoal =  (ImageView) item_view.findViewById(R.id.imgAction);

                        imgActionGoal.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
                        actionSwitch.setVisibility(View.GONE);
                        lytChild.setVisibility(View.GONE);
                        textTitle.setText(listConfirmPlanHeader.get(i));
                        textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(i)));
                        lytListActionSteps.addView(item_view);

                         // The tag is the row's index in the container, which onGroupClickListener
                         // reads back on each tap.
                         item_view.setTag(lytListActionSteps.indexOfChild(item_view));
                         item_view.setOnClickListener(onGroupClickListener);

                    }
                    // rebuild the confirm-plan list adapter with the updated lists
                    confirmPlanExpandableListAdapter = null;
                    expandableListViewConfirmPlan.invalidate();
                    confirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                    expandableListViewConfirmPlan.setAdapter(confirmPlanExpandableListAdapter);
                }
            }
        }
    }

    /**
     * Appends one optional step's title to the confirmation headers and maps the title to its
     * description; createRecommendedActionGoalList does the same with the required list.
     */
    private void createOptionalActionGoalList(int i) {
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(), inActiveGoal.getOptional_actions().get(i).getDescription());
     }

    private void createRecommendedActionGoalList(int i) {
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
           listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
    }


    /**
     * Goal page: only categories that have a current value can be edited. Set Target Date stays
     * disabled until an editable field has text, and on tap it checks every editable field before
     * moving to page 3.
     */
    private void improveDietaryGoalPage(final ViewGroup container, final int position) {
        TextView txtPageIndicator;
        RelativeLayout layoutSetTargetDate;
        TextView txtViewSetYourDate;
        viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_dietary_goal, container, false);
        layoutSetTargetDate = (RelativeLayout) viewPagerItem.findViewById(R.id.lyt_set_your_target_date);
        txtPageIndicator   = (TextView) viewPagerItem.findViewById(R.id.text_view_page_indicator);
        txtViewSetYourDate = (TextView) viewPagerItem.findViewById(R.id.txt_set_your_target_date);

        etGoalFruit =  (EditText) viewPagerItem.findViewById(R.id.et_goal_fruit);
        etGoalVegetables = (EditText) viewPagerItem.findViewById(R.id.et_goal_vegetables);
        etGoalDairy = (EditText) viewPagerItem.findViewById(R.id.et_goal_dairy);
        etGoalGrains = (EditText) viewPagerItem.findViewById(R.id.et_goal_grains);
        etGoalProteins = (EditText) viewPagerItem.findViewById(R.id.et_goal_proteins);

        txtPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        // Has to run before the restore below, because updateGoalValuesFromObject fills only
        // enabled fields.
        enableGoalViewsBasedOnCurrentStatusPageValues();

        // Starts disabled and is enabled only when a stored goal value was restored, so a rebuilt
        // page reflects earlier input.
        disableButton(layoutSetTargetDate, txtViewSetYourDate);

        if (updateGoalValuesFromObject()) {
            enableButton(layoutSetTargetDate, txtViewSetYourDate);
        }

        // Each goal field checks the button again on every edit, including the clears that
        // validateViewsToEnable makes from the current-status page.
        etGoalFruit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etGoalVegetables.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etGoalDairy.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etGoalGrains.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etGoalProteins.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                checkGoalValueEntryEnableSubmitBtn(layoutSetTargetDate, txtViewSetYourDate);
            }
            public void afterTextChanged(Editable editable) { }
        });

        // A fresh map and key list on every tap keep values removed since the last tap from
        // lingering; they reach createGoal only when every editable field passes.
        layoutSetTargetDate.setOnClickListener(view -> {
            mapGoalValues = new HashMap<>();
            listGoalKeys = new ArrayList<>();
            if (isGoalDataValid()) {
                createGoal.setMapGoalKeys(listGoalKeys);
                createGoal.setMapMyGoalPageValues(mapGoalValues);

                ((ViewPager) container).setCurrentItem(3);
                GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Goal_status");
            }
        });
    }

    /**
     * Enables the button when at least one enabled goal field has text; disabled fields are
     * ignored even if they still hold text.
     */
    private void checkGoalValueEntryEnableSubmitBtn(RelativeLayout lytTargetDate, TextView txtSetTargetDate) {
        if ((etGoalFruit.isEnabled() && !alwaysOnDates.isNullOrEmpty(etGoalFruit.getText().toString()))
                || (etGoalVegetables.isEnabled() && !alwaysOnDates.isNullOrEmpty(etGoalVegetables.getText().toString()))
                || (etGoalDairy.isEnabled() && !alwaysOnDates.isNullOrEmpty(etGoalDairy.getText().toString()))
                || (etGoalGrains.isEnabled() && !alwaysOnDates.isNullOrEmpty(etGoalGrains.getText().toString()))
                || (etGoalProteins.isEnabled() && !alwaysOnDates.isNullOrEmpty(etGoalProteins.getText().toString())))
        {
            enableButton(lytTargetDate, txtSetTargetDate);
        } else {
            disableButton(lytTargetDate, txtSetTargetDate);
        }
    }

    /**
     * Adopts createGoal's stored goal object as goal, so later edits change that same object, and
     * writes its non-empty values into enabled fields. Returns true if any field was filled.
     */
    private boolean updateGoalValuesFromObject() {

        boolean hasValue = false;

        if (createGoal.getGoal() != null) {
            goal = createGoal.getGoal();
            if (etGoalFruit.isEnabled() && goal.getFruit() != null && !goal.getFruit().isEmpty()) {
                etGoalFruit.setText(goal.getFruit());
                hasValue = true;
            }
            if (etGoalGrains.isEnabled() && goal.getGrains() != null && !goal.getGrains().isEmpty()) {
                etGoalGrains.setText(goal.getGrains());
                hasValue = true;
            }
            if (etGoalVegetables.isEnabled() && goal.getVegetables() != null && !goal.getVegetables().isEmpty()) {
                etGoalVegetables.setText(goal.getVegetables());
                hasValue = true;
            }
            if (etGoalDairy.isEnabled() && goal.getDairy() != null && !goal.getDairy().isEmpty()) {
                etGoalDairy.setText(goal.getDairy());
                hasValue = true;
            }
            if (etGoalProteins.isEnabled() && goal.getProtein() != null && !goal.getProtein().isEmpty()) {
                etGoalProteins.setText(goal.getProtein());
                hasValue = true;
            }
        }

        return hasValue;
    }

    /**
     * Checks fruit, vegetables, dairy, grains and protein in that order and stops at the first
     * failure; entries that earlier checks added to the map and key list are then thrown away with
     * them on the next tap.
     */
    private boolean isGoalDataValid() {
        boolean isValidData = true;

        if (!isValidFruit() || !isValidVegetables() || !isValidDairy() || !isValidGrains() || !isValidProtein()) {
            isValidData = false;
        }
         // goal is the object the checks have just filled, so on success it becomes createGoal's
         // goal.
         if (isValidData && goal != null) {
            createGoal.setGoal(goal);
        }

        return isValidData;
    }

    /**
     * A disabled field passes untouched. An enabled one must hold text that passes
     * validateGoalValues, after which the value goes into goal, mapGoalValues and listGoalKeys.
     * For example "25" fails the 0 to 20 range, shows the range toast and focuses the field. The
     * vegetables, dairy, grains and protein checks follow the same steps.
     */
    private boolean isValidFruit() {
        if(etGoalFruit.isEnabled() ) {

            if(!alwaysOnDates.isNullOrEmpty(etGoalFruit.getText().toString())) {

                if(validateGoalValues(TOKEN_FRUIT, etGoalFruit.getText().toString())){

                    goal.setFruit(etGoalFruit.getText().toString());
                    mapGoalValues.put(TOKEN_FRUIT, etGoalFruit.getText().toString());
                    listGoalKeys.add(TOKEN_FRUIT);
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.fruits_must_be_between_0_20));
                    etGoalFruit.requestFocus();
                     return  false;
                }
            }  else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_enter_fruit));
                etGoalFruit.requestFocus();
                return  false;
            }
        }
        return true;
    }

    private boolean isValidVegetables() {
        if(etGoalVegetables.isEnabled() ) {
            if(!alwaysOnDates.isNullOrEmpty(etGoalVegetables.getText().toString())) {
                 if(validateGoalValues(TOKEN_VEGETABLES, etGoalVegetables.getText().toString())){
                    goal.setVegetables(etGoalVegetables.getText().toString());
                    mapGoalValues.put(TOKEN_VEGETABLES, etGoalVegetables.getText().toString());
                    listGoalKeys.add(TOKEN_VEGETABLES);
                } else {
                     loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.Vegetables_must_be_between_0_20));
                     etGoalVegetables.requestFocus();
                     return  false;
                }
            }  else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_enter_veg));
                etGoalVegetables.requestFocus();
                return  false;
            }
        }
        return true;
    }

    private boolean isValidDairy() {
        if(etGoalDairy.isEnabled() ) {
            if(!alwaysOnDates.isNullOrEmpty(etGoalDairy.getText().toString())) {
                if(validateGoalValues(TOKEN_DAIRY, etGoalDairy.getText().toString())){
                    goal.setDairy(etGoalDairy.getText().toString());
                    mapGoalValues.put(TOKEN_DAIRY, etGoalDairy.getText().toString());
                    listGoalKeys.add(TOKEN_DAIRY);
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.dairy_must_be_between_0_20));
                    etGoalDairy.requestFocus();
                    return  false;
                }
            }  else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_enter_dairy));
                etGoalDairy.requestFocus();
                return  false;
            }
        }
        return true;
    }

    private boolean isValidGrains() {
        if(etGoalGrains.isEnabled() ) {
            if(!alwaysOnDates.isNullOrEmpty(etGoalGrains.getText().toString())) {
                if(validateGoalValues(TOKEN_GRAINS, etGoalGrains.getText().toString())){
                    goal.setGrains(etGoalGrains.getText().toString());
                    mapGoalValues.put(TOKEN_GRAINS, etGoalGrains.getText().toString());
                    listGoalKeys.add(TOKEN_GRAINS);
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.grains_must_be_between_0_20));
                    etGoalGrains.requestFocus();
                    return  false;
                }
            }  else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_enter_grain));
                etGoalGrains.requestFocus();
                return  false;
            }
        }
        return true;
    }

    /**
     * Same steps as the other categories, except that validateGoalValues allows protein values up
     * to 30.
     */
    private boolean isValidProtein() {
        if(etGoalProteins.isEnabled() ) {

            if(!alwaysOnDates.isNullOrEmpty(etGoalProteins.getText().toString())) {
                if(validateGoalValues(TOKEN_PROTEIN, etGoalProteins.getText().toString())){
                    goal.setProtein(etGoalProteins.getText().toString());
                    mapGoalValues.put(TOKEN_PROTEIN, etGoalProteins.getText().toString());
                    listGoalKeys.add(TOKEN_PROTEIN);
                } else {
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.protein_must_be_between_0_30));
                    etGoalProteins.requestFocus();
                    return  false;
                }
            }  else {
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_enter_protein));
                etGoalProteins.requestFocus();
                return  false;
            }
        }
        return true;
    }

    /**
     * Enables a goal field only when the matching current value is non-empty; a disabled field is
     * cleared and its goal value blanked, so it is neither shown nor submitted.
     */
    private void enableGoalViewsBasedOnCurrentStatusPageValues() {
        if (!validateViewsToEnable(current.getVegetables(), etGoalVegetables)) { goal.setVegetables(""); }
        if (!validateViewsToEnable(current.getDairy(), etGoalDairy)) { goal.setDairy(""); }
        if (!validateViewsToEnable(current.getGrains(), etGoalGrains)) { goal.setGrains(""); }
        if (!validateViewsToEnable(current.getFruit(), etGoalFruit)) { goal.setFruit(""); }
        if (!validateViewsToEnable(current.getProtein(), etGoalProteins)) { goal.setProtein(""); }
    }

    /**
     * Returns whether the field ended up enabled. A disabled field also stops being focusable,
     * loses its text and gets the disabled background.
     */
    private boolean validateViewsToEnable(String  value, EditText view) {
        if (value != null && !value.isEmpty()) {
            view.setEnabled(true);
            view.setFocusableInTouchMode(true);
            view.setBackground(context.getResources().getDrawable(R.drawable.edittext_rounded_edges));
        } else {
            view.setEnabled(false);
            view.setFocusable(false);
            view.setText("");
            view.setBackground(context.getResources().getDrawable(R.drawable.edit_text_rounded_edges_disabled));
        }

        return view.isEnabled();
    }

 /**
  * Launch page: shows the icon and the title, plus the inactive goal's recommendation rendered
  * from HTML when there is one; its button moves to page 1.
  */
 private  void  improveDietaryLaunchPage (final ViewGroup container){
     ImageView imgIcon;
     Button button;
     TextView txtTitle, txtDescription;
     viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_fitness_launch, container, false);
     imgIcon = (ImageView) viewPagerItem.findViewById(R.id.improve_fitness_icon);
     button = (Button) viewPagerItem.findViewById(R.id.create_a_plan_button);
     txtTitle = (TextView)  viewPagerItem.findViewById(R.id.improve_fitness_title);
     txtDescription = (TextView) viewPagerItem.findViewById(R.id.improve_fitness_description);

     imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.improve_dietry_habits));
     txtTitle.setText(context.getResources().getString(R.string.coaching_title_improve_dietary_habit));

     if(inActiveGoal != null &&  inActiveGoal.getRecommendation()!= null){
         txtDescription.setText(Html.fromHtml(inActiveGoal.getRecommendation()));
     }

     button.setOnClickListener(view -> {
         ((ViewPager) container).setCurrentItem(1);
         GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Goal_Creation_Step1");
     });
 }

    /**
     * Current-status page: restores earlier entries, keeps Set Your Goal enabled while any field
     * has text, and on tap checks and stores the entries before moving to page 2.
     */
    private void improveDietaryCurrentStatusPage(final ViewGroup container, final int position) {
        TextView txtPageIndicator, txtViewSetYourGoal;
        RelativeLayout layoutImproveFitnessSetYourGoal;
        viewPagerItem = layoutInflater.inflate(R.layout.activity_improve_dietary_current_status, container, false);
        layoutImproveFitnessSetYourGoal = (RelativeLayout) viewPagerItem.findViewById(R.id.lyt_set_your_goal);
        txtPageIndicator   = (TextView) viewPagerItem.findViewById(R.id.text_view_page_indicator);
        txtViewSetYourGoal = (TextView) viewPagerItem.findViewById(R.id.txt_set_your_goal);
        etFruit =  (EditText) viewPagerItem.findViewById(R.id.et_fruit);
        etVegetables = (EditText) viewPagerItem.findViewById(R.id.et_vegetables);
        etDairy = (EditText) viewPagerItem.findViewById(R.id.et_dairy);
        etGrains = (EditText) viewPagerItem.findViewById(R.id.et_grains);
        etProteins = (EditText) viewPagerItem.findViewById(R.id.et_proteins);

        // Sets the Set Your Goal button from the field contents the restore has just produced.
        if (setValuesOfCurrentStatusFieldsFromObject()) {
             enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        } else {
            enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
        }

        etFruit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etVegetables.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etDairy.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
             }
            public void afterTextChanged(Editable editable) { }
        });

        etGrains.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }
            public void afterTextChanged(Editable editable) { }
        });

        etProteins.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }
            public void afterTextChanged(Editable editable) { }
        });

        txtPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));
        layoutImproveFitnessSetYourGoal.setOnClickListener(view -> {
            // At least one field must hold text; otherwise only a toast appears.
            if (alwaysOnDates.isNullOrEmpty(etVegetables.getText().toString()) && alwaysOnDates.isNullOrEmpty(etGrains.getText().toString())
                    && alwaysOnDates.isNullOrEmpty(etDairy.getText().toString()) && alwaysOnDates.isNullOrEmpty(etFruit.getText().toString())
                    && alwaysOnDates.isNullOrEmpty(etProteins.getText().toString())) {

                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.please_enter_atleast_one_value));

            } else {
                // Each non-empty value must pass validateGoalValues; the first failure focuses its
                // field and returns, leaving the categories checked before it already stored in
                // current.
                if (!alwaysOnDates.isNullOrEmpty(etFruit.getText().toString())) {
                    if (validateGoalValues(TOKEN_FRUIT, etFruit.getText().toString())) {
                        current.setFruit(etFruit.getText().toString());
                    } else {
                        etFruit.requestFocus();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.fruits_must_be_between_0_20));
                        return;
                    }
                }
                // Stored even when empty, so clearing a field also clears a value kept from an
                // earlier visit.
                current.setFruit(etFruit.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(etVegetables.getText().toString())) {
                    if (validateGoalValues(TOKEN_VEGETABLES, etVegetables.getText().toString())) {
                        current.setVegetables(etVegetables.getText().toString());

                    } else {
                        etVegetables.requestFocus();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.Vegetables_must_be_between_0_20));
                        return;
                    }
                }
                current.setVegetables(etVegetables.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(etDairy.getText().toString())) {
                    if (validateGoalValues(TOKEN_DAIRY, etDairy.getText().toString())) {
                        current.setDairy(etDairy.getText().toString());
                    } else {
                        etDairy.requestFocus();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.dairy_must_be_between_0_20));
                        return;
                    }
                }
                current.setDairy(etDairy.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(etGrains.getText().toString())) {
                    if (validateGoalValues(TOKEN_GRAINS, etGrains.getText().toString())) {
                        current.setGrains(etGrains.getText().toString());
                    } else {
                        etGrains.requestFocus();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.grains_must_be_between_0_20));
                        return;
                    }
                }
                current.setGrains(etGrains.getText().toString());

                if (!alwaysOnDates.isNullOrEmpty(etProteins.getText().toString())) {
                    if (validateGoalValues(TOKEN_PROTEIN, etProteins.getText().toString())) {
                        current.setProtein(etProteins.getText().toString());
                    } else {
                        etProteins.requestFocus();
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.protein_must_be_between_0_30));
                        return;
                    }
                }
                current.setProtein(etProteins.getText().toString());

                // Order matters: the tracker entries are updated from current, current then
                // becomes createGoal's current, and the goal page's fields are enabled to match
                // before the pager moves.
                updateCurrentStatus();
                createGoal.setCurrent(current);
                // Acts on the goal-page fields from the latest build of page 2, so those fields
                // must already exist.
                enableGoalViewsBasedOnCurrentStatusPageValues();
                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Current_status");
            }
        });
    }

    /**
     * Resets every tracker entry to unmodified and invalid, then fills entries by position: 0
     * fruit, 1 vegetables, 2 dairy, 3 grains, 4 protein, each only when that value is non-empty.
     * With current fruit "3" and nothing else, entry 0 gets "3" and is marked modified and valid,
     * while the others stay reset.
     */
    private void updateCurrentStatus() {
        for(int i =0 ; i< arrayListTrackerPostData.size(); i++){
                arrayListTrackerPostData.get(i).setValueModified(false);
                arrayListTrackerPostData.get(i).setValueValid(false);

            if(i== 0 && !alwaysOnDates.isNullOrEmpty(current.getFruit())){
                setTrackerPostValue(i , current.getFruit());
            }
            else if(i== 1 && !alwaysOnDates.isNullOrEmpty(current.getVegetables())){
                setTrackerPostValue(i , current.getVegetables());
            }
            else if(i== 2 && !alwaysOnDates.isNullOrEmpty(current.getDairy())){
                 setTrackerPostValue(i , current.getDairy());
            }
            else if(i== 3 && !alwaysOnDates.isNullOrEmpty(current.getGrains())){
                 setTrackerPostValue(i , current.getGrains());
            }

            else if(i== 4 && !alwaysOnDates.isNullOrEmpty(current.getProtein())){
                setTrackerPostValue(i , current.getProtein());
            }
        }
    }

    /**
     * Writes the value into entry i and marks it modified and valid; an index past the end of the
     * list is ignored.
     */
    private void setTrackerPostValue(int i, String value){
        if(arrayListTrackerPostData.size() > i) {
            arrayListTrackerPostData.get(i).setValueUpdated(value);
            arrayListTrackerPostData.get(i).setValueModified(true);
            arrayListTrackerPostData.get(i).setValueValid(true);
        }
    }

    /**
     * Enabled while any of the five current-status fields has text.
     */
    private void enableSetYourGoalButton(TextView txtViewSetYourGoal, RelativeLayout layoutImproveFitnessSetYourGoal) {
        if (alwaysOnDates.isNullOrEmpty(etFruit.getText().toString()) && alwaysOnDates.isNullOrEmpty(etVegetables.getText().toString())
                 && alwaysOnDates.isNullOrEmpty(etDairy.getText().toString()) && alwaysOnDates.isNullOrEmpty(etGrains.getText().toString())
                && alwaysOnDates.isNullOrEmpty(etProteins.getText().toString())) {
            disableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        } else {
            enableButton(layoutImproveFitnessSetYourGoal, txtViewSetYourGoal);
        }
    }

    /**
     * Relies on the button layout's second child being the arrow ImageView; enableButton and
     * disableButton each swap its drawable along with the text colour and the enabled state.
     */
    private void enableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        layoutSetTargetDate.setEnabled(true);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.White));
        ImageView imgArrow = (ImageView)  layoutSetTargetDate.getChildAt(1);
        imgArrow.setImageResource(R.drawable.arrow_right);
    }

    private void disableButton(RelativeLayout layoutSetTargetDate, TextView txtViewSetYourDate) {
        layoutSetTargetDate.setEnabled(false);
        txtViewSetYourDate.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
        ImageView imgArrow = (ImageView)  layoutSetTargetDate.getChildAt(1);
        imgArrow.setImageResource(R.drawable.arrow_right_disable);
    }

    /**
     * Range check per category, matched case-insensitively on the TOKEN_ names: 0 to 20 for fruit,
     * vegetables, dairy and grains, and 0 to 30 for protein. Null, empty text or an unknown name
     * gives false; for example protein "25" passes and fruit "25" fails. Text that
     * Integer.parseInt rejects throws to the caller.
     */
    private boolean validateGoalValues(String fitnessName, String value) {
        boolean isValid = false;
        if (value != null && !value.isEmpty() ) {
            int number = Integer.parseInt(value);
            if (fitnessName.equalsIgnoreCase(TOKEN_FRUIT)) {

                if(number >= 0 && number <= 20){
                    isValid = true;
                }

            } else if (fitnessName.equalsIgnoreCase(TOKEN_VEGETABLES)) {

                if(number >= 0 && number <= 20){
                    isValid = true;
                }

            } else if (fitnessName.equalsIgnoreCase(TOKEN_DAIRY)) {

                if(number >= 0 && number <= 20){
                    isValid = true;
                }

            } else if (fitnessName.equalsIgnoreCase(TOKEN_GRAINS)) {

                if(number >= 0 && number <= 20){
                    isValid = true;
                }

            } else if (fitnessName.equalsIgnoreCase(TOKEN_PROTEIN)) {

                if(number >= 0 && number <= 30){
                    isValid = true;
                }
            }
        }

        return  isValid;
    }

    /**
     * Adopts createGoal's stored current object when there is one, so edits change that object,
     * then fills each field with its non-empty value. Returns true if any field was filled.
     */
    private boolean setValuesOfCurrentStatusFieldsFromObject() {
        boolean hasValue = false;

        if (createGoal.getCurrent() != null) {
            current = createGoal.getCurrent();
        }
        if (current.getFruit() != null && !current.getFruit().isEmpty()) {
            etFruit.setText(current.getFruit());
            hasValue = true;
        }
        if (current.getVegetables() != null && !current.getVegetables().isEmpty()) {
            etVegetables.setText(current.getVegetables());
            hasValue = true;
        }
        if (current.getDairy() != null && !current.getDairy().isEmpty()) {
            etDairy.setText(current.getDairy());
            hasValue = true;
        }
        if (current.getGrains() != null && !current.getGrains().isEmpty()) {
            etGrains.setText(current.getGrains());
            hasValue = true;
        }
        if (current.getProtein() != null && !current.getProtein().isEmpty()) {
            etProteins.setText(current.getProtein());
            hasValue = true;
        }
        return hasValue;
    }



    /**
     * Binds the target-date controls from viewPagerItem. Create Plan starts disabled; a stored
     * goal date is shown and enables it, otherwise today's date is shown and Create Plan stays
     * disabled until a date is chosen.
     */
    private void initializeTargetDateComponents(){
        layoutImproveFitnessCreatePlan = (RelativeLayout) viewPagerItem.findViewById(R.id.lyt_create_plan);
        txtViewPageNoTargetDate = (TextView) viewPagerItem.findViewById(R.id.txtImproveFitnessPageNo);
        txtCreatePlan = (TextView) viewPagerItem.findViewById(R.id.txt_create_plan);
        imgCreatePlanArrow = (ImageView) viewPagerItem.findViewById(R.id.img_right_arrow_create_plan);
        txtImproveFitnessTargetDate = (TextView) viewPagerItem.findViewById(R.id.txtImproveFitnessTargetDate);
        textImproveFitnessTargetDays = (TextView) viewPagerItem.findViewById(R.id.textImproveFitnessTargetDays);
        textImproveFitnessTargetThirty = (TextView) viewPagerItem.findViewById(R.id.textImproveFitnessTarget30Days);
        textImproveFitnessTargetSixty = (TextView) viewPagerItem.findViewById(R.id.textImproveFitnessTarget60days);
        textImproveFitnessTargetNinety = (TextView) viewPagerItem.findViewById(R.id.textImproveFitnessTarget90Days);
        textImproveFitnessTargetOneTwenty = (TextView) viewPagerItem.findViewById(R.id.textImproveFitnessTarget120Days);

        layoutImproveFitnessCreatePlan.setEnabled(false);

        if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
            txtImproveFitnessTargetDate.setText((createGoal.getGoal_date()));
            layoutImproveFitnessCreatePlan.setEnabled(true);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
            imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
        } else {
            txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context, "MMMM dd, yyyy"));
        }
        // The day count is worked out from whichever date was just shown.
        setNoOfTargetDays();
    }

    /**
     * Shows the days between the shown date and today: 0 or more than 1 reads "N days", exactly 1
     * uses the singular word, and a negative result reads "0 days". If either date fails to parse,
     * the label is left as it was.
     */
    private void setNoOfTargetDays() {
        long days = 0;

        try {
            String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date targetDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), dateFormat);
            Date todayDate = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), dateFormat);
            days = alwaysOnDates.getDaysBetweenTwoDates(targetDate, todayDate);
            if (days > 1 || days == 0) {
                textImproveFitnessTargetDays.setText(days + " " + context.getResources().getString(R.string.txt_days));
            } else if(days == 1) {
                textImproveFitnessTargetDays.setText(days + " " + context.getResources().getString(R.string.day).toLowerCase());
            } else {
                textImproveFitnessTargetDays.setText("0" + " " + context.getString(R.string.txt_days));
            }

         } catch (Exception e) {

        }
    }

    /**
     * Opens a date picker seeded with the shown date and limited to the range from now to the
     * inactive goal's maximum target days. A valid pick enables Create Plan, shows the date and
     * updates the day count, while an invalid one shows a toast. If the shown date does not parse,
     * no picker opens.
     */
    private void displayDatePickerDialog() {
        try {
            // open the picker on the date currently shown
            String dateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");

            Date inputDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), dateFormat);

            // DatePickerDialog takes a zero-based month, so the seed matches the shown date only
            // if getMonthFromDate returns one.
            int year = alwaysOnDates.getYearFromDate(inputDate);
            int day = alwaysOnDates.getDayOfMonthFromDate(inputDate);
            int month = alwaysOnDates.getMonthFromDate(inputDate);

            DatePickerDialog dpd = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth) -> {
                //user has already clicked the set button and
                //here is the value that they set
                Calendar calendar = Calendar.getInstance();
                // Only the date fields are set, so the calendar keeps the current time of day when
                // isSelectedDateValid checks it.
                calendar.set(year1, monthOfYear, dayOfMonth);

                try {
                    if (alwaysOnDates.isSelectedDateValid(calendar)) {

                        layoutImproveFitnessCreatePlan.setEnabled(true);
                        txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                        imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                        txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(calendar.getTime(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                        setNoOfTargetDays();

                    } else {
                        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                    }
                } catch (Exception e) {

                }

            }, year, month, day);

            // The minimum is one second before now, so earlier days cannot be picked; the maximum
            // from getMaxDate is likewise pulled back by one second.
            dpd.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);
            dpd.getDatePicker().setMaxDate(alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days()).getTime() - 1000);

            // The dialog closes only through its own buttons, not by a tap outside it.
            dpd.setCanceledOnTouchOutside(false);
            dpd.show();
        } catch(ParseException pe) {

        }
    }
 }
