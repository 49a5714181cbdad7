/*
 * Describes one response of a question: an id, label, response text, value and variable name, its
 * own QuestionType, a multiline flag and two integer range maps. Fields are set and read only
 * through plain accessors, and no validation runs here.
 */
package com.drasatia.alwayson.services.ServicesModel;

import java.util.HashMap;

public class QuestionResponse {

    private String id;
    private String label;
    private boolean multiline;
    private String response_text;
    private QuestionType type;
    /**
     * This class does not fix the key names inside validation_range and warning_range, so whoever
     * reads them must use the same keys the data carries. Both maps are package-private, and the
     * getters return the stored instance, so edits made through them are shared.
     */
    HashMap<String, Integer> validation_range;
    private String value;
    private String variable_name;
    HashMap<String, Integer> warning_range;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getResponse_text() {
        return response_text;
    }

    public QuestionType getType() {
        return type;
    }

    public HashMap<String, Integer> getValidation_range() {
        return validation_range;
    }

    public String getValue() {
        return value;
    }

    public String getVariable_name() {
        return variable_name;
    }

    public HashMap<String, Integer> getWarning_range() {
        return warning_range;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public void setResponse_text(String response_text) {
        this.response_text = response_text;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public void setValidation_range(HashMap<String, Integer> validation_range) {
        this.validation_range = validation_range;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVariable_name(String variable_name) {
        this.variable_name = variable_name;
    }

    public void setWarning_range(HashMap<String, Integer> warning_range) {
        this.warning_range = warning_range;
    }
}
