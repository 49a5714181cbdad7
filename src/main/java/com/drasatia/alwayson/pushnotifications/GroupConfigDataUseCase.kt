/*
 * Turns the callback-based group config request into a suspend call. readGroupConfigData starts
 * getGroupConfig on a new ServiceController and suspends until the callback fires. It then resumes
 * with a one-entry map from status code to the parsed model, or to null on failure.
 */
package com.drasatia.alwayson.pushnotifications

import android.content.Context
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.IncentiveProgramSupportModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

class GroupConfigDataUseCase(
  private var context: Context
) {

  // The result map is keyed by status code; on failure the code maps to null
  suspend fun readGroupConfigData(): Map<Int, IncentiveProgramSupportModel?> = suspendCancellableCoroutine { continuation ->
    val data = mutableMapOf<Int, IncentiveProgramSupportModel?>()

    try {
      getServiceController(
          context,
          null,
          object : ServiceController.IGetResultForVolley {
            override fun onGetResultForVolley(statusCode: Int, result: String?) {
              when {
                // Any status but 200, or a null or blank body, counts as failure.
                statusCode != 200 || result == null || 
                  result.trim().isEmpty() -> {
                  // Guards against resuming a continuation that already finished or was cancelled.
                  if (continuation.isActive) {
                    data[statusCode] = null
                    continuation.resume(data) { }
                    continuation.cancel(Throwable(statusCode.toString()))
                  }
                }
                else -> {
                  // Only a 200 with a non-blank body reaches here, so the map becomes {200: parsed
                  // model}.
                  data[statusCode] = ExtractionUtility().extractIncentiveProgramSupportInfo(result)

                  if (continuation.isActive)
                    continuation.resume(data) { }
                }
              }
            }
          }).getGroupConfig()
    }
    catch (exception: Exception) {
      if (continuation.isActive) {
        // Exceptions thrown while starting the request have no status code, so the exception's
        // hash code serves as the key.
        data[exception.hashCode()] = null
        continuation.resume(data) { }
        if (continuation.isActive)
          continuation.resumeWithException(exception)
      }
    }
  }

  /**
   * Creates a new ServiceController on each call.
   */
  fun getServiceController(
    context: Context,
    params: JSONObject?,
    callback: ServiceController.IGetResultForVolley?
  ) = ServiceController(context, params, callback)
}
