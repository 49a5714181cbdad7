/*
 * Connects the signed-in Belnovel session to Google Fit and sends Fit readings to that session as
 * records. Weight and nutrition ("instant" types) get a data-update listener and an immediate read
 * for today. Step, distance, heart rate, move-minute and calorie types ("aggregate" types) are
 * read as one summary per local day. Both are parsed and passed to `session.submitRecords`.
 * Subscriptions are stored by `DataType` name in two string sets in `SharedPreferences`.
 * `subscribe`, `unsubscribe` and `disconnect` keep those sets, the Fit listeners and the periodic
 * WorkManager jobs tagged `FIT_WORK_TAG` in step. When the session stops, `disconnect` is called.
 */
package com.belnovel.mobile.aggregator.fit

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.aggregator.AggregatorException
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.record.Routine
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType.TYPE_CALORIES_EXPENDED
import com.google.android.gms.fitness.data.DataType.TYPE_DISTANCE_DELTA
import com.google.android.gms.fitness.data.DataType.TYPE_HEART_RATE_BPM
import com.google.android.gms.fitness.data.DataType.TYPE_MOVE_MINUTES
import com.google.android.gms.fitness.data.DataType.TYPE_NUTRITION
import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA
import com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT

/**
 * Delegate that handles fetching data from Google Fit.
 *
 * This class handles creating requests for historical datapoints and summaries.
 * This class also handles the lifecycle of recurring background data upload to ensure
 * data is automatically submitted to Belnovel.
 *
 * @param appContext The Application's context
 * @param session The signed in Belnovel [Session] to be used for submitting data to Belnovel
 * @param parsers Defaults to the weight and nutrition [DataParser]s provided by Belnovel library
 * @param summaryParser Defaults to the Summary [DataParser] provided by Belnovel library
 * @param preferences defaults to the [SharedPreferences] used to store the datatype subscriptions.
 * @param backgroundExecutor defaults to [java.util.concurrent.Executors.newCachedThreadPool]
 */
