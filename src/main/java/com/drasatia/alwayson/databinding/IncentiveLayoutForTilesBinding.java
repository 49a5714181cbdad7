/*
 * Binds the views of the incentive_layout_for_tiles layout to typed fields, so callers don't
 * repeat id lookups. The inflate overloads build the layout and pass its root to bind. bind
 * confirms that each required child id is present before the private constructor stores it. bind
 * can also be called directly on a view tree inflated elsewhere. Every field is final and set
 * once, so each instance stays tied to one view tree.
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

public final class IncentiveLayoutForTilesBinding implements ViewBinding {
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

  private IncentiveLayoutForTilesBinding(@NonNull LinearLayout rootView,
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
    // Satisfies ViewBinding, so generic code can reach the root without knowing which concrete
    // binding it holds.
    return rootView;
  }

  @NonNull
  public static IncentiveLayoutForTilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root then gets no layout params from a parent, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveLayoutForTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it is used only to build the
    // root's layout params. Attaching is left to the check below, which calls addView on parent,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.incentive_layout_for_tiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static IncentiveLayoutForTilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, leaving id set to that
    // view's id for the message after the block. Example: if incentive_value_text is absent, the
    // image view is found, the second lookup returns null, and the break leaves id at
    // R.id.incentive_value_text. The last four ids are never searched.
    missingId: {
      id = R.id.incentive_indicator_image_view;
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

      return new IncentiveLayoutForTilesBinding((LinearLayout) rootView,
          incentiveIndicatorImageView, incentiveValueText, incentivesTypeText, incentivesUpToText,
          layoutIncentiveIndicatorTile, layoutIncentiveValue);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels apart from variables. getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
