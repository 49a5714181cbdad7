package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one answer choice of a questionnaire question. The selection is the member's,
 * set on the screen and posted with the answers.
 */
public class AnswerChoicesModel {

    @SerializedName("Id")
    private int id;

    @SerializedName("Text")
    private String text;

    @SerializedName("IsCorrect")
    private boolean correct;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return correct;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
