/*
 * Runs a four-page ViewPager wizard that turns the inactive maintenance goal chosen by
 * GoalUtility.getTitleIndex into a created goal. Page 0 shows the goal's icon, title and
 * recommendation. Page 1 collects the current status, as tobacco-free days or weight, into the
 * static strCurrentStatusValue. Page 2 lists the required and optional actions for selection, and
 * page 3 shows the chosen steps and the target date. Every forward move calls setCurrentItem on
 * the container, so the container must be a ViewPager. Finishing posts the goal and tracker update
 * through ServiceController; on HTTP 200 it clears the shared selection state and finishes the
 * hosting Activity with RESULT_OK.
 */
package com.drasatia.alwayson.coaching;

import android.app.Activity;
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
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.common.ViewGoalProgress;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most state lives in this adapter, but several values are static and shared with other screens:
 * strCurrentStatusValue, CreateGoal's selected action names, AlwaysOnConstants' tracker data and
 * ViewPageManageStressGoalAdapter's action-step callback.
 */
public class ViewPagerMaintainGoalAdapter extends PagerAdapter {

    /**
     * Used to inflate pages and read resources. It is also cast to Activity in finishGoalCreation,
     * so it must be the hosting Activity.
     */
    private final Context context;
    private final AlwaysOnDates alwaysOnDates;
    /**
     * getCount returns this value, and each page indicator shows pageCount - 1 as the total. For
     * example, pageCount 4 shows page 2 as "2", the txt_of string, then "3". Only positions 0 to 3
     * build a page in instantiateItem.
     */
    private final int pageCount;
    /**
     * Every page reads this goal's title, recommendation, actions and max target days. The
     * constructor resolves it with the same lookup used for GA_TAG.
     */
    InActiveGoal inActiveGoal;
    /**
     * Receives the action-step symbols in prepareConfirmPlanListData and supplies them and the id
     * to getGoalJsonArray. It is set to null once the goal has been created.
     */
    private CreateGoal createGoal;
    /**
     * Rebuilt by prepareListData each time page 2 is instantiated, with required actions first and
     * optional ones after.
     */
    private List<String> listCreatePlanHeader;
    /**
     * Cleared and refilled by prepareConfirmPlanListData. The row order follows this list, and the
     * rows on page 3 are drawn from it.
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    /**
     * Keyed by action title, so two actions that share a title keep only the description put last.
     */
    private HashMap<String, String> listCreatePlanDetail;
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();
    /**
     * Static, so the value outlives the adapter and is reread whenever page 1 or page 3 is
     * rebuilt. It starts empty, which keeps page 1's Create Plan control disabled, and only the
     * page 1 text watchers write it.
     */
    public static String strCurrentStatusValue = "";
    private final String TAG = getClass().getSimpleName();
    /**
     * Same list object as AlwaysOnConstants.arrayListTrackerPostData. A valid weight is written
     * into entry 0, and entry 0's tracker guid addresses the create-goal call.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;
    /**
     * Assigned only when page 3 is instantiated. prepareConfirmPlanListData fills it, so that page
     * must have been built before a non-empty selection is confirmed.
     */
    private LinearLayout lytListActionSteps;
    /**
     * This takes the title of the inactive goal picked by getTitleIndex, the same goal as
     * inActiveGoal. It runs at field initialisation, before the constructor body, so
     * trackerGoalData must already hold that inactive goal.
     */
    private final String GA_TAG = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE)).getTitle();
    /**
     * Holds the page most recently inflated by instantiateItem. initializeCurrentStatusPage reads
     * from it while it still holds page 1.
     */
    private View viewPagerItem = null;

    // Constructor
    public ViewPagerMaintainGoalAdapter(Context context, int pageCount) {
        this.context = context;
        this.pageCount = pageCount;
        this.alwaysOnDates = new AlwaysOnDates();
        createGoal = new CreateGoal();
        GoalUtility goalUtility = new GoalUtility();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(goalUtility.getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (position) {
            case 0:
                viewPagerItem = mLayoutInflater.inflate(R.layout.activity_improve_fitness_launch, container, false);
                ImageView imgGoalIcon = viewPagerItem.findViewById(R.id.improve_fitness_icon);
                Button btnCreateAPlan = viewPagerItem.findViewById(R.id.create_a_plan_button);
                TextView txtGoalTitle = viewPagerItem.findViewById(R.id.improve_fitness_title);
                TextView txtGoalDescription = viewPagerItem.findViewById(R.id.improve_fitness_description);

                // Set the TrackerUtility launch screen image resources.
                AlwaysOnEnums alwaysOnEnums = new AlwaysOnEnums();
                // The icon is chosen from AlwaysOnConstants.LABEL_TITLE, the same label used to
                // pick inActiveGoal.
                imgGoalIcon.setImageResource(alwaysOnEnums.getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));

                GoalUtility goalUtility = new GoalUtility();
                txtGoalTitle.setText(goalUtility.getGoalTitle(context, AlwaysOnConstants.LABEL_TITLE));
                txtGoalDescription.setText(inActiveGoal.getRecommendation());
                // Jumps to page 1 and records the first creation step under the goal's title tag.
                btnCreateAPlan.setOnClickListener(view -> {
                    ((ViewPager) container).setCurrentItem(1);
                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Creation_Step1");
                });
                break;
            case 1:
                viewPagerItem = mLayoutInflater.inflate(R.layout.activity_goal_maintain_current_status, container, false);
                // viewPagerItem and the view argument are the same freshly inflated page 1 here.
                initializeCurrentStatusPage(container, inActiveGoal.getTitle(), viewPagerItem, position);
                break;
            case 2:
                viewPagerItem = mLayoutInflater.inflate(R.layout.activity_maintain_goal_create_plan, container, false);

                // In this layout the confirm container is the control that advances from page 2 to
                // page 3.
                RelativeLayout lytCreatePlan = viewPagerItem.findViewById(R.id.lyt_maintain_goal_confirm);
                TextView txtCreatePlanPageIndicator = viewPagerItem.findViewById(R.id.create_plan_page_indicator);

                // This callback is static and shared with ViewPageManageStressGoalAdapter, so
                // assigning it here sends action-step updates to this adapter. The lambda
                // searches this page's view, captured when it is created. The null check covers
                // pages without that text view.
                final View createPlanPage = viewPagerItem;
                ViewPageManageStressGoalAdapter.actionStepInterface = actionStep -> {

                    TextView txtSelectActionSteps = createPlanPage.findViewById(R.id.text_select_action_steps);
                    if (txtSelectActionSteps != null) {
                        txtSelectActionSteps.setText(actionStep);
                    }
                };

                // Page indicator text is the position, the localised "of" string, then the last
                // position. For example, with pageCount 4 this page shows 2 and 3.
                txtCreatePlanPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                final ExpandableListView expandableListViewCreatePlan = viewPagerItem.findViewById(R.id.maintain_goal_expandable_list);
                // The header list and detail map must be built before the adapter below is
                // constructed from them.
                prepareListData();
                CustomManageStressCreatePlanAdapter expandableListAdapter = new CustomManageStressCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail, 5);
                // Called before setAdapter, so the count text reflects the adapter's state at
                // construction.
                expandableListAdapter.updateTheCountTextView();
                expandableListViewCreatePlan.setAdapter(expandableListAdapter);

                // Manage the single child expand behaviour!
                GoalUtility ids = new GoalUtility();
                // The click handling comes from GoalUtility, which keeps one group open at a time.
                ids.handleExpandableListClickListener(expandableListViewCreatePlan);

                // The confirm list is rebuilt from the current selection before moving, because
                // page 3 may already exist with an older selection.
                lytCreatePlan.setOnClickListener(v -> {
                    prepareConfirmPlanListData();
                    ((ViewPager) container).setCurrentItem(3);
                    GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Select_Steps");
                });
                break;
            case 3:
                viewPagerItem = mLayoutInflater.inflate(R.layout.activity_maintain_goal_confirm_page, container, false);
                TextView txtPageIndicator = viewPagerItem.findViewById(R.id.txt_page_number);
                txtPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

                TextView txtCurrentValue = viewPagerItem.findViewById(R.id.txt_value);
                TextView txtGoalActionBelow = viewPagerItem.findViewById(R.id.txt_maintain_goal_confirm_page);

                ViewGoalProgress viewGoalProgress = viewPagerItem.findViewById(R.id.view_progress_maintain_weight);
                // confirm_page_text is a format string that receives the raw goal title.
                txtGoalActionBelow.setText(String.format(context.getResources().getString(R.string.confirm_page_text), inActiveGoal.getTitle()));

                RelativeLayout lytFinishGoal = viewPagerItem.findViewById(R.id.lyt_finish_goal);
                TextView txtCurrentValueText = viewPagerItem.findViewById(R.id.txt_maintain_tobacco);
                lytListActionSteps = viewPagerItem.findViewById(R.id.listActionSteps);
                // The English literal is matched case-insensitively and the localised title
                // exactly. Any other title falls to the days-quit branch.
                if ("Maintain Weight".equalsIgnoreCase(inActiveGoal.getTitle()) || context.getString(R.string.coaching_title_weight).equals(inActiveGoal.getTitle())) {
                    viewGoalProgress.setVisibility(View.VISIBLE);
                    txtCurrentValueText.setVisibility(View.GONE);

                    // The weight entered on page 1 appears with the lbs unit string. Because the
                    // value is read when the page is built, a later edit on page 1 shows only
                    // after this page is rebuilt.
                    viewGoalProgress.setTitleAndValue(context.getString(R.string.coaching_title_weight), strCurrentStatusValue, context.getString(R.string.weight_unit_lbs));

                    AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
                    // The target date is derived from the goal's max target days and formatted
                    // with the locale-specific form of "MMMM dd, yyyy".
                    String output = alwaysOnDates.formatDate(alwaysOnDates.getMaintainGoalTargetDate(inActiveGoal.getMax_target_days()), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));

                    txtCurrentValue.setText(output);
                } else {
                    txtCurrentValueText.setVisibility(View.VISIBLE);
                    viewGoalProgress.setVisibility(View.GONE);
                    // Shows the days-quit label followed by the stored value, for example the
                    // label then "30".
                    txtCurrentValue.setText(context.getString(R.string.txt_days_quit) + " " + strCurrentStatusValue);
                }
                // This fills the action list with the selection as it stands when the page is
                // created. Page 2's click refreshes it later.
                prepareConfirmPlanListData();

                // Nothing happens without a network connection. Any exception while building or
                // sending the request is discarded, so the progress dialog may not appear at all.
                lytFinishGoal.setOnClickListener(view -> {
                    if ((new AlwaysOnUtilities()).isNetworkAvailable(context)) {
                        try {
                            createGoal(getPOSTJSONObject());
                            GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Goal_Created");
                        } catch (Exception ignored) {
                        }
                    }
                });
                break;
        }

        // The view is added before being returned so that destroyItem can later remove the same
        // object.
        container.addView(viewPagerItem);

        return viewPagerItem;
    }

    // Validates the entered current status value for the goal type.
    private boolean isValidCurrentStatusValues(String valueTitle, int value) {
        boolean isValid = true;

        if (valueTitle.equalsIgnoreCase("Maintain Tobacco-Free Status") || valueTitle.equalsIgnoreCase(context.getString(R.string.coaching_title_maintain_tobacco))) {
            if ((value > 365)) {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_between_min_max), 0, 365));
                isValid = false;
            }
        } else {
            if (valueTitle.equalsIgnoreCase("Maintain Weight") || valueTitle.equalsIgnoreCase(context.getString(R.string.coaching_title_weight))) {
                if ((value < 50 || value > 750)) {
                    LoginUtility loginUtility = new LoginUtility();
                    loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.weight_must_be_between) + " 50" + context.getString(R.string.range_from_to) + " 750");
                    isValid = false;
                } else {
                    arrayListTrackerPostData.get(0).setValueUpdated("" + value);
                    arrayListTrackerPostData.get(0).setValueModified(true);
                    arrayListTrackerPostData.get(0).setValueValid(true);
                }
            }
        }
        return isValid;
    }

    /**
     * Builds the create_goal body, which holds goal, type_name, action_steps, id, current and
     * goal_date. The goal key holds an object made from a map that is never filled. If any step
     * throws, the exception is swallowed and the object built so far is returned.
     */
    private JSONObject getGoalJsonArray() {
        JSONObject goalObject = new JSONObject();
        try {
            HashMap<String, Object> goal = new HashMap<>();
            HashMap<String, Object> current = new HashMap<>();
            JSONObject CreategoalJson = new JSONObject(goal);

            JSONArray actionJsonArray = new JSONArray();
            // The action-step symbols come from prepareConfirmPlanListData. If they were never
            // set, the loop throws, and the empty object from the first line is returned, because
            // goalObject is only replaced below.
            String[] actionList = createGoal.getAction_steps();
            for (String action : actionList) {
                actionJsonArray.put(action);
            }

            // From here, a failure keeps the keys already added. For example, a non-numeric status
            // value fails in parseInt, leaving only goal.
            goalObject = new JSONObject();
            goalObject.put("goal", CreategoalJson);

            // The English and the localised titles are compared here. Any other title leaves
            // type_name unset and "current" as an empty object.
            if ("Maintain Weight".equalsIgnoreCase(inActiveGoal.getTitle()) || context.getString(R.string.coaching_title_weight).equalsIgnoreCase(inActiveGoal.getTitle())) {
                // For example, a weight goal with the stored value "180" yields current
                // {"weight":180} and type_name "weight_maintenance_goal".
                current.put("weight", Integer.parseInt(strCurrentStatusValue));
                goalObject.put("type_name", "weight_maintenance_goal");
            }

            if ("Maintain Tobacco-Free Status".equalsIgnoreCase(inActiveGoal.getTitle()) || context.getString(R.string.coaching_title_maintain_tobacco).equalsIgnoreCase(inActiveGoal.getTitle())) {
                // A tobacco goal with "30" yields current {"quit_days":30} and type_name
                // "tobacco_maintenance_goal".
                current.put("quit_days", Integer.parseInt(strCurrentStatusValue));
                goalObject.put("type_name", "tobacco_maintenance_goal");
            }

            JSONObject currentJson = new JSONObject(current);
            goalObject.put("action_steps", actionJsonArray);
            goalObject.put("id", createGoal.getId());
            goalObject.put("current", currentJson);
            // Uses the same max-target-days computation as page 3, here formatted as
            // year-month-day.
            goalObject.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.getMaintainGoalTargetDate(inActiveGoal.getMax_target_days())));
        } catch (Exception ignored) {
        }
        return goalObject;
    }

    /**
     * Combines the goal body and the tracker update into one request under create_goal and
     * save_tracker. An exception is logged, and the partly filled object is still returned and
     * logged as an event.
     */
    private JSONObject getPOSTJSONObject() {
        JSONObject postJSONObject = new JSONObject();
        try {
            // Goal JSONObject
            postJSONObject.put("create_goal", getGoalJsonArray());

            ESTRMTrackerUtility estrmTrackerUtility = new ESTRMTrackerUtility();
            // The tracker array is built from the shared list, including any weight stored by
            // isValidCurrentStatusValues.
            postJSONObject.put("save_tracker", estrmTrackerUtility.getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
        }

        AlwaysOnLogger.INSTANCE.logEvent(TAG, postJSONObject.toString());
        return postJSONObject;
    }

    private void createGoal(JSONObject postJSONObject) {

        // The dialog shown here is dismissed at the start of the response callback, whatever the
        // code.
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));

        // Only response code 200 counts as success. Any other code keeps the user on page 3 with a
        // server-error toast, and the goal can be submitted again.
        ServiceController serviceController = new ServiceController(context, postJSONObject, (responseCode, response) -> {

            AlwaysOnUtilities.dismissProgressDialog(context);
            if (responseCode == 200) {
                // finishGoalCreation finishes the Activity before the coaching banner flag is
                // cleared. Both calls run in the same callback.
                finishGoalCreation();
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
            }
        });
        // The goal is created for the tracker of the first tracker entry.
        serviceController.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Shows either the tobacco days input or the weight input, depending on the title. It prefills
     * the input from strCurrentStatusValue and enables Create Plan only while a value is present.
     * Clicking Create Plan validates the value and moves to page 2.
     */
    private void initializeCurrentStatusPage(final ViewGroup container, String valueTitle, View view, int position) {

        RelativeLayout lytCreatePlan = viewPagerItem.findViewById(R.id.maintain_goal_lyt_create_plan);
        TextView txtCurrentStatusDescription = viewPagerItem.findViewById(R.id.maintain_goal_current_status_description);
        // Page 1
        txtCurrentStatusDescription.setText(String.format(context.getResources().getString(R.string.create_goal_current_status_description), (new GoalUtility()).getGoalTitle(context, inActiveGoal.getTitle())));
        TextView txtCreatePlanPageIndicator = viewPagerItem.findViewById(R.id.maintain_goal_page_indicator);
        txtCreatePlanPageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount - 1));

        EditText editTextTobaccoFreeDays = view.findViewById(R.id.tobacco_free_days);
        final EditText editTextWeight = view.findViewById(R.id.maintain_weight_value);

        final TextView txtCreatePlan = view.findViewById(R.id.txt_create_plan);
        final ImageView imgArrowSetYourGoal = view.findViewById(R.id.maintain_goal_set_your_goal_arrow);

        // Only the tobacco titles pick the days input. Every other title, weight included, shows
        // the weight input.
        if (valueTitle.equalsIgnoreCase("Maintain Tobacco-Free Status") || valueTitle.equalsIgnoreCase(context.getString(R.string.coaching_title_maintain_tobacco))) {

            view.findViewById(R.id.tobacco_free_status_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.maintain_weight_layout).setVisibility(View.GONE);
            editTextTobaccoFreeDays.setText(strCurrentStatusValue);
        } else {
            view.findViewById(R.id.tobacco_free_status_layout).setVisibility(View.GONE);
            view.findViewById(R.id.maintain_weight_layout).setVisibility(View.VISIBLE);
            editTextWeight.setText(strCurrentStatusValue);
        }

        // The button state mirrors the stored value, so returning to a rebuilt page keeps it
        // enabled if a value was entered before.
        if (strCurrentStatusValue != null && !strCurrentStatusValue.isEmpty()) {
            lytCreatePlan.setEnabled(true);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
            imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
        } else {
            lytCreatePlan.setEnabled(false);
            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
            imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right_disable));
        }

        editTextTobaccoFreeDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable daysQuit) {

                // Clearing the field disables the button but leaves strCurrentStatusValue at its
                // last non-empty text.
                if (!daysQuit.toString().isEmpty()) {
                    strCurrentStatusValue = daysQuit.toString();
                    lytCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
                } else {
                    lytCreatePlan.setEnabled(false);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
                    imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right_disable));
                }
            }
        });

        editTextWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable weight) {
                if (!weight.toString().isEmpty()) {
                    // Same rule as the days watcher. Both write the one shared value, but only the
                    // visible input can be edited.
                    strCurrentStatusValue = weight.toString();
                    lytCreatePlan.setEnabled(true);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                    imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
                } else {
                    lytCreatePlan.setEnabled(false);
                    txtCreatePlan.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));
                    imgArrowSetYourGoal.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right_disable));
                }
            }
        });

        lytCreatePlan.setOnClickListener(view12 -> {

            // The stored value is non-empty whenever the button is enabled, and parseInt turns it
            // into the number that gets validated. Page 2 opens only if validation passes.
            if (isValidCurrentStatusValues(inActiveGoal.getTitle(), Integer.parseInt(strCurrentStatusValue))) {
                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context, GA_TAG, "Current_status");
            }
        });
    }

    /**
     * Builds the headers and the title-to-description map shown on page 2. Both lists are
     * replaced, not appended to, so rebuilding page 2 does not duplicate entries.
     */
    private void prepareListData() {
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();

        for (int index = 0; index < inActiveGoal.getRequired_actions().size(); index++) {
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(index).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(index).getTitle(), inActiveGoal.getRequired_actions().get(index).getDescription());
        }

        for (int index = 0; index < inActiveGoal.getOptional_actions().size(); index++) {
            listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(index).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(index).getTitle(), inActiveGoal.getOptional_actions().get(index).getDescription());
        }
    }

    /**
     * Appends the optional action at this index to the confirm list and map.
     */
    private void createOptionalActionGoalList(int position) {
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(position).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(position).getTitle(), inActiveGoal.getOptional_actions().get(position).getDescription());
    }

    /**
     * Appends the required action at this index to the confirm list and map.
     */
    private void createRecommendedActionGoalList(int position) {
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(position).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(position).getTitle(), inActiveGoal.getRequired_actions().get(position).getDescription());
    }

    /**
     * Matches each selected name case-insensitively against the required titles, then the optional
     * ones. Each match adds a confirm row, and its symbol goes into the slot of that selection's
     * index. For example, with ["Walk", "Sleep"] selected, where Walk is required and Sleep
     * optional, the rows are Walk then Sleep and the steps are their two symbols. With a null or
     * empty selection, the lists are cleared but the action steps and the page 3 rows are left as
     * they were.
     */
    private void prepareConfirmPlanListData() {
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();

        if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
            // Create a string array based on the selected array list.
            String[] action_steps = new String[CreateGoal.getSelectedActionGoalNames().size()];

            // Take the selected action goals and fill the recommended action list view.
            for (int indexSelectedArray = 0; indexSelectedArray < CreateGoal.getSelectedActionGoalNames().size(); indexSelectedArray++) {
                for (int indexRequiredActions = 0; indexRequiredActions < inActiveGoal.getRequired_actions().size(); indexRequiredActions++) {

                    // If match, add the action to the list view.
                    if (CreateGoal.getSelectedActionGoalNames().get(indexSelectedArray).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(indexRequiredActions).getTitle())) {
                        createRecommendedActionGoalList(indexRequiredActions);
                        // Update the string array for updating the create goal action steps.
                        action_steps[indexSelectedArray] = inActiveGoal.getRequired_actions().get(indexRequiredActions).getSymbol();
                    }
                }
            }

            for (int indexSelectedArray = 0; indexSelectedArray < CreateGoal.getSelectedActionGoalNames().size(); indexSelectedArray++) {
                for (int indexOptionalActions = 0; indexOptionalActions < inActiveGoal.getOptional_actions().size(); indexOptionalActions++) {

                    // If match, add the action to the list view.
                    if (CreateGoal.getSelectedActionGoalNames().get(indexSelectedArray).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(indexOptionalActions).getTitle())) {
                        createOptionalActionGoalList(indexOptionalActions);
                        // Update the string array for updating the create goal action steps.
                        action_steps[indexSelectedArray] = inActiveGoal.getOptional_actions().get(indexOptionalActions).getSymbol();
                    }
                }
            }

            // Update the action steps.
            createGoal.setAction_steps(action_steps);

            // Clear the list view initially.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Old rows are removed so that repeated calls from page 2 and page 3 do not stack
            // rows.
            lytListActionSteps.removeAllViews();

            for (int index = 0; index < listConfirmPlanHeader.size(); index++) {
                // The row is inflated without a parent, so its layout parameters are set by hand:
                // full width, wrapped height and 10-pixel margins.
                View vi = layoutInflater.inflate(R.layout.item_list_layout, null);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, 10, 10, 10);
                vi.setLayoutParams(params);
                TextView txtTitle = vi.findViewById(R.id.textTitle);
                LinearLayout lytItem = vi.findViewById(R.id.lyt_child);
                TextView txtItem = vi.findViewById(R.id.text_child);
                final Switch actionSwitch = vi.findViewById(R.id.actionSwitch);
                final ImageView imgAction = vi.findViewById(R.id.imgAction);
                AlwaysOnEnums enums = new AlwaysOnEnums();
                imgAction.setImageResource(enums.getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
                // Each row shows only its title and icon, with the switch and the detail body
                // hidden until the row is tapped.
                actionSwitch.setVisibility(View.GONE);
                lytItem.setVisibility(View.GONE);
                txtTitle.setText(listConfirmPlanHeader.get(index));
                txtItem.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(index)));

                lytListActionSteps.addView(vi);
                // The tag is the row's child index, which onGroupClickListener uses to find the
                // row again.
                vi.setTag(lytListActionSteps.indexOfChild(vi));
                vi.setOnClickListener(onGroupClickListener);
            }
        }
    }

    /**
     * Shows a success toast and stores the tracker type used for the animated ring. It then clears
     * the shared selection, this adapter's CreateGoal and the static callback, so the next wizard
     * starts empty. Finally it sets the mandatory-goal flag and closes the Activity with
     * RESULT_OK.
     */
    private void finishGoalCreation() {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));

        // Store the tracker value type to display the animated ring
        GoalUtility goalUtility = new GoalUtility();
        // Tobacco-free is the default ring type, and only the English or localised weight title
        // switches it.
        String displayAnimatedTrackerType = "Maintain Tobacco-Free Status";

        if ("Maintain Weight".equalsIgnoreCase(inActiveGoal.getTitle()) || context.getString(R.string.coaching_title_weight).equalsIgnoreCase(inActiveGoal.getTitle())) {
            displayAnimatedTrackerType = "Maintain Weight";
        }
        AlwaysOnEnums tracker = new AlwaysOnEnums();
        // getTheTrackerTitle maps the chosen type to a tracker title before it is stored.
        goalUtility.storeTrackerTypeToDisplayAnimatedRing(context, tracker.getTheTrackerTitle(displayAnimatedTrackerType));

        CreateGoal.setSelectedActionGoalNames(null);
        createGoal = null;
        ViewPageManageStressGoalAdapter.actionStepInterface = null;

        // The hosting activity finishes right after setResult below. The context must therefore
        // be an Activity.
        ImproveFitnessGoalActivity.isMandatoryGoalAction = true;

        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    /**
     * Keeps at most one confirm row expanded among the rows it tracks, by remembering the last
     * tapped index in position, which starts at -1. For example, tapping row 0 opens it. Tapping
     * row 2 then closes row 0 and opens row 2, and tapping row 2 again closes it. Each row must
     * have img_group_indicator and a LinearLayout as its second child.
     */
    private final View.OnClickListener onGroupClickListener = new View.OnClickListener() {

        private int position = -1;

        @Override
        public void onClick(View view) {

            // position survives list rebuilds, so the null check skips an index that no longer
            // exists after the rows were refilled with fewer entries.
            if (position != -1 && (int) view.getTag() != position && lytListActionSteps.getChildAt(position) != null) {

                LinearLayout linearLayout = (LinearLayout) lytListActionSteps.getChildAt(position);

                ImageView imgView = linearLayout.findViewById(R.id.img_group_indicator);
                LinearLayout subLayout = (LinearLayout) linearLayout.getChildAt(1);
                subLayout.setVisibility(View.GONE);
                imgView.setImageResource(R.drawable.navigatedown);
                linearLayout.clearFocus();
            }

            // The tapped row becomes the remembered one whether it ends up open or closed.
            position = (int) view.getTag();

            // Get the linear layout
            LinearLayout linearLayout = (LinearLayout) lytListActionSteps.getChildAt(position);
            // Get the image view.
            ImageView imgView = linearLayout.findViewById(R.id.img_group_indicator);
            // Get the second view of the linear layout which is LinearLayout
            LinearLayout subLayout = (LinearLayout) linearLayout.getChildAt(1);

            // The clicked row toggles, and its indicator shows up when open and down when closed.
            if (subLayout.getVisibility() == View.VISIBLE) {
                imgView.setImageResource(R.drawable.navigatedown);
                subLayout.setVisibility(View.GONE);
                if (linearLayout.hasFocus()) {
                    linearLayout.clearFocus();
                }
            } else {
                imgView.setImageResource(R.drawable.navigateup);
                subLayout.setVisibility(View.VISIBLE);
                // Asks the row to treat the opened body as its focused child.
                linearLayout.requestChildFocus(subLayout, subLayout);
            }
        }
    };
}
