/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two observers count as equal when both expose the same function delegate, and hashCode
     * hashes that same delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            this.functionDelegate == other.functionDelegate
        else
            false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
