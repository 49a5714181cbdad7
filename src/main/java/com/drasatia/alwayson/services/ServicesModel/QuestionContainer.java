/*
 * Wraps one Question with the assessment id it belongs to, two behaviour flags (allow_previous and
 * editable) and two untyped maps for an answer and a snapshot.
 */
package com.drasatia.alwayson.services.ServicesModel;

import java.util.HashMap;

public class QuestionContainer {

    private boolean allow_previous;
    /**
     * This map is package-private and typed String-to-Object, so its values come back as whatever
     * was stored, and callers must check types before casting. The getter returns the same map
     * instance, not a copy.
     */
    HashMap<String, Object> answer;
    private int assessment_id;
    private boolean editable;
    private Question question;
    HashMap<String, Object> snapshot;

    public HashMap<String, Object> getAnswer() {
        return answer;
    }

    public int getAssessment_id() {
        return assessment_id;
    }

    public Question getQuestion() {
        return question;
    }

    public HashMap<String, Object> getSnapshot() {
        return snapshot;
    }

    public boolean isAllow_previous() {
        return allow_previous;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setAllow_previous(boolean allow_previous) {
        this.allow_previous = allow_previous;
    }

    public void setAnswer(HashMap<String, Object> answer) {
        this.answer = answer;
    }

    public void setAssessment_id(int assessment_id) {
        this.assessment_id = assessment_id;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setSnapshot(HashMap<String, Object> snapshot) {
        this.snapshot = snapshot;
    }
}
