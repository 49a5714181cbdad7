/*
 * Gives typed access to the two required children of the activity_tracker_history_page layout, a
 * ViewPager and a plain View, held under a RelativeLayout root. inflate produces the tree, and
 * bind looks up each child and either builds the object or throws, naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;

public final class ActivityTrackerHistoryPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager activityTrackerHistoryViewPager;

  @NonNull
  public final View viewGreyActionBar;

  private ActivityTrackerHistoryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager activityTrackerHistoryViewPager, @NonNull View viewGreyActionBar) {
    this.rootView = rootView;
    this.activityTrackerHistoryViewPager = activityTrackerHistoryViewPager;
    this.viewGreyActionBar = viewGreyActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerHistoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerHistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_tracker_history_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerHistoryPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The pager is checked before the grey bar, so when both are missing the exception names the
    // pager id.
    missingId: {
      id = R.id.activity_tracker_history_view_pager;
      ViewPager activityTrackerHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerHistoryViewPager == null) {
        break missingId;
      }

      id = R.id.view_grey_action_bar;
      View viewGreyActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyActionBar == null) {
        break missingId;
      }

      return new ActivityTrackerHistoryPageBinding((RelativeLayout) rootView,
          activityTrackerHistoryViewPager, viewGreyActionBar);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
