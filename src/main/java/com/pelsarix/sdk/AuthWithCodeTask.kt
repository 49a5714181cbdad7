/*
 * Signs in with an auth code plus its extra data, giving the shared push-token base class the API
 * call, the start, success and error tracking events, and the mode label. The base class calls
 * execAuthentication inside its coroutine and handles the rest: it builds the session, reports the
 * mode, and updates the push token.
 */
package com.pelsarix.sdk

import com.pelsarix.sdk.TrackEvent.SDK_CODE_AUTHENTICATION_ERROR
import com.pelsarix.sdk.TrackEvent.SDK_CODE_AUTHENTICATION_START
import com.pelsarix.sdk.TrackEvent.SDK_CODE_AUTHENTICATION_SUCCESS
import kotlinx.coroutines.CoroutineScope

internal class AuthWithCodeTask(
  private val authConfigMethod: AuthCodeMethodConfig,
  private val coroutineAuthApi: CoroutineAuthenticationApi,
  coroutineScope: CoroutineScope
) : AuthenticationWithPushTokenTask(
  authConfigMethod.pushToken,
  coroutineScope
) {

  override suspend fun execAuthentication(): AuthenticationResult = coroutineAuthApi.authenticateWithAuthCode(
    authCode = authConfigMethod.authCode,
    data = authConfigMethod.data
  )

  override fun getAuthMode(): String = MIXPANEL_AUTH_MODE

  override fun getErrorTrack(): TrackEvent = SDK_CODE_AUTHENTICATION_ERROR

  override fun getStartTrack(): TrackEvent = SDK_CODE_AUTHENTICATION_START

  override fun getSuccessTrack(): TrackEvent = SDK_CODE_AUTHENTICATION_SUCCESS

  companion object {
    /**
     * Mode label that the base class passes to the session reporter once sign-in succeeds.
     */
    private const val MIXPANEL_AUTH_MODE = "authcode"
  }
}
