/*
 * Lists an incentive's qualifying activities, one row each, showing the name and tile details and
 * wiring each row's tap. The row layout defaults to the nested-unit layout unless the
 * three-argument constructor supplies another. Each holder receives this adapter and the shared
 * activity list, so it can work across rows from inside the holder.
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
import com.drasatia.alwayson.engagement_stream.views.ActivityNestedItemViewHolder;

import java.util.ArrayList;

public class ExpandCollapseActivitiesAdapter extends RecyclerView.Adapter<ActivityNestedItemViewHolder> {
    private final ArrayList<EFIncentive> qualifyingActivities;
    private final Context context;
    /**
     * Boxed so null can mean "no layout given"; only the three-argument constructor sets it.
     */
    private Integer layoutId;

    /**
     * Leaves layoutId null, so rows use the default nested-unit layout.
     */
    public ExpandCollapseActivitiesAdapter(Context context, ArrayList<EFIncentive> qualifyingActivities) {
        this.context = context;
        this.qualifyingActivities = qualifyingActivities;
    }

    public ExpandCollapseActivitiesAdapter(Context context, ArrayList<EFIncentive> qualifyingActivities, int layoutId) {
        this.context = context;
        this.qualifyingActivities = qualifyingActivities;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ActivityNestedItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each holder gets this adapter and the full activity list along with its inflated row.
        return new ActivityNestedItemViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(
                                layoutId != null ? layoutId : R.layout.employer_funded_eligible_activity_nested_unit,
                                viewGroup,
                                false
                        ),
                this,
                qualifyingActivities
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityNestedItemViewHolder holder, int position) {
        int updatedPos = holder.getAdapterPosition();
        // Looks up the activity by the holder's adapter position.
        EFIncentive item = qualifyingActivities.get(updatedPos);

        holder.setActivityHeader(item.getName());

        holder.setTileDetails(item);

        // Tap handling is rebound on each bind, so a recycled holder responds for the item it now
        // shows.
        holder.handleOnItemTap(item);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read directly.
        return qualifyingActivities.size();
    }
}
