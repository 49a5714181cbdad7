package com.belnovel.mobile.shealth

import android.app.Activity
import android.content.Context
import com.belnovel.common.BelnovelLog
import com.belnovel.common.WeakReferenceDelegate
import com.belnovel.mobile.NotificationParams
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.shealth.SHealthSubscription.SHealthHistoricalSet
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.time.Duration

/**
 * Component responsible for integrating with the main Belnovel SDK in order to pull data from
 * DataStores and send data to the Belnovel Platform
 */
class SHealthManager internal constructor(
    internal val component: SHealthComponent,
    private val session: Session = Session.getInstance(component.appContext)
) {
    /**
     * This is a getter, so every read builds a new shared flow. The one launched in init is the
     * collector that keeps observation running. With WhileSubscribed, the datastore upstream runs
     * only while that collector is active.
     */
    internal val recordsFlow: Flow<SHealthSubscriptionResult> get() = component
        .dataStore
        .recordFlow
        .onEach {
                subResult ->
            BelnovelLog.i("Received SHealth Subscription result")
            // A non-null throwable marks a failed result for dataType. Permission and invalid-type
            // failures also drop that type from the stored subscriptions before the error is
            // reported.
            subResult.throwable?.let { exception ->
                if(
                    exception is SecurityException
                    || exception is IllegalArgumentException
                ) removeSubscriptions(setOf(subResult.dataType))
                withContext(Dispatchers.Main) { onException(exception) }
            } ?: run {
                BelnovelLog.i("Collected ${subResult.records.size} records for datatype ${subResult.dataType}")
                // Empty results skip submission, but a summary is still sent to the listener.
                if(subResult.records.isNotEmpty()){
                    BelnovelLog.i("Queueing ${subResult.records.size} records for submission to the Belnovel API")
                    session.submitRecords(subResult.records)
                }
                withContext(Dispatchers.Main) { onRecordSummary(Record.createSummary(subResult.records)) }
            }
        }
        .catch {
            exception ->
            withContext(Dispatchers.Main) { onException(exception) }
        }
        .onStart {
            BelnovelLog.i("Started Observing SHealth Data Subscriptions")
            withContext(Dispatchers.Main) { onObserveStart() }
        }
        .onCompletion {
            exception ->
            BelnovelLog.i("Completed Observing SHealth Data Subscriptions")
            withContext(Dispatchers.Main) { onObserveStopped(exception) }
        }
        .shareIn(component.sHealthScope, SharingStarted.WhileSubscribed())

    var sHealthListener: SHealthManager.SHealthListener? by WeakReferenceDelegate()

    var observerListener: SHealthManager.SHealthObserverListener? by WeakReferenceDelegate()

    /**
     * Null means no notification params are set. As a StateFlow, an equal value emitted twice does
     * not notify collectors again.
     */
    internal val notificationFlow = MutableStateFlow<NotificationParams?>(null)

    init {
        // Ending the session disconnects the datastore and clears notification params. Stored
        // subscriptions are left in place.
        session.addSessionConnectionListener(object : Session.SessionConnectionListener{
            override fun onSessionStopped(user: User, unsentRecords: List<Record>?) {
                component.dataStore.disconnect()
                setNotificationParams(null)
            }
            override fun onSessionStarted(user: User) {}
        })
        // Observation starts as soon as the manager is constructed, before any listener can be
        // assigned.
        recordsFlow.launchIn(component.sHealthScope)
    }



    private fun onHistoricalFetch(summary: Map<Record.RecordType, Int>){
        BelnovelLog.i("Received Historical Pull results")
        sHealthListener?.onHistoricalPull(summary)
    }



    private fun onObserveStart(){
        BelnovelLog.i("Started observing Health Data types")
        observerListener?.onSubscriptionsStarted()
    }



    private fun onObserveStopped(exception: Throwable?){
        BelnovelLog.i("Stopped observing Health Data types")
        observerListener?.onSubscriptionsStopped(exception)
    }



    private fun onPermissionsChanged(acceptedPermissions: Array<String>, deniedPermissions: Array<String>){
        BelnovelLog.i("${acceptedPermissions.size} permissions accepted")
        BelnovelLog.i("${deniedPermissions.size} permissions denied")
        sHealthListener?.onPermissionChange(acceptedPermissions, deniedPermissions)
    }



    private fun onRecordSummary(summary: Map<Record.RecordType, Int>){
        BelnovelLog.i("Received Record Summary")
        sHealthListener?.onRecords(summary)
    }












    /**
     * Maps any throwable to an SHealthException: SecurityException becomes INVALID_PERMISSION,
     * IllegalArgumentException becomes INVALID_DATA_TYPE, and anything else becomes
     * CONNECTION_FAILED. The flow callers switch to Main first. The catch blocks of the launched
     * requests call it directly from sHealthScope.
     */
    internal fun onException(t: Throwable){
        val e = when(t) {
            is SHealthException -> t
            is SecurityException -> SHealthException(SHealthError.INVALID_PERMISSION, cause = t)
            is IllegalArgumentException -> SHealthException(SHealthError.INVALID_DATA_TYPE, cause = t)
            else            -> SHealthException(
                SHealthError.CONNECTION_FAILED,
                message = "An error occurred while the datastore is connected",
                cause = t
            )
        }
        BelnovelLog.w(t.message)
        sHealthListener?.onError(e)
    }



    fun removeAllSubscriptions(){
        // Reads the stored set once, so removal uses a single snapshot.
        val currentSubscriptions = currentSubscriptions
        component.sharedPrefsManager.removeSHealthSubscriptions(currentSubscriptions)
    }

    fun removeSubscriptions(subscriptions: Iterable<String>){
        component.sharedPrefsManager.removeSHealthSubscriptions(subscriptions.toSet())
    }

    val currentSubscriptions: Set<String>
        get() =
            component.sharedPrefsManager.sHealthSubscriptions

    /**
     * Requests permissions needed for reading certain record types. Invoked from either one of the SHealthSubscription objects or their String equivalent
     * (i.e. a SHealthSubscription.STEPS object or "STEPS" string).
     *
     * The accepted and denied permissions are reported on the designated callback, otherwise an exception will be called on the designated callback
     *
     *  @param permissions Set of strings representing the permissions to request
     *  @param activity    If called from Android Fragment or Activity, the scope from which the permission request originates
     */
    @JvmOverloads
    fun requestPermissions(permissions: Set<String>, activity: Activity? = null){
        // Unlike the other guarded calls, the default user gets a callback that reports every
        // requested permission as denied.
        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            onPermissionsChanged(arrayOf(), permissions.toTypedArray())
            return
        }
        component.sHealthScope.launch {
            try {
                // The result maps each permission string to whether it was granted.
                val result = component.dataStore.requestPermissions(permissions.toSet(), activity)
                withContext(Dispatchers.Main){ onPermissionsChanged(
                    // Collect Accepted
                    acceptedPermissions = result
                        .filter { it.value }
                        .keys
                        .toTypedArray(),
                    // Collect denied
                    deniedPermissions = result
                        .filter { !it.value }
                        .keys
                        .toTypedArray())
                }
            } catch (e: Throwable) {
                onException(e)
            }
        }
    }

    fun requestSubscriptions(subscriptions: Iterable<String>){

        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return
        }

        // Duplicates collapse through toSet before storing. Both workers are launched after the
        // set is saved.
        component.sharedPrefsManager.addSHealthSubscriptions(subscriptions.toSet())
        launchSubscriptionWorker(component.appContext)
        launchReconciliationWorker(component.appContext)
    }

    /**
     * Sets the parameters that are used for generating/displaying a notification in the Notification Panel when a SHealth action needs to be taken.
     * Passing `null` into this function will clear the arguments set previously
     */
    fun setNotificationParams(currentParams: NotificationParams?) {
        // tryEmit on a MutableStateFlow always succeeds, so nothing is dropped.
        notificationFlow.tryEmit(currentParams)
    }

    val notificationParams
        get() = notificationFlow.value



    /**
     * Requests permissions for the requested subscription strings. If successful, data for those Health records will be collected from Samsung Health and subsequenly uploaded to the Belnovel Platform
     * @param subscriptions List of SHealthSubscriptions for which to add an observer
     */
    @Deprecated("Use requestPermissions and requestSubscriptions")
    fun addSHealthSubscriptions(subscriptions: Iterable<SHealthSubscription>){
        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return
        }
        addSubscriptions(
            subscriptions.fold(mutableListOf<String>()) { acc, subscription ->
                acc.addAll(subscription.permissionKeyStrings().toSet())
                acc
            }
        )
    }

    /**
     * Requests permissions for the requested subscription strings. If successful, data for those Health records will be collected from Samsung Health and subsequenly uploaded to the Belnovel Platform
     * @param subscriptions de-serialized strings of SHealthSubscriptions for which to add an observer
     */
    @Deprecated("Use requestPermissions and requestSubscriptions")
    fun addSubscriptions(subscriptions: Iterable<String>){

        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return
        }

        component.sHealthScope.launch {
            try {
                // No Activity is passed here, unlike requestPermissions.
                val result = component.dataStore.requestPermissions(subscriptions.toSet())

                withContext(Dispatchers.Main){ onPermissionsChanged(
                    // Collect Accepted
                    acceptedPermissions = result
                        .filter { it.value }
                        .keys
                        .toTypedArray(),
                    // Collect denied
                    deniedPermissions = result
                        .filter { !it.value }
                        .keys
                        .toTypedArray())
                }

                // Only granted keys are stored as subscriptions. requestSubscriptions repeats the
                // default-user check.
                requestSubscriptions(
                    subscriptions = result
                        .filter { it.value }
                        .keys
                )
            } catch (e: Throwable) {
                onException(e)
            }
        }
    }

    fun requestSHealthSubscriptions(subscriptions: Iterable<SHealthSubscription>){

        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return
        }

        requestSubscriptions(
            subscriptions.fold(mutableListOf<String>()) { acc, subscription ->
                acc.addAll(subscription.permissionKeyStrings().toSet())
                acc
            }
        )
    }

    fun removeSHealthSubscriptions(subscriptions: Iterable<SHealthSubscription>){
        removeSubscriptions(
            subscriptions.fold(mutableListOf<String>()) { acc, subscription ->
                acc.addAll(subscription.permissionKeyStrings().toSet())
                acc
            }
        )
    }

    @JvmOverloads
    fun observeCurrentSubscriptions(params: NotificationParams? = null) {

        // Returns silently for the default user, and the params are not stored.
        if(session.user == User.DEFAULT_USER) return

        params?.let {
            setNotificationParams(it)
        }

        // The reconciliation worker runs only while at least one subscription is stored. Otherwise
        // it is cancelled.
        if(currentSubscriptions.isNotEmpty()){
            launchReconciliationWorker(component.appContext)
        } else {
            cancelReconciliationWorker(component.appContext)
        }
    }

    @JvmOverloads
    fun fetchHistoricalSets(dataTypes: Iterable<SHealthHistoricalSet>, from: LocalDate = LocalDate.now().minusDays(179), to: LocalDate = LocalDate.now()){

        if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return
        }

        component.sHealthScope.launch {
            try {
                val records = component.dataStore.fetchHistory(dataTypes, from, to)
                // Records are queued before the summary is built. An empty fetch still yields a
                // summary callback.
                session.submitRecords(records)
                withContext(Dispatchers.Main){ onHistoricalFetch(Record.createSummary(records)) }
            } catch (e: Throwable){
                onException(e)
            }
        }
    }

    fun fetchHistoricalSets(dataTypes: Iterable<SHealthHistoricalSet>, from: Calendar, to: Calendar){
        // The conversion uses the Calendar's own time zone, so the date is the wall-clock date
        // there. For example, 23:30 in UTC-5 stays on that day even though it is already the next
        // day in UTC.
        fun Calendar.toLocalDate(): LocalDate{ return LocalDateTime.ofInstant(this.toInstant(), this.timeZone.toZoneId()).toLocalDate() }
        fetchHistoricalSets(dataTypes, from.toLocalDate(), to.toLocalDate())
    }

    /**
     * Read-only function for testing whether or not the app currently has permissions to read requested types.
     * @param dataTypes  Set of Strings representing the HealthDataType to request
     *
     */
    @Throws(SHealthException::class, InterruptedException::class)
    fun hasReadAccess(dataTypes: Set<String>): Map<String, Boolean> {
        // runBlocking holds the calling thread until the datastore answers. The query itself runs
        // on Dispatchers.Default, but a caller on Main still waits.
        return if(session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            // The default user is never queried and gets false for every requested type.
            dataTypes.associateWith { false }
        } else runBlocking {
            withContext(Dispatchers.Default) { component.dataStore.hasDataPermissions(dataTypes) }
        }
    }



    interface SHealthObserverListener {
        fun onSubscriptionsStarted()
        fun onSubscriptionsStopped(exception: Throwable?)
    }



    /**
     * Callback Interface
     */
    interface SHealthListener {
        /**
         * Called when any request is made to this manager that produces an error.
         * This may include any of the following
         * - SHealth permissions not accepted
         * - SHealth Health Data permissions not accepted (for requested HealthDataTypes/Permissions)
         * - Invalid data types
         * - Errors while the datastore is connected
         * @param error SHealthException describing the error
         */
        fun onError(error: SHealthException)

        /**
         * Called when a set of Health Records have been received by the Data Store and queued for submission to the Belnovel Platform
         * @param summary Summarized representation of the HealthDataType and total number of records received
         */
        fun onRecords(summary: Map<Record.RecordType, Int>)

        /**
         * Called when permissions have been accepted or denied
         */
        fun onPermissionChange(acceptedPermissions: Array<String>, deniedPermissions: Array<String>)

        /**
         * Called when an explicitly requested fetch of historical data has completed and its records have been queued for submission
         * Errors from the fetch operation are returned through onError
         */
        fun onHistoricalPull(summary: Map<Record.RecordType, Int>)
    }


    companion object {
        /**
         * Volatile lets the unsynchronized fast-path read see a fully published instance.
         */
        @Volatile
        private var sharedInstance: SHealthManager? = null

        /**
         * Retrieves the shared SHealthManager using the application context.
         *
         * It is recommended to use [getInstance] with a Context instead.
         */
        @JvmStatic
        @Deprecated(
            "Please use SHealthManager.getInstance(Context)",
            ReplaceWith("Session.getInstance(Context)")
        )
        fun getInstance(): SHealthManager {
            val context = appContext
            return getInstance(context)
        }

        @JvmStatic
        fun getInstance(context: Context): SHealthManager {
            // The volatile field is read once into a local, so the check and the return use the
            // same value.
            val _sharedInstance = sharedInstance
            if (_sharedInstance != null) return _sharedInstance

            // Double-checked under the companion lock, so only one manager is ever created. Later
            // calls ignore the context they pass.
            return synchronized(this) {
                sharedInstance ?: SHealthManager(
                    component = SHealthModule(context)
                ).also { sharedInstance = it }
            }
        }
    }
}

internal fun launchSubscriptionWorker(context: Context) {
    val request = OneTimeWorkRequestBuilder<SHealthSubscriptionWorker>().build()

    // REPLACE cancels any pending or running work under this name, so only the most recent
    // subscription request runs.
    WorkManager.getInstance(context)
        .beginUniqueWork(
            /* uniqueWorkName = */ "shealth_subscriptions",
            /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
            /* work = */ request
        ).enqueue()
}

internal fun launchReconciliationWorker(context: Context) {
    val job = PeriodicWorkRequestBuilder<SHealthReconciliationWorker>(
        /* repeatInterval = */ Duration.ofDays(1)
    ).setInitialDelay(Duration.ofHours(8)).build()

    // UPDATE changes an already enqueued periodic job in place, so calling this again never queues
    // a second daily job.
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ "shealth-reconciliation",
            /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.UPDATE,
            /* periodicWork = */ job
        )
}

/**
 * WorkManager tags each request with its worker class name by default, so this also matches the
 * unique periodic job above.
 */
internal fun cancelReconciliationWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelAllWorkByTag(SHealthReconciliationWorker::class.java.name)
}
