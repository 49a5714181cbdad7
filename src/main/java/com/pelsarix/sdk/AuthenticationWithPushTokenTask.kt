/*
 * Runs the sign-in flow shared by the code, guest-code and token tasks, while subclasses supply
 * the API call, tracking events and mode label. authenticate tracks a start event right away. It
 * then launches a coroutine that authenticates, turns the result into a PagerSession, reports it,
 * updates the push token, tracks success and calls onSuccess. Any exception on that path,
 * including a missing armor token, is converted to a PagerException, tracked as an error and
 * passed to onError.
 */
package com.pelsarix.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class AuthenticationWithPushTokenTask(
  private val pushToken: String?,
  private val coroutineScope: CoroutineScope
) : AuthenticationTask {

  private val mixpanelReporter = MixpanelSessionReporter(SDKProvider.mixpanel(), pushToken)

  override fun authenticate(callback: ResultCallback<PagerSession>) {
    Tracker.event(getStartTrack())
      .putAllParam(pushToken.pushTokenTrackParams())
      .track()

    coroutineScope.launch {
      try {
        val authResult = execAuthentication()
        val session = createPagerSession(authResult)
        mixpanelReporter.report(session, getAuthMode())
        // This runs before success is tracked, so if the update throws, the session already built
        // is dropped and the caller gets onError.
        updatePushToken()

        Tracker.event(getSuccessTrack())
          .putAllParam(pushToken.pushTokenTrackParams())
          .track()

        callback.onSuccess(session)
      } catch (exception: Exception) {
        val pagerException = exception.toPagerException()

        Tracker.event(getErrorTrack())
          .withThrowable(pagerException)
          .track()

        callback.onError(pagerException)
      }
    }
  }

  private fun createPagerSession(authResult: AuthenticationResult): PagerSession {
    // A null or empty armor token becomes a server error rather than a session.
    if (StringUtils.isNullOrEmpty(authResult.armorToken)) {
      val exception = ArmorTokenNotFoundException()
      throw PagerException(PagerError.SERVER_ERROR, exception, exception.message)
    }

    return PagerSession.createSession(
      authResult.armorToken,
      authResult.authResponse.meResponse()
    )
  }

  private suspend fun updatePushToken() {
    // Without a push token no update request is made, and sign-in still succeeds.
    if (pushToken != null) {
      val coroutinePagerApi = CoroutinePagerApi(SDKProvider.pagerApi())
      UpdatePushTokenTask(coroutinePagerApi).exec(pushToken)
    }
  }

  abstract suspend fun execAuthentication(): AuthenticationResult
  abstract fun getErrorTrack(): TrackEvent
  abstract fun getStartTrack(): TrackEvent
  abstract fun getSuccessTrack(): TrackEvent
  abstract fun getAuthMode(): String
}
