/*
 * Models one weight record: ids, a date string, an integer lbl and a nested Value holding an
 * integer lbs. Each field is bound to the JSON key of the same spelling.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class Weight {

    /**
     * Here assessment_id is a String, unlike the int assessment_id in Stress, so ids from the two
     * types can be compared only after conversion.
     */
    @SerializedName(value = "assessment_id")
    private String assessment_id;

    @SerializedName(value = "date")
    private String date;

    @SerializedName(value = "lbl")
    private int lbl;

    @SerializedName(value = "ledger_entry_id")
    private int ledger_entry_id;

    @SerializedName(value = "source_id")
    private int source_id;

    @SerializedName(value = "value")
    private Value value;

    public String getAssessment_id() {
        return assessment_id;
    }

    public String getDate() {
        return date;
    }

    public int getLbl() {
        return lbl;
    }

    public int getLedger_entry_id() {
        return ledger_entry_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public Value getValue() {
        return value;
    }

    public void setAssessment_id(String assessment_id) {
        this.assessment_id = assessment_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLbl(int lbl) {
        this.lbl = lbl;
    }

    public void setLedger_entry_id(int ledger_entry_id) {
        this.ledger_entry_id = ledger_entry_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    /**
     * This public inner Value hides the package's top-level Value inside Weight. Its lbs is an
     * int, while the top-level one is a boolean, so the two are not interchangeable.
     */
    public class Value {
        private int lbs;

        public int getLbs() {
            return lbs;
        }

        public void setLbs(int lbs) {
            this.lbs = lbs;
        }
    }
}
