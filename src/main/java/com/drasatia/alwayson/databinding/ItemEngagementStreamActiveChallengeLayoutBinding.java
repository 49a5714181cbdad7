/*
 * Gives typed, final references to the children of the active challenge card layout, whose root is
 * a CardView, so callers reach each child without their own lookups. Both inflate methods build
 * the view tree and pass it to bind. bind finds each required child by id, wraps the incentives
 * child in its own IncentiveLayoutForTilesBinding, and builds the instance through the private
 * constructor. bind stops at the first absent id and throws, so any binding it returns has every
 * field set.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEngagementStreamActiveChallengeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CardView type kept, so callers need no cast to use card methods.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeChallengeDaysLeftTextView;

  @NonNull
  public final TextView activeChallengeGracePeriod;

  @NonNull
  public final ImageView activeChallengeImageContainerView;

  /**
   * Holds a nested binding, not a raw View: bind wraps the child found under
   * active_challenge_incentives_layout, so that layout's own children are reached through this
   * object.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding activeChallengeIncentivesLayout;

  @NonNull
  public final ProgressBar activeChallengeProgressBarIndicator;

  @NonNull
  public final LinearLayout activeChallengeProgressTextContainer;

  @NonNull
  public final TextView activeChallengeProgressUnitTextview;

  @NonNull
  public final Button activeChallengeTileButtonView;

  @NonNull
  public final ImageView imageViewCompletedIcon;

  @NonNull
  public final LinearLayout linearActiveChallengeLeftDay;

  @NonNull
  public final TextView tileActiveChallengeProgressTextView;

  @NonNull
  public final TextView tileActiveChallengeTitleTextView;

  @NonNull
  public final TextView tileActiveChallengeTypeTextView;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what lets the NonNull
   * annotations on the fields hold.
   */
  private ItemEngagementStreamActiveChallengeLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView activeChallengeDaysLeftTextView, @NonNull TextView activeChallengeGracePeriod,
      @NonNull ImageView activeChallengeImageContainerView,
      @NonNull IncentiveLayoutForTilesBinding activeChallengeIncentivesLayout,
      @NonNull ProgressBar activeChallengeProgressBarIndicator,
      @NonNull LinearLayout activeChallengeProgressTextContainer,
      @NonNull TextView activeChallengeProgressUnitTextview,
      @NonNull Button activeChallengeTileButtonView, @NonNull ImageView imageViewCompletedIcon,
      @NonNull LinearLayout linearActiveChallengeLeftDay,
      @NonNull TextView tileActiveChallengeProgressTextView,
      @NonNull TextView tileActiveChallengeTitleTextView,
      @NonNull TextView tileActiveChallengeTypeTextView) {
    this.rootView = rootView;
    this.activeChallengeDaysLeftTextView = activeChallengeDaysLeftTextView;
    this.activeChallengeGracePeriod = activeChallengeGracePeriod;
    this.activeChallengeImageContainerView = activeChallengeImageContainerView;
    this.activeChallengeIncentivesLayout = activeChallengeIncentivesLayout;
    this.activeChallengeProgressBarIndicator = activeChallengeProgressBarIndicator;
    this.activeChallengeProgressTextContainer = activeChallengeProgressTextContainer;
    this.activeChallengeProgressUnitTextview = activeChallengeProgressUnitTextview;
    this.activeChallengeTileButtonView = activeChallengeTileButtonView;
    this.imageViewCompletedIcon = imageViewCompletedIcon;
    this.linearActiveChallengeLeftDay = linearActiveChallengeLeftDay;
    this.tileActiveChallengeProgressTextView = tileActiveChallengeProgressTextView;
    this.tileActiveChallengeTitleTextView = tileActiveChallengeTitleTextView;
    this.tileActiveChallengeTypeTextView = tileActiveChallengeTypeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater cannot turn the root's layout attributes into layout
   * parameters; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemEngagementStreamActiveChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout parameters suited to
    // parent's type without attaching; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_engagement_stream_active_challenge_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error report with id still holding the failed
    // lookup's id. Lookups run in a fixed order and only the first missing view is named: if both
    // the days-left and title text views are absent, the message names only the days-left one.
    missingId: {
      id = R.id.active_challenge_days_left_text_view;
      TextView activeChallengeDaysLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDaysLeftTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_grace_period;
      TextView activeChallengeGracePeriod = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeGracePeriod == null) {
        break missingId;
      }

      id = R.id.active_challenge_image_container_view;
      ImageView activeChallengeImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeImageContainerView == null) {
        break missingId;
      }

      id = R.id.active_challenge_incentives_layout;
      // Found as a plain View and handed straight to IncentiveLayoutForTilesBinding.bind, so that
      // nested binding is built before the remaining lookups, even when a later one fails.
      View activeChallengeIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeIncentivesLayout == null) {
        break missingId;
      }
      IncentiveLayoutForTilesBinding binding_activeChallengeIncentivesLayout = IncentiveLayoutForTilesBinding.bind(activeChallengeIncentivesLayout);

      id = R.id.active_challenge_progress_bar_indicator;
      ProgressBar activeChallengeProgressBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeProgressBarIndicator == null) {
        break missingId;
      }

      id = R.id.active_challenge_progress_text_container;
      LinearLayout activeChallengeProgressTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeProgressTextContainer == null) {
        break missingId;
      }

      id = R.id.active_challenge_progress_unit_textview;
      TextView activeChallengeProgressUnitTextview = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeProgressUnitTextview == null) {
        break missingId;
      }

      id = R.id.active_challenge_tile_button_view;
      Button activeChallengeTileButtonView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTileButtonView == null) {
        break missingId;
      }

      id = R.id.imageView_completed_icon;
      ImageView imageViewCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompletedIcon == null) {
        break missingId;
      }

      id = R.id.linear_active_challenge_left_day;
      LinearLayout linearActiveChallengeLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (linearActiveChallengeLeftDay == null) {
        break missingId;
      }

      id = R.id.tile_active_challenge_progress_text_view;
      TextView tileActiveChallengeProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileActiveChallengeProgressTextView == null) {
        break missingId;
      }

      id = R.id.tile_active_challenge_title_text_view;
      TextView tileActiveChallengeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileActiveChallengeTitleTextView == null) {
        break missingId;
      }

      id = R.id.tile_active_challenge_type_text_view;
      TextView tileActiveChallengeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (tileActiveChallengeTypeTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // CardView; any other root type throws ClassCastException here, not the missing-view
      // exception.
      return new ItemEngagementStreamActiveChallengeLayoutBinding((CardView) rootView,
          activeChallengeDaysLeftTextView, activeChallengeGracePeriod,
          activeChallengeImageContainerView, binding_activeChallengeIncentivesLayout,
          activeChallengeProgressBarIndicator, activeChallengeProgressTextContainer,
          activeChallengeProgressUnitTextview, activeChallengeTileButtonView,
          imageViewCompletedIcon, linearActiveChallengeLeftDay,
          tileActiveChallengeProgressTextView, tileActiveChallengeTitleTextView,
          tileActiveChallengeTypeTextView);
    }
    // getResourceName turns the failing id into a package:type/entry name, for example one ending
    // in id/tile_active_challenge_type_text_view when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a caller that does not catch it fails at bind time instead of later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
