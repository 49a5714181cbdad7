/*
 * Fills one member message row in a RecyclerView. The constructor finds the text, time and avatar
 * views once, and the setters fill them on each bind.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;

public class MemberMessageViewHolder extends RecyclerView.ViewHolder {
    private final TextView msgText;
    private final TextView msgTime;
    private final ImageView userImg;
    private final AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
    private final Context context;


    public MemberMessageViewHolder(View v) {
        super(v);
        context = v.getContext();
        msgText = (TextView) v.findViewById(R.id.usermsgtxt);
        msgTime = v.findViewById(R.id.usermsgtime);
        userImg = v.findViewById(R.id.user_img);
    }
    /**
     * The text goes through ESUtility.fromHtml before it is shown, so markup in it is interpreted
     * rather than shown as written.
     */
    public void setMessageText(String text) {
        msgText.setText(ESUtility.fromHtml(text));
    }

    public void setMessageDateTime(String text){
        msgTime.setText(text);
    }

    /**
     * The avatar is taken from the member's profile image through AlwaysOnUtilities, using the
     * context captured in the constructor, not from the message itself.
     */
    public void setMemberBitmapDetails(){
        alwaysOnUtilities.setMemberProfileImage(context, userImg);
    }
}
