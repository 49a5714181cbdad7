/*
 * Binds the recommended_tile_for_journey layout to typed view fields. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves five child views by
 * id and only then calls the private constructor. A binding therefore either holds all five views
 * or is never created, because bind throws when one is absent.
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

public final class RecommendedTileForJourneyBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointsTileTextCard;

  @NonNull
  public final TextView tileCompleteDateText;

  @NonNull
  public final ImageView tileCompletedIcon;

  @NonNull
  public final TextView tileCtaText;

  @NonNull
  public final TextView tileTitleText;

  private RecommendedTileForJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointsTileTextCard, @NonNull TextView tileCompleteDateText,
      @NonNull ImageView tileCompletedIcon, @NonNull TextView tileCtaText,
      @NonNull TextView tileTitleText) {
    this.rootView = rootView;
    this.pointsTileTextCard = pointsTileTextCard;
    this.tileCompleteDateText = tileCompleteDateText;
    this.tileCompletedIcon = tileCompletedIcon;
    this.tileCtaText = tileCtaText;
    this.tileTitleText = tileTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedTileForJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedTileForJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so parent only supplies layout params and the call
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.recommended_tile_for_journey, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RecommendedTileForJourneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the view not found. When
      // several views are missing, only the earliest in this order is reported.
      id = R.id.points_tile_text_card;
      TextView pointsTileTextCard = ViewBindings.findChildViewById(rootView, id);
      if (pointsTileTextCard == null) {
        break missingId;
      }

      id = R.id.tile_complete_date_text;
      TextView tileCompleteDateText = ViewBindings.findChildViewById(rootView, id);
      if (tileCompleteDateText == null) {
        break missingId;
      }

      id = R.id.tile_completed_icon;
      ImageView tileCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileCompletedIcon == null) {
        break missingId;
      }

      id = R.id.tile_cta_text;
      TextView tileCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tileCtaText == null) {
        break missingId;
      }

      id = R.id.tile_title_text;
      TextView tileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tileTitleText == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecommendedTileForJourneyBinding((LinearLayout) rootView, pointsTileTextCard,
          tileCompleteDateText, tileCompletedIcon, tileCtaText, tileTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
