/*
 * Shows a tracker's history as a single page inside a pager. It reuses MemberTrackerPagerAdapter's
 * setup and its populateHistoryData. Current-time dates and a false flag are passed up to the
 * parent.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Adapter class for tracker history details Page View Holder
 */
public class MemberTrackerHistoryPagerAdapter extends MemberTrackerPagerAdapter {

    private final Context context;

    public MemberTrackerHistoryPagerAdapter(Context context, TrackersDataList trackersDataList, ITrackerDetailPresenter memberTrackerPage) {
        // Both date arguments are the moment of construction; the final false is forwarded
        // unchanged to the parent constructor.
        super(context, trackersDataList, new Date(), new Date(), memberTrackerPage, false);
        this.context = context;
        new ArrayList<>().addAll(Arrays.asList(trackersDataList.getTrackerMeasurements()));
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_tracker_history, collection, false);
        // The inherited populateHistoryData fills the page before it is attached to the pager
        // container.
        populateHistoryData(view);
        collection.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Always exactly one page, so position is never read in instantiateItem.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }
}
