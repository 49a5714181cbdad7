/*
 * Binds one expandable qualifying-activity row whose open or closed state lives in the shared
 * EFIncentive list, not in the view. handleOnItemTap applies that state on each bind and wires the
 * row's click listener. A click rewrites the flags, with expanding one row collapsing all others,
 * and then asks the adapter to rebind every row, which runs handleOnItemTap again.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.ExpandCollapseActivitiesAdapter;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

import java.util.ArrayList;

public class ActivityNestedItemViewHolder extends EFIEligibleActivityViewHolder {

    private final Context context;
    private final LinearLayout layoutChildItem;
    private final LinearLayout layoutParentItem;
    private final ImageView imageViewExpandCollapse;
    private final TextView textActivityHeader;
    private final ArrayList<EFIncentive> activities;
    private final ExpandCollapseActivitiesAdapter adapter;

    /**
     * Create an instance of {@link ActivityNestedItemViewHolder}
     */
    public ActivityNestedItemViewHolder(@NonNull View view, ExpandCollapseActivitiesAdapter adapter, ArrayList<EFIncentive> activityList) {
        super(view);
        context = itemView.getContext();
        // The list is held by reference, so flag changes made here are seen by every holder
        // sharing it. getLayoutPosition indexes into it, so its order must match the adapter's
        // rows.
        activities = activityList;
        this.adapter = adapter;
        textActivityHeader = itemView.findViewById(R.id.txt_expandable_qualifying_activity);
        imageViewExpandCollapse = itemView.findViewById(R.id.image_view_expand_collapse_arrow);
        layoutChildItem = itemView.findViewById(R.id.layout_nested_activity);
        layoutParentItem = itemView.findViewById(R.id.relative_layout_nested_item);

    }

    /**
     * This method sets activity header
     */
    public void setActivityHeader(String activityHeader) {
        textActivityHeader.setText(ESUtility.getUnderlinedText(activityHeader));
    }

    /**
     * This method will set all the tile details
     */
    public void setTileDetails(EFIncentive efIncentive) {
        // Requires non-null complete-by and rewarded-by date objects on the incentive, since their
        // getters are dereferenced without checks.
        setActivityHeader(null, null);
        setActivityDescription(IncentiveUtility.getJoinedString(" ", efIncentive.getDescription()));
        setActivityLimits(IncentiveUtility.getJoinedString(" ", efIncentive.getLimits()));
        setActivityQualifiers(IncentiveUtility.getJoinedString(" ", efIncentive.getEligibilityDetails()));
        setActivityCompletedDates(efIncentive.getCompleteByDates().getEffectiveFromDate(), efIncentive.getCompleteByDates().getEffectiveEndDate());
        handleCompletedBetweenInfo(efIncentive.getAdditionalCompleteByComment());
        setActivityRewardedDate(efIncentive.getRewardedByDates().getEffectiveFromDate(), efIncentive.getRewardedByDates().getEffectiveEndDate());
    }

    /**
     * This method implements tap functionality on item
     */
    public void handleOnItemTap(EFIncentive efIncentive) {
        // The clockwise arrow animation runs on every bind of an expanded row. The anticlockwise
        // one runs only when a visible child is being hidden, so rebinding an already collapsed
        // row does not animate.
        if (efIncentive.isExpanded()) {
            layoutChildItem.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            imageViewExpandCollapse.startAnimation(animation);
        } else {
            if (layoutChildItem.getVisibility() == View.VISIBLE) {
                layoutChildItem.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
                imageViewExpandCollapse.startAnimation(animation);
            } else {
                layoutChildItem.setVisibility(View.GONE);
            }
        }
        // The listener is reinstalled on every bind, so it reads the holder's current layout
        // position when tapped.
        layoutParentItem.setOnClickListener(v -> handleItemClickListener());
    }

    private void handleItemClickListener() {
        // Visibility, not the model flag, decides the toggle. A visible child collapses only this
        // row, while a hidden one expands this row and collapses the rest.
        if (layoutChildItem.getVisibility() == View.VISIBLE) {
            activities.get(getLayoutPosition()).setExpanded(false);
        } else {
            activities.get(getLayoutPosition()).setExpanded(true);
            changeStateOfItemsInLayout(this.getLayoutPosition());
        }
        // A full rebind is needed because expanding one row can change the flags, and so the
        // visibility, of every other row.
        adapter.notifyDataSetChanged();
    }

    private void changeStateOfItemsInLayout(int position) {
        // With three rows and position 1, the flags become false, true, false.
        for (int pos = 0; pos < activities.size(); pos++) {
            activities.get(pos).setExpanded(pos == position);
        }
    }
}
