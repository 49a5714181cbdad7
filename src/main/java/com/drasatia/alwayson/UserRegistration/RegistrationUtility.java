package com.drasatia.alwayson.UserRegistration;

import android.content.Context;

import org.json.JSONObject;

/**
 * Helpers of the registration screens.
 */
public class RegistrationUtility {

    private RegistrationUtility() {
    }

    /**
     * The server's "error_message" of a registration reply, or defaultMessage when it has none.
     */
    public static String fetchErrorMsg(JSONObject resultSet, String defaultMessage, Context context) {
        String message = resultSet.optString("error_message", "").trim();
        return message.isEmpty() || message.equalsIgnoreCase("null") ? defaultMessage : message;
    }
}
