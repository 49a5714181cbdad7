/*
 * Shows a coaching opt-out prompt built from a model and reports the user's choice to the server.
 * updateView copies the model's header, content, call-to-action and link texts into the view.
 * postResponse closes the view, then sends the site activity id, the logged-in user's actor id and
 * the opt-out flag.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.CoachOptOutModel;
import com.drasatia.alwayson.engagement_stream.views.ICoachOptOutView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CoachOptOutPresenterImpl extends BasePresenter<CoachOptOutModel, ICoachOptOutView> implements ICoachOptOutPresenter {

    private final String TAG = getClass().getSimpleName();

    public CoachOptOutPresenterImpl(ICoachOptOutView iCoachOptOutView, CoachOptOutModel coachOptOutModel) {
        bindView(iCoachOptOutView);
        setModel(coachOptOutModel);
    }


    @Override
    protected void updateView() {
        getView().setContent(model.getContent());
        getView().setCTAText(model.getCtaText());
        getView().setLinkText(model.getLinkText());
        getView().setUpToolbar(model.getHeaderText());
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject params, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(context, params, callback);
    }

    @Override
    public void postResponse(boolean hasOptedOut) {
        // The view closes before the request is sent, and no failure reaches the user; the
        // callback only logs a 200 reply that has a body.
        getView().dismissView();
        ServiceController serviceController = getServiceController(getView().getActivityContext(), getRequestObject(hasOptedOut), (statusCode, response) -> {
            if (statusCode == 200 && response != null) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Coaching opt in status updated");
            }
        });
        serviceController.updateCoachOptOutStatus(model.getSiteActivityId());
    }

    JSONObject getRequestObject(boolean isHasOptedOut) {
        JSONObject params = new JSONObject();
        try {
            params.put("said", model.getSiteActivityId());
            // Reads the actor id from the static logged-in user, which must be set before this
            // runs.
            params.put("ActorID", AlwaysOnConstants.loggedInUser.getActor_Id());
            params.put("IsOptOut", isHasOptedOut);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while preparing JSON object");
        }
        return params;
    }
}
