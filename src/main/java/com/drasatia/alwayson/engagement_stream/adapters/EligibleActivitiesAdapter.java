package com.drasatia.alwayson.engagement_stream.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityViewHolder;

import java.util.ArrayList;

/**
 * Shows incentive activity matrices as grid tiles. The data arrives through
 * setEligibleActivitiesData rather than a constructor, so that method must be called before the
 * RecyclerView asks for the item count, or the null list throws. Each holder receives the list and
 * activity current when it is created. Binding fills the tile's icon, points, header, description
 * and action button in that order.
 */
public class EligibleActivitiesAdapter extends RecyclerView.Adapter<EligibleActivityViewHolder> {
    private ArrayList<Matrix> activityMatrices;
    private Activity context;

    /**
     * Replaces both the list and the activity, then redraws every row. Holders already created
     * keep the list reference they were given at creation.
     */
    public void setEligibleActivitiesData(Activity context, ArrayList<Matrix> activityMatrices) {
        this.context = context;
        this.activityMatrices = activityMatrices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EligibleActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View viewGoalCategory = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(
                        R.layout.eligible_activities_grid_tile,
                        viewGroup,
                        false
                );
        // The holder receives the list reference current at this moment, not a copy taken later.
        return new EligibleActivityViewHolder(viewGoalCategory, activityMatrices, context);
    }

    @Override
    public void onBindViewHolder(@NonNull EligibleActivityViewHolder holder, int position) {
        int updatedPos = holder.getAdapterPosition();
        // Looks up the matrix by the holder's adapter position.
        Matrix activityMatrix = activityMatrices.get(updatedPos);
        holder.populateIconContainer(activityMatrix);

        holder.populatePointsAndDenomination(activityMatrix);

        holder.populateHeaderIfRequired(activityMatrix);

        holder.populateDescriptionBody(activityMatrix);

        holder.populateActionButton(activityMatrix);
    }

    @Override
    public int getItemCount() {
        return activityMatrices.size();
    }
}
