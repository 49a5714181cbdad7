/*
 * Challenge history pager for a connected member. It keeps the parent's pages but replaces both
 * empty-state texts with one message that names that member.
 */
package com.drasatia.alwayson.connections.view.adapter;

import android.content.Context;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.adapters.ChallengeHistoryPagerAdapter;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;

import java.util.Date;

public class ConnectedMemberChallengeHistoryPagerAdapter extends ChallengeHistoryPagerAdapter {

    /**
     * Kept here, apart from the copy passed to super, so the overrides can resolve string
     * resources.
     */
    private final Context context;
    private final String connectedMemberName;

    public ConnectedMemberChallengeHistoryPagerAdapter(Context mContext, TrackersDataList trackerData, Date startDate, Date endDate, String connectedMemberName) {
        super(mContext, trackerData, startDate, endDate);
        this.context = mContext;
        this.connectedMemberName = connectedMemberName;
    }

    @Override
    public String getNoHistoryDataText() {
        return context.getString(R.string.connections_text_no_history_message, connectedMemberName);
    }

    @Override
    public String getNoGraphDataText() {
        // Uses the same resource and argument as getNoHistoryDataText, so an empty graph and an
        // empty history show the same wording.
        return context.getString(R.string.connections_text_no_history_message, connectedMemberName);
    }
}
