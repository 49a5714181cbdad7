/*
 * Loads a single forecast prediction from the service whenever the screen resumes and shows its
 * prediction, first reason and feedback texts. Each resume reinitialises the view and refetches. A
 * status other than 200, a blank body or a body that cannot be mapped shows an error and keeps the
 * last prediction held.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.DailyForecastPrediction;
import com.drasatia.alwayson.engagement_stream.views.DailyForecastPredictionView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONObject;

public class DailyForecastPredictionPresenter extends BasePresenter<DailyForecastPrediction, DailyForecastPredictionView> {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the last successfully mapped prediction; starts as an empty instance.
     */
    private DailyForecastPrediction dailyForecastPrediction = new DailyForecastPrediction();

    public DailyForecastPredictionPresenter(DailyForecastPredictionView dailyForecastPredictionView) {
        bindView(dailyForecastPredictionView);
    }

    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolBar();
        fetchDailyForecastPredictionDetails();
    }

    void fetchDailyForecastPredictionDetails() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // Progress is cleared before the status is checked, so it is cleared on success and on
            // error.
            getView().dismissProgress();
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                DailyForecastPrediction extracted = extractDailyForecastPredictionDetails(result);
                // Null covers both a mapping exception and a body that Gson maps to null, such as
                // a JSON null literal.
                if (extracted != null) {
                    dailyForecastPrediction = extracted;
                    setPredictionValue(dailyForecastPrediction);
                } else
                    getView().showError();
            } else
                getView().showError();
        }).fetchDailyForecastPrediction();
    }

    void setPredictionValue(DailyForecastPrediction dailyForecastPrediction) {
        if (dailyForecastPrediction != null) {
            getView().setPredictionText(dailyForecastPrediction.getPrediction());
            getView().setFirstPredictionReasonText(dailyForecastPrediction.getFirstPredictionReason());
            getView().setFeedbackText(dailyForecastPrediction.getFeedback());
        }
    }

    DailyForecastPrediction extractDailyForecastPredictionDetails(String result) {
        // This initial instance is always replaced, by the mapped result or by null.
        DailyForecastPrediction extractedData = new DailyForecastPrediction();
        try {
            // If mapping fails, null is returned.
            extractedData = new Gson().fromJson(result, DailyForecastPrediction.class);
        } catch (Exception exe) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the prediction data!");
            extractedData = null;
        }
        return extractedData;
    }

    /**
     * Factory for the network controller; a subclass can override it to supply a different
     * controller.
     */
    ServiceController getServiceController(Context context, JSONObject mJsonObject, ServiceController.IGetResultForVolley mResulHandler) {
        return new ServiceController(context, mJsonObject, mResulHandler);
    }
}
