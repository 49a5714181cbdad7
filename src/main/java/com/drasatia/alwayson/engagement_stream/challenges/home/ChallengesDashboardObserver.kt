package com.drasatia.alwayson.engagement_stream.challenges.home

import androidx.lifecycle.Observer

/**
 * Wraps a function as a LiveData observer; observers wrapping the same function are equal.
 */
internal class ChallengesDashboardObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    /**
     * Equality by function lets LiveData recognise re-observing with the same function instance as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is ChallengesDashboardObserver<*> && other.function == this.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }

}
