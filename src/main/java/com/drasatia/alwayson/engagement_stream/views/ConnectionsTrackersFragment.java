/*
 * A connection-profile sub view that lists a connection's configured trackers in a two-column grid
 * and opens a tracker's detail screen when asked. onCreateView reads the actor id argument,
 * creates a ConnectionsProfilePresenterImpl for it, binds this fragment and inflates the layout.
 * onResume forwards to the presenter. Only setProfileName, showTrackers and navigateToTracker are
 * overridden, so every other profile callback falls through to the empty base methods.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.ConnectionsTrackerAdapter;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenterImpl;

import java.util.List;

/**
 * Sub view of the Connections Profile screen for displaying tracker information.
 */
public class ConnectionsTrackersFragment extends ConnectionsProfileSubView {

    public static final String TAG = "ConnectionsTrackersFragment";

    private ConnectionsProfilePresenter mConnectionsProfilePresenter;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to the presenter.
     */
    private int mConnectionActorId;
    private RecyclerView mTrackerRecycler;

    public ConnectionsTrackersFragment() {

    }

    public static ConnectionsTrackersFragment newInstance() {
        return new ConnectionsTrackersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            mConnectionActorId = getArguments().getInt("extraConnectionActorId");
        }

        // A new presenter is created and bound on every onCreateView. onResume relies on this
        // field being set, which holds because a fragment's onCreateView runs before its onResume.
        mConnectionsProfilePresenter = new ConnectionsProfilePresenterImpl(mConnectionActorId);
        mConnectionsProfilePresenter.bindView(this);

        View view = inflater.inflate(R.layout.fragment_connections_trackers, container, false);
        mTrackerRecycler = view.findViewById(R.id.connections_trackers_recycler);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mConnectionsProfilePresenter.onResume();
    }

    @Override
    public void setProfileName(String name)
    {
        // The toolbar title is the connections_profile_trackers string formatted with the
        // connection's name.
        ESUtility.setToolBarTitle(getContext(), getActivity(), getString(R.string.connections_profile_trackers, name));
    }

    @Override
    public void showTrackers(List<TrackersConfiguredList> trackers)
    {
        // Each call replaces both the layout manager and the adapter, so repeated calls rebuild
        // the grid from the new list. The adapter is also given the presenter.
        mTrackerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTrackerRecycler.setAdapter(new ConnectionsTrackerAdapter(getContext(), mConnectionsProfilePresenter, trackers));
    }

    @Override
    public void navigateToTracker(int connectionActorId, String connectionUserId, String connectionName, TrackersConfiguredList tracker)
    {
        Intent intent = new Intent(getContext(), ConnectionsTrackerDetailActivity.class);

        // These keys must match the ones ConnectionsTrackerDetailActivity.onCreate reads. A
        // mismatched key there yields 0 or null.
        intent.putExtra("extraConnectionActorId", connectionActorId);
        intent.putExtra("extraConnectionUserId", connectionUserId);
        intent.putExtra("extraConnectionName", connectionName);
        intent.putExtra("TrackerGuId", tracker.getGuid());

        getContext().startActivity(intent);
    }
}
