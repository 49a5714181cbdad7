/*
 * Gives callers direct references to the views of the
 * item_engagement_stream_challenges_available_screen layout, whose root is a DrawerLayout. The
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * root the caller already holds. bind looks up each required child by ID, one after another, and
 * stops at the first one that is absent. If all of them are present, it builds the binding through
 * the private constructor. If any is absent, it throws an exception that names the missing ID. The
 * drawer field is not looked up: it is the root itself, cast to DrawerLayout.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

/**
 * All fields are final and filled once by the private constructor, which only bind calls, so a
 * binding keeps the same view references for its whole life.
 */
public final class ItemEngagementStreamChallengesAvailableScreenBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts this same object into the drawer field as well.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView activeChallengeDotIndicator;

  @NonNull
  public final RecyclerView activeChallengeRecyclerView;

  @NonNull
  public final TextView activeChallengeViewAllTextView;

  /**
   * ViewPager from the older androidx.viewpager library; the constructor stores the looked-up view
   * as it is.
   */
  @NonNull
  public final ViewPager activeChallengeViewPager;

  @NonNull
  public final RelativeLayout activeChallengesLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView challengeFilterIcon;

  @NonNull
  public final RelativeLayout challengeFilterSection;

  @NonNull
  public final ViewPager challengeGroupViewPager;

  @NonNull
  public final RecyclerView completedChallengeRecyclerView;

  @NonNull
  public final RelativeLayout completedChallengesLayout;

  @NonNull
  public final ComposeView corporateChallengesScrollDotIndicator;

  /**
   * Same object as rootView: bind casts the root to DrawerLayout instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RelativeLayout groupChallengesLayout;

  @NonNull
  public final RelativeLayout personalChallengesLayout;

  @NonNull
  public final RecyclerView personalChallengesRecyclerView;

  @NonNull
  public final TextView selectedChallengeCategoryText;

  @NonNull
  public final TextView txtActiveChallenges;

  @NonNull
  public final TextView txtCompletedChallenges;

  @NonNull
  public final TextView txtFeaturedChallenges;

  @NonNull
  public final TextView txtPersonalChallenges;

  /**
   * Stores its arguments without checks; it relies on bind having found every required view before
   * calling it.
   */
  private ItemEngagementStreamChallengesAvailableScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull ComposeView activeChallengeDotIndicator,
      @NonNull RecyclerView activeChallengeRecyclerView,
      @NonNull TextView activeChallengeViewAllTextView,
      @NonNull ViewPager activeChallengeViewPager,
      @NonNull RelativeLayout activeChallengesLayout, @NonNull AppBarLayout appbar,
      @NonNull ImageView challengeFilterIcon, @NonNull RelativeLayout challengeFilterSection,
      @NonNull ViewPager challengeGroupViewPager,
      @NonNull RecyclerView completedChallengeRecyclerView,
      @NonNull RelativeLayout completedChallengesLayout,
      @NonNull ComposeView corporateChallengesScrollDotIndicator, @NonNull DrawerLayout drawer,
      @NonNull RelativeLayout groupChallengesLayout,
      @NonNull RelativeLayout personalChallengesLayout,
      @NonNull RecyclerView personalChallengesRecyclerView,
      @NonNull TextView selectedChallengeCategoryText, @NonNull TextView txtActiveChallenges,
      @NonNull TextView txtCompletedChallenges, @NonNull TextView txtFeaturedChallenges,
      @NonNull TextView txtPersonalChallenges) {
    this.rootView = rootView;
    this.activeChallengeDotIndicator = activeChallengeDotIndicator;
    this.activeChallengeRecyclerView = activeChallengeRecyclerView;
    this.activeChallengeViewAllTextView = activeChallengeViewAllTextView;
    this.activeChallengeViewPager = activeChallengeViewPager;
    this.activeChallengesLayout = activeChallengesLayout;
    this.appbar = appbar;
    this.challengeFilterIcon = challengeFilterIcon;
    this.challengeFilterSection = challengeFilterSection;
    this.challengeGroupViewPager = challengeGroupViewPager;
    this.completedChallengeRecyclerView = completedChallengeRecyclerView;
    this.completedChallengesLayout = completedChallengesLayout;
    this.corporateChallengesScrollDotIndicator = corporateChallengesScrollDotIndicator;
    this.drawer = drawer;
    this.groupChallengesLayout = groupChallengesLayout;
    this.personalChallengesLayout = personalChallengesLayout;
    this.personalChallengesRecyclerView = personalChallengesRecyclerView;
    this.selectedChallengeCategoryText = selectedChallengeCategoryText;
    this.txtActiveChallenges = txtActiveChallenges;
    this.txtCompletedChallenges = txtCompletedChallenges;
    this.txtFeaturedChallenges = txtFeaturedChallenges;
    this.txtPersonalChallenges = txtPersonalChallenges;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamChallengesAvailableScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root has no parent layout params and
    // is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamChallengesAvailableScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because an attached inflate would return the parent instead
    // of this layout's root; the parent is only used to build layout params here.
    View root = inflater.inflate(R.layout.item_engagement_stream_challenges_available_screen, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and error path of bind, so inflating and binding an existing root follow
    // the same rules.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamChallengesAvailableScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding that view's ID, so one throw
    // after the block covers every lookup.
    missingId: {
      id = R.id.active_challenge_dot_indicator;
      // findChildViewById checks the descendants of the root but not the root itself, and gives
      // null when no view has the ID.
      ComposeView activeChallengeDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDotIndicator == null) {
        break missingId;
      }

      id = R.id.active_challenge_recycler_view;
      RecyclerView activeChallengeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeRecyclerView == null) {
        break missingId;
      }

      id = R.id.active_challenge_view_all_text_view;
      TextView activeChallengeViewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeViewAllTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_view_pager;
      ViewPager activeChallengeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeViewPager == null) {
        break missingId;
      }

      id = R.id.active_challenges_layout;
      RelativeLayout activeChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengesLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      // AppBarLayout comes from the Material Components library; like the other views, a missing
      // one ends bind here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.challenge_filter_icon;
      ImageView challengeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeFilterIcon == null) {
        break missingId;
      }

      id = R.id.challenge_filter_section;
      RelativeLayout challengeFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeFilterSection == null) {
        break missingId;
      }

      id = R.id.challenge_group_view_pager;
      ViewPager challengeGroupViewPager = ViewBindings.findChildViewById(rootView, id);
      if (challengeGroupViewPager == null) {
        break missingId;
      }

      id = R.id.completed_challenge_recycler_view;
      RecyclerView completedChallengeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeRecyclerView == null) {
        break missingId;
      }

      id = R.id.completed_challenges_layout;
      RelativeLayout completedChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesLayout == null) {
        break missingId;
      }

      id = R.id.corporate_challenges_scroll_dot_indicator;
      ComposeView corporateChallengesScrollDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (corporateChallengesScrollDotIndicator == null) {
        break missingId;
      }

      // The cast comes after the first twelve lookups, so a root that is not a DrawerLayout but is
      // missing one of those earlier views fails with the missing-view exception, not a
      // ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.group_challenges_layout;
      RelativeLayout groupChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupChallengesLayout == null) {
        break missingId;
      }

      id = R.id.personal_challenges_layout;
      RelativeLayout personalChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesLayout == null) {
        break missingId;
      }

      id = R.id.personal_challenges_recycler_view;
      RecyclerView personalChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_challenge_category_text;
      TextView selectedChallengeCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectedChallengeCategoryText == null) {
        break missingId;
      }

      id = R.id.txt_active_challenges;
      TextView txtActiveChallenges = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveChallenges == null) {
        break missingId;
      }

      id = R.id.txt_completed_challenges;
      TextView txtCompletedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedChallenges == null) {
        break missingId;
      }

      id = R.id.txt_featured_challenges;
      TextView txtFeaturedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedChallenges == null) {
        break missingId;
      }

      id = R.id.txt_personal_challenges;
      TextView txtPersonalChallenges = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalChallenges == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded; the root is cast again for rootView, giving
      // the same object as drawer.
      return new ItemEngagementStreamChallengesAvailableScreenBinding((DrawerLayout) rootView,
          activeChallengeDotIndicator, activeChallengeRecyclerView, activeChallengeViewAllTextView,
          activeChallengeViewPager, activeChallengesLayout, appbar, challengeFilterIcon,
          challengeFilterSection, challengeGroupViewPager, completedChallengeRecyclerView,
          completedChallengesLayout, corporateChallengesScrollDotIndicator, drawer,
          groupChallengesLayout, personalChallengesLayout, personalChallengesRecyclerView,
          selectedChallengeCategoryText, txtActiveChallenges, txtCompletedChallenges,
          txtFeaturedChallenges, txtPersonalChallenges);
    }
    // Turns the numeric ID into its full resource name; for example, if every view up to appbar is
    // found but challenge_filter_icon is not, id still holds R.id.challenge_filter_icon and that
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with any missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
