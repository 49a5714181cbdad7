/*
 * Builds the visuals for tracker measurements: a scrollable week-by-week calendar grid for yes/no
 * style trackers, and MPAndroidChart line and bar charts for numeric ones. For the calendar,
 * populateCalendarDates asks getListOfDates and getBooleanTrackerDates for a Sunday-to-Saturday
 * run of "yyyy-MM-dd" strings, cuts it into rows of seven, and colors each cell from the first
 * measurement's data (getValueOnDate) and from the cell's place in the challenge range
 * (getDatePosition). For charts, setUpGraph and setUpBarGraph store the measurement list and the
 * time flag, extractDates fills the shared sorted list of x positions, the data set builders map
 * each data item to its index in that list, and the x-axis formatter turns indexes back into
 * labels each time the chart draws. Because that date list and the time flag are instance fields
 * read lazily by the formatter, a later setup call on the same instance changes the labels of a
 * chart set up earlier.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Data;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public class TrackerGraphUtility {

    /**
     * Used for every layout inflation and every resource, drawable, color and string lookup, so it
     * must be non-null before any calendar or chart method runs.
     */
    private final Context context;

    public static final int GRAPH_TYPE_LINE = 1;
    public static final int GRAPH_TYPE_BAR = 2;
    /**
     * Cap on x positions: extractDates keeps only the latest 30 distinct timestamps, and each data
     * set builder reads at most the first 30 data items of a measurement.
     */
    public static final int NUM_COLUMNS = 30;

    public static final int WEEK_DAYS = 7;
    /**
     * Height in dp of one calendar week row; populateCalendarRow converts it to pixels with
     * getPixel.
     */
    public static final int HEIGHT_FACTOR = 40;

    /**
     * Together with isTimeEnabled, the frequency decides whether daily charts merge values by
     * local day and whether hourly tooltips read timestamps as UTC.
     */
    public static final int GRAPH_FREQUENCY_DAILY = 1;
    public static final int GRAPH_FREQUENCY_HOURLY = 2;
    private final String TAG = getClass().getSimpleName();

    /**
     * Parses and formats plain dates in the device default time zone; calendar strings all pass
     * through it, so they share one fixed-width form in which text order matches date order and
     * getValueOnDate can match a day by substring.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat dataFormatXAxisLabel = new SimpleDateFormat("MM/dd");
    private final HashMap<Integer, String> dateHashMap = new HashMap<>();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    /**
     * Running view id for calendar rows: the row with id n is laid out below the row with id n -
     * 1, and id 1 gets no rule, so it sits at the top.
     */
    private int calendarRowNo = 0;
    /**
     * Replaced by populateCalendarDates, setUpGraph and setUpBarGraph; the calendar code reads
     * only element 0, so it must hold at least one measurement when a calendar is drawn.
     */
    private ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>();
    /**
     * Index i of this list is x value i in every chart data set and in the x-axis label formatter,
     * so it must be rebuilt before entries are created.
     */
    private ArrayList<String> arrayListDates = new ArrayList<>();
    /**
     * Set by the chart setups; when true, timestamps are parsed as UTC and daily time charts merge
     * values that fall on the same local day.
     */
    private boolean isTimeEnabled = false;
    /**
     * Chooses the color arrays, the tooltip shape and the y-axis text color; it is read during
     * setup and at tap time, so it should be set through setNewUIGraph before setting up a chart.
     */
    private boolean isNewUIGraph = false;

    /**
     * Initialize
     *
     * @param context: Context
     */
    public TrackerGraphUtility(Context context) {
        this.context = context;
    }

    /**
     * Seeds the measurement list so getValueOnDate and getFirstDateOfData have data even before
     * populateCalendarDates replaces it.
     */
    public TrackerGraphUtility(Context context, ArrayList<TrackerMeasurement> trackerMeasurementArrayList) {
        this.context = context;
        this.trackerMeasurementArrayList = trackerMeasurementArrayList;
    }

    /**
     * Converts DP to Pixels
     *
     * @param dps:     Size in dps
     * @param context: Context
     * @return Pixels
     */
    public static int getPixel(Context context, int dps) {
        // applyDimension multiplies dp by the display density and the cast truncates: 40 dp at
        // density 2.75 gives 110 px, while 5 dp at density 1.5 gives 7.5, stored as 7.
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }

    /**
     * getBooleanTrackerDates - gets all the dates from the start of the week of the given date
     * up to the end of the week of the challenge end date
     *
     * @return list of dates
     */
    public ArrayList<String> getBooleanTrackerDates(String firstDateOfData, Date challengeEndDate) {
        // The result is whole weeks: it starts at the Sunday of firstDateOfData's week and walks
        // one day at a time up to and including the Saturday of challengeEndDate's week (the
        // current week when that is null), so its size is a multiple of seven, possibly zero,
        // which populateCalendarDates relies on when slicing rows.
        final ArrayList<String> arrayListDates = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();

        if (challengeEndDate != null) {
            calendar.setTime(challengeEndDate);
        }

        try {
            String firstDateOfWEek = getFirstDateOfWeek(firstDateOfData);
            // getFirstDateOfWeek returns an empty string when it cannot parse its input; parsing
            // that here throws ParseException, which is caught below and leaves the list empty.
            calendar.setTime(Objects.requireNonNull(sdf.parse(firstDateOfWEek)));

            String strDate;
            strDate = sdf.format(calendar.getTime());

            String lastDateOfWeek = getLastDateOfPresentWeek(challengeEndDate);

            // isDateAfterDay is strict, so the closing Saturday itself is added and the loop stops
            // on the Sunday after it.
            while (!isDateAfterDay(strDate, lastDateOfWeek)) {
                arrayListDates.add(strDate);
                calendar.add(Calendar.DATE, 1);
                Date resultDate = calendar.getTime();
                strDate = sdf.format(resultDate);
            }
        } catch (Exception ex) {
            // Any exception here comes from parsing before the loop adds anything, so the caller
            // receives an empty list and draws no rows.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting the list of calendar dates");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, arrayListDates.toString());
        return arrayListDates;
    }

    /**
     * checks if the current date is today
     *
     * @param currentDate : date
     * @return boolean
     */
    public boolean isDateToday(String currentDate) {
        // The comparison is on formatted text, so currentDate must be exactly in "yyyy-MM-dd"
        // form; a string that also carries a time part never matches.
        boolean isToday = false;
        Date today;
        try {
            Calendar calendar = Calendar.getInstance();
            today = calendar.getTime();

            String todaysDate = sdf.format(today);
            if (todaysDate.equals(currentDate)) {
                isToday = true;
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in isDateToday!");
        }
        return isToday;
    }

    /**
     * checks if date1 is after date2
     *
     * @param day   : date1
     * @param today : date2
     * @return boolean
     */
    public boolean isDateAfterDay(String day, String today) {
        boolean isDateAfterDay = false;
        try {
            // Equal dates are not "after", so this returns false for the same day; an unparsable
            // input throws inside the try and also yields false.
            if (Objects.requireNonNull(sdf.parse(day)).after(sdf.parse(today))) {
                isDateAfterDay = true;
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date is after today");
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date!");
        }
        return isDateAfterDay;
    }

    /**
     * Gets last Date of present week
     */
    public String getLastDateOfPresentWeek(Date challengeEndDate) {
        // With no end date the calendar stays on today, so the result is the Saturday of the
        // current week.
        Calendar calendary = Calendar.getInstance();
        if (challengeEndDate != null) {
            calendary.setTime(challengeEndDate);
        }
        // The end date is rounded forward to a Saturday, whatever the locale's first weekday, so
        // the calendar ends on a full row.
        calendary.add(Calendar.DATE, Calendar.SATURDAY - calendary.get(Calendar.DAY_OF_WEEK));
        // With the shift just made, a Wednesday (DAY_OF_WEEK 4) moves 7 - 4 = 3 days ahead and a
        // Saturday moves 0 days, so the result never lies before the input date.
        Date date = calendary.getTime();
        String day = sdf.format(date);
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Day: " + day);
        return day;
    }

    /**
     * Gets first date of the given week
     *
     * @param firstDateOfData: date on which the data occurs for the first time
     * @return String
     */
    public String getFirstDateOfWeek(String firstDateOfData) {
        // Stays empty when parsing fails, and callers that parse the result then fail in turn and
        // fall into their own error handling.
        String firstDateofWeek = "";
        try {
            Date firstDateofData = Objects.requireNonNull(sdf.parse(firstDateOfData));
            Calendar cal = Calendar.getInstance();
            cal.setTime(firstDateofData);
            // DAY_OF_WEEK counts Sunday as 1 in every locale, so moving back DAY_OF_WEEK - 1 days
            // always lands on Sunday: a Wednesday (4) moves back 3 days, and a Sunday moves 0.
            cal.add(Calendar.DAY_OF_MONTH, 1 - cal.get(Calendar.DAY_OF_WEEK));
            Date monday = cal.getTime();
            firstDateofWeek = sdf.format(monday);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "First Date of Week:" + firstDateofWeek);
        } catch (ParseException ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getFirstDateOfWeek!");
        }
        return firstDateofWeek;
    }

    /**
     * Gets last date of the given week
     *
     * @param firstDateOfData: date on which the data occurs for the first time
     * @return String
     */
    private String getLastDateOfWeek(String firstDateOfData) {
        String lastDateofWeek = "";
        try {
            Date firstDateofData = Objects.requireNonNull(sdf.parse(firstDateOfData));
            Calendar cal = Calendar.getInstance();
            cal.setTime(firstDateofData);
            // The Saturday counterpart of getFirstDateOfWeek: a Wednesday (4) moves forward 7 - 4
            // = 3 days, and a Sunday moves forward 6.
            cal.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
            Date saturday = cal.getTime();
            lastDateofWeek = sdf.format(saturday);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "last Date of Week:" + lastDateofWeek);
        } catch (ParseException ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getLastDateOfWeek!");
        }
        return lastDateofWeek;
    }

    /**
     * Gets the dates and creates the calendar week wise
     */
    public void populateCalendarDates(final NestedScrollView nestedScrollView, RelativeLayout relativeLayoutItemContainer,
                                      ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                                      Date challengeStartDate,
                                      Date challengeEndDate) {
        // Stored for addDateToCalendar, which reads element 0 through getValueOnDate for every
        // cell, so this list must not be empty.
        trackerMeasurementArrayList = arrayListTrackerMeasurement;

        // A missing end date is treated as now; the same value then drives both the span of dates
        // and the range shading of each cell.
        if (challengeEndDate == null)
            challengeEndDate = Calendar.getInstance().getTime();

        ArrayList<String> listOfDates = getListOfDates(challengeStartDate, challengeEndDate);
        int startIndex = 0, endIndex = 0;

        // Each pass takes seven dates, Sunday to Saturday; subList needs endIndex to stay within
        // the list, which holds because the list length is a multiple of seven, so 35 dates give
        // five rows starting at indexes 0, 7, 14, 21 and 28.
        while (listOfDates.size() - startIndex > 0) {
            endIndex = startIndex + WEEK_DAYS;
            ArrayList<String> tempArrayList = new ArrayList<>(listOfDates.subList(startIndex, endIndex));
            populateCalendarRow(relativeLayoutItemContainer, tempArrayList, challengeStartDate, challengeEndDate);
            startIndex = endIndex;
        }

        // Posted so it runs after the new rows have been laid out; scrolling up then shows the
        // earliest week first.
        nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_UP));
    }

    public ArrayList<String> getListOfDates(Date challengeStartDate, Date challengeEndDate) {
        // The span runs from the Sunday of the first week to start (or the first of the current
        // month) plus maxDaysDifference days, so a challenge only 10 days long still gets about 30
        // days of grid, while one 45 days long gets 45.
        String firstDateOfData = getFirstDateOfData(challengeStartDate, challengeEndDate);

        Calendar calendar = Calendar.getInstance();
        if (challengeStartDate != null) {
            calendar.setTime(challengeStartDate);
        } else {
            calendar.setTime(getFirstDateOfMonth());
        }
        calendar.add(Calendar.DAY_OF_MONTH, maxDaysDifference(challengeStartDate, challengeEndDate));
        Date difference = calendar.getTime();

        return getBooleanTrackerDates(firstDateOfData, difference);
    }

    /**
     * Populates the row (one week) in calendar
     *
     * @param relativeLayoutItemContainer: relativelayout of the boolean tracker
     * @param listOfDatesWeek:             arraylist of dates for one week
     */
    private void populateCalendarRow(RelativeLayout relativeLayoutItemContainer, ArrayList<String> listOfDatesWeek,
                                     Date challengeStartDate, Date challengeEndDate) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the row's layout parameters are built by hand below before
        // it is added to the container.
        View view = inflater.inflate(R.layout.item_layout_tracker_boolean_calendar_week, null);
        // Pre-increment makes the first row of a fresh instance id 1, the only row without a BELOW
        // rule.
        view.setId(++calendarRowNo);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getPixel(context, HEIGHT_FACTOR));
        rowParams.setMargins(getPixel(0), getPixel(5), getPixel(0), getPixel(5));
        if (view.getId() != 1) {
            // Chaining each row below the id one lower stacks the weeks vertically in the
            // RelativeLayout.
            rowParams.addRule(RelativeLayout.BELOW, view.getId() - 1);
        }
        view.setLayoutParams(rowParams);

        TextView tvSunday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_sunday);
        TextView tvMonday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_monday);
        TextView tvTuesday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_tuesday);
        TextView tvWednesday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_wednesday);
        TextView tvThursday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_thursday);
        TextView tvFriday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_friday);
        TextView tvSaturday = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_saturday);

        LinearLayout sundayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_sunday_container);
        LinearLayout mondayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_monday_container);
        LinearLayout tuesdayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_tuesday_container);
        LinearLayout wednesdayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_wednesday_container);
        LinearLayout thursdayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_thursday_container);
        LinearLayout fridayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_friday_container);
        LinearLayout saturdayContainer = view.findViewById(R.id.item_layout_tracker_boolean_calendar_day_saturday_container);

        // Range shading needs both challenge dates; otherwise the containers keep the background
        // from the layout.
        if (challengeStartDate != null && challengeEndDate != null) {
            // Index 0 is a Sunday because getBooleanTrackerDates always starts a week on Sunday,
            // so indexes 0 to 6 line up with the Sunday to Saturday views.
            setDateContainerBackground(sundayContainer, listOfDatesWeek.get(0), challengeStartDate, challengeEndDate);
            setDateContainerBackground(mondayContainer, listOfDatesWeek.get(1), challengeStartDate, challengeEndDate);
            setDateContainerBackground(tuesdayContainer, listOfDatesWeek.get(2), challengeStartDate, challengeEndDate);
            setDateContainerBackground(wednesdayContainer, listOfDatesWeek.get(3), challengeStartDate, challengeEndDate);
            setDateContainerBackground(thursdayContainer, listOfDatesWeek.get(4), challengeStartDate, challengeEndDate);
            setDateContainerBackground(fridayContainer, listOfDatesWeek.get(5), challengeStartDate, challengeEndDate);
            setDateContainerBackground(saturdayContainer, listOfDatesWeek.get(6), challengeStartDate, challengeEndDate);
        }

        // Dates and data colors are set for every cell, even when the challenge dates are missing.
        addDateToCalendar(tvSunday, listOfDatesWeek.get(0), challengeStartDate);
        addDateToCalendar(tvMonday, listOfDatesWeek.get(1), challengeStartDate);
        addDateToCalendar(tvTuesday, listOfDatesWeek.get(2), challengeStartDate);
        addDateToCalendar(tvWednesday, listOfDatesWeek.get(3), challengeStartDate);
        addDateToCalendar(tvThursday, listOfDatesWeek.get(4), challengeStartDate);
        addDateToCalendar(tvFriday, listOfDatesWeek.get(5), challengeStartDate);
        addDateToCalendar(tvSaturday, listOfDatesWeek.get(6), challengeStartDate);
        relativeLayoutItemContainer.addView(view);
    }

    /**
     * Same conversion as the static getPixel, using the stored context; for example 5 dp at
     * density 3.0 becomes 15 px.
     */
    public int getPixel(int dps) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }

    /**
     * Adds date to the calendar and highlights it
     *
     * @param txtDate:    textView to hold the date
     * @param strDate:    date in string format
     * @param enrollDate: start date of the challenge
     */
    private void addDateToCalendar(TextView txtDate, String strDate,
                                   Date enrollDate) {

        try {
            // Parsing first means a malformed strDate skips all coloring but still reaches the
            // today check after the try block.
            final Date date = Objects.requireNonNull(sdf.parse(strDate));

            final String r = getFormattedDate(strDate);
            final Date currentDate = alwaysOnDates.getCurrentDateInDateFormat();
            txtDate.setText(r);
            txtDate.setTypeface(null, Typeface.NORMAL);

            // getValueOnDate returns -1 when no data item's time contains this date; any recorded
            // value colors the cell, 0 in red and anything else in green, with white text, so a
            // stored value of -1 is shown as no data.
            if (getValueOnDate(strDate) != -1) {

                txtDate.setBackground((getValueOnDate(strDate) == 0) ?
                        ContextCompat.getDrawable(context, R.drawable.background_rounded_edges_tracker_red) :
                        ContextCompat.getDrawable(context, R.drawable.bool_graph_green_background));

                txtDate.setTextColor(Color.WHITE);
            } else {
                // With no data, the cell gets the blue outline only when it lies between the
                // enroll date and the current date inclusive; future days, days before enrollment,
                // or a null enroll date get plain black text.
                if ((enrollDate != null && enrollDate.compareTo(date) <= 0 && currentDate.compareTo(date) >= 0) && getValueOnDate(strDate) == -1) {
                    txtDate.setBackground(ContextCompat.getDrawable(context, R.drawable.bool_graph_plain_blue_background));
                    txtDate.setTextColor(ContextCompat.getColor(context, R.color.Dark_Blue));
                } else {
                    txtDate.setTextColor(Color.BLACK);
                }
            }
        } catch (ParseException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing date!");
        }

        // Placed after the try so today's cell is bold and larger even if parsing failed above.
        if (isDateToday(strDate)) {
            txtDate.setTypeface(txtDate.getTypeface(), Typeface.BOLD); // enlarge text
            txtDate.setTextSize(16f);
        }
    }

    /**
     * Set the background for the date container
     */
    private void setDateContainerBackground(LinearLayout txtDateContainer, String strDate, Date challengeStartDate,
                                            Date challengeEndDate) {
        // A position of -1 (outside the range or unparsable) matches no case, so the container
        // keeps its inflated background.
        final int pos = getDatePosition(strDate, challengeStartDate, challengeEndDate);

        Drawable drawable = null;
        // The four shapes make the challenge range read as one band per row: left end rounded,
        // right end rounded, middle cells square, and a single-cell band rounded on both sides.
        switch (pos) {
            case 0:
                drawable = ContextCompat.getDrawable(context,
                        R.drawable.background_left_rounded_edges_tracker_grey);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context,
                        R.drawable.background_right_rounded_edges_tracker_grey);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.drawable.background_sharp_edges_tracker_grey);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(context,
                        R.drawable.background_rounded_edges_tracker_grey);
                break;
        }
        if (drawable != null)
            txtDateContainer.setBackground(drawable);
    }

    /**
     * getDatePosition - gets the postion of the date in the container
     *
     * @param dateString: date to be analyzed
     */
    public int getDatePosition(String dateString, Date challengeStartDate,
                               Date challengeEndDate) {

        // Stays -1 for dates outside the challenge range and when either challenge date is null,
        // since comparing with null throws and the catch keeps the default.
        int pos = -1; //default

        try {
            final Date date = Objects.requireNonNull(sdf.parse(dateString));
            // The week bounds come from this date's own week, so a Sunday or Saturday cell can
            // close the band at a row's edge even in the middle of the range.
            final Date firstDayOfWeek = alwaysOnDates.convertStringToDate(getFirstDateOfWeek(dateString), "yyyy-MM-dd");
            final Date lastDayOfWeek = alwaysOnDates.convertStringToDate(getLastDateOfWeek(dateString), "yyyy-MM-dd");

            //single date cell, rounded on both sides
            if ((date.compareTo(lastDayOfWeek) == 0 && date.compareTo(challengeStartDate) == 0)
                    || (date.compareTo(firstDayOfWeek) == 0 && date.compareTo(challengeEndDate) == 0)) {
                // Case 3: the start falls on a Saturday or the end falls on a Sunday, so the band
                // in that row is a single cell.
                pos = 3;
            } else if (date.compareTo(challengeStartDate) == 0
                    || ((date.compareTo(challengeStartDate) >= 0
                    && date.compareTo(firstDayOfWeek) == 0)
                    && date.compareTo(challengeEndDate) <= 0)) {
                // Case 0 also covers any Sunday from the start through the end, where the band
                // resumes at the left edge of a new row; a Sunday two weeks into the range gets 0.
                pos = 0; //first date of enrollment period

            } else if (date.compareTo(challengeEndDate) == 0
                    || (date.after(challengeStartDate) && date.before(challengeEndDate)
                    && date.compareTo(lastDayOfWeek) == 0)) {
                // Case 1 also covers any Saturday strictly between start and end, where the band
                // breaks at the right edge of the row.
                pos = 1;  //last date of enrollment period

            } else if (date.compareTo(challengeStartDate) > 0 && date.compareTo(challengeEndDate) < 0) {
                // Any date strictly inside the range that is not on a row edge gets a square cell.
                pos = 2; //date between enrollment period
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getDatePosition!");
        }
        return pos;
    }

    private int getValueOnDate(String date) {
        // Scans the first measurement's data in stored order, and the first item whose time string
        // contains the "yyyy-MM-dd" date wins; an empty measurement list throws
        // IndexOutOfBoundsException, which the ParseException handler in addDateToCalendar does
        // not catch.
        List<Data> tData = new ArrayList<>(
                Arrays.asList(trackerMeasurementArrayList.get(0).getData()));
        int tEntryValue = -1;
        for (Data trackerData : tData) {
            if (trackerData.getDataTime().contains(date)) {
                tEntryValue = trackerData.getValue();
                break;
            }
        }
        return tEntryValue;
    }

    /**
     * Gets the first date of data of the earliest week
     */
    private String getFirstDateOfData(Date challengeStartDate, Date challengeEndDate) {
        // With a start date the grid simply begins at the Sunday of the start's week, and the data
        // is not consulted.
        if (challengeStartDate != null) {
            return getFirstDateOfWeek(alwaysOnDates.formatDateIn_yyyy_mm_dd(challengeStartDate));
        }
        // Otherwise the last data item of the first measurement is taken as the earliest one, and
        // its first 10 characters are its date part.
        List<Data> tData = new ArrayList<Data>(
                Arrays.asList(trackerMeasurementArrayList.get(0).getData()));
        final int length = tData.size();
        final String firstDateOfDefaultMonth = alwaysOnDates.formatDate(getFirstDateOfMonth(), "yyyy-MM-dd");

        // With no data at all the grid starts from the first of the current month.
        String firstDate = firstDateOfDefaultMonth;
        if (length > 0) {
            // Passing a null start makes maxDaysDifference return 30, so the first date is pulled
            // back to at least 30 days before the end date.
            firstDate = getDefaultFirstDate(tData.get(length - 1).getDataTime()
                            .substring(0, 10),
                    null, challengeEndDate);
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "First Date of Data: " + firstDate);
        }
        return firstDate;
    }

    public Date getFirstDateOfMonth() {
        // Only the day of the month is set to 1; the current time of day is kept.
        Calendar calendarHours = Calendar.getInstance();
        calendarHours.set(Calendar.DATE, 1);
        return calendarHours.getTime();
    }

    /**
     * Gets Default First Date of data
     *
     * @param strDate: date in string
     */
    public String getDefaultFirstDate(String strDate, Date challengeStartDate, Date challengeEndDate) {
        try {
            // Moves strDate back to end minus maxDaysDifference days when it is later: with the
            // end at today and 30 days, data starting 5 days ago becomes the date 30 days ago,
            // while data from 40 days ago is kept.
            final Date tempDate = Objects.requireNonNull(sdf.parse(strDate));
            final Calendar maxCommitDateCalendar = Calendar.getInstance();
            maxCommitDateCalendar.setTime(tempDate);
            final Calendar maxCommitDateCalendarFromToday = Calendar.getInstance();
            // A null challengeEndDate makes setTime throw, which is caught, so strDate comes back
            // unchanged, as it does on a parse failure.
            maxCommitDateCalendarFromToday.setTime(challengeEndDate);
            maxCommitDateCalendarFromToday.add(Calendar.DATE, -maxDaysDifference(challengeStartDate, challengeEndDate));
            if (maxCommitDateCalendar.after(maxCommitDateCalendarFromToday)) {
                strDate = sdf.format(maxCommitDateCalendarFromToday.getTime());
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getDefaultFirstDate!");
        }
        return strDate;
    }

    /**
     * Difference between start and end date of challenge
     */
    public int maxDaysDifference(Date challengeStartDate, Date challengeEndDate) {
        // 30 is the floor: a missing date or a span of 30 days or less yields 30, and only a
        // larger AlwaysOnDates.daysBetween result replaces it.
        int daysDifference = 30;
        if (challengeStartDate != null && challengeEndDate != null) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(challengeStartDate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(challengeEndDate);
            int diff = alwaysOnDates.daysBetween(calendar1.getTime(), calendar2.getTime());
            if (diff > 30) {
                daysDifference = diff;
            }
        }
        return daysDifference;
    }

    /**
     * Gets the date in a nicer format
     *
     * @param date : string date
     * @return : string date in new format
     */
    public String getFormattedDate(String date) {
        String formattedDate = date;
        // Expects year, month and day parts; the first of a month shows the month name above the
        // day so the grid marks month boundaries, and any other day shows only its two digits,
        // such as "15".
        String[] monthDate = formattedDate.split("-");

        try {
            if (monthDate[2].equalsIgnoreCase("01")) {
                int mon = Integer.parseInt(monthDate[1]);
                formattedDate = (ESTRMTrackerUtility.getMonthEquivalent(context, mon))
                        + "\n" + monthDate[2];
            } else {
                formattedDate = monthDate[2];
            }
        } catch (Exception e) {
            // Input with fewer than three parts throws on indexing, and the unchanged input string
            // is returned.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while splitting the date");
        }
        return formattedDate;
    }

    /**
     * Extracts all dates of data of a measurement to be used as X values
     */
    void extractDates(ArrayList<TrackerMeasurement> arrayListTrackerMeasurement, final int measurementFrequency) {
        // Cleared first because the list is shared by every chart set up on this instance.
        arrayListDates.clear();
        for (TrackerMeasurement tMeasurement : arrayListTrackerMeasurement) {

            ArrayList<Data> tData = new ArrayList<>(Arrays.asList(tMeasurement.getData()));
            // Working on copies means the setDataTime call below rewrites only these copies, not
            // the Data objects held by the measurement.
            tData = getClonedData(tData);

            for (Data tx : tData) {
                // In daily time mode each timestamp becomes its local day at "T00:00:00Z", the
                // same form addSameDateValues writes, so indexOf in the data set builders finds a
                // match.
                if (isTimeEnabled && measurementFrequency == GRAPH_FREQUENCY_DAILY) {
                    String datePart = getDateInDeviceTimeZone(tx.getDataTime()).substring(0, 10);
                    datePart = datePart + "T00:00:00Z";
                    tx.setDataTime(datePart);
                }
                arrayListDates.add(tx.getDataTime());
            }
        }

        // Duplicates are removed, and a plain string sort is chronological because all stamps
        // share one fixed-width ISO layout; measurements that getLineDataSet skips still
        // contribute positions here.
        Set<String> hashSet = new HashSet<>(arrayListDates);
        arrayListDates.clear();
        arrayListDates.addAll(hashSet);
        Collections.sort(arrayListDates);

        // Keeps the latest 30: with 35 distinct stamps, positions 5 to 34 are kept and renumbered
        // 0 to 29, and data whose stamp fell off gets x index -1 later.
        if (arrayListDates.size() > NUM_COLUMNS)
            arrayListDates = new ArrayList<>(arrayListDates.subList(arrayListDates.size() - NUM_COLUMNS, arrayListDates.size()));
    }

    /**
     * Setup the line graph with data and labels
     *
     * @param gUid:                       uid of the measurement to customize graph
     * @param isTimeTracker:              is the tracker a time tracker
     * @param measurementFrequency:       measurement frequency
     * @param arrayListTrackerMeasurement: array list of tracker data to plot the graph
     * @param lineChart:                  pointer to the line chart object
     * @param isEmpatica:                 is device tracker
     */
    public void setUpGraph(String gUid,
                           final boolean isTimeTracker,
                           final int measurementFrequency,
                           ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                           final LineChart lineChart,
                           final boolean isEmpatica) {
        // Delegates with an empty start date, which makes the axis show M/d dates instead of day
        // numbers.
        setUpGraph(gUid, isTimeTracker, measurementFrequency, arrayListTrackerMeasurement,
                lineChart, isEmpatica, "");
    }

    /**
     * Setup the line graph with data and labels
     *
     * @param gUid:                       uid of the measurement to customize graph
     * @param isTimeTracker:              is the tracker a time tracker
     * @param measurementFrequency:       measurement frequency
     * @param arrayListTrackerMeasurement: array list of tracker data to plot the graph
     * @param lineChart:                  pointer to the line chart object
     * @param isEmpatica:                 is device tracker
     */
    public void setUpGraph(String gUid, final boolean isTimeTracker, final int measurementFrequency,
                           ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                           final LineChart lineChart,
                           final boolean isEmpatica,
                           final String startDate) {
        // Must be set before extractDates and getLineDataSet, since both read it.
        isTimeEnabled = isTimeTracker;
        trackerMeasurementArrayList = arrayListTrackerMeasurement;

        Legend legend = lineChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        // Adds 15 of extra offset below the chart area.
        lineChart.setExtraOffsets(0f, 0f, 0f, 15f);

        XAxis x = lineChart.getXAxis();
        // Has to run before getLineDataSet, whose x indexes are positions in arrayListDates; the
        // formatter reads the same field whenever the chart draws.
        extractDates(arrayListTrackerMeasurement, measurementFrequency);
        x.setValueFormatter(getXAxisValues(startDate));
        ArrayList<ILineDataSet> dataSets = getLineDataSet(arrayListTrackerMeasurement, measurementFrequency,
                isTimeTracker);

        // layout
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextColor(Color.DKGRAY);
        x.setDrawAxisLine(true);
        x.setDrawGridLines(false);
        // axis granularity
        x.setGranularity(1f);
        x.setGranularityEnabled(true);
        // setting extra spaces on x axis
        x.setSpaceMax(2);
        x.setSpaceMin(2);

        YAxis leftAxis = lineChart.getAxisLeft();
        // customizeGraph reads element 0 of the list, hence the guard.
        if (!arrayListTrackerMeasurement.isEmpty()) {
            customizeGraph(leftAxis, gUid, arrayListTrackerMeasurement);
        }

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        // dataSets is empty when every measurement is of the skipped type, which also leads to the
        // no-data text below.
        LineData data = new LineData(dataSets);

        // customizeGraph above runs only for a non-empty list, so this empty check is reached.
        if (arrayListTrackerMeasurement.isEmpty() || dataSets.isEmpty()) {
            lineChart.setNoDataText(context.getString(R.string.txt_no_data_to_build_graph));
            lineChart.clear();
        } else {
            lineChart.setData(data);
            lineChart.setPinchZoom(true);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setScaleEnabled(true);
            lineChart.getLegend().setEnabled(true);
            lineChart.setEnabled(true);
            lineChart.setDescription(null);
            // Tapping a point opens a tooltip; the listener keeps gUid, the device flag and the
            // frequency from this setup call.
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    displayToolTip(gUid, e, isEmpatica, measurementFrequency, lineChart);
                }

                @Override
                public void onNothingSelected() {
                }
            });
            lineChart.setDrawGridBackground(false);
            lineChart.setBackgroundColor(Color.TRANSPARENT);
            lineChart.invalidate();
        }
    }

    private void displayToolTip(String gUid,
                                Entry e,
                                boolean isEmpatica,
                                int measurementFrequency,
                                LineChart mChart) {
        // Returns null for the placeholder entry that carries no Data, so tapping it shows
        // nothing.
        StringBuffer text = getTooltipEntryData(gUid, e, isEmpatica, measurementFrequency);
        if (text != null && !text.toString().isEmpty()) {
            LinearLayout popupViewLinearLayout = getPopupLayout(mChart, text,
                    isNewUIGraph ? R.drawable.shape_tracker_graph_tooltip_new : R.drawable.shape_tracker_graph_tooltip);
            showPopup(mChart, popupViewLinearLayout);
        }
    }

    public static LinearLayout getPopupLayout(View view, CharSequence info,
                                              int shapeResourceId) {
        LayoutInflater layoutInflater =
                view.getContext().getSystemService(LayoutInflater.class);
        // The view's parent is passed only so the inflater can create fitting layout parameters;
        // attachToRoot is false, so the layout stays out of the hierarchy and the popup window
        // hosts it.
        LinearLayout popupViewLinearLayout = (LinearLayout) layoutInflater
                .inflate(R.layout.layout_tooltip_wrapper,
                        view.getParent() instanceof ViewGroup ? (ViewGroup) (view.getParent()) : null,
                        false);
        popupViewLinearLayout.setBackground(
                AppCompatResources.getDrawable(view.getContext(), shapeResourceId));
        TextView textView = popupViewLinearLayout.findViewById(R.id.tooltip_text);
        if (textView != null) {
            // The text is HTML built by getTooltipEntryData, so font tags and line breaks are
            // rendered rather than shown literally.
            textView.setText(Html.fromHtml(info.toString(), Html.FROM_HTML_MODE_COMPACT));
        }
        return popupViewLinearLayout;
    }

    public static void showPopup(View view, LinearLayout popupViewLinearLayout) {
        PopupWindow popupWindow = new PopupWindow(popupViewLinearLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Any touch dismisses the popup; ACTION_UP also calls performClick, and returning true
        // consumes the event.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            popupWindow.dismiss();

            return true;
        });
        int[] xyLoc = new int[2];
        view.getLocationInWindow(xyLoc);
        // The y offset is the view's top in its window plus its height, so the popup's top sits at
        // the view's bottom edge: a view at 300 px that is 400 px tall gives 700.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                xyLoc[1] + view.getHeight());
    }

    private StringBuffer getTooltipEntryData(String gUid, Entry e, boolean isEmpatica, int measurementFrequency) {
        // Each entry carries its Data through setData in the data set builders; the placeholder
        // entry has none.
        Data trackerData = (Data) e.getData();
        if (trackerData == null) {
            return null;
        }
        StringBuffer strBuiEntryTooltip = new StringBuffer();
        String value;
        if (gUid.equalsIgnoreCase(ESTRMTrackerUtility.GUID_STRESS)) {
            // Stress trackers show a text label instead of the number, with the float truncated to
            // an int first.
            value = ESTRMTrackerUtility.getStressEquivalent(context, (int) e.getY());
        } else {
            value = String.valueOf(e.getY());
            value = challengesUtility.formatNumber(value);
        }

        String unit = trackerData.getMeasurement().getUnit().getDisplayName();
        strBuiEntryTooltip.append("<font size=\"18\" color=\"#087D91\">" + value + " "
                + ((unit == null || unit.isEmpty() || unit.equals("null")) ? "" : unit) + "</font>");
        strBuiEntryTooltip.append("<br />");
        strBuiEntryTooltip.append(getTimeDate(trackerData, measurementFrequency));

        // Only when the device-tracker flag is set is the data source added as a third line.
        if (isEmpatica) {
            strBuiEntryTooltip.append("<br />");
            strBuiEntryTooltip.append(context.getString(R.string.txt_source)
                    + " " + trackerData.getSource());
        }
        return strBuiEntryTooltip;
    }

    /**
     * Gets the date for tooltip based on measurement frequency, hourly or daily
     */
    private String getTimeDate(Data trackerData, int measurementFrequency) {
        SimpleDateFormat hourlyDateFormat =
                new SimpleDateFormat("EEEE, MMM dd, yyyy hh:'00' aa");
        SimpleDateFormat dailyDateFormat =
                new SimpleDateFormat("EEEE, MMM dd, yyyy");
        String result;

        String strTrackerDate = trackerData.getDataTime();
        try {
            SimpleDateFormat sftmp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Only hourly time data is read as UTC; everything else is parsed in the device zone,
            // so a daily stamp rewritten to local midnight by addSameDateValues prints that local
            // day; text after the seconds, such as "Z", is ignored by parse.
            if (isTimeEnabled && measurementFrequency == GRAPH_FREQUENCY_HOURLY) {
                sftmp.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date itemDate = sftmp.parse(strTrackerDate);
                result = hourlyDateFormat.format(itemDate);
            } else {
                Date itemDate = sftmp.parse(strTrackerDate);
                result = dailyDateFormat.format(itemDate);
            }
        } catch (Exception e) {
            // An unparsable stamp leaves an empty date line in the tooltip.
            result = "";
        }

        return result;
    }

    /**
     * Setup the bar graph with data and labels
     *
     * @param gUid:                       uid of the tracker
     * @param arrayListTrackerMeasurement: list of tracker measurement to generate the graph
     * @param measurementFrequency:       hourly or daily frequency
     * @param isTimeTracker:              if tracker is time based
     * @param mBarChart:                  pointer to bar chart object
     */
    public void setUpBarGraph(String gUid,
                              ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                              int measurementFrequency,
                              boolean isTimeTracker,
                              BarChart mBarChart) {
        // Follows the same order as setUpGraph: the list and time flag are set before extractDates
        // and getBarDataSet, which read them.
        trackerMeasurementArrayList = arrayListTrackerMeasurement;

        isTimeEnabled = isTimeTracker;
        XAxis x = mBarChart.getXAxis();
        extractDates(arrayListTrackerMeasurement, measurementFrequency);
        x.setValueFormatter(getXAxisValues(""));
        ArrayList<IBarDataSet> dataSets = getBarDataSet(arrayListTrackerMeasurement, measurementFrequency,
                isTimeTracker);

        // layout
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextColor(Color.DKGRAY);
        x.setDrawAxisLine(true);
        x.setDrawGridLines(false);
        // axis granularity
        x.setGranularity(1f);
        x.setGranularityEnabled(true);

        YAxis leftAxis = mBarChart.getAxisLeft();
        if (!arrayListTrackerMeasurement.isEmpty()) {
            // customizeGraph reads element 0, so it is skipped for an empty list.
            customizeGraph(leftAxis, gUid, arrayListTrackerMeasurement);
        }

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        BarData data = new BarData(dataSets);

        if (arrayListTrackerMeasurement.isEmpty() || dataSets.isEmpty()) {
            mBarChart.setNoDataText(context.getString(R.string.txt_no_data_to_build_graph));
            mBarChart.clear();
        } else {
            // Bars take 0.4 of the one-unit spacing between x positions, leaving gaps between
            // neighbouring days.
            data.setBarWidth(0.4f);
            mBarChart.setData(data);

            mBarChart.setPinchZoom(true);
            mBarChart.setDoubleTapToZoomEnabled(false);
            mBarChart.setScaleEnabled(true);
            mBarChart.getLegend().setEnabled(true);
            mBarChart.setDrawValueAboveBar(true);
            // No value-selected listener is set on the bar chart, so bars show no tooltip.
            mBarChart.setFitBars(true);
            mBarChart.setEnabled(true);
            mBarChart.setDrawGridBackground(false);
            mBarChart.setDescription(null);
            mBarChart.setBackgroundColor(Color.TRANSPARENT);
            mBarChart.invalidate();
            mBarChart.notifyDataSetChanged();
        }
    }


    /**
     * Setup the data set for the line graph plot
     * measurement frequency can be 1 or 2
     * 1 = daily, 2 = hourly, all other numbers are default configurations
     *
     * @param arrayListTrackerMeasurement: array list of tracker measurement data
     * @param measurementFrequency:        hourly or daily frequency
     * @param isTimeTracker:               if the tracker is time based
     * @return ArrayList<ILineDataSet> line data set to be used by graph
     */
    ArrayList<ILineDataSet> getLineDataSet(ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                                           int measurementFrequency, boolean isTimeTracker) {
        ArrayList<ILineDataSet> lineDataSet = new ArrayList<>();
        dateHashMap.clear();
        // trackerIndex keeps counting over skipped measurements, so each measurement keeps the
        // color slot of its list position.
        for (int trackerIndex = 0; trackerIndex < arrayListTrackerMeasurement.size(); trackerIndex++) {
            // measurements of type 2 are not plotted as lines
            if (2 ==
                    arrayListTrackerMeasurement.get(trackerIndex).getMeasurementType().getId()) {
                continue;
            }
            ArrayList<Data> tempTrackerData = new ArrayList<>();
            ArrayList<Data> tempTrackerData2 = new ArrayList<>();
            List<Entry> tempList = new ArrayList<>();
            tempTrackerData.addAll(Arrays.asList(arrayListTrackerMeasurement.get(trackerIndex).getData()));
            ArrayList<Data> tData;

            // Only the first 30 items in stored order are used; they are cloned so the merging and
            // stamp rewriting below leave the measurement untouched.
            if (tempTrackerData.size() > NUM_COLUMNS) {
                tempTrackerData2.addAll(tempTrackerData.subList(0, NUM_COLUMNS));
                tData = getClonedData(tempTrackerData2);
            } else {
                tData = getClonedData(tempTrackerData);
            }

            // Reversed so the last of those items comes first; the entries are sorted by x at the
            // end anyway.
            Collections.reverse(tData);

            // Daily time charts merge runs of same-day values into one point per local day.
            if (isTimeTracker && (measurementFrequency == GRAPH_FREQUENCY_DAILY)) {
                addSameDateValues(tData);
            }

            for (int tIndex = 0; tIndex < tData.size(); tIndex++) {
                dateHashMap.put(tIndex, tData.get(tIndex).getDataTime());
                String strDate = getDateTrackerEntry(tData, tIndex);
                String strDateStamp = tData.get(tIndex).getDataTime();

                Long value;
                try {
                    // getDateTrackerEntry gives epoch milliseconds as text; a raw string that is
                    // not a number falls back to 0, and the number only feeds the log line.
                    value = Long.parseLong(strDate);
                } catch (Exception e) {
                    value = 0L;
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting date in long");
                }
                if (tempList.size() <= NUM_COLUMNS) {
                    long finalValue = value;
                    // xIndex is -1 when the stamp is not among the kept axis dates, for example
                    // data older than the latest 30 positions.
                    int xIndex = arrayListDates.indexOf(strDateStamp);
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Added timestamp, " + finalValue);
                    Entry entry = new Entry(xIndex, tData.get(tIndex).getValueFloat());
                    entry.setData(tData.get(tIndex));
                    if (tempList.contains(entry)) {
                        break;
                    }
                    tempList.add(entry);
                }
            }

            // A placeholder point keeps the set from being empty; it has no Data, so tapping it
            // shows no tooltip.
            if (tempList.isEmpty()) {
                tempList.add(new Entry(0f, -1f));
            }

            // The chart library expects entries in ascending x order for drawing and for finding
            // tapped points.
            Collections.sort(tempList, new EntryXComparator());
            LineDataSet set1 = new LineDataSet(tempList,
                    arrayListTrackerMeasurement.get(trackerIndex).getName());
            set1.setHighlightEnabled(true);
            set1.setDrawHighlightIndicators(true);
            set1.setHighLightColor(Color.DKGRAY);
            set1.setHighlightLineWidth(0.5F);

            // The color arrays are indexed by trackerIndex, so they need at least as many entries
            // as there are measurements.
            int colorResourceId = isNewUIGraph ? ESTRMTrackerUtility.GRAPH_COLOR_CODES_UI_UX[trackerIndex] :
                    ESTRMTrackerUtility.GRAPH_COLOR_CODES[trackerIndex];
            int color = ContextCompat.getColor(context, colorResourceId);

            setTheLegendOfGraph(set1, color);
            lineDataSet.add(set1);
        }
        return lineDataSet;
    }

    /**
     * Add values for same date
     *
     * @param arrayListTrackerData: list of tracker data
     */
    private void addSameDateValues(ArrayList<Data> arrayListTrackerData) {
        String oldResult;
        float addValue;
        int next;
        // i jumps to next, which after the removals is the first item of a different local day.
        for (int i = 0; i < arrayListTrackerData.size(); i = next) {
            // The comparison key comes from the raw stamp; the first item of the run is rewritten
            // to local midnight while the following items stay raw until compared.
            oldResult = getDateInDeviceTimeZone(arrayListTrackerData.get(i).getDataTime());
            String newDateStamp = oldResult;
            arrayListTrackerData.get(i).setDataTime(newDateStamp + "T00:00:00Z");
            next = i + 1;
            // merge the directly following entries of the same day into this one
            while (next < arrayListTrackerData.size()
                    && oldResult.equals(getDateInDeviceTimeZone(arrayListTrackerData.get(next).getDataTime()))) {
                addValue = arrayListTrackerData.get(i).getValueFloat() +
                        arrayListTrackerData.get(next).getValueFloat();
                arrayListTrackerData.get(i).setValue(addValue);
                arrayListTrackerData.remove(next);
            }
        }
    }

    /**
     * Gets the Cloned Data by creating a deep copy of the original
     *
     * @param arrayListTrackerData:         list of trackerdata
     * @return ArrayList<Data> clonedTrackerData
     */
    public ArrayList<Data> getClonedData(ArrayList<Data> arrayListTrackerData) {
        ArrayList<Data> clonedTrackerData = new ArrayList<>();
        for (Data tData : arrayListTrackerData) {
            // Each item goes through the Data copy constructor, so the list holds new objects that
            // later setDataTime and setValue calls change without touching the originals.
            Data clonedTData = new Data(tData);
            clonedTrackerData.add(clonedTData);
        }
        return clonedTrackerData;
    }

    /**
     * Gets the Cloned Data by creating a deep copy of the original
     *
     * @param arrayListTrackerMeasurement: list of tracker data
     * @return List<TrackerMeasurement> clonedTrackerMeasurement
     */
    public ArrayList<TrackerMeasurement> getClonedMeasurement(ArrayList<TrackerMeasurement> arrayListTrackerMeasurement) {
        ArrayList<TrackerMeasurement> clonedTrackerMeasurement = new ArrayList<>();
        // On CloneNotSupportedException the loop stops, and the clones made so far are returned.
        try {
            for (TrackerMeasurement trackerMeasurement : arrayListTrackerMeasurement) {
                TrackerMeasurement clonedMeasurement = (TrackerMeasurement) trackerMeasurement.clone();
                clonedTrackerMeasurement.add(clonedMeasurement);
            }
        } catch (CloneNotSupportedException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while cloning tracker measurement data");
        }
        return clonedTrackerMeasurement;
    }

    /**
     * retrieves the date value in device timezone
     *
     * @param strDate: date in string
     */
    private String getDateInDeviceTimeZone(String strDate) {
        try {
            // The stamp is read as UTC and written as the calendar date in the device zone: 02:00
            // UTC in a zone five hours behind gives the previous day; on failure the empty string
            // is returned.
            SimpleDateFormat sftmp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sftmp.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date itemDate = sftmp.parse(strDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getDefault());
            if (itemDate != null) {

                return dateFormat.format(itemDate);
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getDateInDeviceTimeZone!");
        }
        return "";
    }

    /**
     * Gets Bar Data Set of all the Entries and its corresponding X index
     *
     * @param arrayListTrackerMeasurement: Tracker measurement to generate graph
     * @param measurementFrequency:        hourly or daily frequency
     * @param isTimeTracker:               if tracker is time based
     * @return bar data sets to be used by graph
     */
    private ArrayList<IBarDataSet> getBarDataSet(ArrayList<TrackerMeasurement> arrayListTrackerMeasurement,
                                                 int measurementFrequency, boolean isTimeTracker) {
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        // Same flow as getLineDataSet, except that no measurement type is skipped, so every
        // measurement gets a bar set.
        dateHashMap.clear();

        for (int trackerIndex = 0; trackerIndex < arrayListTrackerMeasurement.size(); trackerIndex++) {
            ArrayList<Data> tempTrackerData = new ArrayList<>();
            List<BarEntry> tempList = new ArrayList<>();
            ArrayList<Data> tempTrackerData2 = new ArrayList<>();
            tempTrackerData.addAll(Arrays.asList(arrayListTrackerMeasurement.get(trackerIndex).getData()));
            ArrayList<Data> tData;

            // At most the first 30 items are cloned, then reversed and, for daily time trackers,
            // merged by local day.
            if (tempTrackerData.size() > NUM_COLUMNS) {
                tempTrackerData2.addAll(tempTrackerData.subList(0, NUM_COLUMNS));
                tData = getClonedData(tempTrackerData2);
            } else {
                tData = getClonedData(tempTrackerData);
            }

            Collections.reverse(tData);

            if (isTimeTracker && (measurementFrequency == GRAPH_FREQUENCY_DAILY)) {
                addSameDateValues(tData);
            }

            for (int tIndex = 0; tIndex < tData.size(); tIndex++) {
                dateHashMap.put(tIndex, tData.get(tIndex).getDataTime());
                String strDate = getDateTrackerEntry(tData, tIndex);
                String strDateStamp = tData.get(tIndex).getDataTime();

                Long finalValue;
                try {
                    // The parsed number falls back to 0 on failure and only feeds the log line.
                    finalValue = Long.parseLong(strDate);
                } catch (Exception e) {
                    finalValue = 0L;
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting date in long");
                }

                if (tempList.size() <= NUM_COLUMNS) {
                    long value = finalValue;
                    // A stamp missing from arrayListDates gives x index -1, as in the line
                    // builder.
                    int xIndex = arrayListDates.indexOf(strDateStamp);
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Added timestamp, " + value);
                    BarEntry barEntry = new BarEntry(xIndex, tData.get(tIndex).getValueFloat());
                    barEntry.setData(tData.get(tIndex));
                    // add entry at x index
                    if (tempList.contains(barEntry)) {
                        break;
                    }
                    tempList.add(barEntry);
                }
            }

            // The placeholder bar has no Data attached, like the line placeholder.
            if (tempList.isEmpty()) {
                tempList.add(new BarEntry(0f, -1f));
            }

            Collections.sort(tempList, new EntryXComparator());
            BarDataSet set1 = new BarDataSet(tempList, arrayListTrackerMeasurement.get(trackerIndex).getName());

            // Colors use the same per-index arrays as the line chart, so both chart kinds color a
            // measurement alike.
            int colorResourceId = isNewUIGraph ? ESTRMTrackerUtility.GRAPH_COLOR_CODES_UI_UX[trackerIndex] :
                    ESTRMTrackerUtility.GRAPH_COLOR_CODES[trackerIndex];
            int color = ContextCompat.getColor(context, colorResourceId);
            setTheLegendOfGraph(set1, color);
            barDataSets.add(set1);
        }
        return barDataSets;
    }

    /**
     * Gets the date for the passed Tracker Entry at position i
     * @param trackerData:   array list of tracker data measurements
     * @param dataPosition:  i-th position of data
     * @return timestamp in milliseconds as string, or the raw date if it cannot be parsed
     */
    private String getDateTrackerEntry(List<Data> trackerData, int dataPosition) {
        // Read as UTC only when isTimeEnabled, otherwise in the device zone; on failure the raw
        // text is returned, which the callers' Long.parseLong then turns into 0.
        String strDate = trackerData.get(dataPosition).getDataTime();
        try {
            SimpleDateFormat sftmp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (isTimeEnabled) {
                sftmp.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            Date itemDate = sftmp.parse(strDate);
            strDate = "" + itemDate.getTime();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing incoming date!");
        }
        return strDate;
    }

    /**
     * Method to customize the graph
     *
     * @param yAxis:                 pointer to YAxis of the graph
     * @param gUid:                  uid to identify tracker
     * @param trackerMeasurementArr: array List of measurements to extract data
     */
    void customizeGraph(YAxis yAxis, String gUid, ArrayList<TrackerMeasurement> trackerMeasurementArr) {
        // Common left-axis settings, with whole-number steps because granularity is 1.
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        yAxis.setGranularity(1f);
        yAxis.setGranularityEnabled(true);
        yAxis.setDrawLabels(true);

        // Only the first measurement decides the axis type: stress uses a fixed range of 1 to 5
        // with text labels.
        if (trackerMeasurementArr.get(0).isStressTracker()) {
            yAxis.setValueFormatter(getYAxisStressValues());
            yAxis.setLabelCount(4);
            yAxis.setAxisMaximum(5f);
            yAxis.setAxisMinimum(1f);
        } else if (trackerMeasurementArr.get(0).isSatisfactionTracker()) {
            yAxis.setValueFormatter(getYAxisSatisfactionValues());
            yAxis.setLabelCount(6);
            yAxis.setAxisMaximum(7f);
            yAxis.setAxisMinimum(1f);
        } else {
            // Weight starts the axis at 50, others at 0, and in both cases the library picks the
            // maximum.
            if (gUid.equalsIgnoreCase(ESTRMTrackerUtility.GUID_BLENDED_WEIGHT)) {
                yAxis.setAxisMinimum(50f);
            } else {
                yAxis.setAxisMinimum(0);
            }
        }
        if (isNewUIGraph) {
            // In the new UI the axis text uses the primary blue color.
            yAxis.setTextColor(context.getColor(R.color.olh_primary_blue));
        }
    }

    /**
     * Function to set the color and other attributes of line graph
     *
     * @param lds: ILineDataSet of IGraph
     * @param col: colour id of the graph
     */
    private void setTheLegendOfGraph(LineDataSet lds, int col) {
        // Values are not drawn on the line, so they appear only in the tap tooltip.
        lds.setCircleColor(col);
        lds.setColor(col);
        lds.setDrawCircleHole(true);
        lds.setLineWidth(1.5f);
        lds.setCircleRadius(4f);
        lds.setDrawValues(false);
    }

    /**
     * Function to set the color and other attributes of bar graph
     *
     * @param bds: BarDataSet of the graph
     * @param col: colour of the graph
     */
    private void setTheLegendOfGraph(BarDataSet bds, int col) {
        // Bar values are hidden too, and only the color is set per measurement.
        bds.setColor(col);
        bds.setDrawValues(false);
    }

    /**
     * Gets the X axis labels for the extracted dates
     *
     * @param startDate: start date of the challenge
     */
    private ValueFormatter getXAxisValues(final String startDate) {
        return new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Reads the arrayListDates field at each draw, so it shows whatever the latest
                // extractDates left there; indexes outside the list, including -1, return an empty
                // label.
                if (arrayListDates != null) {
                    int localDate = (int) value;
                    if (localDate >= 0 && arrayListDates.size() > localDate) {
                        if (arrayListDates.get(localDate) != null) {
                            // A non-empty start date switches the labels to challenge day numbers
                            // from getDateDifference.
                            if (!startDate.isEmpty()) {
                                return getDateDifference(arrayListDates.get(localDate), startDate);
                            } else {
                                return getXAxisDate(arrayListDates.get(localDate));
                            }
                        }
                    }
                }
                return "";
            }
        };
    }

    /**
     * Gets the stress equivalent on Y axis
     */
    private ValueFormatter getYAxisStressValues() {
        final String[] quartersMonth = new String[]{
                context.getString(R.string.txt_stress_barely_any_or_none),
                context.getString(R.string.txt_stress_a_little_bit),
                context.getString(R.string.txt_stress_some),
                context.getString(R.string.txt_stress_quite_a_bit),
                context.getString(R.string.txt_stress_a_lot)};

        return new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Value v gives label v - 1 within the axis range: 3.0 gives row 2, the third
                // label, and 1.0 gives row 0, which falls to the first label.
                int row = (int) value - 1;
                if (row >= 1 && row <= 5) {
                    return quartersMonth[row];
                }
                return quartersMonth[0];
            }
        };
    }

    /**
     * Gets the satisfaction equivalent on Y axis
     */
    private ValueFormatter getYAxisSatisfactionValues() {
        final String[] quartersMonth = new String[]{
                context.getString(R.string.txt_strongly_disagree),
                context.getString(R.string.txt_disagree),
                context.getString(R.string.txt_slightly_disagree),
                context.getString(R.string.txt_neither_agree_nor_disagree),
                context.getString(R.string.txt_slightly_agree),
                context.getString(R.string.txt_agree),
                context.getString(R.string.txt_strongly_agree)};

        return new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Same mapping as the stress labels: 7.0 gives row 6, the seventh label, and 1.0
                // falls back to the first one.
                int row = (int) value - 1;
                if (row >= 1 && row <= 7) {
                    return quartersMonth[row];
                }
                return quartersMonth[0];
            }
        };
    }


    private String getXAxisDate(String inputDate) {
        String result = "";
        // Stamps are read as UTC only in time mode and shown as month/day in the device zone,
        // without leading zeros.
        SimpleDateFormat sftmp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            if (isTimeEnabled) {
                sftmp.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            Date itemDate = sftmp.parse(inputDate);
            SimpleDateFormat displayFormat = new SimpleDateFormat("M/d");
            displayFormat.setTimeZone(TimeZone.getDefault());

            if (itemDate != null)
                result = displayFormat.format(itemDate);
        } catch (Exception e) {
            // Unparsable stamps produce an empty axis label.
            result = "";
        }
        return result;
    }

    /**
     * Gets the difference between X axis date and start date of challenge
     *
     * @param inputDate: input date in string
     * @param startDate: start date of the challenge
     * @return difference between two dates
     */
    private String getDateDifference(String inputDate, String startDate) {
        String result = "";

        try {
            // ISO_DATE_TIME requires a time part in both strings, so a plain "yyyy-MM-dd" start
            // date throws and yields an empty label; LocalDate keeps the written date without
            // applying the offset.
            LocalDate date1 = LocalDate.parse(inputDate, DateTimeFormatter.ISO_DATE_TIME);
            LocalDate date2 = LocalDate.parse(startDate, DateTimeFormatter.ISO_DATE_TIME);
            // Adding 1 makes the start day day 1: the same day gives "1", the next day "2", and
            // days before the start give 0 or less.
            result = String.valueOf(ChronoUnit.DAYS.between(date2, date1) + 1);
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * Function to set the GUI Value if the graph is New UI graph or older graph
     *
     * @param newUIGraph: true if new UI Graph
     */
    public void setNewUIGraph(boolean newUIGraph) {
        // Read while building data sets, while customizing the y-axis and when a tooltip opens, so
        // it has to be set before the chart setup to affect colors and the axis.
        isNewUIGraph = newUIGraph;
    }
}
