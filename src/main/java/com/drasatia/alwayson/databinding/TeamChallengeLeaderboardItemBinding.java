/*
 * Holds direct references to the views of one team challenge leaderboard row: a ConstraintLayout
 * root plus fifteen child views, including rank, avatar, team name, and hour, minute and second
 * value/unit text pairs. Callers either inflate the row layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child and hands them to the private constructor. If any child is absent, bind throws
 * NullPointerException naming the first missing id, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class TeamChallengeLeaderboardItemBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it to satisfy the ViewBinding contract, and bind casts it to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two barriers and the guideline only position other views and hold no content, but bind
   * still requires them, so removing their ids from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier18;

  @NonNull
  public final Barrier barrier19;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView teamAvatar;

  @NonNull
  public final RelativeLayout teamAvatarLayout;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamRank;

  @NonNull
  public final Guideline teamRankGuideline;

  @NonNull
  public final TextView txtTeamAverage;

  @NonNull
  public final TextView txtTeamHourUnit;

  @NonNull
  public final TextView txtTeamHourValue;

  @NonNull
  public final TextView txtTeamMinuteUnit;

  @NonNull
  public final TextView txtTeamMinuteValue;

  @NonNull
  public final TextView txtTeamSecondUnit;

  @NonNull
  public final TextView txtTeamSecondValue;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null.
   */
  private TeamChallengeLeaderboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier18, @NonNull Barrier barrier19, @NonNull View divider,
      @NonNull ImageView teamAvatar, @NonNull RelativeLayout teamAvatarLayout,
      @NonNull TextView teamName, @NonNull TextView teamRank, @NonNull Guideline teamRankGuideline,
      @NonNull TextView txtTeamAverage, @NonNull TextView txtTeamHourUnit,
      @NonNull TextView txtTeamHourValue, @NonNull TextView txtTeamMinuteUnit,
      @NonNull TextView txtTeamMinuteValue, @NonNull TextView txtTeamSecondUnit,
      @NonNull TextView txtTeamSecondValue) {
    this.rootView = rootView;
    this.barrier18 = barrier18;
    this.barrier19 = barrier19;
    this.divider = divider;
    this.teamAvatar = teamAvatar;
    this.teamAvatarLayout = teamAvatarLayout;
    this.teamName = teamName;
    this.teamRank = teamRank;
    this.teamRankGuideline = teamRankGuideline;
    this.txtTeamAverage = txtTeamAverage;
    this.txtTeamHourUnit = txtTeamHourUnit;
    this.txtTeamHourValue = txtTeamHourValue;
    this.txtTeamMinuteUnit = txtTeamMinuteUnit;
    this.txtTeamMinuteValue = txtTeamMinuteValue;
    this.txtTeamSecondUnit = txtTeamSecondUnit;
    this.txtTeamSecondValue = txtTeamSecondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so use
   * the three-argument form when the row goes into a list or other ViewGroup.
   */
  @NonNull
  public static TeamChallengeLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static TeamChallengeLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // skips attaching, so root is the layout's own root rather than parent, and the add step is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.team_challenge_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and externally supplied views pass the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static TeamChallengeLeaderboardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below, with id still
    // holding the id that failed; because the lookups run in this fixed order, only the first
    // absent view is reported when several are missing.
    missingId: {
      id = R.id.barrier18;
      Barrier barrier18 = ViewBindings.findChildViewById(rootView, id);
      if (barrier18 == null) {
        break missingId;
      }

      id = R.id.barrier19;
      Barrier barrier19 = ViewBindings.findChildViewById(rootView, id);
      if (barrier19 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.team_avatar;
      ImageView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.team_avatar_layout;
      RelativeLayout teamAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatarLayout == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_rank;
      TextView teamRank = ViewBindings.findChildViewById(rootView, id);
      if (teamRank == null) {
        break missingId;
      }

      id = R.id.team_rank_guideline;
      Guideline teamRankGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teamRankGuideline == null) {
        break missingId;
      }

      id = R.id.txt_team_average;
      TextView txtTeamAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAverage == null) {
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

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all fifteen lookups have already succeeded.
      return new TeamChallengeLeaderboardItemBinding((ConstraintLayout) rootView, barrier18,
          barrier19, divider, teamAvatar, teamAvatarLayout, teamName, teamRank, teamRankGuideline,
          txtTeamAverage, txtTeamHourUnit, txtTeamHourValue, txtTeamMinuteUnit, txtTeamMinuteValue,
          txtTeamSecondUnit, txtTeamSecondValue);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if team_rank is the
    // first view missing, the message ends with "com.drasatia.alwayson:id/team_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
