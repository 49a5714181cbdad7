/*
 * Signs in with an existing access token, giving the shared push-token base class the API call,
 * the token tracking events, and the mode label. The base class runs execAuthentication in its
 * coroutine, then builds and reports the session before calling back.
 */
package com.pelsarix.sdk

import com.pelsarix.sdk.TrackEvent.SDK_TOKEN_AUTHENTICATION_ERROR
import com.pelsarix.sdk.TrackEvent.SDK_TOKEN_AUTHENTICATION_START
import com.pelsarix.sdk.TrackEvent.SDK_TOKEN_AUTHENTICATION_SUCCESS
import kotlinx.coroutines.CoroutineScope

internal class AuthWithTokenTask(
  private val authConfigMethod: AuthTokenMethodConfig,
  private val coroutineAuthApi: CoroutineAuthenticationApi,
  coroutineScope: CoroutineScope
) : AuthenticationWithPushTokenTask(
  authConfigMethod.pushToken,
  coroutineScope
) {

  override suspend fun execAuthentication(): AuthenticationResult = coroutineAuthApi.authenticateWithAuthToken(
    authToken = authConfigMethod.authToken
  )

  override fun getAuthMode(): String = MIXPANEL_AUTH_MODE

  override fun getErrorTrack(): TrackEvent = SDK_TOKEN_AUTHENTICATION_ERROR

  override fun getStartTrack(): TrackEvent = SDK_TOKEN_AUTHENTICATION_START

  override fun getSuccessTrack(): TrackEvent = SDK_TOKEN_AUTHENTICATION_SUCCESS

  companion object {
    /**
     * Mode label that the base class hands to the session reporter together with the created
     * session.
     */
    private const val MIXPANEL_AUTH_MODE = "access token"
  }
}
