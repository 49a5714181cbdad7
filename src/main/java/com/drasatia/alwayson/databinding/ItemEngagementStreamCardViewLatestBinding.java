/*
 * Gives callers direct references to the views of the item_engagement_stream_card_view_latest
 * layout, so they do not have to look them up again. A caller either calls an inflate overload,
 * which inflates the layout and then passes its root to bind, or calls bind on a root it already
 * has. bind looks up each required child by ID in a fixed order. Only when every lookup succeeds
 * does it pass the results to the private constructor. A missing child makes bind throw rather
 * than return a partly filled binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so an instance never changes after bind returns it.
 */
public final class ItemEngagementStreamCardViewLatestBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts this same object into
   * dashboardCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ComposeView composeView;

  /**
   * Not found by a child lookup: bind casts the root itself to CardView, so this field and
   * rootView refer to one view object.
   */
  @NonNull
  public final CardView dashboardCardView;

  @NonNull
  public final LinearLayout engagementStreamCardActionContainer;

  @NonNull
  public final RelativeLayout engagementStreamCardContainer;

  @NonNull
  public final ImageView engagementStreamCardDismiss;

  @NonNull
  public final TextView engagementStreamCardHeader;

  @NonNull
  public final ImageView engagementStreamCardImage;

  @NonNull
  public final ImageView engagementStreamCardMoreInfoImageView;

  @NonNull
  public final TextView engagementStreamCardShortDescription;

  @NonNull
  public final LinearLayout engagementStreamCardTextContainer;

  @NonNull
  public final TextView engagementStreamCardTitle;

  /**
   * Binding for a sub-layout: bind finds that sub-layout's root by ID and wraps it, so its inner
   * views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutDescriptionFlipCardBinding exploreTilesDismissLayout;

  @NonNull
  public final IncentiveLayoutBinding exploreTilesIncentivesLayout;

  @NonNull
  public final TextView itemEngagementStreamActionPrimary;

  @NonNull
  public final TextView itemEngagementStreamActionSecondary;

  /**
   * Only stores its arguments; bind calls it only after every required view has been found.
   */
  private ItemEngagementStreamCardViewLatestBinding(@NonNull CardView rootView,
      @NonNull FrameLayout cardContainer, @NonNull ComposeView composeView,
      @NonNull CardView dashboardCardView, @NonNull LinearLayout engagementStreamCardActionContainer,
      @NonNull RelativeLayout engagementStreamCardContainer,
      @NonNull ImageView engagementStreamCardDismiss, @NonNull TextView engagementStreamCardHeader,
      @NonNull ImageView engagementStreamCardImage,
      @NonNull ImageView engagementStreamCardMoreInfoImageView,
      @NonNull TextView engagementStreamCardShortDescription,
      @NonNull LinearLayout engagementStreamCardTextContainer,
      @NonNull TextView engagementStreamCardTitle,
      @NonNull LayoutDescriptionFlipCardBinding exploreTilesDismissLayout,
      @NonNull IncentiveLayoutBinding exploreTilesIncentivesLayout,
      @NonNull TextView itemEngagementStreamActionPrimary,
      @NonNull TextView itemEngagementStreamActionSecondary) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.composeView = composeView;
    this.dashboardCardView = dashboardCardView;
    this.engagementStreamCardActionContainer = engagementStreamCardActionContainer;
    this.engagementStreamCardContainer = engagementStreamCardContainer;
    this.engagementStreamCardDismiss = engagementStreamCardDismiss;
    this.engagementStreamCardHeader = engagementStreamCardHeader;
    this.engagementStreamCardImage = engagementStreamCardImage;
    this.engagementStreamCardMoreInfoImageView = engagementStreamCardMoreInfoImageView;
    this.engagementStreamCardShortDescription = engagementStreamCardShortDescription;
    this.engagementStreamCardTextContainer = engagementStreamCardTextContainer;
    this.engagementStreamCardTitle = engagementStreamCardTitle;
    this.exploreTilesDismissLayout = exploreTilesDismissLayout;
    this.exploreTilesIncentivesLayout = exploreTilesIncentivesLayout;
    this.itemEngagementStreamActionPrimary = itemEngagementStreamActionPrimary;
    this.itemEngagementStreamActionSecondary = itemEngagementStreamActionSecondary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamCardViewLatestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamCardViewLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout's own root instead of
    // the parent, and bind needs that root; any parent given here is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.item_engagement_stream_card_view_latest, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamCardViewLatestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // so the single throw after the block reports whichever view was missing first.
    missingId: {
      id = R.id.card_container;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when none has the ID.
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a root that is not a CardView and also
      // lacks card_container is reported as a missing view rather than as a ClassCastException.
      CardView dashboardCardView = (CardView) rootView;

      id = R.id.engagement_stream_card_action_container;
      LinearLayout engagementStreamCardActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardActionContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_container;
      RelativeLayout engagementStreamCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_dismiss;
      ImageView engagementStreamCardDismiss = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDismiss == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_header;
      TextView engagementStreamCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardHeader == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_image;
      ImageView engagementStreamCardImage = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardImage == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_more_info_image_view;
      ImageView engagementStreamCardMoreInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardMoreInfoImageView == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_short_description;
      TextView engagementStreamCardShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardShortDescription == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_text_container;
      LinearLayout engagementStreamCardTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTextContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_title;
      TextView engagementStreamCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTitle == null) {
        break missingId;
      }

      id = R.id.explore_tiles_dismiss_layout;
      View exploreTilesDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTilesDismissLayout == null) {
        break missingId;
      }
      // The found view becomes the root of a separate binding, which handles the lookups for that
      // sub-layout's own children.
      LayoutDescriptionFlipCardBinding binding_exploreTilesDismissLayout = LayoutDescriptionFlipCardBinding.bind(exploreTilesDismissLayout);

      id = R.id.explore_tiles_incentives_layout;
      View exploreTilesIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTilesIncentivesLayout == null) {
        break missingId;
      }
      IncentiveLayoutBinding binding_exploreTilesIncentivesLayout = IncentiveLayoutBinding.bind(exploreTilesIncentivesLayout);

      id = R.id.item_engagement_stream_action_primary;
      TextView itemEngagementStreamActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamActionPrimary == null) {
        break missingId;
      }

      id = R.id.item_engagement_stream_action_secondary;
      TextView itemEngagementStreamActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamActionSecondary == null) {
        break missingId;
      }

      // Reached only after every lookup has found a view; the root is cast again for the rootView
      // field, giving the same object as dashboardCardView.
      return new ItemEngagementStreamCardViewLatestBinding((CardView) rootView, cardContainer,
          composeView, dashboardCardView, engagementStreamCardActionContainer,
          engagementStreamCardContainer, engagementStreamCardDismiss, engagementStreamCardHeader,
          engagementStreamCardImage, engagementStreamCardMoreInfoImageView,
          engagementStreamCardShortDescription, engagementStreamCardTextContainer,
          engagementStreamCardTitle, binding_exploreTilesDismissLayout,
          binding_exploreTilesIncentivesLayout, itemEngagementStreamActionPrimary,
          itemEngagementStreamActionSecondary);
    }
    // Turns the numeric ID into its full resource name so the message is readable; for example, if
    // card_container is found but composeView is not, id still holds R.id.composeView and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
