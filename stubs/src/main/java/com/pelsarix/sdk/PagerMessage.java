package com.pelsarix.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for the Pager chat SDK's public types: reads the "json" data of a chat
 * push, such as {"type":"new_message","encounter_id":"..."}.
 */
public final class PagerMessage {
    private PagerMessage() {
    }

    public static PagerNotification from(String json) {
        try {
            String type = new JSONObject(json).optString("type");
            return new PagerNotification("new_message".equalsIgnoreCase(type)
                    ? PagerNotification.Type.NEW_MESSAGE : PagerNotification.Type.UNKNOWN);
        } catch (JSONException | NullPointerException e) {
            return new PagerNotification(PagerNotification.Type.UNKNOWN);
        }
    }
}
