/*
 * Gives a screen typed, direct access to the views with ids in the team challenge statistics
 * layout, so it can fill in team and personal figures without repeated lookups. Instances come
 * only from bind. Callers can use bind on a view already inflated from this layout, or go through
 * either inflate method, which inflates the layout resource and passes its root to bind. bind
 * resolves every required id in a fixed order. It then builds the object through the private
 * constructor, or throws with the name of the first id it could not find. After construction every
 * field is final and refers to a view inside the root's hierarchy.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Each public field is final and set once in the constructor, and bind passes only non-null
 * lookups, so callers can read the fields without null checks.
 */
public final class FragmentTeamChallengeStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the layout
   * root typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Barrier fields are ConstraintLayout helpers resolved like any other view. bind still
   * requires each of them, so removing one from the layout makes bind throw even if no caller ever
   * reads that field.
   */
  @NonNull
  public final Barrier barrier10;

  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final Barrier barrier13;

  @NonNull
  public final Barrier barrier14;

  @NonNull
  public final Barrier barrier15;

  @NonNull
  public final Barrier barrier3;

  /**
   * Held as ImageView, so if the view under this id is some other class, the typed assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView challengeTeamAvatar;

  @NonNull
  public final ImageView challengeUserAvatar;

  /**
   * Typed as plain View rather than Group, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View group;

  /**
   * In ConstraintLayout, setting a Group's visibility applies to every view it references, so this
   * field and teamChallengeStatisticsGroup each control a set of views rather than a single one.
   */
  @NonNull
  public final Group noTrackingGroup;

  @NonNull
  public final View noteDivider;

  @NonNull
  public final View statsDivider;

  @NonNull
  public final RelativeLayout teamAvatarLayout;

  @NonNull
  public final Group teamChallengeStatisticsGroup;

  /**
   * The three Guideline fields are required by bind like the rest, looked up in end, start, top
   * order.
   */
  @NonNull
  public final Guideline teamChallengeStatisticsScreenEnd;

  @NonNull
  public final Guideline teamChallengeStatisticsScreenStart;

  @NonNull
  public final Guideline teamChallengeStatisticsScreenTop;

  @NonNull
  public final TextView txtLeaderboardType;

  @NonNull
  public final TextView txtNoTracking;

  @NonNull
  public final TextView txtRankingsLink;

  @NonNull
  public final TextView txtSwitchTab;

  @NonNull
  public final TextView txtTeamCount;

  @NonNull
  public final TextView txtTeamDescription;

  /**
   * The team time has no single combined view: hours, minutes and seconds each have a separate
   * value view and unit view, so a caller sets each part on its own.
   */
  @NonNull
  public final TextView txtTeamHourUnit;

  @NonNull
  public final TextView txtTeamHourValue;

  @NonNull
  public final TextView txtTeamMemberCount;

  @NonNull
  public final TextView txtTeamMinuteUnit;

  @NonNull
  public final TextView txtTeamMinuteValue;

  @NonNull
  public final TextView txtTeamName;

  @NonNull
  public final TextView txtTeamRank;

  @NonNull
  public final TextView txtTeamSecondUnit;

  @NonNull
  public final TextView txtTeamSecondValue;

  @NonNull
  public final TextView txtTeamStats;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserRank;

  /**
   * The same hour, minute and second split of value and unit views, here for the user's own
   * figures.
   */
  @NonNull
  public final TextView txtYourHourUnit;

  @NonNull
  public final TextView txtYourHourValue;

  @NonNull
  public final TextView txtYourMinuteUnit;

  @NonNull
  public final TextView txtYourMinuteValue;

  @NonNull
  public final TextView txtYourRank;

  @NonNull
  public final TextView txtYourSecondUnit;

  @NonNull
  public final TextView txtYourSecondValue;

  @NonNull
  public final TextView txtYourStats;

  @NonNull
  public final TextView txtYourTeamRank;

  @NonNull
  public final TextView txtYourTotal;

  @NonNull
  public final RelativeLayout userAvatarLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed bind's
   * null check. The parameters share types heavily, with 28 of them TextViews. Their order must
   * therefore match bind's argument list exactly, since swapping two compiles cleanly and wires
   * the wrong view to a field.
   */
  private FragmentTeamChallengeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier10, @NonNull Barrier barrier11, @NonNull Barrier barrier12,
      @NonNull Barrier barrier13, @NonNull Barrier barrier14, @NonNull Barrier barrier15,
      @NonNull Barrier barrier3, @NonNull ImageView challengeTeamAvatar,
      @NonNull ImageView challengeUserAvatar, @NonNull View group, @NonNull Group noTrackingGroup,
      @NonNull View noteDivider, @NonNull View statsDivider,
      @NonNull RelativeLayout teamAvatarLayout, @NonNull Group teamChallengeStatisticsGroup,
      @NonNull Guideline teamChallengeStatisticsScreenEnd,
      @NonNull Guideline teamChallengeStatisticsScreenStart,
      @NonNull Guideline teamChallengeStatisticsScreenTop, @NonNull TextView txtLeaderboardType,
      @NonNull TextView txtNoTracking, @NonNull TextView txtRankingsLink,
      @NonNull TextView txtSwitchTab, @NonNull TextView txtTeamCount,
      @NonNull TextView txtTeamDescription, @NonNull TextView txtTeamHourUnit,
      @NonNull TextView txtTeamHourValue, @NonNull TextView txtTeamMemberCount,
      @NonNull TextView txtTeamMinuteUnit, @NonNull TextView txtTeamMinuteValue,
      @NonNull TextView txtTeamName, @NonNull TextView txtTeamRank,
      @NonNull TextView txtTeamSecondUnit, @NonNull TextView txtTeamSecondValue,
      @NonNull TextView txtTeamStats, @NonNull TextView txtUserName, @NonNull TextView txtUserRank,
      @NonNull TextView txtYourHourUnit, @NonNull TextView txtYourHourValue,
      @NonNull TextView txtYourMinuteUnit, @NonNull TextView txtYourMinuteValue,
      @NonNull TextView txtYourRank, @NonNull TextView txtYourSecondUnit,
      @NonNull TextView txtYourSecondValue, @NonNull TextView txtYourStats,
      @NonNull TextView txtYourTeamRank, @NonNull TextView txtYourTotal,
      @NonNull RelativeLayout userAvatarLayout) {
    // Plain assignments with no checks; the non-null guarantee rests on bind. Adding a field means
    // adding a parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.barrier12 = barrier12;
    this.barrier13 = barrier13;
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.barrier3 = barrier3;
    this.challengeTeamAvatar = challengeTeamAvatar;
    this.challengeUserAvatar = challengeUserAvatar;
    this.group = group;
    this.noTrackingGroup = noTrackingGroup;
    this.noteDivider = noteDivider;
    this.statsDivider = statsDivider;
    this.teamAvatarLayout = teamAvatarLayout;
    this.teamChallengeStatisticsGroup = teamChallengeStatisticsGroup;
    this.teamChallengeStatisticsScreenEnd = teamChallengeStatisticsScreenEnd;
    this.teamChallengeStatisticsScreenStart = teamChallengeStatisticsScreenStart;
    this.teamChallengeStatisticsScreenTop = teamChallengeStatisticsScreenTop;
    this.txtLeaderboardType = txtLeaderboardType;
    this.txtNoTracking = txtNoTracking;
    this.txtRankingsLink = txtRankingsLink;
    this.txtSwitchTab = txtSwitchTab;
    this.txtTeamCount = txtTeamCount;
    this.txtTeamDescription = txtTeamDescription;
    this.txtTeamHourUnit = txtTeamHourUnit;
    this.txtTeamHourValue = txtTeamHourValue;
    this.txtTeamMemberCount = txtTeamMemberCount;
    this.txtTeamMinuteUnit = txtTeamMinuteUnit;
    this.txtTeamMinuteValue = txtTeamMinuteValue;
    this.txtTeamName = txtTeamName;
    this.txtTeamRank = txtTeamRank;
    this.txtTeamSecondUnit = txtTeamSecondUnit;
    this.txtTeamSecondValue = txtTeamSecondValue;
    this.txtTeamStats = txtTeamStats;
    this.txtUserName = txtUserName;
    this.txtUserRank = txtUserRank;
    this.txtYourHourUnit = txtYourHourUnit;
    this.txtYourHourValue = txtYourHourValue;
    this.txtYourMinuteUnit = txtYourMinuteUnit;
    this.txtYourMinuteValue = txtYourMinuteValue;
    this.txtYourRank = txtYourRank;
    this.txtYourSecondUnit = txtYourSecondUnit;
    this.txtYourSecondValue = txtYourSecondValue;
    this.txtYourStats = txtYourStats;
    this.txtYourTeamRank = txtYourTeamRank;
    this.txtYourTotal = txtYourTotal;
    this.userAvatarLayout = userAvatarLayout;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from the root's
    // layout attributes. The container that later receives getRoot then decides its layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentTeamChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout params of the parent's type. false is
    // always passed because with true the inflater returns parent instead of the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_team_challenge_statistics, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException, which happens only after every lookup has succeeded. A view that exists
   * under an id but has a different class fails at its typed assignment with ClassCastException
   * instead of the missing-view NullPointerException.
   */
  @NonNull
  public static FragmentTeamChallengeStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump with break straight past the return to the
    // shared error path below, without nested ifs or a flag.
    missingId: {
      // Each step stores the id before looking it up, so after a break, id still names the view
      // that failed rather than the one before it. The lookups run in alphabetical order of
      // resource names, from barrier10 through user_avatar_layout. The reported id is therefore
      // the alphabetically first required view that is absent.
      id = R.id.barrier10;
      Barrier barrier10 = ViewBindings.findChildViewById(rootView, id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = ViewBindings.findChildViewById(rootView, id);
      if (barrier11 == null) {
        break missingId;
      }

      id = R.id.barrier12;
      Barrier barrier12 = ViewBindings.findChildViewById(rootView, id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.barrier13;
      Barrier barrier13 = ViewBindings.findChildViewById(rootView, id);
      if (barrier13 == null) {
        break missingId;
      }

      id = R.id.barrier14;
      Barrier barrier14 = ViewBindings.findChildViewById(rootView, id);
      if (barrier14 == null) {
        break missingId;
      }

      id = R.id.barrier15;
      Barrier barrier15 = ViewBindings.findChildViewById(rootView, id);
      if (barrier15 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.challenge_team_avatar;
      ImageView challengeTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (challengeTeamAvatar == null) {
        break missingId;
      }

      id = R.id.challenge_user_avatar;
      ImageView challengeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (challengeUserAvatar == null) {
        break missingId;
      }

      // Looked up as a plain View to match the field type, so a view of any class under this id
      // passes.
      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.no_tracking_group;
      Group noTrackingGroup = ViewBindings.findChildViewById(rootView, id);
      if (noTrackingGroup == null) {
        break missingId;
      }

      id = R.id.note_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.stats_divider;
      View statsDivider = ViewBindings.findChildViewById(rootView, id);
      if (statsDivider == null) {
        break missingId;
      }

      id = R.id.team_avatar_layout;
      RelativeLayout teamAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatarLayout == null) {
        break missingId;
      }

      id = R.id.team_challenge_statistics_group;
      Group teamChallengeStatisticsGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeStatisticsGroup == null) {
        break missingId;
      }

      // Guidelines are required too; a layout variant without them fails here even though they are
      // only positioning helpers.
      id = R.id.team_challenge_statistics_screen_end;
      Guideline teamChallengeStatisticsScreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeStatisticsScreenEnd == null) {
        break missingId;
      }

      id = R.id.team_challenge_statistics_screen_start;
      Guideline teamChallengeStatisticsScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeStatisticsScreenStart == null) {
        break missingId;
      }

      id = R.id.team_challenge_statistics_screen_top;
      Guideline teamChallengeStatisticsScreenTop = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeStatisticsScreenTop == null) {
        break missingId;
      }

      // The 28 TextView lookups start here and continue in the same pattern down to
      // txt_your_total.
      id = R.id.txt_leaderboard_type;
      TextView txtLeaderboardType = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaderboardType == null) {
        break missingId;
      }

      id = R.id.txt_no_tracking;
      TextView txtNoTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTracking == null) {
        break missingId;
      }

      id = R.id.txt_rankings_link;
      TextView txtRankingsLink = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingsLink == null) {
        break missingId;
      }

      id = R.id.txt_switch_tab;
      TextView txtSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchTab == null) {
        break missingId;
      }

      id = R.id.txt_team_count;
      TextView txtTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamCount == null) {
        break missingId;
      }

      id = R.id.txt_team_description;
      TextView txtTeamDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamDescription == null) {
        break missingId;
      }

      id = R.id.txt_team_hour_unit;
      TextView txtTeamHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHourUnit == null) {
        break missingId;
      }

      id = R.id.txt_team_hour_value;
      TextView txtTeamHourValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHourValue == null) {
        break missingId;
      }

      id = R.id.txt_team_member_count;
      TextView txtTeamMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamMemberCount == null) {
        break missingId;
      }

      id = R.id.txt_team_minute_unit;
      TextView txtTeamMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamMinuteUnit == null) {
        break missingId;
      }

      id = R.id.txt_team_minute_value;
      TextView txtTeamMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamMinuteValue == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      id = R.id.txt_team_rank;
      TextView txtTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamRank == null) {
        break missingId;
      }

      id = R.id.txt_team_second_unit;
      TextView txtTeamSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamSecondUnit == null) {
        break missingId;
      }

      id = R.id.txt_team_second_value;
      TextView txtTeamSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamSecondValue == null) {
        break missingId;
      }

      id = R.id.txt_team_stats;
      TextView txtTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamStats == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_rank;
      TextView txtUserRank = ViewBindings.findChildViewById(rootView, id);
      if (txtUserRank == null) {
        break missingId;
      }

      id = R.id.txt_your_hour_unit;
      TextView txtYourHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtYourHourUnit == null) {
        break missingId;
      }

      id = R.id.txt_your_hour_value;
      TextView txtYourHourValue = ViewBindings.findChildViewById(rootView, id);
      if (txtYourHourValue == null) {
        break missingId;
      }

      id = R.id.txt_your_minute_unit;
      TextView txtYourMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtYourMinuteUnit == null) {
        break missingId;
      }

      id = R.id.txt_your_minute_value;
      TextView txtYourMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtYourMinuteValue == null) {
        break missingId;
      }

      id = R.id.txt_your_rank;
      TextView txtYourRank = ViewBindings.findChildViewById(rootView, id);
      if (txtYourRank == null) {
        break missingId;
      }

      id = R.id.txt_your_second_unit;
      TextView txtYourSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtYourSecondUnit == null) {
        break missingId;
      }

      id = R.id.txt_your_second_value;
      TextView txtYourSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (txtYourSecondValue == null) {
        break missingId;
      }

      id = R.id.txt_your_stats;
      TextView txtYourStats = ViewBindings.findChildViewById(rootView, id);
      if (txtYourStats == null) {
        break missingId;
      }

      id = R.id.txt_your_team_rank;
      TextView txtYourTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (txtYourTeamRank == null) {
        break missingId;
      }

      id = R.id.txt_your_total;
      TextView txtYourTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtYourTotal == null) {
        break missingId;
      }

      // Last lookup; it is the only one whose failure is reported after all 46 earlier views were
      // found.
      id = R.id.user_avatar_layout;
      RelativeLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The root is passed first, followed by
      // the found views in exactly the constructor's parameter order.
      return new FragmentTeamChallengeStatisticsBinding((ConstraintLayout) rootView, barrier10,
          barrier11, barrier12, barrier13, barrier14, barrier15, barrier3, challengeTeamAvatar,
          challengeUserAvatar, group, noTrackingGroup, noteDivider, statsDivider, teamAvatarLayout,
          teamChallengeStatisticsGroup, teamChallengeStatisticsScreenEnd,
          teamChallengeStatisticsScreenStart, teamChallengeStatisticsScreenTop, txtLeaderboardType,
          txtNoTracking, txtRankingsLink, txtSwitchTab, txtTeamCount, txtTeamDescription,
          txtTeamHourUnit, txtTeamHourValue, txtTeamMemberCount, txtTeamMinuteUnit,
          txtTeamMinuteValue, txtTeamName, txtTeamRank, txtTeamSecondUnit, txtTeamSecondValue,
          txtTeamStats, txtUserName, txtUserRank, txtYourHourUnit, txtYourHourValue,
          txtYourMinuteUnit, txtYourMinuteValue, txtYourRank, txtYourSecondUnit,
          txtYourSecondValue, txtYourStats, txtYourTeamRank, txtYourTotal, userAvatarLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, it gives
    // "com.drasatia.alwayson:id/txt_team_name" when that view is the first one missing, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views absent, only the first in lookup order is reported, so restoring one can
    // surface the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
