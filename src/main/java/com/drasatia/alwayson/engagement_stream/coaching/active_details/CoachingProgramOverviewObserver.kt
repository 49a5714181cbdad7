/*
 * Wraps a plain function as a lifecycle Observer whose equality and hash come from that function,
 * so two wrappers around the same function count as one observer.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CoachingProgramOverviewObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {(function)(value)}
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
