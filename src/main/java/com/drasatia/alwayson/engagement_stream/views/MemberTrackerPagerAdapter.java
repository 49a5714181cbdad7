/*
 * A three-page ViewPager adapter for one tracker. Page 0 lets the member pick a date, and a time
 * when the tracking frequency allows it, and enter values. Page 1 lists earlier entries, with a
 * spinner when there are several measurements. Page 2 draws a line chart, a bar chart or a
 * calendar view. Each page is inflated on demand in instantiateItem, and its populate method
 * stores its views in fields, so enableUpdate, onDefaultValue, enableConnectDeviceOption,
 * hideGraphViews and enableGraphPageManageDeviceOption need the matching page to exist first.
 * Entered values flow from handleDate through setDate into arrayListPostData, which the Update
 * button sends to the presenter.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.GraphDataHandler;
import com.drasatia.alwayson.engagement_stream.utility.TrackerDatePicker;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.restapi.URLProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Pager Adapter containing list of Pages for Tracker
 * - Tracker Input Components
 * - Tracker History : List of Values entered
 * - Tracker Graph(Depending upon Type)
 */
public class MemberTrackerPagerAdapter extends PagerAdapter implements TrackerSpecificComponentAdapter.OnUpdateValue, TrackerSpecificComponentAdapter.OnDefaultValue {
    /**
     * Default page count: input, history and graph.
     */
    private static final int NUM_PAGES = 3;
    private final String TAG = getClass().getSimpleName();
    private Context context;
    private final TrackersDataList trackerData;
    /**
     * Copy of the tracker's measurements, in server order; the history page indexes into it
     * directly and the graph pages clone it before changing data.
     */
    private final ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>();
    /**
     * Single list instance shared with TrackerSpecificComponentAdapter and later passed to the
     * presenter on Update; it is refilled in place, never reassigned, so both sides keep seeing
     * the same object.
     */
    private final ArrayList<Data> arrayListPostData = new ArrayList<>();
    private TextView txtDate, txtManageDevice, txtUpdate, txtGraphManageDevice;
    private TextView txtTrackerSubHeader, txtTrackerSubLatestValue, txtTrackerSubLatestValueUnit, txtTrackerSubLastDate, txtNoTrackerHistory, txtConnectDevice;
    private ImageView imageTracker;
    private Spinner trackerSpinner;
    private RecyclerView recyclerViewInputComponents, recyclerViewHistory;
    private TrackerSpecificComponentAdapter.OnUpdateValue onUpdateValue;
    private TrackerSpecificComponentAdapter.OnDefaultValue onDefaultValue;
    private boolean isTimeEnabled, isDeviceTracker;
    private final String gUid;
    /**
     * calendar holds the date the member is entering for; now is the upper bound it is checked
     * against in setDate.
     */
    private Calendar calendar;
    private Calendar now;
    /**
     * graphType 1 selects a line chart, 2 a bar chart, and any other value falls back to a line
     * chart.
     */
    private int graphType, graphFrequency;
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private Date challengeStartDate;
    private Date challengeEndDate;
    private final ITrackerDetailPresenter trackerDetailPresenter;
    private LinearLayout lytConnectDevice;

    /*
    Initiator
     */
    public MemberTrackerPagerAdapter(Context context, TrackersDataList trackerData, Date challengeStartDate, Date challengeEndDate, final ITrackerDetailPresenter trackerDetailPresenter, final boolean showPagination) {
        this.context = context;
        this.trackerData = trackerData;
        trackerMeasurementArrayList.addAll(Arrays.asList(trackerData.getTrackerMeasurements()));
        this.gUid = trackerData.getGuid();
        this.isTimeEnabled = ESTRMTrackerUtility.isTimeEnabled(trackerData.getTrackingFrequency());
        this.graphType = trackerData.getGraphType();
        this.isDeviceTracker = ESTRMTrackerUtility.isTrackerBlended(trackerData.getTrackerSourceType());
        this.graphFrequency = trackerData.getGraphFrequency();
        this.challengeStartDate = challengeStartDate;
        this.challengeEndDate = challengeEndDate;
        this.trackerDetailPresenter = trackerDetailPresenter;
        // pageCount is already NUM_PAGES here because field initializers run before the
        // constructor body, even though the field is declared lower down; hiding pagination cuts
        // the pager to the input page only.
        if (!showPagination) {
            pageCount = 1;
        }
    }

