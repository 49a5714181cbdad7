/*
 * Holds typed references to the incentive indicator layout: a LinearLayout root and eight required
 * child views. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order. It builds the instance only when all eight are found, and otherwise throws
 * naming the first id that was not found. Every field is final and set once in the private
 * constructor, so a binding keeps the same view references for its lifetime.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutEligibleActivityIncentiveIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View incentiveBadgeDivider;

  @NonNull
  public final TextView incentiveFrequency;

  @NonNull
  public final ImageView incentiveIndicatorImageView;

  @NonNull
  public final ImageView incentiveIndicatorLockedImageView;

  @NonNull
  public final TextView incentiveValueText;

  @NonNull
  public final TextView incentivesUpToText;

  @NonNull
  public final LinearLayout layoutIncentiveIndicatorTile;

  @NonNull
  public final LinearLayout layoutIncentiveValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutEligibleActivityIncentiveIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View incentiveBadgeDivider, @NonNull TextView incentiveFrequency,
      @NonNull ImageView incentiveIndicatorImageView,
      @NonNull ImageView incentiveIndicatorLockedImageView,
      @NonNull TextView incentiveValueText, @NonNull TextView incentivesUpToText,
      @NonNull LinearLayout layoutIncentiveIndicatorTile,
      @NonNull LinearLayout layoutIncentiveValue) {
    this.rootView = rootView;
    this.incentiveBadgeDivider = incentiveBadgeDivider;
    this.incentiveFrequency = incentiveFrequency;
    this.incentiveIndicatorImageView = incentiveIndicatorImageView;
    this.incentiveIndicatorLockedImageView = incentiveIndicatorLockedImageView;
    this.incentiveValueText = incentiveValueText;
    this.incentivesUpToText = incentivesUpToText;
    this.layoutIncentiveIndicatorTile = layoutIncentiveIndicatorTile;
    this.layoutIncentiveValue = layoutIncentiveValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEligibleActivityIncentiveIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and the view is attached
    // nowhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEligibleActivityIncentiveIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // false here and is done below through addView, so bind receives the layout's own root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_eligible_activity_incentive_indicator, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEligibleActivityIncentiveIndicatorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to search for, so after a break id names the
      // lookup that failed. For example, if the frequency text and the value text were both
      // absent, the block stops at incentive_frequency and only that name is reported.
      id = R.id.incentive_badge_divider;
      View incentiveBadgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (incentiveBadgeDivider == null) {
        break missingId;
      }

      id = R.id.incentive_frequency;
      TextView incentiveFrequency = ViewBindings.findChildViewById(rootView, id);
      if (incentiveFrequency == null) {
        break missingId;
      }

      id = R.id.incentive_indicator_image_view;
      ImageView incentiveIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.incentive_indicator_locked_image_view;
      ImageView incentiveIndicatorLockedImageView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveIndicatorLockedImageView == null) {
        break missingId;
      }

      id = R.id.incentive_value_text;
      TextView incentiveValueText = ViewBindings.findChildViewById(rootView, id);
      if (incentiveValueText == null) {
        break missingId;
      }

      id = R.id.incentives_up_to_text;
      TextView incentivesUpToText = ViewBindings.findChildViewById(rootView, id);
      if (incentivesUpToText == null) {
        break missingId;
      }

      id = R.id.layout_incentive_indicator_tile;
      LinearLayout layoutIncentiveIndicatorTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentiveIndicatorTile == null) {
        break missingId;
      }

      id = R.id.layout_incentive_value;
      LinearLayout layoutIncentiveValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentiveValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutEligibleActivityIncentiveIndicatorBinding((LinearLayout) rootView,
          incentiveBadgeDivider, incentiveFrequency, incentiveIndicatorImageView,
          incentiveIndicatorLockedImageView, incentiveValueText, incentivesUpToText,
          layoutIncentiveIndicatorTile, layoutIncentiveValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/incentive_badge_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
