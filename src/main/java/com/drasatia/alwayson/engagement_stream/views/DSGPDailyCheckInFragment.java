/*
 * Runs the daily check-in screen for one program. The arguments go straight to the presenter,
 * which holds the state and calls back into this view to fill it. onCreateView binds the main
 * layout and the included tracker layout, builds the presenter and registers on the default
 * EventBus. onDestroyView unregisters and destroys the presenter, so events reach this fragment
 * only while it has a view. Tracker updates and habit events from elsewhere arrive on the main
 * thread and are passed on to the presenter. Habits show in a pager whose page count and selected
 * page are kept in two LiveData fields for the dot indicator.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.DsgpDailyCheckInFragmentViewBinding;
import com.drasatia.alwayson.databinding.DsgpTrackerForDailyHabitViewBinding;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPDailyHabitPagerAdapter;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPAssessmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDailyCheckInPresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.login.LoginUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Daily check-in of an active interactive program (the program in the arguments): the day and
 * week, the day's habits to answer, the program measurement to track, the day's resource and the
 * assessment when one is due. The arrows move through the program's days.
 */
public class DSGPDailyCheckInFragment extends Fragment implements DSGPDailyCheckInView {

    /**
     * Dot-indicator state. The page listener writes the index, and updateDailyHabits writes the
     * count and resets the index to 0.
     */
    public final MutableLiveData<Integer> dotIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> dotIndicatorPageCount = new MutableLiveData<>(0);

