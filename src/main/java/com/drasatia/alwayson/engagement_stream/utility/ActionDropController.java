package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the member's actions on the server ("action drops"): sign-in and sign-out, a device
 * connected, a nurse chat started, program steps. The outcome is only logged.
 */
public class ActionDropController {
    private static final String TAG = "ActionDropController";

    /** Action ids of the program secure-message endpoint, by the keys the screens use. */
    private static final Map<String, Integer> SECURE_MESSAGE_ACTIONS = new HashMap<>();

    static {
        SECURE_MESSAGE_ACTIONS.put("secureInteractiveEnrollmentKey", 1);
        SECURE_MESSAGE_ACTIONS.put("secureInteractiveCompleteKey", 2);
        SECURE_MESSAGE_ACTIONS.put("secureEducationalEnrollmentKey", 3);
        SECURE_MESSAGE_ACTIONS.put("secureEducationalCompleteKey", 4);
    }

    private ActionDropController() {
    }

    public static ServiceController getServiceController(Context context, JSONObject params,
                                                         ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, params, listener);
    }

    /**
     * Sends one action: its key, its category and, for a program step, the actor program id and
     * the program guid (each may be null).
     */
    public static void dropAction(Context context, Integer actorProgramId, String actionKey, String category, String programGuid) {
        JSONObject params = new JSONObject();
        try {
            params.put("ActionKey", actionKey);
            params.put("Category", category);
            params.put("ContextId", actorProgramId);
            params.put("ProgramGuid", programGuid);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Could not build the action " + actionKey);
            return;
        }
        getServiceController(context, params, ActionDropController::log).updateActionDrop();
    }

    /** Marks an educational program complete. */
    public static void dropAction(Context context, String programGuid, Integer actorProgramId) {
        getServiceController(context, null, ActionDropController::log)
                .updateEducationalSGPCompletionActionDrop(programGuid, actorProgramId);
    }

    /** Asks the server to send the program's secure message for the key. */
    public static void dropActionForSecureMessage(Context context, String actionKey, String programGuid) {
        Integer action = SECURE_MESSAGE_ACTIONS.get(actionKey);
        if (action == null) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Unknown secure message " + actionKey);
            return;
        }
        getServiceController(context, null, ActionDropController::log)
                .updateActionDropForSecureMessage(programGuid, action);
    }

    private static void log(int statusCode, String result) {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Action drop: " + statusCode);
    }
}
