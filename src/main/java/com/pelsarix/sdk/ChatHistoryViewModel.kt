/*
 * Loads chat history from the repository and exposes it as LiveData, together with a loading and
 * error UI state and one-shot UI events. Construction starts the first fetch at once.
 * fetchMoreMessages appends later pages, and retryConnection repeats the first fetch. Each call
 * sets its loading flag before it launches a coroutine, and only that coroutine clears the flag.
 */
package com.pelsarix.sdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ChatHistoryViewModel(
    private val historyMessageRepository: ChatHistoryMessagesRepository
): ScopedViewModel() {

    private val _chatMessages = MutableLiveData<List<ChatMessage>>(emptyList())
    val chatMessages: LiveData<List<ChatMessage>> = _chatMessages

    private val _uiState = MutableLiveData(ChatHistoryUiState())
    val uiState: LiveData<ChatHistoryUiState> = _uiState


    /**
     * Page-load failures are sent here as events instead of into uiState.error, which only the
     * first fetch sets.
     */
    private val _uiEvents = MutableLiveData<Event<ChatHistoryUiEvent>>()
    val uiEvents: LiveData<Event<ChatHistoryUiEvent>> = _uiEvents

    init {
        fetchHistory()
    }

    private fun fetchHistory() {
        // Clearing error before the launch lets a retry hide the previous failure while it loads.
        _uiState.value = _uiState.value?.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                val messages = historyMessageRepository.lastHistory()

                _uiState.value = _uiState.value?.copy(isLoading = false)
                // This replaces the whole list, so a retry drops any pages appended earlier.
                _chatMessages.value = messages
            } catch (throwable: Throwable) {
                // This rethrows if the coroutine was cancelled, so a cancelled load leaves the
                // state untouched.
                ensureActive()
                val handledError = DefaultServicesExceptionHandler().handle(throwable)
                _uiState.value = _uiState.value?.copy(isLoading = false, error = handledError)
            }
        }
    }

    fun fetchMoreMessages() {
        _uiState.value = _uiState.value?.copy(isLoadingMore = true)

        viewModelScope.launch {
            try {
                val messages = historyMessageRepository.nextPage()

                if (messages.isNotEmpty()) {
                    // Pages are appended in the order they arrive: 20 loaded messages plus a page
                    // of 20 gives 40.
                    _chatMessages.value = _chatMessages.value.orEmpty() + messages
                    _uiState.value = _uiState.value?.copy(isLoadingMore = false)
                } else {
                    // An empty page is the only thing that sets isEndReached.
                    _uiState.value = _uiState.value?.copy(isLoadingMore = false, isEndReached = true)
                }
            } catch (throwable: Throwable) {
                ensureActive()
                _uiState.value = _uiState.value?.copy(isLoadingMore = false)
                _uiEvents.value = Event(ChatHistoryUiEvent.ShowNetworkConnectionError(throwable))
            }
        }
    }

    fun retryConnection() {
        fetchHistory()
    }
}
