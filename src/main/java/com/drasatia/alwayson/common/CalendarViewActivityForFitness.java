package com.drasatia.alwayson.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This activity class is responsible for implementing a calendar view
 * so that the user can select a date range for the fitness data
 */
public class CalendarViewActivityForFitness extends TimeoutActivity {

	/**
	 * Tag for log events; it is the runtime simple name of this class.
	 */
	private final String TAG = this.getClass().getSimpleName();
	private final String GA_TAG = "Calendar Date Selection";
	private final int IC_DONE_DATE_SELECTION = 2001;

	// Date when user first connected fitness
	private final Date mFirstConnected = new Date();
	/**
	 * Reused for every calendar tap. Only year, month and day are set on it, so its time of day
	 * stays the one it had when the activity was created.
	 */
	private final Calendar mCalendarSelected = Calendar.getInstance();

	private CalendarView calendarView;
	private TextView textViewDay, textViewWeek, textViewMonth, textViewCustom,
					 textViewFromDate, textViewToDate;

	/**
	 * Replaced in onCreate by the DATE_OPTION extra. It must be one of "Day", "Week", "Month" or
	 * "Custom" for a tab to be highlighted.
	 */
	private String chosenTimePeriod = "Day";
	private String mStringSelectDate = "Select Date";

	private Calendar mCalendarStart = Calendar.getInstance();
	private Calendar mCalendarEnd = Calendar.getInstance();

	private boolean startDateSelected = false;
	private boolean endDateSelected = false;

