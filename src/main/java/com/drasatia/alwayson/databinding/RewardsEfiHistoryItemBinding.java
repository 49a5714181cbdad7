/*
 * Binds the rewards_efi_history_item layout, whose root is a MaterialCardView, to ten typed child
 * views: four text views, a LinearLayout container, a plain View, a Barrier and three Guidelines.
 * inflate creates the tree, optionally attaches it to a parent, then hands the root to bind. bind
 * resolves each id in a fixed order and builds the binding only once all ten are found; otherwise
 * it throws, naming the first id that is absent. With final fields and a private constructor,
 * every binding is complete from the moment it exists.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drasatia.alwayson.R;

public final class RewardsEfiHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Barrier and Guidelines are looked up like any other view, so bind fails if the layout
   * drops one of them, even though they are ConstraintLayout helpers.
   */
  @NonNull
  public final Barrier barrier24;

  /**
   * The binding adds no children to this container, so whatever rows it holds come from callers.
   */
  @NonNull
  public final LinearLayout qualifyingActivitiesContainer;

  /**
   * Typed as a plain View, so bind accepts any view class under reward_card_crease, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View rewardCardCrease;

  @NonNull
  public final TextView rewardsEfiIncentiveDescription;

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

  private RewardsEfiHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier24, @NonNull LinearLayout qualifyingActivitiesContainer,
      @NonNull View rewardCardCrease, @NonNull TextView rewardsEfiIncentiveDescription,
      @NonNull TextView rewardsHistoryActivityName, @NonNull TextView rewardsHistoryCompletedDate,
      @NonNull TextView rewardsHistoryIncentiveValue,
      @NonNull Guideline rewardsHistoryItemEndGuideline,
      @NonNull Guideline rewardsHistoryItemStartGuideline,
      @NonNull Guideline rewardsHistoryItemTopGuideline) {
    this.rootView = rootView;
    this.barrier24 = barrier24;
    this.qualifyingActivitiesContainer = qualifyingActivitiesContainer;
    this.rewardCardCrease = rewardCardCrease;
    this.rewardsEfiIncentiveDescription = rewardsEfiIncentiveDescription;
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
  public static RewardsEfiHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsEfiHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. Attaching separately below keeps the return value the
    // card root rather than the parent.
    View root = inflater.inflate(R.layout.rewards_efi_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsEfiHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so a break leaves it at the
      // missing view's id. If both barrier24 and reward_card_crease were absent, only barrier24
      // would be reported.
      id = R.id.barrier24;
      Barrier barrier24 = ViewBindings.findChildViewById(rootView, id);
      if (barrier24 == null) {
        break missingId;
      }

      id = R.id.qualifying_activities_container;
      LinearLayout qualifyingActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.reward_card_crease;
      View rewardCardCrease = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardCrease == null) {
        break missingId;
      }

      id = R.id.rewards_efi_incentive_description;
      TextView rewardsEfiIncentiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardsEfiIncentiveDescription == null) {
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

      // Reached only after all ten lookups succeeded. The cast needs the layout root to be a
      // MaterialCardView, else ClassCastException.
      return new RewardsEfiHistoryItemBinding((MaterialCardView) rootView, barrier24,
          qualifyingActivitiesContainer, rewardCardCrease, rewardsEfiIncentiveDescription,
          rewardsHistoryActivityName, rewardsHistoryCompletedDate, rewardsHistoryIncentiveValue,
          rewardsHistoryItemEndGuideline, rewardsHistoryItemStartGuideline,
          rewardsHistoryItemTopGuideline);
    }
    // Only a break reaches this line. getResourceName turns the stored numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
