/*
 * Drives the discovery card. onResume starts two independent asynchronous requests with no
 * ordering between them: one fetches account info to show the user's display name, and the other
 * reports that the card was viewed. The account reply is parsed into accountInfo, which
 * updateDisplayName reads, preferring the nickname over the first name.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.settings_model.AccountInfo;
import com.drasatia.alwayson.engagement_stream.views.IDSGPDiscoveryCardView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONObject;

public class DSGPDiscoveryCardPresenterImpl extends BasePresenter<AccountInfo, IDSGPDiscoveryCardView> implements IDSGPDiscoveryCardPresenter {
    private final String TAG = getClass().getSimpleName();
    private AccountInfo accountInfo;

    public DSGPDiscoveryCardPresenterImpl(IDSGPDiscoveryCardView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {

    }

    /**
     * Fetch user account information
     */
    @Override
    public void fetchUserInfo() {
        // Sends an empty JSONObject rather than null. A whitespace-only body counts as empty and
        // shows the server error message. Any exception thrown inside the callback, including from
        // the view, is caught and logged.
        getServiceControllerInstance(getView().getActivityContext(), new JSONObject(), (responseCode, jsonObjectOrString) -> {
            try {
                if (responseCode == 200 && jsonObjectOrString != null && !jsonObjectOrString.trim().isEmpty()) {
                    // accountInfo becomes null when parsing fails, in which case updateDisplayName
                    // leaves the shown name unchanged.
                    accountInfo = extractUserInfo(jsonObjectOrString);
                    updateDisplayName();
                } else
                    AlwaysOnVolleyConstants.showInternalServerErrorMessage(getView().getActivityContext());
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching user account info");
            }
        }).fetchAccountInfo();
    }

    /**
     * convert response to AccountInfo object
     */
    @Override
    public AccountInfo extractUserInfo(String response) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(response, AccountInfo.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing user info");
            return null;
        }
    }

    @Override
    public void onResume() {
        fetchUserInfo();
        updateDiscoveryCardViewedStatus();
    }

    /**
     * update display name in view
     */
    @Override
    public void updateDisplayName() {
        // The nickname is used only when it is non-null and non-empty; otherwise the first name is
        // passed, even if it is null. For example, a nickname of "" and a first name of "A" show
        // "A".
        if (getAccountInfoInstance() != null) {
            if (getAccountInfoInstance().getNickName() != null && !getAccountInfoInstance().getNickName().isEmpty())
                getView().updateDisplayName(getAccountInfoInstance().getNickName());
            else
                getView().updateDisplayName(getAccountInfoInstance().getFirstName());
        }
    }

    /**
     * update discovery viewed info
     */
    @Override
    public void updateDiscoveryCardViewedStatus() {
        // The status value 2 is sent as is. Only a 200 reply with a body is logged; any other
        // outcome is not reported.
        getServiceControllerInstance(getView().getActivityContext(), null, ((responseCode, jsonObjectOrString) -> {
            if (responseCode == 200 && jsonObjectOrString != null && !jsonObjectOrString.isEmpty())
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "updated status: " + jsonObjectOrString);
        })).discoveryCardViewedStatus(2);
    }

    @Override
    public ServiceController getServiceControllerInstance(Context mContext, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        // Returns a new controller per call, so each request keeps its own callback.
        return new ServiceController(mContext, jsonObject, iGetResultForVolley);
    }

    @Override
    public AccountInfo getAccountInfoInstance() {
        return accountInfo;
    }
}
