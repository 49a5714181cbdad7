/*
 * Reuses the tracker pager from MemberTrackerPagerAdapter for a challenge, with a fixed two pages
 * built from the tracker graph and tracker history layouts. After the inherited population step
 * fills each page, the graph page runs the inherited hideGraphViews, and the history page hides
 * its table header, unit filter, title and divider. Both empty-state messages use the
 * challenge-start string.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.MemberTrackerPagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class ChallengeHistoryPagerAdapter extends MemberTrackerPagerAdapter {

    private final Context context;

    public ChallengeHistoryPagerAdapter(Context mContext, TrackersDataList trackerData, Date startDate, Date endDate) {
        super(mContext, trackerData, startDate, endDate,null,false);
        this.context = mContext;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        if (position == 0) {
            view = inflater.inflate(R.layout.layout_tracker_graph, container, false);
            populateGraphData(view);
            // Hide View
            hideGraphViews();
        } else {
            view = inflater.inflate(R.layout.layout_tracker_history, container, false);
            populateHistoryData(view);
            // Runs after populateHistoryData, so these visibility changes are the last ones
            // applied to the history page.
            handleHistoryView(view);
        }

        container.addView(view);
        return view;
    }

    private void handleHistoryView(View viewTracker) {
        LinearLayout lytTableHeader = viewTracker.findViewById(R.id.linear_history_container);
        LinearLayout lytAdvanceFilter = viewTracker.findViewById(R.id.linear_unit_container);
        TextView txtGraphTitle = viewTracker.findViewById(R.id.activity_tracker_text_view_title);
        TextView txtNoTrackerHistory = viewTracker.findViewById(R.id.layout_tracker_history_text_view_no_tracker_history);
        // The no-history message uses the same challenge-start string as getNoGraphDataText.
        txtNoTrackerHistory.setText(getNoHistoryDataText());
        View seperator = viewTracker.findViewById(R.id.history_divider);

        // hide all headings of history
        lytTableHeader.setVisibility(View.GONE);
        lytAdvanceFilter.setVisibility(View.GONE);
        txtGraphTitle.setVisibility(View.GONE);
        seperator.setVisibility(View.GONE);
    }

    /*
    Helper Methods
     */
    public String getNoHistoryDataText() {
        return context.getString(R.string.challenge_start_tracking);
    }

    @Override
    public String getNoGraphDataText() {
        return context.getString(R.string.challenge_start_tracking);
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Always two pages: position 0 inflates the graph layout and every other position inflates
        // the history layout.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its root view, which instantiateItem returns and destroyItem removes.
        return view == object;
    }
}
