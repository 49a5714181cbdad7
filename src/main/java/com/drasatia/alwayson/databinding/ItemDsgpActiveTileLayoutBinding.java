/*
 * Holds typed references to the views of the item_dsgp_active_tile_layout resource, whose root is
 * a CardView. Both inflate overloads end in bind. Bind looks up each required child by ID in a
 * fixed order, wraps the incentive child in its own IncentiveLayoutBinding, and passes everything
 * to the private constructor, so a binding exists only once every child has been found. A missing
 * child stops construction with a NullPointerException naming that child's resource. The fields
 * are final and set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpActiveTileLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout activeDsgpRecommendedLayout;

  @NonNull
  public final ImageView activeProgramImageContainer;

  @NonNull
  public final RelativeLayout activeRecommendationLabelContainer;

  @NonNull
  public final TextView dsgpActiveTileWhyText;

  @NonNull
  public final ImageView imageStar;

  /**
   * Nested binding for the included incentive layout, built in bind from the child with ID
   * incentive rather than held as a plain view.
   */
  @NonNull
  public final IncentiveLayoutBinding incentive;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field and getRoot return one CardView.
   */
  @NonNull
  public final CardView itemEngagementStreamRecommendedTile;

  @NonNull
  public final RelativeLayout recommendedTileDataContainer;

  @NonNull
  public final TextView tileActiveDsgpGetStartedButton;

  @NonNull
  public final TextView tileActiveDsgpTitleTextView;

  @NonNull
  public final TextView txtActive;

  @NonNull
  public final TextView txtRecommended;

  @NonNull
  public final TextView txtViewDetailedSourceLink;

  /**
   * Private, so instances come only from bind after every view has passed its null check; it only
   * stores the references.
   */
  private ItemDsgpActiveTileLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout activeDsgpRecommendedLayout,
      @NonNull ImageView activeProgramImageContainer,
      @NonNull RelativeLayout activeRecommendationLabelContainer,
      @NonNull TextView dsgpActiveTileWhyText, @NonNull ImageView imageStar,
      @NonNull IncentiveLayoutBinding incentive, @NonNull CardView itemEngagementStreamRecommendedTile,
      @NonNull RelativeLayout recommendedTileDataContainer,
      @NonNull TextView tileActiveDsgpGetStartedButton,
      @NonNull TextView tileActiveDsgpTitleTextView, @NonNull TextView txtActive,
      @NonNull TextView txtRecommended, @NonNull TextView txtViewDetailedSourceLink) {
    this.rootView = rootView;
    this.activeDsgpRecommendedLayout = activeDsgpRecommendedLayout;
    this.activeProgramImageContainer = activeProgramImageContainer;
    this.activeRecommendationLabelContainer = activeRecommendationLabelContainer;
    this.dsgpActiveTileWhyText = dsgpActiveTileWhyText;
    this.imageStar = imageStar;
    this.incentive = incentive;
    this.itemEngagementStreamRecommendedTile = itemEngagementStreamRecommendedTile;
    this.recommendedTileDataContainer = recommendedTileDataContainer;
    this.tileActiveDsgpGetStartedButton = tileActiveDsgpGetStartedButton;
    this.tileActiveDsgpTitleTextView = tileActiveDsgpTitleTextView;
    this.txtActive = txtActive;
    this.txtRecommended = txtRecommended;
    this.txtViewDetailedSourceLink = txtViewDetailedSourceLink;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpActiveTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpActiveTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs; with true
    // it would return parent instead. Attaching happens separately below, and a true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dsgp_active_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpActiveTileLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds that view's ID;
    // lookups run in field order, so the first missing child is the one reported even if later
    // ones are missing too.
    missingId: {
      id = R.id.active_dsgp_recommended_layout;
      LinearLayout activeDsgpRecommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeDsgpRecommendedLayout == null) {
        break missingId;
      }

      id = R.id.active_program_image_container;
      ImageView activeProgramImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeProgramImageContainer == null) {
        break missingId;
      }

      id = R.id.active_recommendation_label_container;
      RelativeLayout activeRecommendationLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeRecommendationLabelContainer == null) {
        break missingId;
      }

      id = R.id.dsgp_active_tile_why_text;
      TextView dsgpActiveTileWhyText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpActiveTileWhyText == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.incentive;
      View incentive = ViewBindings.findChildViewById(rootView, id);
      if (incentive == null) {
        break missingId;
      }
      // The nested binding is created as soon as the incentive child is found and before the
      // remaining lookups, so it is built even when a later child turns out to be missing.
      IncentiveLayoutBinding binding_incentive = IncentiveLayoutBinding.bind(incentive);

      // No lookup or null check is needed for the root, but the cast throws ClassCastException
      // when the root is not a CardView.
      CardView itemEngagementStreamRecommendedTile = (CardView) rootView;

      id = R.id.recommended_tile_data_container;
      RelativeLayout recommendedTileDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileDataContainer == null) {
        break missingId;
      }

      id = R.id.tile_active_dsgp_get_started_button;
      TextView tileActiveDsgpGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (tileActiveDsgpGetStartedButton == null) {
        break missingId;
      }

      id = R.id.tile_active_dsgp_title_text_view;
      TextView tileActiveDsgpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileActiveDsgpTitleTextView == null) {
        break missingId;
      }

      id = R.id.txt_active;
      TextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txt_recommended;
      TextView txtRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommended == null) {
        break missingId;
      }

      id = R.id.txt_view_detailed_source_link;
      TextView txtViewDetailedSourceLink = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetailedSourceLink == null) {
        break missingId;
      }

      return new ItemDsgpActiveTileLayoutBinding((CardView) rootView, activeDsgpRecommendedLayout,
          activeProgramImageContainer, activeRecommendationLabelContainer,
          dsgpActiveTileWhyText, imageStar, binding_incentive, itemEngagementStreamRecommendedTile,
          recommendedTileDataContainer, tileActiveDsgpGetStartedButton, tileActiveDsgpTitleTextView,
          txtActive, txtRecommended, txtViewDetailedSourceLink);
    }
    // Reached only through a break; getResourceName expands the stored ID into its full name, so a
    // missing txt_active gives a message ending in id/txt_active.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
