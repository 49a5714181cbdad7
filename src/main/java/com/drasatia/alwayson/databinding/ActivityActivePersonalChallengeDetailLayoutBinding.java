/*
 * Wraps the view tree of the activity_active_personal_challenge_detail_layout resource in an
 * object whose public final fields point at the views found by id, so callers can reach them
 * without repeated lookups. Control enters through either inflate overload, which builds the tree
 * and hands its root to bind, or through bind directly for a tree that already exists. bind looks
 * up every required id under the root and builds two nested bindings for the included sub-layouts.
 * Only then does it call the private constructor; the first id it cannot find ends the process
 * with a NullPointerException that names it. Once built, the object holds no mutable state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every field is set to
 * a view that was found under the same root.
 */
public final class ActivityActivePersonalChallengeDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. bind casts the root to this type, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activeChallengeDetailAppBar;

  @NonNull
  public final RelativeLayout activeChallengeDetailDayRemainingProgressBar;

  @NonNull
  public final RelativeLayout challengeDetailHeaderView;

  @NonNull
  public final SkeletonLayout challengeDetailSkeleton;

  @NonNull
  public final TabLayout challengeDetailTabLayout;

  @NonNull
  public final RelativeLayout challengeDetailView;

  @NonNull
  public final ViewPager2 challengeDetailViewpager;

  @NonNull
  public final TextView challengeShortDescription;

  @NonNull
  public final TextView challengeStartDateText;

  @NonNull
  public final MaterialCardView challengeTabBackground;

  @NonNull
  public final TextView challengeTitle;

  @NonNull
  public final View challengeTitleDivider;

  @NonNull
  public final TextView challengeViewDetailsLink;

  @NonNull
  public final ProgressBar dayProgressIndicator;

  @NonNull
  public final TextView dayProgressText;

  /**
   * Holds a binding for an included sub-layout rather than the raw View; bind creates it from the
   * view found under R.id.incentives.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  /**
   * Also a nested binding, made by MemberTeamDetailsLayoutBinding.bind from the view found under
   * R.id.layout_team_details.
   */
  @NonNull
  public final MemberTeamDetailsLayoutBinding layoutTeamDetails;

  @NonNull
  public final TextView quitChallengeCta;

  @NonNull
  public final ImageView shareChallenge;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textSoftCompletionNote;

  @NonNull
  public final TextView txtWhatToDo;

  /**
   * Only stores its arguments. The parameter order must match the argument order of the single
   * call in bind, since many parameters share a type and a swapped pair would still compile.
   */
  private ActivityActivePersonalChallengeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activeChallengeDetailAppBar,
      @NonNull RelativeLayout activeChallengeDetailDayRemainingProgressBar,
      @NonNull RelativeLayout challengeDetailHeaderView,
      @NonNull SkeletonLayout challengeDetailSkeleton, @NonNull TabLayout challengeDetailTabLayout,
      @NonNull RelativeLayout challengeDetailView, @NonNull ViewPager2 challengeDetailViewpager,
      @NonNull TextView challengeShortDescription, @NonNull TextView challengeStartDateText,
      @NonNull MaterialCardView challengeTabBackground, @NonNull TextView challengeTitle,
      @NonNull View challengeTitleDivider, @NonNull TextView challengeViewDetailsLink,
      @NonNull ProgressBar dayProgressIndicator, @NonNull TextView dayProgressText,
      @NonNull IncentiveLayoutBinding incentives,
      @NonNull MemberTeamDetailsLayoutBinding layoutTeamDetails,
      @NonNull TextView quitChallengeCta, @NonNull ImageView shareChallenge,
      @NonNull TextView textNote, @NonNull TextView textSoftCompletionNote,
      @NonNull TextView txtWhatToDo) {
    this.rootView = rootView;
    this.activeChallengeDetailAppBar = activeChallengeDetailAppBar;
    this.activeChallengeDetailDayRemainingProgressBar = activeChallengeDetailDayRemainingProgressBar;
    this.challengeDetailHeaderView = challengeDetailHeaderView;
    this.challengeDetailSkeleton = challengeDetailSkeleton;
    this.challengeDetailTabLayout = challengeDetailTabLayout;
    this.challengeDetailView = challengeDetailView;
    this.challengeDetailViewpager = challengeDetailViewpager;
    this.challengeShortDescription = challengeShortDescription;
    this.challengeStartDateText = challengeStartDateText;
    this.challengeTabBackground = challengeTabBackground;
    this.challengeTitle = challengeTitle;
    this.challengeTitleDivider = challengeTitleDivider;
    this.challengeViewDetailsLink = challengeViewDetailsLink;
    this.dayProgressIndicator = dayProgressIndicator;
    this.dayProgressText = dayProgressText;
    this.incentives = incentives;
    this.layoutTeamDetails = layoutTeamDetails;
    this.quitChallengeCta = quitChallengeCta;
    this.shareChallenge = shareChallenge;
    this.textNote = textNote;
    this.textSoftCompletionNote = textSoftCompletionNote;
    this.txtWhatToDo = txtWhatToDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivePersonalChallengeDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView.
   */
  @NonNull
  public static ActivityActivePersonalChallengeDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. This way the returned
    // View is the layout's own root, which bind needs, rather than the parent that inflate returns
    // when attaching.
    View root = inflater.inflate(R.layout.activity_active_personal_challenge_detail_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout while still
      // adding it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a freshly inflated layout or an existing view. Lookups
   * run in field order and stop at the first absent id, so a layout missing several views reports
   * only the earliest one checked.
   */
  @NonNull
  public static ActivityActivePersonalChallengeDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.active_challenge_detail_app_bar;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id. A view whose class does not fit the declared type makes this
      // assignment throw ClassCastException.
      AppBarLayout activeChallengeDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailAppBar == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_day_remaining_progress_bar;
      RelativeLayout activeChallengeDetailDayRemainingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailDayRemainingProgressBar == null) {
        break missingId;
      }

      id = R.id.challenge_detail_header_view;
      RelativeLayout challengeDetailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailHeaderView == null) {
        break missingId;
      }

      id = R.id.challenge_detail_skeleton;
      SkeletonLayout challengeDetailSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailSkeleton == null) {
        break missingId;
      }

      id = R.id.challenge_detail_tab_layout;
      TabLayout challengeDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.challenge_detail_view;
      RelativeLayout challengeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailView == null) {
        break missingId;
      }

      id = R.id.challenge_detail_viewpager;
      ViewPager2 challengeDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailViewpager == null) {
        break missingId;
      }

      id = R.id.challenge_short_description;
      TextView challengeShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeShortDescription == null) {
        break missingId;
      }

      id = R.id.challenge_start_date_text;
      TextView challengeStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (challengeStartDateText == null) {
        break missingId;
      }

      id = R.id.challenge_tab_background;
      MaterialCardView challengeTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (challengeTabBackground == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.challenge_title_divider;
      View challengeTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleDivider == null) {
        break missingId;
      }

      id = R.id.challenge_view_details_link;
      TextView challengeViewDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (challengeViewDetailsLink == null) {
        break missingId;
      }

      id = R.id.day_progress_indicator;
      ProgressBar dayProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dayProgressIndicator == null) {
        break missingId;
      }

      id = R.id.day_progress_text;
      TextView dayProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dayProgressText == null) {
        break missingId;
      }

      id = R.id.incentives;
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then passed to
      // IncentiveLayoutBinding.bind. An exception thrown there stops this bind before any later id
      // is checked.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      id = R.id.layout_team_details;
      View layoutTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamDetails == null) {
        break missingId;
      }
      MemberTeamDetailsLayoutBinding binding_layoutTeamDetails = MemberTeamDetailsLayoutBinding.bind(layoutTeamDetails);

      id = R.id.quit_challenge_cta;
      TextView quitChallengeCta = ViewBindings.findChildViewById(rootView, id);
      if (quitChallengeCta == null) {
        break missingId;
      }

      id = R.id.share_challenge;
      ImageView shareChallenge = ViewBindings.findChildViewById(rootView, id);
      if (shareChallenge == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_soft_completion_note;
      TextView textSoftCompletionNote = ViewBindings.findChildViewById(rootView, id);
      if (textSoftCompletionNote == null) {
        break missingId;
      }

      id = R.id.txt_what_to_do;
      TextView txtWhatToDo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatToDo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the root of the tree is a
      // LinearLayout.
      return new ActivityActivePersonalChallengeDetailLayoutBinding((LinearLayout) rootView,
          activeChallengeDetailAppBar, activeChallengeDetailDayRemainingProgressBar,
          challengeDetailHeaderView, challengeDetailSkeleton, challengeDetailTabLayout,
          challengeDetailView, challengeDetailViewpager, challengeShortDescription,
          challengeStartDateText, challengeTabBackground, challengeTitle, challengeTitleDivider,
          challengeViewDetailsLink, dayProgressIndicator, dayProgressText, binding_incentives,
          binding_layoutTeamDetails, quitChallengeCta, shareChallenge, textNote,
          textSoftCompletionNote, txtWhatToDo);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    // For example, if challenge_title is absent, getResourceName returns a name of the form
    // package:id/challenge_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller gets either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
