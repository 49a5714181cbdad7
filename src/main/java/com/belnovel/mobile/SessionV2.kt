/*
 * Holds one process-wide session that queues InformRecord submissions for background upload and
 * reports their outcomes to listeners on the main executor. queue saves a record to storage and
 * schedules a unique, network-bound V2RecordWorker named by its logId. onResourceResponse takes
 * the server reply for a queued record and decides whether it leaves storage. A user-change
 * handler registered at construction drops all queued work and stored records once a previous user
 * existed, and hands the dropped records to listeners.
 */
package com.belnovel.mobile

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.auth.AuthManager
import com.belnovel.mobile.auth.UserChangeEventHandler
import com.belnovel.mobile.inform.V2RecordWorker
import com.belnovel.mobile.inform.apis.InformMobileApi
import com.belnovel.mobile.inform.models.DiagnosticsSchemaInner
import com.belnovel.mobile.inform.models.InformRecord
import com.belnovel.mobile.inform.storage.InformResourceStorage
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import retrofit2.Response

internal class SessionV2 private constructor(
    dependencies: MobileInformComponent
) {
    interface Listener {
        fun onResourceResponse(resource: InformRecord?, error: Exception?)
        fun onUserSessionEnded(user: User?, resources: List<InformRecord>)
    }
    val authManager : AuthManager by lazy {
        dependencies.authManager
    }

    private val mainExecutor : Executor by lazy {
        dependencies.mainExecutor
    }

    private val workManager : WorkManager by lazy {
        WorkManager.getInstance(dependencies.appContext)
    }

    internal val storage : InformResourceStorage by lazy {
        dependencies.resourceStorage
    }

    internal val apiClient : InformMobileApi by lazy {
        dependencies.v2Service
    }

    /**
     * Blocks until the storage read, work cancellation and clear finish. The records are read
     * before clear so listeners still get them. A null previous user means there is no earlier
     * session, so nothing is cancelled or cleared.
     */
    private val userChangeHandler = UserChangeEventHandler { previousUser, newUser ->
        runBlocking(Dispatchers.Default) {
            if (previousUser == null) {
                return@runBlocking
            }
            val resources = storage.getAllResources()
            workManager.cancelAllWorkByTag(USER_WORK_TAG)
            storage.clear()

            mainExecutor.execute {
                listeners.forEach {
                    it.get()?.onUserSessionEnded(previousUser, resources)
                }
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this registration happens
     * while the instance is still being constructed.
     */
    init {
        authManager.addUserChangeHandler(userChangeHandler)
    }

    /**
     * Weak references keep this singleton from holding listeners alive. Cleared entries stay in
     * the set, but get() returns null and the safe call skips them.
     */
    private val listeners: MutableSet<WeakReference<Listener>> = mutableSetOf()

    fun addResourceListener(listener: Listener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * Only 2xx and 4xx replies remove the record. For example, a 200 delivers the body, a 404
     * delivers an HttpException, and a 503 is only logged, so the record stays in storage with no
     * callback.
     */
    internal suspend fun onResourceResponse(requested: InformRecord, response: Response<*>) {
        if (response.isSuccessful) {
            // The cast allows null, so a successful reply with no body reaches listeners as a null
            // record with a null error.
            val resource = response.body() as InformRecord?
            mainExecutor.execute {
                listeners.forEach {
                    it.get()?.onResourceResponse(resource, null)
                }
            }
            // Removal is not ordered against the posted callbacks, so listeners may run before or
            // after the record leaves storage.
            storage.removeResource(requested.logId)
            return
        }
        // Server errors leave the resource in storage
        if (response.code() >= 500) {
            BelnovelLog.i("Internal Server error. Error code ${response.code()}")
            return
        }
        // A 401 logs the user out before the error is reported.
        if (response.code() == 401) {
            authManager.logout()
        }
        mainExecutor.execute {
            listeners.forEach {
                it.get()?.onResourceResponse(null, HttpException(response))
            }
        }
        storage.removeResource(requested.logId)
    }

    @Throws(InvalidUserException::class)
    suspend fun queue(record : InformRecord) {
        // Both a missing user and DEFAULT_USER are rejected before anything is stored or
        // scheduled.
        if (authManager.currentUser == null || authManager.currentUser == User.DEFAULT_USER) {
            throw InvalidUserException("Current User cannot perform this operation", authManager.currentUser)
        }

        BelnovelLog.i("Queueing Resource for submission: ${record.logId}")
        // Only the logId travels in the work input, and the full record is kept in storage under
        // that id.
        storage.putResource(record)
        // REPLACE with the logId as the unique name means queueing the same id again cancels the
        // pending request and schedules a fresh one. The shared tag lets a user change cancel
        // every request at once.
        workManager.enqueueUniqueWork(
            record.logId,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(V2RecordWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString("logId", record.logId)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(USER_WORK_TAG)
                .build()
        )
    }

    fun removeResourceListener(listener: Listener) {
        // Compares each referent with the given listener, so a listener added twice loses both
        // entries.
        listeners.removeIf {
            it.get() == listener
        }
    }

    companion object {
        @Volatile
        private var instance: SessionV2? = null

        private const val USER_WORK_TAG = "InformUserResource"

        /**
         * Built once on first access from Build fields and the library version.
         */
        val deviceDiagnostics: List<DiagnosticsSchemaInner> by lazy {
            listOf(
                DiagnosticsSchemaInner(
                    "mobile_device_manufacturer", "n/a", Build.MANUFACTURER
                ),
                DiagnosticsSchemaInner(
                    "mobile_device_model_number", "n/a", Build.MODEL
                ),
                DiagnosticsSchemaInner(
                    "operating_system", "n/a", "Android"
                ),
                DiagnosticsSchemaInner(
                    "operating_system_version", "n/a", Build.VERSION.RELEASE
                ),
                DiagnosticsSchemaInner(
                    "belnovel_library_version", "n/a", BelnovelMobile.libraryVersion()
                )
            )
        }

        @JvmStatic
        fun getInstance(context: Context): SessionV2 {
            // Double-checked locking where the @Volatile field makes the built instance visible to
            // other threads, so at most one session is constructed.
            return instance ?: synchronized(this) {
                instance ?: SessionV2(
                    MobileInformComponent.getInstance(context)
                ).also { instance = it }
            }
        }
    }
}
