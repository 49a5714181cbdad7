/*
 * Wraps the views of the activity_tracker_detail layout in one object, so callers reach them
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves every required child and either returns a fully
 * populated binding or throws. Callers that already hold an inflated root can call bind directly.
 * The binding keeps the root and its four children for its whole life and never resolves them
 * again.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

/**
 * Instances are made only through bind, because the constructor is private, so every field is
 * non-null once an object exists.
 */
public final class ActivityTrackerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityTrackerDetailImageViewShareOption;

  @NonNull
  public final TabLayout activityTrackerTabLayout;

  @NonNull
  public final ViewPager activityTrackerViewPager;

  @NonNull
  public final View viewGreyActionBar;

  private ActivityTrackerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityTrackerDetailImageViewShareOption,
      @NonNull TabLayout activityTrackerTabLayout, @NonNull ViewPager activityTrackerViewPager,
      @NonNull View viewGreyActionBar) {
    this.rootView = rootView;
    this.activityTrackerDetailImageViewShareOption = activityTrackerDetailImageViewShareOption;
    this.activityTrackerTabLayout = activityTrackerTabLayout;
    this.activityTrackerViewPager = activityTrackerViewPager;
    this.viewGreyActionBar = viewGreyActionBar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; the caller sets it as content or adds
   * it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because a true flag would make the
    // inflater return the parent instead of the layout root that bind needs; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_tracker_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break from any failed lookup skips the return and lands on the throw below, with id still
    // holding the first id that was not found. For example, if both the tab layout and the pager
    // are absent, the error names the tab layout.
    missingId: {
      id = R.id.activity_tracker_detail_image_view_share_option;
      ImageView activityTrackerDetailImageViewShareOption = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerDetailImageViewShareOption == null) {
        break missingId;
      }

      id = R.id.activity_tracker_tab_layout;
      TabLayout activityTrackerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_tracker_view_pager;
      ViewPager activityTrackerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerViewPager == null) {
        break missingId;
      }

      id = R.id.view_grey_action_bar;
      View viewGreyActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyActionBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityTrackerDetailBinding((RelativeLayout) rootView,
          activityTrackerDetailImageViewShareOption, activityTrackerTabLayout,
          activityTrackerViewPager, viewGreyActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
