package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: how a member signs in to the chat,
 * here with the one-time code the app's own server hands out, and the device's push token.
 */
public final class AuthenticationConfig {
    final String authCode;
    final String pushToken;

    private AuthenticationConfig(String authCode, String pushToken) {
        this.authCode = authCode;
        this.pushToken = pushToken;
    }

    public static AuthenticationConfig createWithAuthCode(String authCode, String pushToken) {
        ArgumentsUtil.checkNotNull(authCode, "authCode");
        return new AuthenticationConfig(authCode, pushToken);
    }
}