	/**
	 * Formats a calendar instance
	 * @param calendar calendar holding the date to format
	 * @param whichTimeDataSetDate value is passed by which type of calendar view the user made selection
	 * @param context app context
	 * @return a string representing date in format based on tab which calendar view is currently active
	 */
	public static String getFormattedDateString(Calendar calendar,
												String whichTimeDataSetDate,
												Context context) {
		// Returns an empty string for any unknown period. A null period throws, because a switch
		// on a null String throws NullPointerException.
		String formattedDateString;
		SimpleDateFormat simpleDateFormat = null;
		switch (whichTimeDataSetDate) {
			case "Day":
				simpleDateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.getDefault());
				formattedDateString = simpleDateFormat.format(calendar.getTime());
				break;
			case "Week":
				simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
				formattedDateString = context.getString(R.string.week_of) + " ";
				formattedDateString += simpleDateFormat.format(calendar.getTime());
				break;
			case "Month":
				simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
				formattedDateString = simpleDateFormat.format(calendar.getTime());
				break;
			case "Custom":
				// Custom uses the same pattern as Day, because each custom end is a single picked
				// day.
				simpleDateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.getDefault());
				formattedDateString = simpleDateFormat.format(calendar.getTime());
				break;
			default:
				formattedDateString = "";
				break;
		}
		return formattedDateString;
	}

	/**
	 * Sets up the screen and reads the default date range and date option from the intent
	 *
	 * @param savedInstanceState state of activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar_view);
		setUpToolBar();

		mStringSelectDate = getString(R.string.select_date);

		Intent intentCalendar = getIntent();
		// Both range ends default to 0 (the epoch) when the extras are missing.
		mCalendarStart.setTimeInMillis(intentCalendar.getLongExtra("DEFAULT_FROM_DATE", 0));
		mCalendarEnd.setTimeInMillis(intentCalendar.getLongExtra("DEFAULT_TO_DATE", 0));
		// Milliseconds read under the key "MM-dd-yyyy". This becomes the calendar's minimum date,
		// and it is the epoch when absent.
		mFirstConnected.setTime(intentCalendar.getLongExtra("MM-dd-yyyy", 0));
		// Precondition: the extras bundle must exist and hold DATE_OPTION. Otherwise setupViews
		// switches on null and throws.
		chosenTimePeriod = intentCalendar.getExtras().getString("DATE_OPTION");
		setupViews();
	}

	/**
	 * This method sets up the custom toolbar when user visits this screen
	 */
	private void setUpToolBar() {
		Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
		TextView txtGoalTitle = toolbar.findViewById(R.id.txt_goal_title);
		txtGoalTitle.setText(getString(R.string.select_date_range));
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
		toolbar.setNavigationOnClickListener(view -> finish());
	}

	/**
	 * This method sets up all the view controllers for the user to interact with
	 * including calendar view, to date, from date and custom view
	 */
	private void setupViews() {
		textViewDay = findViewById(R.id.text_view_day);
		textViewDay.setOnClickListener(view -> onTypeOfCalendarSelected("Day"));

		textViewWeek = findViewById(R.id.text_view_week);
		textViewWeek.setOnClickListener(view -> onTypeOfCalendarSelected("Week"));

		textViewMonth = findViewById(R.id.text_view_month);
		textViewMonth.setOnClickListener(view -> onTypeOfCalendarSelected("Month"));

		textViewCustom = findViewById(R.id.text_view_custom);
		textViewCustom.setOnClickListener(view -> onTypeOfCalendarSelected("Custom"));

		textViewFromDate = findViewById(R.id.text_view_from_date);
		// Clears only the start flag. The next calendar tap then takes the else branch in
		// storeDateFromCalendar, which sets a new start and clears the end.
		textViewFromDate.setOnClickListener(view -> {
			textViewFromDate.setText(mStringSelectDate);
			textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.ha_question));
			setDateSelectionFlags(false, endDateSelected);
		});

		textViewToDate = findViewById(R.id.text_view_to_date);
		// Keeps the start flag, so the next tap fills the end date if a start was already chosen.
		textViewToDate.setOnClickListener(view -> {
			textViewToDate.setText(mStringSelectDate);
			textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.ha_question));
			setDateSelectionFlags(startDateSelected, false);
		});

		// Calendar View Date Change Listener
		calendarView = findViewById(R.id.calendar_view);
		// Fully transparent ARGB, so no week row is tinted.
		calendarView.setSelectedWeekBackgroundColor(0x00000000);
		calendarView.setShowWeekNumber(false);
		// CalendarView reports a zero-based month, which is what Calendar.set expects.
		calendarView.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
			mCalendarSelected.set(year, month, dayOfMonth);
			calendarView.setSelected(false);
			storeDateFromCalendar(mCalendarSelected);
		});
		// Must run before onTypeOfCalendarSelected, which reads and highlights the period.
		setCalendarViewDate();

		//Set up the Default view based on value received from the intent
		onTypeOfCalendarSelected(chosenTimePeriod);
	}

	/**
	 * This method sets up the initial date view of the calendar but also sets the
	 * minimum and maximum date that the user can view
	 */
	private void setCalendarViewDate() {
		calendarView.setDate(mCalendarEnd.getTimeInMillis());
		// Today is the latest selectable day.
		calendarView.setMaxDate(new Date().getTime());
		calendarView.setMinDate(mFirstConnected.getTime());
	}

	/**
	 * This method is responsible for storing the user selected date for a providing view (such as Day,
	 * Week, Month) and for Custom View, provides the user with additional feedback on whether to choose the start date
	 * or end date from the selected data range
	 *
	 * @param calendarSelected date user has selected from calendar view
	 */
	private void storeDateFromCalendar(Calendar calendarSelected) {
		Calendar calendarStartDate = calculateStartDate(calendarSelected, chosenTimePeriod);
		String startDateString = "";
		String endDateString = "";
		boolean shouldUpdateTimePeriod = true;

		switch (chosenTimePeriod) {
			case "Day":
				startDateString = getFormattedDateString(calendarStartDate, "Day", this);
				endDateString = getFormattedDateString(calendarSelected, "Day", this);
				setDateSelectionFlags(true, true);
				break;

			case "Week":
				// Moves both ends to DAY_OF_WEEK 1 (Sunday) of their week. Which Sunday that is
				// depends on the locale's first day of week.
				calendarStartDate.set(Calendar.DAY_OF_WEEK, calendarStartDate.getActualMinimum(Calendar.DAY_OF_WEEK));
				calendarSelected.set(Calendar.DAY_OF_WEEK, calendarSelected.getActualMinimum(Calendar.DAY_OF_WEEK));
				startDateString = getFormattedDateString(calendarStartDate, "Week", this);
				endDateString = getFormattedDateString(calendarSelected, "Week", this);
				setDateSelectionFlags(true, true);
				break;

			case "Month":
				// With the -6 month shift, picking the 15th of month M gives the 1st of M-6 to the
				// last day of M, which is seven months inclusive.
				calendarStartDate.set(Calendar.DATE, calendarStartDate.getActualMinimum(Calendar.DATE));
				// This is done to select the end date of the selected month
				calendarSelected.set(Calendar.DATE, calendarSelected.getActualMaximum(Calendar.DATE));
				startDateString = getFormattedDateString(calendarStartDate, "Month", this);
				endDateString = getFormattedDateString(calendarSelected, "Month", this);
				setDateSelectionFlags(true, true);
				break;

			case "Custom":
				// Custom copies times into the existing fields instead of replacing them.
				shouldUpdateTimePeriod = false;
				// check for from date
				if (startDateSelected && !endDateSelected) {
					endDateSelected = true;
					mCalendarEnd.setTime(calendarSelected.getTime());
					String toDate = getFormattedDateString(calendarSelected, "Custom", this);
					textViewToDate.setText(toDate);
					textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				} else {
					startDateSelected = true;
					endDateSelected = false;
					mCalendarStart.setTime(calendarSelected.getTime());
					String fromDate = getFormattedDateString(calendarSelected, "Custom", this);
					textViewFromDate.setText(fromDate);
					textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
					textViewToDate.setText(mStringSelectDate);
					textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.ha_question));
				}
		}
		if (shouldUpdateTimePeriod) {
			// After this, mCalendarEnd is the same object as mCalendarSelected, so the next
			// calendar tap changes it in place before it is re-stored.
			mCalendarStart = calendarStartDate;
			mCalendarEnd = calendarSelected;
			updateDateTextViews(startDateString, endDateString);
		}
	}

	/**
	 * Calculates the start date of the range ending at the selected date
	 *
	 * @param calendarSelected   date selected from the Calendar
	 * @param whichTimeDataSetDate selected tab (Day, Week, Month or Custom) deciding how far back the start date lies
	 * @return start date of the range
	 */
	private Calendar calculateStartDate(Calendar calendarSelected, String whichTimeDataSetDate) {
		// Works on a copy, so the shift does not move the selected date.
		Calendar appCalendarCopy = Calendar.getInstance();
		appCalendarCopy.setTime(calendarSelected.getTime());
		switch (whichTimeDataSetDate) {
			case "Day":
				// Six days back gives a seven-day range that includes the selected day.
				appCalendarCopy.add(Calendar.DATE, -6);
				break;
			case "Week":
				// 42 days back, which Week then snaps to a week start, giving seven weeks.
				appCalendarCopy.add(Calendar.DATE, -6 * 7);
				break;
			case "Month":
				// Calendar.add clamps the day to the target month's length, for example the 31st
				// becomes the 30th. Month then resets the day to the 1st anyway.
				appCalendarCopy.add(Calendar.MONTH, -6);
				break;
			case "Custom":
				break;
			default:
				// Unknown periods return an unshifted copy, the same as Custom.
				AlwaysOnLogger.INSTANCE.logEvent(TAG,"Default case of calculateStartDate");
				break;
		}
		return appCalendarCopy;
	}

	/**
	 * Displays a custom error toast
	 *
	 * @param title Title to display
	 * @param error Text to display
	 */
	private void showErrorMessage(final String title, final String error) {
		(new LoginUtility()).displayCustomErrorToast(this, title, error);
	}

	/**
	 * Updates the from and to date text views
	 * @param fromDate date from the calendar
	 * @param toDate to date from the calendar
	 */
	private void updateDateTextViews(String fromDate, String toDate) {
		textViewFromDate.setText(fromDate);
		textViewToDate.setText(toDate);
	}

	/**
	 * Selector for the type of calendar view being displayed to the user including:
	 * 1) Day
	 * 2) Week
	 * 3) Month
	 * 4) Custom
	 *
	 * @param itemTouched day, week, month, custom selection
	 */
	private void onTypeOfCalendarSelected(String itemTouched) {
		// Clears every tab first, so only the chosen tab ends up highlighted.
		resetBackground();
		setDateSelectionFlags(false, false);
		chosenTimePeriod = itemTouched;
		switch (itemTouched) {
			case "Day":
				textViewDay.setBackgroundResource(R.drawable.layout_border_selected);
				textViewDay.setTextColor(ContextCompat.getColor(this, R.color.White));
				textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				// Selection flags were cleared above, so a new pick is needed before Done.
				updateDateTextViews("", "");
				break;
			case "Week":
				textViewWeek.setBackgroundResource(R.drawable.layout_border_selected);
				textViewWeek.setTextColor(ContextCompat.getColor(this, R.color.White));
				textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				updateDateTextViews("", "");
				break;
			case "Month":
				textViewMonth.setBackgroundResource(R.drawable.layout_border_selected);
				textViewMonth.setTextColor(ContextCompat.getColor(this, R.color.White));
				textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				textViewToDate.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
				updateDateTextViews("", "");
				break;
			case "Custom":
				textViewCustom.setBackgroundResource(R.drawable.layout_border_selected);
				textViewCustom.setTextColor(ContextCompat.getColor(this, R.color.White));
				textViewToDate.setText("");
				textViewFromDate.setText(mStringSelectDate);
				textViewFromDate.setTextColor(ContextCompat.getColor(this, R.color.ha_question));
				// Custom needs two fresh taps before Done accepts it.
				setDateSelectionFlags(false, false);
				break;
		}
		// Also fires once from setupViews for the initial tab.
		GoogleAnalyticConstants.triggerEvent(this,GA_TAG, itemTouched);
	}

	/**
	 * Reset all backgrounds on a successful item touched
	 */
	private void resetBackground() {
		textViewDay.setBackgroundResource(R.drawable.layout_border);
		textViewWeek.setBackgroundResource(R.drawable.layout_border);
		textViewMonth.setBackgroundResource(R.drawable.layout_border);
		textViewCustom.setBackgroundResource(R.drawable.layout_border);
		textViewDay.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
		textViewWeek.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
		textViewMonth.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
		textViewCustom.setTextColor(ContextCompat.getColor(this, R.color.alwayson_grey));
	}

	/**
	 * This method sets up the option to select done when the user makes a selection
	 * of viewable data range
	 * @param menu options menu
	 * @return always TRUE so the menu is shown
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The id must match the check in onOptionsItemSelected.
		MenuItem item = menu.add(Menu.NONE, IC_DONE_DATE_SELECTION, Menu.NONE, getString(R.string.title_done));
		item.setIcon(R.drawable.done);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/**
	 * Selects the "Done" action item on selection of view date range to complete
	 * task. Otherwise, users are required to make the proper selections.
	 *
	 * @param item options menu selection
	 * @return always TRUE
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == IC_DONE_DATE_SELECTION) {
			if (startDateSelected && endDateSelected) {
				// Compares instants, so equal start and end pass. A custom To picked earlier than
				// From is rejected.
				if(mCalendarStart.after(mCalendarEnd)){
					showErrorMessage(getString(R.string.txt_hmm),getString(R.string.select_valid_range_of_dates));
					return true;
				}
				Intent intentDataRange = new Intent();
				// Results are raw milliseconds, carrying whatever time of day the calendars hold.
				intentDataRange.putExtra("START_DATE", mCalendarStart.getTimeInMillis());
				intentDataRange.putExtra("END_DATE", mCalendarEnd.getTimeInMillis());
				intentDataRange.putExtra("DATE_OPTION", chosenTimePeriod);
				setResult(Activity.RESULT_OK, intentDataRange);
				GoogleAnalyticConstants.triggerEvent(this,GA_TAG, "Selected_Date_Range");
				finish();
			} else
				showErrorMessage(getString(R.string.txt_hmm), getString(R.string.select_from_date_and_to_date));

		} else
			AlwaysOnLogger.INSTANCE.logEvent(TAG, "Back or invalid entry!");
		// Every item, including unknown ones, is reported as handled.
		return true;
	}

	/**
	 * Handle start and end date range selections
	 * @param fromDate 	start date of custom entry
	 * @param toDate   end date of custom entry entry
	 */
	private void setDateSelectionFlags(boolean fromDate, boolean toDate) {
		startDateSelected = fromDate;
		endDateSelected = toDate;
	}
}
