package com.belnovel.mobile.aggregator

import android.app.Activity
import android.content.Intent
import com.belnovel.mobile.record.Record
import java.time.LocalDate

/**
 * Defines an interface used by all Aggregators to connect to device APIs
 *
 * @property listener A listener for connection success and failure
 * @property supportedDataTypes The set of data types which can be requested for this implementation
 * @param D The data type class used to provide type safety of data type parameters.
 * @param R The data type class used to provide type safety of requested records parameters.
 * @param TResult The result type from the data fetching process.
 */
interface AggregatorManager<D, R, TResult> {
    /**
     * Receives both failures and record insert counts from this aggregator.
     */
    var listener: AggregatorListener?

    /**
     * Check if data access has been granted for a set of requested data types
     *
     * @param dataTypes Set of data types to check if access is allowed
     *
     * @return Map with keys of data types and value of Boolean to indicate access
     */
    fun hasDataAccess(dataTypes: Set<D>): Map<D, Boolean>

    /**
     * Request access permissions for a set of data types
     *
     * @param dataTypes Set of data types to request access
     * @param listener A listener for reporting success or failure
     *
     * @see handlePermissionResult
     * @see PermissionsHandler
     */
    fun requestPermissions(activity: Activity, dataTypes: Set<D>, listener: PermissionsHandler<D>)

    /**
     * Call once permission activity has finished and the result has been returned
     *
     * @param activity The Activity which is calling this method.
     * @param requestCode This should be the same request code you supplied when requesting permissions
     * @param resultCode This is the result code returned via {@code onActivityResult}
     * @param intent This is the Intent returned via {@code onActivityResult}. This can be {@code null}
     * if no data was returned
     */
    @Deprecated("No longer required. Will be removed in a future version", replaceWith = ReplaceWith("No longer required to be called"))
    fun handlePermissionResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    /**
     * Lists the currently available subscriptions for this connection
     */
    fun currentSubscriptions(): List<D>

    /**
     * Disconnect this library from the device API.
    */
    fun disconnect()

    /**
     * Subscribe to a set of data types.
     *
     * @param dataTypes Set of data types to request access for
     */
    fun subscribe(dataTypes: Set<D>)

    /**
     * Removes the subscription for a data type.
     *
     * @param dataType Data type to remove subscriptions for
     */
    fun unsubscribe(dataType: D)

    /**
     * The complete set of data types this aggregator supports
     */
    val supportedDataTypes: Set<D>

    /**
     * Type of information to return in the [AggregatorListener.onRecords] callback.
     */
    enum class HistoryType {
        // SUMMARY is the only history type, so every fetch uses it.
        SUMMARY
    }

    /**
     * Fetches the historical results of the last 180 days
     *
     * @param historyType The desired [HistoryType] to receive data from a device
     */
    fun fetchHistory(historyType: HistoryType) {
        // A Kotlin call that passes only historyType picks this 180-day overload rather than the
        // 30-day defaults below. Overload resolution prefers the candidate that needs no default
        // arguments. Only from is passed here, so to falls back to today, giving the range from
        // 180 days ago through today.
        fetchHistory(historyType, LocalDate.now().minusDays(180))
    }

    /**
     * Fetches the historical results for a date range
     *
     * @param historyType The desired [HistoryType] to receive data from a device
     * @param from [LocalDate] the date to start fetching data from
     * @param to [LocalDate] The date to stop fetching data from
     */
    fun fetchHistory(
        historyType: HistoryType,
        from: LocalDate = LocalDate.now().minusDays(30),
        to: LocalDate = LocalDate.now()
    )

    /**
     * A listener for reporting Aggregator failures and data synch failures
     *
     * @property onException Success/Failure result for Aggregator connection, requested permissions,
     * or data synchronization
     * @property onRecords Callback which fires whenever new data is inserted. [RecordType, Int] the type of the
     *                     inserted record and number inserted
     */
    interface AggregatorListener {
        // Called for connection, permission and data sync failures. Check hasResolution to see
        // whether the user can fix the failure.
        fun onException(exception: AggregatorException)

        // Keys are the record types that were inserted; each value is how many records of that
        // type were inserted.
        fun onRecords(summary: Map<Record.RecordType, Int>)
    }

    /**
     * Callback for Aggregator/Device permissions
     *
     * @param D Data type reported by the Aggregator
     * @param results The Data type paired with an access (true/false)
     */
    fun interface PermissionsHandler<D> {
        /**
         * Declared as a fun interface so Kotlin callers can pass a lambda.
         */
        fun onResults(results: Map<D, Boolean>)
    }
}
