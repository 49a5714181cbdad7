/*
 * Shows employer-funded incentives as tiles of two kinds. An incentive with qualifying activities
 * gets a nested tile that summarises it and lists those activities. Any other incentive gets a
 * plain tile with value, limits, qualifiers, completion dates and reward dates. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * by checking the holder's class. Title colours cycle through four colours by position.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.EFIEligibleActivityNestedViewHolder;
import com.drasatia.alwayson.engagement_stream.views.EFIEligibleActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EFIEligibleActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<EFIncentive> arrayListIncentives;
    private final Context context;
    /**
     * View type for nested tiles; plain tiles use the literal 1.
     */
    private final int VIEW_TYPE_NESTED = 2;

    public EFIEligibleActivitiesAdapter(Context context, ArrayList<EFIncentive> arrayListIncentives) {
        this.context = context;
        this.arrayListIncentives = arrayListIncentives;
    }

    @Override
    public int getItemViewType(int position) {
        EFIncentive activity = arrayListIncentives.get(position);
        List<EFIncentive> nestedActivityList = activity.getQualifyingActivities();

        // A null or empty qualifying-activity list both count as plain.
        return nestedActivityList == null || nestedActivityList.isEmpty() ? 1 : VIEW_TYPE_NESTED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Any view type other than VIEW_TYPE_NESTED falls through to the plain tile.
        if (viewType == VIEW_TYPE_NESTED) {
            view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.employer_funded_eligible_activity_nested_tile, viewGroup, false);
            return new EFIEligibleActivityNestedViewHolder(view);
        }

        view = LayoutInflater
                .from(context)
                .inflate(R.layout.employer_funded_eligible_activity_tile, viewGroup, false);
        return new EFIEligibleActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int updatedPos = holder.getAdapterPosition();
        EFIncentive incentive = arrayListIncentives.get(updatedPos);

        // Branches on the holder's class rather than the view type; this matches because
        // onCreateViewHolder creates the nested holder only for VIEW_TYPE_NESTED.
        if (holder instanceof EFIEligibleActivityNestedViewHolder) {
            EFIEligibleActivityNestedViewHolder viewHolder = (EFIEligibleActivityNestedViewHolder) holder;

            viewHolder.setActivityTitle(incentive.getName());
            viewHolder.setActivityTitleBackground(getActivityTitleBackground(updatedPos));
            viewHolder.setTileDetails(incentive);
            viewHolder.setNestedDescription(IncentiveUtility.getJoinedString(" ", incentive.getDescription()));
            viewHolder.handleQualifyingActivities(incentive.getQualifyingActivities());

        } else {
            EFIEligibleActivityViewHolder viewHolder = (EFIEligibleActivityViewHolder) holder;

            viewHolder.setActivityTitle(incentive.getName());
            viewHolder.setActivityTitleBackground(getActivityTitleBackground(updatedPos));
            viewHolder.setActivityDescription(IncentiveUtility.getJoinedString(" ", incentive.getDescription()));

            viewHolder.setActivityHeader(
                    incentive.getIncentiveValue(),
                    incentive.getIncentiveTypeDescription()
            );

            viewHolder.setActivityLimits(
                    IncentiveUtility.getJoinedString(" ", incentive.getLimits())
            );

            viewHolder.setActivityQualifiers(
                    IncentiveUtility.getJoinedString(" ", incentive.getEligibilityDetails())
            );

            // Plain tiles need both getCompleteByDates() and getRewardedByDates() to be non-null;
            // a null one throws here, and nothing in this adapter catches it.
            viewHolder.setActivityCompletedDates(
                    incentive.getCompleteByDates().getEffectiveFromDate(),
                    incentive.getCompleteByDates().getEffectiveEndDate()
            );

            viewHolder.handleCompletedBetweenInfo(incentive.getAdditionalCompleteByComment());

            viewHolder.setActivityRewardedDate(
                    incentive.getRewardedByDates().getEffectiveFromDate(),
                    incentive.getRewardedByDates().getEffectiveEndDate()
            );
        }
    }

    @Override
    public int getItemCount() {
        return arrayListIncentives.size();
    }

    /**
     * Picks the title colour from position % 4: 0 is blue, 1 green, 2 purple, 3 gray. For example,
     * position 5 gives 1 (green) and position 8 gives 0 (blue).
     */
    private int getActivityTitleBackground(int position) {
        switch (position % 4) {
            case 1:
                return context.getResources().getColor(R.color.olh_green);
            case 2:
                return context.getResources().getColor(R.color.olh_purple);
            case 3:
                return context.getResources().getColor(R.color.olh_primary_gray);
            default:
                return context.getResources().getColor(R.color.olh_primary_blue);
        }
    }
}
