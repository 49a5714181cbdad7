/*
 * Presenter contract for the assessment help screen. It resumes from a Bundle and parses a
 * response string into a DetailContentViewModel. It sets up a daily habit pager from a habit list
 * and replaces the model's habit list with saved habits. It wires the add-habit action to a
 * FragmentManager, saves a habit, fetches habit information by GUID, drops an action on video
 * access, and creates ServiceController instances for requests.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.List;

import org.json.JSONObject;

public interface IDSGPAssessmentHelpPresenter {
    void onResume(Bundle bundle);

    void dropActionOnAccessingVideo();

    DetailContentViewModel extractDailyViewResponse(String response);

    void setUpDailyHabitPagerAdapter(List<Habit> habits);

    void updateHabitListInModel(List<Habit> savedHabitList);

    void handleAddHabitClickListener(FragmentManager fragmentManager);

    void saveHabit();

    ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);
    void getHabitInformation(String habitGuid);}
