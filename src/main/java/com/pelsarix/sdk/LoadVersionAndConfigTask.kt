/*
 * Checks that this SDK build meets the server's minimum version, then loads endpoint
 * configuration, both inside one coroutine launched in the given scope. checkMinVersion runs
 * first, so a build that is too old never requests configuration, and the callback receives
 * exactly one success or error.
 */
package com.pelsarix.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadVersionAndConfigTask(
  private val coroutineSdkApi: CoroutineSdkApi,
  private val coroutineScope: CoroutineScope
) {

  private suspend fun checkMinVersion() {
    val minVersion = coroutineSdkApi.versionCheck().minVersion()
    // An upgrade is required only when the hard-coded version is lower than the server minimum; an
    // equal or higher version passes.
    if (Version("3.20.3").isLowerThan(minVersion)) {
      throw PagerException(PagerError.UPGRADE_REQUIRED, UpgradeRequiredException())
    }
  }

  private suspend fun fetchEndpoints(configuration: Configuration): EndpointConfiguration {
    val configurationResponse = coroutineSdkApi.configuration(configuration.apiKey())
    val endpointConfiguration = EndpointConfiguration(
      PagerEndpoints(configurationResponse.baseUrls()),
      configurationResponse.tenant()
    )
    return endpointConfiguration
  }

  fun exec(configuration: Configuration, callback: ResultCallback<EndpointConfiguration>) {
    coroutineScope.launch {
      try {
        checkMinVersion()
        val endpoints = fetchEndpoints(configuration)
        callback.onSuccess(endpoints)
      } catch (e: Exception) {
        callback.onError(e.toPagerException())
      }
    }
  }
}
