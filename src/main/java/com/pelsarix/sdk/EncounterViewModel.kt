/*
 * Keeps an encounter's state in step with a flow of states from the repository and reports the
 * outcomes to the UI as one-shot Event values. Construction connects the socket and starts
 * collecting. Each state is tracked, then applied by updateState, which stores it, publishes
 * encounterInfo and cancels collection once a TerminalState arrives. backPressed turns closed or
 * error states into close events, and onCleared disconnects the socket.
 */
package com.pelsarix.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class EncounterViewModel(
    private val encounter: Encounter,
    private val repository: EncounterStateRepository
) : ScopedViewModel() {

    private val socket = repository.socket

    private var pollingJob: Job? = null

    private val _encounterInfo = MutableLiveData<Event<Encounter>>()
    val encounterInfo: LiveData<Event<Encounter>> = _encounterInfo

    private val _encounterClosed = MutableLiveData<Event<Encounter>>()
    val encounterClosed: LiveData<Event<Encounter>> = _encounterClosed

    private val _encounterClosedWithError = MutableLiveData<Event<String>>()
    val encounterClosedWithError: LiveData<Event<String>> = _encounterClosedWithError

    private val _connectivityError = MutableLiveData<Event<Throwable>>()
    val connectivityError: LiveData<Event<Throwable>> = _connectivityError

    private val _inputChatState = MutableLiveData<Event<Boolean>>()
    val inputChatState: LiveData<Event<Boolean>> = _inputChatState

    init {
        socket.connect()
        listenStateChanges()
    }

    private fun trackState(state: EncounterState) {
        Tracker.event(TrackEvent.SDK_ENCOUNTER_STATE_CHANGED)
            .putParam("triage id", encounter.identifier())
            .putAllParam(TrackUtils.encounterStateParams(state))
            .track()
    }

    private fun updateState(newState: EncounterState) {
        // A connectivity error during a chat is reported without leaving the chat state
        if (newState is EncounterState.ConnectivityErrorState &&
            encounter.state() is EncounterState.ChatState
        ) {
            // The encounter keeps its chat state and no encounterInfo event is sent.
            _connectivityError.value = Event(Exception("ConnectivityErrorStateException"))
            return
        }
        // Any other state posts an empty event, clearing a connectivity error shown earlier.
        _connectivityError.value = Event(null)
        val currentState = encounter.state()
        // States equal to the current one are dropped, so repeated emissions send nothing.
        if (currentState != newState) {
            // Going from one chat state to another also publishes whether input is enabled, ahead
            // of encounterInfo.
            if (currentState is EncounterState.ChatState && newState is EncounterState.ChatState) {
                _inputChatState.value = Event(newState.isInputEnabled())
            }
            encounter.state(newState)
            _encounterInfo.value = Event(encounter)
            if (newState is TerminalState) pollingJob?.cancel()
        }
    }

    /**
     * Returns true only when it turned the state into a close event; a null error message is sent
     * as an empty string.
     */
    fun backPressed(): Boolean = when (val state = encounter.state()) {
        is EncounterState.ClosedState -> {
            _encounterClosed.value = Event(encounter)
            true
        }
        is EncounterState.ErrorState -> {
            _encounterClosedWithError.value = Event(state.message ?: "")
            true
        }
        else -> false
    }

    fun getCurrentSocket(): SocketClient = socket

    /**
     * Cancels any running collection before launching a new one, so at most one collector updates
     * the encounter.
     */
    fun listenStateChanges() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // catch sits after onEach, so it handles failures of the flow and of tracking but not
            // exceptions thrown by updateState; after catching, the flow completes and collection
            // stops until this is called again.
            repository.encounterStateFlow(encounter)
                .onEach { trackState(it) }
                .catch { _connectivityError.value = Event(it) }
                .collect { updateState(it) }
        }
    }

    override fun onCleared() {
        socket.disconnect()
        super.onCleared()
    }
}
