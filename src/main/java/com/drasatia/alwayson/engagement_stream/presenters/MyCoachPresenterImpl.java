package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.views.IMyCoachView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.CoachDetails;

import org.json.JSONObject;

/**
 * Loads the coach's details and caches the parsed result in AlwaysOnConstants.coachDetails.
 */
public class MyCoachPresenterImpl extends BasePresenter<CoachDetails, IMyCoachView> implements IMyCoachPresenter {

    private final String TAG = getClass().getSimpleName();

    public MyCoachPresenterImpl(IMyCoachView myCoachView) {
        bindView(myCoachView);
    }

    @Override
    protected void updateView() {
        // Each view update issues a new network request.
        getCoachInfo();
    }

    public void getCoachInfo() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) ->
                handleCoachInfoResponse(statusCode, result)).getCoachDetails();
    }

    /**
     * Extract the first coach certification from coach details
     *
     * @param coachDetails coach details
     * @return first coach certification, or empty string if none.
     */
    public String getCoachCertifications(CoachDetails coachDetails) {
        // Only the first certification is used. A null coach or array throws NPE, an empty array
        // throws ArrayIndexOutOfBounds, and both return "", which hides the certificate section.
        try {
            return coachDetails.getCoach().getCertifications()[0];
        } catch (ArrayIndexOutOfBoundsException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "ArrayIndexOutOfBoundsException in getting Certification");
        } catch (NullPointerException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "NullPointerException in getting Certification");
        }
        return "";
    }

    /**
     * extract coach details from service response.
     *
     * @param result response from service
     * @return coach details
     */
    public CoachDetails extractCoachInfo(String result) {
        // On a parse exception null is returned, and the shared cache is
        // not updated. A JSON body of null parses to null, which is cached as well.
        CoachDetails coachDetails = new CoachDetails();
        try {
            Gson gson = new Gson();
            coachDetails = gson.fromJson(result, CoachDetails.class);
            AlwaysOnConstants.coachDetails = coachDetails;
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping Coach Details!!!");
            return null;
        }
        return coachDetails;
    }

    /**
     * handle coach info response.
     *
     * @param statusCode http response code.
     * @param result     response.
     */
    public void handleCoachInfoResponse(int statusCode, String result) {
        // If no view is bound when the response arrives, the response is dropped.
        if (getView() == null) {
            return;
        }
        getView().dismissProgress();
        // Needs status 200 and a non-blank body; otherwise the connection-failed message is shown.
        if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
            CoachDetails coachDetails = extractCoachInfo(result);
            if (coachDetails != null) {
                updateCoachInfo(coachDetails);
            } else {
                getView().showErrorMessage(
                        getView().getActivityContext().getString(R.string.thats_weird),
                        getView().getActivityContext().getString(R.string.connection_failed_message));
            }
        } else {
            getView().showErrorMessage(
                    getView().getActivityContext().getString(R.string.thats_weird),
                    getView().getActivityContext().getString(R.string.connection_failed_message));
        }
    }

    /**
     * update coach details on UI.
     *
     * @param coachDetails coach details object.
     */
    public void updateCoachInfo(CoachDetails coachDetails) {
        String coachCertifications = getCoachCertifications(coachDetails);
        if (coachCertifications.isEmpty()) {
            getView().hideCoachCertificateDetail();
        } else {
            getView().showCoachCertificateDetail();
            getView().setCoachCertifications(coachCertifications);
        }
        // getContact() is used without a null check, so the parsed details must include a contact.
        getView().setCoachingHours(coachDetails.getContact().getCoaching_hours());
        getView().setContactCoach(coachDetails.getContact().getCoaching_phone());
        getView().setCoachDetails(coachDetails.getCoach());
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject param, ServiceController.IGetResultForVolley callBack) {
        // The context argument is ignored; the bound view's activity context is always used.
        return new ServiceController(getView().getActivityContext(), param, callBack);
    }
}
