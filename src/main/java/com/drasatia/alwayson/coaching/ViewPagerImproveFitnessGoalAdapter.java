/*
 * Runs a guided pager flow that builds an Improve Fitness goal. instantiateItem builds positions 0
 * to 5: launch, current status, goal, target date, action steps and confirm. Each page's forward
 * control checks its inputs, stores them in one shared ImproveFitnessGoalValues object and moves
 * the ViewPager to the next index, and later pages read those values back when they are built.
 * View references live in fields shared across pages, and several helpers read the shared itemView
 * field, so each helper must run right after its page's layout is inflated. The finish button
 * copies the stored values into a CreateGoal and posts a JSON body through ServiceController; on
 * status 200 it finishes the host Activity with RESULT_OK.
 */
package com.drasatia.alwayson.coaching;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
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
import com.drasatia.alwayson.common.GoalEntryImproveFitness;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.common.ImproveFitnessGoalValues;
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

import static com.drasatia.alwayson.common.AlwaysOnConstants.LABEL_TITLE;
import static com.drasatia.alwayson.common.AlwaysOnDates.getLanguageSpecificDateFormat;

/**
 * Adapter class for View Pager
 */
public class ViewPagerImproveFitnessGoalAdapter extends PagerAdapter {
    // Declare Variables
    private final Context context;
    /**
     * Only the array's length is used here: it sets the page count and, minus one, the denominator
     * of every page indicator.
     */
    private final int[] pageCount;
    /**
     * Holds the page most recently inflated by instantiateItem. Each case overwrites it, helpers
     * such as initializeTargetDateComponents look views up in it, and the end of instantiateItem
     * adds it to the container and returns it.
     */
    private View itemView = null;
    /**
     * The confirm page's container of action-step rows. It stays null until position 5 is built,
     * and both onGroupClickListener and the rebuild in prepareConfirmPlanListData work on its
     * children by index.
     */
    private LinearLayout lytListActionSteps;
    /**
     * Reassigned on every instantiateItem call; the page-builder helpers inflate their layouts
     * with it.
     */
    private LayoutInflater inflater;
    /**
     * Category string passed to every GoogleAnalyticConstants.triggerEvent call from this flow.
     */
    private final String GA_TAG = "Improve Fitness Goal";
    /**
     * A single listener shared by every action-step row, giving accordion behaviour: opening one
     * row collapses the row opened before. Each row's tag must be its child index in
     * lytListActionSteps, which prepareConfirmPlanListData sets.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        // Index of the last clicked row, or -1 before any click. It lives in the shared instance,
        // so it carries over from one click to the next.
        private int position = -1;

        @Override
        public void onClick(View view) {
            // A different row was opened earlier, so it is collapsed first: its second child is
            // hidden and its arrow is reset. The null check covers an old index that no longer
            // exists after the rows are rebuilt.
            if (position != -1 && (int) view.getTag() != position)
                if (lytListActionSteps.getChildAt(position) != null) {
                    LinearLayout lyt_action_steps = (LinearLayout) lytListActionSteps.getChildAt(position);
                    ImageView imgOptions = lyt_action_steps.findViewById(R.id.img_group_indicator);
                    LinearLayout layout_option_2 = (LinearLayout) lyt_action_steps.getChildAt(1);
                    layout_option_2.setVisibility(View.GONE);
                    imgOptions.setImageResource(R.drawable.navigatedown);
                    lyt_action_steps.clearFocus();
                }
            // Records this row so the next click on another row can collapse it.
            position = (int) view.getTag();

            // Child 1 of each inflated row is the detail section being toggled. For example,
            // clicking row 2 twice opens its detail and then closes it, and clicking row 0 after
            // that leaves row 2 alone because it is already hidden.
            LinearLayout lyt_action_steps = (LinearLayout) lytListActionSteps.getChildAt(position);
            ImageView imgOptions = lyt_action_steps.findViewById(R.id.img_group_indicator);
            LinearLayout layout_option_2 = (LinearLayout) lyt_action_steps.getChildAt(1);
            // A visible detail means this click closes the row, so focus is dropped with it.
            if (layout_option_2.getVisibility() == View.VISIBLE) {
                imgOptions.setImageResource(R.drawable.navigatedown);
                layout_option_2.setVisibility(View.GONE);
                if (lyt_action_steps.hasFocus())
                    lyt_action_steps.clearFocus();
            } else {
                imgOptions.setImageResource(R.drawable.navigateup);
                layout_option_2.setVisibility(View.VISIBLE);
                // Marks the opened detail as the row's focused child after it is made visible.
                lyt_action_steps.requestChildFocus(layout_option_2, layout_option_2);
            }
        }
    };
    /**
     * Forward button on the goal page. It starts disabled and is enabled through
     * enableSetYourGoalButton.
     */
    private RelativeLayout layoutImproveFitnessSetTargetDate;
    private RelativeLayout layoutImproveFitnessCreatePlan;
    /**
     * Goal-page inputs. validateViewsToEnable enables each one only when the current-status page
     * has a value for the same category.
     */
    private EditText etMyGoalModerateCardio;
    private EditText etMyGoalVigorousCardio;
    private EditText etMyGoalStrengthTraining;
    private EditText etMyGoalStretching;
    private final CreateGoal createGoal;
    private final InActiveGoal inActiveGoal;
    /**
     * Label of the goal page's forward button, recoloured together with its layout.
     */
    private TextView txtSetTargetDate;
    private TextView txtViewPageNoTargetDate;
    private TextView txtCreatePlan;
    private ImageView imgCreatePlanArrow;
    /**
     * Target-date text. The preset handlers, the date picker and the create-plan handler all write
     * or parse it with the language-specific "MMMM dd, yyyy" format.
     */
    private TextView txtImproveFitnessTargetDate;
    /**
     * Shows the day count that setNoOfTargetDays derives from the target-date text.
     */
    private TextView textImproveFitnessTargetDays;
    /**
     * Preset labels for 30, 60, 90 and 120 days. The chosen one is coloured selected_text and the
     * rest White.
     */
    private TextView textImproveFitnessTargetThirty;
    private TextView textImproveFitnessTargetSixty;
    private TextView textImproveFitnessTargetNinety;
    private TextView textImproveFitnessTargetOneTwenty;
    /**
     * Date helper used for formatting, parsing and validating the target date.
     */
    private final AlwaysOnDates alwaysOnDates;
    /**
     * Goal-page values keyed by display key, rebuilt on every forward click of the goal page and
     * handed to the confirm page through improveFitnessGoalValues.
     */
    private HashMap<String, String> mapImproveFitnessGoalValues;
    /**
     * Keys of mapImproveFitnessGoalValues in insertion order. The confirm page reads this order to
     * decide which card slot each value fills.
     */
    private ArrayList<String> listGoalKeys;
    /**
     * Current-status inputs. enableSetYourGoalButton reads these four fields whichever page calls
     * it.
     */
    private EditText etStrengthTraining;
    private EditText editTextVigorousCardio;
    private EditText editTextModerateCardio;
    private EditText editTextStretching;
    /**
     * Step list data for the action-step page: titles in display order, and descriptions keyed by
     * title.
     */
    private HashMap<String, String> listImproveFitnessCreatePlanDetail;
    private List<String> listImproveFitnessCreatePlanHeader;
    /**
     * Hidden list on the confirm page. Its adapter is rebuilt whenever the confirm data is
     * rebuilt.
     */
    private ExpandableListView expandableListViewConfirmPlan;
    /**
     * Stays null until the confirm page is built. prepareConfirmPlanListData uses that null to
     * tell whether lytListActionSteps exists yet.
     */
    private CustomExpandableConfirmGoalListAdapter improveFitnessConfirmPlanExpandableListAdapter;
    /**
     * Static hook that lets updateSelectActionStepsText reach the label on the action-step page.
     * It is set when that page is built and cleared in finishGoalCreation.
     */
    public static ActionStepAdapterInterface actionStepInterface;
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Does nothing while no action-step page has been built or after the goal has been created,
     * because the hook is null then.
     */
    public static void updateSelectActionStepsText(String text) {
        if (actionStepInterface != null) actionStepInterface.updateText(text);
    }

