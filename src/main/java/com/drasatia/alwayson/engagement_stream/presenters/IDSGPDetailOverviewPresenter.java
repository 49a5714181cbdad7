/*
 * Presenter contract for a program's detail overview. It resumes with a
 * DigitalSelfGuidedProgramModel and fetches program details. It parses a response into a
 * ProgramOverViewModel and refreshes content. It shows the leave-program confirmation and creates
 * ServiceController instances for requests.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramDetailOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IDSGPDetailOverviewPresenter {
    void onResume(DigitalSelfGuidedProgramModel programModel);

    void updateContent();

    ProgramOverViewModel extractDetails(String response);

    ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);

    /**
     * Returns the list of weekly summary entries used by the overview.
     */
    ArrayList<ProgramDetailOverViewModel> getProgramWeekSummaryListInstance();

    void getProgramDetails();

    void displayLeaveProgramConfirmationDialog();
}
