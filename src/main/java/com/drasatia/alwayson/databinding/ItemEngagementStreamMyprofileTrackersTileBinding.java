/*
 * Inflates the item_engagement_stream_myprofile_trackers_tile layout and holds typed references to
 * its CardView root and eleven descendants, one of which is wrapped in a nested
 * IncentiveLayoutBinding. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, then either passes all of them to the private constructor or throws, naming the
 * first one that is absent. The fields are final and are set only in that constructor, so a
 * binding never changes after it is built.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Shows content of tiles on the engagement stream page
 */
public final class ItemEngagementStreamMyprofileTrackersTileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CardView only after every child lookup succeeds,
   * so a root of another type with all its children present fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Built by IncentiveLayoutBinding.bind over the view found under R.id.incentives, so the
   * included layout's own views are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  @NonNull
  public final RelativeLayout itemTrackerTileContainer;

  @NonNull
  public final TextView mytrackerTileTitle;

  @NonNull
  public final ImageView trackerIcon;

  @NonNull
  public final RelativeLayout trackerIconNameContainer;

  @NonNull
  public final ImageView trackerShareOptions;

  @NonNull
  public final TextView trackerTileRecommendedTxt;

  @NonNull
  public final RelativeLayout trackerValueUnitContainer;

  @NonNull
  public final TextView tvMytrackerUnits;

  @NonNull
  public final TextView tvMytrackerValue;

  @NonNull
  public final View viewTrackersTopColor;

  private ItemEngagementStreamMyprofileTrackersTileBinding(@NonNull CardView rootView,
      @NonNull IncentiveLayoutBinding incentives, @NonNull RelativeLayout itemTrackerTileContainer,
      @NonNull TextView mytrackerTileTitle, @NonNull ImageView trackerIcon,
      @NonNull RelativeLayout trackerIconNameContainer, @NonNull ImageView trackerShareOptions,
      @NonNull TextView trackerTileRecommendedTxt,
      @NonNull RelativeLayout trackerValueUnitContainer, @NonNull TextView tvMytrackerUnits,
      @NonNull TextView tvMytrackerValue, @NonNull View viewTrackersTopColor) {
    this.rootView = rootView;
    this.incentives = incentives;
    this.itemTrackerTileContainer = itemTrackerTileContainer;
    this.mytrackerTileTitle = mytrackerTileTitle;
    this.trackerIcon = trackerIcon;
    this.trackerIconNameContainer = trackerIconNameContainer;
    this.trackerShareOptions = trackerShareOptions;
    this.trackerTileRecommendedTxt = trackerTileRecommendedTxt;
    this.trackerValueUnitContainer = trackerValueUnitContainer;
    this.tvMytrackerUnits = tvMytrackerUnits;
    this.tvMytrackerValue = tvMytrackerValue;
    this.viewTrackersTopColor = viewTrackersTopColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamMyprofileTrackersTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the layout params on its root element are not
    // turned into real params, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamMyprofileTrackersTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // the parent, and leaves the attaching to the next step. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_engagement_stream_myprofile_trackers_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind returns only when every required child is present; otherwise its exception passes
    // through to the caller of inflate.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamMyprofileTrackersTileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // The labeled block gives one exit for every failure. Each lookup stores its id in id before
    // searching, so a break leaves id naming exactly the view that was not found, while success
    // returns from inside the block.
    missingId: {
      id = R.id.incentives;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // view has the id. Because the order is fixed, if both tracker_icon and tv_mytracker_units
      // are absent, the error names tracker_icon.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so anything thrown while
      // building it comes before the later lookups run.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      id = R.id.item_tracker_tile_container;
      // The lookup's generic result is cast to the declared type, so a view under this id that is
      // not a RelativeLayout throws ClassCastException here instead of reaching the missing-view
      // error.
      RelativeLayout itemTrackerTileContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerTileContainer == null) {
        break missingId;
      }

      id = R.id.mytracker_tile_title;
      TextView mytrackerTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mytrackerTileTitle == null) {
        break missingId;
      }

      id = R.id.tracker_icon;
      ImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }

      id = R.id.tracker_icon_name_container;
      RelativeLayout trackerIconNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerIconNameContainer == null) {
        break missingId;
      }

      id = R.id.tracker_share_options;
      ImageView trackerShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (trackerShareOptions == null) {
        break missingId;
      }

      id = R.id.tracker_tile_recommended_txt;
      TextView trackerTileRecommendedTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackerTileRecommendedTxt == null) {
        break missingId;
      }

      id = R.id.tracker_value_unit_container;
      RelativeLayout trackerValueUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerValueUnitContainer == null) {
        break missingId;
      }

      id = R.id.tv_mytracker_units;
      TextView tvMytrackerUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvMytrackerUnits == null) {
        break missingId;
      }

      id = R.id.tv_mytracker_value;
      TextView tvMytrackerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMytrackerValue == null) {
        break missingId;
      }

      id = R.id.view_trackers_top_color;
      View viewTrackersTopColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTrackersTopColor == null) {
        break missingId;
      }

      return new ItemEngagementStreamMyprofileTrackersTileBinding((CardView) rootView,
          binding_incentives, itemTrackerTileContainer, mytrackerTileTitle, trackerIcon,
          trackerIconNameContainer, trackerShareOptions, trackerTileRecommendedTxt,
          trackerValueUnitContainer, tvMytrackerUnits, tvMytrackerValue, viewTrackersTopColor);
    }
    // getResourceName turns the int id into its full resource name, so a missing tracker_icon
    // produces a message ending in ":id/tracker_icon" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
