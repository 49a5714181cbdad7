/*
 * Renders a connection's configured trackers as fixed-width tiles using a single view type.
 * onBindViewHolder passes each tracker to the inner holder's setupViewHolder. That method sizes
 * the tile and colours its header. It fills the value, title and unit, loads the icon with Glide,
 * and forwards clicks to the profile presenter. The holder is an inner class, so it relies on the
 * adapter's context and presenter fields.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.List;

public class ConnectionsTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TrackersConfiguredList> trackers;
    private final ConnectionsProfilePresenter profilePresenter;

    public ConnectionsTrackerAdapter(Context context,
                                     ConnectionsProfilePresenter profilePresenter,
                                     List<TrackersConfiguredList> trackersConfiguredList) {
        super();
        this.context = context;
        this.profilePresenter = profilePresenter;
        this.trackers = trackersConfiguredList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConnectionsTrackerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_engagement_stream_myprofile_trackers_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ConnectionsTrackerViewHolder, so this check passes
        // for every holder this adapter makes.
        if (holder instanceof ConnectionsTrackerViewHolder)
            ((ConnectionsTrackerViewHolder) holder).setupViewHolder(trackers.get(position));
    }

    @Override
    public int getItemCount() {
        return trackers.size();
    }

    /**
     * Holds the tile's views, found once when the holder is created and reused across rebinds.
     */
    private class ConnectionsTrackerViewHolder extends RecyclerView.ViewHolder {

        View headerColor;
        TextView trackerValue;
        TextView trackerTitle;
        TextView trackerUnit;
        TextView txtRecommended;
        ImageView trackerIcon;

        ConnectionsTrackerViewHolder(View itemView) {
            super(itemView);
            trackerValue = itemView.findViewById(R.id.tv_mytracker_value);
            trackerTitle = itemView.findViewById(R.id.mytracker_tile_title);
            trackerUnit = itemView.findViewById(R.id.tv_mytracker_units);
            txtRecommended = itemView.findViewById(R.id.tracker_tile_recommended_txt);
            trackerIcon = itemView.findViewById(R.id.tracker_icon);
            headerColor = itemView.findViewById(R.id.view_trackers_top_color);
        }

        void setupViewHolder(final TrackersConfiguredList tracker) {
            // The width is 165dp converted to pixels and rounded by adding 0.5 before truncating;
            // at density 2.0 that gives 330.5, then 330. The existing layout params are changed in
            // place.
            itemView.getLayoutParams().width = (int) ((165 * context.getResources().getDisplayMetrics().density) + 0.5f);
            headerColor.setBackgroundColor(ESUtility.getColor(tracker.getBackGroundColor()));
            // A null value means there is no reading to show; the tracker name then moves into the
            // value slot, and the title and unit are hidden.
            String value = tracker.getTrackerValue(context, tracker.getGuid(), tracker.getRecentValues());

            // Every branch sets visibility explicitly, so a recycled tile does not keep the
            // previous tracker's title or unit.
            if (value != null) {
                trackerValue.setText(value);
                trackerTitle.setText(tracker.getName());
                trackerTitle.setVisibility(View.VISIBLE);
                if (tracker.getTrackerUnit() != null) {
                    trackerUnit.setVisibility(View.VISIBLE);
                    trackerUnit.setText(tracker.getTrackerUnit());
                } else {
                    trackerUnit.setVisibility(View.GONE);
                }
            } else {
                trackerTitle.setVisibility(View.GONE);
                trackerUnit.setVisibility(View.GONE);
                trackerValue.setText(tracker.getName());
            }

            // When a path exists, Glide shows the default icon while loading and on error.
            if (tracker.getImagePath() != null) {
                String path = URLProvider.getBaseImageUrl() + tracker.getImagePath();
                Glide.with(itemView).load(path).placeholder(R.drawable.tracker_default).error(R.drawable.tracker_default).into(trackerIcon);
            } else {
                // Clearing first cancels any earlier Glide load into this recycled view, so that
                // load cannot later overwrite the default icon.
                Glide.with(itemView).clear(trackerIcon);
                trackerIcon.setImageResource(R.drawable.tracker_default);
            }
            // The recommended label is hidden on every connection tile.
            txtRecommended.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                // The constructor accepts any presenter reference; when it is null, clicks do
                // nothing.
                if (profilePresenter != null) {
                    profilePresenter.onTrackerClicked(tracker);
                }
            });
        }


    }
}
