/*
 * Gives typed access to the views of the active_team_challenge_leaderboard_view layout. The
 * inflate methods inflate that layout and hand its root to bind, and bind can also take a root
 * inflated elsewhere. bind uses the root itself as the detail container, then finds five children
 * by id in a fixed order and throws, naming the first absent one. A binding that is returned
 * therefore holds six non-null view fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActiveTeamChallengeLeaderboardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind stores the root in both fields, so working through either one
   * affects the same view.
   */
  @NonNull
  public final LinearLayout leaderBoardDetailView;

  @NonNull
  public final ImageView leaderBoardImageViewRankInfo;

  @NonNull
  public final RecyclerView leaderBoardTeamMemberRecyclerView;

  @NonNull
  public final TextView leaderBoardTeamRankTextView;

  @NonNull
  public final TextView leaderBoardTextView;

  @NonNull
  public final TextView leaderBoardViewAllTextView;

  private ActiveTeamChallengeLeaderboardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leaderBoardDetailView, @NonNull ImageView leaderBoardImageViewRankInfo,
      @NonNull RecyclerView leaderBoardTeamMemberRecyclerView,
      @NonNull TextView leaderBoardTeamRankTextView, @NonNull TextView leaderBoardTextView,
      @NonNull TextView leaderBoardViewAllTextView) {
    this.rootView = rootView;
    this.leaderBoardDetailView = leaderBoardDetailView;
    this.leaderBoardImageViewRankInfo = leaderBoardImageViewRankInfo;
    this.leaderBoardTeamMemberRecyclerView = leaderBoardTeamMemberRecyclerView;
    this.leaderBoardTeamRankTextView = leaderBoardTeamRankTextView;
    this.leaderBoardTextView = leaderBoardTextView;
    this.leaderBoardViewAllTextView = leaderBoardViewAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveTeamChallengeLeaderboardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the caller supplies the root's layout params when it adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveTeamChallengeLeaderboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the root is added afterwards, so bind gets the inflated root
    // rather than the parent. A true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.active_team_challenge_leaderboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActiveTeamChallengeLeaderboardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id before it searches, so a break carries out the id of the view that
    // was not found, and the code after the block turns it into the error message.
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout leaderBoardDetailView = (LinearLayout) rootView;

      id = R.id.leader_board_image_view_rank_info;
      ImageView leaderBoardImageViewRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardImageViewRankInfo == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_recycler_view;
      RecyclerView leaderBoardTeamMemberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberRecyclerView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_rank_text_view;
      TextView leaderBoardTeamRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamRankTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_text_view;
      TextView leaderBoardTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_view_all_text_view;
      TextView leaderBoardViewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardViewAllTextView == null) {
        break missingId;
      }

      return new ActiveTeamChallengeLeaderboardViewBinding((LinearLayout) rootView,
          leaderBoardDetailView, leaderBoardImageViewRankInfo, leaderBoardTeamMemberRecyclerView,
          leaderBoardTeamRankTextView, leaderBoardTextView, leaderBoardViewAllTextView);
    }
    // For example, if the recycler view is absent, id is
    // R.id.leader_board_team_member_recycler_view, and the message ends with its full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
