/*
 * Presenter contract for adding habits: notification prompt check, saving habits, dropping an
 * action on video access, parsing a response string into a ProgramEnrollmentBaseModel, and a
 * ServiceController factory for requests.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;

import org.json.JSONObject;

public interface IDSGPAddHabitPresenter {
    void checkNotificationPrompt();

    ProgramEnrollmentBaseModel extractProgramData(String response);

    void saveHabits();

    void dropActionOnAccessingVideo();

    ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);
}
