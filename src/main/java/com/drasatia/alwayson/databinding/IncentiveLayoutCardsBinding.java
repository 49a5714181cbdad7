/*
 * Binds the incentive cards layout, with a LinearLayout root, to six children: an indicator image,
 * three text views and two LinearLayout groups. Callers reach bind through either inflate
 * overload, or call bind directly on a tree they already have. bind looks up the six ids in order
 * and builds the binding only when every one is found.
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

/**
 * The six child references and the root are final, so one instance always describes the same tree.
 */
public final class IncentiveLayoutCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incentiveIndicatorImageView;

  @NonNull
  public final TextView incentiveValueText;

  @NonNull
  public final TextView incentivesTypeText;

  @NonNull
  public final TextView incentivesUpToText;

  @NonNull
  public final LinearLayout layoutIncentiveIndicatorTile;

  @NonNull
  public final LinearLayout layoutIncentiveValue;

  private IncentiveLayoutCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView incentiveIndicatorImageView, @NonNull TextView incentiveValueText,
      @NonNull TextView incentivesTypeText, @NonNull TextView incentivesUpToText,
      @NonNull LinearLayout layoutIncentiveIndicatorTile,
      @NonNull LinearLayout layoutIncentiveValue) {
    this.rootView = rootView;
    this.incentiveIndicatorImageView = incentiveIndicatorImageView;
    this.incentiveValueText = incentiveValueText;
    this.incentivesTypeText = incentivesTypeText;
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
  public static IncentiveLayoutCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cards root is left detached and without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveLayoutCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so root is the cards layout and not the parent, which keeps the bind
    // call below correct.
    View root = inflater.inflate(R.layout.incentive_layout_cards, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then the parent must be non-null, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveLayoutCardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The first absent child, in field order, ends the block; id keeps that child's id for the
    // error.
    missingId: {
      id = R.id.incentive_indicator_image_view;
      // The search covers rootView's descendants but not rootView itself.
      ImageView incentiveIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.incentive_value_text;
      TextView incentiveValueText = ViewBindings.findChildViewById(rootView, id);
      if (incentiveValueText == null) {
        break missingId;
      }

      id = R.id.incentives_type_text;
      TextView incentivesTypeText = ViewBindings.findChildViewById(rootView, id);
      if (incentivesTypeText == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new IncentiveLayoutCardsBinding((LinearLayout) rootView, incentiveIndicatorImageView,
          incentiveValueText, incentivesTypeText, incentivesUpToText, layoutIncentiveIndicatorTile,
          layoutIncentiveValue);
    }
    // For example, if the value text is absent, the message ends with
    // com.drasatia.alwayson:id/incentive_value_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
