package com.drasatia.alwayson.restapi;

import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences;

/**
 * Base addresses of the app's services, all derived from the environment host saved in
 * SettingsPreferences.baseUrl: the proxy (sign-in) at the host itself, the mobile API under
 * /mobileapi, the .NET API under /netapi and images under /images.
 */
public class URLProvider {
    private static final URLProvider instance = new URLProvider();

    public static URLProvider getInstance() {
        return instance;
    }

    public static String getProxyURL() {
        String baseUrl = SettingsPreferences.INSTANCE.getBaseUrl();
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public static String getServiceUrl() {
        return getProxyURL() + "/mobileapi";
    }

    public static String getBaseServiceUrlDotNet() {
        return getProxyURL() + "/netapi";
    }

    public static String getBaseImageUrl() {
        return getProxyURL() + "/images";
    }

    /** Date format of the dates sent in service requests. */
    public String getDateFormat() {
        return "yyyy-MM-dd";
    }
}
