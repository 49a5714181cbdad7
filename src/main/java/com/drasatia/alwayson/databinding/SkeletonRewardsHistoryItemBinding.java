/*
 * Wraps one inflated rewards-history item card and exposes its eight child views as final fields,
 * so callers skip repeated lookups. Both inflate overloads end in bind, which looks each required
 * child up by id in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find. The root must be a MaterialCardView, because bind casts it to that type before
 * calling the private constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drasatia.alwayson.R;

public final class SkeletonRewardsHistoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier24;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View rewardTypeCardColor;

  @NonNull
  public final TextView rewardsHistoryActivityName;

  @NonNull
  public final TextView rewardsHistoryCompletedDate;

  @NonNull
  public final TextView rewardsHistoryIncentiveValue;

  @NonNull
  public final Guideline rewardsHistoryItemEndGuideline;

  @NonNull
  public final Guideline rewardsHistoryItemStartGuideline;

  @NonNull
  public final Guideline rewardsHistoryItemTopGuideline;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private SkeletonRewardsHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier24, @NonNull View rewardTypeCardColor,
      @NonNull TextView rewardsHistoryActivityName, @NonNull TextView rewardsHistoryCompletedDate,
      @NonNull TextView rewardsHistoryIncentiveValue,
      @NonNull Guideline rewardsHistoryItemEndGuideline,
      @NonNull Guideline rewardsHistoryItemStartGuideline,
      @NonNull Guideline rewardsHistoryItemTopGuideline) {
    this.rootView = rootView;
    this.barrier24 = barrier24;
    this.rewardTypeCardColor = rewardTypeCardColor;
    this.rewardsHistoryActivityName = rewardsHistoryActivityName;
    this.rewardsHistoryCompletedDate = rewardsHistoryCompletedDate;
    this.rewardsHistoryIncentiveValue = rewardsHistoryIncentiveValue;
    this.rewardsHistoryItemEndGuideline = rewardsHistoryItemEndGuideline;
    this.rewardsHistoryItemStartGuideline = rewardsHistoryItemStartGuideline;
    this.rewardsHistoryItemTopGuideline = rewardsHistoryItemTopGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that root is the layout's own top view and not
    // the parent, which is what bind needs. A non-null parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.skeleton_rewards_history_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRewardsHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step reassigns id before searching, so on a break id holds exactly the failed one. For
    // example, if both reward_type_card_color and rewards_history_activity_name are absent, the
    // message names reward_type_card_color because it is checked first.
    missingId: {
      id = R.id.barrier24;
      Barrier barrier24 = ViewBindings.findChildViewById(rootView, id);
      if (barrier24 == null) {
        break missingId;
      }

      id = R.id.reward_type_card_color;
      View rewardTypeCardColor = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeCardColor == null) {
        break missingId;
      }

      id = R.id.rewards_history_activity_name;
      TextView rewardsHistoryActivityName = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryActivityName == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new SkeletonRewardsHistoryItemBinding((MaterialCardView) rootView, barrier24,
          rewardTypeCardColor, rewardsHistoryActivityName, rewardsHistoryCompletedDate,
          rewardsHistoryIncentiveValue, rewardsHistoryItemEndGuideline,
          rewardsHistoryItemStartGuideline, rewardsHistoryItemTopGuideline);
    }
    // getResourceName turns the int id into its full resource name for the message; an id unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
