/*
 * Runs one daily forecast questionnaire screen as the view for DailyForecastHomePresenter. The
 * activity builds the presenter in onCreate and calls its onResume once, then the presenter drives
 * the screen through the view callbacks: it sets question text, bounds, slider value and the Next
 * or Done label. Input goes the other way: slider changes enable or disable Next, and Next,
 * toolbar navigation and back presses are handed back to the presenter. The isYesterdayTracker
 * flag from the launching intent is fixed at construction and passed to the presenter.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.presenters.DailyForecastHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.DailyForecastView;
import com.drasatia.alwayson.engagement_stream.views.IDailyForecastPresenter;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class DailyForecastHomeActivity extends TimeoutActivity implements DailyForecastView {

    private TextView textViewQuestionNumber, textViewQuestion, textViewNext, textViewDefaultDisplayAnswer, textViewUpperBound, textViewLowerBound;
    private SeekBar seekBarAnswer;
    private LinearLayout linearDailyForecastContainer;
    private IDailyForecastPresenter dailyForecastHomePresenter;
    private boolean isYesterdayTracker;

    private final LoginUtility loginUtility = new LoginUtility();

    /**
     * The presenter is read when the click happens, not when this field is built, so it is not yet
     * null at click time. The current slider progress is sent as the answer, where 0 means no
     * answer.
     */
    private final View.OnClickListener nextTrackerQuestion = view -> dailyForecastHomePresenter.handleNextClick(seekBarAnswer.getProgress());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_daily_forecast_layout);
        // Stays false when there are no extras or the key is absent, because Bundle.getBoolean
        // defaults to false.
        isYesterdayTracker = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isYesterdayTracker = extras.getBoolean("isYesterdayTracker");
        }
        dailyForecastHomePresenter = new DailyForecastHomePresenter(this, isYesterdayTracker);
        // The activity's own onResume is not overridden, so this is the only call to the
        // presenter's onResume. Returning to this screen does not call it again.
        dailyForecastHomePresenter.onResume();
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.txt_daily_forecast));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> dailyForecastHomePresenter.handleToolbarNavigation());
    }

    @Override
    public void init() {
        textViewQuestionNumber = findViewById(R.id.item_daily_forecast_question_number_text_view);
        textViewQuestion = findViewById(R.id.item_daily_forecast_question_text_view);
        textViewNext = findViewById(R.id.item_daily_forecast_next_text_view);
        seekBarAnswer = findViewById(R.id.item_daily_forecast_answer_seek_bar);
        textViewDefaultDisplayAnswer = findViewById(R.id.item_daily_forecast_record_answer_text_view);
        textViewUpperBound = findViewById(R.id.item_daily_forecast_upper_bound_text_view);
        textViewLowerBound = findViewById(R.id.item_daily_forecast_lower_bound_text_view);
        linearDailyForecastContainer = findViewById(R.id.item_daily_forecast_container);
        textViewNext.setOnClickListener(nextTrackerQuestion);
        seekBarAnswer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                boolean isProgressUpdated = i > 0;
                int drawable = isProgressUpdated ? R.drawable.custom_seekbar_gradient_progress : R.drawable.custom_seekbar_disable_state;
                seekBarAnswer.setProgressDrawable(ContextCompat.getDrawable(getActivityContext(), drawable));
                // The thumb drawable is the same in both states; only the track drawable changes
                // with the progress.
                seekBarAnswer.setThumb(ContextCompat.getDrawable(getActivityContext(), R.drawable.custom_seekbar_disable_thumb));
                textViewDefaultDisplayAnswer.setVisibility(isProgressUpdated ? View.INVISIBLE : View.VISIBLE);
                handleNextButton(isProgressUpdated);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void handleNextButton(boolean isValidAnswer) {
        textViewNext.setEnabled(isValidAnswer);
    }

    @Override
    public void showComponents() {
        linearDailyForecastContainer.setVisibility(View.VISIBLE);
        textViewNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpperBound(String maxDescription) {
        textViewUpperBound.setText(maxDescription);
    }

    @Override
    public void setLowerBound(String minDescription) {
        textViewLowerBound.setText(minDescription);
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
        // Dialogs need the activity context, not the application context, to attach to this
        // window.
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
    public void setNextViewText() {
        textViewNext.setText(getString(R.string.txt_next));
    }

    @Override
    public void setDoneViewText() {
        textViewNext.setText(getString(R.string.title_done));
    }

    @Override
    public void setSliderValue(int valueUpdated) {
        seekBarAnswer.setProgress(valueUpdated);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void navigateToDailyForecastPrediction() {
        // No extras are passed and this screen is not finished, so it stays on the back stack
        // under the prediction report.
        startActivity(new Intent(getActivityContext(), DailyForecastPredictionActivity.class));
    }

    @Override
    public void setQuestionSize(String totalQuestions) {
        // The string is shown as given; any question number or total formatting is done by the
        // caller.
        textViewQuestionNumber.setText(totalQuestions);
    }

    @Override
    public void setCurrentQuestionDesc(String description) {
        textViewQuestion.setText(description);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, so the finish is already requested when the
        // presenter is told to update the tracker data. That update still runs while the activity
        // object exists.
        super.onBackPressed();
        dailyForecastHomePresenter.updateDailyForecastTrackerData();
    }
}
