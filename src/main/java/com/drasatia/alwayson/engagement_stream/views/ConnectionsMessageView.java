/*
 * Declares the callbacks a presenter uses to drive a message screen with a connection: displaying
 * a conversation, adding new messages, clearing input, sending text and starting the messages
 * service.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Conversation;
import com.drasatia.alwayson.engagement_stream.models.Message;

public interface ConnectionsMessageView extends BaseView
{
    void displayConversation(Conversation conversation);
    void clearInput();
    void handleNewMessage(Message message);
    void sendMessage(String message);
    void startMessagesService();
}
