/*
 * Loads today's daily view for a program so the user can see their current habits and add more
 * outside enrollment. onResume records the current date and the program GUID, then
 * getHabitInformation requests the daily view. Its callback parses the JSON into
 * detailContentViewModel, keeps the actor program id and hands the habits to the view's pager
 * adapter. Habit categories are copied into a public static list and into the shared
 * ProgramEnrollmentBaseModel instance, where other screens read them. The add-habit dialog can
 * open only after a load has succeeded.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPHabitCreationFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAssessmentHelpView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DSGPAssessmentHelpPresenterImpl extends BasePresenter<DetailContentViewModel, IDSGPAssessmentHelpView> implements IDSGPAssessmentHelpPresenter {
    /**
     * A static list shared across instances. It is replaced, not merged, on every successful load
     * and on every add-habit click.
     */
    public static List<HabitCategory> habitCategoryList = new ArrayList<>();
    private final String TAG = getClass().getSimpleName();
    private DetailContentViewModel detailContentViewModel;
    private final AlwaysOnDates alwaysOnDates;
    private String programGuid;
    /**
     * Stays 0 until a daily view is parsed. It is sent with action drops and in the habit creation
     * arguments.
     */
    private int actionProgramId = 0;
    /**
     * Set in onResume. The same instant formats the request date and the date given to the pager
     * adapter.
     */
    private Date date;

    public DSGPAssessmentHelpPresenterImpl(IDSGPAssessmentHelpView idsgpOptionalActionView) {
        bindView(idsgpOptionalActionView);
        alwaysOnDates = new AlwaysOnDates();
    }

    @Override
    public void onResume(Bundle args) {
        date = Calendar.getInstance().getTime();
        // args must not be null. If the key is missing, programGuid becomes null and the request
        // is sent with it.
        programGuid = args.getString(DSGPUtility.getPROGRAM_GUID_KEY());
        getHabitInformation(alwaysOnDates.formatDate(date, "yyyy-MM-dd"));
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void handleAddHabitClickListener(FragmentManager childFragmentManager) {
        // All four checks must pass, including a non-empty habit list. Otherwise the click does
        // nothing and shows no message.
        if (detailContentViewModel != null && detailContentViewModel.getHabitCategories() != null && detailContentViewModel.getHabits() != null && !detailContentViewModel.getHabits().isEmpty()) {
            habitCategoryList = detailContentViewModel.getHabitCategories();
            ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setHabitCategories(habitCategoryList);
            DSGPHabitCreationFragment dsgpHabitCreationFragment = new DSGPHabitCreationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), actionProgramId);
            bundle.putString(DSGPUtility.getPROGRAM_GUID_KEY(), detailContentViewModel.getProgramGuid());
            // false tells the creation dialog that it is not running inside the enrollment flow.
            bundle.putBoolean(DSGPUtility.getHABIT_CREATION_IS_ENROLLMENT_KEY(), false);
            // The habits are wrapped in a new ArrayList because the Bundle call takes an
            // ArrayList, not a List.
            bundle.putParcelableArrayList(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY(), new ArrayList<>(detailContentViewModel.getHabits()));
            dsgpHabitCreationFragment.setArguments(bundle);
            dsgpHabitCreationFragment.show(childFragmentManager, "Habit creation");
        }
    }

    @Override
    public void getHabitInformation(String myDate) {
        getView().showProgress();
        ServiceController.IGetResultForVolley callback = (status, response) -> {
            getView().dismissProgress();
            if (status != HttpURLConnection.HTTP_OK || response == null || response.isEmpty()) {
                getLoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_internal_server_error), "");
                return;
            }
            // If parsing throws, detailContentViewModel is cleared and an error is shown instead of
            // an earlier day's data.
            extractDailyViewResponse(response);
            // The model is null only when the parse threw, so this branch separates bad JSON from
            // a good response.
            if (detailContentViewModel != null) {
                actionProgramId = detailContentViewModel.getActorProgramID();
                setUpDailyHabitPagerAdapter(detailContentViewModel.getHabits());
            } else {
                getLoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_internal_server_error), "");
            }
        };

        // programGuid comes from the last onResume call, so the request depends on onResume having
        // run first.
        getServiceController(getView().getActivityContext(), null, callback).getDailyViewData(programGuid, myDate);
    }

    @Override
    public void updateHabitListInModel(List<Habit> habits) {
        // Calls made before the first successful load are silently ignored.
        if (detailContentViewModel != null) {
            detailContentViewModel.setHabits(habits);
        }
    }

    @Override
    public void dropActionOnAccessingVideo() {
        /* Drop action when the habit help video is accessed */
        ActionDropController.dropAction(getView().getActivityContext(), actionProgramId, "interactiveNeedHabitHelpVideoKey", "programs", programGuid);
    }

    @Override
    public DetailContentViewModel extractDailyViewResponse(String response) {
        try {
            Gson gson = new Gson();
            detailContentViewModel = gson.fromJson(response, DetailContentViewModel.class);
        } catch (Exception e) {
            detailContentViewModel = null;
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing interactive program data");
        }
        return detailContentViewModel;
    }

    @Override
    public void setUpDailyHabitPagerAdapter(List<Habit> habitList) {
        // Assumes detailContentViewModel is non-null, which the calling callback guarantees.
        // Categories are published even when the habit list turns out to be empty.
        habitCategoryList = detailContentViewModel.getHabitCategories();
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setHabitCategories(habitCategoryList);
        // With no habits, the shared selected habits keep their earlier value and no adapter is
        // set up.
        if (habitList == null || habitList.isEmpty()) {
            return;
        }
        // to set the selected habits as the current habits
        ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedHabits(habitList);
        getView().setupAdapter(habitList, alwaysOnDates.getDateInGivenFormat(date, "yyyy-MM-dd"), detailContentViewModel.getProgramGuid());
    }

    @Override
    public void saveHabit() {

    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject input, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(context, input, callback);
    }

    LoginUtility getLoginUtility() {
        // Unlike the add-habit presenter, this creates a new LoginUtility on every call.
        return new LoginUtility();
    }

}
