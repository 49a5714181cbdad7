/*
 * Binds an inflated eligible_activity_parent_layout tree, keeping its LinearLayout root and eight
 * required descendants, among them a RecyclerView and several filter-related views. The inflate
 * overloads build the tree and delegate to bind, which looks up each id in order. bind throws on
 * the first missing view, so an instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EligibleActivityParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only exposes the list; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView eligibleActivityRecyclerView;

  @NonNull
  public final TextView filterAppliedText;

  @NonNull
  public final TextView filterIconText;

  @NonNull
  public final ImageView filterImageArrowDown;

  @NonNull
  public final RelativeLayout layoutFilterParentView;

  @NonNull
  public final LinearLayout layoutFilterText;

  @NonNull
  public final TextView textHowToEarnIncentivesDescription;

  @NonNull
  public final TextView textHowToEarnIncentivesTitle;

  private EligibleActivityParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eligibleActivityRecyclerView, @NonNull TextView filterAppliedText,
      @NonNull TextView filterIconText, @NonNull ImageView filterImageArrowDown,
      @NonNull RelativeLayout layoutFilterParentView, @NonNull LinearLayout layoutFilterText,
      @NonNull TextView textHowToEarnIncentivesDescription,
      @NonNull TextView textHowToEarnIncentivesTitle) {
    this.rootView = rootView;
    this.eligibleActivityRecyclerView = eligibleActivityRecyclerView;
    this.filterAppliedText = filterAppliedText;
    this.filterIconText = filterIconText;
    this.filterImageArrowDown = filterImageArrowDown;
    this.layoutFilterParentView = layoutFilterParentView;
    this.layoutFilterText = layoutFilterText;
    this.textHowToEarnIncentivesDescription = textHowToEarnIncentivesDescription;
    this.textHowToEarnIncentivesTitle = textHowToEarnIncentivesTitle;
  }

  /**
   * Returns the root given to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibleActivityParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibleActivityParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, when non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.eligible_activity_parent_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the eight ids are searched among its children's subtrees, not
   * on rootView itself.
   */
  @NonNull
  public static EligibleActivityParentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a tree lacking it is reported under this id even if
      // other views are also missing.
      id = R.id.eligible_activity_recycler_view;
      RecyclerView eligibleActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_applied_text;
      TextView filterAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedText == null) {
        break missingId;
      }

      id = R.id.filter_icon_text;
      TextView filterIconText = ViewBindings.findChildViewById(rootView, id);
      if (filterIconText == null) {
        break missingId;
      }

      id = R.id.filter_image_arrow_down;
      ImageView filterImageArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (filterImageArrowDown == null) {
        break missingId;
      }

      id = R.id.layout_filter_parent_view;
      RelativeLayout layoutFilterParentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterParentView == null) {
        break missingId;
      }

      id = R.id.layout_filter_text;
      LinearLayout layoutFilterText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterText == null) {
        break missingId;
      }

      id = R.id.text_how_to_earn_incentives_description;
      TextView textHowToEarnIncentivesDescription = ViewBindings.findChildViewById(rootView, id);
      if (textHowToEarnIncentivesDescription == null) {
        break missingId;
      }

      id = R.id.text_how_to_earn_incentives_title;
      TextView textHowToEarnIncentivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHowToEarnIncentivesTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root of another type fails the cast with
      // ClassCastException.
      return new EligibleActivityParentLayoutBinding((LinearLayout) rootView,
          eligibleActivityRecyclerView, filterAppliedText, filterIconText, filterImageArrowDown,
          layoutFilterParentView, layoutFilterText, textHowToEarnIncentivesDescription,
          textHowToEarnIncentivesTitle);
    }
    // Builds the message from the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
