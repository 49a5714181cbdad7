/*
 * Runs a paged flow for creating a quit-tobacco goal across pages 0 to 4: an intro page, a page
 * for tobacco type and daily quantity, a target-date page, an action-step selection page, and a
 * confirmation page that posts the goal. Each page's buttons move the ViewPager forward with
 * setCurrentItem, so the flow only goes ahead one step at a time. Choices carry between pages in
 * four places: the CreateGoal instance (goal date and action-step symbols), the static spinner
 * position and quantity fields, the static selected action names on CreateGoal, and the shared
 * tracker list, whose entry for the chosen type is marked with the quantity. On confirmation, the
 * goal object and the tracker update are wrapped into one JSON body and sent through
 * ServiceController. A 200 response closes the hosting Activity with RESULT_OK.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPageQuitTobaccoGoalAdapter extends PagerAdapter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Category passed with each analytics event this adapter triggers.
     */
    private final String GA_TAG = "Quit Tobacco Goal";
    /**
     * Inclusive bounds for the daily quantity check in isValidTobaccoValues: 0 to 100 for
     * cigarettes, 0 to 25 for pipes and cigars, and 0 to 5 for chew and dip.
     */
    final int VAL_ZERO = 0;
    final int VAL_FIVE = 5;
    final int VAL_TWENTY_FIVE = 25;
    final int VAL_HUNDRED = 100;

    /**
     * Refers to the same list object as the static AlwaysOnConstants.arrayListTrackerPostData, so
     * flag changes made in updateCurrentStatus are seen by every other holder of that list. Its
     * order must match the tobacco spinner, because the spinner position indexes it. Entry 0
     * supplies the tracker GUID for the create request.
     */
    private final ArrayList<Data> arrayListTrackerPostData = AlwaysOnConstants.arrayListTrackerPostData;

    // Declare Variables

    private final Context context;
    /**
     * Only the length is read. It sets getCount and the "N of M" page indicators, where M is the
     * length minus one because the intro page is not counted.
     */
    private final int[] pageCount;
    private final AlwaysOnDates alwaysOnDates;

    /**
     * Picked once from the inactive goals, at the index GoalUtility reports for LABEL_TITLE. It
     * supplies the intro recommendation, the required and optional action lists with their
     * symbols, and the maximum target days for the date picker.
     */
    private final InActiveGoal inActiveGoal;

    /**
     * Fetched again on each instantiateItem call before any page is inflated. The intro and status
     * page builders use it, so they must only run from there.
     */
    private LayoutInflater inflater;
    private RelativeLayout layoutImproveFitnessCreatePlan;
    private TextView textImproveFitnessTargetDays, txtViewPageNoTargetDate, txtCreatePlan;

    private TextView textImproveFitnessTargetThirty, textImproveFitnessTargetSixty, textImproveFitnessTargetNinety, textImproveFitnessTargetOneTwenty;
    private ImageView imgCreatePlanArrow;

    private List<String> listCreatePlanHeader;
    private HashMap<String, String> listCreatePlanDetail;
    /**
     * Final and refilled in place by prepareConfirmPlanListData, so each new confirm adapter is
     * handed the same two collection objects.
     */
    private final List<String> listConfirmPlanHeader = new ArrayList<>();
    private final HashMap<String, String> listConfirmPlanDetail = new HashMap<>();

    /**
     * Holds the most recently inflated page; instantiateItem and the page builders overwrite it on
     * every call. initializeTargetDateComponents looks views up in it, so that lookup must come
     * right after the target-date inflate.
     */
    private View itemView = null;
    private TextView txtImproveFitnessTargetDate;
    /**
     * Recreated whenever the confirm list is rebuilt. prepareConfirmPlanListData only rebuilds the
     * custom action rows when this is non-null, which first becomes true when page 4 is
     * instantiated or the page-3 confirm button has been pressed before.
     */
    private CustomExpandableConfirmGoalListAdapter customConfirmStressExpandableListAdapter;
    ExpandableListView expandableListViewConfirmStress;
    private LinearLayout lytListActionSteps;

    /**
     * Carries the chosen goal date, as display text in the "MMMM dd, yyyy" language format, and
     * the action-step symbols from the date and plan pages to the JSON builder. It is set to null
     * after a successful create.
     */
    private CreateGoal createGoal;

    /**
     * Static, so the selected tobacco type position and the typed quantity outlive this adapter
     * and are restored when a new adapter builds the status page. strTobaccoItemUseVal is empty
     * when nothing is typed. Both are read again by getManageStressJsonObject.
     */
    public static int tobaccoItemSelectedPos = 0;
    public static String strTobaccoItemUseVal = "";

    /**
     * Reads AlwaysOnConstants.trackerGoalData right away, so that data must be loaded before the
     * adapter is created. The context is later cast to Activity when the goal is finished.
     */
    public ViewPageQuitTobaccoGoalAdapter(Context mainActivity, int[] arr) {
        context = mainActivity;
        pageCount = arr;
        alwaysOnDates = new AlwaysOnDates();
        createGoal = new CreateGoal();
        inActiveGoal = AlwaysOnConstants.trackerGoalData.getInactive_goals().get(new GoalUtility().getTitleIndex(AlwaysOnConstants.LABEL_TITLE));
    }

    /**
     * The page count equals the array length; the array's values are ignored.
     */
    @Override
    public int getCount() {
        return pageCount.length;
    }

    /**
     * A plain identity check works because instantiateItem returns the inflated page view itself
     * as the page key.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * The key is the page view, so removing it from the pager undoes the addView done in
     * instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds page views by position: 0 intro, 1 current status, 2 target date, 3 action-step plan,
     * 4 confirmation. Any higher position gets a plan layout with no listeners. Every branch
     * leaves the page in itemView, which is then added to the pager and returned as the key. Pages
     * 3 and 4 share state: the page-3 confirm button fills the list view that page 4 created, so
     * page 4 must already exist when that button is pressed.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (position) {
            case 0:
                showQuitTobaccoLaunchPage(container);
                break;
            case 1:
                showQuitTobaccoCurrentStatusPage(container,position);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.activity_improve_fitness_target_date, container, false);

                // Sets the process-wide default locale to the one in the app's resource
                // configuration before any date on this page is formatted or parsed.
                Locale.setDefault(context.getResources().getConfiguration().locale);
                // Must follow the inflate above, since it looks up this page's views through
                // itemView and stores them in the fields the listeners below use.
                initializeTargetDateComponents();

                // Opening the picker clears every quick-pick highlight, since the picked date need
                // not match 30, 60, 90 or 120 days. It also enables the next button straight away,
                // before any date is chosen.
                txtImproveFitnessTargetDate.setOnClickListener(v -> {
                    displayDatePickerDialog();

                    textImproveFitnessTargetThirty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetSixty.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetNinety.setTextColor(context.getResources().getColor(R.color.White));
                    textImproveFitnessTargetOneTwenty.setTextColor(context.getResources().getColor(R.color.White));
                    layoutImproveFitnessCreatePlan.setEnabled(true);
                });

                // Each quick pick writes today plus N days in the same language format the rest of
                // the page parses. It then refreshes the day count, enables the next button, and
                // highlights itself while resetting the other three options to white.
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

                // Position 2 shows "2 of M", where M is the page count minus one.
                txtViewPageNoTargetDate.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));

                // Parses the displayed text back into a date and only advances when
                // isSelectedDateValid accepts it. The goal date is stored as that display text and
                // converted to yyyy-mm-dd only when the JSON is built. Any exception while parsing
                // leaves the page where it is, with no message.
                layoutImproveFitnessCreatePlan.setOnClickListener(v -> {

                    try {
                        Date date;
                        date = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(),
                                AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));

                        if (alwaysOnDates.isSelectedDateValid(AlwaysOnDates.convertDateToCalendar(date))) {
                            createGoal.setGoal_date(txtImproveFitnessTargetDate.getText().toString());
                            ((ViewPager) container).setCurrentItem(3);
                            GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Select_Target_Date");
                        } else {
                            LoginUtility utility = new LoginUtility();
                            utility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_date_greater_today));
                        }
                    } catch (Exception ignored) {
                    }
                });
                break;
            case 3:
                itemView = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);

                final RelativeLayout confirmGoalLayout = itemView.findViewById(R.id.layoutImproveFitnessConfirmGoal);
                final TextView pageIndicator = itemView.findViewById(R.id.create_plan_page_indicator);

                // update the selected action steps text when the selection changes
                final TextView textSelectActionSteps = itemView.findViewById(R.id.text_select_action_steps);
                // A static hook on the manage-stress adapter, shared with this flow. It rewrites
                // this page's summary text when the action-step selection changes and is cleared
                // in finishGoalCreation. The null check covers layouts without that text view.
                ViewPageManageStressGoalAdapter.actionStepInterface = status -> {
                    if (textSelectActionSteps != null) {
                        textSelectActionSteps.setText(status);
                    }
                };
                ExpandableListView expandableListViewGoal = itemView.findViewById(R.id.expandableListView_goal);
                // Refills listCreatePlanHeader and listCreatePlanDetail with every required action
                // and then every optional action, before the adapter below is built from them.
                prepareListData();
                CustomManageStressCreatePlanAdapter customCreatePlanExpandableListAdapter = new CustomManageStressCreatePlanAdapter(context, listCreatePlanHeader, listCreatePlanDetail, 5);
                customCreatePlanExpandableListAdapter.updateTheCountTextView();
                expandableListViewGoal.setAdapter(customCreatePlanExpandableListAdapter);
                new GoalUtility().handleExpandableListClickListener(expandableListViewGoal);

                pageIndicator.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));
                // Rebuilds the confirmation rows and adapter from the current selection, then
                // hands a fresh adapter to page 4's list. expandableListViewConfirmStress is
                // assigned only when page 4 is instantiated, so page 4 must exist before this
                // runs.
                confirmGoalLayout.setOnClickListener(v -> {
                    prepareConfirmPlanListData(true);
                    customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                    expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
                    ((ViewPager) container).setCurrentItem(4);
                    GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Select_Steps");
                });
                break;
            case 4:
                // The whole confirmation page is built inside one try; any failure is only logged.
                try {
                    itemView = inflater.inflate(R.layout.activity_quit_tobacco_confirm, container, false);

                    final TextView textTargetDate = itemView.findViewById(R.id.tobacco_confirm_txt_target_date);
                    final TextView pageText = itemView.findViewById(R.id.tobacco_confirm_txt_page_number);
                    final RelativeLayout confirmLayout = itemView.findViewById(R.id.tobacco_confirm_lyt_finish);

                    expandableListViewConfirmStress = itemView.findViewById(R.id.tobacco_confirm_listView);
                    lytListActionSteps = itemView.findViewById(R.id.listActionSteps);
                    // The expandable list stays hidden. The visible steps are the custom rows that
                    // prepareConfirmPlanListData adds to lytListActionSteps.
                    expandableListViewConfirmStress.setVisibility(View.GONE);

                    pageText.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));
                    // Reads the goal date at the moment page 4 is instantiated.
                    textTargetDate.setText(createGoal.getGoal_date());

                    // With false, only the collections, the adapter and createGoal's action steps
                    // are refreshed. The row views are built later, when the page-3 confirm button
                    // calls this with true.
                    prepareConfirmPlanListData(false);
                    customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context, listConfirmPlanHeader, listConfirmPlanDetail);
                    expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
                    // Keeps at most one group open. previousItemPosition remembers the last
                    // expanded group and collapses it when a different one opens. For example,
                    // expand 0 and then 2, and group 0 collapses; expanding 2 again collapses
                    // nothing.
                    expandableListViewConfirmStress.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        int previousItemPosition = -1;

                        @Override
                        public void onGroupExpand(int groupPosition) {

                            if (previousItemPosition != -1 && groupPosition != previousItemPosition) {
                                expandableListViewConfirmStress.collapseGroup(previousItemPosition);
                            }
                            previousItemPosition = groupPosition;
                        }
                    });

                    // Without a network connection, or if the body cannot be built, the tap does
                    // nothing and no event is logged. Otherwise the request is started and the
                    // Goal_Created event fires.
                    confirmLayout.setOnClickListener(view -> {
                        if (new AlwaysOnUtilities().isNetworkAvailable(context)) {
                            JSONObject postJson = getPOSTJSONObject();
                            if (postJson != null) {
                                createGoal(postJson);
                                GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Goal_Created");
                            }
                        }
                    });
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while confirming quit tobacco goal");
                }
                break;
            default:
                itemView = inflater.inflate(R.layout.activity_improve_fitness_create_plan, container, false);
                break;
        }

        // The view is added here rather than during inflation, because each inflate call passes
        // false for attachToRoot.
        container.addView(itemView);

        return itemView;

    }

    /**
     * Reuses the fitness launch layout with the tobacco icon and title, and uses the inactive
     * goal's recommendation text as the description. Its button moves the pager to the status page
     * at index 1.
     */
    private void showQuitTobaccoLaunchPage(final ViewGroup container) {
        itemView = inflater.inflate(R.layout.activity_improve_fitness_launch, container,
                false);

        ImageView trackerBigIcon = (ImageView) itemView.findViewById(R.id.improve_fitness_icon);
        trackerBigIcon.setImageResource(R.drawable.quit_tobacco);
        final Button createPlanButton = (Button) itemView.findViewById(R.id.create_a_plan_button);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.improve_fitness_title);
        TextView tvDescription = (TextView) itemView.findViewById(R.id.improve_fitness_description);
        tvTitle.setText(context.getString(R.string.coaching_title_quit_tobacco));
        tvDescription.setText(inActiveGoal.getRecommendation());

        createPlanButton.setOnClickListener(v -> {
            // Change ViewPager to CreatePlan Second Page
            ViewPager pager = (ViewPager) container;
            pager.setCurrentItem(1);
            GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Goal_Creation_Step1");
        });
    }

    /**
     * Builds the status page, where a tobacco type is picked and a daily quantity is typed. The
     * next button starts with no click listener; the text watcher attaches the listener and the
     * enabled look whenever the text changes to something non-empty, and removes both when it is
     * cleared. A saved quantity is restored into the field; otherwise the hint for the saved type
     * is shown. The hint array is indexed by spinner position, so it must list types in spinner
     * order.
     */
    private void showQuitTobaccoCurrentStatusPage(final ViewGroup container, final int position) {

        itemView = inflater.inflate(R.layout.activity_quit_tobacco_current_status, container, false);

        final TextView pageText = itemView.findViewById(R.id.quit_tobacco_page_indicator);
        pageText.setText(position + " " + context.getString(R.string.txt_of) + " " + (pageCount.length - 1));

        final RelativeLayout layoutNextTargetDate = itemView.findViewById(R.id.quit_tobacco_lyt_set_target_date);
        layoutNextTargetDate.setOnClickListener(null);
        final EditText tobaccoItemUseVal = itemView.findViewById(R.id.quit_tobacco_item_qty);

        if (strTobaccoItemUseVal.length() > 0){
            tobaccoItemUseVal.setText(strTobaccoItemUseVal);
        }else{
            String[] array = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list);
            String strHint =   array[tobaccoItemSelectedPos];
            tobaccoItemUseVal.setHint(strHint);
        }

        final Spinner spinner = itemView.findViewById(R.id.quit_tobacco_item_spinner);
        spinner.setSelection(tobaccoItemSelectedPos);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Saves the new position statically before choosing between the saved quantity and
                // the hint for the newly selected type.
                tobaccoItemSelectedPos = pos;
                if (strTobaccoItemUseVal.length() > 0){
                    tobaccoItemUseVal.setText(strTobaccoItemUseVal);
                }else{
                    String[] array = context.getResources().getStringArray(R.array.quit_tobacco_item_hint_list);
                    String strHint =   array[tobaccoItemSelectedPos];
                    tobaccoItemUseVal.setHint(strHint);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        // Validates the typed quantity for the selected type, writes it into the matching tracker
        // entry, then moves to the target-date page. The field text is parsed as an int on each
        // tap.
        View.OnClickListener nextTgtDateListener = view -> {
            if (isValidTobaccoValues(tobaccoItemSelectedPos, Integer.parseInt(tobaccoItemUseVal.getText().toString())) == true) {
                updateCurrentStatus(tobaccoItemSelectedPos, Integer.parseInt(tobaccoItemUseVal.getText().toString()));
                ((ViewPager) container).setCurrentItem(2);
                GoogleAnalyticConstants.triggerEvent(context,GA_TAG,"Current_status");
            }
        };

        tobaccoItemUseVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text counts here; the range check waits until the next button is
                // tapped. The text is also mirrored into the static field so it survives page and
                // adapter rebuilds.
                if (editable.toString().length() > 0) {
                    enableNextTargetDate(true, layoutNextTargetDate);
                    layoutNextTargetDate.setOnClickListener(nextTgtDateListener);
                    ViewPageQuitTobaccoGoalAdapter.strTobaccoItemUseVal = editable.toString();
                } else {
                    enableNextTargetDate(false, layoutNextTargetDate);
                    layoutNextTargetDate.setOnClickListener(null);
                    ViewPageQuitTobaccoGoalAdapter.strTobaccoItemUseVal = "";
                }
            }
        });
    }

    /**
     * Only changes the colour and arrow image; the caller sets or clears the click listener
     * separately. Expects child 0 of the layout to be a TextView and child 1 an ImageView.
     */
    private void enableNextTargetDate(boolean isValid, RelativeLayout layoutNextTargetDate) {
        if (isValid == true) {
            TextView nextTgtDatetextView = (TextView) layoutNextTargetDate.getChildAt(0);
            nextTgtDatetextView.setTextColor(context.getResources().getColor(R.color.White));

            ImageView imgNextTargetDate = (ImageView) layoutNextTargetDate.getChildAt(1);
            imgNextTargetDate.setImageResource(R.drawable.arrow_right);
        } else {
            TextView nextTgtDatetextView = (TextView) layoutNextTargetDate.getChildAt(0);
            nextTgtDatetextView.setTextColor(context.getResources().getColor(R.color.alwayson_grey_disabled));

            ImageView imgNextTargetDate = (ImageView) layoutNextTargetDate.getChildAt(1);
            imgNextTargetDate.setImageResource(R.drawable.arrow_right_disable);
        }
    }

    /**
     * Maps the spinner position to an English type name through quit_tobacco_item_list and
     * GoalUtility, then checks the quantity against that type's inclusive range. For example,
     * Cigar with 30 is above 25, so a toast showing 0 and 25 appears and false is returned, while
     * Cigarette with 30 passes. A type name not listed returns false with no toast.
     */
    private boolean isValidTobaccoValues(int spinnerPos, int tobaccoItemUseVal) {
        GoalUtility goalUtility = new GoalUtility();
        String[] tobaccoArray = context.getResources().getStringArray(R.array.quit_tobacco_item_list);
        String typeOfTobacco = goalUtility.getTobaccoTypeInEnglish(context, tobaccoArray[spinnerPos]);

        switch (typeOfTobacco) {
            case "Cigarette":
                if (tobaccoItemUseVal < VAL_ZERO || tobaccoItemUseVal > VAL_HUNDRED) {
                    displayToast(VAL_ZERO, VAL_HUNDRED);
                    return false;
                }
                break;
            case "Pipe":
            case "Cigar":
                if (tobaccoItemUseVal < VAL_ZERO || tobaccoItemUseVal > VAL_TWENTY_FIVE) {
                    displayToast(VAL_ZERO, VAL_TWENTY_FIVE);
                    return false;
                }
                break;
            case "Chew":
            case "Dip":
                if (tobaccoItemUseVal < VAL_ZERO || tobaccoItemUseVal > VAL_FIVE) {
                    displayToast(VAL_ZERO, VAL_FIVE);
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Clears the modified and valid flags on every tracker entry, then marks only the entry at the
     * spinner position with the quantity as a string. For example, pos 2 and val 10 leave entry 2
     * holding "10" and flagged modified and valid, with every other entry unflagged. pos must lie
     * within the list.
     */
    private void updateCurrentStatus(int pos, int val) {
        for (ListIterator<Data> it = arrayListTrackerPostData.listIterator(); it.hasNext();) {
                Data tData = it.next();
                tData.setValueModified(false);
                tData.setValueValid(false);
        }
        arrayListTrackerPostData.get(pos).setValueUpdated(val + "");
        arrayListTrackerPostData.get(pos).setValueModified(true);
        arrayListTrackerPostData.get(pos).setValueValid(true);
    }

    /**
     * Fills the txt_value_between_min_max format string with the two bounds, in that order.
     */
    private void displayToast(int minVal, int maxVal) {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), String.format(context.getString(R.string.txt_value_between_min_max), minVal, maxVal));
    }

    /******************************************************************************
     Create a plan and Target date components
     ******************************************************************************/

    private void initializeTargetDateComponents() {

        // Looks up the target-date page's views from itemView and sets the starting date. A
        // previously stored goal date is parsed and reformatted, and the next button is enabled.
        // Otherwise today's date is shown and the next button stays disabled until a pick is made.
        // The day count is refreshed in either case, even if setting the date failed.
        layoutImproveFitnessCreatePlan = (RelativeLayout) itemView.findViewById(R.id.lyt_create_plan);
        txtViewPageNoTargetDate = (TextView) itemView.findViewById(R.id.txtImproveFitnessPageNo);
        txtCreatePlan = (TextView) itemView.findViewById(R.id.txt_create_plan);
        imgCreatePlanArrow = (ImageView) itemView.findViewById(R.id.img_right_arrow_create_plan);
        this.txtImproveFitnessTargetDate = (TextView) itemView.findViewById(R.id.txtImproveFitnessTargetDate);
        textImproveFitnessTargetDays = (TextView) itemView.findViewById(R.id.textImproveFitnessTargetDays);
        textImproveFitnessTargetThirty = (TextView) itemView.findViewById(R.id.textImproveFitnessTarget30Days);
        textImproveFitnessTargetSixty = (TextView) itemView.findViewById(R.id.textImproveFitnessTarget60days);
        textImproveFitnessTargetNinety = (TextView) itemView.findViewById(R.id.textImproveFitnessTarget90Days);
        textImproveFitnessTargetOneTwenty = (TextView) itemView.findViewById(R.id.textImproveFitnessTarget120Days);

        // Initial disabled state for next page button
        layoutImproveFitnessCreatePlan.setEnabled(false);

        // update target date
        try {
            // use the goal date if already set, otherwise today's date as default
            if (createGoal.getGoal_date() != null && !createGoal.getGoal_date().isEmpty()) {
                txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(),
                        AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));

                // Enable next page button when goal date is enabled
                layoutImproveFitnessCreatePlan.setEnabled(true);
                txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
            } else {
                // use the current date
                txtImproveFitnessTargetDate.setText(alwaysOnDates.getCurrentDate(context,
                        AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting target date");
        }

        // update no of target days in text
        setNoOfTargetDays();
    }

    /**
     * Seeds the picker with the date currently shown and bounds it from now to the goal's maximum
     * target days, each bound moved 1000 ms earlier. A valid pick enables the next button, writes
     * the date in the page's language format and refreshes the count. An invalid pick shows an
     * error toast and leaves the text unchanged. Any failure before the dialog shows is logged,
     * and no dialog appears.
     */
    public void displayDatePickerDialog() {

        //set target date
        try {
            String goalDate = txtImproveFitnessTargetDate.getText().toString();
            Date selectedDate = alwaysOnDates.convertStringToDate(goalDate, AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"));
            int year = alwaysOnDates.getYearFromDate(selectedDate);
            int day = alwaysOnDates.getDayOfMonthFromDate(selectedDate);
            int month = alwaysOnDates.getMonthFromDate(selectedDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth) -> {
                    Calendar selectedCalendar = Calendar.getInstance();
                    // This set call leaves the other fields from getInstance untouched, so the
                    // calendar passed to isSelectedDateValid carries the current time of day on
                    // the chosen date.
                    selectedCalendar.set(year1, monthOfYear, dayOfMonth);

                    try {
                        if (alwaysOnDates.isSelectedDateValid(selectedCalendar)) {

                            layoutImproveFitnessCreatePlan.setEnabled(true);
                            txtCreatePlan.setTextColor(context.getResources().getColor(R.color.White));
                            imgCreatePlanArrow.setImageResource(R.drawable.arrow_right);
                            txtImproveFitnessTargetDate.setText(alwaysOnDates.formatDate(selectedCalendar.getTime(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy")));
                            setNoOfTargetDays();
                        } else {
                            LoginUtility utility = new LoginUtility();
                            utility.displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.txt_select_valid_date));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }, year, month, day);
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 1000);
            datePickerDialog.getDatePicker().setMaxDate(alwaysOnDates.getMaxDate(inActiveGoal.getMax_target_days()).getTime() - 1000);
            datePickerDialog.show();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting target date");
        }
    }

    /**
     * Parses the shown target date and today's date with the same language format and shows the
     * day difference from getDaysBetweenTwoDates. Values above 1, and 0, use the plural string;
     * exactly 1 uses the lowercased singular; any negative value is shown as "0" with the plural.
     * For example, 45 shows "45" plus txt_days, and -3 shows "0" plus txt_days.
     */
    private void setNoOfTargetDays() {

        try {
            String languageSimpleDateFormat = AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy");
            Date selectedDate = alwaysOnDates.convertStringToDate(txtImproveFitnessTargetDate.getText().toString(), languageSimpleDateFormat);
            Date currentDate = alwaysOnDates.convertStringToDate(alwaysOnDates.getCurrentDate(), languageSimpleDateFormat);

            long noOfDays = alwaysOnDates.getDaysBetweenTwoDates(selectedDate, currentDate);

            if (noOfDays > 1 || noOfDays == 0) {
                textImproveFitnessTargetDays.setText(noOfDays + " " + context.getString(R.string.txt_days));
            } else if (noOfDays == 1) {
                textImproveFitnessTargetDays.setText(noOfDays + " " + context.getString(R.string.day).toLowerCase());
            } else {
                textImproveFitnessTargetDays.setText("0" + " " + context.getString(R.string.txt_days));
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting no of target days");
        }
    }

    /******************************************************************************
     Create a plan page components
     ******************************************************************************/

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New collections are created on each call. Required actions come first, then optional
        // ones. Details are keyed by title, so two actions with the same title appear twice in the
        // header list but share the description of the last one added.
        listCreatePlanHeader = new ArrayList<>();
        listCreatePlanDetail = new HashMap<>();

        int iArrayListOfTrackerSize;

        //Adding child(required actions) data
        for (iArrayListOfTrackerSize = 0; iArrayListOfTrackerSize < inActiveGoal.getRequired_actions().size(); iArrayListOfTrackerSize++) {
            listCreatePlanHeader.add(inActiveGoal.getRequired_actions().get(iArrayListOfTrackerSize).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getRequired_actions().get(iArrayListOfTrackerSize).getTitle(),
                    inActiveGoal.getRequired_actions().get(iArrayListOfTrackerSize).getDescription());
        }

        //Adding child(optional actions) data
        for (iArrayListOfTrackerSize = 0; iArrayListOfTrackerSize < inActiveGoal.getOptional_actions().size(); iArrayListOfTrackerSize++) {
            listCreatePlanHeader.add(inActiveGoal.getOptional_actions().get(iArrayListOfTrackerSize).getTitle());
            listCreatePlanDetail.put(inActiveGoal.getOptional_actions().get(iArrayListOfTrackerSize).getTitle(),
                    inActiveGoal.getOptional_actions().get(iArrayListOfTrackerSize).getDescription());
        }
    }

    /******************************************************************************
     Confirm Plan components
     ******************************************************************************/
    private void prepareConfirmPlanListData(boolean shouldUpdate) {
        // Rebuilds the confirmation data from the static selected names on CreateGoal. Each name
        // is matched case-insensitively against required actions first, then optional ones, so
        // headers list selected required steps before selected optional steps. The array keeps the
        // selection order: slot i holds the symbol for name i, an optional match overwrites a
        // required one with the same title, and a name with no match leaves its slot null. With no
        // selected names, nothing is added and createGoal keeps its earlier action steps.
        int iActionListSize;
        listConfirmPlanHeader.clear();
        listConfirmPlanDetail.clear();

        //Adding child(required actions) data
        if (CreateGoal.getSelectedActionGoalNames() != null && CreateGoal.getSelectedActionGoalNames().size() > 0) {
            String[] array = new String[CreateGoal.getSelectedActionGoalNames().size()];
            for (int iSelectedActionListCounter = 0; iSelectedActionListCounter < CreateGoal.getSelectedActionGoalNames().size(); iSelectedActionListCounter++) {
                for (iActionListSize = 0; iActionListSize < inActiveGoal.getRequired_actions().size(); iActionListSize++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(iSelectedActionListCounter).equalsIgnoreCase(inActiveGoal.getRequired_actions().get(iActionListSize).getTitle())) {
                        createRecommendedActionGoalList(iActionListSize);
                        array[iSelectedActionListCounter] = inActiveGoal.getRequired_actions().get(iActionListSize).getSymbol();
                    }
                }
            }

            //Adding child(optional actions) data
            for (int iSelectedActionListCounter = 0; iSelectedActionListCounter < CreateGoal.getSelectedActionGoalNames().size(); iSelectedActionListCounter++) {
                for (iActionListSize = 0; iActionListSize < inActiveGoal.getOptional_actions().size(); iActionListSize++) {
                    if (CreateGoal.getSelectedActionGoalNames().get(iSelectedActionListCounter).equalsIgnoreCase(inActiveGoal.getOptional_actions().get(iActionListSize).getTitle())) {
                        createOptionalActionGoalList(iActionListSize);
                        array[iSelectedActionListCounter] = inActiveGoal.getOptional_actions().get(iActionListSize).getSymbol();
                    }
                }
            }

            createGoal.setAction_steps(array);

            // Row views are rebuilt only when asked and when a confirm adapter already exists.
            // lytListActionSteps is assigned when page 4 is instantiated.
            if(shouldUpdate && customConfirmStressExpandableListAdapter != null){
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                lytListActionSteps.removeAllViews();
                // set dynamic data of selected actions
                for (int i = 0; i < listConfirmPlanHeader.size(); i++) {
                    // Each row is inflated without a parent, so its layout params are set by hand:
                    // full width, wrapped height, and a 10 pixel margin on each side.
                    View linearLayout =  layoutInflater.inflate(R.layout.item_list_layout, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    linearLayout.setLayoutParams(params);

                    TextView textTitle = linearLayout.findViewById(R.id.textTitle);
                    LinearLayout linearLayoutChild = linearLayout.findViewById(R.id.lyt_child);
                    TextView textChild = linearLayout.findViewById(R.id.text_child);
                    Switch actionSwitch = linearLayout.findViewById(R.id.actionSwitch);
                    ImageView imgAction = linearLayout.findViewById(R.id.imgAction);
                    imgAction.setImageResource(new AlwaysOnEnums().getGoalImageResourceColored(AlwaysOnConstants.LABEL_TITLE));
                    actionSwitch.setVisibility(View.GONE);
                    linearLayoutChild.setVisibility(View.GONE);
                    textTitle.setText(listConfirmPlanHeader.get(i));
                    textChild.setText(listConfirmPlanDetail.get(listConfirmPlanHeader.get(i)));
                    lytListActionSteps.addView(linearLayout);
                    // The tag is the row's index in lytListActionSteps, which onGroupClickListener
                    // uses to find the row again. Rows start collapsed, with the switch hidden.
                    linearLayout.setTag(lytListActionSteps.indexOfChild(linearLayout));
                    linearLayout.setOnClickListener(onGroupClickListener);
                }

                // A new adapter is built after the rows so the hidden expandable list reflects the
                // refilled collections.
                customConfirmStressExpandableListAdapter = null;

                expandableListViewConfirmStress.invalidate();
                customConfirmStressExpandableListAdapter = new CustomExpandableConfirmGoalListAdapter(context,listConfirmPlanHeader,listConfirmPlanDetail);
                expandableListViewConfirmStress.setAdapter(customConfirmStressExpandableListAdapter);
            }
        }
    }

    /**
     * Works as an accordion for the custom action rows, with position remembering the last tapped
     * row. Tapping a different row hides the remembered row's detail (its child 1) and resets its
     * arrow, then toggles the tapped row's detail. For example, tap 0 to open it, tap 2 to close 0
     * and open 2, and tap 2 again to close it. The null check covers a remembered index past the
     * end after the rows are rebuilt.
     */
    View.OnClickListener onGroupClickListener = new View.OnClickListener() {
        private int position = -1;

        @Override
        public void onClick(View v) {
            if (position != -1) {
                if (((Integer)v.getTag()) != position && lytListActionSteps.getChildAt(position) != null) {
                    LinearLayout linearLayoutToHide = (LinearLayout)lytListActionSteps.getChildAt(position);
                    ImageView indicator = linearLayoutToHide.findViewById(R.id.img_group_indicator);
                    LinearLayout linearLayoutChildToHide = (LinearLayout)linearLayoutToHide.getChildAt(1);
                    linearLayoutChildToHide.setVisibility(View.GONE);
                    indicator.setImageResource(R.drawable.navigatedown);
                    linearLayoutToHide.clearFocus();
                }
            }

            position = (Integer)v.getTag();
            LinearLayout linearLayoutToExpand = (LinearLayout)lytListActionSteps.getChildAt(position);
            ImageView indicator = linearLayoutToExpand.findViewById(R.id.img_group_indicator);
            LinearLayout linearLayoutChild = (LinearLayout)linearLayoutToExpand.getChildAt(1);

            if(linearLayoutChild.getVisibility() == View.VISIBLE) {
                indicator.setImageResource(R.drawable.navigatedown);
                linearLayoutChild.setVisibility(View.GONE);
                if (linearLayoutToExpand.hasFocus()){
                    linearLayoutToExpand.clearFocus();
                }
            }else{
                indicator.setImageResource(R.drawable.navigateup);
                linearLayoutChild.setVisibility(View.VISIBLE);
                linearLayoutToExpand.requestChildFocus(linearLayoutChild,linearLayoutChild);
            }
        }
    };

    //Adding required actions in the selected list
    private void createRecommendedActionGoalList(int iRecommendedPositon) {
        // Appends the required action's title to the confirm headers and maps it to its
        // description. A repeated title appears twice in the headers but keeps a single map entry.
        listConfirmPlanHeader.add(inActiveGoal.getRequired_actions().get(iRecommendedPositon).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getRequired_actions().get(iRecommendedPositon).getTitle(), inActiveGoal.getRequired_actions().get(iRecommendedPositon).getDescription());
    }

    //Adding optional actions in the selected list
    private void createOptionalActionGoalList(int iRecommendedPositon) {
        // The optional-action counterpart of createRecommendedActionGoalList, reading
        // getOptional_actions at the same index.
        listConfirmPlanHeader.add(inActiveGoal.getOptional_actions().get(iRecommendedPositon).getTitle());
        listConfirmPlanDetail.put(inActiveGoal.getOptional_actions().get(iRecommendedPositon).getTitle(), inActiveGoal.getOptional_actions().get(iRecommendedPositon).getDescription());
    }

    //Get quit tobacco goal json data
    private JSONObject getManageStressJsonObject() throws JSONException {
        // If anything throws, the error is logged and a JSONException is thrown, so no partial
        // object is returned. "goal" is
        // always an empty object, the quantity is the raw typed text, and id is 0.
        JSONObject createGoalJson = new JSONObject();
        // Builds an object with the keys goal, action_steps, type_name "tobacco_quit_goal", id,
        // current (quantity and tobacco_type) and goal_date. The action steps are the symbols
        // stored by prepareConfirmPlanListData. The tobacco type is the English name for the
        // static spinner position. The goal date is the stored display text, parsed and written
        // out as yyyy-mm-dd.
        JSONArray jsonArray = null;

        try {
            jsonArray = new JSONArray();
            Map<String, String> goalMap = new HashMap<>();
            Map<String, String> currentMap = new HashMap<>();

            currentMap.put("quantity", ViewPageQuitTobaccoGoalAdapter.strTobaccoItemUseVal);
            String[] tobaccoArray = context.getResources().getStringArray(R.array.quit_tobacco_item_list);
            currentMap.put("tobacco_type", new GoalUtility().getTobaccoTypeInEnglish(context, tobaccoArray[ViewPageQuitTobaccoGoalAdapter.tobaccoItemSelectedPos]));

            for (String selectedStress : createGoal.getAction_steps()) {
                jsonArray.put(selectedStress);
            }

            JSONObject goalObject = new JSONObject(goalMap);
            JSONObject currentObject = new JSONObject(currentMap);

            createGoalJson = new JSONObject();
            createGoalJson.put("goal", goalObject);
            createGoalJson.put("action_steps", jsonArray);
            createGoalJson.put("type_name", "tobacco_quit_goal");
            createGoalJson.put("id", 0);
            createGoalJson.put("current", currentObject);
            createGoalJson.put("goal_date", alwaysOnDates.formatDateIn_yyyy_mm_dd(alwaysOnDates.convertStringToDate(createGoal.getGoal_date(), AlwaysOnDates.getLanguageSpecificDateFormat(context, "MMMM dd, yyyy"))));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating quit tobacco goal object");
            throw new JSONException("Unable to build quit tobacco goal object");
        }

        return createGoalJson;
    }

    /******************************************************************************
     POST request to create goal components
     ******************************************************************************/
    private JSONObject getPOSTJSONObject() {

        // Wraps the goal under create_goal and the tracker changes from updateCurrentStatus under
        // save_tracker. A failure in either returns null, which makes the confirm tap do nothing.
        // The whole body is logged as an event before it is returned.
        JSONObject goalJSONObject = new JSONObject();
        try {
            goalJSONObject.put("create_goal", getManageStressJsonObject());
            goalJSONObject.put("save_tracker", new ESTRMTrackerUtility().getTrackerUpdateJSONArray(arrayListTrackerPostData, 3));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object for goals!");
            return null;
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, goalJSONObject.toString());
        return goalJSONObject;
    }

    /**
     * Shows a progress dialog that the callback dismisses whatever the status. Only status 200
     * counts as success; any other status shows a server-error toast and keeps the user on the
     * confirm page, where the tap can be repeated. The request is tied to the GUID of the first
     * tracker entry, so the shared list must not be empty.
     */
    private void createGoal(JSONObject postJson) {
        AlwaysOnUtilities.showProgressDialog(context, context.getString(R.string.Creating_Goal), context.getString(R.string.please_wait));

        ServiceController controller = new ServiceController(context, postJson, (statusCode, data) -> {
            AlwaysOnUtilities.dismissProgressDialog(context);
            if (statusCode == 200) {
                finishGoalCreation();
                // show coaching banner is set to false once the goal is created successfully
                AlwaysOnConstants.memberConfiguration.setShowCoachingBanner(false);
            } else {
                LoginUtility utility = new LoginUtility();
                utility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_internal_server_error));
            }
        });
        controller.createGoal(arrayListTrackerPostData.get(0).getTrackerGuid());
    }

    /**
     * Order matters. The success toast and the ring setting come first; then the shared selection,
     * the CreateGoal instance and the static action-step hook are cleared; last, the hosting
     * Activity gets RESULT_OK and finishes. The context must be an Activity for these casts. The
     * static spinner position and quantity are not cleared here, so they carry over into a later
     * flow.
     */
    private void finishGoalCreation() {
        LoginUtility utility = new LoginUtility();
        utility.displayCustomSuccessToast(context, context.getString(R.string.txt_great), context.getString(R.string.txt_goal_created_successfully));
        GoalUtility goalUtility = new GoalUtility();

        goalUtility.storeTrackerTypeToDisplayAnimatedRing(context, new AlwaysOnEnums().getTheTrackerTitle("Quit Smoking / Tobacco Use"));

        CreateGoal.setSelectedActionGoalNames(null);
        createGoal = null;
        ViewPageManageStressGoalAdapter.actionStepInterface = null;

        // Return true as a result of this screen
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }
}
