/*
 * Row holder that binds one eligible incentive activity into a card of optional text lines. Each
 * setter hides its view when the input is null or empty and shows it otherwise, so calling the
 * setters again on a rebind hides a missing field instead of keeping old text. Labelled lines use
 * getSpannableText to put a bold resource label before the value, and both date ranges pass
 * through convertDateFormat before they are shown.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class EFIEligibleActivityViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Date helper for this holder, used only by convertDateFormat.
     */
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final Context context;
    private final TextView textActivityTitle;
    private final TextView textHeader;
    private final TextView textDescription;
    private final TextView textLimits;
    private final TextView textQualifiers;
    private final TextView textCompleteBetween;
    private final TextView textCompleteBetweenDates;
    private final ImageView imageViewInfoCompletedDates;
    private final TextView textRewarded;
    private final LinearLayout layoutTitleContainer;

    public EFIEligibleActivityViewHolder(@NonNull final View itemView) {
        super(itemView);
        context = itemView.getContext();

        textActivityTitle = itemView.findViewById(R.id.text_title_activity);
        textHeader = itemView.findViewById(R.id.txt_header_activity);
        textDescription = itemView.findViewById(R.id.txt_description_activity);
        textLimits = itemView.findViewById(R.id.txt_limits);
        textQualifiers = itemView.findViewById(R.id.txt_qualifies);
        textCompleteBetween = itemView.findViewById(R.id.txt_complete_between);
        textCompleteBetweenDates = itemView.findViewById(R.id.txt_completed_between_dates);
        imageViewInfoCompletedDates = itemView.findViewById(R.id.image_view_info_complete_between);
        textRewarded = itemView.findViewById(R.id.txt_rewarded_between);
        layoutTitleContainer = itemView.findViewById(R.id.layout_activity_title_container);
    }

    public void setActivityTitle(String activityTitle) {
        handleTextDetails(textActivityTitle, activityTitle);
    }

    public void setActivityTitleBackground(int color) {
        layoutTitleContainer.setBackgroundColor(color);
    }

    public void setActivityHeader(String activityPoints, String activityName) {
        // The points value comes first, followed by one space; for example, "50" and the name
        // "Steps" give "50 Steps". When points is null the name appears alone, and the line is
        // hidden if the name is also empty.
        String header = (activityPoints != null) ?
                activityPoints + " " + activityName :
                activityName;
        handleTextDetails(textHeader, header);
    }

    public void setActivityDescription(String description) {
        handleTextDetails(textDescription, description);
    }

    public void setActivityLimits(String limits) {
        if (limits == null || limits.isEmpty()) {
            textLimits.setVisibility(View.GONE);
        } else {
            textLimits.setVisibility(View.VISIBLE);

            // A colon is appended to the label before bolding, so the bold span covers both the
            // label and the colon.
            SpannableStringBuilder sb = getSpannableText(
                    context.getString(R.string.txt_limits) + ":",
                    limits
            );
            textLimits.setText(sb);
        }
    }

    public void setActivityQualifiers(String qualifiers) {
        if (qualifiers == null || qualifiers.isEmpty()) {
            textQualifiers.setVisibility(View.GONE);
        } else {
            textQualifiers.setVisibility(View.VISIBLE);

            // Unlike the limits line, this label gets no colon here.
            SpannableStringBuilder sb = getSpannableText(
                    context.getString(R.string.txt_who_qualifies),
                    qualifiers
            );
            textQualifiers.setText(sb);
        }
    }

    public void handleCompletedBetweenInfo(String additionalComment) {
        // The info icon and its tooltip appear only when a comment is present. The listener
        // captures this comment, so each call replaces the earlier tooltip text.
        if (additionalComment == null || additionalComment.isEmpty()) {
            imageViewInfoCompletedDates.setVisibility(View.GONE);
        } else {
            imageViewInfoCompletedDates.setVisibility(View.VISIBLE);

            imageViewInfoCompletedDates.setOnClickListener(view ->
                    IncentiveUtility.displayToolTip(context, additionalComment, imageViewInfoCompletedDates));
        }
    }

    public void setActivityCompletedDates(String fromDate, String endDate) {
        // Both ends of the range are required; if either date is missing, the label and the dates
        // are both hidden.
        if (fromDate == null || fromDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            textCompleteBetween.setVisibility(View.GONE);
            textCompleteBetweenDates.setVisibility(View.GONE);
        } else {
            textCompleteBetween.setVisibility(View.VISIBLE);
            textCompleteBetweenDates.setVisibility(View.VISIBLE);

            // The label and the dates sit in separate views, so the label is built with an empty
            // value and ends in a trailing space.
            SpannableStringBuilder sb = getSpannableText(context.getString(R.string.txt_complete_between) + ":", "");
            textCompleteBetween.setText(sb);

            String dates = convertDateFormat(fromDate)
                    + " - "
                    + convertDateFormat(endDate);

            textCompleteBetweenDates.setText(dates);
        }
    }

    public void setActivityRewardedDate(String fromDate, String endDate) {
        if (fromDate == null || fromDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            textRewarded.setVisibility(View.GONE);
        } else {
            String dates = convertDateFormat(fromDate)
                    + " - "
                    + convertDateFormat(endDate);

            // Here the label and the dates share one view, and a newline after the colon puts the
            // range on its own line.
            SpannableStringBuilder sb = getSpannableText(context.getString(R.string.txt_rewarded_between) + ":\n", dates);

            textRewarded.setVisibility(View.VISIBLE);
            textRewarded.setText(sb);
        }
    }

    private SpannableStringBuilder getSpannableText(String boldText, String regularText) {
        // The bold span runs from 0 to the label length, so only the label is bold and the joining
        // space and value are not; for example, a 7-character label bolds indices 0 to 6.
        SpannableStringBuilder sb = new SpannableStringBuilder(boldText + " " + regularText);
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, boldText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return sb;
    }

    private void handleTextDetails(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    private String convertDateFormat(String date) {
        // A yyyy-MM-dd value becomes MM/dd/yyyy; if the conversion throws, the error is logged and
        // the input string is returned unchanged.
        try {
            date = alwaysOnDates.getDateInFormat(date, "yyyy-MM-dd", "MM/dd/yyyy");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting incentive date.");
        }

        return date;
    }
}
