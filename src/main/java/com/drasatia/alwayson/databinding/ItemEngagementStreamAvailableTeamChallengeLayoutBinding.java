/*
 * Binds a row layout rooted in a LinearLayout to five typed children, four TextViews and one
 * RoundedImageView. inflate builds the tree and passes it to bind, which looks each child up in a
 * fixed order. bind then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemEngagementStreamAvailableTeamChallengeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTeamCountSpots;

  @NonNull
  public final TextView joinTeam;

  @NonNull
  public final TextView memberCount;

  /**
   * If the view under team_avatar is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundedImageView teamAvatar;

  @NonNull
  public final TextView teamName;

  /**
   * Private: bind is the only caller here, and it passes only non-null views.
   */
  private ItemEngagementStreamAvailableTeamChallengeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableTeamCountSpots, @NonNull TextView joinTeam,
      @NonNull TextView memberCount, @NonNull RoundedImageView teamAvatar,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.availableTeamCountSpots = availableTeamCountSpots;
    this.joinTeam = joinTeam;
    this.memberCount = memberCount;
    this.teamAvatar = teamAvatar;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_engagement_stream_available_team_challenge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup's value; with both join_team and team_name absent,
    // only join_team is reported, since it is checked first.
    missingId: {
      id = R.id.available_team_count_spots;
      TextView availableTeamCountSpots = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamCountSpots == null) {
        break missingId;
      }

      id = R.id.join_team;
      TextView joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.team_avatar;
      RoundedImageView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ItemEngagementStreamAvailableTeamChallengeLayoutBinding((LinearLayout) rootView,
          availableTeamCountSpots, joinTeam, memberCount, teamAvatar, teamName);
    }
    // The message carries the full resource name, such as one ending in id/team_name, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
