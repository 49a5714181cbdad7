/*
 * An activity with no screen logic of its own: onStart and onStop report to the shared
 * ApplicationStateMonitor so foreground and background state is tracked, and _nr_setTrace stores
 * the trace handed in.
 */
package com.drasatia.alwayson.engagement_stream.activities

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

class PermissionsRationaleActivity: AppCompatActivity(),
    TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(paramTrace: Trace?) {
        _nr_trace = paramTrace
    }
}
