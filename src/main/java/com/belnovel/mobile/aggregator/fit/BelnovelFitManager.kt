/*
 * Exposes fitness-platform data through the AggregatorManager interface by forwarding each call to
 * an internally assigned delegate. Permission, subscription and history requests pass straight
 * through. Results come back as Task callbacks: successful reads become record summaries for the
 * listener, and failures are wrapped and logged in onError, then sent to the listener on the main
 * thread. The delegate must be assigned before any member that uses it is called.
 */
package com.belnovel.mobile.aggregator.fit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task
import com.belnovel.common.BelnovelLog
import com.belnovel.common.WeakReferenceDelegate
import com.belnovel.mobile.aggregator.AggregatorException
import com.belnovel.mobile.aggregator.AggregatorManager
import com.belnovel.mobile.record.Record
import java.time.LocalDate

object BelnovelFitManager : AggregatorManager<DataType, Record, Task<*>> {

    /**
     * A [AggregatorManager.AggregatorListener] to receive updates from the aggregator.  Note: this
     * listener is held weakly, so its reference needs to be held by the owner to prevent garbage
     * collection.
     */
    override var listener: AggregatorManager.AggregatorListener? by WeakReferenceDelegate()

    /**
     * Union of both sets, computed once when the object is first initialized.
     */
    override val supportedDataTypes: Set<DataType> = instantDataTypes + aggregateDataTypes

    override fun requestPermissions(
        activity: Activity,
        dataTypes: Set<DataType>,
        listener: AggregatorManager.PermissionsHandler<DataType>
    ) {
        delegate.requestPermissions(activity, dataTypes) { listener.onResults(it) }
    }

    override fun hasDataAccess(dataTypes: Set<DataType>): Map<DataType, Boolean> {
        return delegate.hasPermissions(dataTypes)
    }

    override fun disconnect() {
        return delegate.disconnect()
    }

    /**
     * Only the outer task's success is observed; each inner per-type task that failed with a
     * non-null exception is reported through onError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(dataTypes: Set<DataType>) {
        (delegate.subscribe(dataTypes) as Task<List<Task<*>>>)
            .addOnSuccessListener { tasks ->
                tasks.forEach { subscribed ->
                    if(!subscribed.isSuccessful) {
                        subscribed.exception?.let { e ->
                            onError(e)
                        }
                    }
                }
            }
    }

    override fun currentSubscriptions(): List<DataType> {
        return delegate.currentSubscriptions()
    }

    override fun fetchHistory(
        historyType: AggregatorManager.HistoryType,
        from: LocalDate,
        to: LocalDate
    ) {
        // Equal dates are accepted, so a single-day range is valid.
        if (to.isBefore(from)) {
            throw IllegalArgumentException("From date must be before or equal to To date")
        }

        // Measured from the device's current date: if today is day D, from must be D minus 180
        // days or later, and to is not checked against this bound.
        val minimumDate = LocalDate.now().minusDays(180)

        if (from.isBefore(minimumDate)) {
            throw IllegalArgumentException("Minimum date is 180 days in the past")
        }

        delegate.fetchHistory(from, to)
    }

    override fun unsubscribe(dataType: DataType) {
        delegate.unsubscribe(dataType)
            .addOnSuccessListener {
                BelnovelLog.i("Removed Subscription for ${dataType.name}")
            }
    }

    /**
     * Normalizes any failure to an AggregatorException: existing ones pass through unchanged,
     * ApiException keeps its status via FitAggregatorException, and anything else becomes the
     * cause.
     */
    internal fun onError(e: Exception) {
        val exception =  if (e is AggregatorException) {
            e
        }
        else if (e is ApiException) {
            FitAggregatorException(e.status, e)
        }
        else {
            AggregatorException(cause = e)
        }

        BelnovelLog.e(exception)
        // Logging happens immediately, but the listener is notified later on the main looper; if
        // the weak listener is gone by then, nothing is delivered.
        Handler(Looper.getMainLooper()).post {
            listener?.onException(exception)
        }
    }

    /**
     * Returns the delegate's task with the handler attached so callers can chain on it; onRecords
     * fires once per successful inner task, not once for the whole read.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun read(dataTypes: Set<DataType>, from: Long, to: Long): Task<*> {
        val task = delegate.read(dataTypes, from, to) as Task<List<Task<List<Record>>>>
        return task
            .addOnSuccessListener { taskList ->
                //For each task we have, on success
                taskList.forEach { task ->
                    //If it was successful, summarize its records
                    if (task.isSuccessful) {
                        listener?.onRecords(Record.createSummary(task.result))

                    }
                    //Notify any error
                    else {
                        task.exception?.also { exception ->
                            onError(exception)
                        }
                    }
                }
            }
    }

    internal fun readBucket(dataTypes: Set<DataType>, from: LocalDate, to: LocalDate): Task<*> {
        // Unlike read, this produces a single summary, and an outer failure is also routed to
        // onError.
        return delegate.readBucket (dataTypes, from, to).addOnSuccessListener { summaryObjects ->
            listener?.onRecords(Record.createSummary(summaryObjects))
        }.addOnFailureListener {
            onError(it)
        }
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var delegate: FitAggregatorDelegate
}
