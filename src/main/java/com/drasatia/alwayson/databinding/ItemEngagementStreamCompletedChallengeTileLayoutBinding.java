/*
 * Holds typed references to the views of the
 * item_engagement_stream_completed_challenge_tile_layout resource, whose root is a CardView. Both
 * inflate overloads turn the resource into a view tree and pass it to bind. bind resolves eleven
 * required child IDs, one of them an included subtree that it wraps in
 * IncentiveLayoutForTilesBinding, and then calls the private constructor. Callers therefore get
 * either a binding whose fields are all set, or an exception naming the first ID that could not be
 * found. Every field is final and assigned once, so nothing changes after construction.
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
 * Instances come only from bind, because the constructor is private. The public fields point into
 * the tree that getRoot returns.
 */
public final class ItemEngagementStreamCompletedChallengeTileLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView. When inflate was used, it is the same object the
   * inflater produced.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView completedChallengeCompletedOnTextView;

  @NonNull
  public final RelativeLayout completedChallengeImageVewContainer;

  /**
   * A nested binding over the included incentives subtree, not a View. That subtree's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding completedChallengeIncentivesLayout;

  @NonNull
  public final LinearLayout completedChallengeProgressTextContainer;

  @NonNull
  public final TextView completedChallengeProgressUnitTextview;

  @NonNull
  public final TextView completedChallengeSuccessfullyCompletedOnTextView;

  @NonNull
  public final ImageView completedChallengeTileImageView;

  @NonNull
  public final TextView completedChallengeTileViewDetail;

  @NonNull
  public final RelativeLayout engagementStreamChallengesDataContainer;

  @NonNull
  public final TextView tileCompletedChallengeProgressTextView;

  @NonNull
  public final TextView tileCompletedChallengeTitleTextView;

  /**
   * Only stores references. All lookups and null checks happen in bind, so every argument here is
   * a view already known to exist.
   */
  private ItemEngagementStreamCompletedChallengeTileLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView completedChallengeCompletedOnTextView,
      @NonNull RelativeLayout completedChallengeImageVewContainer,
      @NonNull IncentiveLayoutForTilesBinding completedChallengeIncentivesLayout,
      @NonNull LinearLayout completedChallengeProgressTextContainer,
      @NonNull TextView completedChallengeProgressUnitTextview,
      @NonNull TextView completedChallengeSuccessfullyCompletedOnTextView,
      @NonNull ImageView completedChallengeTileImageView,
      @NonNull TextView completedChallengeTileViewDetail,
      @NonNull RelativeLayout engagementStreamChallengesDataContainer,
      @NonNull TextView tileCompletedChallengeProgressTextView,
      @NonNull TextView tileCompletedChallengeTitleTextView) {
    this.rootView = rootView;
    this.completedChallengeCompletedOnTextView = completedChallengeCompletedOnTextView;
    this.completedChallengeImageVewContainer = completedChallengeImageVewContainer;
    this.completedChallengeIncentivesLayout = completedChallengeIncentivesLayout;
    this.completedChallengeProgressTextContainer = completedChallengeProgressTextContainer;
    this.completedChallengeProgressUnitTextview = completedChallengeProgressUnitTextview;
    this.completedChallengeSuccessfullyCompletedOnTextView = completedChallengeSuccessfullyCompletedOnTextView;
    this.completedChallengeTileImageView = completedChallengeTileImageView;
    this.completedChallengeTileViewDetail = completedChallengeTileViewDetail;
    this.engagementStreamChallengesDataContainer = engagementStreamChallengesDataContainer;
    this.tileCompletedChallengeProgressTextView = tileCompletedChallengeProgressTextView;
    this.tileCompletedChallengeTitleTextView = tileCompletedChallengeTitleTextView;
  }

  /**
   * Returns the root given to bind, so the caller can place in a hierarchy the same tree these
   * fields point into.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params from a container for the
   * root; use it when the view is added somewhere later.
   */
  @NonNull
  public static ItemEngagementStreamCompletedChallengeTileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The resource is inflated with attachToParent false so the inflater returns the tile root
   * itself, not the parent, and bind receives the root it expects. Passing a parent still lets the
   * inflater build layout params for that container type. When attachToParent is true, parent must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemEngagementStreamCompletedChallengeTileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_engagement_stream_completed_challenge_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamCompletedChallengeTileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.completed_challenge_completed_on_text_view;
      TextView completedChallengeCompletedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeCompletedOnTextView == null) {
        break missingId;
      }

      id = R.id.completed_challenge_image_vew_container;
      RelativeLayout completedChallengeImageVewContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeImageVewContainer == null) {
        break missingId;
      }

      id = R.id.completed_challenge_incentives_layout;
      View completedChallengeIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeIncentivesLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View and null-checked, so a missing include is
      // reported under this layout's ID before IncentiveLayoutForTilesBinding.bind is ever called.
      IncentiveLayoutForTilesBinding binding_completedChallengeIncentivesLayout = IncentiveLayoutForTilesBinding.bind(completedChallengeIncentivesLayout);

      id = R.id.completed_challenge_progress_text_container;
      LinearLayout completedChallengeProgressTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeProgressTextContainer == null) {
        break missingId;
      }

      id = R.id.completed_challenge_progress_unit_textview;
      TextView completedChallengeProgressUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeProgressUnitTextview == null) {
        break missingId;
      }

      id = R.id.completed_challenge_successfully_completed_on_text_view;
      TextView completedChallengeSuccessfullyCompletedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeSuccessfullyCompletedOnTextView == null) {
        break missingId;
      }

      id = R.id.completed_challenge_tile_image_view;
      ImageView completedChallengeTileImageView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeTileImageView == null) {
        break missingId;
      }

      id = R.id.completed_challenge_tile_view_detail;
      TextView completedChallengeTileViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeTileViewDetail == null) {
        break missingId;
      }

      id = R.id.engagement_stream_challenges_data_container;
      RelativeLayout engagementStreamChallengesDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamChallengesDataContainer == null) {
        break missingId;
      }

      id = R.id.tile_completed_challenge_progress_text_view;
      TextView tileCompletedChallengeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileCompletedChallengeProgressTextView == null) {
        break missingId;
      }

      id = R.id.tile_completed_challenge_title_text_view;
      TextView tileCompletedChallengeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileCompletedChallengeTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. With any other root type this throws
      // ClassCastException, even though every child ID was found.
      return new ItemEngagementStreamCompletedChallengeTileLayoutBinding((CardView) rootView,
          completedChallengeCompletedOnTextView, completedChallengeImageVewContainer,
          binding_completedChallengeIncentivesLayout, completedChallengeProgressTextContainer,
          completedChallengeProgressUnitTextview, completedChallengeSuccessfullyCompletedOnTextView,
          completedChallengeTileImageView, completedChallengeTileViewDetail,
          engagementStreamChallengesDataContainer, tileCompletedChallengeProgressTextView,
          tileCompletedChallengeTitleTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable resource name. For example, a missing title view is reported as
    // tile_completed_challenge_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
