/*
 * Binds the item_leaderboard_team_member layout, whose root is a LinearLayout, to nine typed child
 * fields: text views, image views including a RoundedImageView, two RelativeLayouts and a
 * RecyclerView. Both inflate overloads inflate the layout and pass the new root to bind, and bind
 * also works on a view inflated elsewhere. bind checks the nine ids one after another and builds
 * an instance only when all of them resolve. Otherwise it throws, naming the first id that did
 * not.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemLeaderboardTeamMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's RoundedImageView, so the view behind this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView leaderBoardTeamMemberAvatarImageView;

  /**
   * A separate view from the root and from leaderBoardTeamMemberRelativeLayout; each has its own
   * id and lookup.
   */
  @NonNull
  public final RelativeLayout leaderBoardTeamMemberContainer;

  /**
   * Only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView leaderBoardTeamMemberDetailRecyclerView;

  @NonNull
  public final ImageView leaderBoardTeamMemberExpandImageView;

  @NonNull
  public final TextView leaderBoardTeamMemberMeasurementTextView;

  @NonNull
  public final TextView leaderBoardTeamMemberRankTextView;

  @NonNull
  public final RelativeLayout leaderBoardTeamMemberRelativeLayout;

  @NonNull
  public final TextView leaderBoardTeamMemberTitleTextView;

  @NonNull
  public final TextView leaderBoardTeamMemberTrackedValueTextView;

  /**
   * Reached only from bind, after every one of the nine lookups has returned non-null, which is
   * why each field can be marked NonNull.
   */
  private ItemLeaderboardTeamMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView leaderBoardTeamMemberAvatarImageView,
      @NonNull RelativeLayout leaderBoardTeamMemberContainer,
      @NonNull RecyclerView leaderBoardTeamMemberDetailRecyclerView,
      @NonNull ImageView leaderBoardTeamMemberExpandImageView,
      @NonNull TextView leaderBoardTeamMemberMeasurementTextView,
      @NonNull TextView leaderBoardTeamMemberRankTextView,
      @NonNull RelativeLayout leaderBoardTeamMemberRelativeLayout,
      @NonNull TextView leaderBoardTeamMemberTitleTextView,
      @NonNull TextView leaderBoardTeamMemberTrackedValueTextView) {
    this.rootView = rootView;
    this.leaderBoardTeamMemberAvatarImageView = leaderBoardTeamMemberAvatarImageView;
    this.leaderBoardTeamMemberContainer = leaderBoardTeamMemberContainer;
    this.leaderBoardTeamMemberDetailRecyclerView = leaderBoardTeamMemberDetailRecyclerView;
    this.leaderBoardTeamMemberExpandImageView = leaderBoardTeamMemberExpandImageView;
    this.leaderBoardTeamMemberMeasurementTextView = leaderBoardTeamMemberMeasurementTextView;
    this.leaderBoardTeamMemberRankTextView = leaderBoardTeamMemberRankTextView;
    this.leaderBoardTeamMemberRelativeLayout = leaderBoardTeamMemberRelativeLayout;
    this.leaderBoardTeamMemberTitleTextView = leaderBoardTeamMemberTitleTextView;
    this.leaderBoardTeamMemberTrackedValueTextView = leaderBoardTeamMemberTrackedValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, so inflate returns the
    // item root itself. Attaching happens below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_leaderboard_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTeamMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order of these lookups decides which id is reported when more than one view is absent,
    // because the first null breaks out of this block.
    missingId: {
      id = R.id.leader_board_team_member_avatar_image_view;
      // The result type is inferred from this declaration, so a view of an unrelated class under
      // this id throws ClassCastException here rather than returning null.
      RoundedImageView leaderBoardTeamMemberAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberAvatarImageView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_container;
      RelativeLayout leaderBoardTeamMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberContainer == null) {
        break missingId;
      }

      // The lookup descends through the root's children, so views nested deeper, for example
      // inside the container, are still found by id.
      id = R.id.leader_board_team_member_detail_recycler_view;
      RecyclerView leaderBoardTeamMemberDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_expand_image_view;
      ImageView leaderBoardTeamMemberExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberExpandImageView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_measurement_text_view;
      TextView leaderBoardTeamMemberMeasurementTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberMeasurementTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_rank_text_view;
      TextView leaderBoardTeamMemberRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberRankTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_relative_layout;
      RelativeLayout leaderBoardTeamMemberRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberRelativeLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_team_member_title_text_view;
      TextView leaderBoardTeamMemberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberTitleTextView == null) {
        break missingId;
      }

      // Last of the nine checks. If only this view is absent, the eight views already found are
      // discarded and the method throws.
      id = R.id.leader_board_team_member_tracked_value_text_view;
      TextView leaderBoardTeamMemberTrackedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTeamMemberTrackedValueTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemLeaderboardTeamMemberBinding((LinearLayout) rootView,
          leaderBoardTeamMemberAvatarImageView, leaderBoardTeamMemberContainer,
          leaderBoardTeamMemberDetailRecyclerView, leaderBoardTeamMemberExpandImageView,
          leaderBoardTeamMemberMeasurementTextView, leaderBoardTeamMemberRankTextView,
          leaderBoardTeamMemberRelativeLayout, leaderBoardTeamMemberTitleTextView,
          leaderBoardTeamMemberTrackedValueTextView);
    }
    // The message holds the resource name in package:type/entry form, such as
    // "<package>:id/leader_board_team_member_rank_text_view", instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
