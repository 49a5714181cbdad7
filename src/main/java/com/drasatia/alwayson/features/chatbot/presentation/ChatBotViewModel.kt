/*
 * Holds the chatbot conversation and suggestion chips as state flows and fills them from
 * DialogFlow responses. Callers set the request parameters with generateParamsEntity before any
 * sendChat, because every request reads paramsEntity. After that, initializeConversation sends the
 * start event once. sendChat shows the visible text with a loading placeholder and sends the
 * request on the injected dispatcher. Then, under one mutex, it replaces the placeholder with
 * companion replies, button actions and chips, or with an error message.
 */
package com.drasatia.alwayson.features.chatbot.presentation

import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.core.preferences.wrappers.AlwaysOnPreferences
import com.drasatia.alwayson.core.presentation.CoreViewModel
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestParamsEntity
import com.drasatia.alwayson.features.chatbot.domain.entities.DialogFlowRequestQueryEntity
import com.drasatia.alwayson.features.chatbot.domain.use_cases.HandleIntentUseCase
import com.drasatia.alwayson.features.chatbot.presentation.data.ChatPayloadType
import com.drasatia.alwayson.features.chatbot.presentation.data.Message
import com.drasatia.alwayson.features.chatbot.presentation.data.MessageAction
import com.drasatia.alwayson.core.di.IODispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class ChatBotViewModel @Inject constructor(
    private val handleIntentUseCase: HandleIntentUseCase,
    @IODispatcher private val dispatcher: CoroutineDispatcher,
) : CoreViewModel(dispatcher) {

    /**
     * Set once by generateParamsEntity and read by every sendChat; reading it before that call
     * throws, as lateinit does.
     */
    lateinit var paramsEntity: DialogFlowRequestParamsEntity

    /**
     * Guards initializeConversation so the start event is sent at most once per view model
     * instance.
     */
    private var initialEventInvoked: Boolean = false
    private val initialEvent = "OnlifePortalStart"

    private val messages: List<Message> = emptyList()
    private val _conversation = MutableStateFlow(messages)
    /**
     * Serialises changes to the conversation so the message and placeholder append cannot
     * interleave with a response replacing them.
     */
    private val conversationMutex = Mutex()
    val conversation: StateFlow<List<Message>>
        get() {
            return _conversation
        }

    private val chipOptions: List<String> = emptyList()
    private val _chips = MutableStateFlow(chipOptions)
    val chips: StateFlow<List<String>>
        get() {
            return _chips
        }

    fun initializeConversation() {
        if (initialEventInvoked) return else initialEventInvoked = true
        sendChat(newEvent = initialEvent)
    }

    /**
     * newMessage is sent as query text, newEvent triggers an intent by event name, and displayText
     * is shown when only an event is sent; the request is built before the coroutine starts, so
     * paramsEntity is read on the caller's thread.
     */
    fun sendChat(newMessage: String = "", newEvent: String = "", displayText: String = "") {
        val requestEntity = DialogFlowRequestEntity(
            DialogFlowRequestQueryEntity(newMessage, newEvent, "en-US"),
            paramsEntity,
        )
        viewModelScope.launch {
            // Shows newMessage if given, else displayText: a button sending event X with text Yes
            // shows a Yes bubble while the query text stays empty.
            val message = if (newMessage.isEmpty()) displayText else newMessage
            if (message.length > 0) {
                val messeage = Message(message)
                // Marks a pending reply; it is removed when the response arrives, whether it
                // succeeds or fails.
                val loadingMessage = Message("", isLoading = true)
                conversationMutex.withLock {
                    // Old chips are cleared whenever a visible message is sent, so only chips from
                    // the coming reply remain.
                    _chips.emit(emptyList())
                    _conversation.emit(_conversation.value + messeage + loadingMessage)
                }
            }
            // The request is sent even when there is no text to show (e.g. event-only requests)
            launch(dispatcher) {
                val response = handleIntentUseCase.invoke(requestEntity)
                conversationMutex.withLock {
                if (response.isSuccess) {
                    response.getOrThrow().let { mResponse ->
                        val updatedConversation = _conversation.value.toMutableList()
                        // Drops every loading placeholder, including any left by other requests
                        // still in flight.
                        updatedConversation.removeAll { it.isLoading }
                        mResponse.responseMessages.forEach { mMessage ->
                            mMessage.messages.forEach { mChatMessages ->
                                if (mChatMessages.text != null) {
                                    updatedConversation += Message(
                                        mChatMessages.text,
                                        isCompanion = true,
                                    )
                                } else if (mChatMessages.payload != null) {
                                    // A button attaches to whatever message is last at this point,
                                    // usually companion text just added from the same response;
                                    // its sendEvent callback calls sendChat with the button's
                                    // event and text.
                                    if (mChatMessages.payload.type == ChatPayloadType.BUTTON.payloadType) {
                                        if (mChatMessages.payload.text?.isNotEmpty() == true) {
                                            updatedConversation.lastOrNull()?.messageActions
                                                ?.add(
                                                    MessageAction(
                                                        text = mChatMessages.payload.text,
                                                        mChatMessages.payload.href,
                                                        mChatMessages.payload.event,
                                                        sendEvent = { event, text ->
                                                            sendChat(newEvent = event, displayText = text)
                                                        },
                                                    ),
                                                )
                                        }
                                    } else if (mChatMessages.payload.type == ChatPayloadType.CHIPS.payloadType) {
                                        // Chips add to the current list rather than replace it:
                                        // with A shown and options B and C received, the list
                                        // becomes A, B, C.
                                        val updatedChips =
                                            _chips.value.toMutableList()
                                        mChatMessages.payload.options?.forEach { opt ->
                                            updatedChips.add(opt)
                                        }
                                        _chips.emit(
                                            updatedChips
                                        )
                                    }
                                }
                            }
                        }
                        // Emitted even when the reply holds no messages, which still clears the
                        // placeholder.
                        _conversation.emit(updatedConversation)
                    }
                }
                // On failure the placeholder is replaced by one Error! companion message; success
                // and failure never both run for one Result.
                if (response.exceptionOrNull() != null) {
                    val message = Message("Error!", isCompanion = true)
                    _conversation.emit(_conversation.value.filterNot { it.isLoading } + message)
                }
                }
            }
        }
    }

    fun generateParamsEntity(userName: String, userId: String) {
        // Only the first call builds the parameters; later calls, even with a different user,
        // return without change.
        if (this::paramsEntity.isInitialized) return else
            AlwaysOnConstants.wellnessCompanionEntity.apply {
                paramsEntity = DialogFlowRequestParamsEntity(
                    firstName = userName,
                    id = userId,
                    groupName = groupName,
                    planContactNumber = groupPhone,
                    planUrl = groupUrl,
                    wellnessUrl = "https://www.wellness-portal.example",
                    programName = programName,
                    wellnessContactNumber = callInPhone,
                    nurseNumber = nursePhone,
                    coachingEligible = AlwaysOnPreferences.coachEnabled,
                )
            }
    }
}
