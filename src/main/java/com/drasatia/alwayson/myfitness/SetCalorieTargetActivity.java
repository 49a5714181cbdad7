/*
 * Lets the user pick either the recommended daily calorie target or a custom one, then posts the
 * choice and hands the updated target back to the calling screen. onCreate reads the target object
 * and the current target from the launching intent. It wires two radio buttons that act as an
 * exclusive pair and restyle the custom input, and it picks the starting choice. The set button
 * validates the input, writes the chosen value into the target object and calls postCalorieData,
 * which serializes it with getCaloriePostData and sends it. onPostTargetCalorie finishes with
 * RESULT_OK only when the response reads "true".
 */
package com.drasatia.alwayson.myfitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.CalorieTargetData;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SetCalorieTargetActivity extends TimeoutActivity {
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_calorie_target);
        setupToolbar();
        Intent intent = getIntent();
        // Must be present: its computed target is read below, and the object is updated and posted
        // with no null check.
        CalorieTargetData calorieTargetData = intent.getParcelableExtra("CalorieTargetObject");
        // May be null or the "- -" placeholder; either one hides the current-target line.
        String currentCalorieTarget = intent.getStringExtra("CurrentCalorieTarget");
        TextView txtRecommendedCalorieValue = findViewById(R.id.txt_recommended_calorie_value);
        TextView txtCurrentCalorieTarget = findViewById(R.id.txt_current_calorie_target);
        TextView txtCalorieTargetIntimation = findViewById(R.id.txt_calorie_target_intimation);
        EditText edtCustomCalorieValue = findViewById(R.id.txt_custom_calorie_value);

        RadioButton radioRecommended = findViewById(R.id.radio_recommended);
        RadioButton radioCustom = findViewById(R.id.radio_custom);
        TextView txtRecommendedCalorieUnit = findViewById(R.id.txt_recommended_calorie_unit);
        TextView txtCustomCalorieUnit = findViewById(R.id.txt_custom_calorie_unit);



        Button btnSetCaloriieTarget = findViewById(R.id.btn_set_calorie_target);

        btnSetCaloriieTarget.setOnClickListener(clickedView -> {
            // The custom value must be non-blank and lie within 1000 to 3000 inclusive. For
            // example, 999 and 3001 show the range error and keep the screen open, while 1000 and
            // 3000 pass. A blank field shows the same error.
            if (radioCustom.isChecked()) {
                if (edtCustomCalorieValue.getText().toString().trim().length() > 0) {
                    int calorieValue = Integer.parseInt(edtCustomCalorieValue.getText().toString());
                    if (1000 >calorieValue || calorieValue > 3000){
                        new LoginUtility().displayCustomErrorToast(
                                SetCalorieTargetActivity.this,
                                getString(R.string.txt_hmm), getString(R.string.txt_error_range_calorie_target));
                        return;
                    } else {
                        // The custom value replaces both the overridden and the computed target,
                        // so the returned object also reports it as computed.
                        calorieTargetData.setOverriddenCalorieTarget(edtCustomCalorieValue.getText().toString());
                        calorieTargetData.setComputedCalorieTarget(edtCustomCalorieValue.getText().toString());
                    }
                } else {
                    new LoginUtility().displayCustomErrorToast(
                            SetCalorieTargetActivity.this,
                            getString(R.string.txt_hmm), getString(R.string.txt_error_range_calorie_target));
                    return;
                }
            } else  calorieTargetData.setOverriddenCalorieTarget(txtRecommendedCalorieValue.getText().toString());

            // Both branches reach here with the target object updated. The recommended branch only
            // copied the displayed recommendation into the overridden target and left the computed
            // one as received.
            postCalorieData(calorieTargetData);
        });

        // The radio buttons are kept exclusive by hand: checking one unchecks the other, and that
        // button's listener then does nothing because isChecked is false. Choosing custom enables
        // the input and greys the recommended value.
        radioCustom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioRecommended.setChecked(false);
                radioRecommended.setTextColor(getResources().getColor(R.color.text_disabled));
                radioCustom.setTextColor(getResources().getColor(R.color.White));
                edtCustomCalorieValue.setBackground(getResources().getDrawable(R.drawable.edit_text_for_pin_creation));
                edtCustomCalorieValue.setEnabled(true);
                edtCustomCalorieValue.setTextColor(getResources().getColor(R.color.black));
                txtRecommendedCalorieValue.setTextColor(getResources().getColor(R.color.text_disabled));
                txtRecommendedCalorieUnit.setTextColor(getResources().getColor(R.color.text_disabled));
                txtCustomCalorieUnit.setTextColor(getResources().getColor(R.color.White));
            }
        });


        // Choosing recommended disables and greys the custom input; any typed text stays but the
        // set button ignores it.
        radioRecommended.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioCustom.setChecked(false);
                radioCustom.setTextColor(getResources().getColor(R.color.text_disabled));
                radioRecommended.setTextColor(getResources().getColor(R.color.White));
                txtRecommendedCalorieValue.setTextColor(getResources().getColor(R.color.White));
                txtRecommendedCalorieUnit.setTextColor(getResources().getColor(R.color.White));
                edtCustomCalorieValue.setBackground(getResources().getDrawable(R.drawable.edit_text_disabled));
                edtCustomCalorieValue.setTextColor(getResources().getColor(R.color.edt_text_disabled));
                txtCustomCalorieUnit.setTextColor(getResources().getColor(R.color.text_disabled));
                edtCustomCalorieValue.setEnabled(false);
            }
        });

        // Runs after both listeners are registered, so the setChecked calls here apply the
        // matching styling. With no recommendation, the recommended option is disabled, custom is
        // forced and the notice is shown.
        if(isRecommendedTargetAvailable(calorieTargetData)) {
            txtRecommendedCalorieValue.setText(calorieTargetData.getComputedCalorieTarget());
            radioRecommended.setChecked(true);
        } else {
            txtRecommendedCalorieValue.setText("- -");
            radioRecommended.setEnabled(false);
            radioCustom.setChecked(true);
            txtCalorieTargetIntimation.setVisibility(View.VISIBLE);
        }
        if (currentCalorieTarget != null && !currentCalorieTarget.equalsIgnoreCase("- -")) {
            txtCurrentCalorieTarget.setText(String.format(getString(R.string.txt_current_calorie_target), currentCalorieTarget));
            txtCurrentCalorieTarget.setVisibility(View.VISIBLE);
        } else {
            txtCurrentCalorieTarget.setVisibility(View.GONE);
        }

    }

    /**
     * A computed target of "0" means no recommendation; any other string, including an empty one,
     * counts as available.
     */
    private boolean isRecommendedTargetAvailable(CalorieTargetData calorieTargetData) {
        return !calorieTargetData.getComputedCalorieTarget().equalsIgnoreCase("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on every resume, not just the first display.
        TealiumUtility.triggerView(this, "Set Calorie Target");
    }

    // method to setup custom toolbar
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled); //back button in toolbar
        // Back navigation finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(view -> finish());

        TextView txtTitle = toolbar.findViewById(R.id.txt_goal_title);
        txtTitle.setText(getString(R.string.txt_set_calorie_target));
    }


    /**
     * The callback ignores the response code and passes the response body, along with the same
     * target object, to onPostTargetCalorie.
     */
    public void postCalorieData(CalorieTargetData calorieTargetData) {
        new ServiceController(this, getCaloriePostData(calorieTargetData),
                (responseCode, response) -> onPostTargetCalorie(response, calorieTargetData)).postCalorieTarget();
    }


    /**
     * Stamps the object with today's date before serializing it, so the target date also travels
     * back in the result intent. The Gson output is reparsed into a JSONObject. On failure the
     * error is logged and an empty JSONObject is returned, and that empty object is still posted.
     */
    public JSONObject getCaloriePostData(CalorieTargetData calorieTargetData) {
        Calendar c = Calendar.getInstance();
        Date targetDate =  c.getTime();
        calorieTargetData.setTargetDate(new AlwaysOnDates().formatDateIn_yyyy_mm_dd(targetDate));
        JSONObject targetJSONObject = new JSONObject();
        try {
            Gson gson = new Gson();
            String goal_item_json = gson.toJson(calorieTargetData);
            targetJSONObject = new JSONObject(goal_item_json);
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSONObject of target calorie.");
        }

        return targetJSONObject;
    }

    public void onPostTargetCalorie(String response, CalorieTargetData calorieTargetData) {
        // Success is only a response equal to "true", ignoring case. Anything else, including
        // null, is logged and the screen stays open.
        if (response != null && response.equalsIgnoreCase("true")) {
            Intent intent = new Intent();
            intent.putExtra("CalorieObject", calorieTargetData);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while setting the calorie target!");
        }
    }
}
