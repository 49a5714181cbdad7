package com.drasatia.alwayson.myfitness;

import android.content.Context;

import com.drasatia.alwayson.common.CalendarViewActivityForFitness;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date window of the fitness and nutrition history screens: a start and an end day, moved a
 * period at a time ("Day", "Week", "Month" or "Custom") and kept between the first connected date
 * and today.
 */
public class MyFitnessUtility {
    private final String TAG = getClass().getSimpleName();
    private Calendar calendarStart = Calendar.getInstance();
    private Calendar calendarEnd = Calendar.getInstance();
    private Calendar dateFirstConnected = Calendar.getInstance();

    public MyFitnessUtility() {
        dateFirstConnected.setTime(getDefaultFirstConnectedDate());
    }

    /**
     * The window ends on the selected day ("EEEE, dd MMM, yyyy" in US English, or today when it
     * can't be read) and starts six days earlier.
     */
    public void prepareDates(String dateSelected) {
        Calendar calendar = Calendar.getInstance();
        if (dateSelected != null) {
            try {
                calendar.setTime(new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.US).parse(dateSelected));
            } catch (ParseException e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in Parsing selected date");
            }
        }
        calendarEnd = (Calendar) calendar.clone();
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        calendarStart = (Calendar) calendar.clone();
    }

    /**
     * value is -1 or +1. Day moves 7 days, Week 49 days, Month 7 months and Custom its own span;
     * a window that passes the first connected date or today restarts there with the period's
     * length.
     */
    public void updateDateRange(String period, int value) {
        int countDifferenceYear = calendarEnd.get(Calendar.YEAR) - calendarStart.get(Calendar.YEAR);
        int countDifferenceDay = calendarEnd.get(Calendar.DAY_OF_YEAR) - calendarStart.get(Calendar.DAY_OF_YEAR);
        shift(period, value, countDifferenceYear, countDifferenceDay, calendarStart, calendarEnd);
        if (calendarStart.before(dateFirstConnected)) {
            calendarStart.setTime(dateFirstConnected.getTime());
            calendarEnd.setTime(dateFirstConnected.getTime());
            span(period, 1, countDifferenceYear, countDifferenceDay, calendarEnd);
        } else if (calendarEnd.after(Calendar.getInstance())) {
            calendarEnd.setTime(Calendar.getInstance().getTime());
            calendarStart.setTime(Calendar.getInstance().getTime());
            span(period, -1, countDifferenceYear, countDifferenceDay, calendarStart);
        }
    }

    private void shift(String period, int value, int years, int days, Calendar... calendars) {
        for (Calendar calendar : calendars) {
            switch (period) {
                case "Day":
                    calendar.add(Calendar.DAY_OF_YEAR, 7 * value);
                    break;
                case "Week":
                    calendar.add(Calendar.DAY_OF_YEAR, 49 * value);
                    break;
                case "Month":
                    calendar.add(Calendar.MONTH, 7 * value);
                    break;
                case "Custom":
                    calendar.add(Calendar.YEAR, years * value);
                    calendar.add(Calendar.DAY_OF_YEAR, days * value);
                    break;
            }
        }
    }

    private void span(String period, int sign, int years, int days, Calendar calendar) {
        switch (period) {
            case "Day":
                calendar.add(Calendar.DAY_OF_YEAR, 6 * sign);
                break;
            case "Week":
                calendar.add(Calendar.DAY_OF_YEAR, 42 * sign);
                break;
            case "Month":
                calendar.add(Calendar.MONTH, 6 * sign);
                break;
            case "Custom":
                calendar.add(Calendar.YEAR, years * sign);
                calendar.add(Calendar.DAY_OF_YEAR, days * sign);
                break;
        }
    }

    /** Next is possible while the window ends before today. */
    public boolean enableNext() {
        Calendar today = Calendar.getInstance();
        return calendarEnd.get(Calendar.YEAR) < today.get(Calendar.YEAR) ||
                (calendarEnd.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        calendarEnd.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR));
    }

    /** Previous is possible while the window starts after the first connected date. */
    public boolean enablePrevious() {
        return calendarStart.after(dateFirstConnected);
    }

    /** For example "Mon, 01 Jan, 2024 - Sun, 07 Jan, 2024" for Day and Custom. */
    public String getPresentDayText(String period, Context context) {
        String startDate = "";
        String endDate = "";
        switch (period) {
            case "Day":
            case "Custom":
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US);
                startDate = sdf.format(calendarStart.getTime());
                endDate = sdf.format(calendarEnd.getTime());
                break;
            case "Week":
            case "Month":
                startDate = CalendarViewActivityForFitness.getFormattedDateString(calendarStart, period, context);
                endDate = CalendarViewActivityForFitness.getFormattedDateString(calendarEnd, period, context);
                break;
        }
        return startDate.concat(" - ").concat(endDate);
    }

    /** Expects MM-dd-yyyy, possibly in JSON quotes; otherwise the default date. */
    public Date parseFirstConnectedDate(String responseString) {
        Date date = getDefaultFirstConnectedDate();
        if (responseString != null) {
            try {
                date = new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(responseString.replace("\"", ""));
            } catch (ParseException pe) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in Parsing First Connected");
            }
        }
        return date;
    }

    /** Fifteen days ago, for when the first connected date is not known. */
    public Date getDefaultFirstConnectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -15);
        return calendar.getTime();
    }

    public Calendar getStartDate() {
        return calendarStart;
    }

    public Calendar getEndDate() {
        return calendarEnd;
    }

    public Calendar getFirstConnectedDate() {
        return dateFirstConnected;
    }

    public void setDateFirstConnected(Calendar dateFirstConnected) {
        this.dateFirstConnected = dateFirstConnected;
    }

    public void setCalendarStart(long millis) {
        calendarStart.setTimeInMillis(millis);
    }

    public void setCalendarEnd(long millis) {
        calendarEnd.setTimeInMillis(millis);
    }
}
