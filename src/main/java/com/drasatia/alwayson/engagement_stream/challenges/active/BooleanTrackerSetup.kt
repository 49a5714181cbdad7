/*
 * Builds a month-by-month calendar for a yes/no tracker, shades each day by its recorded value and
 * by the challenge dates, and lets the user pick a day and submit yes or no for it.
 * populateCalendarDates must run first: it binds the views and wires the radio group, the submit
 * button and the month arrows. It then splits the span from the start month to the soft completion
 * month into one list of whole-week date strings per month. displayCalendar rebuilds the grid for
 * one month, one inflated row per week. Taps go through onDateTap, which restores the previous
 * cell, highlights the new one and sets the radio buttons.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.models.Data
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds the calendar state for one tracker. The first constructor gives an editable calendar that
 * reports submissions through a callback. The second gives a view-only or completed-challenge
 * calendar with no callback. Every view field stays null until populateCalendarDates has bound it.
 */
class BooleanTrackerSetup {
    private val TAG = BooleanTrackerSetup::class.java.simpleName

    private lateinit var context: Context
    private lateinit var trackerData: TrackersDataList
    /**
     * previousDate, previousTrackedValue and storeDate together describe the currently selected
     * cell: its date string, the value it had when tapped and its TextView.
     * resetPreviousDateFormat uses them to restore that cell's look on the next tap.
     */
    var previousDate: String? = null
    var previousTrackedValue: Float? = null
    var storeDate: TextView? = null
    /**
     * Index into the per-month lists built by getListOfDates. The arrow listeners keep it between
     * 0 and the last index.
     */
    private var indexMonth = 0
    private var lytRoot: RelativeLayout? = null
    private var scrollView: NestedScrollView? = null
    private var textViewMonth: TextView? = null
    private var textViewCaption: TextView? = null
    private var imageViewUpArrow: ImageView? = null
    private var imageViewDownArrow: ImageView? = null
    private var navigateNextMonth: RelativeLayout? = null
    private var navigatePreviousMonth: RelativeLayout? = null
    private var trackerDescription: TextView? = null
    private var booleanTrackerYesSelection: RadioButton? = null
    private var booleanTrackerNoSelection: RadioButton? = null
    private var booleanTrackerRadioGroup: RadioGroup? = null
    private var booleanTrackerCta: TextView? = null
    /**
     * Set by the radio group listener whenever either button is checked. The submit button shows
     * the error line instead of reporting a value while this is false.
     */
    private var isValueSelected = false
    /**
     * Set by onDateTap to true when the tapped date has no recorded value (-1), and passed
     * unchanged to the update callback.
     */
    private var isTracked = false
    /**
     * The tapped date as a yyyy-MM-dd string, read by the submit button to decide whether the date
     * lies in the challenge and which date to report.
     */
    private var selectedDate: String? = null
    private var booleanTrackerError: TextView? = null
    private var booleanTrackerGracePeriodInfo: TextView? = null
    /**
     * Counter for calendar row view ids. It is never reset, so ids keep rising across every month
     * that is displayed.
     */
    private var calendarRowNo = 0
    private val CALENDAR_ROW_FIRST = 0
    private val sdf = SimpleDateFormat("yyyy-MM-dd")
    private val sdfDate = SimpleDateFormat("dd")
    private val FONT_SIZE_FIRST_DATE = 14
    private var challengeStartDate: Date? = null
    private var challengeEndDate: Date? = null
    private var challengeSoftCompletionDate: Date? = null
    /**
     * Values compared against Data.valueFloat: 1 means yes, 0 means no, and -1 is what
     * getValueOnDate returns when the date has no entry.
     */
    val BOOLEAN_YES = 1
    val BOOLEAN_NO = 0
    val VALUE_NOT_TRACKED = -1
    private var trackerMeasurementArrayList = ArrayList<TrackerMeasurement>()
    private val alwaysOnDates = AlwaysOnDates()
    /**
     * A date inside the month now on screen. displayCalendar refreshes it, and addDateToCalendar
     * uses it to blank out days that fall outside this month.
     */
    private var selectedMonth = Calendar.getInstance().time
    /**
     * Set only by the first constructor; the view-only constructor leaves it null.
     */
    private var onBooleanValueUpdate: BooleanTrackerUtility.OnBooleanValueUpdate? = null
    private var trackerGraphUtility: TrackerGraphUtility? = null
    private var isViewOnlyCalendar = false
    private var isCompletedChallenge = false


