package com.drasatia.alwayson.engagement_stream.challenges.active

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * A class which implements [Observer] that delegates [onChanged]
 * to a given lambda function, and implements [FunctionAdapter] to
 * support function equality among other [Observer] instances that
 * delegate to the same lambda function.
 **/
private class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    /**
     * Delegates straight to the wrapped lambda, so the lambda decides what each emitted value
     * does.
     */
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same lambda compare equal, so an observer can be matched again by
     * the lambda it was built from.
     */
    override fun equals(other: Any?): Boolean {
        // do function reference equality if other instance also implements FunctionAdapter
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }

        // fall back to instance equality
        return super.equals(other)
    }

    /**
     * Kept consistent with equals: equal wrappers share the lambda's hash.
     */
    override fun hashCode(): Int {
        // defer hash code to function reference
        return function.hashCode()
    }
}
