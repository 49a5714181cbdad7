package com.drasatia.alwayson.engagement_stream.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class BooleanTrackerUtility {

    private final String TAG = getClass().getSimpleName();

    private final Context context;

    private RelativeLayout lytRoot;
    private final TrackersDataList trackerData;
    /**
     * These formatters hold mutable state, so each instance must use them from a single thread.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat sdfDate = new SimpleDateFormat("dd");
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();

    private int calendarRowNo = 0;

    public static final int HEIGHT_FACTOR = 34;
    public static final int LAYOUT_HEIGHT_FACTOR = 410;
    private ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>();
    private OnBooleanValueUpdate onBooleanValueUpdate;
    private Date challengeStartDate, challengeEndDate;
    private final TrackerGraphUtility trackerGraphUtility;

    private Date challengeSoftCompletionDate;

    /**
     * This is returned by getValueOnDate when no data entry matches the date.
     */
    public static final int VALUE_NOT_TRACKED = -1;
    public static final int BOOLEAN_YES = 1;
    public static final int BOOLEAN_NO = 0;

    private NestedScrollView scrollView;
    private int indexMonth = 0;

    private TextView textViewMonth, textViewCaption;
    private ImageView imageViewUpArrow, imageViewDownArrow;
    private boolean isCompletedChallenge = false;
    private final String calendarCaption;
    /**
     * This defaults to now until displayCalendar sets it from the shown month.
     */
    private Date selectedMonth = Calendar.getInstance().getTime();

    /**
     * These codes are matched in setDateContainerBackground against results from both
     * getGraceDatePosition and getDatePosition.
     */
    public static final int BACKGROUND_START_DATE = 0;
    public static final int BACKGROUND_END_DATE = 1;
    public static final int BACKGROUND_MID_DATE = 2;
    public static final int BACKGROUND_START_END_DATE = 3;


    public static final int BACKGROUND_GRACE_START_DATE = 4;
    public static final int BACKGROUND_GRACE_END_DATE = 5;
    public static final int BACKGROUND_GRACE_MID_DATE = 6;
    public static final int BACKGROUND_GRACE_START_END_DATE = 7;

    public static final int WEEK_DAYS = 7;


    /**
     * This constructor is for an ongoing challenge. Tapping a date calls onBooleanValueUpdate.
     */
    public BooleanTrackerUtility(Context context, TrackersDataList trackerData,
                                 OnBooleanValueUpdate onBooleanValueUpdate) {

        this.context = context;
        this.trackerData = trackerData;
        this.onBooleanValueUpdate = onBooleanValueUpdate;
        this.trackerGraphUtility = new TrackerGraphUtility(context);
        this.calendarCaption = context.getString(R.string.txt_select_date_to_track);
    }

    /**
     * This constructor sets no update listener. Completed challenges register no date taps.
     */
    public BooleanTrackerUtility(Context context, TrackersDataList trackerData, boolean isCompletedChallenge) {
        this.context = context;
        this.trackerData = trackerData;
        this.isCompletedChallenge = isCompletedChallenge;
        this.trackerGraphUtility = new TrackerGraphUtility(context);
        this.calendarCaption = context.getString(R.string.txt_view_final_challenge_results);
    }

    /**
     * This constructor is always for a completed challenge, with an empty caption and no update
     * listener.
     */
    public BooleanTrackerUtility(Context context, TrackersDataList trackerData) {
        this.context = context;
        this.trackerData = trackerData;
        this.isCompletedChallenge = true;
        this.trackerGraphUtility = new TrackerGraphUtility(context);
        this.calendarCaption = "";
    }


    /**
     * This method will populate the boolean tracker calendar
     *
     * @param view:                     To add top level view
     * @param trackerMeasurementArrayList: To identify days on which values are stored
     * @param challengeStartDate:       fetched from the tracker
     * @param challengeEndDate:         fetched from the tracker
     */
    public void populateCalendarDates(View view, ArrayList<TrackerMeasurement> trackerMeasurementArrayList,
                                      Date challengeStartDate, Date challengeEndDate, Date challengeSoftCompletionDate) {
        this.trackerMeasurementArrayList = trackerMeasurementArrayList;
        this.challengeStartDate = challengeStartDate;
        this.challengeEndDate = challengeEndDate;

        if (isCompletedChallenge) {
            // A completed challenge shows no grace period, because its soft completion date is the
            // end date itself.
            this.challengeSoftCompletionDate = challengeEndDate;
        } else {
            this.challengeSoftCompletionDate = challengeSoftCompletionDate;
        }

        lytRoot = view.findViewById(R.id.layout_tracker_graph_calendar_dates_holder);
        scrollView = view.findViewById(R.id.layout_tracker_graph_scroll_view);
        textViewMonth = view.findViewById(R.id.layout_tracker_graph_month_text_view);
        textViewCaption = view.findViewById(R.id.layout_tracker_graph_caption_text_view);
        imageViewUpArrow = view.findViewById(R.id.layout_tracker_graph_up_arrow_image_view);
        imageViewDownArrow = view.findViewById(R.id.layout_tracker_graph_down_arrow_image_view);

        setCalendarCaption(calendarCaption);

        // The months run up to the soft completion date, so grace-period months of an ongoing
        // challenge are included. A completed challenge stops at its end date.
        ArrayList<ArrayList<String>> arrayListMonths = getListOfDates(challengeStartDate, this.challengeSoftCompletionDate);
        // The view opens on the month containing today. It falls back to the first month when
        // today is outside the range or there is only one month.
        indexMonth = getPresentMonthIndex(arrayListMonths);

        imageViewUpArrow.setOnClickListener(v -> {
            // This guard keeps indexMonth at or above 0.
            if (indexMonth > 0) {
                indexMonth--;
                displayCalendar(arrayListMonths, indexMonth);
            }
        });

        imageViewDownArrow.setOnClickListener(v -> {
            // This guard keeps indexMonth at or below the last month index.
            if ((arrayListMonths.size() - 1) > indexMonth) {
                indexMonth++;
                displayCalendar(arrayListMonths, indexMonth);
            }
        });

        displayCalendar(arrayListMonths, indexMonth);

        // This is posted so the scroll runs after the new rows have been laid out.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));
    }

    private void displayCalendar(ArrayList<ArrayList<String>> arrayListMonths, int position) {
        // Old week rows are removed before the chosen month's rows are added, so months never
        // stack.
        lytRoot.removeAllViews();
        ArrayList<String> monthDates = arrayListMonths.get(position);

        try {
            // The middle entry always falls inside the displayed month. Padding from neighbouring
            // months is at most six days on each side, and a month has at least 28 days. For
            // example, with 35 entries, index 17 is used. If parsing fails, selectedMonth keeps
            // its earlier value.
            selectedMonth = alwaysOnDates.convertStringToDate(monthDates.get(monthDates.size() / 2), "yyyy-MM-dd");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting date from string");
        }

        textViewMonth.setText(alwaysOnDates.getDateInFormat(monthDates.get(monthDates.size() / 2), "yyyy-MM-dd", "MMMM yyyy"));

        // Each pass takes one Sunday-to-Saturday row. The month list length must be a multiple of
        // WEEK_DAYS, or subList runs past the end. For example, 35 strings give five rows.
        for (int offset = 0; monthDates.size() - offset > 0; offset += WEEK_DAYS) {
            ArrayList<String> datesWeek = new ArrayList<>(monthDates.subList(offset, offset + WEEK_DAYS));
            populateCalendarRow(lytRoot, datesWeek, challengeStartDate, challengeEndDate);
        }

        handleMonthNavigation(arrayListMonths, position);
    }

    private void handleMonthNavigation(ArrayList<ArrayList<String>> arrayListMonths, int indexMonth) {

        // An arrow turns grey at its end of the month list, where tapping it does nothing.
        if (indexMonth == (arrayListMonths.size() - 1)) {
            imageViewDownArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.arrow_grey_down));
        } else {
            imageViewDownArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.arrow_blue_down));
        }

        if (indexMonth == 0) {
            imageViewUpArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.arrow_grey_up));
        } else {
            imageViewUpArrow.setBackground(ContextCompat.getDrawable(context, R.drawable.arrow_blue_up));
        }
    }

    private void setCalendarCaption(String caption) {
        textViewCaption.setText(caption);
    }

    /**
     * This method will return a list of dates in bounds
     */
    public ArrayList<ArrayList<String>> getListOfDates(Date challengeStartDate, Date challengeEndDate) {

        Date firstDateOfMonth = getFirstDateOfMonth(challengeStartDate);
        Date lastDateOfMonth = getLastDateOfMonth(challengeEndDate);

        ArrayList<ArrayList<String>> listOfDates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(firstDateOfMonth);
        Date date = cal.getTime();

        // The do-while always emits at least one month. It advances from the first of the start
        // month and stops once a month start is no longer before the last day of the end month.
        // For example, a range from the 15th of January to the 10th of March gives January,
        // February and March.
        do {
            ArrayList<String> dates = getBooleanTrackerDates(date, getLastDateOfMonth(date));
            listOfDates.add(dates);
            cal.add(Calendar.MONTH, 1);
            date = cal.getTime();

        } while (date.before(lastDateOfMonth));

        return listOfDates;
    }

    /**
     * This method will populate the dates for boolean tracker from the first date of the week containing the start date
     * up to the last date of the week containing the end date
     */
    public ArrayList<String> getBooleanTrackerDates(Date challengeStartDate, Date challengeEndDate) {
        ArrayList<Date> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(challengeStartDate);
        Date date;

        try {
            Date weekFirstDate = getFirstDateOfWeek(challengeStartDate);
            Date weekLastDate = getLastDateOfWeek(challengeEndDate);

            date = weekFirstDate;
            // The bounds are inclusive so the Saturday cell is listed. In getListOfDates both
            // bounds come from the same date, so they share a time of day and stepping by whole
            // days can land exactly on weekLastDate.
            while (date.before(weekLastDate) || date.compareTo(weekLastDate) == 0) {
                cal.setTime(date);
                Date result = cal.getTime();
                dates.add(result);
                cal.add(Calendar.DATE, 1);
                date = cal.getTime();
            }

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting the list of calendar dates");
        }

        return getArrayListStringDates(dates);

    }

    /**
     * This method will get the last date of the week, given any date in that particular week
     */
    public Date getLastDateOfWeek(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Steps forward to Saturday, the last cell of a week row, whatever the locale's first
        // weekday. For example, Sunday has DAY_OF_WEEK 1, so it moves 7 - 1 = 6 days.
        cal.add(Calendar.DATE, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    /**
     * This method will get the first date of the week, given any date in that particular week
     */
    public Date getFirstDateOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Steps back to Sunday from any weekday. For example, Wednesday has DAY_OF_WEEK 4, so it
        // moves 1 - 4 = -3 days. The row layout starts with Sunday at index 0.
        cal.add(Calendar.DATE, 1 - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    /**
     * This method will get the first date of the month, given any date in that particular month
     */
    public Date getFirstDateOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * This method will get the last date of the month, given any date in that particular month
     */
    public Date getLastDateOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum follows the month length. For example, February in a leap year gives
        // 29.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * This method will get the date from challenge end date, as this will be the first date of grace period
     */
    public Date getFirstDateOfGracePeriod(Date challengeEndDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(challengeEndDate);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    /**
     * This method will get the index of month to be shown when the activity is launched
     */
    public int getPresentMonthIndex(ArrayList<ArrayList<String>> arrayListMonths) {

        // The index stays 0 when there is only one month or no month contains today.
        int indexMonth = 0;

        if (arrayListMonths.size() > 1) {

            Date today = getDateOfToday();

            for (int i = 0; i < arrayListMonths.size(); i++) {

                ArrayList<String> monthDates = arrayListMonths.get(i);

                try {
                    Date middleDate = alwaysOnDates.convertStringToDate(monthDates.get(monthDates.size() / 2), "yyyy-MM-dd");

                    if (isDateBelongToMonth(today, middleDate)) {
                        indexMonth = i;
                        break;
                    }

                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Parse Exception while getting selected month!");
                }

            }
        }

        return indexMonth;
    }

    public boolean isDateBelongToMonth(Date date1, Date date2) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * This method will return the list of strings containing dates.
     *
     * @param arrayListDates: list of dates
     */
    public ArrayList<String> getArrayListStringDates(ArrayList<Date> arrayListDates) {

        ArrayList<String> arrayListStringDates = new ArrayList<>();

        for (Date date : arrayListDates) {
            arrayListStringDates.add(sdf.format(date));
        }

        return arrayListStringDates;
    }


    /**
     * This method will populate the row for boolean tracker calendar
     *
     * @param lytRoot:            parent layout
     * @param datesWeek:             dates for week row
     * @param challengeStartDate: challengeStartDate
     * @param challengeEndDate:   challengeEndDate
     */
    private void populateCalendarRow(RelativeLayout lytRoot, ArrayList<String> datesWeek, Date challengeStartDate, Date challengeEndDate) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rlWeekRow = inflater.inflate(R.layout.item_layout_tracker_boolean_calendar_week, null);

        // Row ids keep increasing across displayCalendar calls. Each id is one above the
        // previously added row, which is what the BELOW rule below relies on.
        rlWeekRow.setId(++calendarRowNo);

        // A row is 34 dp high with 3 dp above and below, so each week takes 40 dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixel(HEIGHT_FACTOR));
        lp.setMargins(getPixel(0), getPixel(3), getPixel(0), getPixel(3));

        // The row with id 1 has no row above it, so it sits at the top. Every other row is
        // anchored below the id just before its own.
        if ((rlWeekRow.getId() != 1)) {
            lp.addRule(RelativeLayout.BELOW, (rlWeekRow.getId() - 1));
        }

        rlWeekRow.setLayoutParams(lp);

        //date text view
        TextView txtSun = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_sunday);
        TextView txtMon = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_monday);
        TextView txtTue = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_tuesday);
        TextView txtWed = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_wednesday);
        TextView txtThu = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_thursday);
        TextView txtFri = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_friday);
        TextView txtSat = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_saturday);

        //container which will contain the date text view
        LinearLayout containerSun = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_sunday_container);
        LinearLayout containerMon = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_monday_container);
        LinearLayout containerTue = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_tuesday_container);
        LinearLayout containerWed = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_wednesday_container);
        LinearLayout containerThu = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_thursday_container);
        LinearLayout containerFri = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_friday_container);
        LinearLayout containerSat = rlWeekRow.findViewById(R.id.item_layout_tracker_boolean_calendar_day_saturday_container);


        if (challengeStartDate != null && challengeEndDate != null) {
            setDateContainerBackground(containerSun, datesWeek.get(0), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerMon, datesWeek.get(1), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerTue, datesWeek.get(2), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerWed, datesWeek.get(3), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerThu, datesWeek.get(4), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerFri, datesWeek.get(5), challengeStartDate, challengeEndDate);
            setDateContainerBackground(containerSat, datesWeek.get(6), challengeStartDate, challengeEndDate);

        }

        //setting date to calendar
        addDateToCalendar(txtSun, datesWeek.get(0), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtMon, datesWeek.get(1), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtTue, datesWeek.get(2), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtWed, datesWeek.get(3), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtThu, datesWeek.get(4), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtFri, datesWeek.get(5), challengeStartDate, challengeEndDate);
        addDateToCalendar(txtSat, datesWeek.get(6), challengeStartDate, challengeEndDate);

        lytRoot.addView(rlWeekRow);

    }

    /**
     * This method will convert dp to px as per the device density
     */
    public int getPixel(int dp) {
        // The result is truncated to whole pixels. For example, 34 dp at density 2.0 gives 68 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * This method will set the date to calendar
     * Tracked dates show a check or cross drawable without text.
     * Untracked dates from challenge start up to today and the challenge end date:
     * Background circular drawable with blue background and dark blue text.
     * Dates outside the selected month and outside the challenge range are left blank,
     * other dates have grey text only.
     * The first date of a month and today's date are shown in bold.
     */
    private void addDateToCalendar(TextView txtDate, String strDate, Date challengeStartDate, Date challengeEndDate) {

        try {
            Date date = sdf.parse(strDate);
            String dateDay = extractDate(strDate);

            Date present = getDateOfToday();

            txtDate.setText(dateDay);
            //by default day is in regular typeface
            txtDate.setTypeface(null, Typeface.NORMAL);

            //boolean tracked day
            if (getValueOnDate(strDate) != VALUE_NOT_TRACKED) {
                Drawable drawableDate = getValueOnDate(strDate) == BOOLEAN_NO ? (ContextCompat.getDrawable(context, R.drawable.ic_close_white_with_red_background)) : ContextCompat.getDrawable(context, R.drawable.ic_check_white_with_green_background);
                txtDate.setBackground(drawableDate);
                txtDate.setText(null);
                txtDate.setTextColor(Color.WHITE);

                //valid challenge date
            } else if ((challengeStartDate != null) && (challengeStartDate.compareTo(date) <= 0) && (present.compareTo(date) >= 0) && (date.compareTo(challengeEndDate) <= 0) && (getValueOnDate(strDate) == VALUE_NOT_TRACKED)) {
                Drawable drawableDate = ContextCompat.getDrawable(context, R.drawable.bool_graph_plain_blue_background);
                txtDate.setBackground(drawableDate);
                txtDate.setTextColor(ContextCompat.getColor(context, R.color.Dark_Blue));
            } else if (!isDateBelongToMonth(date, selectedMonth) && (date.before(challengeStartDate) || date.after(challengeSoftCompletionDate)))
                txtDate.setText(null);
            else
                txtDate.setTextColor(Color.GRAY);

            // This runs after the text may have been cleared. Tracked days have no text, so they
            // are never bolded here. Sizes are in scaled pixels.
            if (txtDate.getText().toString().equalsIgnoreCase("01")) {
                txtDate.setTypeface(txtDate.getTypeface(), Typeface.BOLD);
                txtDate.setTextSize(14);
            }

        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing date!");
        }

        // This sits outside the try, so today is emphasised even if parsing failed. Size 16
        // overrides the 14 used for the first of a month.
        if (trackerGraphUtility.isDateToday(strDate)) {
            txtDate.setTypeface(txtDate.getTypeface(), Typeface.BOLD);
            txtDate.setTextSize(16);
        }

    }

    /**
     * This method will split the whole date passed as parameter and return only date part
     *
     * @param strCompleteDate: This will be the date string in "yyyy-MM-dd" format. Eg. 2017-08-29
     * @return day: This will be the day string in "dd" format. Eg. 29
     */
    public String extractDate(String strCompleteDate) {
        // If parsing fails, the whole input string is returned unchanged.
        String day = strCompleteDate;
        try {
            Date date = sdf.parse(strCompleteDate);
            day = sdfDate.format(date);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while splitting the date");
        }
        return day;
    }

    /**
     * This method will return today's date
     */
    public Date getDateOfToday() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }


    /**
     * This method handles the color background scenarios for date holder
     * If a date box is the range of start date to end date, then background will be circular
     * If a date box is in the range of start date and end of the month. Or beginning of month to end date, then round left or right edge will be applied
     * If a date box is in between the month then background will have sharp edges
     * Dates after the challenge end date of an ongoing challenge get the grace period background
     */
    private void setDateContainerBackground(LinearLayout txtDateContainer, String strDate, Date challengeStartDate, Date challengeEndDate) {

        Drawable drawable = null;
        // This stays -1 if parsing fails, so the switch applies nothing.
        int dateLocation = -1;

        try {
            Date date = sdf.parse(strDate);

            // For an ongoing challenge, days after the end date are drawn as grace. All other days
            // use the regular range positions.
            if (!isCompletedChallenge && date.after(challengeEndDate)) {
                // Grace begins the day after the challenge end.
                dateLocation = getGraceDatePosition(date, getFirstDateOfGracePeriod(challengeEndDate), challengeEndDate, this.challengeSoftCompletionDate);
            } else {
                dateLocation = trackerGraphUtility.getDatePosition(strDate, challengeStartDate, challengeEndDate);
            }

        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in setDateContainerBackground");
        }

        // Codes from both branches are matched here. -1, or any code not listed, leaves the
        // container without a background.
        switch (dateLocation) {

            case BACKGROUND_START_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_left_rounded_edges_tracker_grey);
                break;
            case BACKGROUND_END_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_right_rounded_edges_tracker_grey);
                break;
            case BACKGROUND_MID_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_sharp_edges_tracker_grey);
                break;
            case BACKGROUND_START_END_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_rounded_edges_tracker_grey);
                break;

            case BACKGROUND_GRACE_START_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_left_rounded_edges_green);
                break;
            case BACKGROUND_GRACE_END_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_right_rounded_edges_green);
                break;
            case BACKGROUND_GRACE_MID_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_sharp_edges_green);
                break;
            case BACKGROUND_GRACE_START_END_DATE:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_rounded_edges_green);
                break;
        }

        if (drawable != null) {
            txtDateContainer.setBackground(drawable);

            // Only containers that got a background can be tapped. The date must also lie between
            // the start date and whichever is earlier of the end date and today. Grace days are
            // never tappable.
            if (!isCompletedChallenge && isValidChallengeDate(strDate, challengeStartDate, challengeEndDate)) {
                txtDateContainer.setOnClickListener(v -> onDateTap(strDate));
            }
        }
    }

    /**
     * This method handles the color background scenarios for date holder in grace period being added in the end of tracker calendar.
     */
    public int getGraceDatePosition(Date date, Date gracePeriodStartDate, Date challengeEndDate, Date gracePeriodEndDate) {

        // -1 means no grace background. It is also the result when a date cannot be compared.
        int dateLocation = -1;
        try {

            Date weekFirstDate = getFirstDateOfWeek(date);
            Date weekLastDate = getLastDateOfWeek(date);

            // Dates only get a grace background when the grace end is after the challenge end and
            // the date lies in the inclusive span after the end. Otherwise this returns -1 and no
            // background is drawn.
            if (gracePeriodEndDate.after(challengeEndDate) && date.after(challengeEndDate) && (date.before(gracePeriodEndDate) || date.compareTo(gracePeriodEndDate) == 0)) {
                // Week rows break the grace band, so each row's segment is rounded on its own. A
                // single-cell segment is fully rounded. This covers grace starting on a Saturday,
                // grace ending on a Sunday, or grace lasting one day.
                if ((date.compareTo(weekLastDate) == 0) && (date.compareTo(gracePeriodStartDate) == 0)
                        || (date.compareTo(weekFirstDate) == 0) && (date.compareTo(gracePeriodEndDate) == 0)
                        || (date.compareTo(gracePeriodStartDate) == 0) && (date.compareTo(gracePeriodEndDate) == 0)) {
                    dateLocation = BACKGROUND_GRACE_START_END_DATE;

                } else if (date.compareTo(gracePeriodStartDate) == 0 || date.compareTo(weekFirstDate) == 0) {
                    dateLocation = BACKGROUND_GRACE_START_DATE;

                } else if ((date.compareTo(gracePeriodEndDate) == 0) || (date.compareTo(weekLastDate) == 0)) {
                    dateLocation = BACKGROUND_GRACE_END_DATE;

                } else if ((date.after(gracePeriodStartDate)) && (date.before(gracePeriodEndDate))) {
                    dateLocation = BACKGROUND_GRACE_MID_DATE;
                }
            }

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getGraceDatePosition!");
        }
        return dateLocation;

    }

    /**
     * This method will inflate the Popup to track response of boolean tracker
     */
    private void onDateTap(final String date) {

        final Dialog bottomSheetDialog;
        bottomSheetDialog = new Dialog(context);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        bottomSheetDialog.setContentView(R.layout.boolean_tracker_popup);

        TextView txtViewTrackerQuestion = bottomSheetDialog.findViewById(R.id.boolean_tracker_question_text_view);
        TextView textViewDate = bottomSheetDialog.findViewById(R.id.boolean_tracker_date_text_view);
        TextView textViewYes = bottomSheetDialog.findViewById(R.id.boolean_tracker_yes_text_view);
        TextView textViewNo = bottomSheetDialog.findViewById(R.id.boolean_tracker_no_text_view);
        ImageView imageViewPopUpClose = bottomSheetDialog.findViewById(R.id.boolean_tracker_close_image_view);

        txtViewTrackerQuestion.setText(this.trackerData.getTitle());
        textViewDate.setText(getPopUpDate(date));

        int respValue = getValueOnDate(date);
        // This is true when nothing is stored for the date. It tells the callback whether this is
        // a new entry or a change to an existing one.
        final boolean isValueToBeTracked = respValue == VALUE_NOT_TRACKED;

        /*
         * Highlight the already tracked Yes or No option in Popup
         */
        switch (respValue) {

            case BOOLEAN_NO:
                setYesNoBackground(textViewNo, textViewYes);
                break;

            case BOOLEAN_YES:
                setYesNoBackground(textViewYes, textViewNo);
                break;

            case VALUE_NOT_TRACKED:
                break;
        }

        textViewYes.setOnClickListener(v -> {
            setYesNoBackground(textViewYes, textViewNo);
            // The measurement id is always passed as null from this popup.
            onBooleanValueUpdate.onBooleanValueUpdate(date, String.valueOf(BOOLEAN_YES), isValueToBeTracked, null);
            bottomSheetDialog.dismiss();
        });

        textViewNo.setOnClickListener(v -> {
            setYesNoBackground(textViewNo, textViewYes);
            onBooleanValueUpdate.onBooleanValueUpdate(date, String.valueOf(BOOLEAN_NO), isValueToBeTracked, null);
            bottomSheetDialog.dismiss();
        });

        /*
         * Handle the close or cross button in Popup
         */
        imageViewPopUpClose.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        bottomSheetDialog.show();
    }
    /*
     * This method handles the background of Yes or No after it is selected
     * @param selectedItem: This will be the selected Yes or No (based on the user tap).
     * @param deselectedItem: This will be the deselected Yes or No.
     */
    private void setYesNoBackground(TextView selectedItem, TextView deselectedItem) {
        selectedItem.setBackground(ContextCompat.getDrawable(context, R.drawable.login_ripple_effect));
        selectedItem.setTextColor(ContextCompat.getColor(context, R.color.White));
        deselectedItem.setBackground(ContextCompat.getDrawable(context, R.drawable.button_join_team_popup_bg));
        deselectedItem.setTextColor(ContextCompat.getColor(context, R.color.olh_purple));
    }

    /*
     * This method will convert the date string in required format for display in Popup
     * @param strDate: This will be the date string in date format (yyyy-MM-dd). Eg. 2017-08-29
     * @return: the date string in the challenge tracker time format
     */
    private String getPopUpDate(String strDate) {
        String strPopupDate;
        // The display pattern comes from ESTRMTrackerUtility, and the input is always yyyy-MM-dd.
        strPopupDate = ESTRMTrackerUtility.getChallengeTrackerTimeFormat(context, false);
        return alwaysOnDates.getDateInFormat(strDate, "yyyy-MM-dd", strPopupDate);
    }

    /**
     * This method will help to check if the date which was tapped from calendar was valid or not.
     * If date falls between the challenge start and end date and is not after today, return true;
     */
    public boolean isValidChallengeDate(String strDate, Date challengeStartDate, Date challengeEndDate) {
        boolean isValid = false;
        try {
            Date date = sdf.parse(strDate);
            Date presentDate = getDateOfToday();
            // All three bounds are inclusive. The parsed date is midnight, so any time today
            // counts as not after the present.
            if (((date.after(challengeStartDate) || date.compareTo(challengeStartDate) == 0) && (date.before(presentDate) || date.compareTo(presentDate) == 0))
                    && (date.before(challengeEndDate) || date.compareTo(challengeEndDate) == 0)) {
                isValid = true;
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing date!");
        }
        return isValid;
    }

    /**
     * This method will help to check if the tracker is tracked on which particular date
     *
     * @param strDate: Date String for which the tracked value is looked up
     * @return the tracked value, or VALUE_NOT_TRACKED if nothing is tracked on that date
     */
    private int getValueOnDate(String strDate) {
        int valueOnDate = VALUE_NOT_TRACKED;

        ArrayList<Data> measurementArrayList = new ArrayList<>();
        // trackerMeasurementArrayList must hold at least one entry. Only the first entry's data is
        // searched.
        measurementArrayList.addAll(Arrays.asList(trackerMeasurementArrayList.get(0).getData()));

        for (Data data : measurementArrayList) {
            // This is a substring match, so a data time that holds a full timestamp beginning with
            // the date still matches. The first match wins.
            if (data.getDataTime().contains(strDate)) {
                valueOnDate = data.getValue();
                break;
            }
        }
        return valueOnDate;
    }

    public interface OnBooleanValueUpdate {
        /**
         * Callback interface to update boolean value in calendar for given date
         *
         * @param date: date string in "yyyy-MM-dd" format
         * @param isTrackingDone: tracked value, "1" for yes and "0" for no
         */
        void onBooleanValueUpdate(String date, String isTrackingDone, boolean isValueToBeTracked, Integer measurementId);
    }
}
