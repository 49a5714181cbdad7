/*
 * Base view model that logs its creation and clearing under the concrete subclass name and runs
 * background work through launchIO.
 */
package com.drasatia.alwayson.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.core.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
open class CoreViewModel(
    var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    init {
        Logger.logEvent(this::class.java.simpleName, "init")
    }

    /**
     * Blocks run in viewModelScope on ioDispatcher, so they are cancelled once the view model is
     * cleared; changing ioDispatcher affects only later launches.
     */
    protected fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            block()
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.logEvent(this::class.java.simpleName, "onCleared")
    }
}
