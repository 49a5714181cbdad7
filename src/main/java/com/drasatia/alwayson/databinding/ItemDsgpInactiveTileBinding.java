/*
 * Binds a CardView tile holding title, explanation and source-link texts, a get-started TextView,
 * a LinearLayout, and an included incentive layout wrapped in its own IncentiveLayoutBinding.
 * inflate creates the card and passes its root to bind. bind finds each child by id and stops at
 * the first absent one with a NullPointerException naming it. Otherwise it builds an immutable
 * holder of all six references.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpInactiveTileBinding implements ViewBinding {
  /**
   * The root is a CardView here, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dsgpInactiveTileWhyText;

  @NonNull
  public final LinearLayout inactiveDsgpRecommendedLayout;

  /**
   * Sub-binding for the included incentive layout; its inner views are reached through this
   * object, not through the raw included view.
   */
  @NonNull
  public final IncentiveLayoutBinding incentive;

  /**
   * Although the name ends in Button, the field and its lookup use TextView, so the layout child
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tileInactiveDsgpGetStartedButton;

  @NonNull
  public final TextView tileInactiveDsgpTitleTextView;

  @NonNull
  public final TextView txtViewDetailedSourceLink;

  /**
   * Private, so only bind creates instances, and it does so after every child has been found.
   */
  private ItemDsgpInactiveTileBinding(@NonNull CardView rootView,
      @NonNull TextView dsgpInactiveTileWhyText,
      @NonNull LinearLayout inactiveDsgpRecommendedLayout, @NonNull IncentiveLayoutBinding incentive,
      @NonNull TextView tileInactiveDsgpGetStartedButton,
      @NonNull TextView tileInactiveDsgpTitleTextView,
      @NonNull TextView txtViewDetailedSourceLink) {
    this.rootView = rootView;
    this.dsgpInactiveTileWhyText = dsgpInactiveTileWhyText;
    this.inactiveDsgpRecommendedLayout = inactiveDsgpRecommendedLayout;
    this.incentive = incentive;
    this.tileInactiveDsgpGetStartedButton = tileInactiveDsgpGetStartedButton;
    this.tileInactiveDsgpTitleTextView = tileInactiveDsgpTitleTextView;
    this.txtViewDetailedSourceLink = txtViewDetailedSourceLink;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpInactiveTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly; attach
   * stays false in the inflate call so the inflated root, not the parent, is returned and bound.
   */
  @NonNull
  public static ItemDsgpInactiveTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dsgp_inactive_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so with several children absent only the first is reported. For
   * example, if both incentive and tile_inactive_dsgp_title_text_view are missing, incentive is
   * named because it is checked earlier.
   */
  @NonNull
  public static ItemDsgpInactiveTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.dsgp_inactive_tile_why_text;
      TextView dsgpInactiveTileWhyText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpInactiveTileWhyText == null) {
        break missingId;
      }

      id = R.id.inactive_dsgp_recommended_layout;
      LinearLayout inactiveDsgpRecommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveDsgpRecommendedLayout == null) {
        break missingId;
      }

      id = R.id.incentive;
      View incentive = ViewBindings.findChildViewById(rootView, id);
      if (incentive == null) {
        break missingId;
      }
      // The incentive sub-binding is built as soon as its view is found, before the remaining ids
      // are checked.
      IncentiveLayoutBinding binding_incentive = IncentiveLayoutBinding.bind(incentive);

      id = R.id.tile_inactive_dsgp_get_started_button;
      TextView tileInactiveDsgpGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (tileInactiveDsgpGetStartedButton == null) {
        break missingId;
      }

      id = R.id.tile_inactive_dsgp_title_text_view;
      TextView tileInactiveDsgpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileInactiveDsgpTitleTextView == null) {
        break missingId;
      }

      id = R.id.txt_view_detailed_source_link;
      TextView txtViewDetailedSourceLink = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetailedSourceLink == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemDsgpInactiveTileBinding((CardView) rootView, dsgpInactiveTileWhyText,
          inactiveDsgpRecommendedLayout, binding_incentive, tileInactiveDsgpGetStartedButton,
          tileInactiveDsgpTitleTextView, txtViewDetailedSourceLink);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
