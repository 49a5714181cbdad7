/*
 * Holds typed references to the views of the challenge card layout so callers can fill a card
 * without looking views up by id. Both inflate overloads build the tree from
 * R.layout.item_challenge_card and pass its root to bind. bind finds each required child, wraps
 * the incentives view in its own IncentiveLayoutBinding and hands everything to the private
 * constructor. Fields are set once there and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drasatia.alwayson.R;

public final class ItemChallengeCardBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as MaterialCardView, so card-specific setters need
   * no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView challengeCardImage;

  @NonNull
  public final RelativeLayout challengeCardImageContainer;

  @NonNull
  public final TextView challengeCta;

  @NonNull
  public final TextView challengeDuration;

  @NonNull
  public final ImageView challengeLongDescImage;

  @NonNull
  public final TextView challengeShortDescription;

  @NonNull
  public final TextView challengeStartDate;

  @NonNull
  public final TextView challengeTitle;

  @NonNull
  public final TextView challengeType;

  @NonNull
  public final LinearLayout enrollmentBannerLayout;

  /**
   * A nested binding, not a raw view: bind wraps the view found under R.id.incentives with
   * IncentiveLayoutBinding.bind and stores the result.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has found
   * its view; each public field is therefore non-null.
   */
  private ItemChallengeCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView challengeCardImage, @NonNull RelativeLayout challengeCardImageContainer,
      @NonNull TextView challengeCta, @NonNull TextView challengeDuration,
      @NonNull ImageView challengeLongDescImage, @NonNull TextView challengeShortDescription,
      @NonNull TextView challengeStartDate, @NonNull TextView challengeTitle,
      @NonNull TextView challengeType, @NonNull LinearLayout enrollmentBannerLayout,
      @NonNull IncentiveLayoutBinding incentives) {
    this.rootView = rootView;
    this.challengeCardImage = challengeCardImage;
    this.challengeCardImageContainer = challengeCardImageContainer;
    this.challengeCta = challengeCta;
    this.challengeDuration = challengeDuration;
    this.challengeLongDescImage = challengeLongDescImage;
    this.challengeShortDescription = challengeShortDescription;
    this.challengeStartDate = challengeStartDate;
    this.challengeTitle = challengeTitle;
    this.challengeType = challengeType;
    this.enrollmentBannerLayout = enrollmentBannerLayout;
    this.incentives = incentives;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters fit that container; attaching happens below
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failed id. Lookups stop at the first miss, so if both challenge_cta
    // and challenge_title were absent, only challenge_cta would be named.
    missingId: {
      id = R.id.challenge_card_image;
      // findChildViewById returns null rather than throwing when nothing under rootView matches,
      // which the null checks rely on.
      ImageView challengeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImage == null) {
        break missingId;
      }

      id = R.id.challenge_card_image_container;
      RelativeLayout challengeCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImageContainer == null) {
        break missingId;
      }

      id = R.id.challenge_cta;
      TextView challengeCta = ViewBindings.findChildViewById(rootView, id);
      if (challengeCta == null) {
        break missingId;
      }

      id = R.id.challenge_duration;
      TextView challengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (challengeDuration == null) {
        break missingId;
      }

      id = R.id.challenge_long_desc_image;
      ImageView challengeLongDescImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeLongDescImage == null) {
        break missingId;
      }

      id = R.id.challenge_short_description;
      TextView challengeShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeShortDescription == null) {
        break missingId;
      }

      id = R.id.challenge_start_date;
      TextView challengeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (challengeStartDate == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.challenge_type;
      TextView challengeType = ViewBindings.findChildViewById(rootView, id);
      if (challengeType == null) {
        break missingId;
      }

      id = R.id.enrollment_banner_layout;
      LinearLayout enrollmentBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentBannerLayout == null) {
        break missingId;
      }

      id = R.id.incentives;
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      // The cast throws ClassCastException if bind is given a root that is not a MaterialCardView.
      return new ItemChallengeCardBinding((MaterialCardView) rootView, challengeCardImage,
          challengeCardImageContainer, challengeCta, challengeDuration, challengeLongDescImage,
          challengeShortDescription, challengeStartDate, challengeTitle, challengeType,
          enrollmentBannerLayout, binding_incentives);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
