/*
 * Declares what a coach messaging screen exposes: toolbar and component setup, showing messages
 * with a flag for whether more exist, errors, loading and swipe state, and message text handling.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.services.ServicesModel.Message;

import java.util.ArrayList;

public interface CoachMessageView extends BaseView{

    void handleToolbar();

    void setUpMessagesComponents();

    void setUpMessages(ArrayList<Message> coachMessages, boolean hasMoreMessages);

    void showErrorMessage(String serverErrorHeader, String serverErrorMessage);

    void stopSwipe();

    void showLoadingSpinner();

    void dismissLoadingSpinner();

    void finishActivity();

    void clearMessageText();

    void setMessageTextColor(int colorResId);
}
