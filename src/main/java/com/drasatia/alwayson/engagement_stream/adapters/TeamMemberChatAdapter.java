/*
 * Shows team chat posts in a RecyclerView, each with its time converted to the device time zone,
 * the author's name and avatar, the post body, and a layout chosen for the user's own posts or
 * others'. Data arrives only through setUpChatList, which replaces the adapter's own list.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamChat;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.TeamMemberChatHolder;

import java.util.ArrayList;

/**
 * Adapter for handling list of team member chats
 */
public class TeamMemberChatAdapter extends RecyclerView.Adapter<TeamMemberChatHolder> {

    //region Properties

    private final ArrayList<TeamChat> teamChatList = new ArrayList<>();

    //endregion

    //region Constructor

    public TeamMemberChatAdapter(Context context) {

         }
    //endregion

    public void setUpChatList(ArrayList<TeamChat> updatedTeamChatList){

        // The adapter keeps its own list, so clearing and then adding copies the items, and later
        // changes to the caller's list do not reach the rows; notifyDataSetChanged redraws every
        // row.
        this.teamChatList.clear();
        this.teamChatList.addAll(updatedTeamChatList);
        notifyDataSetChanged();

    }
    @Override
    public TeamMemberChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflates from the parent's context, since the constructor keeps no context.
         View viewTeamMemberChatItem =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_team_chat_item_layout,parent,false);

         return new TeamMemberChatHolder(viewTeamMemberChatItem);
    }

    @Override
    public void onBindViewHolder(TeamMemberChatHolder holderChatView, int position) {
        TeamChat currentTeamChat = teamChatList.get(holderChatView.getAdapterPosition());
        // Reformats the posted date as month/day/year with 12-hour time and an AM/PM marker, in
        // the device's time zone.
        String convertedTime = ESTRMTrackerUtility.convertTimeToDeviceTimeZone(currentTeamChat.getPostedDate(),"MM/dd/yyyy hh:mm a",true);
        holderChatView.textViewChatDate.setText(convertedTime);
        holderChatView.setTeamMemberName(currentTeamChat);
        holderChatView.textViewMessage.setText(currentTeamChat.getPostBody());
        holderChatView.setTeamMemberAvatar(ChallengesUtility.getAvatarURL(currentTeamChat.getActorImageName()));
        // One of the two layouts is applied on every bind, so a reused holder never keeps the
        // other side's layout.
        if (currentTeamChat.isPostedByOthers()){
            holderChatView.setUpChatViewForOthers();
        }else {
            holderChatView.setUpChatViewForSelf();
        }



    }

    @Override
    public int getItemCount() {
        return teamChatList == null ? 0 : teamChatList.size();
    }
}
