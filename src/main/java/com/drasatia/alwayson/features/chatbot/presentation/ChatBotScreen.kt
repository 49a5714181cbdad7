/*
 * Shows a chat screen driven by a view model. ChatBotScreen collects the conversation and chip
 * flows as Compose state and, once on entry, builds parameters from the user's display name and id
 * before starting the conversation. It then passes plain lists and callbacks to ChatBotContent.
 * ChatBotContent uses ConstraintLayout to stack a message list, a chip row and an input box, and
 * sends both chip taps and typed text to the same sendChat callback.
 */
package com.drasatia.alwayson.features.chatbot.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.features.chatbot.presentation.components.ChatBox
import com.drasatia.alwayson.features.chatbot.presentation.components.ChatItemCompanion
import com.drasatia.alwayson.features.chatbot.presentation.components.ChatItemSenderLoading
import com.drasatia.alwayson.features.chatbot.presentation.components.ChatItemUser
import com.drasatia.alwayson.features.chatbot.presentation.components.ChipBox
import com.drasatia.alwayson.features.chatbot.presentation.data.Message
import com.drasatia.alwayson.features.chatbot.presentation.data.MessageAction

@Composable
fun ChatBotScreen(
    model: ChatBotViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    val conversation = model.conversation.collectAsState()
    val chips = model.chips.collectAsState()
    val handler = LocalUriHandler.current
    val context = LocalContext.current

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition. Parameters are built before initializeConversation is called.
    LaunchedEffect(Unit) {
        val userDisplayName = ESUtility.getUserDisplayName(context)
        val userId = ESUtility.getUserId(context)
        model.generateParamsEntity(userDisplayName, userId)
        model.initializeConversation()
    }

    // Reading the .value of each state here means the content recomposes whenever the view model
    // emits a new conversation or chip list.
    ChatBotContent(
        textMessages = conversation.value,
        chips = chips.value,
        modifier = modifier,
        handler = handler,
        sendChat = {
            model.sendChat(it)
        }
    )
}

@Composable
fun ChatBotContent(
    textMessages: List<Message>,
    chips: List<String>,
    modifier: Modifier,
    handler: UriHandler,
    sendChat: (String) -> Unit
) {
    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        val (messages, chatBox, chipBox) = createRefs()

        val chatListState = rememberLazyListState()

        // Keyed on the list, so this restarts whenever a new list arrives. Because the layout is
        // reversed, index 0 is the bottom item, which is the newest message. The empty check
        // avoids scrolling a list that has no items.
        LaunchedEffect(textMessages) {
            if (textMessages.isNotEmpty()) {
                chatListState.animateScrollToItem(0)
            }
        }

        // With reverseLayout, items are laid out from the bottom up. The list starts pinned to the
        // chip box, and older messages move upward.
        LazyColumn(
            state = chatListState,
            reverseLayout = true,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .imePadding()
                .fillMaxWidth()
                .constrainAs(messages) {
                    top.linkTo(parent.top)
                    bottom.linkTo(chipBox.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the list from the parent's top to the chip box's
                    // top, so it takes all the space left over.
                    height = Dimension.fillToConstraints
                }
        ) {
            // Layout is reversed, so the newest message is taken first and shown at the bottom
            items(textMessages.size) { index ->
                val message = textMessages.reversed()[index]
                // The loading flag is checked first. A loading message shows the placeholder even
                // if isCompanion is set.
                if(message.isLoading){
                    ChatItemSenderLoading()
                } else {
                    if(message.isCompanion){
                        // Only companion messages receive the URI handler, so only they can open
                        // links.
                        ChatItemCompanion(message, handler)
                    } else {
                        ChatItemUser(message)
                    }
                }
            }
        }

        // The chip box sits between the list and the input box. A tapped chip's text goes straight
        // to sendChat as if the user had typed it.
        ChipBox(
            modifier = Modifier
                .constrainAs(chipBox) {
                    bottom.linkTo(chatBox.top)
                    top.linkTo(messages.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            chips = chips,
            chipClickListener = sendChat
        )

        // Pinned to the parent's bottom, so the input stays at the foot of the screen. imePadding
        // on the list makes room for the keyboard.
        ChatBox(
            modifier = Modifier
                .constrainAs(chatBox) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(chipBox.bottom)
                },
            onSendChatClickListener = sendChat
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ChatBotContentPreview() {
    // The last entry is a loading message. After reversal it becomes index 0, so the placeholder
    // shows at the bottom.
    val textMessages = listOf(
        Message("First question?"),
        Message("First answer...", isCompanion = true),
        Message("Second question?"),
        Message(
            text = "Welcome back! It's wonderful to connect with you again. " +
                    "How can I be of service today? Please don't hesitate to share any concerns or questions you may have.",
            messageActions = mutableListOf(MessageAction("Open HA", "", "", { _, _ -> })),
            isCompanion = true
        ),
        Message(text = "", isLoading = true)
    )

    // The preview uses the ambient URI handler and a no-op sendChat, so no view model is needed.
    val handler = LocalUriHandler.current

    ChatBotContent(
        textMessages = textMessages,
        chips = emptyList(),
        modifier = Modifier,
        handler = handler,
        sendChat = {}
    )
}