    /**
     * Editable calendar: keeps the callback that the submit button uses to report a yes or no for
     * the selected date.
     */
    constructor(
        context: Context,
        trackersData: TrackersDataList,
        onBooleanValueUpdate: BooleanTrackerUtility.OnBooleanValueUpdate
    ) {
        this.context = context
        this.trackerData = trackersData
        this.onBooleanValueUpdate = onBooleanValueUpdate
        this.trackerGraphUtility = TrackerGraphUtility(context)
    }

    /**
     * Calendar built without a callback. isViewOnly makes onDateTap ignore taps and makes
     * populateCalendarDates hide the input controls. isCompletedChallenge makes the grace period
     * end at the challenge end date.
     */
    constructor(
        context: Context,
        trackersData: TrackersDataList,
        isViewOnly: Boolean,
        isCompletedChallenge: Boolean
    ) {
        this.context = context
        this.trackerData = trackersData
        this.trackerGraphUtility = TrackerGraphUtility(context)
        this.isViewOnlyCalendar = isViewOnly
        this.isCompletedChallenge = isCompletedChallenge
    }

    /**
     * Entry point that must be called once the layout is inflated. It stores the measurements and
     * dates, binds and wires the views, builds the month lists, opens the month containing today
     * (or the first month) and finally hides the input controls when the calendar is view-only.
     */
    fun populateCalendarDates(
        view: View,
        trackerMeasurementArrayList: ArrayList<TrackerMeasurement>,
        challengeStartDate: Date?,
        challengeEndDate: Date?,
        challengeSoftCompletionDate: Date?
    ) {
        this.trackerMeasurementArrayList = trackerMeasurementArrayList
        this.challengeStartDate = challengeStartDate
        this.challengeEndDate = challengeEndDate
        // For a completed challenge the soft completion date is replaced by the end date, so the
        // calendar and its grace period colours stop at the end date.
        if (isCompletedChallenge) {
            this.challengeSoftCompletionDate = challengeEndDate
        } else {
            this.challengeSoftCompletionDate = challengeSoftCompletionDate
        }

        lytRoot = view.findViewById(R.id.layout_tracker_graph_calendar_dates_holder)
        scrollView = view.findViewById(R.id.layout_tracker_graph_scroll_view)
        textViewMonth = view.findViewById(R.id.layout_tracker_graph_month_text_view)
        textViewCaption = view.findViewById(R.id.layout_tracker_graph_caption_text_view)
        imageViewUpArrow = view.findViewById(R.id.layout_tracker_graph_left_arrow_image_view)
        imageViewDownArrow = view.findViewById(R.id.layout_tracker_graph_right_arrow_image_view)
        navigateNextMonth = view.findViewById(R.id.right)
        navigatePreviousMonth = view.findViewById(R.id.left)
        trackerDescription = view.findViewById(R.id.boolean_tracker_description)
        booleanTrackerYesSelection = view.findViewById(R.id.boolean_tracker_yes_selection)
        booleanTrackerNoSelection = view.findViewById(R.id.boolean_tracker_no_selection)
        booleanTrackerRadioGroup = view.findViewById(R.id.boolean_tracker_input_radiogroup)
        booleanTrackerCta = view.findViewById(R.id.boolean_tracker_cta)
        booleanTrackerError = view.findViewById(R.id.txt_boolean_tracker_error)
        booleanTrackerGracePeriodInfo =
            view.findViewById(R.id.boolean_tracker_grace_period_info)

        // Any change in the group, including the clearCheck and setChecked calls in selectYes,
        // selectNo and selectNone, hides the error line and recomputes whether a value is chosen.
        booleanTrackerRadioGroup!!.setOnCheckedChangeListener { _, _ ->
            booleanTrackerError!!.visibility = View.GONE
            isValueSelected = booleanTrackerYesSelection!!.isChecked
                    || booleanTrackerNoSelection!!.isChecked
        }
        // Clearing the cache expiry happens on every tap, before any check. A value is reported
        // only when the selected date lies between the challenge start and end dates inclusive, so
        // grace-period days cannot be submitted here. The value goes out as "1" or "0" together
        // with isTracked and a constant 1.
        booleanTrackerCta!!.setOnClickListener {
            ChallengesCache.validUntil = 0 // Invalidate Cache
            val selectedDate = AlwaysOnDates().convertStringToDate(selectedDate, "yyyy-MM-dd")
            if (selectedDate >= challengeStartDate && selectedDate <= challengeEndDate) {
                if (!isValueSelected) {
                    booleanTrackerError!!.visibility = View.VISIBLE
                } else if (booleanTrackerYesSelection!!.isChecked) {
                    onBooleanValueUpdate!!.onBooleanValueUpdate(
                        this.selectedDate,
                        "1",
                        isTracked,
                        1
                    )
                } else if (booleanTrackerNoSelection!!.isChecked) {
                    onBooleanValueUpdate!!.onBooleanValueUpdate(
                        this.selectedDate,
                        "0",
                        isTracked,
                        1
                    )
                }
            }
        }
        // Fills the grace period text with the day difference between the end date and the soft
        // completion date passed to this method.
        booleanTrackerGracePeriodInfo!!.text = context.getString(
            R.string.text_boolean_tracker_grace_period_info,
            AlwaysOnDates().getDateDifferenceInNumberOfDays(
                challengeEndDate,
                challengeSoftCompletionDate
            )
        )
        trackerDescription!!.text = trackerData.title

        // The span runs to the soft completion date, so the months shown include the grace period
        // after the challenge end.
        val listOfDates = getListOfDates(challengeStartDate, this.challengeSoftCompletionDate)
        //Current month index
        indexMonth = getPresentMonthIndex(listOfDates)

        val arrayListDates = listOfDates

        // Moving to an earlier month redraws only while a previous month exists; at index 0 the
        // tap does nothing.
        navigatePreviousMonth?.setOnClickListener {
            if (indexMonth > 0) {
                indexMonth--
                displayCalendar(arrayListDates, indexMonth)
            }
        }

        // Moving to a later month redraws only while indexMonth is below the last index; on the
        // last month the tap does nothing.
        navigateNextMonth?.setOnClickListener {
            val maxIndex = arrayListDates.size - 1
            if (maxIndex > indexMonth) {
                indexMonth++
                displayCalendar(arrayListDates, indexMonth)
            }
        }

        displayCalendar(arrayListDates, indexMonth)


        if (isViewOnlyCalendar) handleViewOnlyCalendar(view)
    }

