/*
 * Adapts a (Any?) -> Unit lambda to Observer<Any?> and passes every received value straight
 * through.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ActiveChallengeStatisticsObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both come from the wrapped function, so separate wrappers around one
     * lambda match each other.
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
