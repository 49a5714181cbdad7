/*
 * Collects height in feet and inches, weight in pounds, activity level, goal and, when the stored
 * gender is neither male nor female, gender, then computes a daily calorie target. Stored values
 * are fetched through ServiceController and used to prefill the form, and the calculate button is
 * enabled only while both the height and weight flags are true. A tap converts units, records the
 * chosen values on the shared calorieTargetData, computes and clamps the target, and starts
 * SetCalorieTargetActivity with request code 5000. When that screen returns OK, the form is
 * swapped for the result view. Leaving through back, the toolbar arrow or the result button hands
 * the shown target back to the caller.
 */
package com.drasatia.alwayson.myfitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.GetTrackerRangeValues;
import com.drasatia.alwayson.common.HintSpinnerAdapter;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.services.ServicesModel.CalorieTargetData;

import java.util.Arrays;
import java.util.List;

public class CalculateCalorieActivity extends TimeoutActivity {

    private final String TAG = getClass().getSimpleName();
    private final Context context = this;
    private Button buttonCalculate;
    private Spinner spinnerFeet, spinnerInch, spinnerActivityLevel, spinnerGender, spinnerGoal;
    private RelativeLayout lytPersonalInfo;
    private LinearLayout lytGender;
    private RelativeLayout lytCalorieInfo;
    private TextView txtCalorieValue;
    private EditText editTextWeight;
    /**
     * Shared record of the user's details. The parsed server response replaces it, the getter
     * helpers write into it during a calculation, and it is then passed whole to the next screen.
     */
    private CalorieTargetData calorieTargetData = new CalorieTargetData();
    /**
     * Set by the spinner and text listeners and by the prefill; enableCalculateButton reads both
     * to decide the button state.
     */
    private boolean isWeightValid = false, isHeightValid = false;
    /**
     * Passed through unchanged to SetCalorieTargetActivity; the launching intent's extra replaces
     * it when present.
     */
    private String currentCalorieTarget = "- -";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculate_calorie_intake);

        buttonCalculate = findViewById(R.id.btn_calculate_set_target);

        spinnerFeet = findViewById(R.id.spinner_feet);
        spinnerInch = findViewById(R.id.spinner_inch);
        spinnerActivityLevel = findViewById(R.id.spinner_activity_level);
        spinnerGender = findViewById(R.id.spinner_gender);
        spinnerGoal = findViewById(R.id.spinner_goal);

        lytPersonalInfo = findViewById(R.id.lyt_personal_info);
        lytGender = findViewById(R.id.lyt_gender);
        lytCalorieInfo = findViewById(R.id.lyt_success_calorie_layout);
        editTextWeight = findViewById(R.id.edit_text_weight);

        populateSpinnerData();
        setupToolbar();

        // Requests the stored data; the reply goes to onCalorieTargetDataReceived, which prefills
        // the form and updates both validity flags.
        getCalorieTarget();

        if (null != getIntent() && getIntent().hasExtra("CurrentCalorieTarget")) {
            currentCalorieTarget = getIntent().getStringExtra("CurrentCalorieTarget");
        }

        handleComponents();
        // The button starts disabled, then enableCalculateButton reapplies whatever the flags hold
        // at this point.
        buttonCalculate.setTextColor(context.getResources().getColor(R.color.alwayson_grey));
        buttonCalculate.setEnabled(false);
        enableCalculateButton();
    }

    private void handleComponents() {

        spinnerFeet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the inch value is checked here, with its double quote stripped. A value
                // that does not parse leaves isHeightValid as it was, since this listener only
                // ever sets it to true.
                if (isValidNumber(spinnerInch.getSelectedItem().toString().replace("\"", ""))) {
                    isHeightValid = true;
                }
                enableCalculateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerInch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirror of the feet listener: checks the feet value with its apostrophe stripped,
                // and only ever sets the flag to true.
                if (isValidNumber(spinnerFeet.getSelectedItem().toString().replace("'", ""))) {
                    isHeightValid = true;
                }
                enableCalculateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        editTextWeight.setOnClickListener(view -> {
            // Moves the cursor to the end of the current text on each tap.
            editTextWeight.setSelection(editTextWeight.getText().length());
            editTextWeight.setCursorVisible(true);
        });

        editTextWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the integer and range checks wait for
                // validateWeightData at tap time.
                isWeightValid = editTextWeight.getText().toString().length() != 0;
                enableCalculateButton();
            }
        });

        buttonCalculate.setOnClickListener(view -> {
            try {
                // Every parse in this block can throw, and the catch below logs it. This covers
                // a decimal weight, a hint in a height spinner, or a non-numeric age. A failed tap
                // then shows an error toast.
                if (validateWeightData(editTextWeight.getText().toString(), editTextWeight)) {
                    // These getters also write height, weight, activity level and goal into
                    // calorieTargetData, so they must run before it is sent on.
                    double heightInCm = getHeightInCm();
                    double weightInKg = getWeightInKg();
                    // Age is not entered on this screen; it comes only from the server data.
                    int age = Integer.parseInt(calorieTargetData.getAge());

                    double physicalActivityFactor = getPhysicalActivityFactor();
                    int genderFactor = getGenderFactor();
                    int goalChange = getWeightGoalAdjustment();
                    long calorieResult = 0;

                    /* Calculate Calorie
                     *
                     * Calories = (((10 * Weight in Kg) + (6.25 * Height in Cm) - (5 * Age in Years) + Gender Factor) * Physical Activity Factor) + Goal Change
                     * Gender Factor: Male +5, Female -161
                     * Goal Change: Gain Weight +500, Lose Weight -500, Maintain Weight 0
                     *
                     * The result is rounded to the nearest 10 and kept between 1000 and 3000.
                     * Without a known gender the target stays 0.
                     */
                    if (genderFactor != 0) {

                        // Example: 150 lb (68.0388 kg), 5'10" (177.8 cm), age 30, male (+5),
                        // factor 1.2, maintain (0). This gives (680.388 + 1111.25 - 150 + 5) * 1.2
                        // = 1975.97, which over 10 rounds to 198, so the result is 1980. If the
                        // activity text matched no case, the factor is 0, and the result is -500,
                        // 0 or 500 over 10, which is always clamped up to 1000.
                        calorieResult = Math.round(((((10 * weightInKg) + (6.25 * heightInCm) - (5 * age) + genderFactor) * physicalActivityFactor) + goalChange) / 10) * 10;

                        if (calorieResult < 1000)
                            calorieResult = 1000;

                        if (calorieResult > 3000)
                            calorieResult = 3000;

                        AlwaysOnLogger.INSTANCE.logEvent(TAG, getString(R.string.txt_great) + "Your calorie target is :" + calorieResult);
                    }

                    // A gender factor of 0 still reaches the next screen, with "0" as the computed
                    // target.
                    calorieTargetData.setComputedCalorieTarget(String.valueOf(calorieResult));

                    Intent calorieSuccessIntent = new Intent(context, SetCalorieTargetActivity.class);
                    calorieSuccessIntent.putExtra("CalorieTargetObject", calorieTargetData);
                    calorieSuccessIntent.putExtra("CurrentCalorieTarget", currentCalorieTarget);
                    // Request code 5000 is the one onActivityResult checks for.
                    startActivityForResult(calorieSuccessIntent, 5000);
                }
            } catch (Exception e) {
                // Nothing is rolled back: fields already written to calorieTargetData before the
                // failure keep their new values.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while calculating calorie target");
                new LoginUtility().displayCustomErrorToast(context, context.getResources().getString(R.string.txt_hmm),
                        "Unable to calculate your calorie target. Please check your details and try again.");
            }
        });
    }

    /**
     * Returns true only when the whole string parses as an int; a decimal point, a unit mark or
     * surrounding spaces fail. Failures are logged and never thrown.
     */
    private boolean isValidNumber(String val) {
        boolean isValid = true;
        try {
            Integer.parseInt(val);
        } catch (Exception exception) {
            isValid = false;
            AlwaysOnLogger.INSTANCE.logError(TAG, "String is not int");
        }
        return isValid;
    }

    /**
     * Sets both the enabled state and the text colour: white and enabled when both flags hold,
     * grey and disabled otherwise.
     */
    private void enableCalculateButton() {
        if (isHeightValid && isWeightValid) {
            buttonCalculate.setTextColor(context.getResources().getColor(R.color.White));
            buttonCalculate.setEnabled(true);
        } else {
            buttonCalculate.setTextColor(context.getResources().getColor(R.color.alwayson_grey));
            buttonCalculate.setEnabled(false);
        }
    }

    /**
     * Null or blank input returns false with no message. A non-integer such as "150.5" makes
     * Integer.parseInt throw, and the click handler catches it. An integer outside the inclusive
     * range from the GetTrackerRangeValues minimum to 750 shows a toast, focuses the field and
     * returns false.
     */
    private boolean validateWeightData(String weightStr, EditText etWeight) {

        if (null != weightStr && !weightStr.trim().isEmpty()) {
            int weight = Integer.parseInt(weightStr);

            if (weight < new GetTrackerRangeValues().getMinWeight() || weight > 750) {
                LoginUtility loginUtility = new LoginUtility();
                loginUtility.displayCustomErrorToast(context, context.getResources().getString(R.string.txt_hmm),
                        context.getResources().getString(R.string.weight_must_be_between) + " " + new GetTrackerRangeValues().getMinWeight()
                                + " " + context.getResources().getString(R.string.range_from_to) + " " + 750);

                etWeight.requestFocus();
                return false;
            }
            return true;
        }
        return false;
    }

    private void setupToolbar() {

        Toolbar myToolbar = findViewById(R.id.alwayson_custom_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // txtCalorieValue is still null until a result comes back, so before that the arrow just
        // finishes without setting a result.
        myToolbar.setNavigationOnClickListener(v -> returnCalorieTarget(txtCalorieValue));

        TextView textViewTitle = myToolbar.findViewById(R.id.txt_goal_title);
        String title = getResources().getString(R.string.txt_set_calorie_target);
        textViewTitle.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the OK result for the request started in the click handler swaps the form for the
        // result view.
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            lytPersonalInfo.setVisibility(View.GONE);
            lytCalorieInfo.setVisibility(View.VISIBLE);
            initializeCalorieInfoComponents((CalorieTargetData) data.getExtras().getParcelable("CalorieObject"));
        }
    }

    private void initializeCalorieInfoComponents(CalorieTargetData calorieTargetData) {
        txtCalorieValue = findViewById(R.id.txt_final_calorie_value);
        Button buttonBackToMyNutrition = findViewById(R.id.btn_back_to_my_nutrition);
        // An overridden target, when the returned data holds one, is shown instead of the computed
        // one.
        txtCalorieValue.setText(calorieTargetData.getOverriddenCalorieTarget() == null ? calorieTargetData.getComputedCalorieTarget() : calorieTargetData.getOverriddenCalorieTarget());
        buttonBackToMyNutrition.setOnClickListener(view -> returnCalorieTarget(txtCalorieValue));
    }

    /**
     * Sets RESULT_OK with the "CalorieTarget" extra only when a non-blank value is shown.
     * Otherwise it finishes without calling setResult, so the caller gets the activity's default
     * canceled result.
     */
    private void returnCalorieTarget(TextView txtCalorieValue) {
        if (txtCalorieValue != null && txtCalorieValue.getText().toString().trim().length() > 0) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CalorieTarget", txtCalorieValue.getText().toString());
            setResult(Activity.RESULT_OK, returnIntent);
        }
        finish();
    }

    private void populateSpinnerData() {

        // Height spinners use HintSpinnerAdapter. The other three use a plain ArrayAdapter over
        // their resource array, so their positions match the array indexes the text mappers
        // compare against.
        setAdapterForHeightSpinner(spinnerFeet, Arrays.asList(getResources().getStringArray(R.array.feet)));
        setAdapterForHeightSpinner(spinnerInch, Arrays.asList(getResources().getStringArray(R.array.inches)));

        spinnerGoal.setAdapter(getAdapter(Arrays.asList(getResources().getStringArray(R.array.goal))));

        spinnerActivityLevel.setAdapter(getAdapter(Arrays.asList(getResources().getStringArray(R.array.activity_level))));

        spinnerGender.setAdapter(getAdapter(Arrays.asList(getResources().getStringArray(R.array.gender))));
    }


    private void setAdapterForHeightSpinner(Spinner spinner, List array) {

        HintSpinnerAdapter hintSpinnerAdapter = new HintSpinnerAdapter(context,
                android.R.layout.simple_list_item_1);
        hintSpinnerAdapter.addAll(array);

        spinner.setAdapter(hintSpinnerAdapter);
        // Starts at position getCount() as HintSpinnerAdapter reports it; setHeight later moves it
        // to the stored value when one exists.
        spinner.setSelection(hintSpinnerAdapter.getCount());
    }

    private ArrayAdapter<?> getAdapter(List<String> arrayList) {
        ArrayAdapter<?> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }


    /**
     * Maps the shown goal to its English key, stores that key, and returns -500, 0 or +500.
     * Unmatched text stores an empty key and returns 0.
     */
    private int getWeightGoalAdjustment() {
        int goalChange = 0;
        calorieTargetData.setGoalTarget(getGoalLevelEnglishText(spinnerGoal.getSelectedItem().toString()));
        switch (getGoalLevelEnglishText(spinnerGoal.getSelectedItem().toString())) {
            case "Lose Weight":
                goalChange = -500;
                break;

            case "Maintain Weight":
                goalChange = 0;
                break;

            case "Gain Weight":
                goalChange = +500;
                break;

            default:
                break;
        }
        return goalChange;
    }

    /**
     * Stores the English activity key and returns its multiplier, from 1.2 to 1.9. Unmatched text
     * stores an empty key and returns 0.0, which zeroes the main term of the formula.
     */
    private double getPhysicalActivityFactor() {
        double activityFactor = 0.0;
        calorieTargetData.setActivityLevel(getActivityLevelEnglishText(spinnerActivityLevel.getSelectedItem().toString()));

        switch (getActivityLevelEnglishText(spinnerActivityLevel.getSelectedItem().toString())) {

            case "Little to no exercise":
                activityFactor = 1.2;
                break;

            case "1-2 days per week":
                activityFactor = 1.4;
                break;

            case "3-5 days per week":
                activityFactor = 1.6;
                break;

            case "6-7 days per week":
                activityFactor = 1.7;
                break;

            case "Twice per day or more":
                activityFactor = 1.9;
                break;

            default:
                break;
        }
        return activityFactor;
    }

    private int getGenderFactor() {
        /*
         * Male - 5 and Female - -161, any other gender - 0
         * The gender spinner is only used when the stored gender is unknown.
         */
        String genderValue;
        // A stored male or female value wins. Otherwise the spinner's text is mapped, and "prefer
        // not to say" or unmatched text gives a factor of 0.
        if (isGenderUnknown())
            genderValue = getGenderEnglishText(spinnerGender.getSelectedItem().toString());
        else
            genderValue = calorieTargetData.getGender();

        return genderValue.equalsIgnoreCase("male") ? 5 : (genderValue.equalsIgnoreCase("female") ? -161 : 0);
    }

    /**
     * Case-insensitive; anything other than male or female, including an empty string, counts as
     * unknown.
     */
    private boolean isGenderUnknown() {
        return !(calorieTargetData.getGender().equalsIgnoreCase("male") || calorieTargetData.getGender().equalsIgnoreCase("female"));
    }

    /**
     * Turns the localized spinner text back into a fixed English key by comparing it, ignoring
     * case, with each entry of the same resource array. The entry order must match the cases in
     * getPhysicalActivityFactor and getActivityLevelLocaleSpecificText.
     */
    private String getActivityLevelEnglishText(String activityLevelValue) {

        if (activityLevelValue.equalsIgnoreCase(getResources().getStringArray(R.array.activity_level)[0]))
            return "Little to no exercise";
        else if (activityLevelValue.equalsIgnoreCase(getResources().getStringArray(R.array.activity_level)[1]))
            return "1-2 days per week";
        else if (activityLevelValue.equalsIgnoreCase(getResources().getStringArray(R.array.activity_level)[2]))
            return "3-5 days per week";
        else if (activityLevelValue.equalsIgnoreCase(getResources().getStringArray(R.array.activity_level)[3]))
            return "6-7 days per week";
        else if (activityLevelValue.equalsIgnoreCase(getResources().getStringArray(R.array.activity_level)[4]))
            return "Twice per day or more";
        // An empty result matches no case in getPhysicalActivityFactor, so the factor falls to
        // 0.0.
        return "";
    }

    /**
     * Same scheme for gender: array entries 0 to 2 map to the keys that getGenderFactor and
     * getGenderSpecificText compare against.
     */
    private String getGenderEnglishText(String genderValue) {
        if (genderValue.equalsIgnoreCase(getResources().getStringArray(R.array.gender)[0]))
            return "male";
        else if (genderValue.equalsIgnoreCase(getResources().getStringArray(R.array.gender)[1]))
            return "female";
        else if (genderValue.equalsIgnoreCase(getResources().getStringArray(R.array.gender)[2]))
            return "prefer not to say";
        return "";
    }

    /**
     * Same scheme for goal: entries 0 to 2 map to the keys switched on in getWeightGoalAdjustment.
     */
    private String getGoalLevelEnglishText(String goalValue) {
        if (goalValue.equalsIgnoreCase(getResources().getStringArray(R.array.goal)[0]))
            return "Lose Weight";
        else if (goalValue.equalsIgnoreCase(getResources().getStringArray(R.array.goal)[1]))
            return "Maintain Weight";
        else if (goalValue.equalsIgnoreCase(getResources().getStringArray(R.array.goal)[2]))
            return "Gain Weight";

        return "";
    }

    private double getWeightInKg() {

        double weightInKgs = 0;

        /* conversion formula for pound to Kg =  Value in Pounds * 0.453592 */
        calorieTargetData.setWeight(editTextWeight.getText().toString());
        // Example: 150 lb times 0.453592 is 68.0388 kg. A decimal entry makes parseInt throw after
        // the raw text has already been stored.
        weightInKgs = Integer.parseInt(editTextWeight.getText().toString()) * 0.453592;
        return weightInKgs;
    }

    private double getHeightInCm() {

        double heightInCm = 0;
        // Spinner entries carry a trailing apostrophe for feet and a double quote for inches; both
        // are stripped before storing and parsing.
        String feet = spinnerFeet.getSelectedItem().toString();
        String inches = spinnerInch.getSelectedItem().toString();

        calorieTargetData.setHeightInInches(inches.replace("\"", ""));
        calorieTargetData.setHeightInFeet(feet.replace("'", ""));

        /* conversion formula for feet and inches to centimeters:
                 Feet to Centimeters = Feet Value * 30.48 + Inches Value * 2.54 */
        heightInCm = (Integer.parseInt(feet.replace("'", "")) * 12) + Integer.parseInt(inches.replace("\"", ""));

        // Feet times 12 plus inches gives total inches, and times 2.54 gives centimetres, which
        // equals the formula above. Example: 5'10" is 70 inches, or 177.8 cm.
        heightInCm = heightInCm * 2.54;

        return heightInCm;
    }

    public void getCalorieTarget() {
        // The callback ignores the result code and passes only the response data on.
        ServiceController serviceController = new ServiceController(this, null, (resultCode, responseData) -> onCalorieTargetDataReceived(responseData));
        serviceController.getCalorieTarget();
    }

    public void onCalorieTargetDataReceived(String responseUserData) {

        // A null response leaves the form and calorieTargetData as they were.
        if (responseUserData != null) {
            try {
                ExtractionUtility extractionUtility = new ExtractionUtility();
                // Replaces the shared record; later calculations read age and stored gender from
                // it.
                calorieTargetData = extractionUtility.extractCalorieTargetData(responseUserData);
                setHeight();
                handleGenderSpinnerVisibility();
                // setText fires the weight TextWatcher, which already updates the flag and the
                // button; the next line sets the flag again from the same value.
                editTextWeight.setText(getWeight());
                isWeightValid = !(getWeight().isEmpty());
                // Stored English keys are mapped to localized text and then to an index; unknown
                // keys fall back to the first entry.
                spinnerActivityLevel.setSelection(Arrays.asList(getResources().getStringArray(R.array.activity_level)).indexOf(getActivityLevelLocaleSpecificText(calorieTargetData.getActivityLevel())));
                spinnerGoal.setSelection(Arrays.asList(getResources().getStringArray(R.array.goal)).indexOf(getGoalLevelLocaleSpecificText(calorieTargetData.getGoalTarget())));
                enableCalculateButton();

            } catch (Exception exception) {
                // A failure partway keeps the steps already done, for example a height set while
                // the weight stays blank.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing getCalorieTarget");
            }
        }
    }

    private void handleGenderSpinnerVisibility() {
        /* The gender selection is only shown when the stored gender is neither male nor female */
        if (isGenderUnknown()) {
            // An unknown stored value selects the first gender entry through
            // getGenderSpecificText's default.
            spinnerGender.setSelection(Arrays.asList(getResources().getStringArray(R.array.gender)).indexOf(getGenderSpecificText(calorieTargetData.getGender())));
            lytGender.setVisibility(View.VISIBLE);
        } else {
            lytGender.setVisibility(View.GONE);
        }
    }

    private String getWeight() {
        String weightValue = calorieTargetData.getWeight();
        // "null", blank and "0" all count as no weight and become an empty string, which leaves
        // the weight flag false.
        return weightValue.equalsIgnoreCase("null") || weightValue.trim().isEmpty() || weightValue.equalsIgnoreCase("0") ? "" : weightValue;
    }

    private void setHeight() {

        boolean isHeightValuesValid = true;

        /* Set height */
        if (calorieTargetData.getHeightInFeet().equalsIgnoreCase("null") || calorieTargetData.getHeightInFeet().trim().isEmpty() || calorieTargetData.getHeightInFeet().equalsIgnoreCase("0"))
            isHeightValuesValid = false;

        if (isHeightValuesValid) {
            // Stored numbers get their unit marks back so they can match the entries, for example
            // "5" becomes "5'". A value not in the array gives index -1.
            spinnerFeet.setSelection(Arrays.asList(getResources().getStringArray(R.array.feet)).indexOf((calorieTargetData.getHeightInFeet() + "'")));
            spinnerInch.setSelection(Arrays.asList(getResources().getStringArray(R.array.inches)).indexOf((calorieTargetData.getHeightInInches() + "\"")));
        }

        // Only the inch spinner's current item is parsed here; the feet value counts through the
        // check above.
        isHeightValid = isHeightValuesValid && isValidNumber(spinnerInch.getSelectedItem().toString().replace("\"", ""));
    }

    @Override
    public void onBackPressed() {
        // Does not call super; returnCalorieTarget finishes the activity itself and sets a result
        // only after a target has been shown.
        returnCalorieTarget(txtCalorieValue);
    }

    /**
     * Reverse of getActivityLevelEnglishText; an unknown or empty key maps to the first entry. A
     * null key throws from the string switch, which the caller's catch logs.
     */
    private String getActivityLevelLocaleSpecificText(String activityLevelValue) {
        switch (activityLevelValue) {
            case "Little to no exercise":
                return getResources().getStringArray(R.array.activity_level)[0];

            case "1-2 days per week":
                return getResources().getStringArray(R.array.activity_level)[1];

            case "3-5 days per week":
                return getResources().getStringArray(R.array.activity_level)[2];

            case "6-7 days per week":
                return getResources().getStringArray(R.array.activity_level)[3];

            case "Twice per day or more":
                return getResources().getStringArray(R.array.activity_level)[4];

            default:
                return getResources().getStringArray(R.array.activity_level)[0];

        }
    }

    /**
     * Reverse of getGenderEnglishText; any unlisted value, including an empty one, maps to the
     * first entry.
     */
    private String getGenderSpecificText(String genderValue) {
        switch (genderValue) {
            case "male":
                return getResources().getStringArray(R.array.gender)[0];

            case "female":
                return getResources().getStringArray(R.array.gender)[1];

            case "prefer not to say":
                return getResources().getStringArray(R.array.gender)[2];

            default:
                return getResources().getStringArray(R.array.gender)[0];

        }
    }

    /**
     * Reverse of getGoalLevelEnglishText; any unlisted value maps to the first entry.
     */
    private String getGoalLevelLocaleSpecificText(String goalValue) {
        switch (goalValue) {
            case "Lose Weight":
                return getResources().getStringArray(R.array.goal)[0];

            case "Maintain Weight":
                return getResources().getStringArray(R.array.goal)[1];

            case "Gain Weight":
                return getResources().getStringArray(R.array.goal)[2];

            default:
                return getResources().getStringArray(R.array.goal)[0];

        }
    }
}