    /*
    Setting up the View Pager with Tracker Components according to pager page.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup collection, final int position) {
        // Position 0 is the input page, 1 the history page, and any other position, in practice 2,
        // is the graph page.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (position == 0) {
            // Member Tracker cards
            view = inflater.inflate(R.layout.layout_tracker_input_component, collection, false);
            populateInputComponents(view, trackerData);
        } else if (position == 1) {
            // Member Tracker History Cards
            view = inflater.inflate(R.layout.layout_tracker_history, collection, false);
            populateHistoryData(view);
        } else {
            // Member Tracker Graph
            view = inflater.inflate(R.layout.layout_tracker_graph, collection, false);
            populateGraphData(view);
        }
        // The inflated view itself is the page key: isViewFromObject compares by identity and
        // destroyItem removes this same view.
        collection.addView(view);
        return view;
    }

    /*
    Setting Up Tracker Input Components
     */
    protected void populateInputComponents(View view, TrackersDataList trackersData) {
        // Tracker Title
        TextView textViewTitle = view.findViewById(R.id.layout_tracker_text_view_title);
        textViewTitle.setText(trackersData.getTitle());
        // Tracker Description
        TextView textViewDescription = view.findViewById(R.id.layout_tracker_text_view_description);
        textViewDescription.setText(trackersData.getDescription());
        // Tracker Date
        txtDate = view.findViewById(R.id.layout_tracker_text_view_date);
        // Tracker Input components
        recyclerViewInputComponents = view.findViewById(R.id.layout_tracker_recycler_view_input_components);

        /**
         * Two columns when the tracker has more than one measurement
         */
        int spanCount;
        // A tracker with two or more measurements gets a two-column grid, for example blood
        // pressure with systolic and diastolic; a single measurement fills the full width.
        if (trackersData.getTrackerMeasurements().length > 1) {
            spanCount = 2;
        } else {
            spanCount = 1;
        }

        // Setting layout manager for input components
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerViewInputComponents.setLayoutManager(gridLayoutManager);
        // Setting up component adapter
        onUpdateValue = this;
        onDefaultValue = this;
        /**
         * Configuring the update button
         */
        txtUpdate = view.findViewById(R.id.layout_tracker_text_view_update);
        // The keyboard is hidden first, then the shared post list, the chosen date and isTracked
        // go to the presenter; calendar is always set by the handleDate call at the end of this
        // method before any click can happen.
        txtUpdate.setOnClickListener(view1 -> {
            /**
             * Method call to Update the data
             */
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            trackerDetailPresenter.updateTrackerData(arrayListPostData, calendar.getTime(), isTracked);
        });
        // The button starts disabled and grey until the component adapter reports a change through
        // onUpdateValue(true).
        enableUpdate(false);
        lytConnectDevice = view.findViewById(R.id.layout_tracker_layout_connect_device);
        txtConnectDevice = view.findViewById(R.id.layout_tracker_detail_text_view_connect_device);
        txtManageDevice = view.findViewById(R.id.layout_tracker_detail_text_view_manage_device);
        // Must run last: setDate writes to txtDate and sets the adapter on
        // recyclerViewInputComponents, both of which are looked up above.
        handleDate(view);
    }

    /**
     * The caller always passes a separate list, so clearing arrayListPostData before copying does
     * not lose the incoming entries; passing arrayListPostData itself would leave it empty.
     */
    private void setUpInputComponents(ArrayList<Data> data) {
        arrayListPostData.clear();
        arrayListPostData.addAll(data);
        // A fresh adapter is built for every date change; if construction fails the error is
        // logged and the previous adapter stays on screen.
        try {
            TrackerSpecificComponentAdapter adapterInputComponent = new TrackerSpecificComponentAdapter(context, trackerData,
                    arrayListPostData, calendar.getTime(), onUpdateValue, onDefaultValue, false, null);
            recyclerViewInputComponents.setAdapter(adapterInputComponent);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting up the input components!");
        }
    }

    protected void handleDate(View view) {
        TextView textView = view.findViewById(R.id.layout_tracker_text_view_date);
        // Both calendars start at the moment the input page is created; now is never refreshed
        // afterwards, so any time later than that moment is rejected as a future entry.
        calendar = Calendar.getInstance();
        now = Calendar.getInstance();

        textView.setOnClickListener(view1 -> {
            hideKeyPad();
            // The picker is given challengeStartDate and the current calendar, and reports the
            // chosen day back through dateSet.
            new TrackerDatePicker().datePickerDialog(context, challengeStartDate, calendar, dateSet);
        });
        // Shows the current date at once and loads the input components for it.
        setDate();
    }

