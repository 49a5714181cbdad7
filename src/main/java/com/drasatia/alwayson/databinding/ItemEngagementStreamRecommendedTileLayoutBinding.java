/*
 * Inflates the item_engagement_stream_recommended_tile_layout layout and keeps typed references to
 * its CardView root, two Buttons, two ImageViews, a TextView, a RelativeLayout and a nested
 * IncentiveLayoutForTilesBinding. Each inflate call ends in bind, which searches for the children
 * in a fixed order and either constructs the binding or throws, naming the first missing id.
 * itemRecommendedTile and getRoot return the same CardView.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class ItemEngagementStreamRecommendedTileLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, cast in bind rather than searched for, since findChildViewById only looks
   * beneath the root.
   */
  @NonNull
  public final CardView itemRecommendedTile;

  /**
   * Built over the view found under journey_tiles_incentives_layout, so the included layout's
   * views are reached through this nested binding.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding journeyTilesIncentivesLayout;

  @NonNull
  public final ImageView recommendedTileBgImage;

  @NonNull
  public final RelativeLayout recommendedTileContainer;

  @NonNull
  public final Button recommendedTileGetStartedBtn;

  @NonNull
  public final ImageView recommendedTileMoreInfoImage;

  @NonNull
  public final Button recommendedTileNotNowBtn;

  @NonNull
  public final TextView recommendedTileTitle;

  /**
   * Private, so bind is the only caller; it stores views already checked against null.
   */
  private ItemEngagementStreamRecommendedTileLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView itemRecommendedTile,
      @NonNull IncentiveLayoutForTilesBinding journeyTilesIncentivesLayout,
      @NonNull ImageView recommendedTileBgImage,
      @NonNull RelativeLayout recommendedTileContainer,
      @NonNull Button recommendedTileGetStartedBtn, @NonNull ImageView recommendedTileMoreInfoImage,
      @NonNull Button recommendedTileNotNowBtn, @NonNull TextView recommendedTileTitle) {
    this.rootView = rootView;
    this.itemRecommendedTile = itemRecommendedTile;
    this.journeyTilesIncentivesLayout = journeyTilesIncentivesLayout;
    this.recommendedTileBgImage = recommendedTileBgImage;
    this.recommendedTileContainer = recommendedTileContainer;
    this.recommendedTileGetStartedBtn = recommendedTileGetStartedBtn;
    this.recommendedTileMoreInfoImage = recommendedTileMoreInfoImage;
    this.recommendedTileNotNowBtn = recommendedTileNotNowBtn;
    this.recommendedTileTitle = recommendedTileTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamRecommendedTileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not resolved, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamRecommendedTileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for that parent without
    // attaching. attachToParent set to true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_engagement_stream_recommended_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamRecommendedTileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // A break leaves id holding the id of the lookup that returned null, which the code after the
    // block turns into the error message.
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException before any
      // child is searched.
      CardView itemRecommendedTile = (CardView) rootView;

      id = R.id.journey_tiles_incentives_layout;
      // Kept as a plain View because only its wrapper is stored. The nested bind runs before the
      // remaining lookups, so they happen only once it has returned.
      View journeyTilesIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (journeyTilesIncentivesLayout == null) {
        break missingId;
      }
      IncentiveLayoutForTilesBinding binding_journeyTilesIncentivesLayout = IncentiveLayoutForTilesBinding.bind(journeyTilesIncentivesLayout);

      id = R.id.recommended_tile_bg_image;
      ImageView recommendedTileBgImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileBgImage == null) {
        break missingId;
      }

      id = R.id.recommended_tile_container;
      RelativeLayout recommendedTileContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileContainer == null) {
        break missingId;
      }

      id = R.id.recommended_tile_get_started_btn;
      // The found view is cast to Button, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      Button recommendedTileGetStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileGetStartedBtn == null) {
        break missingId;
      }

      id = R.id.recommended_tile_more_info_image;
      ImageView recommendedTileMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileMoreInfoImage == null) {
        break missingId;
      }

      id = R.id.recommended_tile_not_now_btn;
      Button recommendedTileNotNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileNotNowBtn == null) {
        break missingId;
      }

      id = R.id.recommended_tile_title;
      TextView recommendedTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as itemRecommendedTile, so the two fields share
      // one object.
      return new ItemEngagementStreamRecommendedTileLayoutBinding((CardView) rootView,
          itemRecommendedTile, binding_journeyTilesIncentivesLayout, recommendedTileBgImage,
          recommendedTileContainer, recommendedTileGetStartedBtn, recommendedTileMoreInfoImage,
          recommendedTileNotNowBtn, recommendedTileTitle);
    }
    // A missing recommended_tile_title, for example, gives a message ending in
    // ":id/recommended_tile_title", taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
