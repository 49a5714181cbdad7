/*
 * Binds the activity_trackers_home layout, whose LinearLayout root holds a SwipeRefreshLayout, a
 * ScrollView and a grid of the app's ExpandableGridView type. inflate creates the tree, and bind
 * resolves the three children in order. bind returns them bundled with the root, or throws on the
 * first id it cannot find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ExpandableGridView;

public final class ActivityTrackersHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ExpandableGridView class, so the view with this id must be an instance
   * of that class, or binding fails with ClassCastException.
   */
  @NonNull
  public final ExpandableGridView activityTrackersHomeGridTrackers;

  @NonNull
  public final ScrollView trackersHomeListScrollView;

  @NonNull
  public final SwipeRefreshLayout trackersHomeSwipeRefreshView;

  private ActivityTrackersHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableGridView activityTrackersHomeGridTrackers,
      @NonNull ScrollView trackersHomeListScrollView,
      @NonNull SwipeRefreshLayout trackersHomeSwipeRefreshView) {
    this.rootView = rootView;
    this.activityTrackersHomeGridTrackers = activityTrackersHomeGridTrackers;
    this.trackersHomeListScrollView = trackersHomeListScrollView;
    this.trackersHomeSwipeRefreshView = trackersHomeSwipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand keeps root pointing at the inflated
    // LinearLayout rather than at parent.
    View root = inflater.inflate(R.layout.activity_trackers_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackersHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each lookup searches below rootView. A miss exits the block with id set to that view, and
    // the later lookups are never made.
    missingId: {
      id = R.id.activity_trackers_home_grid_trackers;
      ExpandableGridView activityTrackersHomeGridTrackers = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackersHomeGridTrackers == null) {
        break missingId;
      }

      id = R.id.trackers_home_list_scroll_view;
      ScrollView trackersHomeListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (trackersHomeListScrollView == null) {
        break missingId;
      }

      id = R.id.trackers_home_swipe_refresh_view;
      SwipeRefreshLayout trackersHomeSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (trackersHomeSwipeRefreshView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; getRoot returns this same typed reference.
      return new ActivityTrackersHomeBinding((LinearLayout) rootView,
          activityTrackersHomeGridTrackers, trackersHomeListScrollView,
          trackersHomeSwipeRefreshView);
    }
    // The resource name is built only on this failure path and fills the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
