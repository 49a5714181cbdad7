/*
 * Shows one day of nutrition from a connected device: the calorie target, calories consumed and
 * calories left, plus three nutrient grids. As a passive view, it passes every tap, date choice,
 * device choice, resume and activity result to MyNutritionHomePresenter, and draws what the
 * presenter calls back with. The day changes by the arrows or by a date picker that the presenter
 * must set up first. Setting the calorie target opens CalculateCalorieActivity for a result under
 * CALORIE_TARGET_REQUEST. A nutrient drill-down page is opened through ActivityStarter.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ExpandableGridView;
import com.drasatia.alwayson.databinding.ActivityMyNutritionHomeBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.presenters.IMyNutritionHomePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.MyNutritionHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.IMyNutritionHomeView;
import com.drasatia.alwayson.engagement_stream.views.customviews.MaintenanceDialog;
import com.drasatia.alwayson.homescreen.ActivityStarter;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.myfitness.CalculateCalorieActivity;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;
import com.drasatia.alwayson.myfitness.NutrientsGridAdapter;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The member's nutrition for one day from a connected device: calorie target, consumed and left,
 * and the regular, better-choice and limited nutrients, each opening its drill-down. The day moves
 * by the arrows or a date picker; the calorie target is set through CalculateCalorieActivity.
 */
public class MyNutritionHomeFragment extends Fragment implements IMyNutritionHomeView {
    /**
     * Request code for the calorie target screen; the result goes to the presenter.
     */
    private static final int CALORIE_TARGET_REQUEST = 5000;
    private ActivityMyNutritionHomeBinding binding;
    private IMyNutritionHomePresenter presenter;
    /**
     * Null until setUpDatePicker runs, and launchDatePicker does nothing before then.
     */
    private DatePickerDialog datePickerDialog;

    public static MyNutritionHomeFragment newInstance() {
        return new MyNutritionHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityMyNutritionHomeBinding.inflate(inflater, container, false);
        presenter = new MyNutritionHomePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hands control to the presenter, which calls back into this view.
        presenter.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, so the presenter must recognise CALORIE_TARGET_REQUEST
        // itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init() {
        setUpToolBarTitle(getString(R.string.txt_nutrition));
    }