    private DsgpDailyCheckInFragmentViewBinding binding;
    /**
     * Binding over the included tracker layout. The tracker methods below use it instead of the
     * main binding.
     */
    private DsgpTrackerForDailyHabitViewBinding trackerBinding;
    private DSGPDailyCheckInPresenter presenter;
    /**
     * Kept so refreshDailyHabitAdapter can redraw the current habits. It is null until the first
     * updateDailyHabits.
     */
    private DSGPDailyHabitPagerAdapter habitPagerAdapter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DsgpDailyCheckInFragmentViewBinding.inflate(inflater, container, false);
        // The tracker layout is found by id inside the inflated root and bound on its own.
        trackerBinding = DsgpTrackerForDailyHabitViewBinding.bind(binding.getRoot().findViewById(R.id.dsgp_daily_tracker_view));
        // getArguments() may return null, and the presenter receives it as it is.
        presenter = new DSGPDailyCheckInPresenter(this, getArguments());
        // Registered once per view and matched by the unregister in onDestroyView. EventBus throws
        // if an object registers twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        DSGPDailyCheckInFragmentExtensionsKt.setupPagerIndicators(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the presenter is destroyed, so no event is delivered to a destroyed
        // presenter.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * MAIN mode delivers on the UI thread, so the presenter can touch views from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackerUpdateEvent event) {
        presenter.onTrackerUpdateEventReceived(event);
    }

    /** A habit answered on its card, or the habit list after one was created or edited. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HabitCreatedEvent event) {
        // An answered habit wins: when habitUpdated is set it is posted, and the list fields are
        // ignored. A list is applied only when isHabitCreated is true and the list is non-null;
        // otherwise the event does nothing.
        if (event.habitUpdated != null) {
            presenter.postHabitsData(event.habitUpdated);
        } else if (event.isHabitCreated && event.updatedHabitList != null) {
            presenter.updateHabitListInModel(event.updatedHabitList);
            // The model is updated first, then the pager is rebuilt from the same list.
            presenter.setUpDailyHabitPagerAdapter(event.updatedHabitList);
        }
    }

    @Override
    public void setUpComponents() {
        // The presenter gets a step of -1 or +1. Whether each arrow is enabled comes back through
        // programNavigationLeftArrowClickable and programNavigationRightArrowClickable.
        binding.dsgpSelectLeftArrow.setOnClickListener(v -> presenter.updateProgramDayAndWeek(-1));
        binding.dsgpSelectRightArrow.setOnClickListener(v -> presenter.updateProgramDayAndWeek(1));
        binding.activeProgramAddHabitCta.setOnClickListener(v -> presenter.handleAddHabitClickListener(getChildFragmentManager()));
        binding.txtProgramDisclaimerDailyView.setOnClickListener(v -> presenter.setUpDisclaimerText(getChildFragmentManager()));
        // Both tracker actions go to the presenter. enableTrackerUpdateCTA and
        // disableTrackerUpdateCTA switch whether the update button can be pressed.
        trackerBinding.trackerMeasurementUpdateCta.setOnClickListener(v -> presenter.postTrackerData());
        trackerBinding.dsgpDailyCheckinConnectDeviceCta.setOnClickListener(v -> presenter.navigateToDevicePage());
        binding.dsgpDailyHabitsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dotIndicatorActivePageIndex.setValue(position);
            }
        });
    }

    @Override
    public void setLatestData(String date) {
        trackerBinding.dsgpDailyCheckinTrackerLatestValue.setVisibility(View.VISIBLE);
        trackerBinding.dsgpDailyCheckinTrackerLatestValueText.setText(date);
    }

    @Override
    public void showIncentives(DigitalSelfGuidedProgramModel program) {
        IncentiveViewUtils.Companion.showIncentive(program.getIncentive(), binding.incentive.getRoot(), false, true);
    }

    /** The assessment due (mid-point or final), opened with the program's measurements. */
    @Override
    public void enableAssessmentCTA(boolean assessmentAvailable, boolean isMidAssessment, String programGuid, int surveyId,
                                    List<ProgramEnrollmentMeasurement> measurements, DigitalSelfGuidedProgramModel model) {
        // The listener is set even while the button is hidden. It captures the values of this
        // call, so a later call replaces them.
        binding.assessmentCta.setVisibility(assessmentAvailable ? View.VISIBLE : View.GONE);
        binding.assessmentCta.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(DSGPUtility.getIS_MID_ASSESSMENT(), isMidAssessment);
            bundle.putString(DSGPUtility.getPROGRAM_GUID_KEY(), programGuid);
            bundle.putInt(DSGPUtility.getQUESTIONNAIRE_ID(), surveyId);
            // The actor program id is read from the presenter's static field when tapped, not
            // passed in.
            bundle.putInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), DSGPDailyCheckInPresenter.ACTOR_PROGRAM_ID);
            // A null list becomes an empty one. A copy is made because putParcelableArrayList
            // takes an ArrayList.
            bundle.putParcelableArrayList(DSGPUtility.getMEASUREMENT_LIST_KEY(),
                    measurements == null ? new ArrayList<>() : new ArrayList<>(measurements));
            bundle.putParcelable(DSGPUtility.getPROGRAM_DATA_KEY(), model);
            DSGPAssessmentBaseFragment assessment = new DSGPAssessmentBaseFragment();
            assessment.setArguments(bundle);
            // Shown as a dialog in this fragment's child fragment manager, under the tag
            // "Assessment".
            assessment.show(getChildFragmentManager(), "Assessment");
        });
    }

    @Override
    public void setDateText(String dailyStepDate) {
        trackerBinding.layoutTrackerTextViewDate.setText(dailyStepDate);
    }

    @Override
    public void programNavigationRightArrowClickable(boolean isEnabled) {
        binding.dsgpSelectRightArrow.setEnabled(isEnabled);
        // A disabled arrow is also dimmed to 30% opacity; an enabled one is fully opaque.
        binding.dsgpSelectRightArrow.setAlpha(isEnabled ? 1f : 0.3f);
    }

    @Override
    public void programNavigationLeftArrowClickable(boolean isEnabled) {
        binding.dsgpSelectLeftArrow.setEnabled(isEnabled);
        binding.dsgpSelectLeftArrow.setAlpha(isEnabled ? 1f : 0.3f);
    }

    @Override
    public void showSourceData(String measurements) {
        trackerBinding.dsgpDailyCheckinTrackerSource.setVisibility(View.VISIBLE);
        trackerBinding.dsgpDailyCheckinTrackerSourceText.setText(measurements);
    }

    @Override
    public void enableTrackerUpdateCTA() {
        trackerBinding.trackerMeasurementUpdateCta.setEnabled(true);
    }

    @Override
    public void disableTrackerUpdateCTA() {
        trackerBinding.trackerMeasurementUpdateCta.setEnabled(false);
    }

    @Override
    public void setTrackerMeasurementContentText(String text) {
        trackerBinding.titleMeasurementContent.setText(text);
    }

    @Override
    public void addTrackerMeasurementView(View trackerMeasurementView) {
        // Only one measurement view is shown at a time, so the previous one is removed first.
        trackerBinding.trackerMeasurementLayout.removeAllViews();
        trackerBinding.trackerMeasurementLayout.addView(trackerMeasurementView);
    }

    @Override
    public LinearLayout getTrackerMeasurementLayout() {
        return trackerBinding.trackerMeasurementLayout;
    }

    @Override
    public String getTrackerMeasurementUpdatedDate() {
        // Reads back the text that setDateText put on screen, so the presenter gets exactly the
        // displayed string.
        return trackerBinding.layoutTrackerTextViewDate.getText().toString();
    }

    @Override
    public void setTrackerUpdateCTAText(String text) {
        trackerBinding.trackerMeasurementUpdateCta.setText(text);
    }

    @Override
    public void setMeasurementUpdatedOnText(String updatedOnText) {
        trackerBinding.measurementUpdatedOnText.setText(updatedOnText);
    }

    @Override
    public void hidePagerHeaderView() {
        binding.dsgpPagerHeaderText.setVisibility(View.GONE);
    }

    @Override
    public void showPagerHeaderView() {
        binding.dsgpPagerHeaderText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWeekAndDayNumber(int digitalSelfProgramWeek, int digitalSelfProgramDay) {
        binding.dsgpWeekNumberText.setText(getString(R.string.txt_program_week_number, digitalSelfProgramWeek));
        binding.dsgpDayNumberText.setText(getString(R.string.txt_program_day_number, digitalSelfProgramDay));
    }

    @Override
    public void setViewedDateText(String viewedOnText) {
        binding.viewedDateText.setText(viewedOnText);
    }

    @Override
    public void setDailyResourceInfo(DetailContentViewModel dailyResource) {
        // A null resource hides the whole container. Otherwise the title goes into the header.
        binding.dailyResourceContainer.setVisibility(dailyResource == null ? View.GONE : View.VISIBLE);
        if (dailyResource != null) {
            binding.dsgpViewDailyResourceHeaderText.setText(dailyResource.getTitle());
        }
    }

    @Override
    public void setDeviceCTAText(String text) {
        trackerBinding.dsgpDailyCheckinConnectDeviceCta.setText(text);
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // binding is set in onCreateView, so this is false until a view exists and whenever the
        // fragment is not added.
        return isAdded() && binding != null;
    }

    @Override
    public void updateDailyHabits(List<Habit> updatedHabits, Date viewingDate, String programGuid) {
        // Each update swaps in a new adapter. The dot count follows the list size and the index
        // returns to 0; for example, 3 habits give 3 dots with the first one active.
        habitPagerAdapter = new DSGPDailyHabitPagerAdapter(mContext, getChildFragmentManager(), updatedHabits, viewingDate, programGuid, true);
        binding.dsgpDailyHabitsViewPager.setAdapter(habitPagerAdapter);
        dotIndicatorPageCount.setValue(updatedHabits.size());
        dotIndicatorActivePageIndex.setValue(0);
        // The header text is fetched from the presenter once the new adapter is set.
        binding.dsgpPagerHeaderText.setText(presenter.getPagerHeaderText());
    }

    @Override
    public void showAddHabitCTA(boolean isEntryPoint) {
        binding.activeProgramAddHabitCta.setVisibility(isEntryPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshDailyHabitAdapter() {
        // Before the first updateDailyHabits there is no adapter, and nothing is redrawn.
        if (habitPagerAdapter != null) {
            habitPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSuccessMessage(String habitText) {
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success), habitText);
    }

    @Override
    public void showErrorMessage() {
        new LoginUtility().displayCustomErrorToast(mContext, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void showDailyHabits(boolean show) {
        binding.dsgpDailyHabitsViewPager.setVisibility(show ? View.VISIBLE : View.GONE);
        // The pager and its dots are shown or hidden together.
        binding.dsgpDailyHabitDotIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showManagedDevicesLayout(boolean show) {
        trackerBinding.dsgpDailyCheckinManageDevicesContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showManageDevicesProgressBar(boolean show) {
        trackerBinding.dsgpDailyCheckinDeviceProgressbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePagerHeaderText(String currentDayId) {
        binding.dsgpPagerHeaderText.setText(currentDayId);
    }

    @Override
    public void showProgress() {
        // The progress dialog uses an empty title and message and is tied to the attached context.
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
