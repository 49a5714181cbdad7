/*
 * Binds the rewards_history_item layout, rooted in a MaterialCardView, to twelve typed child
 * views: four text views, two ImageViews, a plain View, a Barrier and four Guidelines. inflate
 * inflates the tree, optionally adds it to a parent, and passes the root to bind. bind tries each
 * id in a fixed order, records the id before each lookup, and constructs the binding only when all
 * twelve resolve, so callers never see a partly filled binding. Unlike the efi history card
 * binding, it requires a bottom guideline, two badge ImageViews and a next earn date text, and it
 * has no container or description field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drasatia.alwayson.R;

public final class RewardsHistoryItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier24;

  /**
   * Typed as a plain View, so any view class under reward_card_crease passes bind.
   */
  @NonNull
  public final View rewardCardCrease;

  @NonNull
  public final TextView rewardsHistoryActivityName;

  /**
   * Both badge ImageViews are required, and bind fails if the layout omits either one.
   */
  @NonNull
  public final ImageView rewardsHistoryBadge;

  @NonNull
  public final ImageView rewardsHistoryBadgeInfoIcon;

  @NonNull
  public final TextView rewardsHistoryCompletedDate;

  @NonNull
  public final TextView rewardsHistoryIncentiveValue;

  /**
   * This card binds four Guidelines, one more than the efi history card, and each must exist in
   * the layout.
   */
  @NonNull
  public final Guideline rewardsHistoryItemBottomGuideline;

  @NonNull
  public final Guideline rewardsHistoryItemEndGuideline;

  @NonNull
  public final Guideline rewardsHistoryItemStartGuideline;

  @NonNull
  public final Guideline rewardsHistoryItemTopGuideline;

  @NonNull
  public final TextView rewardsHistoryNextEarnDate;

  private RewardsHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier24, @NonNull View rewardCardCrease,
      @NonNull TextView rewardsHistoryActivityName, @NonNull ImageView rewardsHistoryBadge,
      @NonNull ImageView rewardsHistoryBadgeInfoIcon,
      @NonNull TextView rewardsHistoryCompletedDate, @NonNull TextView rewardsHistoryIncentiveValue,
      @NonNull Guideline rewardsHistoryItemBottomGuideline,
      @NonNull Guideline rewardsHistoryItemEndGuideline,
      @NonNull Guideline rewardsHistoryItemStartGuideline,
      @NonNull Guideline rewardsHistoryItemTopGuideline,
      @NonNull TextView rewardsHistoryNextEarnDate) {
    this.rootView = rootView;
    this.barrier24 = barrier24;
    this.rewardCardCrease = rewardCardCrease;
    this.rewardsHistoryActivityName = rewardsHistoryActivityName;
    this.rewardsHistoryBadge = rewardsHistoryBadge;
    this.rewardsHistoryBadgeInfoIcon = rewardsHistoryBadgeInfoIcon;
    this.rewardsHistoryCompletedDate = rewardsHistoryCompletedDate;
    this.rewardsHistoryIncentiveValue = rewardsHistoryIncentiveValue;
    this.rewardsHistoryItemBottomGuideline = rewardsHistoryItemBottomGuideline;
    this.rewardsHistoryItemEndGuideline = rewardsHistoryItemEndGuideline;
    this.rewardsHistoryItemStartGuideline = rewardsHistoryItemStartGuideline;
    this.rewardsHistoryItemTopGuideline = rewardsHistoryItemTopGuideline;
    this.rewardsHistoryNextEarnDate = rewardsHistoryNextEarnDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so no layout params for the root come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call still
    // returns the card root, which bind needs.
    View root = inflater.inflate(R.layout.rewards_history_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static RewardsHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set ahead of each lookup, so a break leaves it on the missing view. Order matters:
      // if both rewards_history_badge and rewards_history_next_earn_date were absent, only
      // rewards_history_badge would be reported.
      id = R.id.barrier24;
      Barrier barrier24 = ViewBindings.findChildViewById(rootView, id);
      if (barrier24 == null) {
        break missingId;
      }

      id = R.id.reward_card_crease;
      View rewardCardCrease = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardCrease == null) {
        break missingId;
      }

      id = R.id.rewards_history_activity_name;
      TextView rewardsHistoryActivityName = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryActivityName == null) {
        break missingId;
      }

      id = R.id.rewards_history_badge;
      ImageView rewardsHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryBadge == null) {
        break missingId;
      }

      id = R.id.rewards_history_badge_info_icon;
      ImageView rewardsHistoryBadgeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryBadgeInfoIcon == null) {
        break missingId;
      }

      id = R.id.rewards_history_completed_date;
      TextView rewardsHistoryCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryCompletedDate == null) {
        break missingId;
      }

      id = R.id.rewards_history_incentive_value;
      TextView rewardsHistoryIncentiveValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryIncentiveValue == null) {
        break missingId;
      }

      id = R.id.rewards_history_item_bottom_guideline;
      Guideline rewardsHistoryItemBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryItemBottomGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_item_end_guideline;
      Guideline rewardsHistoryItemEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryItemEndGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_item_start_guideline;
      Guideline rewardsHistoryItemStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryItemStartGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_item_top_guideline;
      Guideline rewardsHistoryItemTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryItemTopGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_next_earn_date;
      TextView rewardsHistoryNextEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryNextEarnDate == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point. The cast requires the layout root to be a
      // MaterialCardView, else ClassCastException.
      return new RewardsHistoryItemBinding((MaterialCardView) rootView, barrier24, rewardCardCrease,
          rewardsHistoryActivityName, rewardsHistoryBadge, rewardsHistoryBadgeInfoIcon,
          rewardsHistoryCompletedDate, rewardsHistoryIncentiveValue,
          rewardsHistoryItemBottomGuideline, rewardsHistoryItemEndGuideline,
          rewardsHistoryItemStartGuideline, rewardsHistoryItemTopGuideline,
          rewardsHistoryNextEarnDate);
    }
    // Only a break reaches here. getResourceName turns the stored id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
