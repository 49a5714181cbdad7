/*
 * Binds the featured challenge card. Under a MaterialCardView root, bind finds twelve plain child
 * views and one more view by id, in field order, and returns a binding only if all thirteen are
 * present. The last view is not kept as a raw view: it is bound again through
 * IncentiveLayoutBinding.bind, so callers reach its contents as a nested binding in the incentives
 * field. inflate builds the card from R.layout.item_feature_challenge_card and then defers to
 * bind. A missing view stops binding with a NullPointerException naming the first absent id.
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

public final class ItemFeatureChallengeCardBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView. getRoot returns it with that type and bind casts to it, so the
   * layout's top element must be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView challengeCardImage;

  @NonNull
  public final RelativeLayout challengeCardImageContainer;

  @NonNull
  public final LinearLayout challengeContentContainer;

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
  public final RelativeLayout ctaContainer;

  @NonNull
  public final LinearLayout enrollmentBannerLayout;

  /**
   * Holds a nested binding rather than a View; incentives.getRoot() gives that view itself.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  /**
   * Fourteen arguments in the same order as the fields. Several are TextViews, so swapping two of
   * them in the call from bind would still compile but would silently mix up fields.
   */
  private ItemFeatureChallengeCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView challengeCardImage,
      @NonNull RelativeLayout challengeCardImageContainer,
      @NonNull LinearLayout challengeContentContainer, @NonNull TextView challengeCta,
      @NonNull TextView challengeDuration, @NonNull ImageView challengeLongDescImage,
      @NonNull TextView challengeShortDescription, @NonNull TextView challengeStartDate,
      @NonNull TextView challengeTitle, @NonNull TextView challengeType,
      @NonNull RelativeLayout ctaContainer, @NonNull LinearLayout enrollmentBannerLayout,
      @NonNull IncentiveLayoutBinding incentives) {
    this.rootView = rootView;
    this.challengeCardImage = challengeCardImage;
    this.challengeCardImageContainer = challengeCardImageContainer;
    this.challengeContentContainer = challengeContentContainer;
    this.challengeCta = challengeCta;
    this.challengeDuration = challengeDuration;
    this.challengeLongDescImage = challengeLongDescImage;
    this.challengeShortDescription = challengeShortDescription;
    this.challengeStartDate = challengeStartDate;
    this.challengeTitle = challengeTitle;
    this.challengeType = challengeType;
    this.ctaContainer = ctaContainer;
    this.enrollmentBannerLayout = enrollmentBannerLayout;
    this.incentives = incentives;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the card itself; if requested, the card is added
    // to parent afterwards.
    View root = inflater.inflate(R.layout.item_feature_challenge_card, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureChallengeCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups go in the order the fields are declared. For example, if challenge_title and
    // cta_container were both absent, the first eight lookups succeed and the exception names
    // challenge_title.
    missingId: {
      id = R.id.challenge_card_image;
      ImageView challengeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImage == null) {
        break missingId;
      }

      id = R.id.challenge_card_image_container;
      RelativeLayout challengeCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengeCardImageContainer == null) {
        break missingId;
      }

      id = R.id.challenge_content_container;
      LinearLayout challengeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengeContentContainer == null) {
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

      id = R.id.cta_container;
      RelativeLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_banner_layout;
      LinearLayout enrollmentBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentBannerLayout == null) {
        break missingId;
      }

      id = R.id.incentives;
      // Fetched as a plain View and passed to IncentiveLayoutBinding.bind below, which produces
      // the nested binding stored in incentives.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // Runs only after the incentives view is known to exist. Nothing here catches exceptions, so
      // any exception thrown by IncentiveLayoutBinding.bind leaves this method unchanged.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      // Reached only when all thirteen lookups succeeded: the card root is cast, and the remaining
      // arguments are the looked-up views and the nested binding.
      return new ItemFeatureChallengeCardBinding((MaterialCardView) rootView, challengeCardImage,
          challengeCardImageContainer, challengeContentContainer, challengeCta, challengeDuration,
          challengeLongDescImage, challengeShortDescription, challengeStartDate, challengeTitle,
          challengeType, ctaContainer, enrollmentBannerLayout, binding_incentives);
    }
    // id still holds the failing lookup's id, because each step assigns id before searching and
    // the block is left right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
