/*
 * Lazily builds the shared health dependencies that run on one dedicated background handler
 * thread. The handler, coroutine dispatcher and scope are created on first use. The data store is
 * handed back at once, and its connection is started on that scope as a side effect of the first
 * access.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.belnovel.common.BelnovelLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal class SHealthModule(context: Context): SHealthComponent {
    override val appContext: Context = context.applicationContext

    /**
     * The first access starts a new thread, and its looper backs this handler. The dispatcher and
     * scope wrap the handler, so their work runs in order on that single thread.
     */
    override val sHealthHandler: Handler by lazy {
        val thread = HandlerThread("SHealthManagerThread")
        thread.start()

        Handler(thread.looper)
    }

    /* Runs coroutines on the Samsung Health handler thread */
    private val shealthDispatcher: HandlerDispatcher by lazy {
        sHealthHandler.asCoroutineDispatcher("SHealthDispatcher")
    }

    override val sHealthScope by lazy {
        CoroutineScope(shealthDispatcher)
    }

    override val sharedPrefsManager: SHealthSharedPrefsManager by lazy {
        SHealthSharedPrefsManager(context)
    }

    /**
     * The store is returned before connect() runs, so early callers may get a store that is not
     * connected yet. An SHealthException is only logged, and other exceptions are not caught here.
     */
    override val dataStore: SHealthDataStore by lazy {
        val dataStore = SHealthDataStore(context, sharedPrefsManager, sHealthHandler)

        sHealthScope.launch {
            try {
                dataStore.connect()
            } catch (e: SHealthException) {
                BelnovelLog.i("Failed to connect to Samsung Health")
            }
        }

        dataStore
    }
}
