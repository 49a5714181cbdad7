/*
 * Fetches the user's group hierarchy through ServiceController. On a usable response it stores the
 * group id with ESUtility and reports the first two groups to analytics under GA_TAG. execute only
 * starts the request. The work happens later in onGroupDetailsReceived, which ServiceController
 * calls back with the status code and body. A failed, empty or throwing response sends an
 * unavailable event instead, and an empty GA_TAG turns off every analytics event.
 */
package com.drasatia.alwayson.asynchronoustasks;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.GroupDetails;
import com.drasatia.alwayson.services.ServicesModel.GroupHierarchy;

/**
 * Asynchronous Task for handling Get User's Current Group Details.
 */

public class GetGroupDetailsTask {

    private final String TAG = "GetGroupDetailsTask";
    private final Context context;
    private final String GA_TAG;

    /**
     * Keeps only the application context, so the pending callback holds no reference to a
     * short-lived Activity.
     */
    public GetGroupDetailsTask(Context context, String GA_TAG) {
        // extract and store application context from the passed instance
        this.context = context.getApplicationContext();
        this.GA_TAG = GA_TAG;
    }


    public void execute() {
        // The lambda routes the reply to onGroupDetailsReceived, so results arrive there rather
        // than back in execute.
        ServiceController serviceController = new ServiceController(context.getApplicationContext(),
                null, (statusCode, response) -> onGroupDetailsReceived(statusCode, response));
        serviceController.getGroupDetails();
    }

    /**
     * Extracts and stores the user's group ref.Id if the API call was a success.
     * In case of exceptions/invalid-response a "group details unavailable" event is sent.
     * @param statusCode Response Status Code for the API call.(200 is success)
     * @param response Response for the API call.
     */
    public void onGroupDetailsReceived(int statusCode, String response) {
        try {
            // Only a 200 with a non-empty body is parsed; any other status, a null body or an
            // empty body goes straight to the unavailable event.
            if (statusCode == 200 && response != null && !response.isEmpty()) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Group Details: " + response);
                ExtractionUtility extractionUtility = new ExtractionUtility();
                GroupHierarchy groupHierarchy = extractionUtility
                        .extractGroupHierarchyDetails(response);
                // A hierarchy that parses but has no groups is not treated as a failure: nothing
                // is stored and no event at all is sent.
                if (groupHierarchy != null && groupHierarchy.getGroupDetailsArrayList() != null
                        && !groupHierarchy.getGroupDetailsArrayList().isEmpty()) {
                    ESUtility.storeUserGroupId(groupHierarchy);
                    if (!GA_TAG.isEmpty()) {
                        // The event label is the first group as id_name, and the value is the
                        // second group the same way, or 0_null when there is only one group. For
                        // example, groups (12, North) and (7, no name) give 12_North and 7_null.
                        GoogleAnalyticConstants.triggerEvent(context.getApplicationContext(),
                                GA_TAG + "_Group_Id_Name",
                                getGroupIdForGoogleAnalytics(groupHierarchy.getGroupDetailsArrayList()
                                        .get(0)) + "_" + getGroupNameForGoogleAnalytics(groupHierarchy
                                        .getGroupDetailsArrayList().get(0)),
                                groupHierarchy.getGroupDetailsArrayList().size() >= 2 ?
                                        getGroupIdForGoogleAnalytics(groupHierarchy.
                                                getGroupDetailsArrayList().get(1)) + "_" +
                                                getGroupNameForGoogleAnalytics(groupHierarchy
                                                        .getGroupDetailsArrayList().get(1))
                                        : "0_null");
                    }
                }
            } else {
                triggerGAGroupNotAvailable();
            }
        } catch (Exception e) {
            // Any exception from parsing, storing or the analytics call lands here, so a failure
            // after the id was stored still sends the unavailable event.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in GetGroupDetailsTask");
            triggerGAGroupNotAvailable();
        }
    }

    private void triggerGAGroupNotAvailable() {
        if (!GA_TAG.isEmpty()) {
            GoogleAnalyticConstants.triggerEvent(context,
                    GA_TAG + "_Group_Id_Name",
                    "Group_Details_Unavailable");
        }
    }

    /**
     * A missing or empty id falls back to 0, in the same way that a missing name becomes the text
     * null below, giving labels like 0_null.
     */
    private String getGroupIdForGoogleAnalytics(GroupDetails groupDetails) {
        return groupDetails != null && groupDetails.getId() != null
                && !groupDetails.getId().isEmpty() ? groupDetails.getId() : "0";
    }

    private String getGroupNameForGoogleAnalytics(GroupDetails groupDetails) {
        return groupDetails != null && groupDetails.getName() != null
                && !groupDetails.getName().isEmpty() ? groupDetails.getName() : "null";
    }
}
