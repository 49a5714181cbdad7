package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.MessagesModel;

import java.util.ArrayList;

/**
 * Messages View
 * Implements {@link BaseView}
 */
public interface MessagesView extends BaseView {

    /**
     * Initialize views
     */
    void init();

    /**
     * Sets My Coach adapter
     */
    void setMyCoachAdapter(ArrayList<MessagesModel> messageModels);

    /**
     * Sets My Conversations adapter
     */
    void setMyConversationsAdapter(ArrayList<MessagesModel> messageModels);

}
