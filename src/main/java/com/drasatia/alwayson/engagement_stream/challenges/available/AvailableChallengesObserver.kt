/*
 * Wraps a plain Kotlin function as a LiveData Observer and passes each emitted value to it.
 * Through FunctionAdapter, equality and hash code come from the wrapped function, so two wrappers
 * of one function count as one observer.
 */
package com.drasatia.alwayson.engagement_stream.challenges.available

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AvailableChallengesObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
