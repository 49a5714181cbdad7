/*
 * Declares a presenter contract for resuming with a Bundle, fetching questionnaire data for a
 * given question count, saving an answer, fetching awarded points and marking a program complete
 * with an Incentive.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.os.Bundle;

import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;

public interface IDSGPQuestionnairePresenter {
    void onResume(final Bundle bundle);

    void getQuestionnaireData(int questionsToDisplay);

    void saveAnswer();

    void getAwardedPointsInformation();

    void markProgramComplete(Incentive incentive);
}