internal class FitAggregatorDelegate(
    private val appContext: Context,
    val session: Session = Session.getInstance(appContext),
    private val parsers: Map<DataType, DataParser<DataSet, Collection<Record>>> = mapOf(
        DataType.TYPE_WEIGHT to DataParser.WeightParser,
        DataType.TYPE_NUTRITION to DataParser.NutritionParser
    ),
    private val summaryParser: DataParser<Bucket, Routine> = DataParser.SummaryParser,
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE),
    private val backgroundExecutor: Executor = Executors.newCachedThreadPool()
) : Session.SessionConnectionListener {

    /**
     * Registering here means that ending the session calls `onSessionStopped` and so `disconnect`.
     * Constructing a delegate therefore ties Fit teardown to the session's lifecycle.
     */
    init {
        session.addSessionConnectionListener(this)
    }

    /**
     * Log the user out of FIT, clearing preferences, stopping all work,
     * and signing out of google.
     *
     * kill all background work.
     */
    fun disconnect() {
        // The snapshot must be taken before the preferences are cleared. Afterwards
        // `currentSubscriptions` would be empty, and the account and options built below would
        // carry no data types.
        val currentSubscriptions = currentSubscriptions()
        preferences.edit()
            .clear()
            .apply()
        // The account is built for the previously subscribed types, so that `disableFit` acts on
        // the same scopes that were granted.
        Fitness.getConfigClient(appContext, currentSubscriptions.toSet().toGoogleAccount(appContext))
            .disableFit()
            .addOnFailureListener {
                BelnovelLog.w("Could not disable fit. It could already be disconnected")
            }
            .addOnSuccessListener {
                BelnovelLog.i("Disabled Google Fit")
            }.continueWithTask(backgroundExecutor) {
                // `continueWithTask` runs on both outcomes, so Google sign-out is tried even when
                // `disableFit` fails (for example when Fit was already disabled).
                GoogleSignIn.getClient(
                    appContext,
                    GoogleSignInOptions.Builder()
                        .addExtension(currentSubscriptions.toSet().toFitnessOptions()).build()
                ).signOut()
                    .addOnSuccessListener {
                        BelnovelLog.i("Logged out of Google Fit")
                    }.addOnFailureListener {
                        BelnovelLog.w("User will need to grant permissions again")
                    }
            }.also {
                // `also` runs as soon as the task chain is built, not after sign-out, so all
                // background work is cancelled immediately, whatever the Fit calls later report.
                WorkManager.getInstance(appContext).cancelAllWorkByTag(SummaryWorker::class.java.name)
                WorkManager.getInstance(appContext).cancelAllWorkByTag(FitReadWorker::class.java.name)
                WorkManager.getInstance(appContext).cancelAllWorkByTag(HistoryWorker::class.java.name)
                // This tag is on the one-time history request and both periodic workers, so it
                // catches any of those left behind by the class-name tags.
                WorkManager.getInstance(appContext).cancelAllWorkByTag(FIT_WORK_TAG)
            }
    }

    /**
     * Entrypoint for starting a History Request. Creates a new worker to run in the background.
     *
     * @param from defaults to 179 days before today
     * @param to defaults to today
     */
    internal fun fetchHistory(
        from: LocalDate = LocalDate.now().minusDays(179),
        to: LocalDate = LocalDate.now()
    ) {
        // The dates reach the worker as ISO `yyyy-MM-dd` strings from `LocalDate.toString`. The
        // default `from` of 179 days back, with `to` included, spans 180 calendar days. The
        // one-second delay defers the start just past enqueueing.
        val workRequest = OneTimeWorkRequest.Builder(SummaryWorker::class.java)
            .setInitialDelay(1, TimeUnit.SECONDS)
            .addTag(FIT_WORK_TAG)
            .setInputData(
                Data.Builder()
                    .putString("fromDate", from.toString())
                    .putString("toDate", to.toString())
                    .build()
            ).build()
        WorkManager.getInstance(appContext).enqueue(workRequest)
    }

    /**
     * Subscribe to the given [dataTypes].
     * @param dataTypes [DataType]s to be added to current subscriptions
     * @return task completing once all notification registrations and initial reads are complete
     */
    fun subscribe(dataTypes: Set<DataType>): Task<List<Task<*>>> {
        // The default user gets an already-completed empty list, and nothing is registered or
        // stored.
        if (session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return Tasks.forResult(mutableListOf())
        }

        // Types that are in neither category set are dropped here and are never stored or read.
        val aggregatableTypes = dataTypes.intersect(aggregateDataTypes)
        val instantTypes = dataTypes.intersect(instantDataTypes)

        // For each instant type: register the listener, then store the type only if registration
        // succeeded (drop it on failure). Today's data is read only on success, because
        // `onSuccessTask` passes a failure through without running the read.
        val readTasks = instantTypes.map { dataType ->
            // Add a notification & Pull current data
            createNotificationTask(dataType)
                .addOnSuccessListener(backgroundExecutor) {
                    addSubscriptionsToPrefs(setOf(dataType))
                }.addOnFailureListener(backgroundExecutor) {
                    removeSubscriptionsFromPrefs(setOf(dataType))
                }.onSuccessTask(backgroundExecutor) {
                    // The range runs from local midnight to `LocalTime.MAX` today, in epoch
                    // milliseconds, so the whole current local day is read.
                    read(
                        setOf(dataType),
                        from = ZonedDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        to = ZonedDateTime.now().toLocalDate().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    )
                }
        }
        // Existing aggregate subscriptions are merged with the new ones so the summary covers them
        // all. `readBucket` fails unless step count is present, and then none of the success
        // listeners below run: nothing is stored and no worker is scheduled.
        val aggregateSubs = (currentSubscriptions() + aggregatableTypes).intersect(aggregateDataTypes)
        val summaryTask = if (aggregateSubs.isNotEmpty()) {
            readBucket(
                aggregateSubs,
                LocalDate.now(),
                LocalDate.now()
            ).addOnSuccessListener(backgroundExecutor) {
                // Aggregate types are stored only after today's summary has been read
                // successfully.
                addSubscriptionsToPrefs(aggregatableTypes)
            }.addOnSuccessListener(backgroundExecutor) {
                BelnovelLog.i("Registering Summary Worker")
                // Summary refresh every 15 minutes. `ExistingPeriodicWorkPolicy.UPDATE` on the
                // unique name updates an existing schedule instead of adding a second one, so
                // repeated `subscribe` calls are safe for scheduling.
                PeriodicWorkRequest.Builder(
                    SummaryWorker::class.java,
                    15,
                    TimeUnit.MINUTES
                )
                    .addTag(FIT_WORK_TAG)
                    .build().also {
                        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                            SUMMARY_WORKER_TAG,
                            ExistingPeriodicWorkPolicy.UPDATE,
                            it
                        )
                    }
                BelnovelLog.i("Registered Summary Worker")
            }.addOnSuccessListener(backgroundExecutor) {
                // The delay is the number of seconds until the next local 06:00. At 04:30 it is
                // 5400 s (1.5 h). At 07:00 it is 82800 s, reaching 06:00 the next day.
                val initialDelay = if (LocalTime.now().isBefore(LocalTime.of(6, 0, 0))) {
                    LocalDateTime.of(LocalDate.now(), LocalTime.of(6, 0, 0))
                        .atZone(ZoneId.systemDefault()).toEpochSecond() - ZonedDateTime.now().toEpochSecond()
                } else {
                    LocalDate.now().plusDays(1)
                        .atTime(LocalTime.of(6, 0, 0))
                        .atZone(ZoneId.systemDefault()).toEpochSecond() - ZonedDateTime.now().toEpochSecond()
                }
                // The reconcile job runs daily with a 300000 ms (5 minute) flex window, and only
                // while the battery is not low.
                PeriodicWorkRequest.Builder(
                    FitReconcileWorker::class.java,
                    1,
                    TimeUnit.DAYS,
                    300000,
                    TimeUnit.MILLISECONDS
                )
                    .setInitialDelay(initialDelay, TimeUnit.SECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiresBatteryNotLow(true).build()
                    )
                    .addTag(FIT_WORK_TAG)
                    .build().also {
                        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                            RECONCILE_WORKER_TAG,
                            ExistingPeriodicWorkPolicy.UPDATE,
                            it
                        )
                    }
                BelnovelLog.i("Registered Reconcile Worker")
            }
        } else {
            // A completed null task keeps the list given to `whenAllComplete` uniform when there
            // are no aggregate types.
            Tasks.forResult(null)
        }

        // `whenAllComplete` succeeds even if some tasks fail. Callers must inspect each inner task
        // to learn the outcome.
        return Tasks.whenAllComplete(readTasks + summaryTask)
    }

    /**
     * Remove the given [dataType] from the current subscriptions.
     *
     * @param dataType [DataType] to be removed from current subscriptions
     * @return task completing once the subscription has been removed
     */
    fun unsubscribe(dataType: DataType): Task<*> {
        // This snapshot, taken before the preference write, leaves out the type being removed. If
        // it is empty, no aggregate type remains and both periodic workers are cancelled.
        val currentAggregates = currentSubscriptions().filter { aggregateDataTypes.contains(it) && it != dataType }
        // Taken before removal, so the check below can still see whether the removed type had an
        // update listener.
        val currentInstants = currentSubscriptions().filter { instantDataTypes.contains(it) }

        // The preference write runs on the background executor. Worker cancellation and listener
        // removal follow only if it succeeds.
        return Tasks.call(backgroundExecutor) {
            removeSubscriptionsFromPrefs(setOf(dataType))
        }.addOnSuccessListener(backgroundExecutor) {
            if (currentAggregates.isEmpty()) {
                WorkManager.getInstance(appContext).cancelUniqueWork(
                    SUMMARY_WORKER_TAG
                )
                WorkManager.getInstance(appContext).cancelUniqueWork(
                    RECONCILE_WORKER_TAG
                )
            }
        }.onSuccessTask(backgroundExecutor) {
            // Only instant types have a data-update listener and a recording subscription to undo.
            // Anything else completes with null.
            if (currentInstants.contains(dataType)) {
                removeUpdateNotification(dataType)
            } else {
                Tasks.forResult(null)
            }
        }
    }

    /**
     * First unregisters the update listener using a `PendingIntent` equal to the one registered,
     * then ends the recording subscription. If unregistering fails, the recording subscription is
     * left in place.
     */
    private fun removeUpdateNotification(dataType: DataType): Task<Void> {
        BelnovelLog.i("Removing Data Update notification for ${dataType.name}")
        return Fitness.getHistoryClient(
            appContext,
            setOf(dataType).toGoogleAccount(appContext)
        ).unregisterDataUpdateListener(createPendingIntent(appContext, dataType)).onSuccessTask(backgroundExecutor) {
            Fitness.getRecordingClient(
                appContext,
                setOf(dataType).toGoogleAccount(appContext)
            ).unsubscribe(dataType)
        }.addOnSuccessListener {
            BelnovelLog.i("Removed Data Update notification for ${dataType.name}")
        }
    }

    /**
     * Registers a broadcast `PendingIntent` so Fit notifies `GoogleFitReceiver` when data of this
     * type changes. Failures are logged and still passed on to the caller's chain.
     */
    internal fun createNotificationTask(dataType: DataType): Task<Void> {
        val dataUpdateRequest = DataUpdateListenerRegistrationRequest.Builder()
            .setDataType(dataType)
            .setPendingIntent(createPendingIntent(appContext, dataType))
            .build()
        BelnovelLog.i("Registering Data Update Notification to ${dataType.name}")
        return Fitness.getHistoryClient(
            appContext,
            setOf(dataType).toGoogleAccount(appContext)
        ).registerDataUpdateListener(dataUpdateRequest)
            .addOnSuccessListener {
                BelnovelLog.i("Registered Data Update Notification for ${dataType.name}")
            }.addOnFailureListener {
                BelnovelLog.e(it)
            }
    }

    /**
     * Interface requesting permissions from the user
     * @param activity Requesting [Activity]
     * @param dataTypes [DataType]s to be requested
     * @param listener requesting listener
     */
    fun requestPermissions(activity: Activity, dataTypes: Set<DataType>, listener: (Map<DataType, Boolean>) -> Unit) {
        // The default user gets every requested type mapped to false, synchronously, and no dialog
        // is shown.
        if (session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            listener(dataTypes.associateWith { false })
        } else {
            val options = FitnessOptions.builder().apply {
                dataTypes.forEach {
                    addDataType(it, FitnessOptions.ACCESS_READ)
                }
            }.build()
            val application = activity.applicationContext as Application
            // This callback learns when the permission screen closes. Only `onActivityDestroyed`
            // acts. It fires for the first activity destroyed after registration and unregisters
            // itself, so the listener is called once.
            val permissionLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // Report the granted permissions once the permission request has closed
                    application.unregisterActivityLifecycleCallbacks(this)
                    // Grants are checked afresh rather than taken from an activity result, so the
                    // listener reports what Fit actually holds after the dialog.
                    listener(hasPermissions(dataTypes))
                }
            }
            // The callback is registered before the request is started, so the closing of the
            // permission activity cannot be missed.
            application.registerActivityLifecycleCallbacks(permissionLifecycleCallbacks)
            BelnovelLog.i("Requesting DataType Permissions")
            GoogleSignIn.requestPermissions(
                activity,
                GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                dataTypes.toGoogleAccount(activity),
                options
            )
        }
    }

    /**
     * Check status of permissions for the given [permissions]
     * @param permissions [DataType]s whose permissions should be checked
     * @return map of [Boolean], matching whether or not the corresponding [DataType] permission is granted
     */
    fun hasPermissions(permissions: Set<DataType>): Map<DataType, Boolean> {
        // `LinkedHashMap` keeps the result in the iteration order of the input set.
        val grants = LinkedHashMap<DataType, Boolean>()
        if (session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default User cannot perform this action")
            permissions.forEach {
                grants[it] = false
            }
        } else {
            permissions.forEach {
                // The account is built from the whole set, but each type is checked on its own.
                // One missing grant therefore shows only against its own type.
                grants[it] = GoogleSignIn.hasPermissions(
                    permissions.toGoogleAccount(appContext),
                    FitnessOptions.builder().addDataType(it).build()
                )
            }
        }

        return grants
    }

    /**
     * Interface used to create a query for data between two timestamps from Google Fit
     * @param dataTypes set of [DataType]s that should be returned
     * @param from timestamp at which the requested data should begin
     * @param to timestamp at which the requested data should cease
     * @return list of [Task]s, pushing data to Belnovel, to coordinate. Calling .result on this object
     * will return all complete tasks, including data response, and Belnovel submission.
     */
    fun read(dataTypes: Set<DataType>, from: Long, to: Long): Task<List<Task<*>>> {
        if (session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return Tasks.forResult(mutableListOf())
        }
        val tasks = dataTypes.map {
            // Builds one request per type over the same millisecond range, with server queries
            // enabled so data not held on the device can be returned.
            val readRequest = DataReadRequest.Builder().setTimeRange(from, to, TimeUnit.MILLISECONDS).enableServerQueries()
                .also { _ ->
                    BelnovelLog.i("Reading dataType ${it.name} from:$from to:$to")
                }.read(it).build()

            // The account carries scopes for every type in the call, not only the one being read.
            Fitness.getHistoryClient(appContext, dataTypes.toGoogleAccount(appContext))
                .readData(readRequest)
                .onSuccessTask(backgroundExecutor) { response ->
                    BelnovelLog.i("Response status: ${response.status.statusCode}")
                    // A non-success status becomes a failed task with `FitAggregatorException`, so
                    // nothing is submitted for that type.
                    if (response.status.isSuccess) {
                        Tasks.forResult(
                            response.dataSets.flatMap { dataSet ->
                                parsers[dataSet.dataType]?.parse(dataSet) ?: listOf()
                            }
                        )
                    } else {
                        Tasks.forException(FitAggregatorException(response.status))
                    }
                }.addOnSuccessListener(backgroundExecutor) { response ->
                    BelnovelLog.i("Gathered ${response.size} readings for ${it.name}")
                    // Records are submitted newest first, by `activityDate`.
                    session.submitRecords(response.toList().sortedByDescending { record -> record.activityDate })
                }.addOnFailureListener {
                    BelnovelLog.e(it)
                }
        }
        return Tasks.whenAllComplete(tasks)
    }

    /**
     * Returns current subscription preferences
     * @return List of [DataType]s to which this app is subscribed to
     */
    fun currentSubscriptions(): List<DataType> {
        // Stored names missing from `dataTypeLookup` are dropped by `mapNotNull`. Instant types
        // come first in the result, aggregates after.
        return (preferences.getStringSet(INSTANT_PREFS_KEY, setOf())?.mapNotNull {
            dataTypeLookup[it]
        } ?: listOf<DataType>()) + (preferences.getStringSet(AGGREGATE_PREFS_KEY, setOf())?.mapNotNull {
            dataTypeLookup[it]
        } ?: listOf())
    }

    /**
     * Interface used to create request for back to back days
     * @param dataTypes set of [DataType]s that should be returned
     * @param from date at which the requested data should begin
     * @param to date at which the requested data should cease
     * @return list of summaries to push
     */
    fun readBucket(dataTypes: Set<DataType>, from: LocalDate, to: LocalDate): Task<List<Routine>> {
        if (session.user == User.DEFAULT_USER) {
            BelnovelLog.w("Default user cannot perform this action")
            return Tasks.forResult(emptyList())
        }
        // A `from` later than `to` fails the task. Equal dates are allowed and query a single day.
        if (!from.isBefore(to) && !from.isEqual(to)) {
            return Tasks.forException(AggregatorException(cause = IllegalArgumentException("from parameter must be before to parameter")))
        }
        // Step count is required because every summary is built around the derived step source
        // below.
        if (!dataTypes.contains(DataType.TYPE_STEP_COUNT_DELTA)) {
            return Tasks.forException(AggregatorException(cause = IllegalArgumentException("Requested DataTypes must contain ${DataType.TYPE_STEP_COUNT_DELTA.name}")))
        }
        // The count of calendar days, inclusive of both ends. From the 1st to the 3rd gives `0
        // until 3`, so day offsets 0, 1 and 2. `LocalDateTime` is used, so daylight-saving shifts
        // cannot change the count.
        val dayRange = 0L until Duration.between(from.atStartOfDay(), to.plusDays(1).atStartOfDay()).toDays()
        val tasks = dayRange.map { dayNumber ->
            val dateToQuery = from.plusDays(dayNumber)
            with(dateToQuery.atStartOfDay(ZoneId.systemDefault())) {
                // The day is measured in the system zone, so a daylight-saving day is 23 or 25
                // hours. The time range and the single bucket both cover exactly that local day.
                // For example, 23 h is 82,800,000 ms, which fits in an `Int`.
                val duration = Duration.between(this, this.plus(Period.ofDays(1))).toMillis()
                DataReadRequest.Builder()
                    .enableServerQueries()
                    .setTimeRange(this.toInstant().toEpochMilli(), this.plus(duration, ChronoUnit.MILLIS).toInstant().toEpochMilli(), TimeUnit.MILLISECONDS)
                    .bucketByTime(duration.toInt(), TimeUnit.MILLISECONDS).apply {
                        dataTypes.forEach { dataType ->
                            BelnovelLog.i("Adding ${dataType.name} to Summary Request")
                            // Steps are aggregated from the derived `estimated_steps` stream of
                            // the Google Play services package rather than from the raw type.
                            // Other types are added only if Fit defines an aggregate for them, and
                            // are skipped otherwise.
                            if (dataType == DataType.TYPE_STEP_COUNT_DELTA) {
                                aggregate(DataSource.Builder()
                                    .setAppPackageName("com.google.android.gms")
                                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                                    .setType(DataSource.TYPE_DERIVED)
                                    .setStreamName("estimated_steps").build())
                            } else if (dataType.aggregateType != null) {
                                aggregate(dataType)
                            }
                        }
                    }.build()
            }.also {
                BelnovelLog.i("Reading Summary for $dateToQuery")
            }.let { readRequest ->
                Fitness.getHistoryClient(appContext, dataTypes.toGoogleAccount(appContext)).readData(readRequest)
                    .onSuccessTask(backgroundExecutor) { dataReadResponse ->
                        BelnovelLog.i("Response code ${dataReadResponse.status.statusCode}")
                        when {
                            dataReadResponse.status.isSuccess -> {
                                // The range equals the bucket size, so one bucket is expected and
                                // only the first is parsed. An empty bucket list makes `first()`
                                // throw, which fails that day's task.
                                Tasks.forResult(dataReadResponse.buckets.map(summaryParser::parse).first())
                            }
                            else -> Tasks.forException(FitAggregatorException(dataReadResponse.status))
                        } ?: Tasks.forException(AggregatorException("Invalid response"))
                    }.addOnSuccessListener {
                        BelnovelLog.i("Fetched Summary data for $dateToQuery")
                    }.addOnFailureListener {
                        BelnovelLog.e(it)
                    }
            }
        }
        // `whenAllSuccess` fails if any single day fails, and then nothing is submitted for the
        // whole range.
        return Tasks.whenAllSuccess<Routine>(tasks).addOnSuccessListener(backgroundExecutor) {
            it.filter { summary ->
                // Days without any steps are not submitted
                when (summary.steps) {
                    BigDecimal.ZERO -> {
                        BelnovelLog.d("Filtered 0 step summary for day ${summary.activityID}")
                        false
                    }
                    else -> true
                }
            }.also {
                // Summaries are submitted newest first, by `activityDate`.
                session.submitRecords(it.sortedByDescending { routine -> routine.activityDate })
            }
        }
    }

    /**
     * Ending the Belnovel session also disconnects Fit and cancels its work.
     */
    override fun onSessionStopped(user: User, records: List<Record>) {
        disconnect()
    }

    /**
     * Starting a session needs no action here. Subscriptions are made explicitly through
     * `subscribe`.
     */
    override fun onSessionStarted(user: User) {
    }

    /**
     * Splits the given types by category, merges their names into the stored sets and writes both
     * keys in one `apply`. Types in neither category are dropped.
     */
    private fun addSubscriptionsToPrefs(subs: Iterable<DataType>) {
        val instants = subs.intersect(instantDataTypes).map(DataType::getName)
        val aggregates = subs.intersect(aggregateDataTypes).map(DataType::getName)
        // `union` builds a new set, so the instance returned by `getStringSet` is not changed in
        // place.
        val instantSubs = instants.union(preferences.getStringSet(INSTANT_PREFS_KEY, emptySet()) ?: emptySet())
        val aggregateSubs = aggregates.union(preferences.getStringSet(AGGREGATE_PREFS_KEY, emptySet()) ?: emptySet())

        subs.forEach {
            BelnovelLog.i("Adding subscription preference for ${it.name}")
        }
        preferences.edit()
            .putStringSet(AGGREGATE_PREFS_KEY, aggregateSubs.toSet())
            .putStringSet(INSTANT_PREFS_KEY, instantSubs.toSet())
            .apply()
    }

    /**
     * Removes the names from both stored sets, whatever their category. Removing a type that was
     * never stored leaves the sets unchanged.
     */
    private fun removeSubscriptionsFromPrefs(subs: Iterable<DataType>) {
        val instantSubs = ((preferences.getStringSet(INSTANT_PREFS_KEY, emptySet()) ?: emptySet()) - subs.map(DataType::getName).toSet())
        val aggregateSubs = ((preferences.getStringSet(AGGREGATE_PREFS_KEY, emptySet()) ?: emptySet()) - subs.map(DataType::getName).toSet())

        subs.forEach {
            BelnovelLog.i("Removing subscription preference for ${it.name}")
        }
        preferences.edit()
            .putStringSet(AGGREGATE_PREFS_KEY, aggregateSubs)
            .putStringSet(INSTANT_PREFS_KEY, instantSubs)
            .apply()
    }

    companion object {
        const val SUMMARY_WORKER_TAG = "Belnovel Summary Worker"
        const val RECONCILE_WORKER_TAG = "Belnovel Reconcile Worker"
        const val FIT_WORK_TAG = "BELNOVEL_FIT_WORK"
        const val SHARED_PREFS_FILE = "fit.prefs"
        const val INSTANT_PREFS_KEY = "instant"
        const val AGGREGATE_PREFS_KEY = "aggregate"
        private const val FLAG_MUTABLE = 1 shl 25

        private const val GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 10001
        private const val GOOGLE_FIT_NOTIFICATION_REQUEST_CODE = 10002

        /**
         * Every type shares one request code and differs only by action (the type name). Intent
         * matching compares actions, so each type gets its own `PendingIntent`, and
         * `removeUpdateNotification` can rebuild an equal one to unregister. `FLAG_UPDATE_CURRENT`
         * reuses an existing one for the same type.
         */
        private fun createPendingIntent(context: Context, dataType: DataType): PendingIntent {
            val intent = Intent(context, GoogleFitReceiver::class.java)
            intent.action = dataType.name
            return PendingIntent.getBroadcast(
                context,
                GOOGLE_FIT_NOTIFICATION_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or FLAG_MUTABLE
            )
        }
    }
}

