/*
 * Runs the nutrition history screen as the view half of a presenter pair. onCreate reads the
 * nutrient, time period, device position and date from the launching Intent and hands them to
 * MyNutritionDrillDownPresenter. From then on, taps on the device spinner, nutrient icons, info
 * icon, date bar and day arrows go to that presenter, and the interface methods let it push
 * results back into the toolbar, spinner, chart, list and overlay layouts. The shared field
 * chosenOption tracks the highlighted nutrient and feeds analytics, the initial scroll and the
 * list adapter. The setup callbacks read fields that other callbacks assign, so their call order
 * matters.
 */
package com.drasatia.alwayson.myfitness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CalendarViewActivityForFitness;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.LineGraphHandler;
import com.drasatia.alwayson.engagement_stream.presenters.IMyNutritionDrillDownPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.MyNutritionDrillDownPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.engagement_stream.views.IMyNutritionDrillDownView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.NutritionData;

import java.util.ArrayList;

/**
 * Shows overview and details of My Nutrition data for users
 */
public class MyNutritionDrillDownActivity extends TimeoutActivity implements IMyNutritionDrillDownView {

    /**
     * Created in onCreate; every listener and button in this class forwards to it, so it must
     * exist before any view event fires.
     */
    private IMyNutritionDrillDownPresenter drillDownPresenter;
    private Toolbar toolbar;
    /**
     * Nutrient key such as "Calories" or "SaturatedFat"; it starts from the Intent extra and is
     * overwritten by selectNutritionOption.
     */
    private String chosenOption;
    private RelativeLayout lytDeviceSuspension;
    private RelativeLayout lytNutritionParent;
    private Spinner spinnerDevices;
    private TextView textViewHeader, presentDay, textViewRDA;
    private ImageView previousDay, nextDay, imageViewInfo, imageViewCalories, imageViewCalcium, imageViewCarbs,
            imageViewFat, imageViewFiber, imageViewIron, imageViewPotassium, imageViewProtein, imageViewSatFat,
            imageViewSodium, imageViewSugar;
    private LineChart nutritionChart;
    private ListView listViewNutritionData;
    /**
     * Assigned only in setUpDataList; updateList dereferences it, so setUpDataList must run before
     * any updateList call.
     */
    private NutritionDataListAdapter adapterNutritionData;
    /**
     * Assigned in prepareDrillDownComponents and used by updateGraph, so the graph can only be
     * drawn after that setup.
     */
    private LineGraphHandler lineGraphHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_beta);

        Intent intentDrillDown = getIntent();
        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with these keys. A missing string key reads as null and a missing int key reads
        // as 0.
        chosenOption = intentDrillDown.getExtras().getString("NUTRIENT_SELECTED");
        String chosenTimePeriod = intentDrillDown.getExtras().getString("DATE_OPTION");
        int defaultDevicePosition = intentDrillDown.getExtras().getInt("DEFAULT_DEVICE_POSITION");
        String chosenDate = intentDrillDown.getExtras().getString("DATE_SELECTED");

        // The presenter gets this activity as its view plus the launch values. It is started only
        // after setContentView, so the findViewById lookups in this class's interface methods find
        // the inflated layout.
        drillDownPresenter = new MyNutritionDrillDownPresenter(this, chosenOption, chosenTimePeriod, defaultDevicePosition, chosenDate);
        drillDownPresenter.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen view on every resume, labelled with the current nutrient, e.g. "My
        // Nutrition: Iron". Because chosenOption changes on selection, coming back to the screen
        // reports the latest choice.
        TealiumUtility.triggerView(this, "My Nutrition: " + chosenOption);
    }


    /**
     * Must run before setUpToolBarTitle and setUpDeviceSuspensionScreen, which both read the
     * toolbar field. The navigation icon just finishes the activity.
     */
    @Override
    public void setUpToolbar() {
        toolbar = findViewById(R.id.alwayson_custom_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void setUpToolBarTitle(String strTitle) {
        TextView txtHeaderTitle = toolbar.findViewById(R.id.txt_goal_title);
        txtHeaderTitle.setText(strTitle);
    }

    @Override
    public void init() {
        lytDeviceSuspension = findViewById(R.id.lyt_activate_device_suspension);
        lytNutritionParent = findViewById(R.id.lyt_parent_for_fitness_nutrition);
        spinnerDevices = findViewById(R.id.spinner_device);
        textViewHeader = findViewById(R.id.text_view_nutrition_header);
        presentDay = findViewById(R.id.text_view_nutrition_today);
        previousDay = findViewById(R.id.image_view_previous_day);
        nextDay = findViewById(R.id.image_view_next_day);
        nutritionChart = findViewById(R.id.graphview_nutrition);
        listViewNutritionData = findViewById(R.id.listview_nutrition_details);
        imageViewInfo = findViewById(R.id.image_view_info);
        textViewRDA = findViewById(R.id.text_view_nutrition_rda);
        imageViewCalories = findViewById(R.id.image_view_consumed_calories);
        imageViewCalcium = findViewById(R.id.image_view_calcium);
        imageViewCarbs = findViewById(R.id.image_view_carbs);
        imageViewFat = findViewById(R.id.image_view_fat);
        imageViewFiber = findViewById(R.id.image_view_fiber);
        imageViewIron = findViewById(R.id.image_view_iron);
        imageViewPotassium = findViewById(R.id.image_view_potassium);
        imageViewProtein = findViewById(R.id.image_view_protein);
        imageViewSatFat = findViewById(R.id.image_view_sat_fat);
        imageViewSodium = findViewById(R.id.image_view_sodium);
        imageViewSugar = findViewById(R.id.image_view_sugar);
    }

    @Override
    public void deselectOptions() {
        imageViewCalories.setImageResource(R.drawable.my_nutrition_inactive_calories);
        imageViewCalcium.setImageResource(R.drawable.my_nutrition_inactive_calcium);
        imageViewCarbs.setImageResource(R.drawable.my_nutrition_inactive_carbs);
        imageViewFat.setImageResource(R.drawable.my_nutrition_inactive_fat);
        imageViewFiber.setImageResource(R.drawable.my_nutrition_inactive_fiber);
        imageViewIron.setImageResource(R.drawable.my_nutrition_inactive_iron);
        imageViewPotassium.setImageResource(R.drawable.my_nutrition_inactive_potassium);
        imageViewProtein.setImageResource(R.drawable.my_nutrition_inactive_protein);
        imageViewSatFat.setImageResource(R.drawable.my_nutrition_inactive_sat_fat);
        imageViewSodium.setImageResource(R.drawable.my_nutrition_inactive_sodium);
        imageViewSugar.setImageResource(R.drawable.my_nutrition_inactive_sugar);
        textViewRDA.setVisibility(View.VISIBLE);
    }

    @Override
    public void prepareDrillDownComponents() {
        nutritionChart.setNoDataText(getString(R.string.no_data_to_display));    //Shown by the graph while it has no data.
        // Needs nutritionChart bound by init; updateGraph hands all chart drawing to this handler.
        lineGraphHandler = new LineGraphHandler(getActivityContext(), nutritionChart);

        // The device position goes straight to the presenter. A Spinner can also report a
        // selection when its adapter or selection is set in code, so onDeviceSelected may run
        // without a user tap.
        spinnerDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                drillDownPresenter.onDeviceSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Wires the nutrient icons and schedules the scroll to the nutrient chosen at launch.
        setUpNutrientItems();

        imageViewInfo.setOnClickListener(v -> {
            drillDownPresenter.onInfoTapped();
        });

        // Each navigation control calls the presenter and then logs an analytics event under the
        // Nutrition_History_Page category, labelled with the control.
        findViewById(R.id.select_date_range_layout).setOnClickListener(v -> {
            drillDownPresenter.onPresentDayTapped();
            GoogleAnalyticConstants.triggerEvent(MyNutritionDrillDownActivity.this, "Nutrition_History_Page", "Present_Day");
        });

        previousDay.setOnClickListener(v -> {
            drillDownPresenter.onLeftArrowTapped();
            GoogleAnalyticConstants.triggerEvent(MyNutritionDrillDownActivity.this, "Nutrition_History_Page", "Previous_Day");
        });

        nextDay.setOnClickListener(v -> {
            drillDownPresenter.onRightArrowTapped();
            GoogleAnalyticConstants.triggerEvent(MyNutritionDrillDownActivity.this, "Nutrition_History_Page", "Next_Day");
        });
    }

    /**
     * Each icon sends a fixed key to the presenter. These keys match the cases in
     * getNutrientToScroll and selectNutritionOption, so a renamed key must change in all three
     * places.
     */
    private void setUpNutrientItems() {
        imageViewCalories.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Calories");
        });

        imageViewCalcium.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Calcium");
        });

        imageViewCarbs.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Carbohydrates");
        });

        imageViewFat.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Fat");
        });

        imageViewFiber.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Fiber");
        });

        imageViewIron.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Iron");
        });

        imageViewPotassium.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Potassium");
        });

        imageViewProtein.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Protein");
        });

        imageViewSatFat.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("SaturatedFat");
        });

        imageViewSodium.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Sodium");
        });

        imageViewSugar.setOnClickListener(v -> {
            drillDownPresenter.onNutritionOptionTapped("Sugar");
        });

        // Scroll the nutrient list so the chosen nutrient is visible once laid out
        final ScrollView scrollView = findViewById(R.id.scroll_view_nutrient);
        // post queues the scroll on the UI thread so it runs after layout. Read earlier, getTop
        // would still be 0 and the list would not move.
        scrollView.post(() -> scrollView.scrollTo(0, getNutrientToScroll()));
    }

    /**
     * Returns the top offset of the icon for chosenOption within its parent, e.g. "Iron" gives
     * imageViewIron.getTop(). "Calories" and any unknown key fall back to the calories icon.
     * chosenOption must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int getNutrientToScroll() {
        switch (chosenOption) {
            case "Calories":
                return (imageViewCalories.getTop());
            case "Calcium":
                return (imageViewCalcium.getTop());
            case "Sodium":
                return (imageViewSodium.getTop());
            case "Carbohydrates":
                return (imageViewCarbs.getTop());
            case "Fiber":
                return (imageViewFiber.getTop());
            case "Iron":
                return (imageViewIron.getTop());
            case "Sugar":
                return (imageViewSugar.getTop());
            case "Fat":
                return (imageViewFat.getTop());
            case "Potassium":
                return (imageViewPotassium.getTop());
            case "Protein":
                return (imageViewProtein.getTop());
            case "SaturatedFat":
                return (imageViewSatFat.getTop());
            default:
                return (imageViewCalories.getTop());
        }
    }

    /**
     * Sets click handling and enabled state together, then swaps the arrow drawable to match the
     * new state.
     */
    @Override
    public void enableNextRange(boolean enable) {
        nextDay.setClickable(enable);
        nextDay.setEnabled(enable);
        if (enable) {
            nextDay.setImageResource(R.drawable.arrow_right_disabled);
        } else {
            nextDay.setImageResource(R.drawable.arrow_right);
        }
    }

    /**
     * Same pattern as enableNextRange, applied to the previous-day arrow.
     */
    @Override
    public void enablePreviousRange(boolean enable) {
        previousDay.setClickable(enable);
        previousDay.setEnabled(enable);
        if (enable) {
            previousDay.setImageResource(R.drawable.arrow_left_disabled);
        } else {
            previousDay.setImageResource(R.drawable.arrow_left);
        }
    }

    @Override
    public void setDevicesSpinner(ArrayList<AggregateBioDeviceList> arrayListDevices) {
        // A new adapter is built on each call, so the spinner's contents are replaced rather than
        // merged.
        DeviceListAdapter adapterDeviceList = new DeviceListAdapter(getActivityContext(), arrayListDevices);
        spinnerDevices.setAdapter(adapterDeviceList);
    }

    @Override
    public void setUpDataList(ArrayList<NutritionData> arrayListNutrition, String timePeriod) {
        // Builds the list adapter with the current chosenOption as its nutrient. Later refreshes
        // go through updateList, which reuses this adapter instead of creating a new one.
        adapterNutritionData = new NutritionDataListAdapter(getActivityContext(), R.layout.item_tracker_tobacco,
                arrayListNutrition, chosenOption);
        listViewNutritionData.setAdapter(adapterNutritionData);
    }

    @Override
    public void launchCalendarView(long startDate, long endDate, long startOfTime, String timePeriod) {
        // Starts the calendar with request code 2001, and its result comes back through
        // onActivityResult. The long startOfTime travels under the key "MM-dd-yyyy".
        Intent intentCalender = new Intent(getActivityContext(), CalendarViewActivityForFitness.class);
        intentCalender.putExtra("DEFAULT_FROM_DATE", startDate);
        intentCalender.putExtra("DEFAULT_TO_DATE", endDate);
        intentCalender.putExtra("MM-dd-yyyy", startOfTime);
        intentCalender.putExtra("DATE_OPTION", timePeriod);

        startActivityForResult(intentCalender, 2001);
    }

    @Override
    public void updateList(ArrayList<NutritionData> arrayListNutrition, String nutritionType, String timePeriod) {

        adapterNutritionData.setTimePeriod(timePeriod);
        adapterNutritionData.setNutritionDataList(arrayListNutrition);
        adapterNutritionData.setNutritionType(nutritionType);
        adapterNutritionData.notifyDataSetChanged();
    }

    @Override
    public void updateGraph(ArrayList<NutritionData> arrayListNutrition, boolean isDataAvailable, int color,
                            String nutritionType, int daysGap, String chosenTimePeriod, String deviceName) {
        // The argument order differs from this method's signature: daysGap is passed last to
        // prepareNutritionGraph.
        lineGraphHandler.prepareNutritionGraph(arrayListNutrition, color, nutritionType, chosenTimePeriod, deviceName, daysGap);
    }

    @Override
    public void showNoHistoryData() {
        // Only the list is hidden; the chart is left as it is.
        listViewNutritionData.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryData() {
        listViewNutritionData.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpDeviceSuspensionScreen() {
        TextView txtActivateOnTrackerAgainDesc = findViewById(R.id.start_tracker_again_desc);
        txtActivateOnTrackerAgainDesc.setText(String.format(getResources().getString(R.string.start_tracker_again_description), new AlwaysOnUtilities().getSupportPhoneNumberFromConfig()));
        Button btnActivate = findViewById(R.id.btn_activate);
        btnActivate.setOnClickListener(view -> {
            drillDownPresenter.onActivateUserAccount();
        });

        TextView txtGoalTitle = toolbar.findViewById(R.id.txt_goal_title);
        txtGoalTitle.setText(getResources().getString(R.string.activity));
    }

    @Override
    public void showDeviceActivationScreen() {
        // The suspension and drill-down layouts are toggled independently, so showing one does not
        // hide the other.
        lytDeviceSuspension.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeviceActivationScreen() {
        lytDeviceSuspension.setVisibility(View.GONE);
    }

    @Override
    public void showDrillDownScreen() {
        lytNutritionParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDrillDownScreen() {
        lytNutritionParent.setVisibility(View.GONE);
    }

    @Override
    public void setPresentDayText(String presentDayText) {
        presentDay.setText(presentDayText);
    }

    @Override
    public void setSpinnerPosition(int devicePosition) {
        // Setting the position in code can fire the spinner listener, which sends that position
        // back to the presenter as onDeviceSelected.
        spinnerDevices.setSelection(devicePosition);
    }

    @Override
    public void triggerEventOnDeviceSelection(String deviceName) {
        // The device name becomes the analytics label, e.g. "Watch" is logged as "Watch Selected"
        // under My_Nutrition.
        String eventLabel = deviceName + " Selected";
        GoogleAnalyticConstants.triggerEvent(getActivityContext(), "My_Nutrition", eventLabel);
    }

    @Override
    public void selectNutritionOption(String option, String header, int color, String rdaText) {
        chosenOption = option;
        textViewHeader.setText(header);
        textViewHeader.setTextColor(color);
        textViewRDA.setTextColor(color);
        textViewRDA.setText(rdaText);

        switch (option) {
            case "Calcium":
                imageViewCalcium.setImageResource(R.drawable.my_nutrition_calcium);
                break;
            case "Sodium":
                imageViewSodium.setImageResource(R.drawable.my_nutrition_sodium);
                break;
            case "Carbohydrates":
                imageViewCarbs.setImageResource(R.drawable.my_nutrition_carbs);
                break;
            case "Fat":
                imageViewFat.setImageResource(R.drawable.my_nutrition_fat);
                break;
            case "Fiber":
                imageViewFiber.setImageResource(R.drawable.my_nutrition_fiber);
                break;
            case "Iron":
                imageViewIron.setImageResource(R.drawable.my_nutrition_iron);
                break;
            case "Protein":
                imageViewProtein.setImageResource(R.drawable.my_nutrition_protein);
                break;
            case "Sugar":
                imageViewSugar.setImageResource(R.drawable.my_nutrition_sugar);
                break;
            case "Potassium":
                imageViewPotassium.setImageResource(R.drawable.my_nutrition_potassium);
                break;
            case "SaturatedFat":
                imageViewSatFat.setImageResource(R.drawable.my_nutrition_sat_fat);
                break;
            default:
                imageViewCalories.setImageResource(R.drawable.my_nutrition_calories);
                break;
        }
        GoogleAnalyticConstants.triggerEvent(MyNutritionDrillDownActivity.this, "Nutrition_History_Page", option);
    }

    @Override
    public void launchTooltip(String option, String message) {
        MyFitnessConstants.launchToolTip(imageViewInfo, message);
        // Spaces in the option become underscores in the event name, e.g. "Saturated Fat" is
        // logged as "Tool_Tip_Saturated_Fat".
        GoogleAnalyticConstants.triggerEvent(MyNutritionDrillDownActivity.this, "Nutrition_History_Page", "Tool_Tip_" + option.replace(" ", "_"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, including request code 2001 from launchCalendarView, and the
        // presenter handles it.
        drillDownPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the two error callbacks below, which both use the txt_hmm string as the heading.
     */
    private void showErrorMessage(String heading, String message) {
        new LoginUtility().displayCustomErrorToast(this, heading, message);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Shows a loading dialog tied to this activity; dismissProgress closes it through the same
        // utility.
        AlwaysOnUtilities.showProgressDialog(this, getString(R.string.loading), getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    @Override
    public void showConnectionErrorMessage() {
        showErrorMessage(getString(R.string.txt_hmm), getString(R.string.connection_failed_message));
    }

    @Override
    public void displayEmptyDeviceListError() {
        showErrorMessage(getString(R.string.txt_hmm), getString(R.string.error_in_fetching_device_list));
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

}
