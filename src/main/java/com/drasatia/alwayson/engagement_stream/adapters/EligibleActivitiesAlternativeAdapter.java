/*
 * Shows a fixed list of activity matrices in the alternative grid tile layout. The list and
 * activity come from the constructor and are passed to every holder. Binding fills the tile's
 * icon, points, header, description and action button in order, then attaches the tap handling for
 * that row's matrix.
 */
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

public class EligibleActivitiesAlternativeAdapter extends RecyclerView.Adapter<EligibleActivityViewHolder> {
    private final ArrayList<Matrix> activityMatrices;
    private final Activity activity;


    /**
     * The list is stored by reference and used both for rows and for each holder.
     */
    public EligibleActivitiesAlternativeAdapter(ArrayList<Matrix> activityList, Activity activity) {
        this.activityMatrices = activityList;
        this.activity = activity;
        notifyItemRangeChanged(0, activityMatrices.size());
    }

    @NonNull
    @Override
    public EligibleActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View viewGoalCategory = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(
                        R.layout.eligible_activities_alternative_grid_tile,
                        viewGroup,
                        false
                );
        // Every holder gets the same list and activity given to the constructor.
        return new EligibleActivityViewHolder(viewGoalCategory, activityMatrices, activity);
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

        // Tap handling is bound last, using the same matrix as the rest of the tile.
        holder.handleOnItemTap(activityMatrix);
    }

    @Override
    public int getItemCount() {
        return activityMatrices.size();
    }
}
