/*
 * Screen that shows the tracker grid and serves as the view side of a presenter, created in
 * onCreate and resumed in onResume. The TrackerHomeView methods, such as setUpToolBar, init,
 * populateTrackers and the progress calls, are invoked from the presenter rather than from this
 * class. init must run before populateTrackers or disablePullToRefresh, since it assigns the grid
 * and refresh-layout fields they use. A pull-to-refresh asks the presenter to reload the list, and
 * the share popup reports the chosen audience back to the presenter.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.newrelic.agent.android.instrumentation.Trace;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.ExpandableGridView;
import com.drasatia.alwayson.databinding.ActivityTrackersHomeBinding;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.presenters.TrackerHomePresenter;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

public class TrackersHomeActivity extends TimeoutActivity implements TrackerHomeView {

    private ITrackerHomePresenter trackerHomePresenter;
    private ActivityTrackersHomeBinding trackersHomeBinding;
    private ExpandableGridView gridViewTrackers;
    private SwipeRefreshLayout pullToRefreshLayout;

    @Trace
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackers_home);
        trackerHomePresenter = new TrackerHomePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is rebuilt if missing so onResume never calls through a null field; each
        // resume also sends a "Trackers Home" analytics view event.
        if (trackerHomePresenter == null)
            trackerHomePresenter = new TrackerHomePresenter(this);
        trackerHomePresenter.onResume();
        TealiumUtility.triggerView(this,"Trackers Home");
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView mTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        mTitle.setText(getString(R.string.txt_trackers));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        setSupportActionBar(toolbar);
        // The back arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void init() {
        gridViewTrackers = findViewById(R.id.activity_trackers_home_grid_trackers);
        pullToRefreshLayout = findViewById(R.id.trackers_home_swipe_refresh_view);
        // A swipe asks the presenter to reload; the spinner keeps turning until
        // disablePullToRefresh clears it.
        pullToRefreshLayout.setOnRefreshListener(() -> trackerHomePresenter.getTrackerList());
    }

    @Override
    public void populateTrackers(ArrayList<TrackersConfiguredList> trackersList) {
        // The first call creates the adapter around trackersList itself; later calls copy new data
        // into that same list through updateTrackerList.
        ListAdapter adapter = gridViewTrackers.getAdapter();
        if (adapter instanceof TrackersGridAdapter) {
            ((TrackersGridAdapter) adapter).updateTrackerList(trackersList);
        } else {
            TrackersGridAdapter trackersGridAdapter = new TrackersGridAdapter(
                    this,
                    trackerHomePresenter,
                    trackersList);
            gridViewTrackers.setAdapter(trackersGridAdapter);
        }
        gridViewTrackers.setExpanded(true);
    }

    @Override
    public void disablePullToRefresh() {
        // Clearing only when refreshing makes the call harmless when no swipe is in progress.
        if (pullToRefreshLayout.isRefreshing()) pullToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void displayTrackerShareMenu(final TrackersConfiguredList tracker, View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(R.menu.menu_feature_share_options);
        // Each option marks itself checked and reports the tracker to the matching presenter
        // method; returning true marks the click as handled, and an unknown item id is just
        // consumed.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_feature_share_only_me:
                    item.setChecked(true);
                    trackerHomePresenter.onTrackerShareOptionOnlyMeClicked(tracker);
                    break;
                case R.id.menu_feature_share_inner_circle:
                    item.setChecked(true);
                    trackerHomePresenter.onTrackerShareOptionInnerCircleClicked(tracker);
                    break;
                case R.id.menu_feature_share_outer_circle:
                    item.setChecked(true);
                    trackerHomePresenter.onTrackerShareOptionOuterCircleClicked(tracker);
                    break;
            }
            return true;
        });
        // The option matching the tracker's current sharing status is preselected by comparing
        // against enum ordinals, so the stored status must be an ordinal number; a status matching
        // none of the three leaves nothing checked.
        if (tracker.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.NO_CONNECTION.ordinal()) {
            popup.getMenu().findItem(R.id.menu_feature_share_only_me).setChecked(true);
        } else if (tracker.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()) {
            popup.getMenu().findItem(R.id.menu_feature_share_inner_circle).setChecked(true);
        } else if (tracker.getSharedWithConnectionStatus() == Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal()) {
            popup.getMenu().findItem(R.id.menu_feature_share_outer_circle).setChecked(true);
        }

        popup.show();
    }

    @Override
    public Context getActivityContext() {
        // Returns the application context, not the activity, whereas getAppContext below returns
        // the activity itself.
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Shows a progress dialog with no title and the "please wait" string as its message.
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

}
