/*
 * Builds one grid tile per configured tracker, filling a data-bound layout with its colour, value,
 * unit, icon, share button, incentive badge and recommended label. getView reuses a recycled tile
 * through a holder kept in the root view's tag, then rebinds each part from the tracker at that
 * position. Clicks are routed outward: the share button goes to the presenter given at
 * construction, or first to a terms screen when a HIPAA flag is unset, and the tile itself opens a
 * detail screen. updateTrackerList refills the held list in place and asks the grid to redraw.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.ItemEngagementStreamMyprofileTrackersTileBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.engagement_stream.utility.Stage;
import com.drasatia.alwayson.homescreen.ActivityStarter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.ArrayList;

public class TrackersGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so updateTrackerList's clear and addAll also change the list
     * the caller passed to the constructor.
     */
    ArrayList<TrackersConfiguredList> arrayListTrackers;
    private final ITrackerHomePresenter mBasePresenter;
    private final String TAG = getClass().getSimpleName();

    public TrackersGridAdapter(Context context, ITrackerHomePresenter trackerHomePresenter, ArrayList<TrackersConfiguredList> arrayListTrackers) {
        this.context = context;
        mBasePresenter = trackerHomePresenter;
        this.arrayListTrackers = arrayListTrackers;
    }

    @Override
    public int getCount() {
        return arrayListTrackers.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads the tracker straight from arrayListTrackers, so this method and getItemId
        // are not used to find a tile's data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final TrackersConfiguredList trackers = arrayListTrackers.get(position);
        ItemEngagementStreamMyprofileTrackersTileBinding trackersEngagementStreamBinding = null;
        // With no recycled view, a fresh tile is inflated with attachToRoot false because the grid
        // adds it itself, and its holder is stored as the root's tag so a later recycle can
        // recover the binding without inflating again.
        if (view == null) {
            trackersEngagementStreamBinding = ItemEngagementStreamMyprofileTrackersTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            TrackerTileViewHolder holder = new TrackerTileViewHolder(trackersEngagementStreamBinding);
            trackersEngagementStreamBinding.getRoot().setTag(holder);
        } else {
            // A recycled view must be a root built by this adapter, since its tag is cast straight
            // to the holder.
            TrackerTileViewHolder holder = (TrackerTileViewHolder) view.getTag();
            trackersEngagementStreamBinding = holder.binding;
        }
        // Any exception during binding is only logged, and the tile is still returned, possibly
        // only partly bound.
        try {
            trackersEngagementStreamBinding.viewTrackersTopColor.setBackgroundColor(ESUtility.getColor(trackers.getBackGroundColor()));
            String trackerValueWithUnit = trackers.getTrackerValue(context, trackers.getGuid(), trackers.getRecentValues());
            // A null value means no reading to show: the name then moves into the value field and
            // the title and unit are hidden, while a reading shows the name as the title above it.
            if (null != trackerValueWithUnit) {
                trackersEngagementStreamBinding.tvMytrackerValue.setText((trackerValueWithUnit));
                trackersEngagementStreamBinding.mytrackerTileTitle.setText(trackers.getName());
                trackersEngagementStreamBinding.mytrackerTileTitle.setVisibility(View.VISIBLE);
                String unitOfTracker = trackers.getTrackerUnit();
                if (null != unitOfTracker) {
                    trackersEngagementStreamBinding.tvMytrackerUnits.setVisibility(View.VISIBLE);
                    trackersEngagementStreamBinding.tvMytrackerUnits.setText(unitOfTracker);
                } else {
                    trackersEngagementStreamBinding.tvMytrackerUnits.setVisibility(View.GONE);
                }
            } else {
                trackersEngagementStreamBinding.mytrackerTileTitle.setVisibility(View.GONE);
                trackersEngagementStreamBinding.tvMytrackerUnits.setVisibility(View.GONE);
                trackersEngagementStreamBinding.tvMytrackerValue.setText(trackers.getName());
            }
            // The relative image path is appended to the base image URL, with the default tracker
            // drawable shown while loading and used alone when the path is null.
            if (trackers.getImagePath() != null) {
                String imageURL =
                        URLProvider.getBaseImageUrl() +
                                trackers.getImagePath();
                Glide.with(parent).load(imageURL)
                        .placeholder(R.drawable.tracker_default)
                        .into(trackersEngagementStreamBinding.trackerIcon);
            } else {
                Glide.with(parent).load(R.drawable.tracker_default)
                        .into(trackersEngagementStreamBinding.trackerIcon);
            }
            if (ConnectionsUtility.isConnectionsEnabled()) {
                trackersEngagementStreamBinding.trackerShareOptions.setVisibility(View.VISIBLE);
                // The lambda needs an effectively final copy, because the binding variable is
                // assigned in both branches above.
                final ItemEngagementStreamMyprofileTrackersTileBinding finalTrackersEngagementStreamBinding1 = trackersEngagementStreamBinding;
                trackersEngagementStreamBinding.trackerShareOptions.setOnClickListener(view1 -> {
                    // Until HIPAA is accepted, a tap opens the terms screen with type "hipaa"
                    // instead of the share menu, and the presenter is not called.
                    if(!ConnectionsUtility.isHIPAAAccepted()) { // HIPAA not accepted yet
                        Intent intent = new Intent(context, ActivityTermsOfService.class);
                        intent.putExtra("extraTosType", "hipaa");
                        context.startActivity(intent);
                    }else {
                        mBasePresenter.onTrackerShareMenuClicked(trackers, finalTrackersEngagementStreamBinding1.trackerShareOptions);
                    }
                });
            } else {
                trackersEngagementStreamBinding.trackerShareOptions.setVisibility(View.GONE);
            }

            if (IncentiveUtility.isIncentiveEnabled()) {
                Incentive incentive = trackers.getIncentive();
                // The badge shows only for an incentive whose indicator text is non-null and
                // non-empty; every other case hides the whole incentive view.
                if ((incentive != null) && (incentive.getIncentiveIndicatorText() != null) && (!incentive.getIncentiveIndicatorText().isEmpty())) {
                    IncentiveViewUtils incentiveViewUtils = new IncentiveViewUtils();
                    // Tapping the badge opens rewards; the callback hands back null as its result.
                    incentiveViewUtils.displayIncentive(trackersEngagementStreamBinding.incentives, incentive, Stage.DEFAULT, () -> {
                        incentiveViewUtils.navigateToRewards(context);
                        return null;
                    });
                } else {
                    trackersEngagementStreamBinding.incentives.getRoot().setVisibility(View.GONE);
                }
            } else {
                trackersEngagementStreamBinding.incentives.getRoot().setVisibility(View.GONE);
            }

            if(trackers.isRecommended()) {
                trackersEngagementStreamBinding.trackerTileRecommendedTxt.setVisibility(View.VISIBLE);
            } else {
                trackersEngagementStreamBinding.trackerTileRecommendedTxt.setVisibility(View.GONE);
            }

            trackersEngagementStreamBinding.getRoot().setOnClickListener(view1 -> {
                // Source type 2 opens the fitness drill-down keyed by tracker name; every other
                // type opens TrackerDetailActivity keyed by GUID under the "TrackerGuId" extra.
                if (2 == trackers.getTrackerSourceType()) {
                    ActivityStarter.startMyFitnessDrillDown(context, trackers.getName());
                } else {
                    Intent intent = new Intent(context, TrackerDetailActivity.class);
                    intent.putExtra("TrackerGuId", trackers.getGuid());
                    context.startActivity(intent);
                }
            });
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while populating tracker data");
        }

        return trackersEngagementStreamBinding.getRoot();
    }

    /**
     * The argument must be a different object from the held list: passing the same list would
     * empty it in clear before addAll copies it, leaving the grid blank.
     */
    public void updateTrackerList(ArrayList<TrackersConfiguredList> arrayListTrackers) {
        this.arrayListTrackers.clear();
        this.arrayListTrackers.addAll(arrayListTrackers);
        notifyDataSetChanged();
    }

    /**
     * Carries a tile's binding so recycled views can be rebound without inflating again.
     */
    private static class TrackerTileViewHolder {
        private View view;
        ItemEngagementStreamMyprofileTrackersTileBinding binding;

        TrackerTileViewHolder(ItemEngagementStreamMyprofileTrackersTileBinding _binding) {
            binding = _binding;
            view = binding.getRoot();
        }
    }
}
