/*
 * Shows a coaching conversation in a RecyclerView and picks one of two row layouts per message.
 * Inbound messages get the member layout and holder, and every other message gets the coach layout
 * and holder. addMoreMessages fills the adapter's own list and triggers a full refresh.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read that list by position, and
 * one shared AlwaysOnDates instance formats every timestamp.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.services.ServicesModel.Message;

import java.util.ArrayList;

/**
 * Coaches Messages List Adapter(for recycler view)
 */

public class CoachMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 1 means the member row; every other message gets 2 (this constant plus one), the
     * coach row.
     */
    private final int MESSAGE_VIEW_TYPE_MEMBER = 1;
    private final Context context;
    /**
     * The adapter owns this list. Callers' lists are copied into it by addAll, so later changes to
     * a passed list are not seen until the next call.
     */
    private final ArrayList<Message> arrayListMessages = new ArrayList<>();
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();

    /**
     * Constructor
     *
     * @param context Instance of context to be used for further elements.
     */
    public CoachMessageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Direction is compared to MSG_INBOUND ignoring case, so Inbound or INBOUND also map to
        // the member row.
        return arrayListMessages.get(position).getDirection()
                .equalsIgnoreCase(CoachingConstants.MSG_INBOUND) ? MESSAGE_VIEW_TYPE_MEMBER :
                MESSAGE_VIEW_TYPE_MEMBER + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_VIEW_TYPE_MEMBER) {
            View membermsglayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_msg_layout, parent, false);
            return new MemberMessageViewHolder(membermsglayout);
        } else {
            View coachmessagelayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coach_msg_layout, parent, false);
            return new CoachMessageViewHolder(coachmessagelayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message coachMessage = arrayListMessages.get(position);
        // Dispatch follows the holder's class, which onCreateViewHolder chose from the same view
        // type, so both always agree.
        if (holder instanceof MemberMessageViewHolder) {
            MemberMessageViewHolder memberMessageViewHolder = (MemberMessageViewHolder) holder;
            memberMessageViewHolder.setMessageText(coachMessage.getBody());
            memberMessageViewHolder.setMessageDateTime(alwaysOnDates
                    .customDateTimeFormat(context, coachMessage.getCreated_at()));
            memberMessageViewHolder.setMemberBitmapDetails();

        } else {
            CoachMessageViewHolder coachMessageViewHolder = (CoachMessageViewHolder) holder;
            coachMessageViewHolder.setCoachMessageText(coachMessage.getBody());
            coachMessageViewHolder.setCoachMessageDateTime(alwaysOnDates
                    .customDateTimeFormat(context, coachMessage.getCreated_at()));
            coachMessageViewHolder.setCoachBitmapDetails();

        }
    }


    /**
     * Adds messages into ListAdapter's Array-List and Notifies the Data set change.
     *
     * @param messages Array-List of Messages to be added.
     */
    public void addMoreMessages(ArrayList<Message> messages) {

        // Clearing first means the list ends up equal to messages rather than growing. Calling
        // addMoreMessages twice with the same list still shows each message once.
        arrayListMessages.clear();
        arrayListMessages.addAll(messages);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return arrayListMessages.size();
    }
}
