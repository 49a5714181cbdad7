/*
 * Wraps a plain Kotlin function as a LiveData Observer that calls the function with each value it
 * receives.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * adapts a function to a LiveData observer that passes each changed value to it
 */
internal class RewardsHistoryObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and the hash code both come from the wrapped function, so two wrappers around the
     * same function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

}
