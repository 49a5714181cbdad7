/*
 * Loads the primary care doctor for the bound view as soon as the presenter is constructed. It
 * calls the service once, parses a 200 body with Gson into the stored doctor, and passes the
 * doctor together with a content-available flag to the view. A 204 is treated as "no doctor", and
 * other codes show a generic error without updating the view.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.ma_model.Doctor;
import com.drasatia.alwayson.engagement_stream.views.IDoctorFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class DoctorPresenter extends BasePresenter<Doctor, IDoctorFragmentView> {

    private final int NO_CONTENT_AVAILABLE = 204;
    private final String TAG = this.getClass().getSimpleName();
    private Doctor doctor;
    private boolean isContentAvailable = false;

    public DoctorPresenter(IDoctorFragmentView view) {
        bindView(view);
        // The fetch starts inside the constructor, so the view must already be able to take
        // callbacks when the presenter is created.
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpComponents();
        getDoctorDetails();
    }

    private void getDoctorDetails() {
        getView().showProgress();
        (new ServiceController(getView().getActivityContext(), null, (int statusCode, String result) -> {
            if (statusCode != 200) {
                // On 204 the view receives the current doctor field, which is null unless an
                // earlier parse set it, together with a false flag.
                if (statusCode == NO_CONTENT_AVAILABLE) {
                    isContentAvailable = false;
                    getView().updateDoctorDetails(doctor, isContentAvailable);
                    getView().dismissProgress();
                } else {
                    // For other non-200 codes the view is not updated with doctor details, only
                    // shown the error message.
                    getView().dismissProgress();
                    AlwaysOnVolleyConstants.showInternalServerErrorMessage(getView().getActivityContext());
                }
            } else {
                // This true is provisional; extractDoctorDetails overwrites it from the parse
                // result, so a body that Gson parses to null also ends as false.
                isContentAvailable = true;
                // If parsing fails here, doctor is cleared and the flag says no content is
                // available.
                extractDoctorDetails(result);
                getView().updateDoctorDetails(doctor, isContentAvailable);
                getView().dismissProgress();
            }

        })).getPrimaryCareDetails();
    }

    private void extractDoctorDetails(String result) {
        try {
            Gson gson = new Gson();
            doctor = gson.fromJson(result, Doctor.class);
            isContentAvailable = doctor != null;
        } catch (Exception e) {
            doctor = null;
            isContentAvailable = false;
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching Doctor details.");
        }
    }
}
