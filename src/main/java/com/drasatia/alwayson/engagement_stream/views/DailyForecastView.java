/*
 * Contract for a step-by-step forecast questionnaire. It shows one question at a time with a
 * slider and its bound labels, a question count and a Next or Done button, and it can navigate to
 * the prediction screen.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface DailyForecastView extends BaseView {
    void init();

    void setUpToolBar();

    void showComponents();

    void setCurrentQuestionDesc(String questionString);

    void setSliderValue(int sliderValue);

    void showError();

    void setLowerBound(String lowerBound);

    void setUpperBound(String upperBound);

    void setQuestionSize(String size);

    void handleNextButton(boolean status);

    void setNextViewText();

    void setDoneViewText();

    void navigateToDailyForecastPrediction();

    void finishActivity();
}
