/*
 * LiveData that delivers each set value to event observers at most once: setValue raises a pending
 * flag, and the wrapping observer clears it before forwarding.
 */
package com.drasatia.alwayson

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventData<T> : LiveData<T>() {

    private val pending = AtomicBoolean(false)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
