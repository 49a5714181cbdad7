/*
 * Inflates the team-challenge leaderboard layout, rooted in a ConstraintLayout, and exposes ten
 * children as typed final fields: two barriers, two guidelines, an app bar, a recycler view, a
 * divider and three text views. Either inflate overload passes the root to bind, which looks up
 * every child in a fixed order and constructs the binding only if all are present; otherwise it
 * throws naming the first missing ID. Barriers and guidelines are constraint helpers, yet they are
 * still required by bind, so removing one from the layout makes binding fail.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTeamChallengeLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier16;

  @NonNull
  public final Barrier barrier17;

  @NonNull
  public final RecyclerView challengeLeaderboardRecyclerView;

  /**
   * Typed as plain View, so any widget under this ID satisfies the lookup; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline teamLeaderboardScreenEnd;

  @NonNull
  public final Guideline teamLeaderboardScreenStart;

  @NonNull
  public final AppBarLayout teamLeaderboardToolbar;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtTeamRank;

  @NonNull
  public final TextView txtUserTeamName;

  private ActivityTeamChallengeLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier16, @NonNull Barrier barrier17,
      @NonNull RecyclerView challengeLeaderboardRecyclerView, @NonNull View divider,
      @NonNull Guideline teamLeaderboardScreenEnd, @NonNull Guideline teamLeaderboardScreenStart,
      @NonNull AppBarLayout teamLeaderboardToolbar, @NonNull TextView txtRank,
      @NonNull TextView txtTeamRank, @NonNull TextView txtUserTeamName) {
    this.rootView = rootView;
    this.barrier16 = barrier16;
    this.barrier17 = barrier17;
    this.challengeLeaderboardRecyclerView = challengeLeaderboardRecyclerView;
    this.divider = divider;
    this.teamLeaderboardScreenEnd = teamLeaderboardScreenEnd;
    this.teamLeaderboardScreenStart = teamLeaderboardScreenStart;
    this.teamLeaderboardToolbar = teamLeaderboardToolbar;
    this.txtRank = txtRank;
    this.txtTeamRank = txtTeamRank;
    this.txtUserTeamName = txtUserTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes the root's layout params. Attaching
    // afterwards by addView leaves bind independent of whether attachment was requested.
    View root = inflater.inflate(R.layout.activity_team_challenge_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamChallengeLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break carries the failing ID out. With
    // barrier16 and barrier17 found but challenge_leaderboard_recycler_view absent, the block
    // exits on the third lookup, id is R.id.challenge_leaderboard_recycler_view, and the later
    // seven are skipped.
    missingId: {
      id = R.id.barrier16;
      Barrier barrier16 = ViewBindings.findChildViewById(rootView, id);
      if (barrier16 == null) {
        break missingId;
      }

      id = R.id.barrier17;
      Barrier barrier17 = ViewBindings.findChildViewById(rootView, id);
      if (barrier17 == null) {
        break missingId;
      }

      id = R.id.challenge_leaderboard_recycler_view;
      // A generic lookup: the result is assigned to the declared field type, so a layout element
      // of a different class under this ID throws ClassCastException, not the missing-view
      // exception.
      RecyclerView challengeLeaderboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeLeaderboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.team_leaderboard_screen_end;
      Guideline teamLeaderboardScreenEnd = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderboardScreenEnd == null) {
        break missingId;
      }

      id = R.id.team_leaderboard_screen_start;
      Guideline teamLeaderboardScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderboardScreenStart == null) {
        break missingId;
      }

      id = R.id.team_leaderboard_toolbar;
      AppBarLayout teamLeaderboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderboardToolbar == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txt_team_rank;
      TextView txtTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamRank == null) {
        break missingId;
      }

      id = R.id.txt_user_team_name;
      TextView txtUserTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTeamName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ActivityTeamChallengeLeaderboardBinding((ConstraintLayout) rootView, barrier16,
          barrier17, challengeLeaderboardRecyclerView, divider, teamLeaderboardScreenEnd,
          teamLeaderboardScreenStart, teamLeaderboardToolbar, txtRank, txtTeamRank, txtUserTeamName);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
