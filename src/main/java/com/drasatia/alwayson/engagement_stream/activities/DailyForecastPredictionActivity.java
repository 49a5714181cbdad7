/*
 * Shows a daily forecast prediction report: the prediction, one reason, and a feedback line. The
 * activity creates a DailyForecastPredictionPresenter in onCreate and calls its onResume once.
 * After that, the presenter fills the screen through the view callbacks and shows or hides
 * progress and errors. The toolbar back arrow and the underlined Okay link both only finish the
 * activity, so there is no result or data to hand back.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.presenters.DailyForecastPredictionPresenter;
import com.drasatia.alwayson.engagement_stream.views.DailyForecastPredictionView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class DailyForecastPredictionActivity extends TimeoutActivity implements DailyForecastPredictionView {

    //Declaring the Elements
    private TextView textViewPrediction, textViewPredictionReasonFirst, textViewFeedback;

    //Declaring the classes
    private final LoginUtility loginUtility = new LoginUtility();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_daily_forecast_prediction_layout);
        // The presenter is kept only in this local variable; the activity holds no reference to it
        // after onCreate.
        DailyForecastPredictionPresenter dailyForecastPredictionPresenter = new DailyForecastPredictionPresenter(this);
        dailyForecastPredictionPresenter.onResume();
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.txt_df_prediction_report));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void init() {
        textViewPrediction = findViewById(R.id.df_prediction_text_view);
        textViewPredictionReasonFirst = findViewById(R.id.df_prediction_reason_first_text_view);
        textViewFeedback = findViewById(R.id.df_prediction_feedback_text_view);
        TextView textViewOkay = findViewById(R.id.df_prediction_return_text_view);
        // OR-ing in the underline flag keeps the view's existing paint flags and adds underlining.
        textViewOkay.setPaintFlags(textViewOkay.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewOkay.setOnClickListener(view -> finish());
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Uses the activity context so the dialog attaches to this window.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), null, getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void showError() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void setPredictionText(String prediction) {
        textViewPrediction.setText(prediction);
    }

    @Override
    public void setFirstPredictionReasonText(String firstPredictionReason) {
        textViewPredictionReasonFirst.setText(firstPredictionReason);
    }

    @Override
    public void setFeedbackText(String feedback) {
        textViewFeedback.setText(feedback);
    }
}
