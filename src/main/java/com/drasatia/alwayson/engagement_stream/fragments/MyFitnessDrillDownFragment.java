/*
 * Shows a connected device's fitness data as a graph and a day-by-day list. There are four
 * measures, and the range moves back and forward or is picked on a calendar. As a passive view, it
 * passes every tap, device choice, resume and activity result to MyFitnessDrillDownPresenter,
 * built from the arguments DRILL_DOWN_SELECTED and DATE_OPTION. The presenter calls back to select
 * a measure, fill the device spinner, set the range text and arrows, and update the graph through
 * LineGraphHandler and the list. Measures are matched by the exact strings "Steps", "Calories",
 * "Miles" and "Minutes", and any other string falls back to steps.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CalendarViewActivityForFitness;
import com.drasatia.alwayson.databinding.ActivityMyFitnessDrilldownBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.LineGraphHandler;
import com.drasatia.alwayson.engagement_stream.presenters.IMyFitnessDrillDownPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.MyFitnessDrillDownPresenter;
import com.drasatia.alwayson.engagement_stream.views.IMyFitnessDrillDownView;
import com.drasatia.alwayson.engagement_stream.views.customviews.MaintenanceDialog;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;
import com.drasatia.alwayson.services.ServicesModel.FitnessData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The member's fitness from a connected device: steps, calories, miles or minutes over a day,
 * week or month range, as a graph and a day-by-day list, moved range by range or chosen on a
 * calendar.
 */
public class MyFitnessDrillDownFragment extends Fragment implements IMyFitnessDrillDownView {
    /**
     * Request code for the calendar screen; its result reaches the presenter through
     * onActivityResult.
     */
    private static final int CALENDAR_REQUEST = 2001;
    private ActivityMyFitnessDrilldownBinding binding;
    private IMyFitnessDrillDownPresenter presenter;
    private LineGraphHandler lineGraphHandler;
    /**
     * Whether the spinner's listener has reported a choice since the current device list was set.
     */
    private boolean devicesLoaded;

