/*
 * Passes a selected date along as a string, stored exactly as the caller formatted it.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class DatePickerEvent {
    public String selectedDate;
    public DatePickerEvent(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
