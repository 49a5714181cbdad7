/*
 * Describes one question: its prompt, tool tip, position, type, required flag and, optionally, a
 * list of responses and a list of grid-row questions. Because grid_rows holds further Question
 * objects, a question can form a tree whose rows use the same fields.
 */
package com.drasatia.alwayson.services.ServicesModel;

import java.util.ArrayList;

public class Question {

    /**
     * The setters store the given list itself and the getters return it, so changes a caller makes
     * to the list show up in this object. Either list is null if it was never set.
     */
    private ArrayList<Question> grid_rows;
    private int position;
    private String prompt;
    private ArrayList<QuestionResponse> responses;
    private String tool_tip;
    private QuestionType type;
    private String variable_name;
    private boolean is_required;

    public ArrayList<Question> getGrid_rows() {
        return grid_rows;
    }

    public int getPosition() {
        return position;
    }

    public String getPrompt() {
        return prompt;
    }

    public ArrayList<QuestionResponse> getResponses() {
        return responses;
    }

    public String getTool_tip() {
        return tool_tip;
    }

    public QuestionType getType() {
        return type;
    }

    public String getVariable_name() {
        return variable_name;
    }

    public boolean is_required() {
        return is_required;
    }

    public void setGrid_rows(ArrayList<Question> grid_rows) {
        this.grid_rows = grid_rows;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setResponses(ArrayList<QuestionResponse> responses) {
        this.responses = responses;
    }

    public void setTool_tip(String tool_tip) {
        this.tool_tip = tool_tip;
    }

    public void setType(QuestionType type) {
        this.type = type;
    }

    public void setVariable_name(String variable_name) {
        this.variable_name = variable_name;
    }
}
