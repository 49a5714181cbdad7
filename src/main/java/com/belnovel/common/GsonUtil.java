package com.belnovel.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the SDK's V1 API: dates as ISO-8601 with the zone offset.
 */
public final class GsonUtil {

    private static final Gson INSTANCE = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            .create();

    private GsonUtil() {
    }

    public static Gson getInstance() {
        return INSTANCE;
    }
}
