/*
 * Contract for a chat screen between two actors. The presenter keeps a Conversation model, reloads
 * it on resume, checks outgoing text and accepts messages pushed in from a service.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.Conversation;
import com.drasatia.alwayson.engagement_stream.models.Message;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsMessageView;

public abstract class ConnectionsMessagePresenter extends BasePresenter<Conversation, ConnectionsMessageView> {

    public abstract void onResume(int mActorId, int talkingToActorId);

    public abstract void onSendTapped(String messageText);

    public abstract void onNewMessageReceived(Message serviceMessage);

}
