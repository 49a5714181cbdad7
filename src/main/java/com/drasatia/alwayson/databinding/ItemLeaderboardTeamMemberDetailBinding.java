/*
 * Binds the item_leaderboard_team_member_detail layout, with a LinearLayout root, to seven typed
 * child fields: a RoundedImageView, an ImageView, four text views and a RelativeLayout. The
 * inflate overloads inflate the layout and hand the new root to bind, which can also wrap a view
 * the caller already has. bind resolves the seven ids in a fixed order and returns a complete
 * instance, or throws, naming the first id that resolved to nothing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemLeaderboardTeamMemberDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the project's RoundedImageView class or a subclass; a plain ImageView under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView leaderBoardMemberDetailAvatarImageView;

  /**
   * Typed as a plain ImageView, unlike the avatar field.
   */
  @NonNull
  public final ImageView leaderBoardMemberDetailCaptainImageView;

  @NonNull
  public final TextView leaderBoardMemberDetailMeasurementTextView;

  @NonNull
  public final TextView leaderBoardMemberDetailNameTextView;

  @NonNull
  public final TextView leaderBoardMemberDetailSequenceTextView;

  @NonNull
  public final TextView leaderBoardMemberDetailTrackedValueTextView;

  /**
   * A child RelativeLayout with its own id, distinct from the root passed to the constructor.
   */
  @NonNull
  public final RelativeLayout leaderBoardMemberDetailView;

  /**
   * Callable only from bind, which passes the root plus the seven views after checking that each
   * is non-null.
   */
  private ItemLeaderboardTeamMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView leaderBoardMemberDetailAvatarImageView,
      @NonNull ImageView leaderBoardMemberDetailCaptainImageView,
      @NonNull TextView leaderBoardMemberDetailMeasurementTextView,
      @NonNull TextView leaderBoardMemberDetailNameTextView,
      @NonNull TextView leaderBoardMemberDetailSequenceTextView,
      @NonNull TextView leaderBoardMemberDetailTrackedValueTextView,
      @NonNull RelativeLayout leaderBoardMemberDetailView) {
    this.rootView = rootView;
    this.leaderBoardMemberDetailAvatarImageView = leaderBoardMemberDetailAvatarImageView;
    this.leaderBoardMemberDetailCaptainImageView = leaderBoardMemberDetailCaptainImageView;
    this.leaderBoardMemberDetailMeasurementTextView = leaderBoardMemberDetailMeasurementTextView;
    this.leaderBoardMemberDetailNameTextView = leaderBoardMemberDetailNameTextView;
    this.leaderBoardMemberDetailSequenceTextView = leaderBoardMemberDetailSequenceTextView;
    this.leaderBoardMemberDetailTrackedValueTextView = leaderBoardMemberDetailTrackedValueTextView;
    this.leaderBoardMemberDetailView = leaderBoardMemberDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the item's own root instead of the parent.
    // The manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_team_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTeamMemberDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw. Along that path, id always
    // holds the id whose lookup just returned null.
    missingId: {
      id = R.id.leader_board_member_detail_avatar_image_view;
      // The generic return type is inferred from the variable, so a view of the wrong class under
      // this id throws ClassCastException instead of being reported as missing.
      RoundedImageView leaderBoardMemberDetailAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailAvatarImageView == null) {
        break missingId;
      }

      id = R.id.leader_board_member_detail_captain_image_view;
      ImageView leaderBoardMemberDetailCaptainImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailCaptainImageView == null) {
        break missingId;
      }

      id = R.id.leader_board_member_detail_measurement_text_view;
      TextView leaderBoardMemberDetailMeasurementTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailMeasurementTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_member_detail_name_text_view;
      TextView leaderBoardMemberDetailNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailNameTextView == null) {
        break missingId;
      }

      // Lookups search beneath the root's children, so each view is found at any nesting depth
      // inside the layout.
      id = R.id.leader_board_member_detail_sequence_text_view;
      TextView leaderBoardMemberDetailSequenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailSequenceTextView == null) {
        break missingId;
      }

      id = R.id.leader_board_member_detail_tracked_value_text_view;
      TextView leaderBoardMemberDetailTrackedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailTrackedValueTextView == null) {
        break missingId;
      }

      // Seventh and last check. A layout that lacks only this view still fails, after the other
      // six have been found.
      id = R.id.leader_board_member_detail_view;
      RelativeLayout leaderBoardMemberDetailView = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardMemberDetailView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemLeaderboardTeamMemberDetailBinding((LinearLayout) rootView,
          leaderBoardMemberDetailAvatarImageView, leaderBoardMemberDetailCaptainImageView,
          leaderBoardMemberDetailMeasurementTextView, leaderBoardMemberDetailNameTextView,
          leaderBoardMemberDetailSequenceTextView, leaderBoardMemberDetailTrackedValueTextView,
          leaderBoardMemberDetailView);
    }
    // The message names the id in package:type/entry form, for example
    // "<package>:id/leader_board_member_detail_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
