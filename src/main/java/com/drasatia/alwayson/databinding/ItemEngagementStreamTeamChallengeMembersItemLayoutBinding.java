/*
 * Inflates the item_engagement_stream_team_challenge_members_item_layout layout and holds typed
 * references to its LinearLayout root and four children: a RoundedImageView, an ImageView and two
 * TextViews. inflate passes the new root to bind, which finds each child by id in a fixed order
 * and either builds the binding or throws, naming the first one missing.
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

/**
 * This layout is used to show team members in
 * team challenge item on the engagement stream page
 */
public final class ItemEngagementStreamTeamChallengeMembersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, so the view under team_member_avatar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView teamMemberAvatar;

  @NonNull
  public final ImageView teamMemberCaptainImageView;

  @NonNull
  public final TextView teamMemberNameTextView;

  @NonNull
  public final TextView teamMemberSequenceTextView;

  /**
   * Private, so bind is the only caller, and it passes only views already checked against null.
   */
  private ItemEngagementStreamTeamChallengeMembersItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView teamMemberAvatar,
      @NonNull ImageView teamMemberCaptainImageView,
      @NonNull TextView teamMemberNameTextView, @NonNull TextView teamMemberSequenceTextView) {
    this.rootView = rootView;
    this.teamMemberAvatar = teamMemberAvatar;
    this.teamMemberCaptainImageView = teamMemberCaptainImageView;
    this.teamMemberNameTextView = teamMemberNameTextView;
    this.teamMemberSequenceTextView = teamMemberSequenceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeMembersItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given resolved layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeMembersItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build matching layout params.
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_challenge_members_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeMembersItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // Each lookup writes its id first, so breaking out of this block leaves id naming the child
    // that failed; the success path returns from inside.
    missingId: {
      id = R.id.team_member_avatar;
      // findChildViewById looks only beneath the root and returns null on no match. Because the
      // order is fixed, with both the avatar and the name view absent, the error names
      // team_member_avatar.
      RoundedImageView teamMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberAvatar == null) {
        break missingId;
      }

      id = R.id.team_member_captain_image_view;
      ImageView teamMemberCaptainImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCaptainImageView == null) {
        break missingId;
      }

      id = R.id.team_member_name_text_view;
      TextView teamMemberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberNameTextView == null) {
        break missingId;
      }

      id = R.id.team_member_sequence_text_view;
      TextView teamMemberSequenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberSequenceTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so the root's type is checked only
      // once every child has been found.
      return new ItemEngagementStreamTeamChallengeMembersItemLayoutBinding((LinearLayout) rootView,
          teamMemberAvatar, teamMemberCaptainImageView, teamMemberNameTextView,
          teamMemberSequenceTextView);
    }
    // getResourceName turns the failing id into its full resource name, for example one ending in
    // ":id/team_member_sequence_text_view", which is clearer in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
