/*
 * Gives code typed, ready-found references to the views of the rewards history parent layout, so
 * callers need no repeated lookups. Either inflate overload builds the tree from
 * R.layout.rewards_history_parent_fragment and hands its root to bind. bind looks up all twelve
 * required children by id and passes them, with the root, to the private constructor. Every view
 * field is final and set once. A layout whose root is not a ConstraintLayout, or that lacks any
 * listed id, fails inside bind instead of yielding a partly filled binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class RewardsHistoryParentFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind finds every public view field below by
   * searching the children of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeFilterDot;

  @NonNull
  public final Barrier barrier23;

  @NonNull
  public final RecyclerView filteredRewardsHistory;

  @NonNull
  public final ImageView historyFilterIcon;

  @NonNull
  public final LinearLayout historyViewContainer;

  @NonNull
  public final Guideline rewardsHistoryScreenEndGuideline;

  @NonNull
  public final Guideline rewardsHistoryScreenStartGuideline;

  @NonNull
  public final Guideline rewardsHistoryScreenTopGuideline;

  @NonNull
  public final TextView txtCurrentlyViewing;

  @NonNull
  public final TextView txtCurrentlyViewingValue;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtLearnMoreLink;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private RewardsHistoryParentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeFilterDot, @NonNull Barrier barrier23,
      @NonNull RecyclerView filteredRewardsHistory, @NonNull ImageView historyFilterIcon,
      @NonNull LinearLayout historyViewContainer,
      @NonNull Guideline rewardsHistoryScreenEndGuideline,
      @NonNull Guideline rewardsHistoryScreenStartGuideline,
      @NonNull Guideline rewardsHistoryScreenTopGuideline,
      @NonNull TextView txtCurrentlyViewing, @NonNull TextView txtCurrentlyViewingValue,
      @NonNull TextView txtFilter, @NonNull TextView txtLearnMoreLink) {
    this.rootView = rootView;
    this.activeFilterDot = activeFilterDot;
    this.barrier23 = barrier23;
    this.filteredRewardsHistory = filteredRewardsHistory;
    this.historyFilterIcon = historyFilterIcon;
    this.historyViewContainer = historyViewContainer;
    this.rewardsHistoryScreenEndGuideline = rewardsHistoryScreenEndGuideline;
    this.rewardsHistoryScreenStartGuideline = rewardsHistoryScreenStartGuideline;
    this.rewardsHistoryScreenTopGuideline = rewardsHistoryScreenTopGuideline;
    this.txtCurrentlyViewing = txtCurrentlyViewing;
    this.txtCurrentlyViewingValue = txtCurrentlyViewingValue;
    this.txtFilter = txtFilter;
    this.txtLearnMoreLink = txtLearnMoreLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistoryParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container type to build params from,
    // so they are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistoryParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params of the parent's type
    // while still returning the layout's own root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.rewards_history_parent_fragment, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the fixed order below and stops at the first absent id, so when several
   * are missing only the earliest in this order is reported.
   */
  @NonNull
  public static RewardsHistoryParentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.active_filter_dot;
      ImageView activeFilterDot = ViewBindings.findChildViewById(rootView, id);
      if (activeFilterDot == null) {
        break missingId;
      }

      id = R.id.barrier23;
      Barrier barrier23 = ViewBindings.findChildViewById(rootView, id);
      if (barrier23 == null) {
        break missingId;
      }

      id = R.id.filtered_rewards_history;
      RecyclerView filteredRewardsHistory = ViewBindings.findChildViewById(rootView, id);
      if (filteredRewardsHistory == null) {
        break missingId;
      }

      id = R.id.history_filter_icon;
      ImageView historyFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterIcon == null) {
        break missingId;
      }

      id = R.id.history_view_container;
      LinearLayout historyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyViewContainer == null) {
        break missingId;
      }

      id = R.id.rewards_history_screen_end_guideline;
      Guideline rewardsHistoryScreenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryScreenEndGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_screen_start_guideline;
      Guideline rewardsHistoryScreenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryScreenStartGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_screen_top_guideline;
      Guideline rewardsHistoryScreenTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryScreenTopGuideline == null) {
        break missingId;
      }

      id = R.id.txt_currently_viewing;
      TextView txtCurrentlyViewing = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentlyViewing == null) {
        break missingId;
      }

      id = R.id.txt_currently_viewing_value;
      TextView txtCurrentlyViewingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentlyViewingValue == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_learn_more_link;
      TextView txtLearnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMoreLink == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new RewardsHistoryParentFragmentBinding((ConstraintLayout) rootView, activeFilterDot,
          barrier23, filteredRewardsHistory, historyFilterIcon, historyViewContainer,
          rewardsHistoryScreenEndGuideline, rewardsHistoryScreenStartGuideline,
          rewardsHistoryScreenTopGuideline, txtCurrentlyViewing, txtCurrentlyViewingValue,
          txtFilter, txtLearnMoreLink);
    }
    // getResourceName gives the full package:type/entry form, so a missing txt_filter appears as
    // the app package followed by :id/txt_filter in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break above, so id always holds the one view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
