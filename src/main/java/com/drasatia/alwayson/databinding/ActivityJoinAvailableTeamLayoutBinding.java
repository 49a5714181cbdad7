/*
 * Binds R.layout.activity_join_available_team_layout, whose root is a ConstraintLayout, to typed
 * references for sixteen children. These include a RecyclerView, an EditText, an AppBarLayout, the
 * ConstraintLayout helpers Barrier and Guideline, a SkeletonLayout and one included layout.
 * Inflate builds the tree and calls bind, which looks up each id in order and wraps the included
 * layout in its own IncentiveLayoutBinding. Bind then either constructs this binding or throws
 * naming the first missing id. The nested binding is built from a view found in the same tree, so
 * both bindings refer to one view hierarchy.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class ActivityJoinAvailableTeamLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableTeamChallengeRecyclerView;

  @NonNull
  public final ImageView availableTeamClearSearch;

  @NonNull
  public final TextView availableTeamNotFound;

  @NonNull
  public final EditText availableTeamSearchEditText;

  @NonNull
  public final TextView cancelCta;

  /**
   * This Barrier and the two Guideline fields are ConstraintLayout helper views, but bind still
   * requires them, so removing their ids from the layout makes bind throw.
   */
  @NonNull
  public final Barrier challengeTitleSection;

  @NonNull
  public final TextView createTeamCta;

  /**
   * Holds the binding of the included layout rather than its root view; reach the included
   * children through this object.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  @NonNull
  public final AppBarLayout joinAvailableTeamAppBar;

  @NonNull
  public final TextView joinTeamChallengeTitle;

  /**
   * A second ConstraintLayout inside the tree, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout joinTeamScreenContent;

  @NonNull
  public final SkeletonLayout joinTeamSkeleton;

  @NonNull
  public final TextView joinTeamStartCta;

  @NonNull
  public final Guideline screenEndGuideline;

  @NonNull
  public final Guideline screenStartGuideline;

  @NonNull
  public final TextView selectExistingTeamText;

  /**
   * Private; argument order must match the call in bind, which passes binding_incentives in the
   * incentives slot.
   */
  private ActivityJoinAvailableTeamLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableTeamChallengeRecyclerView,
      @NonNull ImageView availableTeamClearSearch, @NonNull TextView availableTeamNotFound,
      @NonNull EditText availableTeamSearchEditText, @NonNull TextView cancelCta,
      @NonNull Barrier challengeTitleSection, @NonNull TextView createTeamCta,
      @NonNull IncentiveLayoutBinding incentives, @NonNull AppBarLayout joinAvailableTeamAppBar,
      @NonNull TextView joinTeamChallengeTitle, @NonNull ConstraintLayout joinTeamScreenContent,
      @NonNull SkeletonLayout joinTeamSkeleton, @NonNull TextView joinTeamStartCta,
      @NonNull Guideline screenEndGuideline, @NonNull Guideline screenStartGuideline,
      @NonNull TextView selectExistingTeamText) {
    this.rootView = rootView;
    this.availableTeamChallengeRecyclerView = availableTeamChallengeRecyclerView;
    this.availableTeamClearSearch = availableTeamClearSearch;
    this.availableTeamNotFound = availableTeamNotFound;
    this.availableTeamSearchEditText = availableTeamSearchEditText;
    this.cancelCta = cancelCta;
    this.challengeTitleSection = challengeTitleSection;
    this.createTeamCta = createTeamCta;
    this.incentives = incentives;
    this.joinAvailableTeamAppBar = joinAvailableTeamAppBar;
    this.joinTeamChallengeTitle = joinTeamChallengeTitle;
    this.joinTeamScreenContent = joinTeamScreenContent;
    this.joinTeamSkeleton = joinTeamSkeleton;
    this.joinTeamStartCta = joinTeamStartCta;
    this.screenEndGuideline = screenEndGuideline;
    this.screenStartGuideline = screenStartGuideline;
    this.selectExistingTeamText = selectExistingTeamText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinAvailableTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinAvailableTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so root is the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_available_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinAvailableTeamLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out of this labeled block with id still holding its id, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.available_team_challenge_recycler_view;
      RecyclerView availableTeamChallengeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamChallengeRecyclerView == null) {
        break missingId;
      }

      id = R.id.available_team_clear_search;
      ImageView availableTeamClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamClearSearch == null) {
        break missingId;
      }

      id = R.id.available_team_not_found;
      TextView availableTeamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamNotFound == null) {
        break missingId;
      }

      id = R.id.available_team_search_edit_text;
      EditText availableTeamSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamSearchEditText == null) {
        break missingId;
      }

      id = R.id.cancel_cta;
      TextView cancelCta = ViewBindings.findChildViewById(rootView, id);
      if (cancelCta == null) {
        break missingId;
      }

      id = R.id.challenge_title_section;
      Barrier challengeTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleSection == null) {
        break missingId;
      }

      id = R.id.create_team_cta;
      TextView createTeamCta = ViewBindings.findChildViewById(rootView, id);
      if (createTeamCta == null) {
        break missingId;
      }

      id = R.id.incentives;
      // Found as a plain View because only the include's root is needed here; its typed children
      // come from the nested bind call below.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // Runs only after the include's root is found non-null. The nested binding is built before
      // the remaining lookups, so it is created even when a later lookup fails and this method
      // throws.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      id = R.id.join_available_team_app_bar;
      AppBarLayout joinAvailableTeamAppBar = ViewBindings.findChildViewById(rootView, id);
      if (joinAvailableTeamAppBar == null) {
        break missingId;
      }

      id = R.id.join_team_challenge_title;
      TextView joinTeamChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamChallengeTitle == null) {
        break missingId;
      }

      id = R.id.join_team_screen_content;
      ConstraintLayout joinTeamScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamScreenContent == null) {
        break missingId;
      }

      id = R.id.join_team_skeleton;
      SkeletonLayout joinTeamSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamSkeleton == null) {
        break missingId;
      }

      id = R.id.join_team_start_cta;
      TextView joinTeamStartCta = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamStartCta == null) {
        break missingId;
      }

      id = R.id.screen_end_guideline;
      Guideline screenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenEndGuideline == null) {
        break missingId;
      }

      id = R.id.screen_start_guideline;
      Guideline screenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenStartGuideline == null) {
        break missingId;
      }

      id = R.id.select_existing_team_text;
      TextView selectExistingTeamText = ViewBindings.findChildViewById(rootView, id);
      if (selectExistingTeamText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityJoinAvailableTeamLayoutBinding((ConstraintLayout) rootView,
          availableTeamChallengeRecyclerView, availableTeamClearSearch, availableTeamNotFound,
          availableTeamSearchEditText, cancelCta, challengeTitleSection, createTeamCta,
          binding_incentives, joinAvailableTeamAppBar, joinTeamChallengeTitle, joinTeamScreenContent,
          joinTeamSkeleton, joinTeamStartCta, screenEndGuideline, screenStartGuideline,
          selectExistingTeamText);
    }
    // For example, if only join_team_skeleton were missing, every lookup through
    // join_team_screen_content passes, id becomes R.id.join_team_skeleton, and that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
