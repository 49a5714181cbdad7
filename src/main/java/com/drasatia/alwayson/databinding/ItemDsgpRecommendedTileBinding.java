/*
 * Binds a CardView tile for a recommended entry: a title, two explanation texts, a recommended
 * label, a start-now call-to-action text and a source-link text. It also holds star and icon
 * images, a LinearLayout, and an included incentive layout wrapped in IncentiveLayoutBinding.
 * inflate creates the card and passes the root to bind, which finds all ten children by id in a
 * fixed order. bind then either returns a holder of final references or throws
 * NullPointerException for the first child it cannot find. The holder never changes and exposes
 * the card through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpRecommendedTileBinding implements ViewBinding {
  /**
   * The card root, private and returned as a CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Both this and dsgpRecommendedTileWhyText are required children, so the layout must contain
   * both ids or bind fails.
   */
  @NonNull
  public final TextView dsgpRecommendedTileWhyTempText;

  @NonNull
  public final TextView dsgpRecommendedTileWhyText;

  @NonNull
  public final ImageView imageStar;

  /**
   * Its id is incentive_layout, unlike the inactive tile's incentive, so each tile's layout must
   * use the id its own binding looks up.
   */
  @NonNull
  public final IncentiveLayoutBinding incentiveLayout;

  @NonNull
  public final LinearLayout recommendedProgramTileRecommendedLayout;

  @NonNull
  public final ImageView tileRecommendedProgramIcon;

  @NonNull
  public final TextView tileRecommendedProgramStartNowCta;

  @NonNull
  public final TextView tileRecommendedProgramTitleTextView;

  @NonNull
  public final TextView txtRecommended;

  @NonNull
  public final TextView txtRecommendedProgramViewDetailedSourceLink;

  /**
   * Private, so instances come only from bind after all ten children are found.
   */
  private ItemDsgpRecommendedTileBinding(@NonNull CardView rootView,
      @NonNull TextView dsgpRecommendedTileWhyTempText,
      @NonNull TextView dsgpRecommendedTileWhyText, @NonNull ImageView imageStar,
      @NonNull IncentiveLayoutBinding incentiveLayout,
      @NonNull LinearLayout recommendedProgramTileRecommendedLayout,
      @NonNull ImageView tileRecommendedProgramIcon,
      @NonNull TextView tileRecommendedProgramStartNowCta,
      @NonNull TextView tileRecommendedProgramTitleTextView, @NonNull TextView txtRecommended,
      @NonNull TextView txtRecommendedProgramViewDetailedSourceLink) {
    this.rootView = rootView;
    this.dsgpRecommendedTileWhyTempText = dsgpRecommendedTileWhyTempText;
    this.dsgpRecommendedTileWhyText = dsgpRecommendedTileWhyText;
    this.imageStar = imageStar;
    this.incentiveLayout = incentiveLayout;
    this.recommendedProgramTileRecommendedLayout = recommendedProgramTileRecommendedLayout;
    this.tileRecommendedProgramIcon = tileRecommendedProgramIcon;
    this.tileRecommendedProgramStartNowCta = tileRecommendedProgramStartNowCta;
    this.tileRecommendedProgramTitleTextView = tileRecommendedProgramTitleTextView;
    this.txtRecommended = txtRecommended;
    this.txtRecommendedProgramViewDetailedSourceLink = txtRecommendedProgramViewDetailedSourceLink;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: no parent-derived layout params and no attaching.
   */
  @NonNull
  public static ItemDsgpRecommendedTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpRecommendedTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card itself is returned and bound; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dsgp_recommended_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and only the first absent id is reported. For example,
   * if image_star and txt_recommended are both missing, image_star is named because it comes third
   * in the order and txt_recommended ninth.
   */
  @NonNull
  public static ItemDsgpRecommendedTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.dsgp_recommended_tile_why_temp_text;
      TextView dsgpRecommendedTileWhyTempText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpRecommendedTileWhyTempText == null) {
        break missingId;
      }

      id = R.id.dsgp_recommended_tile_why_text;
      TextView dsgpRecommendedTileWhyText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpRecommendedTileWhyText == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.incentive_layout;
      View incentiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLayout == null) {
        break missingId;
      }
      // The incentive sub-binding is built right after its view is found, so it exists even if a
      // later lookup fails and the whole call throws.
      IncentiveLayoutBinding binding_incentiveLayout = IncentiveLayoutBinding.bind(incentiveLayout);

      id = R.id.recommended_program_tile_recommended_layout;
      LinearLayout recommendedProgramTileRecommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProgramTileRecommendedLayout == null) {
        break missingId;
      }

      id = R.id.tile_recommended_program_icon;
      ImageView tileRecommendedProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileRecommendedProgramIcon == null) {
        break missingId;
      }

      id = R.id.tile_recommended_program_start_now_cta;
      TextView tileRecommendedProgramStartNowCta = ViewBindings.findChildViewById(rootView, id);
      if (tileRecommendedProgramStartNowCta == null) {
        break missingId;
      }

      id = R.id.tile_recommended_program_title_text_view;
      TextView tileRecommendedProgramTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileRecommendedProgramTitleTextView == null) {
        break missingId;
      }

      id = R.id.txt_recommended;
      TextView txtRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommended == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all ten children are present.
      id = R.id.txt_recommended_program_view_detailed_source_link;
      TextView txtRecommendedProgramViewDetailedSourceLink = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedProgramViewDetailedSourceLink == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemDsgpRecommendedTileBinding((CardView) rootView,
          dsgpRecommendedTileWhyTempText, dsgpRecommendedTileWhyText, imageStar,
          binding_incentiveLayout, recommendedProgramTileRecommendedLayout,
          tileRecommendedProgramIcon, tileRecommendedProgramStartNowCta,
          tileRecommendedProgramTitleTextView, txtRecommended,
          txtRecommendedProgramViewDetailedSourceLink);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
