/*
 * View contract for a questionnaire step that shows question text above a caller-built answer
 * view. It confirms with a toast, reports server errors and can show a completion alert.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;

public interface IDSGPQuestionnaireView extends BaseView {
    void setUpComponents();

    void displayQuestionText(String questionText);

    void displayAnswerView(View answerView);

    void displayProgramCompletionAlert(Incentive incentive);

    void finishAssessment();

    boolean isFragmentAttachedToWindow();

    void displayConfirmationToast();

    void displayServerError();
}
