/*
 * Gives typed access to the views of the active_team_challenge_summary_view layout so callers can
 * fill and wire its text and image views without id lookups of their own. Both inflate methods
 * inflate that layout and pass the root to bind, and bind also accepts a root inflated elsewhere.
 * bind uses the root itself as the summary view, finds eleven children by id in a fixed order, and
 * throws, naming the first absent one. A binding that is returned therefore holds twelve non-null
 * view fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ActiveTeamChallengeSummaryViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same object in activeTeamChallengeSummaryView as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeTeamChallengeSummaryView;

  @NonNull
  public final TextView teamChallengeLeaderBoardMemberCountTextView;

  @NonNull
  public final LinearLayout teamChallengeMemberAvatarView;

  @NonNull
  public final LinearLayout teamChallengeRankContainer;

  @NonNull
  public final TextView teamChallengeSummaryChatTextView;

  @NonNull
  public final ImageView teamChallengeSummaryEditImageView;

  @NonNull
  public final TextView teamChallengeSummaryInviteTeamMemberTextView;

  /**
   * Declared as RoundedImageView, so the view under this id must be of that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView teamChallengeSummaryTeamAvatarImageView;

  @NonNull
  public final TextView teamChallengeSummaryTeamMemberTextView;

  @NonNull
  public final TextView teamChallengeSummaryTeamMotoTextView;

  @NonNull
  public final TextView teamChallengeSummaryTeamNameTextView;

  @NonNull
  public final TextView teamChallengeSummaryTeamRank;

  /**
   * Private, so only bind creates instances, after it has confirmed that every view was found; the
   * constructor does no checks of its own.
   */
  private ActiveTeamChallengeSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeTeamChallengeSummaryView,
      @NonNull TextView teamChallengeLeaderBoardMemberCountTextView,
      @NonNull LinearLayout teamChallengeMemberAvatarView,
      @NonNull LinearLayout teamChallengeRankContainer,
      @NonNull TextView teamChallengeSummaryChatTextView,
      @NonNull ImageView teamChallengeSummaryEditImageView,
      @NonNull TextView teamChallengeSummaryInviteTeamMemberTextView,
      @NonNull RoundedImageView teamChallengeSummaryTeamAvatarImageView,
      @NonNull TextView teamChallengeSummaryTeamMemberTextView,
      @NonNull TextView teamChallengeSummaryTeamMotoTextView,
      @NonNull TextView teamChallengeSummaryTeamNameTextView,
      @NonNull TextView teamChallengeSummaryTeamRank) {
    this.rootView = rootView;
    this.activeTeamChallengeSummaryView = activeTeamChallengeSummaryView;
    this.teamChallengeLeaderBoardMemberCountTextView = teamChallengeLeaderBoardMemberCountTextView;
    this.teamChallengeMemberAvatarView = teamChallengeMemberAvatarView;
    this.teamChallengeRankContainer = teamChallengeRankContainer;
    this.teamChallengeSummaryChatTextView = teamChallengeSummaryChatTextView;
    this.teamChallengeSummaryEditImageView = teamChallengeSummaryEditImageView;
    this.teamChallengeSummaryInviteTeamMemberTextView = teamChallengeSummaryInviteTeamMemberTextView;
    this.teamChallengeSummaryTeamAvatarImageView = teamChallengeSummaryTeamAvatarImageView;
    this.teamChallengeSummaryTeamMemberTextView = teamChallengeSummaryTeamMemberTextView;
    this.teamChallengeSummaryTeamMotoTextView = teamChallengeSummaryTeamMotoTextView;
    this.teamChallengeSummaryTeamNameTextView = teamChallengeSummaryTeamNameTextView;
    this.teamChallengeSummaryTeamRank = teamChallengeSummaryTeamRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveTeamChallengeSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build the root's layout params, so
    // the caller supplies them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveTeamChallengeSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added afterwards, so bind receives the inflated
    // root instead of the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.active_team_challenge_summary_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // binding. Because bind follows addView, a failure in bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveTeamChallengeSummaryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup assigns id first, so a break carries out the id of the view that failed. The
    // lookups after it are skipped, so one call reports only one missing view.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error below.
      LinearLayout activeTeamChallengeSummaryView = (LinearLayout) rootView;

      id = R.id.team_challenge_leader_board_member_count_text_view;
      // findChildViewById returns null when no view below the root has this id, and that null
      // sends control out of the block with id still set.
      TextView teamChallengeLeaderBoardMemberCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeLeaderBoardMemberCountTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_avatar_view;
      LinearLayout teamChallengeMemberAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberAvatarView == null) {
        break missingId;
      }

      id = R.id.team_challenge_rank_container;
      LinearLayout teamChallengeRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeRankContainer == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_chat_text_view;
      TextView teamChallengeSummaryChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryChatTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_edit_image_view;
      ImageView teamChallengeSummaryEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryEditImageView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_invite_team_member_text_view;
      TextView teamChallengeSummaryInviteTeamMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryInviteTeamMemberTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_team_avatar_image_view;
      RoundedImageView teamChallengeSummaryTeamAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryTeamAvatarImageView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_team_member_text_view;
      TextView teamChallengeSummaryTeamMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryTeamMemberTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_team_moto_text_view;
      TextView teamChallengeSummaryTeamMotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryTeamMotoTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_team_name_text_view;
      TextView teamChallengeSummaryTeamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryTeamNameTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_team_rank;
      TextView teamChallengeSummaryTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryTeamRank == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activeTeamChallengeSummaryView, so both
      // fields point at one view.
      return new ActiveTeamChallengeSummaryViewBinding((LinearLayout) rootView,
          activeTeamChallengeSummaryView, teamChallengeLeaderBoardMemberCountTextView,
          teamChallengeMemberAvatarView, teamChallengeRankContainer, teamChallengeSummaryChatTextView,
          teamChallengeSummaryEditImageView, teamChallengeSummaryInviteTeamMemberTextView,
          teamChallengeSummaryTeamAvatarImageView, teamChallengeSummaryTeamMemberTextView,
          teamChallengeSummaryTeamMotoTextView, teamChallengeSummaryTeamNameTextView,
          teamChallengeSummaryTeamRank);
    }
    // For example, with the team rank view absent, id equals
    // R.id.team_challenge_summary_team_rank, and getResourceName gives its full package:type/entry
    // name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
