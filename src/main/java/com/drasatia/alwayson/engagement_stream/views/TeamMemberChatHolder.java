/*
 * Binds one team chat message row. The row switches between two mirror-image layouts depending on
 * whether the message is the user's own, and the avatar and name are filled separately. Holders
 * are recycled, so one of the two setUp methods should be called on every bind. Each one replaces
 * the layout params, gravity and message background that the other set, so the previous row's
 * alignment does not carry over.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamChat;

public class TeamMemberChatHolder extends RecyclerView.ViewHolder {
    private final RoundedImageView imageViewTeamMemberAvatar;
    private final TextView textViewTeamMemberName;
    /**
     * These two views are public, unlike the rest, so code outside the holder can set the date and
     * message directly.
     */
    public TextView textViewChatDate, textViewMessage;
    private final Context context;
    private final LinearLayout linearTeamChatContainer, linearTeamChatAvatarView;

    public TeamMemberChatHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        imageViewTeamMemberAvatar = itemView.findViewById(R.id.team_chat_member_avatar_image_view);
        textViewChatDate = itemView.findViewById(R.id.team_chat_date_text_view);
        textViewTeamMemberName = itemView.findViewById(R.id.team_chat_member_name_tex_view);
        textViewMessage = itemView.findViewById(R.id.team_chat_message_text_view);
        linearTeamChatContainer = itemView.findViewById(R.id.team_chat_container);
        linearTeamChatAvatarView = itemView.findViewById(R.id.team_chat_avatar_view);
    }

    public void setUpChatViewForOthers(){
        // A new LayoutParams object is built on each call. This drops any ALIGN_PARENT_END rule
        // left by setUpChatViewForSelf, which adding a rule to the old params would not do.
        RelativeLayout.LayoutParams avatarViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatarViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        linearTeamChatAvatarView.setLayoutParams(avatarViewParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // The same value, 60, passed through ESUtility.getPixel, is used for both margins, so the
        // bubble is inset equally from both edges whichever side it is aligned to.
        layoutParams.setMarginStart(ESUtility.getPixel(context,60));
        layoutParams.setMarginEnd(ESUtility.getPixel(context,60));
        linearTeamChatContainer.setGravity(Gravity.START);
        linearTeamChatContainer.setLayoutParams(layoutParams);
        // Other members' messages get the blue rounded background, and the user's own get the grey
        // one.
        textViewMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.background_blue_with_rounded_edge));
    }

    /**
     * Mirror of setUpChatViewForOthers. The avatar and container align to the parent's end, and
     * the content gravity is END.
     */
    public void setUpChatViewForSelf(){
        RelativeLayout.LayoutParams avatarViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatarViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        linearTeamChatAvatarView.setLayoutParams(avatarViewParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.setMarginStart(ESUtility.getPixel(context,60));
        layoutParams.setMarginEnd(ESUtility.getPixel(context,60));
        linearTeamChatContainer.setGravity(Gravity.END);
        linearTeamChatContainer.setLayoutParams(layoutParams);
        textViewMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.background_grey_with_rounded_edge));
    }

    public void setTeamMemberAvatar(String teamMemberAvatarUrl) {
        // A null or empty URL is passed as null, so Glide shows the avatar_coach placeholder.
        Glide.with(itemView)
                .load(( teamMemberAvatarUrl == null || teamMemberAvatarUrl.isEmpty())?null:teamMemberAvatarUrl)
                .placeholder(R.drawable.avatar_coach)
                .into(imageViewTeamMemberAvatar);
    }

    public void setTeamMemberName(TeamChat teamChat) {
        // getNickName must not be null here, because isEmpty is called on it. Any non-empty
        // nickname is shown as it is.
        if (!teamChat.getNickName().isEmpty()) {
            textViewTeamMemberName.setText(teamChat.getNickName());
        } else {
            // The last name is cut to its first letter plus a dot, for example "Lee" becomes "L.".
            // A null or empty last name gives an empty string.
            String lastName = ((teamChat.getLastName() != null) && (!teamChat.getLastName().isEmpty())) ? teamChat.getLastName().charAt(0)+ "." : "";
            // The first name and the shortened last name fill the two arguments of the member-name
            // string resource.
            textViewTeamMemberName.setText(context.getString(R.string.txt_leader_board_member_name, teamChat.getFirstName(), lastName));
        }
    }
}
