/*
 * Reads two feature flags from the encrypted preferences and builds the JSON body that reports a
 * profile connection status. The static checks need no instance, but building the JSON does,
 * because its error log uses the instance's TAG.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONObject;

public class ConnectionsUtility {

    public static final String TOKEN_PROFILE_STATUS_ID = "profileStatusId";
    public static final String TOKEN_PROFILE_STATUS_MESSAGE = "profileStatusMessage";

    private final String TAG = this.getClass().getSimpleName();

    /**
     * return boolean indicates whether Connections are enabled/disabled
     */
    public static boolean isConnectionsEnabled() {
        // A missing key reads as false, so connections count as disabled until the flag has been
        // stored.
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("connectionsEnabled", false);
    }

    public static boolean isHIPAAAccepted() {
        return PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("HIPAA_TOS", false);
    }

    /**
     * creates JSONObject from input params
     */
    public JSONObject getProfileStatusJSONObject(int connectionStatus, String statusMessage) {
        JSONObject obj = new JSONObject();
        // If any put throws, the error is logged and the object is still returned with whichever
        // fields were set before the failure.
        try {
            obj.put("ActorId", AlwaysOnConstants.loggedInUser.getActor_Id());
            obj.put("ConnectionStatus", connectionStatus);
            obj.put("Message", statusMessage);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting JSONObject for profile status");
        }
        return obj;
    }

}
