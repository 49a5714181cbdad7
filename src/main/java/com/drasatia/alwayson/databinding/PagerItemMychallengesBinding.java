/*
 * Holds typed references to the views of the pager_item_mychallenges card, so callers can reach
 * them without repeated lookups. Callers come in through one of the inflate overloads, which
 * inflate the layout and pass the root to bind, or they call bind directly on a root that is
 * already inflated. bind resolves each required child by id in a fixed order. It either builds the
 * binding with every reference filled in or throws, naming the first id it could not find. The
 * incentive area is wrapped in its own IncentiveLayoutForTilesBinding instead of being held as a
 * plain View, and all fields are set once in the private constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * this binding is used for MyChallenges CardView
 */
public final class PagerItemMychallengesBinding implements ViewBinding {
  /**
   * Root of the inflated card, exposed through getRoot. bind casts the view it is given to
   * CardView, so a root of any other type fails with a ClassCastException and never reaches this
   * field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeChallengeGracePeriodPager;

  @NonNull
  public final TextView activeChallengeTileCtaTextView;

  @NonNull
  public final TextView challengeDaysLeftTextForPager;

  @NonNull
  public final ProgressBar challengeProgressBarIndicatorForPager;

  @NonNull
  public final ImageView challengeShareOptions;

  @NonNull
  public final TextView challengeTitleTextForPager;

  @NonNull
  public final ImageView imgPagerItem;

  @NonNull
  public final LinearLayout linearChallengeLeftDay;

  @NonNull
  public final RelativeLayout parentLayoutForBackground;

  /**
   * Holds a binding object for the included incentive area rather than the raw view. It is created
   * by IncentiveLayoutForTilesBinding.bind while this class's bind runs.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding profilePageChallengeTilesIncentivesLayout;

  @NonNull
  public final RelativeLayout recommendedTileDataContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private PagerItemMychallengesBinding(@NonNull CardView rootView,
      @NonNull TextView activeChallengeGracePeriodPager,
      @NonNull TextView activeChallengeTileCtaTextView,
      @NonNull TextView challengeDaysLeftTextForPager,
      @NonNull ProgressBar challengeProgressBarIndicatorForPager,
      @NonNull ImageView challengeShareOptions, @NonNull TextView challengeTitleTextForPager,
      @NonNull ImageView imgPagerItem, @NonNull LinearLayout linearChallengeLeftDay,
      @NonNull RelativeLayout parentLayoutForBackground,
      @NonNull IncentiveLayoutForTilesBinding profilePageChallengeTilesIncentivesLayout,
      @NonNull RelativeLayout recommendedTileDataContainer) {
    this.rootView = rootView;
    this.activeChallengeGracePeriodPager = activeChallengeGracePeriodPager;
    this.activeChallengeTileCtaTextView = activeChallengeTileCtaTextView;
    this.challengeDaysLeftTextForPager = challengeDaysLeftTextForPager;
    this.challengeProgressBarIndicatorForPager = challengeProgressBarIndicatorForPager;
    this.challengeShareOptions = challengeShareOptions;
    this.challengeTitleTextForPager = challengeTitleTextForPager;
    this.imgPagerItem = imgPagerItem;
    this.linearChallengeLeftDay = linearChallengeLeftDay;
    this.parentLayoutForBackground = parentLayoutForBackground;
    this.profilePageChallengeTilesIncentivesLayout = profilePageChallengeTilesIncentivesLayout;
    this.recommendedTileDataContainer = recommendedTileDataContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the card will sit inside a known parent.
   */
  @NonNull
  public static PagerItemMychallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemMychallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies the root's layout
    // params. The view is added by hand below, which means bind always receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.pager_item_mychallenges, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven required children in declaration order. ViewBindings.findChildViewById
   * searches the root's children and their descendants but not the root itself, so if the root is
   * not a ViewGroup the first lookup already fails.
   */
  @NonNull
  public static PagerItemMychallengesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that was
    // missing. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.active_challenge_grace_period_pager;
      TextView activeChallengeGracePeriodPager = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeGracePeriodPager == null) {
        break missingId;
      }

      id = R.id.active_challenge_tile_cta_text_view;
      TextView activeChallengeTileCtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTileCtaTextView == null) {
        break missingId;
      }

      id = R.id.challenge_days_left_text_for_pager;
      TextView challengeDaysLeftTextForPager = ViewBindings.findChildViewById(rootView, id);
      if (challengeDaysLeftTextForPager == null) {
        break missingId;
      }

      id = R.id.challenge_progress_bar_indicator_for_pager;
      ProgressBar challengeProgressBarIndicatorForPager = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressBarIndicatorForPager == null) {
        break missingId;
      }

      id = R.id.challenge_share_options;
      ImageView challengeShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (challengeShareOptions == null) {
        break missingId;
      }

      id = R.id.challenge_title_text_for_pager;
      TextView challengeTitleTextForPager = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleTextForPager == null) {
        break missingId;
      }

      id = R.id.img_pager_item;
      ImageView imgPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerItem == null) {
        break missingId;
      }

      id = R.id.linear_challenge_left_day;
      LinearLayout linearChallengeLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (linearChallengeLeftDay == null) {
        break missingId;
      }

      id = R.id.parent_layout_for_background;
      RelativeLayout parentLayoutForBackground = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutForBackground == null) {
        break missingId;
      }

      id = R.id.profile_page_challenge_tiles_incentives_layout;
      View profilePageChallengeTilesIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePageChallengeTilesIncentivesLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the last lookup. Any
      // exception it throws leaves this method at once. If recommendedTileDataContainer is missing
      // afterwards, the nested binding is discarded and the error names the recommended
      // container's id.
      IncentiveLayoutForTilesBinding binding_profilePageChallengeTilesIncentivesLayout = IncentiveLayoutForTilesBinding.bind(profilePageChallengeTilesIncentivesLayout);

      id = R.id.recommended_tile_data_container;
      RelativeLayout recommendedTileDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTileDataContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView, ImageView or RelativeLayout type, so a swap would still compile.
      return new PagerItemMychallengesBinding((CardView) rootView, activeChallengeGracePeriodPager,
          activeChallengeTileCtaTextView, challengeDaysLeftTextForPager,
          challengeProgressBarIndicatorForPager, challengeShareOptions, challengeTitleTextForPager,
          imgPagerItem, linearChallengeLeftDay, parentLayoutForBackground,
          binding_profilePageChallengeTilesIncentivesLayout, recommendedTileDataContainer);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. For example,
    // a missing title view is reported by the name of R.id.challenge_title_text_for_pager rather
    // than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first failed lookup
    // and checks none after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
