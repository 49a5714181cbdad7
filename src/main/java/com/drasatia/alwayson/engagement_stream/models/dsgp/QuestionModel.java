/*
 * Plain Gson data holder for one question of a questionnaire, with its possible answer choices and
 * text-answer length bounds. Gson fills the private fields by the JSON key in each
 * @SerializedName, so renaming a Java field keeps the mapping, while changing an annotation string
 * changes which key is read. It has no behaviour beyond getters and setters and does no
 * validation.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionModel {

    /**
     * Stays null when the JSON has no "AnswerChoices" key; the getter returns this same list
     * object, so changes made by a caller are seen by every other holder of this model.
     */
    @SerializedName("AnswerChoices")
    private ArrayList<AnswerChoicesModel> answerChoices;

    @SerializedName("ContentTypeId")
    private int contentTypeId;

    /**
     * Kept as a String, so sorting by it compares text, and "10" comes before "2" unless a caller
     * parses it to a number first.
     */
    @SerializedName("DisplaySequence")
    private String displaySequence;

    @SerializedName("Id")
    private int id;

    @SerializedName("MediaURL")
    private String mediaURL;

    @SerializedName("QuestionGuid")
    private String questionGuid;

    @SerializedName("QuestionnaireId")
    private int questionnaireId;

    @SerializedName("Text")
    private String text;

    /**
     * Neither bound is checked against the other or against the answer here; missing keys leave
     * both at 0.
     */
    @SerializedName("TextAnswerMaxLength")
    private int textAnswerMaxLength;

    @SerializedName("TextAnswerMinLength")
    private int textAnswerMinLength;

    @SerializedName("Title")
    private String title;

    public ArrayList<AnswerChoicesModel> getAnswerChoices() {
        return answerChoices;
    }

    public int getContentTypeId() {
        return contentTypeId;
    }

    public String getDisplaySequence() {
        return displaySequence;
    }

    public int getId() {
        return id;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public String getQuestionGuid() {
        return questionGuid;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public String getText() {
        return text;
    }

    public int getTextAnswerMaxLength() {
        return textAnswerMaxLength;
    }

    public int getTextAnswerMinLength() {
        return textAnswerMinLength;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given list reference as is, so later changes to that list by the caller show
     * through this model.
     */
    public void setAnswerChoices(ArrayList<AnswerChoicesModel> answerChoices) {
        this.answerChoices = answerChoices;
    }

    public void setContentTypeId(int contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setQuestionGuid(String questionGuid) {
        this.questionGuid = questionGuid;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAnswerMaxLength(int textAnswerMaxLength) {
        this.textAnswerMaxLength = textAnswerMaxLength;
    }

    public void setTextAnswerMinLength(int textAnswerMinLength) {
        this.textAnswerMinLength = textAnswerMinLength;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
