/*
 * Inflates the item_engagement_stream_personal_challenges_layout layout and keeps typed references
 * to its CardView root and nine descendants, one of them wrapped in a nested
 * IncentiveLayoutForTilesBinding. Both inflate overloads end in bind, which searches for the
 * children in a fixed order and either hands them all to the private constructor or throws, naming
 * the first one missing. The root is exposed twice, through getRoot and through
 * engagementStreamChallenges, and the two always refer to the same object, because bind passes the
 * same cast root for both.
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

/**
 * Shows content of tiles on the engagement stream page
 */
public final class ItemEngagementStreamPersonalChallengesLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same CardView as engagementStreamChallenges.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, taken by casting in bind rather than by searching, because
   * findChildViewById looks only beneath the root and could never return it.
   */
  @NonNull
  public final CardView engagementStreamChallenges;

  @NonNull
  public final RelativeLayout engagementStreamChallengesDataContainer;

  @NonNull
  public final LinearLayout personalChallengeTileCategoryContainer;

  @NonNull
  public final TextView personalChallengeTileCategoryValueTextView;

  @NonNull
  public final LinearLayout personalChallengeTileDurationContainer;

  @NonNull
  public final TextView personalChallengeTileDurationValueTextView;

  @NonNull
  public final TextView personalChallengeTileViewDetail;

  /**
   * Built by IncentiveLayoutForTilesBinding.bind over the view found under
   * personal_challenges_incentives_layout, so the included layout's views are reached through this
   * nested binding.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding personalChallengesIncentivesLayout;

  @NonNull
  public final ImageView personalChallengesTileImageView;

  @NonNull
  public final TextView personalChallengesTileTitleTextView;

  /**
   * Private, so bind is the only source of instances. It stores views bind has already checked
   * against null, and that is what keeps every field non-null.
   */
  private ItemEngagementStreamPersonalChallengesLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView engagementStreamChallenges,
      @NonNull RelativeLayout engagementStreamChallengesDataContainer,
      @NonNull LinearLayout personalChallengeTileCategoryContainer,
      @NonNull TextView personalChallengeTileCategoryValueTextView,
      @NonNull LinearLayout personalChallengeTileDurationContainer,
      @NonNull TextView personalChallengeTileDurationValueTextView,
      @NonNull TextView personalChallengeTileViewDetail,
      @NonNull IncentiveLayoutForTilesBinding personalChallengesIncentivesLayout,
      @NonNull ImageView personalChallengesTileImageView,
      @NonNull TextView personalChallengesTileTitleTextView) {
    this.rootView = rootView;
    this.engagementStreamChallenges = engagementStreamChallenges;
    this.engagementStreamChallengesDataContainer = engagementStreamChallengesDataContainer;
    this.personalChallengeTileCategoryContainer = personalChallengeTileCategoryContainer;
    this.personalChallengeTileCategoryValueTextView = personalChallengeTileCategoryValueTextView;
    this.personalChallengeTileDurationContainer = personalChallengeTileDurationContainer;
    this.personalChallengeTileDurationValueTextView = personalChallengeTileDurationValueTextView;
    this.personalChallengeTileViewDetail = personalChallengeTileViewDetail;
    this.personalChallengesIncentivesLayout = personalChallengesIncentivesLayout;
    this.personalChallengesTileImageView = personalChallengesTileImageView;
    this.personalChallengesTileTitleTextView = personalChallengesTileTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamPersonalChallengesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and its layout params are not resolved against any
    // container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamPersonalChallengesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // without attaching it. If attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_engagement_stream_personal_challenges_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamPersonalChallengesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that failed; the success path returns from inside.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-view error.
      CardView engagementStreamChallenges = (CardView) rootView;

      id = R.id.engagement_stream_challenges_data_container;
      // findChildViewById returns null when no descendant has the id, and its result is cast to
      // the declared type, so a view of the wrong class under this id throws ClassCastException
      // instead of breaking out.
      RelativeLayout engagementStreamChallengesDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamChallengesDataContainer == null) {
        break missingId;
      }

      id = R.id.personal_challenge_tile_category_container;
      LinearLayout personalChallengeTileCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengeTileCategoryContainer == null) {
        break missingId;
      }

      id = R.id.personal_challenge_tile_category_value_text_view;
      TextView personalChallengeTileCategoryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengeTileCategoryValueTextView == null) {
        break missingId;
      }

      id = R.id.personal_challenge_tile_duration_container;
      LinearLayout personalChallengeTileDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengeTileDurationContainer == null) {
        break missingId;
      }

      id = R.id.personal_challenge_tile_duration_value_text_view;
      TextView personalChallengeTileDurationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengeTileDurationValueTextView == null) {
        break missingId;
      }

      id = R.id.personal_challenge_tile_view_detail;
      TextView personalChallengeTileViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengeTileViewDetail == null) {
        break missingId;
      }

      id = R.id.personal_challenges_incentives_layout;
      // Fetched as a plain View because only its wrapper is kept. The wrapper is built before the
      // image and title lookups, so those two run only after the nested bind returns.
      View personalChallengesIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesIncentivesLayout == null) {
        break missingId;
      }
      IncentiveLayoutForTilesBinding binding_personalChallengesIncentivesLayout = IncentiveLayoutForTilesBinding.bind(personalChallengesIncentivesLayout);

      id = R.id.personal_challenges_tile_image_view;
      ImageView personalChallengesTileImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesTileImageView == null) {
        break missingId;
      }

      id = R.id.personal_challenges_tile_title_text_view;
      TextView personalChallengesTileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesTileTitleTextView == null) {
        break missingId;
      }

      // The same root goes in twice, as rootView and as engagementStreamChallenges; the second
      // cast repeats the earlier one on the same object.
      return new ItemEngagementStreamPersonalChallengesLayoutBinding((CardView) rootView,
          engagementStreamChallenges, engagementStreamChallengesDataContainer,
          personalChallengeTileCategoryContainer, personalChallengeTileCategoryValueTextView,
          personalChallengeTileDurationContainer, personalChallengeTileDurationValueTextView,
          personalChallengeTileViewDetail, binding_personalChallengesIncentivesLayout,
          personalChallengesTileImageView, personalChallengesTileTitleTextView);
    }
    // If personal_challenge_tile_view_detail were the first absent view, getResourceName would
    // yield its full resource name, and the message would end in
    // ":id/personal_challenge_tile_view_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
