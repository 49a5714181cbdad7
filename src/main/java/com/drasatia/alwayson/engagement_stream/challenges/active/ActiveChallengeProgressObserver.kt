/*
 * Wraps a (Any?) -> Unit lambda as an Observer that forwards each emitted value to it.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ActiveChallengeProgressObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they hold the same function, so wrapping one lambda twice gives
     * observers that compare as the same.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
