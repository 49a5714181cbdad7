/*
 * Builds the pages of a tracker challenge's ViewPager. With one tab, the page is either a manual
 * page or a device page, chosen by the tracker's source type; with several tabs, the first page is
 * manual and the rest are device pages. A manual page is either a boolean calendar run by
 * BooleanTrackerUtility or an input form whose Data rows, date label and update button share the
 * calendar, shownDate and arrayListPostData fields. Picking a date runs the date picker, then an
 * optional time picker, then setDate, which rebuilds the rows unless a row already holds a change.
 * Saved values go to the presenter, and a device page is filled in when a caller invokes
 * enableConnectDeviceOption.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility;
import com.drasatia.alwayson.engagement_stream.utility.TrackerDatePicker;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.ITrackerChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerSpecificComponentAdapter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The adapter implements the three callback interfaces itself, so the same instance is handed to
 * the row adapter and the boolean calendar helper as their listener.
 */
public class TrackerChallengePagerAdapter extends PagerAdapter implements TrackerSpecificComponentAdapter.OnUpdateValue,
        TrackerSpecificComponentAdapter.OnDefaultValue, BooleanTrackerUtility.OnBooleanValueUpdate {
    /**
     * Used for date validation, parsing and formatting in the picker, device and boolean-calendar
     * flows.
     */
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final String TAG = this.getClass().getSimpleName();
    private final LoginUtility loginUtility = new LoginUtility();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    /**
     * startManageDevices casts this to Activity, so the adapter must be built with an Activity
     * context.
     */
    private Context context;
    private final TrackersDataList trackerData;
    /**
     * Decides whether a time picker follows the date picker and which label format setDate asks
     * ESTRMTrackerUtility for.
     */
    private final boolean isTimeEnabled;
    /**
     * Consulted only when there is a single tab; with several tabs the page position decides
     * instead.
     */
    private final boolean isManualTracker;
    private final Date startDate;
    private final Date endDate;
    private final Date softCompletionDate;
    /**
     * The challenge's aggregate value, shown as the total tracked value on a connected-device
     * page.
     */
    private final String challengeDataValue;
    private final ArrayList<String> trackerTabList;
    /**
     * Captured once at construction; instantiateItem branches on this snapshot, while getCount
     * reads the list's size on every call.
     */
    private final int totalTabs;

    /**
     * These three point at this instance once a manual page is built, and are passed on to the
     * helpers from there.
     */
    private TrackerSpecificComponentAdapter.OnDefaultValue onDefaultValue;
    private BooleanTrackerUtility.OnBooleanValueUpdate onBooleanValueUpdate;
    private TrackerSpecificComponentAdapter.OnUpdateValue onUpdateValue;

    /**
     * The device-page views below are assigned by populateConnectDevice. When several device pages
     * are instantiated, they refer to the most recent one.
     */
    private LinearLayout mLinearManageDeviceContainer;
    private RelativeLayout mRelativeConnectDeviceContainer;
    private TextView mTextViewTrackedValue;
    private TextView mTextViewUnitDisplay;
    private TextView mTextViewSource;
    private TextView mTextViewLatestValue;

    /**
     * One listener serves both the connect and the manage text views, so either one opens device
     * management.
     */
    private final View.OnClickListener onManageDeviceButtonTapped = view -> startManageDevices();

    private RecyclerView recyclerViewInputComponents;
    /**
     * Holds the page most recently inflated; instantiateItem adds and returns it straight after an
     * inflate helper assigns it.
     */
    private View itemView;
    /**
     * The rows that the update button posts. setUpInputComponents refills this list in place,
     * while onBooleanValueUpdate replaces it with a new list.
     */
    private ArrayList<Data> arrayListPostData;
    private LayoutInflater layoutInflater;
    /**
     * Stays null until an input-form page is built; enableUpdate and onDefaultValue write to it,
     * so they depend on populateInputComponents having run.
     */
    private TextView txtUpdate;
    private final ITrackerChallengeDetailPresenter trackerChallengeDetailPresenter;

    public TrackerChallengePagerAdapter(Context context, TrackersDataList trackerData, Challenge challenge, ITrackerChallengeDetailPresenter activeChallengeDetailPresenter, ArrayList<String> trackerTabList) {
        arrayListPostData = new ArrayList<>();
        this.context = context;
        this.trackerData = trackerData;
        new ArrayList<>(Arrays.asList(this.trackerData.getTrackerMeasurements()));
        this.trackerData.getGuid();
        isTimeEnabled = ESTRMTrackerUtility.isTimeEnabled(this.trackerData.getTrackingFrequency());
        isManualTracker = ESTRMTrackerUtility.isManualChallenge(this.trackerData.getTrackerSourceType());
        // startDate is the earliest date the picker allows, and endDate caps both the starting
        // date and the picker's maximum; all three dates also go to the boolean calendar.
        startDate = challengesUtility.getChallengeStartDate(challenge.getStartDate());
        endDate = challengesUtility.getChallengeEndDate(challenge.getEndDate());
        softCompletionDate = challengesUtility.getChallengeSoftCompletionDate(challenge.getSoftCompletionDate());
        challengeDataValue = challenge.getDataValue();
        this.trackerTabList = trackerTabList;
        totalTabs = trackerTabList.size();
        this.trackerChallengeDetailPresenter = activeChallengeDetailPresenter;

    }

    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Fetched on every call because the inflate helpers read the inflater from this field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (totalTabs == 1) {
            // one tab scenario
            if (isManualTracker) {
                // manual tracker
                inflateManualTracker(container);
            } else {
                // auto tracker
                inflateAutoTracker(container);
            }
        } else {
            // several tabs: first tab is manual, the others are auto
            if (position == 0) {
                inflateManualTracker(container);
            } else {
                inflateAutoTracker(container);
            }
        }
        // The page view itself is the key object returned here, which is why isViewFromObject
        // compares by identity and destroyItem removes it directly.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes the same list that getCount measures, so titles line up with pages.
        return trackerTabList.get(position);
    }

    private void inflateManualTracker(@NonNull ViewGroup container) {
        if (trackerData.isBooleanTracker()) {
            // Registered before the helper is built, because populateBooleanCalendar passes this
            // field to BooleanTrackerUtility.
            onBooleanValueUpdate = this;
            int layoutID = R.layout.layout_boolean_tracker_graph;
            itemView = layoutInflater.inflate(layoutID, container, false);
            populateBooleanCalendar(itemView, trackerData);
        } else {
            int layoutID = R.layout.layout_tracker_input_component;
            itemView = layoutInflater.inflate(layoutID, container, false);
            // Wires the title, date label, row list and update button of the input form.
            populateInputComponents(itemView, trackerData);
        }
    }

    private void inflateAutoTracker(@NonNull ViewGroup container) {
        int layoutID = R.layout.layout_challenge_tracker_connected_device;
        itemView = layoutInflater.inflate(layoutID, container, false);
        populateConnectDevice(itemView);
    }

     /* Method to populate the device management view*/

    private void populateConnectDevice(View itemView) {
        // Only stores references and click handlers; text and visibility are set later by
        // enableConnectDeviceOption.
        mLinearManageDeviceContainer = itemView.findViewById(R.id.linear_manage_device_container);
        mRelativeConnectDeviceContainer = itemView.findViewById(R.id.relative_connect_device_container);
        TextView textViewConnectDevice = itemView.findViewById(R.id.txt_connect_device);
        mTextViewTrackedValue = itemView.findViewById(R.id.txt_tracked_value);
        TextView textViewManageDevice = itemView.findViewById(R.id.txt_manage_device);
        mTextViewUnitDisplay = itemView.findViewById(R.id.txt_unit_display);
        mTextViewSource = itemView.findViewById(R.id.txt_device_source);
        mTextViewLatestValue = itemView.findViewById(R.id.txt_device_latest_value);
        textViewManageDevice.setOnClickListener(onManageDeviceButtonTapped);
        textViewConnectDevice.setOnClickListener(onManageDeviceButtonTapped);
        // Adds the underline flag to the existing paint flags rather than replacing them.
        textViewManageDevice.setPaintFlags(textViewManageDevice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void populateBooleanCalendar(View itemView, TrackersDataList trackerData) {
        // Copies the measurement array into a mutable list for the calendar helper.
        ArrayList<TrackerMeasurement> dataList = new ArrayList<>(Arrays.asList(trackerData.getTrackerMeasurements()));
        BooleanTrackerUtility booleanTrackerUtility = new BooleanTrackerUtility(context, trackerData, onBooleanValueUpdate);
        booleanTrackerUtility.populateCalendarDates(itemView, dataList, startDate, endDate, softCompletionDate);
    }

    private void populateInputComponents(@NonNull View itemView, TrackersDataList trackerData) {
        TextView txtTitle = itemView.findViewById(R.id.layout_tracker_text_view_title);
        TextView txtDescription = itemView.findViewById(R.id.layout_tracker_text_view_description);
        txtUpdate = itemView.findViewById(R.id.layout_tracker_text_view_update);
        txtDate = itemView.findViewById(R.id.layout_tracker_text_view_date);
        LinearLayout linearLayout = itemView.findViewById(R.id.layout_tracker_layout_update_component);

        // Converts 100 dp to pixels, with the +0.5 rounding the later int cast. For example,
        // density 2.625 gives 262.5 + 0.5 = 263.0, so 263 px; density 3 gives 300.5, which
        // truncates to 300.
        float height = context.getResources().getDisplayMetrics().density * 100 + 0.5f;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = (int) height;
        linearLayout.setLayoutParams(layoutParams);

        txtTitle.setText(trackerData.getTitle());
        txtTitle.setTextColor(ContextCompat.getColor(context, R.color.Dark_Blue));
        txtDescription.setText(trackerData.getDescription());
        txtUpdate.setBackground(ContextCompat.getDrawable(context, R.drawable.background_challenge_tracker_rounded_edges_blue_border));
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.frame_solid_white));

        recyclerViewInputComponents = itemView.findViewById(R.id.layout_tracker_recycler_view_input_components);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewInputComponents.setLayoutManager(layoutManager);

        // Set before handleDateDisplay runs, because setDate at its end builds the row adapter
        // with these listeners.
        onUpdateValue = this;
        onDefaultValue = this;

        // Must follow the txtDate and recycler lookups, since setDate fills the label and rebuilds
        // the rows straight away.
        handleDateDisplay();
        // The button stays disabled until the row adapter reports an updatable value through
        // onUpdateValue.
        enableUpdate(false);
        txtUpdate.setOnClickListener(view -> {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Sends the current rows, the moment held in calendar, and isTracked as last set by
            // onDefaultValue.
            trackerChallengeDetailPresenter.updateChallengeTrackerData(arrayListPostData, calendar.getTime(), isTracked);
        });

    }

    private void setUpInputComponents(ArrayList<Data> arrayListPostData1) {
        // Clearing first is fine on the reuse path, because setUpDataAccordingToDate passes a
        // separate list that holds the same elements.
        arrayListPostData.clear();
        arrayListPostData.addAll(arrayListPostData1);
        try {
            // A new adapter is created on every accepted date, carrying the calendar's moment.
            TrackerSpecificComponentAdapter trackerSpecificComponentAdapter = new TrackerSpecificComponentAdapter(context, trackerData,
                    arrayListPostData, calendar.getTime(), onUpdateValue, onDefaultValue, false, null);
            recyclerViewInputComponents.setAdapter(trackerSpecificComponentAdapter);
            recyclerViewInputComponents.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            // On failure the recycler keeps whatever adapter it had before.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting up the input components!");
        }
    }

    /*
     * Variables for calendar and date
     */
    private TextView txtDate;
    /**
     * Fresh "now" reference for the future-date check in setDate.
     */
    private Calendar currentCalendar;
    /**
     * The moment being edited. The date and time pickers change it, and so does
     * onBooleanValueUpdate.
     */
    private Calendar calendar;
    /**
     * The last accepted moment; calendar is reset to it on a cancelled time pick or a rejected
     * future pick.
     */
    private Date shownDate;

    private Date getMinDate(Date firstDate, Date secondDate) {
        Date minDate = secondDate;
        // Ties return secondDate, which is the same instant; a null argument throws.
        if (firstDate.before(secondDate)) {
            minDate = firstDate;
        }
        return minDate;
    }

    /**
     * >> Date Handle <<
     */
    private void handleDateDisplay() {
        calendar = Calendar.getInstance();
        // Starts at endDate if the challenge has already ended, and otherwise at the current
        // moment.
        calendar.setTime(getMinDate(endDate, Calendar.getInstance().getTime()));
        // Refreshed by setDate before each check. setDate treats anything after this moment as a
        // future date.
        currentCalendar = Calendar.getInstance();
        txtDate.setOnClickListener(view -> {
            hideKeyPad();
            TrackerDatePicker datePicker = new TrackerDatePicker();
            // The upper bound is worked out on each tap, so "now" is current when the dialog
            // opens.
            datePicker.datePickerDialog(context, startDate,
                    getMinDate(endDate, Calendar.getInstance().getTime()),
                    calendar, dateSet);
        });
        setDate();
    }

    private void hideKeyPad() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null from either lookup is caught below and only logged.
            inputMethodManager.hideSoftInputFromWindow(txtDate.
                    getWindowToken(), 0);
        } catch (NullPointerException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while hiding the keypad!");
        }
    }

    private final DatePickerDialog.OnDateSetListener dateSet = (view, year, month, dayOfMonth) -> {
        // month comes zero-based from DatePickerDialog, which matches what Calendar.MONTH expects.
        boolean isNotFutureDate = alwaysOnDates.isValidDate(year, month, dayOfMonth);
        if (isNotFutureDate) {
            // Only the date fields change, so hour and minute carry over from the previous moment,
            // which is what stands when time is not enabled.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            launchTimePicker();
        } else {
            // On rejection, calendar and the label stay unchanged.
            loginUtility.displayCustomErrorToast(context,
                    context.getString(R.string.txt_hmm),
                    context.getString(R.string.enter_valid_date));
        }
    };

    private void launchTimePicker() {
        if (isTimeEnabled) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // The dialog is seeded with the calendar's current hour and minute; the final false
            // selects 12-hour display.
            TimePickerDialog mTimePicker = new TimePickerDialog(context, (view, hourOfDay, minuteOfHour) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minuteOfHour);
                setDate();
            }, hour, minute, false);
            // dateSet has already moved the date fields, so without this reset a cancel would
            // leave calendar on the new date while the label shows the old one.
            mTimePicker.setOnCancelListener(dialog -> calendar.setTime(shownDate));
            mTimePicker.show();
        } else {
            setDate();
        }
    }

    private void setDate() {
        // Calendar.compareTo returns 1 when calendar is later than currentCalendar. A future pick
        // shows the error, calendar returns to the shown date, and the label and inputs are left
        // as they were.
        currentCalendar = Calendar.getInstance();
        if (calendar.compareTo(currentCalendar) == 1) {
            calendar.setTime(shownDate);
            loginUtility.displayCustomErrorToast(context,
                    context.getString(R.string.txt_hmm),
                    context.getString(R.string.enter_valid_date));
        } else {
            // The label pattern comes from ESTRMTrackerUtility and depends on isTimeEnabled,
            // formatted in the app's locale.
            Locale locale = new AlwaysOnUtilities().getAppLocale();
            String date = ESTRMTrackerUtility.getChallengeTrackerTimeFormat(context, isTimeEnabled);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date, locale);
            txtDate.setText(simpleDateFormat.format(calendar.getTime()));
            // Recorded only after the check passes, so shownDate always holds a moment that is not
            // in the future.
            shownDate = calendar.getTime();
            setUpDataAccordingToDate();
        }
    }

    private void setUpDataAccordingToDate() {
        ArrayList<Data> dataArrayList = new ArrayList<>();
        // If the user edits a value and then changes the date, the edited rows are carried over
        // instead of being rebuilt from stored data.
        if (isAnyMeasurementChanged(arrayListPostData)) {
            dataArrayList.addAll(arrayListPostData);
        } else {
            // Fresh rows for the chosen moment, formatted with a literal Z suffix.
            dataArrayList = ESTRMTrackerUtility.getTrackerPostData(trackerData, alwaysOnDates.formatDate(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        }
        setUpInputComponents(dataArrayList);
    }

    private boolean isAnyMeasurementChanged(@NonNull ArrayList<Data> arrayListPostData) {
        boolean isValueChanged = false;
        for (Data data : arrayListPostData) {
            if (data.isValueChanged()) {
                isValueChanged = true;
                break;
            }
        }
        return isValueChanged;
    }

    @Override
    public int getCount() {
        // Reads the live list size, while instantiateItem uses totalTabs from construction.
        return trackerTabList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private boolean isTracked = false;

    @Override
    public void onUpdateValue(boolean isUpdateEnabled) {
        enableUpdate(isUpdateEnabled);
    }

    @Override
    public void onDefaultValue(boolean valueTypeObject) {
        // true sets isTracked false and shows the update label; false sets isTracked true and
        // shows the track label.
        isTracked = !valueTypeObject;
        if (valueTypeObject) {
            txtUpdate.setText(context.getString(R.string.txt_tracker_update));
        } else {
            txtUpdate.setText(context.getString(R.string.txt_track));
        }
    }

    private void enableUpdate(boolean isEnabled) {
        txtUpdate.setEnabled(isEnabled);
        // The text colour mirrors the enabled state: white when enabled, gray when disabled.
        txtUpdate.setTextColor(isEnabled ? Color.WHITE : Color.GRAY);
    }

    /**
     * Needs a device page to have been instantiated first, because the m* view fields are only
     * assigned in populateConnectDevice.
     */
    public void enableConnectDeviceOption(boolean isDeviceConnected, boolean isRuleBased) {
        if (isDeviceConnected) {
            mLinearManageDeviceContainer.setVisibility(View.GONE);
            mRelativeConnectDeviceContainer.setVisibility(View.VISIBLE);
            // Rule-based challenges hide the total and its unit with INVISIBLE, which keeps their
            // layout space.
            mTextViewUnitDisplay.setVisibility(isRuleBased ? View.INVISIBLE : View.VISIBLE);
            mTextViewTrackedValue.setVisibility(!isRuleBased ? View.VISIBLE : View.INVISIBLE);
            if (trackerData.getTrackerMeasurements() != null && trackerData.getTrackerMeasurements().length > 0) {
                // Only the first measurement, and below it the first data entry, feed the display.
                TrackerMeasurement trackerMeasurement = trackerData.getTrackerMeasurements()[0];
                mTextViewUnitDisplay.setText(context.getString(R.string.txt_challenge_total_tracked_value, trackerMeasurement.getUnit().getDisplayName()));
                if (trackerMeasurement.getData() != null && trackerMeasurement.getData().length > 0) {
                    // Source and total are set before the date parse, so they still show if
                    // parsing fails.
                    mTextViewSource.setText(trackerMeasurement.getData()[0].getSource());
                    mTextViewTrackedValue.setText(challengesUtility.formatNumber(challengeDataValue));
                    try {
                        // The stored timestamp is parsed without a zone suffix, unlike the pattern
                        // used to build post data.
                        Date date = alwaysOnDates.convertStringToDate(trackerMeasurement.getData()[0].getDataTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        if (alwaysOnDates.isTrackedDateToday(date)) {
                            mTextViewLatestValue.setText(context.getString(R.string.is_challenge_tracker_today, challengesUtility.formatNumber(String.valueOf(trackerMeasurement.getData()[0].getValue())), trackerMeasurement.getUnit().getDisplayName()));
                        } else if (alwaysOnDates.isTrackedDateYesterday(date)) {
                            mTextViewLatestValue.setText(context.getString(R.string.is_challenge_tracker_yesterday, challengesUtility.formatNumber(String.valueOf(trackerMeasurement.getData()[0].getValue())), trackerMeasurement.getUnit().getDisplayName()));
                        } else {
                            // For other dates the text reads value, unit and the date in
                            // month/day/year order.
                            mTextViewLatestValue.setText(challengesUtility.formatNumber(String.valueOf(trackerMeasurement.getData()[0].getValue())) + " " + trackerMeasurement.getUnit().getDisplayName() + " " + alwaysOnDates.formatDate(date, "MM/dd/yyyy"));
                        }
                    } catch (ParseException e) {
                        // On a parse error the latest-value text keeps its previous content.
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
                    }
                }
            }
        } else {
            mLinearManageDeviceContainer.setVisibility(View.VISIBLE);
            mRelativeConnectDeviceContainer.setVisibility(View.GONE);
        }
    }

    private void startManageDevices() {
        Intent intent = new Intent(context, FanButtonContentActivity.class);
        // The result comes back to the hosting Activity under
        // CHALLENGE_DEVICE_CONNECT_REQUEST_CODE.
        intent.putExtra("selectedItem", "DeviceManagement");
        ((Activity) context).startActivityForResult(intent, ChallengesUtility.CHALLENGE_DEVICE_CONNECT_REQUEST_CODE);
    }

    @Override
    public void onBooleanValueUpdate(String date, String value, boolean isMeasurementChanged, Integer dataTagHour) {
        try {
            // A fresh instance stays at the current moment if the parse below fails.
            calendar = Calendar.getInstance();
            calendar.setTime(alwaysOnDates.convertStringToDate(date, "yyyy-MM-dd"));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in onBooleanValueUpdate");
        }
        // Rows are rebuilt from stored tracker data for the tapped day, replacing the list
        // reference.
        arrayListPostData = ESTRMTrackerUtility.getTrackerPostData(trackerData, alwaysOnDates.getDateInFormat(date, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        // Assumes getTrackerPostData returns at least one row; only the first row takes the new
        // value and flags.
        arrayListPostData.get(0).setValueUpdated(value);
        arrayListPostData.get(0).setValueModified(true);
        arrayListPostData.get(0).setValueValid(true);
        trackerChallengeDetailPresenter.updateChallengeTrackerData(arrayListPostData, calendar.getTime(), isMeasurementChanged);
    }
}
