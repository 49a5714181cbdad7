/*
 * Carries one entry of the authfields list that Group reads from JSON: six strings, a boolean flag
 * and an int position, each bound to the JSON key named in its @SerializedName.
 */
package com.drasatia.alwayson.services.ServicesModel;

import com.google.gson.annotations.SerializedName;

public class AuthField {

    @SerializedName("data_field")
    private String data_field;
    @SerializedName("field_name")
    private String field_name;
    @SerializedName("field_value")
    private String field_value;
    @SerializedName("instructions")
    private String instructions;
    /**
     * The JSON key keeps the "is" prefix, and the accessors are getIsShowInfoIcon and
     * setIsShowInfoIcon rather than the usual isShowInfoIcon form. A missing key leaves the flag
     * false.
     */
    @SerializedName("isShowInfoIcon")
    private boolean isShowInfoIcon;
    @SerializedName("label")
    private String label;
    /**
     * Because this is an int, a missing or null key leaves 0, the same as an explicit zero, so
     * code that orders entries by it cannot tell the two apart.
     */
    @SerializedName("ordinality")
    private int ordinality;
    /**
     * Stored verbatim as text; nothing in this class checks or interprets it.
     */
    @SerializedName("validation")
    private String validation;

    public String getData_field() {
        return data_field;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public String getInstructions() {
        return instructions;
    }

    public boolean getIsShowInfoIcon() {
        return isShowInfoIcon;
    }

    public String getLabel() {
        return label;
    }

    public int getOrdinality() {
        return ordinality;
    }

    public String getValidation() {
        return validation;
    }

    public void setData_field(String data_field) {
        this.data_field = data_field;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setIsShowInfoIcon(boolean isShowInfoIcon) {
        this.isShowInfoIcon = isShowInfoIcon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrdinality(int ordinality) {
        this.ordinality = ordinality;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }
}
