/*
 * Gives typed access to the views of the active_challenge_tracker_view layout so callers need no
 * id lookups of their own. Both inflate methods inflate that layout and pass the root to bind, and
 * bind can also take a root inflated elsewhere. bind looks up eleven children by id in a fixed
 * order and passes them, with the root, to the private constructor. If any child is absent, bind
 * throws instead of returning, so a binding that is returned has every field set.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;

public final class ActiveChallengeTrackerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activeChallengeDetailBoolGraphLeftNavigator;

  @NonNull
  public final ImageView activeChallengeDetailBoolGraphRightNavigator;

  @NonNull
  public final CustomViewPager activeChallengeDetailBoolGraphViewPager;

  @NonNull
  public final RelativeLayout boolGraphLayout;

  @NonNull
  public final LinearLayout linearProgressTrackerContainer;

  @NonNull
  public final LinearLayout linearTrackerContainer;

  @NonNull
  public final LinearLayout linearTrackerTabContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textActiveChallengeTrackYourProgress;

  @NonNull
  public final View trackerDivider;

  @NonNull
  public final ViewPager viewPagerForTabLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view was
   * found; the constructor itself stores the views without checks.
   */
  private ActiveChallengeTrackerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activeChallengeDetailBoolGraphLeftNavigator,
      @NonNull ImageView activeChallengeDetailBoolGraphRightNavigator,
      @NonNull CustomViewPager activeChallengeDetailBoolGraphViewPager,
      @NonNull RelativeLayout boolGraphLayout,
      @NonNull LinearLayout linearProgressTrackerContainer,
      @NonNull LinearLayout linearTrackerContainer,
      @NonNull LinearLayout linearTrackerTabContainer, @NonNull TabLayout tabs,
      @NonNull TextView textActiveChallengeTrackYourProgress, @NonNull View trackerDivider,
      @NonNull ViewPager viewPagerForTabLayout) {
    this.rootView = rootView;
    this.activeChallengeDetailBoolGraphLeftNavigator =
        activeChallengeDetailBoolGraphLeftNavigator;
    this.activeChallengeDetailBoolGraphRightNavigator =
        activeChallengeDetailBoolGraphRightNavigator;
    this.activeChallengeDetailBoolGraphViewPager = activeChallengeDetailBoolGraphViewPager;
    this.boolGraphLayout = boolGraphLayout;
    this.linearProgressTrackerContainer = linearProgressTrackerContainer;
    this.linearTrackerContainer = linearTrackerContainer;
    this.linearTrackerTabContainer = linearTrackerTabContainer;
    this.tabs = tabs;
    this.textActiveChallengeTrackYourProgress = textActiveChallengeTrackYourProgress;
    this.trackerDivider = trackerDivider;
    this.viewPagerForTabLayout = viewPagerForTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveChallengeTrackerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // so the caller supplies them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveChallengeTrackerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root, and attach is always
    // false. Adding the root in the next step means inflate returns the inflated root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.active_challenge_tracker_view, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root is left attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActiveChallengeTrackerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches. A break therefore leaves the block with id naming
    // the view that was not found, and the lookups after it are skipped, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.active_challenge_detail_bool_graph_left_navigator;
      // findChildViewById returns null when no view below the root has this id. Its generic result
      // is assigned to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      ImageView activeChallengeDetailBoolGraphLeftNavigator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphLeftNavigator == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_bool_graph_right_navigator;
      ImageView activeChallengeDetailBoolGraphRightNavigator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphRightNavigator == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_bool_graph_view_pager;
      CustomViewPager activeChallengeDetailBoolGraphViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphViewPager == null) {
        break missingId;
      }

      id = R.id.bool_graph_layout;
      RelativeLayout boolGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (boolGraphLayout == null) {
        break missingId;
      }

      id = R.id.linear_progress_tracker_container;
      LinearLayout linearProgressTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressTrackerContainer == null) {
        break missingId;
      }

      id = R.id.linear_tracker_container;
      LinearLayout linearTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTrackerContainer == null) {
        break missingId;
      }

      id = R.id.linear_tracker_tab_container;
      LinearLayout linearTrackerTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTrackerTabContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_active_challenge_track_your_progress;
      TextView textActiveChallengeTrackYourProgress = ViewBindings.findChildViewById(rootView, id);
      if (textActiveChallengeTrackYourProgress == null) {
        break missingId;
      }

      id = R.id.tracker_divider;
      View trackerDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackerDivider == null) {
        break missingId;
      }

      id = R.id.view_pager_for_tab_layout;
      ViewPager viewPagerForTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForTabLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // ahead of a root of the wrong type; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActiveChallengeTrackerViewBinding((LinearLayout) rootView,
          activeChallengeDetailBoolGraphLeftNavigator, activeChallengeDetailBoolGraphRightNavigator,
          activeChallengeDetailBoolGraphViewPager, boolGraphLayout, linearProgressTrackerContainer,
          linearTrackerContainer, linearTrackerTabContainer, tabs, textActiveChallengeTrackYourProgress,
          trackerDivider, viewPagerForTabLayout);
    }
    // Reached only through a break. For example, if tabs is missing, id is R.id.tabs and
    // getResourceName gives a name in package:type/entry form, ending in id/tabs, which completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
