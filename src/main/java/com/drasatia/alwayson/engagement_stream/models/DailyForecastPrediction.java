package com.drasatia.alwayson.engagement_stream.models;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to hold and interpret content.
 * 1. WeatherInfo - It holds the weather details.
 * 2. Feedback - It is the content that shows the user feedback on the day.
 * 3. FeedbackImageGuid - It is the image guid for the feedback image.
 * 4. FirstPredictionReason - It is the first reason of the prediction.
 * 5. PredictionImageGuid - It is the image guid for the prediction image.
 * 6. ReportDate - It is the date of retrieving report.
 * 7. WeatherInfoImageGuid - It is the image guid for predicted weather icon.
 */
public class DailyForecastPrediction {
    // Variable to hold weather information.
    @SerializedName("WeatherInfo")
    private String weatherInfo;

    // Variable to hold feedback content.
    @SerializedName("Feedback")
    private String feedback;

    // Variable to hold datetime information.
    @SerializedName("ReportDate")
    private String reportDate;

    // Variable to hold feedback image GUID.
    @SerializedName("FeedbackImageGuid")
    private String feedbackImageGuid;

    // Variable to hold prediction content.
    @SerializedName("Prediction")
    private String prediction;

    // Variable to hold weather prediction image GUID.
    @SerializedName("PredictionImageGuid")
    private String predictionImageGuid;

    // Variable to hold prediction reason.
    @SerializedName("PredictionReason1")
    private String firstPredictionReason;

    // Variable to hold prediction reason image GUID.
    @SerializedName("PredictionReason1ImageGuid")
    private String predictionReason1ImageGuid;

    // Variable to hold weather image GUID.
    @SerializedName("WeatherInfoImageGuid")
    private String weatherInfoImageGuid;

    // Variable to hold localization language.
    @SerializedName("LocalizationLanguageID")
    private int localizationLanguageID;

    /**
     * Getter to get feedback content.
     *
     * @return Feedback content.
     */
    public String getFeedback() {
        // Every string here is null when its key is absent from the response; no getter
        // substitutes a default.
        return feedback;
    }

    /**
     * Getter to get feedback image GUID.
     *
     * @return Feedback image GUID.
     */
    public String getFeedbackImageGuid() {
        return feedbackImageGuid;
    }

    /**
     * Getter to get first prediction reason.
     *
     * @return First prediction reason.
     */
    public String getFirstPredictionReason() {
        // Mapped from PredictionReason1. Only the first reason has a field, and its image GUID is
        // held in predictionReason1ImageGuid.
        return firstPredictionReason;
    }

    /**
     * Getter to get localization language ID.
     *
     * @return Localization language ID.
     */
    public int getLocalizationLanguageID() {
        // 0 when LocalizationLanguageID is missing, since Gson leaves int fields at their default.
        return localizationLanguageID;
    }

    /**
     * Getter to get forecasted content.
     *
     * @return Forecasted content.
     */
    public String getPrediction() {
        // Mapped from Prediction. The text and its image GUID arrive under separate keys and are
        // read separately.
        return prediction;
    }

    /**
     * Getter to get predicted weather image GUID.
     *
     * @return Predicted weather image GUID.
     */
    public String getPredictionImageGuid() {
        return predictionImageGuid;
    }

    /**
     * Getter to get prediction reason 1 image GUID.
     *
     * @return Prediction reason 1 image GUID.
     */
    public String getPredictionReason1ImageGuid() {
        return predictionReason1ImageGuid;
    }

    /**
     * Getter to get report date information.
     *
     * @return Report date information.
     */
    public String getReportDate() {
        // Kept as the raw ReportDate string, with no date parsing or time zone applied here.
        return reportDate;
    }

    /**
     * Getter to get weather details information.
     *
     * @return Weather details information.
     */
    public String getWeatherInfo() {
        // Mapped from WeatherInfo. The matching icon GUID comes separately from
        // WeatherInfoImageGuid.
        return weatherInfo;
    }

    /**
     * Getter to get weather image GUID.
     *
     * @return Weather image GUID.
     */
    public String getWeatherInfoImageGuid() {
        return weatherInfoImageGuid;
    }

    /**
     * Setter to set feedback content.
     *
     * @param feedback Feedback content.
     */
    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Setter to set feedback image GUID.
     *
     * @param feedbackImageGuid Feedback image GUID.
     */
    public void setFeedbackImageGuid(String feedbackImageGuid) {
        this.feedbackImageGuid = feedbackImageGuid;
    }

    /**
     * Setter to set first prediction reason.
     *
     * @param firstPredictionReason First prediction reason.
     */
    public void setFirstPredictionReason(String firstPredictionReason) {
        this.firstPredictionReason = firstPredictionReason;
    }

    /**
     * Setter to set localization language ID.
     *
     * @param localizationLanguageID Localization language ID.
     */
    public void setLocalizationLanguageID(int localizationLanguageID) {
        this.localizationLanguageID = localizationLanguageID;
    }

    /**
     * Setter to set prediction content.
     *
     * @param prediction Prediction content.
     */
    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    /**
     * Setter to set prediction image GUID.
     *
     * @param predictionImageGuid Prediction image GUID.
     */
    public void setPredictionImageGuid(String predictionImageGuid) {
        this.predictionImageGuid = predictionImageGuid;
    }

    /**
     * Setter to set prediction reason 1 image GUID.
     *
     * @param predictionReason1ImageGuid Prediction reason 1 image GUID.
     */
    public void setPredictionReason1ImageGuid(String predictionReason1ImageGuid) {
        this.predictionReason1ImageGuid = predictionReason1ImageGuid;
    }

    /**
     * Setter to set report date.
     *
     * @param reportDate Report date.
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Setter to set weather information.
     *
     * @param weatherInfo Weather information.
     */
    public void setWeatherInfo(String weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    /**
     * Setter to set weather image GUID.
     *
     * @param weatherInfoImageGuid Weather image GUID.
     */
    public void setWeatherInfoImageGuid(String weatherInfoImageGuid) {
        this.weatherInfoImageGuid = weatherInfoImageGuid;
    }
}
