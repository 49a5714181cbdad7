/*
 * Holds one rule evaluation result: the evaluation date as a string, a boolean outcome, and a
 * tracked flag. Implements Serializable so instances can be stored or passed as serialized
 * objects.
 */
package com.drasatia.alwayson.engagement_stream.models;

import java.io.Serializable;

public class RuleEvaluatedData implements Serializable {
    private String EvaluatedDate;
    private boolean Value;
    /**
     * Starts true for every new instance unless setTracked changes it.
     */
    private boolean isTracked = true;

    public String getEvaluatedDate() {
        return EvaluatedDate;
    }

    public boolean isTracked() {
        return isTracked;
    }

    public boolean isValue() {
        return Value;
    }

    public void setEvaluatedDate(String evaluatedDate) {
        EvaluatedDate = evaluatedDate;
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

    public void setValue(boolean value) {
        Value = value;
    }
}
