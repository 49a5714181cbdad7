/*
 * Contract for a forecast result screen that shows feedback, a prediction and its first reason, or
 * an error.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface DailyForecastPredictionView extends BaseView {
    void init();

    void setFeedbackText(String feedbackMessage);

    void setPredictionText(String predictionText);

    void setFirstPredictionReasonText(String firstReason);

    void showError();

    void setUpToolBar();
}
