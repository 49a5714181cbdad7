/*
 * Row holder for a grouped eligible activity that adds a description line and an inner list of
 * qualifying activities to the base row. setTileDetails fills the inherited header, limits,
 * qualifier, completion and reward views from one incentive and leaves the base description
 * hidden. handleQualifyingActivities binds the inner list with a fresh adapter each time it is
 * called.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.adapters.ExpandCollapseActivitiesAdapter;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

import java.util.ArrayList;

public class EFIEligibleActivityNestedViewHolder extends EFIEligibleActivityViewHolder {
    private final Context context;
    private final TextView textActivityTitle;
    private final TextView textNestedDescription;
    private final LinearLayout layoutTitleContainer;
    private final RecyclerView recyclerViewNestedActivity;

    public EFIEligibleActivityNestedViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The title and title container are looked up again by the same ids the base class uses,
        // so both classes point at the same views.
        context = itemView.getContext();
        textActivityTitle = itemView.findViewById(R.id.text_title_activity);
        textNestedDescription = itemView.findViewById(R.id.txt_description_nested_activity);
        layoutTitleContainer = itemView.findViewById(R.id.layout_activity_title_container);
        recyclerViewNestedActivity = itemView.findViewById(R.id.recycler_view_qualifying_activities);
    }

    @Override
    public void setActivityTitle(String activityTitle) {
        textActivityTitle.setText(activityTitle);
    }

    @Override
    public void setActivityTitleBackground(int color) {
        layoutTitleContainer.setBackgroundColor(color);
    }

    public void setTileDetails(EFIncentive incentive) {
        setActivityHeader(incentive.getIncentiveValue(), incentive.getIncentiveTypeDescription());
        // Passing null makes the base class hide its description view; the nested description is
        // set separately.
        setActivityDescription(null);
        // Limits and eligibility details are each joined with single spaces into one line.
        setActivityLimits(IncentiveUtility.getJoinedString(" ", incentive.getLimits()));
        setActivityQualifiers(IncentiveUtility.getJoinedString(" ", incentive.getEligibilityDetails()));
        setActivityCompletedDates(incentive.getCompleteByDates().getEffectiveFromDate(), incentive.getCompleteByDates().getEffectiveEndDate());
        handleCompletedBetweenInfo(incentive.getAdditionalCompleteByComment());
        setActivityRewardedDate(incentive.getRewardedByDates().getEffectiveFromDate(), incentive.getRewardedByDates().getEffectiveEndDate());
    }

    public void setNestedDescription(String nestedDescription) {
        textNestedDescription.setText(nestedDescription);
    }

    public void handleQualifyingActivities(ArrayList<EFIncentive> qualifyingActivities) {
        // Clearing the adapter first detaches the previous one before the layout manager is
        // replaced on a rebind.
        recyclerViewNestedActivity.setAdapter(null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewNestedActivity.setLayoutManager(linearLayoutManager);

        ExpandCollapseActivitiesAdapter expandCollapseActivitiesAdapter = new ExpandCollapseActivitiesAdapter(context, qualifyingActivities);
        recyclerViewNestedActivity.setAdapter(expandCollapseActivitiesAdapter);
    }
}