    /**
     * Hides the radio group, the submit button, the grace period text, the description and the
     * calendar heading. Only the calendar grid and the month navigation stay visible.
     */
    private fun handleViewOnlyCalendar(view: View) {
        booleanTrackerRadioGroup!!.visibility = View.GONE
        booleanTrackerCta!!.visibility = View.GONE
        booleanTrackerGracePeriodInfo!!.visibility = View.GONE
        trackerDescription!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.boolean_tracker_calendar_heading).visibility = View.GONE
    }

    /**
     * Display Boolean Calender
     */
    private fun displayCalendar(arrayListMonths: ArrayList<ArrayList<String>>, index: Int) {
        // Rows of the previously shown month are removed before the new ones are added, so the
        // root only ever holds one month's weeks.
        lytRoot!!.removeAllViews()
        val datesCurrentMonth = arrayListMonths[index]
        try {
            // the first dates shown on the calendar may belong to the previous month,
            // so the middle value of the dates is taken, which always lies in the displayed month
            selectedMonth = alwaysOnDates
                .convertStringToDate(
                    datesCurrentMonth[datesCurrentMonth.size / 2],
                    "yyyy-MM-dd"
                )
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while extracting date from string"
            )
        }
        textViewMonth!!.text = alwaysOnDates
            .getDateInFormat(
                datesCurrentMonth[datesCurrentMonth.size / 2],
                "yyyy-MM-dd",
                "MMMM yyyy"
            )
        // Days of one week and increment of 1 week
        var j = 0
        // Each month list starts on a Sunday and ends on a Saturday, so its size is a multiple of
        // 7. For example, 35 dates give five rows, built from index 0, 7, 14, 21 and 28.
        while (datesCurrentMonth.size - j > 0) {
            val weekDates = ArrayList(datesCurrentMonth.subList(j, j + 7))
            populateCalendarRow(
                lytRoot,
                weekDates,
                challengeStartDate,
                challengeEndDate
            )
            j += 7
        }

        //handle month navigation
        handleMonthNavigation(arrayListMonths, index)
    }

    /**
     * Only swaps the arrow images between enabled and disabled. The navigation listeners enforce
     * the bounds on their own. With three months, index 0 disables the left arrow and index 2
     * disables the right arrow.
     */
    private fun handleMonthNavigation(
        arrayListMonth: ArrayList<ArrayList<String>>,
        index: Int
    ) {
        if (index == arrayListMonth.size - 1) { // last month
            imageViewDownArrow!!.background =
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_disabled)
        } else {
            imageViewDownArrow!!.background = ContextCompat
                .getDrawable(context, R.drawable.ic_chevron_right)
        }
        if (index == 0) { // first month
            imageViewUpArrow!!.background = ContextCompat
                .getDrawable(context, R.drawable.ic_chevron_left_disabled)
        } else {
            imageViewUpArrow!!.background = ContextCompat
                .getDrawable(context, R.drawable.ic_chevron_left)
        }
    }

    /**
     * function to get the selected month index
     */
    private fun getPresentMonthIndex(arrayListMonths: ArrayList<ArrayList<String>>): Int {
        // With a single month, index 0 is returned without comparing against today. Otherwise the
        // first month whose middle date shares today's month and year wins, and 0 is returned when
        // today is outside the whole span.
        if (arrayListMonths.size > 1) { // current date
            val currentDate = getDateOfToday()
            for (i in arrayListMonths.indices) { // value of month
                val monthDateValue = arrayListMonths[i]
                try {
                    val monthDateValueDate = alwaysOnDates
                        .convertStringToDate(
                            monthDateValue[monthDateValue.size / 2],
                            "yyyy-MM-dd"
                        )
                    if (isDateBelongToMonth(currentDate, monthDateValueDate)) return i
                } catch (e: Exception) {
                    AlwaysOnLogger.logError(
                        TAG,
                        "Parse Exception while getting selected month!"
                    )
                }
            }
        }
        return 0
    }

    /**
     * Converts list of date into string
     * @param arrayListDates a list of dates
     * @return the dates formatted as yyyy-MM-dd strings
     */
    fun getArrayListStringDates(arrayListDates: ArrayList<Date>): ArrayList<String> {
        // Formats each date with sdf as yyyy-MM-dd and keeps the input order.
        val stringDates = ArrayList<String>()
        for (date in arrayListDates) {
            stringDates.add(sdf.format(date))
        }
        return stringDates
    }

    /**
     * method to find out today's date
     */
    fun getDateOfToday(): Date {
        return Calendar.getInstance().time
    }

    /**
     * finds out the first date of the given date's month
     */
    fun getFirstDateOfMonth(date: Date?): Date {
        // Only the day of month changes; the time of day of the given date is kept.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar.time
    }

    /**
     * finds out the last date of the given date's month
     */
    fun getLastDateOfMonth(date: Date?): Date {
        // getActualMaximum gives 28 to 31 depending on the month and year, for example 29 for
        // February of a leap year. The time of day is kept.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    /**
     * finds out the Sunday of the given date's week
     */
    fun getFirstDateOfWeek(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so this moves back 0 to 6 days. For
        // example, Wednesday (4) moves back 3 days. Like getLastDateOfWeek, the result does not
        // depend on the locale.
        calendar.add(Calendar.DATE, 1 - calendar[Calendar.DAY_OF_WEEK])
        return calendar.time
    }

    /**
     * finds out the Saturday of the given date's week
     */
    fun getLastDateOfWeek(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so this moves forward 0 to 6 days,
        // to the Saturday on or after the date whatever the locale.
        calendar.add(Calendar.DATE, 7 - calendar[Calendar.DAY_OF_WEEK])
        return calendar.time
    }

    /**
     * Gets all dates of the Challenge Calender
     */
    fun getBooleanTrackerDates(start: Date?, end: Date?): ArrayList<String> {
        // Collects every day from the Sunday on or before start to the Saturday on or after end,
        // inclusive. For a 30-day month beginning on a Wednesday and passed as its 1st and last
        // day, that is 3 leading days, 30 days and 2 trailing days, which gives 35 dates. Both
        // bounds keep their time of day, so the equality check only matches when start and end
        // carry the same time.
        val dates = ArrayList<Date>()
        val calendar = Calendar.getInstance()
        calendar.time = start
        try {
            var currentDate = getFirstDateOfWeek(start)
            val endDate = getLastDateOfWeek(end)
            while (currentDate.before(endDate) || currentDate.compareTo(endDate) == 0) {
                calendar.time = currentDate
                dates.add(calendar.time)
                calendar.add(Calendar.DATE, 1)
                currentDate = calendar.time
            }
        } catch (e: Exception) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while getting the list of calendar dates"
            )
        }
        return getArrayListStringDates(dates)
    }


    /**
     * Returns one list of week-aligned date strings per month, from the month of
     * challengeStartDate to the month of challengeEndDate. The do-while always adds at least one
     * month. For a start on 15 January and an end on 10 March, the loop adds January, February and
     * March. It then stops because 1 April is not before 31 March.
     */
    fun getListOfDates(
        challengeStartDate: Date?,
        challengeEndDate: Date?
    ): ArrayList<ArrayList<String>> { //first and end date of month
        val startDate = getFirstDateOfMonth(challengeStartDate)
        val endDate = getLastDateOfMonth(challengeEndDate)
        val arrayListMonths = ArrayList<ArrayList<String>>()
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var currentDate = calendar.time
        do {
            val arrayListMonth = this.getBooleanTrackerDates(
                currentDate,
                getLastDateOfMonth(currentDate)
            )
            arrayListMonths.add(arrayListMonth)
            calendar.add(Calendar.MONTH, 1)
            currentDate = calendar.time
        } while (currentDate.before(endDate))
        return arrayListMonths
    }

    /**
     * Adds date and its content to Calendar
     */
    private fun populateCalendarRow(
        lytRoot: RelativeLayout?,
        datesWeek: ArrayList<String>,
        challengeStartDate: Date?,
        challengeEndDate: Date?
    ) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view =
            layoutInflater.inflate(R.layout.item_layout_tracker_boolean_calendar_week, null)
        // Each row is placed below the view whose id is one less than its own. Only the row with
        // id 1 gets no BELOW rule.
        view.id = ++calendarRowNo
        // Rows are 34dp tall with 3dp above and below, converted to pixels through getPixel.
        val layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixel(34))
        layoutParams.setMargins(
            getPixel(0), getPixel(3), getPixel(0),
            getPixel(3)
        )
        if (view.id != CALENDAR_ROW_FIRST + 1) { // if view then set layout below previous layout
            layoutParams.addRule(RelativeLayout.BELOW, view.id - 1)
        }
        view.layoutParams = layoutParams
        val sundayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_sunday)
        val mondayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_monday)
        val tuesdayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_tuesday)
        val wednesdayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_wednesday)
        val thursdayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_thursday)
        val fridayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_friday)
        val saturdayView =
            view.findViewById<TextView>(R.id.item_layout_tracker_boolean_calendar_day_saturday)
        // Position i of the week list is filled into the cell for weekday i, Sunday first, which
        // matches the Sunday-to-Saturday order built by getBooleanTrackerDates.
        addDateToCalendar(sundayView, datesWeek[0], challengeStartDate, challengeEndDate)
        addDateToCalendar(mondayView, datesWeek[1], challengeStartDate, challengeEndDate)
        addDateToCalendar(tuesdayView, datesWeek[2], challengeStartDate, challengeEndDate)
        addDateToCalendar(
            wednesdayView,
            datesWeek[3],
            challengeStartDate,
            challengeEndDate
        )
        addDateToCalendar(thursdayView, datesWeek[4], challengeStartDate, challengeEndDate)
        addDateToCalendar(fridayView, datesWeek[5], challengeStartDate, challengeEndDate)
        addDateToCalendar(
            saturdayView,
            datesWeek[6],
            challengeStartDate,
            challengeEndDate
        )
        lytRoot?.addView(view)
    }

    /**
     *Converting DP to pixel size
     * @param value DP size of pixel
     */
    fun getPixel(value: Int): Int {
        // Converts dp to pixels with the screen density and truncates the result. For example,
        // 34dp at density 2.75 gives 93.5, which becomes 93.
        val dp = value.toFloat()
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        ).toInt()
    }

    /**
     * To add a date on the calendar with image format, if date is not tracked it will show
     * Grey otherwise Color will change accordingly.
     * @param dateComplete complete date from which day is extracted
     * @param challengeStartDate start date of challenge
     * @param challengeEndDate end date of the challenge
     */
    private fun addDateToCalendar(
        txtDate: TextView,
        dateComplete: String,
        challengeStartDate: Date?,
        challengeEndDate: Date?
    ) {
        /*Date of the current row of calendar*/
        try {
            val date = sdf.parse(dateComplete)
            val day = extractDate(dateComplete)
            val currentDate = getDateOfToday()
            txtDate.text = day
            txtDate.setTypeface(null, Typeface.BOLD)
            // Untracked dates take the first matching branch. From the start date up to today and
            // the end date, the cell shows the not-tracked background. Days outside the displayed
            // month and outside start to soft completion show blank text. Future challenge days
            // show black text, grace-period days show blue text, and anything else shows grey
            // text.
            if (getValueOnDate(dateComplete) == VALUE_NOT_TRACKED.toFloat()) { /*Date not tracked yet*/
                if (challengeStartDate != null &&
                    challengeStartDate <= date && currentDate >= date && date <= challengeEndDate
                    && getValueOnDate(dateComplete) == VALUE_NOT_TRACKED.toFloat()
                ) {
                    txtDate.background = ContextCompat
                        .getDrawable(context, R.drawable.boolean_tracker_not_tracked)
                    txtDate.setTypeface(txtDate.typeface, Typeface.BOLD)
                    txtDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                    txtDate
                        .setTextColor(ContextCompat.getColor(context, R.color.Dark_Blue))
                } else if (
                    !isDateBelongToMonth(
                        date, selectedMonth
                    ) && (date.before(challengeStartDate) || date.after(challengeSoftCompletionDate))
                ) {
                    txtDate.text = null
                } else if (date <= challengeEndDate && date >= challengeStartDate) {
                    txtDate.setTypeface(txtDate.typeface, Typeface.BOLD)
                    txtDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                    txtDate.setTextColor(Color.BLACK)
                } else if (date > challengeEndDate && date <= challengeSoftCompletionDate) { /*Grace period*/
                    txtDate.setTypeface(txtDate.typeface, Typeface.BOLD)
                    txtDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                    txtDate.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ui2022_secondary_blue
                        )
                    )
                } else {
                    txtDate.setTypeface(txtDate.typeface, Typeface.NORMAL)
                    txtDate.setTextColor(Color.GRAY)
                }
            } else {
                //get the boolean value
                val value = getValueOnDate(dateComplete)
                val drawable =
                    if (value == 0f) { /*No*/
                        ContextCompat.getDrawable(
                            context, R.drawable.boolean_tracker_no
                        )
                    } else {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.boolean_tracker_yes
                        )
                    }
                txtDate.background = drawable
                txtDate.text = null
                txtDate.setTextColor(Color.WHITE)
            }
            // adding the click events on the dates from the challenge start up to today
            if (date.compareTo(challengeStartDate) >= 0 && date.compareTo(
                    Calendar.getInstance().time
                ) <= 0
            ) { // for past and current date
                // Only dates from the challenge start up to the current moment become tappable;
                // future cells get no listener.
                txtDate.setOnClickListener { onDateTap(dateComplete, txtDate) }
            }
        } catch (e: ParseException) {
            AlwaysOnLogger.logError(
                TAG,
                "Exception while parsing date!"
            )
        }
        // This check also runs when parsing failed above. Today's cell is recorded as the previous
        // selection before onDateTap runs, so the reset inside onDateTap restores this same cell
        // before applying the selected look. Rebuilding a month that contains today therefore
        // selects today again.
        if (trackerGraphUtility!!.isDateToday(dateComplete)) {
            // show today's date in the selected state
            previousDate = dateComplete
            previousTrackedValue = getValueOnDate(dateComplete)
            storeDate = txtDate
            onDateTap(dateComplete, txtDate)
        }
    }

    /**
     * clearCheck comes first so that exactly one button ends up checked. Each change reaches the
     * group listener, which keeps isValueSelected in step.
     */
    private fun selectYes() {
        booleanTrackerRadioGroup?.clearCheck()
        booleanTrackerYesSelection!!.isChecked = true
        booleanTrackerNoSelection!!.isChecked = false
    }

    private fun selectNo() {
        booleanTrackerRadioGroup?.clearCheck()
        booleanTrackerYesSelection!!.isChecked = false
        booleanTrackerNoSelection!!.isChecked = true
    }

    private fun selectNone() {
        // Leaves both buttons unchecked, so isValueSelected becomes false and submitting shows the
        // error line until a choice is made.
        booleanTrackerRadioGroup?.clearCheck()
        booleanTrackerYesSelection!!.isChecked = false
        booleanTrackerNoSelection!!.isChecked = false
    }

    /**
     * function to handle what happens when a date is tapped on calender
     */
    private fun onDateTap(date: String, textDate: TextView) {
        // In a view-only calendar taps change nothing: no selection state, no styling and no radio
        // buttons.
        if (!isViewOnlyCalendar) { //  when user selects the date
            val value = getValueOnDate(date)
            // -1 is the default value of a date that is not tracked yet
            isTracked = value == VALUE_NOT_TRACKED.toFloat()
            selectedDate = date
            // The old cell must be restored before storeDate and the other fields are overwritten
            // with the new tap, because they still point at the old cell here.
            resetPreviousDateFormat(storeDate, previousTrackedValue, previousDate)
            // remember the tapped date so it can be reset on the next tap
            storeDate = textDate
            previousTrackedValue = value
            previousDate = date

            // the below are the scenarios which appear when tapped on the date

            if (value == BOOLEAN_YES.toFloat()) {
                textDate.background = ContextCompat
                    .getDrawable(
                        context,
                        R.drawable.boolean_tracker_yes_selection
                    )
                textDate.text = null
                textDate.setTextColor(Color.WHITE)
                selectYes()
            } else if (value == BOOLEAN_NO.toFloat()) {
                textDate.background = ContextCompat
                    .getDrawable(
                        context,
                        R.drawable.boolean_tracker_no_selection
                    )
                textDate.text = null
                textDate.setTextColor(Color.WHITE)
                selectNo()
            } else if (value == VALUE_NOT_TRACKED.toFloat()) {
                textDate.background =
                    ContextCompat
                        .getDrawable(
                            context,
                            R.drawable.boolean_tracker_today_date_selection
                        )
                textDate.setTypeface(textDate.typeface, Typeface.BOLD)
                textDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                textDate.setTextColor(Color.WHITE)
                selectNone()
            }
        }
    }

    /**
     * function to reset the format of the date to previous date
     */
    private fun resetPreviousDateFormat(
        previousDate: TextView?,
        previousTrackedValue: Float?, date: String?
    ) {
        // Nothing happens until a cell has been selected once. A restored yes or no cell gets its
        // plain image back. An untracked cell gets the unselected today background when its date
        // string equals today's date, and the not-tracked background otherwise.
        if (previousDate != null && previousTrackedValue != null) { // for resetting the date for previous month
            if (previousTrackedValue == BOOLEAN_YES.toFloat()) {
                previousDate.background = ContextCompat
                    .getDrawable(context, R.drawable.boolean_tracker_yes)
                previousDate.text = null
                previousDate.setTextColor(Color.WHITE)
            } else if (previousTrackedValue == BOOLEAN_NO.toFloat()) {
                previousDate.background =
                    ContextCompat.getDrawable(context, R.drawable.boolean_tracker_no)
                previousDate.text = null
                previousDate.setTextColor(Color.WHITE)
            } else if (sdf
                    .format(Date()) == date && previousTrackedValue == VALUE_NOT_TRACKED.toFloat()
            ) {
                previousDate.background = ContextCompat
                    .getDrawable(
                        context,
                        R.drawable.boolean_tracker_today_date_unselected
                    )
                previousDate.setTypeface(previousDate.typeface, Typeface.BOLD)
                previousDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                previousDate
                    .setTextColor(ContextCompat.getColor(context, R.color.White))
            } else if (previousTrackedValue == VALUE_NOT_TRACKED.toFloat()) {
                previousDate.background = ContextCompat
                    .getDrawable(context, R.drawable.boolean_tracker_not_tracked)
                previousDate.setTypeface(previousDate.typeface, Typeface.BOLD)
                previousDate.textSize = FONT_SIZE_FIRST_DATE.toFloat()
                previousDate
                    .setTextColor(ContextCompat.getColor(context, R.color.Dark_Blue))
            }
        }
    }

    /**
     * Extracting the date from a string e.g. Extracting 17 from 2017-12-17
     * @param completeDate data in the format of yyyy-mm-dd
     * @return return date from string
     */
    fun extractDate(completeDate: String): String {
        // Returns the two-digit day, for example "05" for 2021-03-05. If the string does not
        // parse, it is returned unchanged.
        var splitString = completeDate
        try {
            val date = sdf.parse(completeDate)
            splitString = sdfDate.format(date)
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while splitting the date")
        }
        return splitString
    }

    /**
     * Extracting and getting the value of any day
     * @param date date for which value is needed
     * @return float format of value on a particular day
     */
    private fun getValueOnDate(date: String): Float {
        val dateValues: ArrayList<Data> =
            ArrayList<Data>()
        // Requires at least one measurement in the list, and only the first measurement's data is
        // searched.
        dateValues.addAll(trackerMeasurementArrayList[0].data.toList())
        for (data in dateValues) {
            val dateTime = data.dataTime
            // Matching is a substring test on the full dataTime text, so the yyyy-MM-dd string
            // matches however the time part is written, and the first matching entry wins.
            if (dateTime.contains(date)) {
                return data.valueFloat
            }
        }
        return VALUE_NOT_TRACKED.toFloat()
    }

    /**
     * Checks if given date belongs to given month
     */
    fun isDateBelongToMonth(date: Date?, month: Date?): Boolean {
        // Two dates match only when both month and year are equal in the default calendar. For
        // example, 3 May 2023 and 28 May 2023 match, while 3 May 2023 and 3 May 2024 do not.
        val cal = Calendar.getInstance()
        cal.time = date
        val cal1 = Calendar.getInstance()
        cal1.time = month
        return (cal[Calendar.MONTH] == cal1[Calendar.MONTH]
                && cal[Calendar.YEAR] == cal1[Calendar.YEAR])
    }
}
