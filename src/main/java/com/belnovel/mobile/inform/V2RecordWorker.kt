/*
 * Background job that uploads one stored record, named by the "logId" input, through the session's
 * API client and passes the response back to the session. Response codes of 500 and above, and I/O
 * errors, ask WorkManager to retry. A JSON parse error fails the job, and so does a missing logId
 * or record, after logging.
 */
package com.belnovel.mobile.inform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.SessionV2
import java.io.IOException
import org.json.JSONException

class V2RecordWorker @JvmOverloads internal constructor(
    appContext: Context,
    params: WorkerParameters,
    private val sessionV2: SessionV2 = SessionV2.getInstance(appContext)
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        var result: Result? = null

        inputData.getString("logId")?.also { logId ->
            sessionV2.storage.getResource(logId)?.also {
                try {
                    val response = sessionV2.apiClient.putRecordByLogId(
                        it.getType(),
                        it.getLogId(),
                        it
                    )
                    // Only codes of 500 and above retry; a 404 or 400, for example, still goes to
                    // onResourceResponse and the job reports success.
                    if (response.code() >= 500) {
                        BelnovelLog.w("Received Internal Server error. Retrying")
                        return Result.retry()
                    }
                    sessionV2.onResourceResponse(it, response)
                } catch (e: JSONException) {
                    BelnovelLog.e("Failed to parse measurement", e)
                    return Result.failure()
                } catch (e: IOException) {
                    BelnovelLog.e(e)
                    BelnovelLog.i("Retrying after IOException")
                    return Result.retry()
                }
                result = Result.success()
            }
        }

        // result is still null here when the input has no logId or storage holds no record for it.
        result?.let {
            return it
        }

        BelnovelLog.e("Could not retrieve resource")

        return Result.failure()
    }
}
