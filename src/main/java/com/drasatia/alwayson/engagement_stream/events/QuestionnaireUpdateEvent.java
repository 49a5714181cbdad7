/*
 * Carries a list of answer choices and an answered flag; the list reference is kept as given, not
 * copied, so later edits to it show through the event.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.dsgp.AnswerChoicesModel;

import java.util.List;

public class QuestionnaireUpdateEvent {

    public List<AnswerChoicesModel> answerChoicesModels;
    public boolean isAnswered;

    public QuestionnaireUpdateEvent(List<AnswerChoicesModel> answerChoicesModels,boolean isAnswered) {
        this.isAnswered = isAnswered;
        this.answerChoicesModels = answerChoicesModels;

    }
}
