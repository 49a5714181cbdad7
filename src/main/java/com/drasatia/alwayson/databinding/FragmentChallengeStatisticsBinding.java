/*
 * Binds the views of the fragment_challenge_statistics layout, whose root is a ConstraintLayout,
 * to typed fields. Either inflate overload inflates the layout and hands its root to bind, which
 * looks up twenty-six child views by id in field order and throws at the first one it cannot find.
 * Only when all of them exist does it call the private constructor, so a caller holding an
 * instance can use every field without null checks. Besides visible widgets, the bound views
 * include ConstraintLayout helpers (barriers, guidelines and groups), which position or toggle
 * other views rather than draw anything.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the 'fragment_challenge_statistics' layout file.
 */
public final class FragmentChallengeStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the view it receives to that type, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers whose position follows the edge of the views they
   * reference. They are bound like any other view and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final TextView challengeGoalMetText;

  /**
   * Declared as AppCompatTextView rather than TextView, so the lookup result is cast to that
   * subclass. A plain TextView with this id would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView challengeGoalPercent;

  @NonNull
  public final ProgressBar challengeGoalProgressBar;

  @NonNull
  public final AppCompatTextView challengePersonalTotal;

  @NonNull
  public final ImageView challengeRankInfoIcon;

  @NonNull
  public final TextView challengeRankText;

  @NonNull
  public final AppCompatTextView challengeTargetValue;

  @NonNull
  public final TextView challengeTotalRank;

  @NonNull
  public final TextView challengeTotalText;

  @NonNull
  public final TextView challengeTrackerUnit;

  @NonNull
  public final ImageView challengeUserAvatar;

  @NonNull
  public final TextView challengeUserName;

  @NonNull
  public final TextView challengeUserRank;

  /**
   * Typed as plain View, unlike the Group fields, so bind accepts whatever view carries this id.
   */
  @NonNull
  public final View group;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references.
   * noActivitiesGroup and trackingInfoGroup below are of the same kind.
   */
  @NonNull
  public final Group group3;

  /**
   * Guidelines are invisible ConstraintLayout anchors that other views are constrained to. They
   * are required here like any visible child.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout linearLayoutTotalTarget;

  @NonNull
  public final Group noActivitiesGroup;

  @NonNull
  public final Group trackingInfoGroup;

  @NonNull
  public final TextView txtNoActivitiesYet;

  @NonNull
  public final TextView txtSwitchTab;

  @NonNull
  public final RelativeLayout userAvatarLayout;

  /**
   * Private and called only from bind, after every argument has passed its null check. It only
   * stores references.
   */
  private FragmentChallengeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier4, @NonNull Barrier barrier6, @NonNull Barrier barrier8,
      @NonNull TextView challengeGoalMetText, @NonNull AppCompatTextView challengeGoalPercent,
      @NonNull ProgressBar challengeGoalProgressBar, @NonNull AppCompatTextView challengePersonalTotal,
      @NonNull ImageView challengeRankInfoIcon, @NonNull TextView challengeRankText,
      @NonNull AppCompatTextView challengeTargetValue, @NonNull TextView challengeTotalRank,
      @NonNull TextView challengeTotalText, @NonNull TextView challengeTrackerUnit,
      @NonNull ImageView challengeUserAvatar, @NonNull TextView challengeUserName,
      @NonNull TextView challengeUserRank, @NonNull View group, @NonNull Group group3,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull LinearLayout linearLayoutTotalTarget, @NonNull Group noActivitiesGroup,
      @NonNull Group trackingInfoGroup, @NonNull TextView txtNoActivitiesYet,
      @NonNull TextView txtSwitchTab, @NonNull RelativeLayout userAvatarLayout) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.barrier6 = barrier6;
    this.barrier8 = barrier8;
    this.challengeGoalMetText = challengeGoalMetText;
    this.challengeGoalPercent = challengeGoalPercent;
    this.challengeGoalProgressBar = challengeGoalProgressBar;
    this.challengePersonalTotal = challengePersonalTotal;
    this.challengeRankInfoIcon = challengeRankInfoIcon;
    this.challengeRankText = challengeRankText;
    this.challengeTargetValue = challengeTargetValue;
    this.challengeTotalRank = challengeTotalRank;
    this.challengeTotalText = challengeTotalText;
    this.challengeTrackerUnit = challengeTrackerUnit;
    this.challengeUserAvatar = challengeUserAvatar;
    this.challengeUserName = challengeUserName;
    this.challengeUserRank = challengeUserRank;
    this.group = group;
    this.group3 = group3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.linearLayoutTotalTarget = linearLayoutTotalTarget;
    this.noActivitiesGroup = noActivitiesGroup;
    this.trackingInfoGroup = trackingInfoGroup;
    this.txtNoActivitiesYet = txtNoActivitiesYet;
    this.txtSwitchTab = txtSwitchTab;
    this.userAvatarLayout = userAvatarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, leaving the returned
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the call returns the
    // layout's ConstraintLayout root instead of the parent and bind's cast holds. The parent is
    // still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_challenge_statistics, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers must
      // pair the two.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Control cannot fall
    // through the end because the block ends in a return.
    missingId: {
      // The three barriers are checked first because checks follow field order. A layout missing
      // several views reports only the earliest in this sequence.
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.challenge_goal_met_text;
      TextView challengeGoalMetText = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoalMetText == null) {
        break missingId;
      }

      id = R.id.challenge_goal_percent;
      AppCompatTextView challengeGoalPercent = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoalPercent == null) {
        break missingId;
      }

      id = R.id.challenge_goal_progress_bar;
      ProgressBar challengeGoalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoalProgressBar == null) {
        break missingId;
      }

      id = R.id.challenge_personal_total;
      AppCompatTextView challengePersonalTotal = ViewBindings.findChildViewById(rootView, id);
      if (challengePersonalTotal == null) {
        break missingId;
      }

      id = R.id.challenge_rank_info_icon;
      ImageView challengeRankInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeRankInfoIcon == null) {
        break missingId;
      }

      id = R.id.challenge_rank_text;
      TextView challengeRankText = ViewBindings.findChildViewById(rootView, id);
      if (challengeRankText == null) {
        break missingId;
      }

      id = R.id.challenge_target_value;
      AppCompatTextView challengeTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (challengeTargetValue == null) {
        break missingId;
      }

      id = R.id.challenge_total_rank;
      TextView challengeTotalRank = ViewBindings.findChildViewById(rootView, id);
      if (challengeTotalRank == null) {
        break missingId;
      }

      id = R.id.challenge_total_text;
      TextView challengeTotalText = ViewBindings.findChildViewById(rootView, id);
      if (challengeTotalText == null) {
        break missingId;
      }

      id = R.id.challenge_tracker_unit;
      TextView challengeTrackerUnit = ViewBindings.findChildViewById(rootView, id);
      if (challengeTrackerUnit == null) {
        break missingId;
      }

      id = R.id.challenge_user_avatar;
      ImageView challengeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (challengeUserAvatar == null) {
        break missingId;
      }

      id = R.id.challenge_user_name;
      TextView challengeUserName = ViewBindings.findChildViewById(rootView, id);
      if (challengeUserName == null) {
        break missingId;
      }

      id = R.id.challenge_user_rank;
      TextView challengeUserRank = ViewBindings.findChildViewById(rootView, id);
      if (challengeUserRank == null) {
        break missingId;
      }

      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTotalTarget;
      LinearLayout linearLayoutTotalTarget = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTotalTarget == null) {
        break missingId;
      }

      // Required like the visible views: bind fails if this Group is absent, even though it draws
      // nothing itself.
      id = R.id.no_activities_group;
      Group noActivitiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesGroup == null) {
        break missingId;
      }

      id = R.id.tracking_info_group;
      Group trackingInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoGroup == null) {
        break missingId;
      }

      id = R.id.txt_no_activities_yet;
      TextView txtNoActivitiesYet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoActivitiesYet == null) {
        break missingId;
      }

      id = R.id.txt_switch_tab;
      TextView txtSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchTab == null) {
        break missingId;
      }

      id = R.id.user_avatar_layout;
      RelativeLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root is cast to ConstraintLayout
      // and passed with the children in constructor order.
      return new FragmentChallengeStatisticsBinding((ConstraintLayout) rootView, barrier4, barrier6,
          barrier8, challengeGoalMetText, challengeGoalPercent, challengeGoalProgressBar,
          challengePersonalTotal, challengeRankInfoIcon, challengeRankText, challengeTargetValue,
          challengeTotalRank, challengeTotalText, challengeTrackerUnit, challengeUserAvatar,
          challengeUserName, challengeUserRank, group, group3, guideline8, guideline9,
          linearLayoutTotalTarget, noActivitiesGroup, trackingInfoGroup, txtNoActivitiesYet,
          txtSwitchTab, userAvatarLayout);
    }
    // Example: if txt_switch_tab is absent, the checks for the twenty-four earlier views pass, id
    // is set to R.id.txt_switch_tab, the lookup returns null and control lands here.
    // getResourceName gives a name of the form package:id/txt_switch_tab, and the
    // NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
