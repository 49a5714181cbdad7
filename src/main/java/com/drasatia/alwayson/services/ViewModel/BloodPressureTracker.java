/*
 * Carries one blood pressure reading as mutable data: date and time strings, systolic and
 * diastolic integers, and three integer ids, each with its own getter and setter.
 */
package com.drasatia.alwayson.services.ViewModel;

/**
 * There is no equals or hashCode override, so instances compare by identity, unlike the date-keyed
 * tracker classes.
 */
public class BloodPressureTracker {
    private String date;

    /**
     * Readings start at Java's default 0, and the setters store any int without a range check.
     */
    private int systolic;

    private int diastolic;

    private int assessment_id;

    private int ledger_entry_id;

    private int source_id;

    /**
     * Kept apart from date; nothing here parses or combines the two strings.
     */
    private String time;

    public int getAssessment_id() {
        return assessment_id;
    }

    public String getDate() {
        return date;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getLedger_entry_id() {
        return ledger_entry_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public int getSystolic() {
        return systolic;
    }

    public String getTime() {
        return time;
    }

    public void setAssessment_id(int assessment_id) {
        this.assessment_id = assessment_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setLedger_entry_id(int ledger_entry_id) {
        this.ledger_entry_id = ledger_entry_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
