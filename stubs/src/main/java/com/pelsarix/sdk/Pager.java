package com.pelsarix.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the Pager chat SDK's entry point (the SDK is not served by any registry): set up
 * with the app's configuration, it signs the member in to the chat server with the one-time code
 * the app's server hands out and keeps the session that chats are opened through.
 */
public final class Pager {
    static PagerConfig config;
    static Language language = Language.EN_US;
    private static PagerSession currentSession;

    /** Told when the chat server refuses the member's session, or when a call fails. */
    public interface ErrorListener {
        void onAuthenticationFailed();

        void onError(Throwable throwable);
    }

    private Pager() {
    }

    public static void setupWith(PagerConfig pagerConfig) {
        ArgumentsUtil.checkNotNull(pagerConfig, "pagerConfig");
        config = pagerConfig;
        language = pagerConfig.language;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void updateLanguage(Language newLanguage) {
        if (!isInitialized()) {
            throw new IllegalStateException("Pager.setupWith must be called first");
        }
        language = newLanguage;
    }

    public static PagerUITheme pagerUITheme() {
        return config == null ? null : config.theme;
    }

    public static PagerSession getCurrentSession() {
        return currentSession;
    }

    public static void authenticate(AuthenticationConfig authenticationConfig, AuthenticationCallback callback) {
        if (!isInitialized()) {
            callback.onFailed(new PagerException(PagerError.NOT_INITIALIZED, null,
                    "Pager.setupWith must be called first"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("auth_code", authenticationConfig.authCode);
        body.addProperty("push_token", authenticationConfig.pushToken);
        ChatServer.call("POST", "/auth", null, body, (status, answer) -> {
            if (status == 200 && answer != null && answer.isJsonObject()) {
                if (currentSession != null) {
                    currentSession.invalidate();
                }
                currentSession = new PagerSession(answer.getAsJsonObject().get("token").getAsString());
                callback.onSuccess(currentSession);
            } else {
                callback.onFailed(failure(status, answer));
            }
        });
    }

    /** Turns a failed answer into the exception and tells the error listener. */
    static PagerException failure(int status, JsonElement answer) {
        String message = answer != null && answer.isJsonObject() && answer.getAsJsonObject().has("message")
                ? answer.getAsJsonObject().get("message").getAsString() : "chat server answered " + status;
        PagerError error = status == 401 || status == 403 ? PagerError.AUTHENTICATION_FAILED
                : status == 0 ? PagerError.NETWORK_ERROR : PagerError.SERVER_ERROR;
        PagerException exception = new PagerException(error, null, message);
        if (config != null && config.errorListener != null) {
            if (error == PagerError.AUTHENTICATION_FAILED) {
                config.errorListener.onAuthenticationFailed();
            } else {
                config.errorListener.onError(exception);
            }
        }
        return exception;
    }
}
