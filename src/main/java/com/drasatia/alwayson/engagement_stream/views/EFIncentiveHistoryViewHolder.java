/*
 * Binds one incentive history row: a date, a month, a type description and a name, each shown only
 * when it has text, plus a list of qualifying activities inflated as child rows. Each text setter
 * delegates to handleTextDetails, so a null or empty value hides its view instead of leaving stale
 * text from a recycled row. The child list is rebuilt from scratch on every call. Each earned date
 * is reformatted through AlwaysOnDates and is left as given if that conversion throws.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

public class EFIncentiveHistoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView textTypeDescription;
    private final TextView textName;
    private final LinearLayout layoutQualifyingActivities;
    private final Context context;
    private final TextView textDate;
    private final TextView textMonth;

    /**
     * One formatter per holder, reused for every child row's date conversion.
     */
    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();

    private final String TAG = getClass().getSimpleName();

    public EFIncentiveHistoryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        textDate = itemView.findViewById(R.id.text_incentive_history_date);
        textMonth = itemView.findViewById(R.id.text_incentive_history_month);
        textTypeDescription = itemView.findViewById(R.id.text_incentive_type_description);
        textName = itemView.findViewById(R.id.text_incentive_name);
        layoutQualifyingActivities = itemView.findViewById(R.id.layout_history_child_container);
    }

    public void setTextDate(String textDate) {
        handleTextDetails(this.textDate, textDate);
    }

    public void setTextMonth(String textMonth) {
        handleTextDetails(this.textMonth, textMonth);
    }

    /**
     * A non-null value is joined to the description with a single space, so value "50" and
     * description "Points" give "50 Points". A null value leaves the description alone.
     */
    public void setTextTypeDescription(String incentiveValue, String textDescription) {
        String typeDescription = textDescription;
        if (incentiveValue != null) {
            typeDescription = incentiveValue + " " + textDescription;
        }
        handleTextDetails(this.textTypeDescription, typeDescription);
    }

    public void setTextName(String textName) {
        handleTextDetails(this.textName, textName);
    }

    public void handleQualifyingActivities(ArrayList<EFIncentiveEarned> qualifyingActivities) {
        // Clearing first matters because holders are recycled. Without it, children from a
        // previously bound item would remain and the new ones would be appended after them.
        layoutQualifyingActivities.removeAllViews();

        // A null list throws here, while an empty list leaves the container empty.
        for (EFIncentiveEarned qualifyingActivity : qualifyingActivities) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The child is inflated with no parent, so addView below gives it the container's
            // default layout parameters.
            View convertView =
                    layoutInflater.inflate(R.layout.employer_funded_incentive_history_child_row, null);
            TextView textSubheader = convertView.findViewById(R.id.text_incentive_sub_header);
            TextView textCompletion = convertView.findViewById(R.id.text_incentive_completion);
            textSubheader.setText(qualifyingActivity.getName());
            textCompletion.setText(
                    context.getString(R.string.txt_completion_on,
                            convertDateFormat(qualifyingActivity.getDateEarned())));

            layoutQualifyingActivities.addView(convertView);
        }
    }

    /**
     * Visibility is set on both branches, so a recycled view always matches the current data.
     */
    private void handleTextDetails(TextView textComponent, String text) {
        if (text != null && !text.isEmpty()) {
            textComponent.setVisibility(View.VISIBLE);
            textComponent.setText(text);
        } else {
            textComponent.setVisibility(View.GONE);
        }
    }

    /**
     * Converts yyyy-MM-dd to MM/dd/yyyy. Any exception is logged and the input string is returned
     * unchanged, so a malformed date still appears in the completion text.
     */
    private String convertDateFormat(String incentiveDate) {
        try {
            return alwaysOnDates.getDateInFormat(incentiveDate, "yyyy-MM-dd", "MM/dd/yyyy");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while converting incentive date.");
        }
        return incentiveDate;
    }
}