    public static MyFitnessDrillDownFragment newInstance() {
        return new MyFitnessDrillDownFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityMyFitnessDrilldownBinding.inflate(inflater, container, false);
        // Missing arguments act as an empty bundle, so the defaults "Steps" and "Day" apply.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        presenter = new MyFitnessDrillDownPresenter(this, args.getString("DRILL_DOWN_SELECTED", "Steps"),
                args.getString("DATE_OPTION", "Day"));
        // Bound to this view's graph, so the handler is rebuilt with each new view.
        lineGraphHandler = new LineGraphHandler(requireContext(), binding.graphviewDrilldown);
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
        // Every result is forwarded without checking the request code, so the presenter must
        // recognise CALENDAR_REQUEST itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // True only while the fragment is added and after inflation; binding is not cleared here.
        return isAdded() && binding != null;
    }

    @Override
    public void setUpToolBarTitle(String categoryName) {
        // requireContext and requireActivity throw while detached, so callers need
        // isFragmentAttachedToWindow to be true first.
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), categoryName);
    }

    @Override
    public void init() {
        setUpToolBarTitle(getString(R.string.my_device_data));
    }

    @Override
    public void prepareDrillDownComponents() {
        // Each icon sends a fixed name. These names must match the strings selectFitnessOption and
        // updateList test for.
        binding.imageViewSteps.setOnClickListener(v -> presenter.onFitnessOptionTapped("Steps"));
        binding.imageViewCalories.setOnClickListener(v -> presenter.onFitnessOptionTapped("Calories"));
        binding.imageViewMiles.setOnClickListener(v -> presenter.onFitnessOptionTapped("Miles"));
        binding.imageViewMinutes.setOnClickListener(v -> presenter.onFitnessOptionTapped("Minutes"));
        // The arrows move the range back or forward; tapping the date-range area reports
        // onPresentDayTapped.
        binding.imageViewPreviousDay.setOnClickListener(v -> presenter.onLeftArrowTapped());
        binding.imageViewNextDay.setOnClickListener(v -> presenter.onRightArrowTapped());
        binding.selectDateRangeLayout.setOnClickListener(v -> presenter.onPresentDayTapped());
    }

    @Override
    public void deselectOptions() {
        // All four icons are unselected and dimmed to half opacity, so that selectFitnessOption
        // can then light exactly one.
        for (ImageView option : new ImageView[]{binding.imageViewSteps, binding.imageViewCalories,
                binding.imageViewMiles, binding.imageViewMinutes}) {
            option.setSelected(false);
            option.setAlpha(0.5f);
        }
    }

    @Override
    public void selectFitnessOption(String timeScale) {
        // timeScale is a measure name. For example, "Miles" picks the miles icon, while null or an
        // unknown name picks steps.
        ImageView option = "Calories".equals(timeScale) ? binding.imageViewCalories
                : "Miles".equals(timeScale) ? binding.imageViewMiles
                : "Minutes".equals(timeScale) ? binding.imageViewMinutes : binding.imageViewSteps;
        option.setSelected(true);
        option.setAlpha(1f);
        // The header shows the string exactly as passed.
        binding.textViewDrillDownHeader.setText(timeScale);
    }

    @Override
    public void setSpinnerPosition(int index) {
        // If the position changes, the spinner fires onItemSelected, which reports the device to
        // the presenter again.
        binding.spinnerDevice.setSelection(index);
    }

    /** Arguments, as the presenter passes them: list, data available, colour, tracker, days, period, device. */
    @Override
    public void updateGraph(ArrayList<FitnessData> fitnessDataList, boolean isNextRangeEnabled, int maxValue, String unit,
                            int minValue, String minValueLabel, String averageLabel) {
        // The arguments are reordered for LineGraphHandler: list, maximum, unit, minimum label,
        // average label, minimum, then the next-range flag.
        lineGraphHandler.prepareFitnessGraph(fitnessDataList, maxValue, unit, minValueLabel, averageLabel, minValue, isNextRangeEnabled);
    }

    /** One row a day: the date and the chosen measure (the presenter passes the measure and the period). */
    @Override
    public void updateList(ArrayList<FitnessData> fitnessDataList, String minValue, String maxValue) {
        ArrayList<String> rows = new ArrayList<>();
        for (FitnessData data : fitnessDataList) {
            // minValue names the measure: "Calories" reads calories, "Miles" reads distance,
            // "Minutes" reads active minutes, and anything else reads steps.
            String value = "Calories".equals(minValue) ? String.valueOf(data.getCalories())
                    : "Miles".equals(minValue) ? String.valueOf(data.getDistance())
                    : "Minutes".equals(minValue) ? String.valueOf(data.getActiveMinutes())
                    : String.valueOf(data.getSteps());
            // maxValue is passed on as the period for formatting the date. A date that fails to
            // parse leaves only the value in the row.
            rows.add(formatDate(data.getActivityDate(), maxValue) + "   " + value);
        }
        binding.listviewDrilldownDetails.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // Showing rows hides the no-history message, the reverse of showNoHistoryData.
        binding.listviewDrilldownDetails.setVisibility(View.VISIBLE);
        binding.noDataForHistory.setVisibility(View.GONE);
    }

    /** The row's date as the nutrition drill-down rows show it, for the period chosen. */
    private String formatDate(String activityDate, String timePeriod) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Dates are read as yyyy-MM-dd'T'HH:mm:ss in the default locale. parse reads from the
            // start and ignores trailing text such as fractions or a zone.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(activityDate));
        } catch (ParseException e) {
            return "";
        }
        // CalendarViewActivityForFitness formats the date for the given period.
        return CalendarViewActivityForFitness.getFormattedDateString(calendar, timePeriod, requireContext());
    }

    @Override
    public void setUpDataList(ArrayList<FitnessData> fitnessDataArrayList, String fitnessCategory) {
        // Leaves an empty list in place until updateList supplies rows.
        binding.listviewDrilldownDetails.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
    }

    @Override
    public void launchCalendarView(long todayTimeStamp, long rangeInMonth, long todayTimeStampInUTC, String timeScale) {
        // The values travel as extras under these keys; the third key is the literal "MM-dd-yyyy"
        // and carries the UTC timestamp.
        Intent intent = new Intent(requireContext(), CalendarViewActivityForFitness.class)
                .putExtra("DEFAULT_FROM_DATE", todayTimeStamp)
                .putExtra("DEFAULT_TO_DATE", rangeInMonth)
                .putExtra("MM-dd-yyyy", todayTimeStampInUTC)
                .putExtra("DATE_OPTION", timeScale);
        // The answer comes back in onActivityResult with CALENDAR_REQUEST.
        startActivityForResult(intent, CALENDAR_REQUEST);
    }

    @Override
    public void setDevicesSpinner(ArrayList<AggregateBioDeviceList> aggregateBioDeviceLists) {
        ArrayList<String> names = new ArrayList<>();
        for (AggregateBioDeviceList device : aggregateBioDeviceLists) {
            // Device names are kept in list order, so a spinner position equals the index in
            // aggregateBioDeviceLists.
            names.add(device.getDevice());
        }
        // Cleared before the new adapter is set, so a choice reported for an earlier list does not
        // count.
        devicesLoaded = false;
        binding.spinnerDevice.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.spinnerDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any reported choice, including the spinner's own first one, marks the list as
                // loaded and goes to the presenter by position.
                devicesLoaded = true;
                presenter.onDeviceSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Unless the listener has already reported a choice, the first device is requested at
        // once. An empty list requests nothing.
        if (!names.isEmpty() && !devicesLoaded) {
            presenter.onDeviceSelected(0);
        }
    }

    @Override
    public void triggerEventOnDeviceSelection(String selectedItem) {
        // The chosen device name is shown in the tap-to-select field.
        binding.tvTapToSelectDateRange.setText(selectedItem);
    }

    @Override
    public void setPresentDayText(String totalRangeValue) {
        binding.textViewDrillDownToday.setText(totalRangeValue);
    }

    @Override
    public void enablePreviousRange(boolean isRangePreviousEnabled) {
        binding.imageViewPreviousDay.setEnabled(isRangePreviousEnabled);
        // The enabled state and the icon change together, so a disabled arrow ignores taps and
        // shows the disabled drawable.
        binding.imageViewPreviousDay.setImageResource(isRangePreviousEnabled ? R.drawable.ic_chevron_left : R.drawable.ic_chevron_left_disabled);
    }

    @Override
    public void enableNextRange(boolean isRangeNextEnabled) {
        binding.imageViewNextDay.setEnabled(isRangeNextEnabled);
        binding.imageViewNextDay.setImageResource(isRangeNextEnabled ? R.drawable.ic_chevron_right : R.drawable.ic_chevron_right_disabled);
    }

    @Override
    public void hideDrillDownScreen() {
        // Hides the whole drill-down layout, graph and list included.
        binding.lytParentForFitnessDrilldown.setVisibility(View.GONE);
    }

    @Override
    public void showDeviceActivationScreen() {
    }

    @Override
    public void hideDeviceActivationScreen() {
    }

    @Override
    public void showDrillDownScreen() {
        binding.lytParentForFitnessDrilldown.setVisibility(View.VISIBLE);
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

    /** Offers to reactivate a suspended device account. */
    @Override
    public void setUpDeviceSuspensionScreen() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.device_account_suspended)
                .setPositiveButton(R.string.device_account_activate, (dialog, which) -> presenter.onActivateUserAccount())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showConnectionErrorMessage() {
        new LoginUtility().displayCustomErrorToast(requireContext(), getString(R.string.txt_hmm),
                getString(R.string.txt_internal_server_error));
    }

    @Override
    public void showNoHistoryData() {
        binding.listviewDrilldownDetails.setVisibility(View.GONE);
        // When there is no history, the list is swapped for the empty message; updateList swaps
        // them back.
        binding.noDataForHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayEmptyDeviceListError() {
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
        // requireActivity throws while the fragment is detached.
        return requireActivity();
    }
}
