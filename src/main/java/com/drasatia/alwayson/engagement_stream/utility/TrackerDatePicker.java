/*
 * Shows a DatePickerDialog opened at a given date and limited to a date range, and snaps the
 * selection back inside the range when the picker reports a date outside it. The shorter overload
 * uses the current moment as the upper bound, and a null minDate means one year before now.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.drasatia.alwayson.common.AlwaysOnDates;

import java.util.Calendar;
import java.util.Date;

public class TrackerDatePicker {

    public void datePickerDialog(Context context, Date minDate, Calendar calendar, DatePickerDialog.OnDateSetListener onDateSetListener) {
        datePickerDialog(context,
                minDate,
                Calendar.getInstance().getTime(),
                calendar,
                onDateSetListener);
    }

    public void datePickerDialog(Context context, Date minDate, Date maxDate, Calendar calendar, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Calendar months are 0-based, the same convention DatePicker uses, so they pass through
        // unchanged.
        final DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        final DatePicker mDatePicker = dialog.getDatePicker();
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.YEAR, -1);

        if (minDate == null) {
            minDate = calendarMin.getTime();
        }
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.DAY_OF_MONTH, 0);

        // getTime gives epoch milliseconds. Unlike minDate, maxDate has no default here and must
        // be non-null.
        mDatePicker.setMinDate(minDate.getTime());
        mDatePicker.setMaxDate(maxDate.getTime());

        final Date finalMinDate = minDate;
        final Date finalMaxDate = maxDate;

        dialog.show();
        // Re-initialising with the picker's own current date keeps the selection and only installs
        // this change listener.
        mDatePicker.init(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(), (datePicker, year, month, day) -> {

            Calendar userDate = Calendar.getInstance();
            // Only the date fields are set; the time of day stays at now, which the date-only
            // format ignores.
            userDate.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

            // Format the selected, max and min dates
            String formattedSelectedDate = new AlwaysOnDates().formatDateIn_yyyy_mm_dd(userDate.getTime());
            // These strings are compared with compareTo below. That orders dates correctly only if
            // the formatter yields fixed-width, zero-padded year-month-day text, so that character
            // order matches date order.
            String formattedMaxDate = new AlwaysOnDates().formatDateIn_yyyy_mm_dd(finalMaxDate);
            String formattedMinDate = new AlwaysOnDates().formatDateIn_yyyy_mm_dd(finalMinDate);

            // Compare selected date with max and min dates
            if (formattedSelectedDate.compareTo(formattedMaxDate) > 0) {

                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.setTime(finalMaxDate);

                // A date past maxDate is replaced with maxDate itself.
                dialog.updateDate(maxCalendar.get(Calendar.YEAR),
                        maxCalendar.get(Calendar.MONTH),
                        maxCalendar.get(Calendar.DAY_OF_MONTH)
                );
            } else if (formattedSelectedDate.compareTo(formattedMinDate) < 0) {
                // Reset to one year before today
                Calendar minCalendar = Calendar.getInstance();
                // This uses its own one-year-back calendar rather than finalMinDate.
                minCalendar.add(Calendar.YEAR, -1);

                dialog.updateDate(minCalendar.get(Calendar.YEAR),
                        minCalendar.get(Calendar.MONTH),
                        minCalendar.get(Calendar.DAY_OF_MONTH)
                );
            }
        });
    }
}
