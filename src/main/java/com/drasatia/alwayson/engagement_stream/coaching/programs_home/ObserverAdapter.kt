/*
 * Adapts a lambda to a lifecycle Observer that calls it with each changed value.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
    /**
     * Equality and hash depend only on the wrapped function, so two adapters over the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is ObserverAdapter<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
