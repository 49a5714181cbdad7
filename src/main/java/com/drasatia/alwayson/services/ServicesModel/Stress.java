/*
 * Models one stress record: assessment, ledger-entry and source ids, a date string, morning,
 * afternoon and evening integers, and a nested Value holding the same three integers. The three
 * periods appear both at the top level and inside value, and nothing here copies between them, so
 * callers must know which part the data fills.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class Stress {
    private int afternoon;
    private int assessment_id;
    private String date;
    private int evening;
    private int ledger_entry_id;
    private int morning;
    private int source_id;
    /**
     * Inside this file, this name refers to the nested Stress.Value declared below, which hides
     * the package's top-level Value class. That top-level class holds a boolean lbs and is a
     * different type.
     */
    private Value value;

    public int getAfternoon() {
        return afternoon;
    }

    public int getAssessment_id() {
        return assessment_id;
    }

    @SerializedName(value = "date")
    public String getDate() {
        return date;
    }

    public int getEvening() {
        return evening;
    }

    public int getLedger_entry_id() {
        return ledger_entry_id;
    }

    public int getMorning() {
        return morning;
    }

    public int getSource_id() {
        return source_id;
    }

    public Value getValue() {
        return value;
    }

    public void setAfternoon(int afternoon) {
        this.afternoon = afternoon;
    }

    public void setAssessment_id(int assessment_id) {
        this.assessment_id = assessment_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvening(int evening) {
        this.evening = evening;
    }

    public void setLedger_entry_id(int ledger_entry_id) {
        this.ledger_entry_id = ledger_entry_id;
    }

    public void setMorning(int morning) {
        this.morning = morning;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Stress. It is
     * package-private, so code outside this package can call getValue but cannot name the returned
     * type.
     */
    class Value {
        private int afternoon;
        private int evening;
        private int morning;

        @SerializedName(value = "afternoon")
        public int getAfternoon() {
            return afternoon;
        }

        @SerializedName(value = "evening")
        public int getEvening() {
            return evening;
        }

        @SerializedName(value = "morning")
        public int getMorning() {
            return morning;
        }

        public void setAfternoon(int afternoon) {
            this.afternoon = afternoon;
        }

        public void setEvening(int evening) {
            this.evening = evening;
        }

        public void setMorning(int morning) {
            this.morning = morning;
        }
    }
}
