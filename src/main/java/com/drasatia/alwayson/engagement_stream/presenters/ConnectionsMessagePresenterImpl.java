/*
 * Drives a two-person chat screen. On resume it loads the conversation through ServiceController
 * and parses the JSON with Gson into the model and the view. It then marks the conversation read
 * and asks the view to start the messages service. Sending blank text only clears the input.
 * Incoming service messages are stamped with the current UTC time before the view shows them.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.Conversation;
import com.drasatia.alwayson.engagement_stream.models.Message;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsMessageView;

import org.json.JSONObject;

public class ConnectionsMessagePresenterImpl extends ConnectionsMessagePresenter {

    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();

    public ConnectionsMessagePresenterImpl(ConnectionsMessageView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {
        // No-Op
    }

    @Override
    public void onResume(int mActorId, int talkingToActorId) {
        fetchConversation(mActorId, talkingToActorId);
        getView().startMessagesService();
    }

    @Override
    public void onSendTapped(String messageText) {
        // Whitespace-only text such as "   " trims to empty and is never sent; the input is
        // cleared instead.
        if (messageText.trim().isEmpty()) {
            getView().clearInput();
        } else {
            getView().sendMessage(messageText);
        }
    }

    @Override
    public void onNewMessageReceived(Message serviceMessage) {
        // The posted date is set locally to the current UTC time, replacing whatever the service
        // message carried.
        serviceMessage.setPostedDate(alwaysOnDates.getCurrentUTCTime());
        getView().handleNewMessage(serviceMessage);
    }

    public void fetchConversation(final int mActorId, final int talkingToActorId) {
        getServiceController(getView().getActivityContext(), null, (responseCode, response) -> {
            try {

                Gson gson = new Gson();
                Conversation conversation = gson.fromJson(response, Conversation.class);
                setModel(conversation);
                getView().displayConversation(conversation);
            } catch (Exception e) {
                getView().displayConversation(new Conversation());
            }


            // Runs after both branches, so progress is dismissed and the read mark is sent even
            // when parsing failed.
            getView().dismissProgress();
            markConversationRead(mActorId, talkingToActorId);
        }).fetchConversation(mActorId, talkingToActorId);
    }

    public void markConversationRead(int mActorId, int talkingToActorId) {
        // The response to the read mark is not used.
        new ServiceController(getView().getActivityContext(), null, (responseCode, response) -> {
        }).markConversationRead(mActorId, talkingToActorId);
    }

    /**
     * Package-private factory used by fetchConversation. Overriding it changes which controller
     * performs the fetch.
     */
    ServiceController getServiceController(Context context, JSONObject json, ServiceController.IGetResultForVolley onSuccess) {
        return new ServiceController(context, json, onSuccess);
    }
}
