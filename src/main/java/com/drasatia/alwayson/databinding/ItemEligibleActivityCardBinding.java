/*
 * Holds typed references to the views of the item_eligible_activity_card layout, under a CardView
 * root: the image container and image, title, type, description, call-to-action text, learn-more
 * image, mobile-feature text, and a nested incentive-layout binding. The inflate overloads build
 * the view tree and pass it to bind, which looks up nine children by id in declaration order. On
 * success, every field of the returned instance is non-null. The first absent id stops the lookups
 * and is reported in a NullPointerException.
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

public final class ItemEligibleActivityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout activityCardImageContainer;

  @NonNull
  public final ImageView eligibleActivityCardImage;

  @NonNull
  public final TextView eligibleActivityCta;

  @NonNull
  public final TextView eligibleActivityDesc;

  @NonNull
  public final ImageView eligibleActivityLearnMoreCta;

  @NonNull
  public final TextView eligibleActivityMobileFeatureText;

  @NonNull
  public final TextView eligibleActivityTitle;

  @NonNull
  public final TextView eligibleActivityType;

  /**
   * Binding for the included incentive layout, built from the view found under incentive_layout;
   * that layout's own children are reached through it.
   */
  @NonNull
  public final IncentiveLayoutBinding incentiveLayout;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemEligibleActivityCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout activityCardImageContainer,
      @NonNull ImageView eligibleActivityCardImage, @NonNull TextView eligibleActivityCta,
      @NonNull TextView eligibleActivityDesc, @NonNull ImageView eligibleActivityLearnMoreCta,
      @NonNull TextView eligibleActivityMobileFeatureText, @NonNull TextView eligibleActivityTitle,
      @NonNull TextView eligibleActivityType, @NonNull IncentiveLayoutBinding incentiveLayout) {
    this.rootView = rootView;
    this.activityCardImageContainer = activityCardImageContainer;
    this.eligibleActivityCardImage = eligibleActivityCardImage;
    this.eligibleActivityCta = eligibleActivityCta;
    this.eligibleActivityDesc = eligibleActivityDesc;
    this.eligibleActivityLearnMoreCta = eligibleActivityLearnMoreCta;
    this.eligibleActivityMobileFeatureText = eligibleActivityMobileFeatureText;
    this.eligibleActivityTitle = eligibleActivityTitle;
    this.eligibleActivityType = eligibleActivityType;
    this.incentiveLayout = incentiveLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEligibleActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEligibleActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by LayoutInflater, which would
    // otherwise return the parent and hand bind the wrong root.
    View root = inflater.inflate(R.layout.item_eligible_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEligibleActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_card_image_container;
      // findChildViewById returns the view cast to the declared type. An id that matches a view of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      RelativeLayout activityCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCardImageContainer == null) {
        break missingId;
      }

      id = R.id.eligible_activity_card_image;
      ImageView eligibleActivityCardImage = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityCardImage == null) {
        break missingId;
      }

      id = R.id.eligible_activity_cta;
      TextView eligibleActivityCta = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityCta == null) {
        break missingId;
      }

      id = R.id.eligible_activity_desc;
      TextView eligibleActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityDesc == null) {
        break missingId;
      }

      id = R.id.eligible_activity_learn_more_cta;
      ImageView eligibleActivityLearnMoreCta = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityLearnMoreCta == null) {
        break missingId;
      }

      id = R.id.eligible_activity_mobile_feature_text;
      TextView eligibleActivityMobileFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityMobileFeatureText == null) {
        break missingId;
      }

      id = R.id.eligible_activity_title;
      TextView eligibleActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityTitle == null) {
        break missingId;
      }

      id = R.id.eligible_activity_type;
      TextView eligibleActivityType = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityType == null) {
        break missingId;
      }

      id = R.id.incentive_layout;
      View incentiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLayout == null) {
        break missingId;
      }
      // Reached only once incentive_layout has been found, so the nested binding is never created
      // from a null view.
      IncentiveLayoutBinding binding_incentiveLayout = IncentiveLayoutBinding.bind(incentiveLayout);

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemEligibleActivityCardBinding((CardView) rootView, activityCardImageContainer,
          eligibleActivityCardImage, eligibleActivityCta, eligibleActivityDesc,
          eligibleActivityLearnMoreCta, eligibleActivityMobileFeatureText, eligibleActivityTitle,
          eligibleActivityType, binding_incentiveLayout);
    }
    // id still holds the failing lookup's id. For example, a layout missing only
    // eligible_activity_title arrives here with id set to R.id.eligible_activity_title. If an
    // earlier view such as eligible_activity_cta were also missing, that one would be reported
    // instead, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
