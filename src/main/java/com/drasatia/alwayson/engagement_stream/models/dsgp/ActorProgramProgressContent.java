/*
 * Unwraps a JSON object whose list of ProgramDetailOverViewModel sits under $values, beside a type
 * name string under $type. values is null when that key is absent.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActorProgramProgressContent {

    @SerializedName("$type")
    private String type;

    @SerializedName("$values")
    private ArrayList<ProgramDetailOverViewModel> values;

    public String getType() {
        return type;
    }

    public ArrayList<ProgramDetailOverViewModel> getValues() {
        return values;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(ArrayList<ProgramDetailOverViewModel> values) {
        this.values = values;
    }
}