    /**
     * The inactive goal is picked from the static tracker data at the index that GoalUtility
     * returns for LABEL_TITLE, so that data must already be loaded and the index must be in range,
     * or get throws. Fields declared further down with initializers, such as
     * arrayListTrackerPostData, are set before this body runs.
     */
    public ViewPagerImproveFitnessGoalAdapter(Context mainActivity, int[] pageCount) {
        context = mainActivity;
        this.pageCount = pageCount;
        improveFitnessGoalValues = new ImproveFitnessGoalValues();
        createGoal = new CreateGoal();
        alwaysOnDates = new AlwaysOnDates();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(((new GoalUtility()).getTitleIndex(LABEL_TITLE)));
    }

    @Override
    public int getCount() {
        // For example, an array of six entries gives positions 0 to 5, which matches the cases
        // handled below.
        return pageCount.length;// Set the View Pager count
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * ViewPager calls this for every page it creates, and it may create a page before the user
     * reaches it. Each case therefore writes the shared view fields that later handlers rely on.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    public Object instantiateItem(final ViewGroup container, int position) {
        // Fetched again on each call, before any page builder uses the inflater field.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (position) {
            case 0: {
                improveFitnessLaunchPage(container);
                break;
            }
            case 1: {
                improveFitnessCurrentStatusPage(container, position);
                break;
            }
            case 2: {
                improveFitnessMyGoalPage(container, position);
                break;
            }
            case 3: {
                // Target-date page. The shared view fields it fills are used by setNoOfTargetDays
                // and displayDatePickerDialog.
                itemView = inflater.inflate(R.layout.activity_improve_fitness_target_date, container,
                        false);
                Configuration config = context.getResources().getConfiguration();
                // Sets the process-wide default locale to the resources' locale. This affects any
                // later formatting in the app that uses the default locale.
                Locale.setDefault(config.locale);
                // Must come after the inflate above, because it looks up its views in itemView.
                initializeTargetDateComponents();

                // Choosing a custom date clears every preset highlight. The picker's callback then
                // writes the date and enables the create-plan button.
                txtImproveFitnessTargetDate.setOnClickListener(clickedView -> {
                    displayDatePickerDialog();
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                });
                // The 30-day preset writes today plus 30 days in the display format, and
                // setNoOfTargetDays then parses that text back to show the count. It also enables
                // create plan and highlights only this preset. The three handlers below do the
                // same with 60, 90 and 120 days.
                textImproveFitnessTargetThirty.setOnClickListener(clickedView -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(30), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));

                });
                // Same steps as the 30-day preset, using 60 days.
                textImproveFitnessTargetSixty.setOnClickListener(clickedView -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(60), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                });
                // Same steps as the 30-day preset, using 90 days.
                textImproveFitnessTargetNinety.setOnClickListener(clickedView -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(90), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));

                });
                // Same steps as the 30-day preset, using 120 days.
                textImproveFitnessTargetOneTwenty.setOnClickListener(clickedView -> {
                    txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.addNumberOfDaysToCurrentDate(120), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                    setNoOfTargetDays();
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.selected_text));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                });
                // Page indicator such as "3 of 5" when there are six pages. The word comes from
                // R.string.txt_of, and the launch page at position 0 is left out of the total.
                txtViewPageNoTargetDate.setText("" + position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));

                // Forward click of the target-date page. The date is checked again here because
                // the text can still hold today's date from initializeTargetDateComponents.
                layoutImproveFitnessCreatePlan.setOnClickListener(clickedView -> {
                    try {
                        // The displayed text is the only copy of the chosen date, so it is parsed
                        // back with the same pattern it was written with.
                        Date selectedDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
                        Calendar selectedCalendarDate = AlwaysOnDates.convertDateToCalendar(selectedDate);
                        if (alwaysOnDates.isSelectedDateValid(selectedCalendarDate)) {
                            // Stores the display-format text through setCurrentStatusTargetDate
                            // before moving on to the action-step page.
                            improveFitnessGoalValues.setCurrentStatusTargetDate(txtImproveFitnessTargetDate.getText().toString());
                            ((ViewPager) container).setCurrentItem(4);
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Target_Date");
                        } else {
                            new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }

                    } catch (Exception e) {
                    }
                });

                break;
            }
            // Action-step page. Its step list comes from the inactive goal's required and optional
            // actions.
            case 4: {
                itemView = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container,
                        false);
                RelativeLayout layoutImroveFitnessConfirmGoal = itemView.findViewById(R.id.layoutImproveFitnessConfirmGoal);
                TextView txtViewPageCreatePlan = itemView.findViewById(R.id.create_plan_page_indicator);
                // Looks up the text view on this page when it is built. A missing view is skipped.
                final TextView txtSelectActionSteps = itemView.findViewById(R.id.text_select_action_steps);
                // Replaces the static hook, so updateSelectActionStepsText reaches the label of
                // the page built most recently.
                actionStepInterface = actionSteps -> {
                    if (txtSelectActionSteps != null)
                        txtSelectActionSteps.setText(actionSteps);
                };
                ExpandableListView expListViewGoal = itemView.findViewById(R.id.expandableListView_goal);
                // Must run before the adapter is created, because the adapter receives the two
                // collections it fills.
                prepareListData();
                CustomExpandableListAdapter customExpandableGoalListAdapter = new CustomExpandableListAdapter(context,
                        listImproveFitnessCreatePlanHeader, listImproveFitnessCreatePlanDetail);
                expListViewGoal.setAdapter(customExpandableGoalListAdapter);
                GoalUtility goalUtility = new GoalUtility();
                goalUtility.handleExpandableListClickListener(expListViewGoal);
                txtViewPageCreatePlan.setText("" + position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));
                // Rebuilds the confirm data with rows before moving to position 5, so the confirm
                // page shows the steps selected just now even if it was built earlier.
                layoutImroveFitnessConfirmGoal.setOnClickListener(clickedView -> {
                    prepareConfirmPlanListData(true);
                    ((ViewPager) container).setCurrentItem(5);
                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");
                });
                break;
            }
            // Confirm page. It lays out up to four goal values as cards, lists the chosen action
            // steps and holds the finish button.
            case 5: {
                itemView = inflater.inflate(R.layout.activity_improve_fitness_confirm_goal, container,
                        false);
                RelativeLayout layoutFinishGoal = itemView.findViewById(R.id.layout_improve_fitness_finish_goal);
                TextView txtTopLeft = itemView.findViewById(R.id.text_top_left);
                TextView txtTopRight = itemView.findViewById(R.id.txt_top_right);
                TextView txtBottomLeft = itemView.findViewById(R.id.txt_bottom_left);
                TextView txtBottomRight = itemView.findViewById(R.id.txt_bottom_right);
                TextView txtCountTopLeft = itemView.findViewById(R.id.txt_top_left_time);
                TextView txtCountTopRight = itemView.findViewById(R.id.txt_top_right_time);
                TextView txtCountBottomLeft = itemView.findViewById(R.id.txt_bottom_left_time);
                TextView txtCountBottomRight = itemView.findViewById(R.id.txt_bottom_right_time);
                TextView txtTopLeftUnit = itemView.findViewById(R.id.txt_top_left_unit);
                TextView txtTopRightUnit = itemView.findViewById(R.id.txt_top_right_unit);
                TextView txtBottomLeftUnit = itemView.findViewById(R.id.txt_bottom_left_unit);
                TextView txtBottomRightUnit = itemView.findViewById(R.id.txt_bottom_right_unit);
                TextView txtTargetDate = itemView.findViewById(R.id.txt_confirm_target_date);
                TextView txtViewPageConfirmGoalImproveFitness = itemView.findViewById(R.id.txtPageNConfirmGoal);
                LinearLayout llTopLeft = itemView.findViewById(R.id.layout_top_left);
                LinearLayout llTopRight = itemView.findViewById(R.id.layout_top_right);
                LinearLayout llBottomLeft = itemView.findViewById(R.id.layout_bottom_left);
                LinearLayout llBottomRight = itemView.findViewById(R.id.layout_bottom_right);
                LinearLayout llTopCordio = itemView.findViewById(R.id.layout_top_cordio);
                LinearLayout llBottomCordio = itemView.findViewById(R.id.layout_bottom_cordio);
                // Assigning this is what later allows prepareConfirmPlanListData(true) to rebuild
                // the rows.
                lytListActionSteps = itemView.findViewById(R.id.listActionSteps);
                // Values fill slots in the order of the goal-page keys, and the first two always
                // go in the top row whatever their type. For example, if only moderate cardio and
                // stretching were entered, the keys are [M.CARDIO, stretching label], so cardio
                // goes top-left and stretching top-right, while the bottom row keeps its layout
                // visibility.
                for (int i = 0; i < improveFitnessGoalValues.getMapMyGoalPageValues().size(); i++) {
                    if (i < 2) {
                        llTopCordio.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            llTopLeft.setVisibility(View.VISIBLE);
                            // The right slot is hidden until a second value exists, so a single
                            // value stands alone in its row.
                            llTopRight.setVisibility(View.INVISIBLE);
                            txtCountTopLeft.setText(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)));
                            txtTopLeft.setText(improveFitnessGoalValues.getMapGoalKeys().get(i));
                            // The unit label depends on both the key and the count; see
                            // getTheUnitForType.
                            txtTopLeftUnit.setText(getTheUnitForType(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)), improveFitnessGoalValues.getMapGoalKeys().get(i)));
                        }
                        if (i == 1) {
                            llTopRight.setVisibility(View.VISIBLE);
                            txtCountTopRight.setText(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)));
                            txtTopRight.setText(improveFitnessGoalValues.getMapGoalKeys().get(i));
                            txtTopRightUnit.setText(getTheUnitForType(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)), improveFitnessGoalValues.getMapGoalKeys().get(i)));
                        }
                    } else {
                        llBottomCordio.setVisibility(View.VISIBLE);
                        if (i == 2) {
                            llBottomLeft.setVisibility(View.VISIBLE);
                            // Same as the top row: the bottom-right slot stays invisible unless a
                            // fourth value exists.
                            llBottomRight.setVisibility(View.INVISIBLE);
                            txtCountBottomLeft.setText(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)));
                            txtBottomLeft.setText(improveFitnessGoalValues.getMapGoalKeys().get(i));
                            txtBottomLeftUnit.setText(getTheUnitForType(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)), improveFitnessGoalValues.getMapGoalKeys().get(i)));
                        }
                        if (i == 3) {
                            llBottomRight.setVisibility(View.VISIBLE);
                            txtCountBottomRight.setText(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)));
                            txtBottomRight.setText(improveFitnessGoalValues.getMapGoalKeys().get(i));
                            txtBottomRightUnit.setText(getTheUnitForType(improveFitnessGoalValues.getMapMyGoalPageValues().get(improveFitnessGoalValues.getMapGoalKeys().get(i)), improveFitnessGoalValues.getMapGoalKeys().get(i)));

                        }
                    }
                }
                // This list is kept hidden; the visible step rows are built into
                // lytListActionSteps instead.
                expandableListViewConfirmPlan = itemView.findViewById(R.id.list_view_confirm_improve_fitness_goal);
                expandableListViewConfirmPlan.setVisibility(View.GONE);
                // Passes false because the adapter field is still null at this point. It fills the
                // confirm lists and action-step symbols without building rows.
                prepareConfirmPlanListData(false);
                expandableListViewConfirmPlan.setVisibility(View.GONE);
                // The adapter shares the same header list and detail map, which later calls clear
                // and refill.
                improveFitnessConfirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context,
                        listImproveFitnessConfirmPlanHeader, listImproveFitnessConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(improveFitnessConfirmPlanExpandableListAdapter);
                // Keeps at most one group expanded: expanding a new group collapses the one
                // expanded before it.
                expandableListViewConfirmPlan.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Index of the group expanded last, or -1 before the first expansion.
                    private int previousItemPosition = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        if (previousItemPosition != -1 && groupPosition != previousItemPosition) {
                            expandableListViewConfirmPlan.collapseGroup(previousItemPosition);
                        }
                        previousItemPosition = groupPosition;
                    }
                });
                // Shows the target date exactly as stored in display format; the finish click
                // parses this same text.
                txtTargetDate.setText(improveFitnessGoalValues.getTargetDate());
                txtViewPageConfirmGoalImproveFitness.setText("" + position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));

                // Order matters: current and goal entries are copied into createGoal first,
                // because getPOSTJSONObject reads them from it.
                layoutFinishGoal.setOnClickListener(clickedView -> {
                    createCurrentValues();
                    createGoalValues();
                    // An id of 0 is sent in the posted JSON through createGoal.getId().
                    createGoal.setId(0);
                    createGoal.setType_name(inActiveGoal.getTracker_type());
                    try {
                        // Converts the display-format date, for example "March 05, 2025" in an
                        // English locale, into a yyyy-MM-dd string for the server. A parse failure
                        // is caught below, logged, and nothing is posted.
                        createGoal.setGoal_date(alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(improveFitnessGoalValues.getTargetDate(), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));
                        createGoal(getPOSTJSONObject());
                    } catch (Exception e) {
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating Fitness goal");
                    }
                });
                break;
            }
            default:
                // Positions beyond 5 get the action-step layout with no views wired.
                itemView = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container,
                        false);
                break;
        }
        // Every case must leave its page in itemView, because this single add registers it with
        // the pager.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view. Fields that still point at its children keep those references.
        container.removeView((View) object);// Remove the page view from ViewPager
    }

    /**
     * Copies the four goal-page strings into a GoalEntryImproveFitness and attaches it to
     * createGoal. Categories the user left disabled carry whatever the value object holds for
     * them.
     */
    private void createGoalValues() {
        GoalEntryImproveFitness goal = new GoalEntryImproveFitness();
        goal.setActivity_moderate(improveFitnessGoalValues.getMy_Goal_m_cardio());
        goal.setActivity_vigorous(improveFitnessGoalValues.getMy_Goal_v_cardio());
        goal.setStrength(improveFitnessGoalValues.getMy_Goal__strength());
        goal.setStretching(improveFitnessGoalValues.getMy_Goal_stretch());
        createGoal.setGoal(goal);
    }

    /**
     * Cardio keys always get the minutes string. Any other key gets "day" in lowercase for a value
     * of 1 or less, or for null or empty, and the days string above 1. For example, ("3",
     * stretching label) gives days and ("1", stretching label) gives day. A value that is not an
     * integer makes Integer.parseInt throw.
     */
    private String getTheUnitForType(String value, String type) {
        if (type.equalsIgnoreCase("V.CARDIO") || type.equalsIgnoreCase("M.CARDIO")) {
            if (value != null && !value.isEmpty() && Integer.parseInt(value) > 1) {
                return context.getString(R.string.min);
            } else {
                return context.getString(R.string.min);
            }
        } else {
            if (value != null && !value.isEmpty() && Integer.parseInt(value) > 1) {
                return context.getString(R.string.txt_days);
            } else {
                return context.getString(R.string.day).toLowerCase();
            }
        }
    }

    /**
     * Mirrors createGoalValues for the current-status strings; the result becomes the "current"
     * object in the posted JSON.
     */
    private void createCurrentValues() {
        GoalEntryImproveFitness current = new GoalEntryImproveFitness();
        current.setActivity_moderate(improveFitnessGoalValues.getCurrentStatusM_cardio());
        current.setActivity_vigorous(improveFitnessGoalValues.getCurrentStatusV_cardio());
        current.setStrength(improveFitnessGoalValues.getCurrentStatusStrength());
        current.setStretching(improveFitnessGoalValues.getCurrentStatusStretch());
        createGoal.setCurrent(current);
    }

    /**
     * Runs only after a status-200 reply. It clears the selected step names, drops the values
     * object and clears the static hook, then finishes the Activity. The context must therefore be
     * an Activity, or the casts throw.
     */
    private void finishGoalCreation() {
        new LoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_great),
                context.getString(R.string.txt_goal_created_successfully));
        // Records the Improve Fitness tracker type through GoalUtility, using the title mapped by
        // AlwaysOnEnums.
        new GoalUtility().storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Improve Fitness"));
        improveFitnessGoalValues.setSelectedActionGoalNames(null);
        improveFitnessGoalValues = null;
        actionStepInterface = null;
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    /**
     * Builds the create_goal body: goal, current, action_steps, type_name, id and goal_date. For
     * example, if current has only moderate "20", then current becomes {"activity_moderate":20},
     * because empty categories are left out.
     */
    private JSONObject getImproveFitnessGoalJsonArray() throws JSONException {
        HashMap<String, Integer> map = new HashMap<>();
        // Goal and current use separate maps, so neither object's keys leak into the other.
        HashMap<String, Integer> currentMap = getGoalOrCurrentValues(new HashMap<>(), createGoal.getCurrent());
        HashMap<String, Integer> goalMap = getGoalOrCurrentValues(map, createGoal.getGoal());
        JSONObject goalObject = new JSONObject(goalMap);
        JSONObject currentObject = new JSONObject(currentMap);
        JSONArray jsonArray = new JSONArray();
        String[] actionSteps = createGoal.getAction_steps();
        // Step symbols keep the slot order that prepareConfirmPlanListData assigned, which is the
        // order of the selected names.
        for (String actionStep : actionSteps) {
            jsonArray.put(actionStep);
        }
        JSONObject postData = new JSONObject();
        postData.put("goal", goalObject);
        postData.put("action_steps", jsonArray);
        // The type name here is a fixed string, not the type_name value set on createGoal.
        postData.put("type_name", "fitness_improvement_goal");
        postData.put("id", createGoal.getId());
        postData.put("current", currentObject);
        postData.put("goal_date", createGoal.getGoal_date());
        return postData;
    }

    /**
     * Wraps create_goal together with save_tracker, which is built from the shared tracker post
     * data.
     */
    private JSONObject getPOSTJSONObject() {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("create_goal", getImproveFitnessGoalJsonArray());
            ESTRMTrackerUtility trackerUtility = new ESTRMTrackerUtility();
            JSONArray tracker_array = trackerUtility.getTrackerUpdateJSONArray(arrayListTrackerPostData, 3);
            postJson.put("save_tracker", tracker_array);

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, postJson.toString());
        return postJson;
    }

    /**
     * Shows a progress dialog and posts through ServiceController using the first tracker entry's
     * GUID, so arrayListTrackerPostData must hold at least one entry. The callback dismisses the
     * dialog in every case.
     */
    private void createGoal(JSONObject jsonObject) {
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));
        new ServiceController(context, jsonObject, (status, message) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);
            // Only status 200 counts as success. It finishes the flow and clears the
            // coaching-banner flag in the static member configuration. Any other status shows a
            // server-error toast and leaves the user on the confirm page.
            if (status == 200) {
                finishGoalCreation();
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                new LoginUtility().displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry),
                        context.getResources().getString(R.string.txt_internal_server_error));
            }
        }).createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());

    }

    /**
     * Fills the given map with the non-empty categories, parsed to Integer under the server's key
     * names. Non-integer text makes Integer.parseInt throw.
     */
    private HashMap<String, Integer> getGoalOrCurrentValues(HashMap<String, Integer> map, GoalEntryImproveFitness values) {
        if (!isNullOrEmpty(values.getActivity_moderate())) {
            map.put("activity_moderate", Integer.parseInt(values.getActivity_moderate()));
        }
        if (!isNullOrEmpty(values.getActivity_vigorous())) {
            map.put("activity_vigorous", Integer.parseInt(values.getActivity_vigorous()));
        }
        if (!isNullOrEmpty(values.getStrength())) {
            map.put("strength", Integer.parseInt(values.getStrength()));
        }
        if (!isNullOrEmpty(values.getStretching())) {
            map.put("stretching", Integer.parseInt(values.getStretching()));
        }
        return map;
    }

    /**
     * Required actions are listed before optional ones. Details are keyed by title, so two actions
     * with the same title show one description under two headers.
     */
    private void prepareListData() {
        listImproveFitnessCreatePlanHeader = new ArrayList<String>();
        listImproveFitnessCreatePlanDetail = new HashMap<String, String>();
        for (int i = 0; i < inActiveGoal.getRequired_actions().size(); i++) {
            listImproveFitnessCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
            listImproveFitnessCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
        }
        for (int i = 0; i < inActiveGoal.getOptional_actions().size(); i++) {
            listImproveFitnessCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
            listImproveFitnessCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(), inActiveGoal.getOptional_actions().get(i).getDescription());
        }
    }

    /**
     * Appends optional action i to the confirm lists; the index must be valid for the optional
     * list.
     */
    private void createOptionalActionGoalList(int i) {
        listImproveFitnessConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(i).getTitle());
        listImproveFitnessConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(i).getTitle(), inActiveGoal.getOptional_actions().get(i).getDescription());
    }

    /**
     * Same as above for required action i.
     */
    private void createRecommendedActionGoalList(int i) {
        listImproveFitnessConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(i).getTitle());
        listImproveFitnessConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(i).getTitle(), inActiveGoal.getRequired_actions().get(i).getDescription());
    }

    /**
     * Confirm-page lists, kept as final instances because the confirm adapter holds them, so they
     * are cleared and refilled rather than replaced.
     */
    private final List<String> listImproveFitnessConfirmPlanHeader = new ArrayList<>();
    private final HashMap<String, String> listImproveFitnessConfirmPlanDetail = new HashMap<>();
    /**
     * Taken from the static field when the adapter is created; getPOSTJSONObject and createGoal
     * both read it.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;
    /**
     * Created in the constructor and shared by every page. It is set to null in
     * finishGoalCreation, so no page may read it after that.
     */
    private ImproveFitnessGoalValues improveFitnessGoalValues;


    /* Builds the confirm page list from the selected action steps */

    @SuppressLint("InflateParams")
    private void prepareConfirmPlanListData(boolean isNotifyDataChange) {

        // Cleared first so repeated calls don't pile up duplicate rows.
        listImproveFitnessConfirmPlanHeader.clear();
        listImproveFitnessConfirmPlanDetail.clear();
        // With no selected names, the lists stay empty and the action-step symbols keep their
        // earlier value.
        if (improveFitnessGoalValues.getSelectedActionGoalNames() != null && improveFitnessGoalValues.getSelectedActionGoalNames().size() > 0) {

            // One slot per selected name, in selection order. A name that matches no action leaves
            // its slot null.
            String[] symbols = new String[improveFitnessGoalValues.getSelectedActionGoalNames().size()];
            for (int i = 0; i < improveFitnessGoalValues.getSelectedActionGoalNames().size(); i++) {
                // Required matches go first. Each selected name is compared, ignoring case,
                // against every required title, so the headers list required steps in selection
                // order.
                for (int j = 0; j < inActiveGoal.getRequired_actions().size(); j++) {
                    if (improveFitnessGoalValues.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(j).getTitle())) {
                        createRecommendedActionGoalList(j);
                        symbols[i] = inActiveGoal.getRequired_actions().get(j).getSymbol();
                    }
                }
            }
            // A second pass does the same for optional titles. If a name also matched a required
            // title, its symbol is overwritten with the optional one and the title appears twice
            // in the headers.
            for (int i = 0; i < improveFitnessGoalValues.getSelectedActionGoalNames().size(); i++) {
                for (int j = 0; j < inActiveGoal.getOptional_actions().size(); j++) {
                    if (improveFitnessGoalValues.getSelectedActionGoalNames().get(i).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(j).getTitle())) {
                        createOptionalActionGoalList(j);
                        symbols[i] = inActiveGoal.getOptional_actions().get(j).getSymbol();
                    }
                }
            }
            // These symbols become the action_steps array in the posted JSON.
            createGoal.setAction_steps(symbols);

            // The adapter field is non-null only after the confirm page has been built, which
            // guarantees that lytListActionSteps exists before rows are rebuilt.
            if (isNotifyDataChange && improveFitnessConfirmPlanExpandableListAdapter != null) {
                LayoutInflater inflaterActionSteps = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Drops the old rows so the new rows' indexes start at 0 and match their tags.
                lytListActionSteps.removeAllViews();
                for (int position = 0; position < listImproveFitnessConfirmPlanHeader.size(); position++) {

                    // Inflated without a parent, so layout params and margins are set by hand
                    // below.
                    View item_list_layout = inflaterActionSteps.inflate(R.layout.item_list_layout, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(10, 10, 10, 10);
                    item_list_layout.setLayoutParams(lp);
                    TextView textTitle = item_list_layout.findViewById(R.id.textTitle);
                    LinearLayout lyt_child = item_list_layout.findViewById(R.id.lyt_child);
                    TextView text_child = item_list_layout.findViewById(R.id.text_child);
                    Switch actionSwitch = item_list_layout.findViewById(R.id.actionSwitch);
                    ImageView imgAction = item_list_layout.findViewById(R.id.imgAction);
                    AlwaysOnEnums alwaysOnEnums = new AlwaysOnEnums();
                    imgAction.setImageResource(alwaysOnEnums.getGoalImageResourceColored(LABEL_TITLE));
                    // Rows on the confirm page are read-only: the switch and the detail section
                    // start hidden, and the shared click listener opens the detail.
                    actionSwitch.setVisibility(View.GONE);
                    lyt_child.setVisibility(View.GONE);
                    textTitle.setText(listImproveFitnessConfirmPlanHeader.get(position));
                    text_child.setText(listImproveFitnessConfirmPlanDetail.get(listImproveFitnessConfirmPlanHeader.get(position)));
                    lytListActionSteps.addView(item_list_layout);
                    // The tag is this row's child index, which onGroupClickListener uses to find
                    // it and to collapse it later.
                    int curPos = lytListActionSteps.indexOfChild(item_list_layout);
                    item_list_layout.setTag(curPos);
                    item_list_layout.setOnClickListener(onGroupClickListener);

                }
                // A new adapter is created over the refilled lists and set on the hidden list.
                improveFitnessConfirmPlanExpandableListAdapter = null;
                expandableListViewConfirmPlan.invalidate();
                improveFitnessConfirmPlanExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context,
                        listImproveFitnessConfirmPlanHeader, listImproveFitnessConfirmPlanDetail);
                expandableListViewConfirmPlan.setAdapter(improveFitnessConfirmPlanExpandableListAdapter);
            }
        }
    }

    /**
     * Must run just after the target-date layout is inflated, because every lookup goes through
     * itemView. The create-plan button starts disabled unless a target date is already stored.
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

        // With no stored date, today's date is shown and create plan stays disabled until a preset
        // or the picker is used.
        if (improveFitnessGoalValues.getTargetDate() == null || improveFitnessGoalValues.getTargetDate().isEmpty()) {
            txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context,
                    getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
        } else {
            txtImproveFitnessTargetDate.setText(improveFitnessGoalValues.getTargetDate());
            layoutImproveFitnessCreatePlan.setEnabled(true);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
        }
        // Refreshes the day count for whichever date text was just set.
        setNoOfTargetDays();
    }

    /**
     * Parses the displayed date and today's date with the same pattern and asks
     * getDaysBetweenTwoDates for the gap. For example, 1 shows "1 day", any other value below 1
     * except 0 shows "0 days", and 0 or 45 show that number with the days string. Any exception,
     * such as a parse failure, leaves the previous text in place.
     */
    private void setNoOfTargetDays() {
        try {
            String dateFormat = getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date targetDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), dateFormat);
            long targetDays = alwaysOnDates.getDaysBetweenTwoDates(targetDate, alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), dateFormat));
            if (targetDays <= 1 && targetDays != 0) {
                if (targetDays == 1) {
                    textImproveFitnessTargetDays.setText(targetDays + " "
                            + context.getResources().getString(R.string.day).toLowerCase());
                } else
                    textImproveFitnessTargetDays.setText("0" + " " + context.getString(R.string.txt_days));

            } else {
                textImproveFitnessTargetDays.setText(targetDays + " "
                        + context.getResources().getString(R.string.txt_days));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the goal page. The enable step must run before stored values are written back, so a
     * category without a current-status value is disabled and cleared before its goal field is
     * filled.
     */
    @SuppressLint("SetTextI18n")
    private void improveFitnessMyGoalPage(final ViewGroup container, int position) {
        itemView = inflater.inflate(R.layout.activity_improve_fitness_mygoal, container,
                false);
        layoutImproveFitnessSetTargetDate = itemView.findViewById(R.id.lyt_set_target_date);
        TextView txtViewPageMyGoal = itemView.findViewById(R.id.page1_indicator);
        txtSetTargetDate = itemView.findViewById(R.id.txt_set_target_date);
        etMyGoalStretching = itemView.findViewById(R.id.editText_My_Goal_Stretching);
        etMyGoalStrengthTraining = itemView.findViewById(R.id.editText_My_Goal_Strength_Training);
        etMyGoalModerateCardio = itemView.findViewById(R.id.editText_My_Goal_Moderate_Cardio);
        etMyGoalVigorousCardio = itemView.findViewById(R.id.editText_My_Goal_Vigorous_Cardio);
        // Starts disabled. The watchers and updateGoalValuesFromObject enable it through
        // enableSetYourGoalButton.
        layoutImproveFitnessSetTargetDate.setEnabled(false);
        txtViewPageMyGoal.setText("" + position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));
        enableGoalViewsBasedOnCurrentStatusPageValues();
        updateGoalValuesFromObject();
        // Each goal field's watcher calls enableSetYourGoalButton only when that field has text.
        // The helper then decides enablement from the current-status fields.
        etMyGoalStretching.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!etMyGoalStretching.getText().toString().isEmpty()) {
                    enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etMyGoalStrengthTraining.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!etMyGoalStrengthTraining.getText().toString().isEmpty()) {
                    enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etMyGoalModerateCardio.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!etMyGoalModerateCardio.getText().toString().isEmpty()) {
                    enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etMyGoalVigorousCardio.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!etMyGoalVigorousCardio.getText().toString().isEmpty()) {
                    enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Forward click of the goal page. The enabled fields are checked in the order vigorous,
        // moderate, strength, stretching, and the first failure stops the click, so the map and
        // key list hold only a complete pass.
        layoutImproveFitnessSetTargetDate.setOnClickListener(clickedView -> {
            // New instances on each click, so the confirm page never sees keys left over from an
            // earlier attempt.
            mapImproveFitnessGoalValues = new HashMap<>();
            listGoalKeys = new ArrayList<>();
            mapImproveFitnessGoalValues.clear();
            listGoalKeys.clear();
            if (isVigorousValuePresent()) return;
            if (isModerateValuePresent()) return;
            if (isStrengthValuesPresent()) return;
            if (isStretchValuesPresent()) return;
            // Reached only when every enabled field passed. The map and keys are handed over
            // before moving to the target-date page.
            improveFitnessGoalValues.setMapMyGoalPageValues(mapImproveFitnessGoalValues);
            improveFitnessGoalValues.setMapGoalKeys(listGoalKeys);
            ((ViewPager) container).setCurrentItem(3);
            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_status");
        });
    }

    /**
     * Returns true to stop the click when the field is enabled but empty or out of range, after
     * showing a toast and focusing the field. A disabled field adds nothing and returns false. For
     * example, "4000" fails the 0 to 3500 range and "150" is stored under "V.CARDIO".
     */
    private boolean isVigorousValuePresent() {
        if (etMyGoalVigorousCardio.isEnabled()) {
            if (isNullOrEmpty(etMyGoalVigorousCardio.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_please_enter_value), context.getString(R.string.vigorous_cardio_textview)));
                etMyGoalVigorousCardio.requestFocus();
                return true;
            }
            if (!validateGoalValues("V_CARDIO",
                    etMyGoalVigorousCardio.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.vigorous_must_be_between_0_to_500), 3500));
                etMyGoalVigorousCardio.requestFocus();
                return true;
            }
            // Saved both to the value object, for the posted goal, and to the map and key list,
            // for the confirm page.
            improveFitnessGoalValues.setMy_Goal_v_cardio(etMyGoalVigorousCardio.getText().toString());
            mapImproveFitnessGoalValues.put("V.CARDIO", etMyGoalVigorousCardio.getText().toString());
            listGoalKeys.add("V.CARDIO");
        }
        return false;
    }

    /**
     * Same checks as vigorous cardio, storing under "M.CARDIO" with the same 0 to 3500 range.
     */
    private boolean isModerateValuePresent() {
        if (etMyGoalModerateCardio.isEnabled()) {
            if (isNullOrEmpty(etMyGoalModerateCardio.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_please_enter_value), context.getString(R.string.moderate_cardio_textview)));
                etMyGoalModerateCardio.requestFocus();
                return true;
            }
            if (!validateGoalValues("M_CARDIO",
                    etMyGoalModerateCardio.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.moderate_must_be_between_0_to_500), 3500));
                etMyGoalModerateCardio.requestFocus();
                return true;
            }
            improveFitnessGoalValues.setMy_Goal_m_cardio(etMyGoalModerateCardio.getText().toString());
            mapImproveFitnessGoalValues.put("M.CARDIO", etMyGoalModerateCardio.getText().toString());
            listGoalKeys.add("M.CARDIO");

        }
        return false;
    }

    /**
     * Strength accepts 0 to 7, and its map key is a localized string resource rather than a fixed
     * code. That key falls through to the days branch of getTheUnitForType.
     */
    private boolean isStrengthValuesPresent() {
        if (etMyGoalStrengthTraining.isEnabled()) {
            if (isNullOrEmpty(etMyGoalStrengthTraining.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_please_enter_value), context.getString(R.string.strength_training)));
                etMyGoalStrengthTraining.requestFocus();
                return true;
            }
            if (!validateGoalValues("Strength",
                    etMyGoalStrengthTraining.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.strength_range_msg), 0, 7));
                etMyGoalStrengthTraining.requestFocus();
                return true;
            }
            improveFitnessGoalValues.setMy_Goal__strength(etMyGoalStrengthTraining.getText().toString());
            mapImproveFitnessGoalValues.put(context.getString(R.string.strength), etMyGoalStrengthTraining.getText().toString());
            listGoalKeys.add(context.getString(R.string.strength));
        }
        return false;
    }

    /**
     * Same as strength with the 0 to 7 range, keyed by the localized stretching_fitness string.
     */
    private boolean isStretchValuesPresent() {
        if (etMyGoalStretching.isEnabled()) {
            if (isNullOrEmpty(etMyGoalStretching.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.txt_please_enter_value), context.getString(R.string.stretching)));
                etMyGoalStretching.requestFocus();
                return true;
            }
            if (!validateGoalValues("Stretch",
                    etMyGoalStretching.getText().toString())) {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                        String.format(context.getString(R.string.stretch_range_msg), 0, 7));
                etMyGoalStretching.requestFocus();
                return true;
            }
            improveFitnessGoalValues.setMy_Goal_stretch(etMyGoalStretching.getText().toString());
            mapImproveFitnessGoalValues.put(context.getString(R.string.stretching_fitness), etMyGoalStretching.getText().toString());
            listGoalKeys.add(context.getString(R.string.stretching_fitness));
        }
        return false;
    }

    /**
     * Restores goal values saved on an earlier pass, for example after the user pages back. Each
     * restored value also re-runs the button enable check.
     */
    private void updateGoalValuesFromObject() {
        if (improveFitnessGoalValues.getMy_Goal_m_cardio() != null && !improveFitnessGoalValues.getMy_Goal_m_cardio().isEmpty()) {
            etMyGoalModerateCardio.setText(improveFitnessGoalValues.getMy_Goal_m_cardio());
            enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);

        }

        if (improveFitnessGoalValues.getMy_Goal_v_cardio() != null && !improveFitnessGoalValues.getMy_Goal_v_cardio().isEmpty()) {
            etMyGoalVigorousCardio.setText(improveFitnessGoalValues.getMy_Goal_v_cardio());
            enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
        }

        if (improveFitnessGoalValues.getMy_Goal__strength() != null && !improveFitnessGoalValues.getMy_Goal__strength().isEmpty()) {
            etMyGoalStrengthTraining.setText(improveFitnessGoalValues.getMy_Goal__strength());
            enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);

        }

        if (improveFitnessGoalValues.getMy_Goal_stretch() != null && !improveFitnessGoalValues.getMy_Goal_stretch().isEmpty()) {
            etMyGoalStretching.setText(improveFitnessGoalValues.getMy_Goal_stretch());
            enableSetYourGoalButton(txtSetTargetDate, layoutImproveFitnessSetTargetDate);
        }
    }

    /**
     * The first argument carries the type code and the second the entered text. Cardio codes
     * accept 0 to 3500 and strength or stretch accept 0 to 7, compared ignoring case. Null or
     * empty text, or an unknown code, returns false. Text that is not an integer makes
     * Integer.parseInt throw.
     */
    private boolean validateGoalValues(String value, String goal) {
        boolean isValid = false;
        if (goal != null && !goal.isEmpty()) {
            int val = Integer.parseInt(goal);
            if (value.equalsIgnoreCase("V_CARDIO") || value.equalsIgnoreCase("M_CARDIO")) {
                isValid = ((val >= 0) && (val <= 3500));
            } else if (value.equalsIgnoreCase("Strength") || value.equalsIgnoreCase("Stretch")) {
                isValid = ((val >= 0) && (val <= 7));
            }
        }
        return isValid;
    }

    /**
     * Package-private helper used by every check in this class.
     */
    boolean isNullOrEmpty(String val) {
        return val == null || val.isEmpty();
    }

    /**
     * Ties each goal field to the matching current-status value. It is called when the goal page
     * is built and again after the current status is accepted, so an already built goal page
     * follows the latest entries.
     */
    private void enableGoalViewsBasedOnCurrentStatusPageValues() {
        validateViewsToEnable(improveFitnessGoalValues.getCurrentStatusStrength(), etMyGoalStrengthTraining);
        validateViewsToEnable(improveFitnessGoalValues.getCurrentStatusStretch(), etMyGoalStretching);
        validateViewsToEnable(improveFitnessGoalValues.getCurrentStatusV_cardio(), etMyGoalVigorousCardio);
        validateViewsToEnable(improveFitnessGoalValues.getCurrentStatusM_cardio(), etMyGoalModerateCardio);
    }

    /* enables respective views of today status */
    private boolean validateViewsToEnable(String valueToCheck, EditText editTextView) {
        // A category with a current value becomes editable; one without is disabled, cleared and
        // given the disabled background. The return value reports the resulting enabled state.
        if (valueToCheck != null && !valueToCheck.isEmpty()) {
            editTextView.setEnabled(true);
            editTextView.setFocusableInTouchMode(true);
            editTextView.setBackground(context.getResources().getDrawable(R.drawable.edittext_rounded_edges));
        } else {
            editTextView.setEnabled(false);
            editTextView.setFocusable(false);
            // Clearing matters because the goal page's forward click only reads enabled fields,
            // and the disabled look should not show stale text.
            editTextView.setText("");
            editTextView.setBackground(context.getResources().getDrawable(R.drawable.edit_text_rounded_edges_disabled));
        }
        return editTextView.isEnabled();
    }

    /**
     * Builds the current-status page. Each of its four fields re-evaluates the forward button on
     * every text change, so entering text in any one field enables it.
     */
    @SuppressLint("SetTextI18n")
    private void improveFitnessCurrentStatusPage(final ViewGroup container, int position) {
        itemView = inflater.inflate(R.layout.activity_improve_fitness_current_status, container,
                false);
        RelativeLayout layoutImproveFitnessSetYourGoal = itemView.findViewById(R.id.lyt_set_your_goal);
        TextView txtViewPageCurrrentStatus = itemView.findViewById(R.id.text_view_page_indicator);
        TextView txtViewSetYourGoal = itemView.findViewById(R.id.txt_set_your_goal);
        editTextVigorousCardio = itemView.findViewById(R.id.editText_vigorous_Cardio);
        editTextModerateCardio = itemView.findViewById(R.id.editText_moderate_cardio);
        etStrengthTraining = itemView.findViewById(R.id.editText_strength_training);
        editTextStretching = itemView.findViewById(R.id.editText_stretching);
        // Starts disabled until a watcher or the restored values enable it.
        layoutImproveFitnessSetYourGoal.setEnabled(false);
        editTextVigorousCardio.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTextModerateCardio.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etStrengthTraining.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTextStretching.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                enableSetYourGoalButton(txtViewSetYourGoal, layoutImproveFitnessSetYourGoal);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Restores stored values after the watchers are attached, so setText fires them and the
        // button reflects the restored data.
        setValuesOfCurrentStatusFieldsFromObject();
        txtViewPageCurrrentStatus.setText("" + position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));

        // Acts only when at least one field has text. Non-empty fields are range-checked in the
        // order vigorous, moderate, strength, stretching.
        layoutImproveFitnessSetYourGoal.setOnClickListener(clickedView -> {
            if (!isNullOrEmpty(editTextModerateCardio.getText().toString())
                    || !isNullOrEmpty(editTextStretching.getText().toString())
                    || !isNullOrEmpty(etStrengthTraining.getText().toString())
                    || !isNullOrEmpty(editTextVigorousCardio.getText().toString())) {
                // Empty fields skip validation and are stored as empty strings. That empty value
                // later disables the matching goal field.
                if (!isNullOrEmpty(editTextVigorousCardio.getText().toString()) && !validateGoalValues("V_CARDIO",
                        editTextVigorousCardio.getText().toString())) {
                    editTextVigorousCardio.requestFocus();
                    new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                            String.format(context.getString(R.string.vigorous_must_be_between_0_to_500), 3500));
                    return;
                }
                // Each value is stored as soon as its own check passes, so a failure further down
                // leaves the earlier values already saved.
                improveFitnessGoalValues.setCurrentStatusV_cardio(editTextVigorousCardio.getText()
                        .toString());
                if (!isNullOrEmpty(editTextModerateCardio.getText().toString()) && !validateGoalValues("M_CARDIO",
                        editTextModerateCardio.getText()
                                .toString())) {
                    editTextModerateCardio.requestFocus();
                    new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                            String.format(context.getString(R.string.moderate_must_be_between_0_to_500), 3500));
                    return;
                }
                improveFitnessGoalValues.setCurrentStatusM_cardio(editTextModerateCardio.getText()
                        .toString());
                if (!isNullOrEmpty(etStrengthTraining.getText().toString()) && !validateGoalValues("Strength",
                        etStrengthTraining.getText()
                                .toString())) {
                    etStrengthTraining.requestFocus();
                    new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                            String.format(context.getString(R.string.strength_range_msg), 0, 7));
                    return;
                }
                improveFitnessGoalValues.setCurrentStatusStrength(etStrengthTraining.getText()
                        .toString());
                if (!isNullOrEmpty(editTextStretching.getText().toString()) && !validateGoalValues("Stretch",
                        editTextStretching.getText()
                                .toString())) {
                    editTextStretching.requestFocus();
                    new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm),
                            String.format(context.getString(R.string.stretch_range_msg), 0, 7));
                    return;
                }
                improveFitnessGoalValues.setCurrentStatusStretch(editTextStretching.getText()
                        .toString());
                // Re-applies goal-field enablement from the values just stored before moving to
                // the goal page.
                enableGoalViewsBasedOnCurrentStatusPageValues();
                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Current_status");
            }
        });

    }

    /**
     * Enables the given button when any of the four current-status fields has text, and disables
     * it otherwise. Child 1 of the layout must be an ImageView; it shows the enabled or disabled
     * arrow.
     */
    private void enableSetYourGoalButton(TextView txtViewSetYourGoal, RelativeLayout layoutImproveFitnessSetYourGoal) {
        if (!isNullOrEmpty(editTextModerateCardio.getText().toString())
                || !isNullOrEmpty(editTextStretching.getText().toString())
                || !isNullOrEmpty(etStrengthTraining.getText().toString())
                || !isNullOrEmpty(editTextVigorousCardio.getText().toString())) {
            txtViewSetYourGoal.setTextColor(context.getResources().getColor(R.color.White));
            layoutImproveFitnessSetYourGoal.setEnabled(true);
            ((ImageView) layoutImproveFitnessSetYourGoal.getChildAt(1)).setImageResource(R.drawable.arrow_right);

        } else {
            txtViewSetYourGoal.setTextColor(context.getResources().getColor(R.color.alwayson_grey));
            layoutImproveFitnessSetYourGoal.setEnabled(false);
            ((ImageView) layoutImproveFitnessSetYourGoal.getChildAt(1)).setImageResource(R.drawable.arrow_right_disable);
        }
    }

    /**
     * Writes stored current-status values back into the fields, skipping null or empty ones so an
     * empty field keeps its hint.
     */
    private void setValuesOfCurrentStatusFieldsFromObject() {
        if (improveFitnessGoalValues.getCurrentStatusM_cardio() != null && !improveFitnessGoalValues.getCurrentStatusM_cardio().isEmpty()) {
            editTextModerateCardio.setText(improveFitnessGoalValues.getCurrentStatusM_cardio());
        }
        if (improveFitnessGoalValues.getCurrentStatusV_cardio() != null && !improveFitnessGoalValues.getCurrentStatusV_cardio().isEmpty()) {
            editTextVigorousCardio.setText(improveFitnessGoalValues.getCurrentStatusV_cardio());
        }
        if (improveFitnessGoalValues.getCurrentStatusStrength() != null && !improveFitnessGoalValues.getCurrentStatusStrength().isEmpty()) {
            etStrengthTraining.setText(improveFitnessGoalValues.getCurrentStatusStrength());
        }
        if (improveFitnessGoalValues.getCurrentStatusStretch() != null && !improveFitnessGoalValues.getCurrentStatusStretch().isEmpty()) {
            editTextStretching.setText(improveFitnessGoalValues.getCurrentStatusStretch());
        }
    }

    /**
     * Builds the launch page: a fixed title, the inactive goal's recommendation text and a button
     * that moves to position 1.
     */
    @SuppressLint("SetTextI18n")
    private void improveFitnessLaunchPage(final ViewGroup container) {
        itemView = inflater.inflate(R.layout.activity_improve_fitness_launch, container,
                false);
        Button buttonCreatePlanCurrentStatus = itemView.findViewById(R.id.create_a_plan_button);
        TextView improveFitnessTitle = itemView.findViewById(R.id.improve_fitness_title);
        TextView improveFitnessDescription = itemView.findViewById(R.id.improve_fitness_description);
        improveFitnessTitle.setText(context.getString(R.string.coaching_title_improve_fitness));
        // The description comes from the goal data selected in the constructor, not from a string
        // resource.
        improveFitnessDescription.setText(inActiveGoal.getRecommendation());
        buttonCreatePlanCurrentStatus.setOnClickListener(clickedView -> {
            // Move to next page i.e. second page
            ((ViewPager) container).setCurrentItem(1);
            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
        });
    }

    /* Shows a date picker for the target date, limited to dates from today up to the goal's maximum target days */
    public void displayDatePickerDialog() {
        // Opens the picker on the date currently shown. If that text can't be parsed, the
        // ParseException is logged and no dialog appears.
        try {
            String mCurrentDate = txtImproveFitnessTargetDate.getText().toString();
            Date targetDate = alwaysOnDates.convertStringToDate(mCurrentDate, getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
            int currentYear = alwaysOnDates.getYearFromDate(targetDate);
            int currentDay = alwaysOnDates.getDayOfMonthFromDate(targetDate);
            int currentMonth = alwaysOnDates.getMonthFromDate(targetDate);
            // Re-checks the picked date with isSelectedDateValid. A valid date is written in
            // display format, refreshes the day count and enables create plan; an invalid one only
            // shows a toast.
            DatePickerDialog mDatePicker = new DatePickerDialog(context, (v, selectedYear, selectedMonth, selectedDay) -> {
                Calendar userSelectedDate = Calendar.getInstance();
                // Month and day come straight from the picker's callback. The time of day stays at
                // the current time.
                userSelectedDate.set(selectedYear, selectedMonth, selectedDay);
                try {
                    boolean isSelectedDateValid = alwaysOnDates.isSelectedDateValid(userSelectedDate);
                    if (isSelectedDateValid) {
                        layoutImproveFitnessCreatePlan.setEnabled(true);
                        txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                        imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                        txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(userSelectedDate.getTime(), getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                        setNoOfTargetDays();
                    } else {
                        new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                    }
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while validating  goal target date");
                }
            }, currentYear, currentMonth, currentDay);
            // A second before now, so today's date stays selectable as the earliest choice.
            mDatePicker.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);
            // The latest selectable date comes from getMaxDate for the goal's max_target_days,
            // less one second.
            mDatePicker.getDatePicker().setMaxDate(alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days()).getTime() - 1000);
            mDatePicker.show();
        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while validating  goal target date");
        }
    }

}
