/*
 * Shows one tracker of a connection by reusing TrackerDetailActivity. onCreate reads the
 * connection's actor id, user id and name, plus the tracker GUID, from the same extra keys
 * ConnectionsTrackersFragment.navigateToTracker writes. It then stores a
 * ConnectionsTrackerDetailPresenterImpl built from them and from the inherited trackerDetailId and
 * hasGoalID fields. The overrides put the connection's name in the toolbar, use a
 * ConnectedMemberTrackerPagerAdapter for the pager, hide the share option and suppress the options
 * menu.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsTrackerDetailPresenterImpl;

public class ConnectionsTrackerDetailActivity extends TrackerDetailActivity implements ConnectionsTrackerDetailView
{
    private String mConnectionName;

    /**
     * invoked when application starts to build the view
     *
     * @param savedInstanceState the saved value of variable while changing the orientation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the actor id extra is missing, it defaults to 0.
        int connectionActorId = getIntent().getIntExtra("extraConnectionActorId", 0);
        String connectionUserId = getIntent().getStringExtra("extraConnectionUserId");
        mConnectionName = getIntent().getStringExtra("extraConnectionName");
        String trackerGuid = getIntent().getStringExtra("TrackerGuId");

        // Runs after super.onCreate, so the inherited trackerDetailId and hasGoalID are read once
        // the base onCreate has finished. The activity is passed as both the first and the last
        // argument.
        trackerDetailPresenter = new ConnectionsTrackerDetailPresenterImpl(this, trackerDetailId, hasGoalID, connectionActorId, connectionUserId, trackerGuid, this);
    }

    @Override
    public void setupToolbarTitle(String title)
    {
        TextView toolbarTitle = findViewById(R.id.custom_toolbar_text_view_title);
        // The title is the connections_profile_tracker_detail string filled with the connection's
        // name and then the tracker title.
        toolbarTitle.setText(getString(R.string.connections_profile_tracker_detail, mConnectionName, title));
    }

    @Override
    public void setUpTrackerSpecificComponents(TrackersDataList trackerDetail, boolean canProcessPairedDevices)
    {
        // The connection's name is passed into the pager adapter along with the tracker detail and
        // the presenter.
        ConnectedMemberTrackerPagerAdapter trackerPagerAdapter = new ConnectedMemberTrackerPagerAdapter(this, trackerDetail, trackerDetailPresenter, canProcessPairedDevices, mConnectionName);
        viewPagerGraphAndHistory.setAdapter(trackerPagerAdapter);
    }

    @Override
    public void hideShareOption()
    {
        findViewById(R.id.activity_tracker_detail_image_view_share_option).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning false means no options menu is shown for a connection's tracker.
        return false;
    }
}