/**
 * Turns the names stored in preferences back into `DataType`s. A stored name not listed here is
 * dropped by `currentSubscriptions`.
 */
val dataTypeLookup = mapOf<String, DataType>(
    TYPE_STEP_COUNT_DELTA.name to TYPE_STEP_COUNT_DELTA,
    TYPE_DISTANCE_DELTA.name to TYPE_DISTANCE_DELTA,
    TYPE_HEART_RATE_BPM.name to TYPE_HEART_RATE_BPM,
    TYPE_MOVE_MINUTES.name to TYPE_MOVE_MINUTES,
    TYPE_WEIGHT.name to TYPE_WEIGHT,
    TYPE_CALORIES_EXPENDED.name to TYPE_CALORIES_EXPENDED,
    TYPE_NUTRITION.name to TYPE_NUTRITION
)

/**
 * Instant types get a Fit data-update listener plus a read for today, and are stored under
 * `INSTANT_PREFS_KEY`.
 */
val instantDataTypes = setOf(
    TYPE_WEIGHT,
    TYPE_NUTRITION
)

/**
 * Aggregate types are read as daily summaries by the periodic workers, and are stored under
 * `AGGREGATE_PREFS_KEY`.
 */
val aggregateDataTypes = setOf(
    TYPE_MOVE_MINUTES,
    TYPE_HEART_RATE_BPM,
    TYPE_DISTANCE_DELTA,
    TYPE_STEP_COUNT_DELTA,
    TYPE_CALORIES_EXPENDED
)

/**
 * Each type is added with `addDataType`'s default access, the same call `hasPermissions` uses for
 * its per-type check.
 */
internal fun Set<DataType>.toFitnessOptions(): FitnessOptions =
    FitnessOptions.builder().apply {
        forEach(this::addDataType)
    }.build()

/**
 * Every Fit client call in this class builds its account through this, scoped to the set it is
 * called on.
 */
internal fun Set<DataType>.toGoogleAccount(context: Context): GoogleSignInAccount = GoogleSignIn.getAccountForExtension(
    context.applicationContext, this.toFitnessOptions())
