/*
 * Gson data holder for a questionnaire: its identifiers, title and description, an availability
 * window given as start and end date strings, an evaluation flag, and the list of QuestionModel
 * entries. Fields are filled from the JSON keys named in @SerializedName. The class parses nothing
 * itself, so the date strings stay in whatever format the JSON sends.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionnaireModel {

    /**
     * Public type codes, 1 for single selection and 0 for unknown, for callers to compare other
     * int type ids against.
     */
    public static final int KEY_SINGLE_SELECTION_TYPE = 1;

    public static final int KEY_UNKNOWN_TYPE = 0;

    @SerializedName("ActionID")
    private int actionID;

    @SerializedName("Description")
    private String description;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("Id")
    private int id;

    @SerializedName("QuestionnaireGuid")
    private String questionnaireGuid;

    /**
     * Null when the key is missing; otherwise the entries keep the order of the JSON array.
     */
    @SerializedName("Questions")
    private ArrayList<QuestionModel> questions;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("Title")
    private String title;

    /**
     * A missing key leaves this false; the getter is isWillBeEvaluated, following the JavaBean
     * pattern for boolean properties.
     */
    @SerializedName("WillBeEvaluated")
    private boolean willBeEvaluated;

    public int getActionID() {
        return actionID;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getQuestionnaireGuid() {
        return questionnaireGuid;
    }

    public ArrayList<QuestionModel> getQuestions() {
        return questions;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWillBeEvaluated() {
        return willBeEvaluated;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionnaireGuid(String questionnaireGuid) {
        this.questionnaireGuid = questionnaireGuid;
    }

    public void setQuestions(ArrayList<QuestionModel> questions) {
        this.questions = questions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWillBeEvaluated(boolean willBeEvaluated) {
        this.willBeEvaluated = willBeEvaluated;
    }
}
