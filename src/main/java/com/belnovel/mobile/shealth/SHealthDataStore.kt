/*
 * Wraps the Samsung Health data store in coroutine flows for connecting, checking and requesting
 * read permissions, live per-type subscriptions and history reads. The subscribed type set lives
 * in a StateFlow seeded from shared preferences and refreshed by a preference listener. recordFlow
 * connects when collection starts and rebuilds a merged flow of cached subscriptions each time
 * that set changes. connect() starts the service on the handler's dispatcher and suspends until
 * connectionListener pushes Connected into connectionState. The permission and history methods
 * call connect() before touching the store.
 */
package com.belnovel.mobile.shealth

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.core.content.edit
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthDeviceManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.record.Record
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

@Suppress("EXPERIMENTAL_API_USAGE")
internal open class SHealthDataStore(
    context: Context,
    private val sharedPrefsManager: SHealthSharedPrefsManager,
    private val sHealthHandler: Handler
) {

    /**
     * Pushes the stored set into subscriptions when the "shealthSubscriptions" key changes, which
     * makes recordFlow rebuild; a null set becomes empty and other keys are ignored.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when (key) {
            "shealthSubscriptions" -> subscriptions.tryEmit(
                prefs.getStringSet(key, mutableSetOf()) ?: mutableSetOf()
            )
            else -> {
                // no-op
            }
        }
    }

    /**
     * Per-type read times handed to every subscription; disconnect() clears the whole file.
     */
    private val lastReadTimePrefs: SharedPreferences =
        context.getSharedPreferences("readTimes.prefs", Context.MODE_PRIVATE)

    /**
     * Lazy, so connectionListener, declared below, is initialized before it is passed in on first
     * access.
     */
    internal val store by lazy {
        createHealthDataStore(context, connectionListener)
    }
    internal val permissionManager by lazy {
        HealthPermissionManager(store)
    }

    /**
     * Turns SDK callbacks into connectionState values that connect() waits on; onDisconnected also
     * runs disconnect(), dropping stored subscriptions and read times.
     */
    internal val connectionListener = object : HealthDataStore.ConnectionListener {
        override fun onConnected() {
            BelnovelLog.i("Connected to SHealth Data Store")
            connectionState.tryEmit(ConnectionState.Connected)
        }

        override fun onConnectionFailed(result: HealthConnectionErrorResult) {
            BelnovelLog.i("Connecting to SHealth Data Store failed: code: ${result.errorCode}")
            connectionState.tryEmit(ConnectionState.ConnectionError(result))
        }

        override fun onDisconnected() {
            BelnovelLog.i("Disconnected from SHealth Data Store")
            disconnect()
            connectionState.tryEmit(ConnectionState.Disconnected)
        }
    }

    /**
     * Starts as Disconnected, so a collector in connect() sees that first and waits for the
     * listener's later emission.
     */
    internal open val connectionState: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.Disconnected)

    private val dataResolver: SHealthDataResolver by lazy {
        SHealthDataResolver(HealthDataResolver(store, sHealthHandler), HealthDeviceManager(store))
    }

    internal val subscriptions: MutableStateFlow<Set<String>> =
        MutableStateFlow(sharedPrefsManager.sHealthSubscriptions)

    //we cache subscription instances so that observers of the same data type share the subscribe flow.
    internal open val subscriptionFlows: MutableMap<String, SHealthDataSubscription> = mutableMapOf()

    /**
     * Nothing here removes entries, so a type dropped from the set and added again reuses its
     * earlier subscription object.
     */
    internal open fun subscribe(dataType: String): SHealthDataSubscription =

        //Reuse the cached subscription for the given dataType, or create a new one.
        subscriptionFlows.getOrPut(dataType) {
            //Sleep stage and water intake have their own subscription types
            when (dataType) {
                HealthConstants.SleepStage.HEALTH_DATA_TYPE -> {
                    SHealthSleepStageSubscription(dataType, sHealthHandler, dataResolver, lastReadTimePrefs, store)
                }
                HealthConstants.WaterIntake.HEALTH_DATA_TYPE -> {
                    SHealthWaterIntakeObserver(dataType, sHealthHandler,dataResolver,lastReadTimePrefs, store )
                }
                else -> SHealthDataSubscription(dataType, sHealthHandler, dataResolver, lastReadTimePrefs, store)
            }
        }

    /**
     * transformLatest cancels the previous merged flow on each new set. Example: going from {A, B}
     * to {B, C} stops A and B, then starts B and C, with B reusing its cached instance. An empty
     * set merges into a flow that ends at once, and the outer flow then waits for the next set.
     */
    val recordFlow: Flow<SHealthSubscriptionResult> = subscriptions
        .onEach { BelnovelLog.i("SHealth subscription Set Change: Size: ${it.size}") }
        //Start the initial connection and flow for subscriptions
        .onStart { connect() }
        //Create new merged subscription flow when subscription set changes
        .transformLatest { subscription ->
            emitAll(
                subscription.map { dataType ->
                    subscribe(dataType).recordsFlow
                        .onStart { BelnovelLog.i("Observing $dataType") }
                        .onEach { res ->
                            BelnovelLog.i("Emitted SHealth Subscription result for ${res.dataType}")
                        }
                        .onCompletion { BelnovelLog.i("Stopped observing $dataType") }
                }.asIterable().merge()
            )
        }


    @Throws(SHealthException::class)
    internal suspend fun connect() {
        // An established connection is reused without calling connectService again.
        if (connectionState.value == ConnectionState.Connected) {
            return
        }
        // Clears a stale error so the map step below does not throw it again before the new
        // attempt reports anything.
        if (connectionState.value is ConnectionState.ConnectionError) {
            connectionState.value = ConnectionState.Disconnected
        }
        // onStart calls connectService before the StateFlow is collected. Collection then replays
        // the current state and each later listener emission. first() returns on Connected and
        // cancels collection, and any ConnectionError is turned into RESOLVING_CONNECTION_FAILED.
        connectionState
            .onStart {
                BelnovelLog.i("Connecting to Samsung Health")
                withContext(sHealthHandler.asCoroutineDispatcher()) {
                    store.connectService()
                }
            }
            .catch {
                // Only failures from connectService in onStart reach here. The exception thrown by
                // the map step sits downstream of catch, so it propagates unchanged.
                BelnovelLog.e(it)
                store.disconnectService()
                throw SHealthException(SHealthError.CONNECTION_FAILED, cause = it)
            }
            //Throw connection errors
            .map { state ->
                when (state) {
                    is ConnectionState.ConnectionError -> throw SHealthException(
                        SHealthError.RESOLVING_CONNECTION_FAILED,
                        state.reason
                    )
                    else -> state
                }
            }
            //Return when connection occurs
            .first { state -> state == ConnectionState.Connected }
    }

    /**
     * Also called from onDisconnected, so a dropped service connection clears the subscription set
     * and all read times.
     */
    internal fun disconnect() {
        sharedPrefsManager.removeSHealthSubscriptions(subscriptions.value)
        lastReadTimePrefs.edit {
            clear()
        }
        store.disconnectService()
    }

    /**
     * Maps each type to a READ permission key, then rekeys the SDK result by type string, e.g.
     * {"a"} gives {"a": true|false}.
     */
    open suspend fun hasDataPermissions(dataTypes: Set<String>): Map<String, Boolean> = connect().run {
        permissionManager.isPermissionAcquired(dataTypes.map {
            HealthPermissionManager.PermissionKey(it, HealthPermissionManager.PermissionType.READ)
        }.toSet()).mapKeys {
            it.key.dataType
        }
    }

    open suspend fun requestPermissions(dataTypes: Set<String>, activity: Activity? = null): Map<String, Boolean> =
        connect().run {
            // The request runs on the Main dispatcher; activity defaults to null.
            withContext(Dispatchers.Main) {
                BelnovelLog.i("Requesting dataTypes: ${dataTypes.joinToString(" ")}")
                permissionManager.requestPermissions(dataTypes.map {
                    HealthPermissionManager.PermissionKey(it, HealthPermissionManager.PermissionType.READ)
                }.toSet(), activity).suspend()
                    .resultMap
                    .mapKeys {
                        it.key.dataType
                    }

            }
        }

    /**
     * Does not call connect(), so the caller must connect first.
     */
    internal suspend fun read(request: HealthDataResolver.ReadRequest): HealthDataResolver.ReadResult =
            dataResolver.nativeResolver.read(request).suspend()

    /**
     * init runs after all property initializers above, so prefsListener already exists here.
     */
    init {
        sharedPrefsManager.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    suspend fun fetchHistory(
        sets: Iterable<SHealthSubscription.SHealthHistoricalSet>,
        from: LocalDate = LocalDate.now().minusDays(179),
        to: LocalDate = LocalDate.now()
    ): List<Record> {
        // The default range is 179 days back through today, i.e. 180 calendar days. Each type in
        // every set is read separately and the results are flattened into one list.
        connect()
        return sets
            .flatMap { it.dataTypes }
            .map {
                //do a read request of all records within range
                val healthFrom: Long =
                    from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // The end of the `to` day, converted with the current UTC offset. toEpochMilli
                // truncates the nanoseconds to .999 of the last second.
                val healthTo: Long =
                    to.atTime(LocalTime.MAX).toInstant(OffsetDateTime.now().offset).toEpochMilli()

                //Step count history is limited to the last 7 days
                val healthSlimmedFrom: Long = if (it == HealthConstants.StepCount.HEALTH_DATA_TYPE) {
                    //7 days ago
                    maxOf(healthFrom, Instant.now().minus(Period.ofDays(7)).toEpochMilli())
                } else {
                    healthFrom
                }

                // Returns one list per type, which flatten() joins in set order.
                dataResolver.readFromTo(it, healthSlimmedFrom, healthTo)
            }
            .flatten()
    }
}
