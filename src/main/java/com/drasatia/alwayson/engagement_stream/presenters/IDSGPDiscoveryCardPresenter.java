/*
 * Presenter contract for the discovery card. It resumes, records that the card was viewed, and
 * fetches user info and parses it into an AccountInfo. It updates the display name, returns the
 * held AccountInfo and creates ServiceController instances.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.settings_model.AccountInfo;

import org.json.JSONObject;

public interface IDSGPDiscoveryCardPresenter {
    void onResume();

    void updateDiscoveryCardViewedStatus();

    void fetchUserInfo();

    void updateDisplayName();

    AccountInfo extractUserInfo(String response);

    ServiceController getServiceControllerInstance(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);

    AccountInfo getAccountInfoInstance();
}