    @Override
    public void setUpToolBarTitle(String activityLevelText) {
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), activityLevelText);
    }

    @Override
    public void prepareDateComponents() {
        binding.imageViewPreviousDay.setOnClickListener(v -> presenter.onLeftArrowTapped());
        binding.imageViewNextDay.setOnClickListener(v -> presenter.onRightArrowTapped());
        // Tapping the day text reports onPresentDayTapped.
        binding.textViewNutritionToday.setOnClickListener(v -> presenter.onPresentDayTapped());
        binding.imgEditCalorie.setOnClickListener(v -> presenter.onCalorieTargetTapped());
        binding.lytCaloriesConsumed.setOnClickListener(v -> presenter.onConsumedCalorieTapped());
        binding.imageViewInfoLeftCalorie.setOnClickListener(v -> presenter.onInfoTapped());
        // Each grid reports only the tapped position. The three grids call three presenter
        // methods, so the presenter knows which group the position belongs to.
        binding.gridRegularNutrients.setOnItemClickListener((parent, view, position, id) -> presenter.onRegularNutritionItemTapped(position));
        binding.gridBetterChoiceNutrients.setOnItemClickListener((parent, view, position, id) -> presenter.onBetterNutritionItemTapped(position));
        binding.gridLimittedNutrients.setOnItemClickListener((parent, view, position, id) -> presenter.onLimitedNutritionItemTapped(position));
    }

    /** The picker offers the days from the first connected one up to the highlighted one (today). */
    @Override
    public void setUpDatePicker(Calendar startDate, Calendar endDate) {
        // The chosen day reaches the presenter with a zero-based month, as DatePickerDialog gives
        // it; for example, the third month arrives as 2.
        datePickerDialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) ->
                presenter.onDateSelected(year, month, dayOfMonth),
                startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // The picker opens on startDate, which is also the latest day it allows; endDate is the
        // earliest.
        datePickerDialog.getDatePicker().setMaxDate(startDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(endDate.getTimeInMillis());
    }

    @Override
    public void launchDatePicker() {
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    @Override
    public void launchSetCalorieTarget(String target) {
        // The current target goes out under "CurrentCalorieTarget"; the new one returns through
        // onActivityResult.
        Intent intent = new Intent(requireContext(), CalculateCalorieActivity.class);
        intent.putExtra("CurrentCalorieTarget", target);
        startActivityForResult(intent, CALORIE_TARGET_REQUEST);
    }

    @Override
    public void setCalorieTargetValue(String target) {
        binding.txtCalorieTargetValue.setText(target);
    }

    /** The presenter passes the text colour of the value as the second argument. */
    @Override
    public void setCalorieLeftValue(String value, int activityLevel) {
        binding.txtCalorieLeftValue.setText(value);
        // TextView.setTextColor(int) takes a colour value, not a resource id, so the presenter
        // must pass a resolved colour.
        binding.txtCalorieLeftValue.setTextColor(activityLevel);
    }

    @Override
    public void setCalorieConsumedValue(String value) {
        binding.txtCalorieConsumedValue.setText(value);
    }

    @Override
    public void launchToolTip() {
        // The tooltip is anchored to the info icon next to the calories-left value.
        MyFitnessConstants.launchToolTip(binding.imageViewInfoLeftCalorie, getString(R.string.my_nutrition_tooltip_consumed_calorie));
    }

    /** The presenter passes the device position and the highlighted day. */
    @Override
    public void launchNutrientDrillDownPage(String nutritionName, int position, String tooltipContent) {
        // ActivityStarter takes the tooltip before the position, the reverse of this method's
        // argument order.
        ActivityStarter.launchMyNutritionDrillDownPage(requireContext(), nutritionName, tooltipContent, position);
    }

    @Override
    public void updateRegularNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues) {
        // Each of the three groups fills its own grid through setGrid.
        setGrid(binding.gridRegularNutrients, nutrientValues, mealValues);
    }

    @Override
    public void updateBetterNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues) {
        setGrid(binding.gridBetterChoiceNutrients, nutrientValues, mealValues);
    }

    @Override
    public void updateLimitedNutritionValues(ArrayList<String> nutrientValues, ArrayList<String> mealValues) {
        setGrid(binding.gridLimittedNutrients, nutrientValues, mealValues);
    }

    /** Copies of the presenter's lists, which it clears and refills on the next day. */
    private void setGrid(ExpandableGridView grid, ArrayList<String> nutrients, ArrayList<String> values) {
        grid.setExpanded(true);
        grid.setAdapter(new NutrientsGridAdapter(requireContext(), new ArrayList<>(nutrients), new ArrayList<>(values)));
    }

    @Override
    public void setDevicesSpinner(ArrayList<AggregateBioDeviceList> devicesList) {
        ArrayList<String> names = new ArrayList<>();
        for (AggregateBioDeviceList device : devicesList) {
            names.add(device.getDevice());
        }
        // Device names are kept in list order, so a spinner position equals the index in
        // devicesList.
        binding.spinnerDevice.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.spinnerDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The presenter learns of a device only through this callback, including the
                // spinner's own first selection.
                presenter.onDeviceSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void triggerEventOnDeviceSelection(String selectedItem) {
    }

    @Override
    public void setPresentDayText(String presentDayText) {
        // This same text view reports onPresentDayTapped when tapped.
        binding.textViewNutritionToday.setText(presentDayText);
    }

    @Override
    public void enablePreviousRange(boolean isEnabled) {
        binding.imageViewPreviousDay.setEnabled(isEnabled);
        // The enabled state and the icon change together, so a disabled arrow ignores taps and
        // shows the disabled drawable.
        binding.imageViewPreviousDay.setImageResource(isEnabled ? R.drawable.ic_chevron_left : R.drawable.ic_chevron_left_disabled);
    }

    @Override
    public void enableNextRange(boolean isEnabled) {
        binding.imageViewNextDay.setEnabled(isEnabled);
        binding.imageViewNextDay.setImageResource(isEnabled ? R.drawable.ic_chevron_right : R.drawable.ic_chevron_right_disabled);
    }

    @Override
    public void showErrorSelectCorrectDate() {
        new LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                getString(R.string.txt_select_valid_date));
    }

    @Override
    public void showServiceDownPage() {
        // The flag true is used for service down; showMaintenancePage uses the one-argument
        // constructor.
        new MaintenanceDialog(requireActivity(), true).show();
    }

    @Override
    public void showMaintenancePage() {
        new MaintenanceDialog(requireActivity()).show();
    }

    @Override
    public void showConnectionErrorMessage() {
        new LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                getString(R.string.txt_internal_server_error));
    }

    @Override
    public void displayEmptyDeviceListError() {
        // Shown with the same title as the other error toasts, but with the no-devices message.
        new LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                getString(R.string.fitness_no_devices));
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(requireContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(requireContext());
    }

    @Override
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        // requireActivity throws while the fragment is detached, as do the requireContext calls
        // above.
        return requireActivity();
    }
}
