/*
 * Names a kind of question by key and display name, and uses two flags to say whether that kind
 * uses grid rows and responses. Question and QuestionResponse each hold one. Nothing here checks
 * those flags against the actual lists in a Question.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class QuestionType {

    private String key;
    private String name;
    private boolean supports_grid_rows;
    private boolean supports_responses;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSupports_grid_rows() {
        return supports_grid_rows;
    }

    public boolean isSupports_responses() {
        return supports_responses;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupports_grid_rows(boolean supports_grid_rows) {
        this.supports_grid_rows = supports_grid_rows;
    }

    public void setSupports_responses(boolean supports_responses) {
        this.supports_responses = supports_responses;
    }
}
