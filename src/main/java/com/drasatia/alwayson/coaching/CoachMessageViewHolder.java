/*
 * Holds one coach message row. It looks up the row's text, time and image views once from the
 * inflated layout. The adapter then calls its setters on each bind to fill in the body, the
 * formatted timestamp and the coach picture.
 */
package com.drasatia.alwayson.coaching;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;

/**
 * View-Holder for Coach Message
 */

public class CoachMessageViewHolder extends RecyclerView.ViewHolder {


    private final Context context;
    private final TextView msgText;
    private final TextView msgTime;
    private final ImageView coachImg;

    private final AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();

    /**
     * Constructor
     *
     * @param itemView Instance of view to be inflated.
     */
    public CoachMessageViewHolder(final View itemView) {
        super(itemView);
        // The row's own context is kept for resolving resources and links in setCoachMessageText.
        this.context = itemView.getContext();
        this.msgText = itemView.findViewById(R.id.coachmsg);
        this.msgTime = itemView.findViewById(R.id.coachmsgtime);
        TextView coachTitle = itemView.findViewById(R.id.coachtitle);
        this.coachImg = itemView.findViewById(R.id.coach_img);
    }

    /**
     * Set message text of coach.
     * @param msg Text to be used.
     */
    public void setCoachMessageText(String msg) {
        // The body is rendered from HTML into the view first. The builder then copies what the
        // view shows, so TextHandler adds link spans on top of the already formatted text; the
        // HTML step must run first.
        msgText.setText(ESUtility.fromHtml(msg));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(msgText.getText());
        TextHandler.setSpannableTextWithLinks(context, msgText, stringBuilder);
    }

    /**
     * Set message date/time.
     * @param dateTime Date/Time String to be used.
     */
    public void setCoachMessageDateTime(String dateTime) {
        msgTime.setText(dateTime);
    }

    /**
     * Sets coach-bitmap.
     */
    public void setCoachBitmapDetails() {
        // Each holder has its own AlwaysOnUtilities instance, which loads the coach picture into
        // coachImg on every bind.
        alwaysOnUtilities.setCoachImage(context, coachImg);
    }
}
