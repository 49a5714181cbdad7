/*
 * Binds the activity_view_all_teams layout: a LinearLayout root with two RecyclerViews, two
 * TextViews and an AppBarLayout. inflate produces the tree and delegates to bind. bind checks all
 * five children in field order and builds the binding only after every one is found. Any missing
 * view causes a NullPointerException naming that view's resource, so callers never need null
 * checks on the public fields.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityViewAllTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to its own id, distinct from the second RecyclerView below; the two lists are resolved
   * independently.
   */
  @NonNull
  public final RecyclerView bottomLeaderBoardTeamMemberRecyclerView;

  @NonNull
  public final RecyclerView leaderBoardTeamMemberRecyclerView;

  @NonNull
  public final TextView leaderBoardViewFourMoreTeamsTextView;

  @NonNull
  public final TextView leaderBoardViewTwoMoreTeamsTextView;

  /**
   * Found by the same view_all_teams_tool_bar id that the active-challenges binding uses for its
   * toolbar field.
   */
  @NonNull
  public final AppBarLayout viewAllTeamsToolBar;

  private ActivityViewAllTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomLeaderBoardTeamMemberRecyclerView,
      @NonNull RecyclerView leaderBoardTeamMemberRecyclerView,
      @NonNull TextView leaderBoardViewFourMoreTeamsTextView,
      @NonNull TextView leaderBoardViewTwoMoreTeamsTextView,
      @NonNull AppBarLayout viewAllTeamsToolBar) {
    this.rootView = rootView;
    this.bottomLeaderBoardTeamMemberRecyclerView = bottomLeaderBoardTeamMemberRecyclerView;
    this.leaderBoardTeamMemberRecyclerView = leaderBoardTeamMemberRecyclerView;
    this.leaderBoardViewFourMoreTeamsTextView = leaderBoardViewFourMoreTeamsTextView;
    this.leaderBoardViewTwoMoreTeamsTextView = leaderBoardViewTwoMoreTeamsTextView;
    this.viewAllTeamsToolBar = viewAllTeamsToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, and addView below
    // handles attachment. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.activity_view_all_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllTeamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Checks run in field order: bottom list, top list, the two text views, then the toolbar. If
    // only the toolbar is missing, four lookups succeed before the break, and id ends as
    // view_all_teams_tool_bar.
    missingId: {
      id = R.id.bottom_leader_board_team_member_recycler_view;
      RecyclerView bottomLeaderBoardTeamMemberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeaderBoardTeamMemberRecyclerView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_recycler_view;
      RecyclerView leaderBoardTeamMemberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberRecyclerView == null) {
        break missingId;
      }

      id = R.id.leader_board_view_four_more_teams_text_view;
      TextView leaderBoardViewFourMoreTeamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardViewFourMoreTeamsTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_view_two_more_teams_text_view;
      TextView leaderBoardViewTwoMoreTeamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardViewTwoMoreTeamsTextView == null) {
        break missingId;
      }

      id = R.id.view_all_teams_tool_bar;
      AppBarLayout viewAllTeamsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTeamsToolBar == null) {
        break missingId;
      }

      // The LinearLayout cast limits this class to a layout whose root is that type. A different
      // root class throws ClassCastException here even when all five children exist.
      return new ActivityViewAllTeamsBinding((LinearLayout) rootView,
          bottomLeaderBoardTeamMemberRecyclerView, leaderBoardTeamMemberRecyclerView,
          leaderBoardViewFourMoreTeamsTextView, leaderBoardViewTwoMoreTeamsTextView,
          viewAllTeamsToolBar);
    }
    // Reached only from a break, so id is an id that findChildViewById failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