    private void hideKeyPad() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(txtDate.getWindowToken(), 0);
        } catch (NullPointerException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while hiding the keypad!");
        }
    }

    /**
     * Receives the picked day; the month from DatePickerDialog is zero-based, like Calendar.MONTH,
     * so picking the 15th of March sets MONTH to 2 without any conversion.
     */
    DatePickerDialog.OnDateSetListener dateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // Only the year, month and day are replaced, so hour and minute keep their previous
            // values until the time picker, if any, changes them.
            if (new AlwaysOnDates().isValidDate(year, monthOfYear, dayOfMonth)) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                launchTimePicker();
            } else {
                new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.enter_valid_date));
            }
        }
    };

    protected void launchTimePicker() {
        // Trackers with time enabled get a 12-hour time picker preset to calendar's hour and
        // minute; the date is only applied after a time is chosen, so dismissing the dialog leaves
        // the label and components unchanged.
        if (isTimeEnabled) {
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(context, (picker, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setDate();
            }, hours, min, false).show();
        } else {
            setDate();
        }
    }

    protected void setDate() {
        // Calendar.compareTo returns 1 only when calendar is strictly later than now, so a future
        // entry shows the error toast and leaves the date label and input components as they were.
        if (calendar.compareTo(now) == 1) {
            new LoginUtility().displayCustomErrorToast(context, context.getString(R.string.txt_hmm), context.getString(R.string.enter_valid_date));
        } else {
            Locale locale = new AlwaysOnUtilities().getAppLocale();
            // The display pattern depends on isTimeEnabled, so date-only trackers show no time.
            String formattedString = ESTRMTrackerUtility.getTrackerTimeFormat(context, isTimeEnabled);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formattedString, locale);
            txtDate.setText(simpleDateFormat.format(calendar.getTime()));
            // Updating UI as per the date
            setUpDataAccordingToDate();
        }
    }

    private void setUpDataAccordingToDate() {
        ArrayList<Data> data = new ArrayList<>();
        // If the member already edited any value, those edits are copied into a new list and
        // carried over to the new date instead of being replaced by the tracker's stored values
        // for that date.
        if (isAnyMeasurementChanged(arrayListPostData)) {
            data.addAll(arrayListPostData);
        } else {
            // Otherwise the post data is rebuilt for the chosen moment, formatted with a literal Z
            // suffix.
            data = ESTRMTrackerUtility.getTrackerPostData(trackerData, alwaysOnDates.formatDate(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        }
        setUpInputComponents(data);
    }

    /**
     * Returns at the first Data reporting a change; an empty list, as on the first setDate call,
     * gives false.
     */
    private boolean isAnyMeasurementChanged(ArrayList<Data> arrayListPostData) {
        boolean isAnyChanged = false;
        for (Data data : arrayListPostData) {
            if (data.isValueChanged()) {
                isAnyChanged = true;
                break;
            }
        }
        return isAnyChanged;
    }

    /*
        Setting Up Tracker History
    */
    protected void populateHistoryData(View view) {
        /*
         Initializing Views For History
         */
        recyclerViewHistory = view.findViewById(R.id.layout_tracker_history_recycler_view);
        trackerSpinner = view.findViewById(R.id.layout_tracker_history_spinner);
        txtNoTrackerHistory = view.findViewById(R.id.layout_tracker_history_text_view_no_tracker_history);
        imageTracker = view.findViewById(R.id.layout_tracker_history_image_view_tracker);
        txtTrackerSubHeader = view.findViewById(R.id.layout_tracker_history_text_view_title);
        txtTrackerSubLatestValue = view.findViewById(R.id.layout_tracker_history_text_view_latest_value);
        txtTrackerSubLatestValueUnit = view.findViewById(R.id.layout_tracker_history_text_view_latest_value_unit);
        txtTrackerSubLastDate = view.findViewById(R.id.layout_tracker_history_text_view_latest_date);

        // Each spinner position maps to the same index in trackerMeasurementArrayList because
        // populateSpinner adds names in list order.
        trackerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Data> data = new ArrayList<>();
                data.addAll(Arrays.asList(trackerMeasurementArrayList.get(position).getData()));
                populateHistory(trackerMeasurementArrayList, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The spinner appears only for trackers with more than one measurement that are not blood
        // pressure; blood pressure shows systolic and diastolic together as one value, so it
        // always uses index 0.
        if (trackerMeasurementArrayList.size() > 1 && !gUid.equals(ESTRMTrackerUtility.getBloodPressureGUID())) {
            // Need to show Spinner
            trackerSpinner.setVisibility(View.VISIBLE);
            populateSpinner();
        } else {
            // No Need to show Spinner
            trackerSpinner.setVisibility(View.GONE);
            ArrayList<Data> data = new ArrayList<>();
            // Requires at least one measurement; an empty measurement list throws here.
            data.addAll(Arrays.asList(trackerMeasurementArrayList.get(0).getData()));
            populateHistory(trackerMeasurementArrayList, 0);
        }
    }


    /*
     Setting Up Tracker Graphs
     */
    protected void populateGraphData(View view) {
        RelativeLayout lytGraphContainer = view.findViewById(R.id.layout_tracker_graph_calendar_holder);
        LineChart lineTrackerGraph = view.findViewById(R.id.layout_tracker_line_graph);
        BarChart barTrackerGraph = view.findViewById(R.id.layout_tracker_bar_graph);
        txtGraphManageDevice = view.findViewById(R.id.layout_tracker_graph_text_view_manage_device);
        /**
         * Tracker Graph
         */
        handleTrackerGraph(lineTrackerGraph, barTrackerGraph, lytGraphContainer);

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Builds spinner labels from the measurement names, keeping list order so a selected position
     * is also a measurement index.
     */
    private void populateSpinner() {
        ArrayList<String> spinnerList = new ArrayList<>();
        for (int i = 0; i < trackerMeasurementArrayList.size(); i++) {
            spinnerList.add(trackerMeasurementArrayList.get(i).getName());
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, spinnerList);
        trackerSpinner.setAdapter(spinnerAdapter);
    }


    private void populateHistory(ArrayList<TrackerMeasurement> dataFromCarbon, int index) {
        // Skipped while the history page has not been inflated, since recyclerViewHistory is still
        // null then.
        if (null != recyclerViewHistory) {
            // Each call builds a new adapter and layout manager, so switching the spinner fully
            // replaces the list shown.
            TrackerHistoryAdapter trackerHistoryAdapter = new TrackerHistoryAdapter(context, dataFromCarbon, index, gUid, isTimeEnabled, isDeviceTracker);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewHistory.setLayoutManager(linearLayoutManager);
            recyclerViewHistory.setAdapter(trackerHistoryAdapter);

            setLatestHistoryValue(dataFromCarbon, index);

            // The empty-history message is shown when the selected measurement's data is null or
            // has no entries.
            txtNoTrackerHistory.setVisibility((null != dataFromCarbon.get(index).getData() && dataFromCarbon.get(index).getData().length > 0) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Fills the summary header for one measurement, treating element 0 of its data as the latest
     * entry, and falls back to a "- -" placeholder when there is no data.
     */
    public void setLatestHistoryValue(ArrayList<TrackerMeasurement> trackerMeasurementArrayList, int index) {
        txtTrackerSubHeader.setText(trackerMeasurementArrayList.get(index).getName());
        /**
         * Loading Tracker Image
         */
        if (null != trackerData.getImagePath()) {
            // The image URL is the image base URL followed by the tracker's relative image path; a
            // tracker without a path hides the image view instead.
            String imageUrl = URLProvider.getBaseImageUrl() + trackerData.getImagePath();
            Glide.with(imageTracker).load(imageUrl).placeholder(R.drawable.tracker_default).into(imageTracker);
        } else {
            imageTracker.setVisibility(View.GONE);
        }

        if (null != trackerMeasurementArrayList.get(index).getData() && trackerMeasurementArrayList.get(index).getData().length > 0) {
            int measurementType = trackerMeasurementArrayList.get(index).getMeasurementType().getId();
            String latestHistoryValue;
            switch (measurementType) {
                case ESTRMTrackerUtility.MEASUREMENT_TYPE_SLIDER: // Stress or satisfaction level tracker

                    // Whether a slider tracker is treated as a stress tracker is decided from
                    // measurement 0, whatever index is selected.
                    if (trackerMeasurementArrayList.get(0).isStressTracker()) {
                        // Indicating its stress tracker
                        latestHistoryValue = ESTRMTrackerUtility.getStressEquivalent(this.context, trackerMeasurementArrayList.get(index).getData()[0].getValue());
                    } else {
                        // Indicating its satisfaction level tracker
                        latestHistoryValue = ESTRMTrackerUtility.getSatisfactionLevelEquivalent(this.context, trackerMeasurementArrayList.get(index).getData()[0].getValue());
                    }

                    break;
                case ESTRMTrackerUtility.MEASUREMENT_TYPE_SWITCH: // Boolean Tracker
                    latestHistoryValue = ESTRMTrackerUtility.getGymEquivalent(this.context, trackerMeasurementArrayList.get(index).getData()[0].getValue());
                    break;

                default: // Numeric Tracker
                    // Blood pressure joins the systolic value from the selected index with the
                    // latest value of measurement 1, for example 120 and 80 become "120/80"; if
                    // measurement 1 or its data is missing, the exception is logged and the value
                    // is left empty.
                    if (ESTRMTrackerUtility.getBloodPressureGUID().equals(gUid)) {
                        // Systolic and diastolic values are combined into one value.
                        try {
                            /*
                            Change the header text in case of Blood Pressure
                             */
                            txtTrackerSubHeader.setText(this.context.getString(R.string.tracker_title_bp));
                            String systolic = String.valueOf(trackerMeasurementArrayList.get(index).getData()[0].getValue());
                            String diastolic = String.valueOf(trackerMeasurementArrayList.get(1).getData()[0].getValue());
                            latestHistoryValue = systolic + "/" + diastolic;
                        } catch (Exception e) {
                            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting Diastolic value!");
                            latestHistoryValue = "";
                        }
                    } else {
                        // For decimal trackers, a float that ESTRMTrackerUtility.isWholeNumber
                        // reports as whole is shown through getValue; otherwise the float is
                        // shown, for example 72.5.
                        if (trackerMeasurementArrayList.get(index).isDecimalTracker()) {
                            latestHistoryValue = ESTRMTrackerUtility.isWholeNumber(trackerMeasurementArrayList.get(index).getData()[0].getValueFloat()) ? String.valueOf(trackerMeasurementArrayList.get(index).getData()[0].getValue()) : String.valueOf(trackerMeasurementArrayList.get(index).getData()[0].getValueFloat());
                        } else {
                            latestHistoryValue = String.valueOf(trackerMeasurementArrayList.get(index).getData()[0].getValue());
                        }
                    }
            }

            txtTrackerSubLatestValue.setText(latestHistoryValue);
            /**
             * Latest Date
             */
            AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
            // The stored timestamp is first moved to the device time zone and then reformatted
            // with the tracker's date or date-time pattern.
            String latestDate = alwaysOnDates.displayDate(context, "yyyy-MM-dd'T'HH:mm:ss", ESTRMTrackerUtility.getTrackerTimeFormat(context, isTimeEnabled), convertTimeToDeviceTimeZone(trackerMeasurementArrayList.get(index).getData()[0].getDataTime()));
            txtTrackerSubLastDate.setText(latestDate);
            txtTrackerSubLastDate.setVisibility(View.VISIBLE);
            /**
             * Tracker Measurement Unit
             */
            if (!trackerMeasurementArrayList.get(index).getUnit().getDisplayName().equalsIgnoreCase("null") && !trackerMeasurementArrayList.get(index).getUnit().getDisplayName().isEmpty()) {
                txtTrackerSubLatestValueUnit.setVisibility(View.VISIBLE);
                txtTrackerSubLatestValueUnit.setText(trackerMeasurementArrayList.get(index).getUnit().getDisplayName());
            } else {
                txtTrackerSubLatestValueUnit.setVisibility(View.GONE);
            }
        } else {
            // Without data, a dash placeholder is shown; the date becomes INVISIBLE so it keeps
            // its space, while the unit is GONE.
            txtTrackerSubLatestValue.setText("- -");
            txtTrackerSubLastDate.setVisibility(View.INVISIBLE);
            txtTrackerSubLatestValueUnit.setVisibility(View.GONE);
        }
    }

    private void handleTrackerGraph(LineChart lineChart, BarChart barChart, RelativeLayout lytGraphContainer) {
        /**
         * Handling Boolean Tracker Graph
         */
        if (2 == trackerMeasurementArrayList.get(0).getMeasurementType().getId()) {
            handleBooleanTrackerGraph(lineChart, lytGraphContainer);
        } else {
            if (1 == graphType) {
                handleLineGraph(lineChart, barChart, lytGraphContainer);
            } else if (2 == graphType) {
                handleBarGraph(lineChart, barChart, lytGraphContainer);
            } else {
                /**
                 * Graph Type was not recognised. Handling by Line graph
                 */
                handleLineGraph(lineChart, barChart, lytGraphContainer);
            }
        }
    }

    private void handleBooleanTrackerGraph(LineChart lineChart, RelativeLayout lytGraphContainer) {
        // The calendar view uses the challenge start and end dates to lay out its days.
        lineChart.setVisibility(View.GONE);
        RelativeLayout lytCalendarContainer = lytGraphContainer.findViewById(R.id.layout_tracker_graph_calendar_dates_holder);
        NestedScrollView scrollView = lytGraphContainer.findViewById(R.id.layout_tracker_graph_scroll_view);
        new TrackerGraphUtility(context).populateCalendarDates(scrollView, lytCalendarContainer, trackerMeasurementArrayList, challengeStartDate, challengeEndDate);
    }

    private void handleLineGraph(LineChart lineChart, BarChart barChart, RelativeLayout lytGraphContainer) {
        // Hides the calendar container and the bar chart so only the line chart remains visible.
        lytGraphContainer.setVisibility(View.GONE);
        barChart.setVisibility(View.GONE);
        /**
         * Setting Line graph text
         */
        lineChart.setNoDataText(getNoGraphDataText());
        // The no-data text and its styling are set before plotting, so the chart shows that
        // message when no measurement has any graph data.
        lineChart.setNoDataTextColor(context.getResources().getColor(R.color.alwayson_dark_grey));
        int textSize = (int) context.getResources().getDimension(R.dimen.olh_text_paragraph);
        lineChart.getPaint(Chart.PAINT_INFO).setTextSize(textSize);

        try {
            // Working on clones keeps setData from replacing the data that the history page reads
            // from the shared list.
            ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new TrackerGraphUtility(context).getClonedMeasurement(this.trackerMeasurementArrayList); // Cloned Tracker Measurements, so their data can be swapped

            // Measurements are processed in order, and the graph is drawn once, at the first one
            // with data. For example, if measurement 0 has no graph data and measurement 1 has
            // five points, measurement 0 becomes empty, measurement 1 gets its five points, and
            // the graph is drawn; measurement 2 and later keep their cloned data.
            for (int i = 0; i < trackerMeasurementArrayList.size(); i++) {
                ArrayList<Data> dataList = new GraphDataHandler(trackerData).getMeasurementDataForGraph(trackerMeasurementArrayList.get(i)); // Getting List of data
                trackerMeasurementArrayList.get(i).setData(dataList.toArray(new Data[0])); // Swapping the data in Existing Class

                if (dataList.size() > 0) { // Stopping the loop as we have found data
                    new TrackerGraphUtility(context).setUpGraph(gUid, isTimeEnabled, graphFrequency, trackerMeasurementArrayList, lineChart, isDeviceTracker);
                    break;
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while plotting the Graph");
        }
    }

    private void handleBarGraph(LineChart lineChart, BarChart barChart, RelativeLayout lytGraphContainer) {
        // The bar chart is made visible explicitly, and the line chart and calendar container are
        // hidden.
        lytGraphContainer.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        /**
         * Setting Bar graph text
         */
        barChart.setVisibility(View.VISIBLE);
        barChart.setNoDataText(getNoGraphDataText());
        barChart.setNoDataTextColor(context.getResources().getColor(R.color.alwayson_dark_grey));
        // Adds 15 units of extra space below the bar chart; the other three sides get no offset.
        barChart.setExtraOffsets(0f, 0f, 0f, 15f);

        int textSize = (int) context.getResources().getDimension(R.dimen.olh_text_paragraph);
        barChart.getPaint(Chart.PAINT_INFO).setTextSize(textSize);

        try {
            ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new TrackerGraphUtility(context).getClonedMeasurement(this.trackerMeasurementArrayList); // Cloned Tracker Measurements, so their data can be swapped

            // Uses the same first-measurement-with-data loop as handleLineGraph, but hands the
            // cloned list to setUpBarGraph.
            for (int i = 0; i < trackerMeasurementArrayList.size(); i++) {
                ArrayList<Data> dataList = new GraphDataHandler(trackerData).getMeasurementDataForGraph(trackerMeasurementArrayList.get(i)); // Getting List of data
                trackerMeasurementArrayList.get(i).setData(dataList.toArray(new Data[0])); // Swapping the data in Existing Class

                if (dataList.size() > 0) { // Stopping the loop as we have found data
                    new TrackerGraphUtility(context).setUpBarGraph(gUid, trackerMeasurementArrayList, graphFrequency, isTimeEnabled, barChart);
                    break;
                }
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while plotting the Graph");
        }
    }

    public String getNoGraphDataText() {
        return context.getString(R.string.txt_no_data_to_build_graph);
    }

    public void enableUpdate(boolean shouldEnable) {
        // Needs the input page to exist; txtUpdate is null until populateInputComponents has run.
        txtUpdate.setEnabled(shouldEnable);
        txtUpdate.setTextColor(shouldEnable ? Color.WHITE : Color.GRAY);
    }

    protected void hideGraphViews() {
        // Needs the graph page to exist, because txtGraphManageDevice is only set in
        // populateGraphData.
        txtGraphManageDevice.setVisibility(View.GONE);
    }

    public void enableConnectDeviceOption(final boolean connectDevice) {
        // Passing true shows the whole connect-device block; passing false hides it and shows the
        // manage-device link instead. Both routes open the same device management screen.
        if (connectDevice) {
            lytConnectDevice.setVisibility(View.VISIBLE);
            txtConnectDevice.setOnClickListener(onManageDeviceButtonTapped);
        } else {
            lytConnectDevice.setVisibility(View.GONE);
            txtManageDevice.setVisibility(View.VISIBLE);
            txtManageDevice.setOnClickListener(onManageDeviceButtonTapped);
        }
    }

    public void enableGraphPageManageDeviceOption() {
        // Needs the graph page to exist, because txtGraphManageDevice is only set in
        // populateGraphData.
        txtGraphManageDevice.setVisibility(View.VISIBLE);
        txtGraphManageDevice.setOnClickListener(onManageDeviceButtonTapped);
    }

    private final View.OnClickListener onManageDeviceButtonTapped = view -> {
        // The three connect and manage-device views all open device management; clicks from any
        // other view are ignored.
        switch (view.getId()) {
            case R.id.layout_tracker_detail_text_view_connect_device:
            case R.id.layout_tracker_detail_text_view_manage_device:
            case R.id.layout_tracker_graph_text_view_manage_device:
                launchManageDevicePage();
                break;
        }
    };


    @Override
    public int getCount() {
        // Returns 3 by default, or 1 when the constructor was told not to show pagination.
        return pageCount;
    }

    @Override
    public void onUpdateValue(boolean isUpdate) {
        // Keeps the Update button in step with whether the component adapter has a pending change.
        enableUpdate(isUpdate);
    }

    /**
     * Sent to the presenter with every update; it is set only by onDefaultValue.
     */
    private boolean isTracked = false;
    private int pageCount = NUM_PAGES;

    @Override
    public void onDefaultValue(boolean value) {
        // When value is true, isTracked becomes false and the button reads as an update; when
        // value is false, isTracked becomes true and the button reads as track.
        if (value) {
            isTracked = false;
            txtUpdate.setText(context.getString(R.string.txt_tracker_update));
        } else {
            isTracked = true;
            txtUpdate.setText(context.getString(R.string.txt_track));
        }
    }

    private void launchManageDevicePage() {
        Intent intent = new Intent(context, FanButtonContentActivity.class);
        // The extra tells FanButtonContentActivity which section to open.
        intent.putExtra("selectedItem", "DeviceManagement");
        context.startActivity(intent);
    }

    public String convertTimeToDeviceTimeZone(String rawDate) {
        // Parses the stored yyyy-MM-dd'T'HH:mm:ss text and re-emits it in the same pattern in the
        // device zone.
        try {
            SimpleDateFormat inputDateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Only time-enabled values are read as UTC; date-only values are parsed in the device
            // zone, so they come back unchanged. For example, a stored 14:30:00 becomes 16:30:00
            // on a device two hours ahead of UTC.
            if (isTimeEnabled) {
                inputDateFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            Date date = inputDateFmt.parse(rawDate);
            SimpleDateFormat outputDateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            outputDateFmt.setTimeZone(TimeZone.getDefault());
            return outputDateFmt.format(date);
        } catch (Exception exe) {
            // Any parse failure, including a null input, yields an empty string, and that is what
            // gets passed on for display.
            return "";
        }
    }
}
