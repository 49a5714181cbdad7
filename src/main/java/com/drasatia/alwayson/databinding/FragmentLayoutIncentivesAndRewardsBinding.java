/*
 * Inflates or wraps the fragment_layout_incentives_and_rewards layout and exposes its LinearLayout
 * root plus eight child views as final fields. Callers go through inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree that already exists. The private
 * constructor is reached only from bind, which checks each required id in a fixed order. bind
 * either returns a binding with every field filled or throws, so callers never see a binding with
 * a null field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class FragmentLayoutIncentivesAndRewardsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, only cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView challengesBaseLayout;

  @NonNull
  public final TextView fragmentRewardsEligibleActivitiesTextView;

  @NonNull
  public final TabLayout fragmentRewardsTabLayout;

  @NonNull
  public final MaterialCardView fragmentRewardsTabLayoutContainer;

  @NonNull
  public final TextView fragmentRewardsTextViewProgramSummary;

  @NonNull
  public final ViewPager2 fragmentRewardsViewPager;

  @NonNull
  public final ViewPager2 fragmentRewardsWalletViewPager;

  @NonNull
  public final SkeletonLayout rewardsHomePageSkeleton;

  /**
   * Private so that every instance comes out of bind, which has already checked each argument
   * against null; the constructor only stores references.
   */
  private FragmentLayoutIncentivesAndRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView challengesBaseLayout,
      @NonNull TextView fragmentRewardsEligibleActivitiesTextView,
      @NonNull TabLayout fragmentRewardsTabLayout,
      @NonNull MaterialCardView fragmentRewardsTabLayoutContainer,
      @NonNull TextView fragmentRewardsTextViewProgramSummary,
      @NonNull ViewPager2 fragmentRewardsViewPager,
      @NonNull ViewPager2 fragmentRewardsWalletViewPager,
      @NonNull SkeletonLayout rewardsHomePageSkeleton) {
    this.rootView = rootView;
    this.challengesBaseLayout = challengesBaseLayout;
    this.fragmentRewardsEligibleActivitiesTextView = fragmentRewardsEligibleActivitiesTextView;
    this.fragmentRewardsTabLayout = fragmentRewardsTabLayout;
    this.fragmentRewardsTabLayoutContainer = fragmentRewardsTabLayoutContainer;
    this.fragmentRewardsTextViewProgramSummary = fragmentRewardsTextViewProgramSummary;
    this.fragmentRewardsViewPager = fragmentRewardsViewPager;
    this.fragmentRewardsWalletViewPager = fragmentRewardsWalletViewPager;
    this.rewardsHomePageSkeleton = rewardsHomePageSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build the root's layout parameters
   * from and the caller gets a detached tree to add itself.
   */
  @NonNull
  public static FragmentLayoutIncentivesAndRewardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentLayoutIncentivesAndRewardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false, so the parent only supplies LayoutParams for the root; attaching is
    // done by hand on the next lines, which keeps root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_layout_incentives_and_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and returns a binding only when all eight are
   * found; the first missing one ends the search and raises an exception naming it.
   */
  @NonNull
  public static FragmentLayoutIncentivesAndRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so after a break id still holds the id that failed.
    // For example, if fragment_rewards_view_pager is absent, the checks for the wallet pager and
    // skeleton never run and the message names fragment_rewards_view_pager.
    missingId: {
      id = R.id.challenges_base_layout;
      NestedScrollView challengesBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesBaseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_eligible_activities_text_view;
      TextView fragmentRewardsEligibleActivitiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsEligibleActivitiesTextView == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_tab_layout;
      TabLayout fragmentRewardsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_tab_layout_container;
      MaterialCardView fragmentRewardsTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_text_view_program_summary;
      TextView fragmentRewardsTextViewProgramSummary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsTextViewProgramSummary == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_view_pager;
      ViewPager2 fragmentRewardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_wallet_view_pager;
      ViewPager2 fragmentRewardsWalletViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsWalletViewPager == null) {
        break missingId;
      }

      id = R.id.rewards_home_page_skeleton;
      SkeletonLayout rewardsHomePageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHomePageSkeleton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this line
      // throw ClassCastException instead of returning.
      return new FragmentLayoutIncentivesAndRewardsBinding((LinearLayout) rootView,
          challengesBaseLayout, fragmentRewardsEligibleActivitiesTextView, fragmentRewardsTabLayout,
          fragmentRewardsTabLayoutContainer, fragmentRewardsTextViewProgramSummary,
          fragmentRewardsViewPager, fragmentRewardsWalletViewPager, rewardsHomePageSkeleton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
