/*
 * Binds the available_team_card layout. inflate builds the view tree from that resource,
 * optionally adds it to a parent, then hands it to bind. bind looks up nine child views by ID in a
 * fixed order and stores them in final public fields, so callers reach the card, texts, avatar,
 * barrier and radio button without their own lookups. A binding is created only when every lookup
 * succeeds; otherwise nothing is returned and a NullPointerException names the first absent ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class AvailableTeamCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView availableTeamCard;

  @NonNull
  public final ConstraintLayout availableTeamCardLayout;

  @NonNull
  public final TextView availableTeamName;

  @NonNull
  public final ImageView challengeTeamAvatar;

  @NonNull
  public final RelativeLayout teamAvatarLayout;

  @NonNull
  public final TextView teamMemberCount;

  @NonNull
  public final TextView teamMemberInfo;

  @NonNull
  public final Barrier teamMembersBarrier;

  @NonNull
  public final RadioButton teamSelectionRadioBtn;

  private AvailableTeamCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView availableTeamCard, @NonNull ConstraintLayout availableTeamCardLayout,
      @NonNull TextView availableTeamName, @NonNull ImageView challengeTeamAvatar,
      @NonNull RelativeLayout teamAvatarLayout, @NonNull TextView teamMemberCount,
      @NonNull TextView teamMemberInfo, @NonNull Barrier teamMembersBarrier,
      @NonNull RadioButton teamSelectionRadioBtn) {
    this.rootView = rootView;
    this.availableTeamCard = availableTeamCard;
    this.availableTeamCardLayout = availableTeamCardLayout;
    this.availableTeamName = availableTeamName;
    this.challengeTeamAvatar = challengeTeamAvatar;
    this.teamAvatarLayout = teamAvatarLayout;
    this.teamMemberCount = teamMemberCount;
    this.teamMemberInfo = teamMemberInfo;
    this.teamMembersBarrier = teamMembersBarrier;
    this.teamSelectionRadioBtn = teamSelectionRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableTeamCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableTeamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card's own root, not parent;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.available_team_card, parent, false);
    if (attachToParent) {
      // Throws when parent is null, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableTeamCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error message.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.available_team_card;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID. The result takes the variable's type, so a view of another class under this ID
      // throws ClassCastException here instead.
      CardView availableTeamCard = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamCard == null) {
        break missingId;
      }

      id = R.id.available_team_card_layout;
      ConstraintLayout availableTeamCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamCardLayout == null) {
        break missingId;
      }

      id = R.id.available_team_name;
      TextView availableTeamName = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamName == null) {
        break missingId;
      }

      id = R.id.challenge_team_avatar;
      ImageView challengeTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (challengeTeamAvatar == null) {
        break missingId;
      }

      id = R.id.team_avatar_layout;
      RelativeLayout teamAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatarLayout == null) {
        break missingId;
      }

      id = R.id.team_member_count;
      TextView teamMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCount == null) {
        break missingId;
      }

      id = R.id.team_member_info;
      TextView teamMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberInfo == null) {
        break missingId;
      }

      id = R.id.team_members_barrier;
      Barrier teamMembersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersBarrier == null) {
        break missingId;
      }

      id = R.id.team_selection_radio_btn;
      RadioButton teamSelectionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamSelectionRadioBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root itself is cast, so a root that
      // is not a ConstraintLayout throws here.
      return new AvailableTeamCardBinding((ConstraintLayout) rootView, availableTeamCard,
          availableTeamCardLayout, availableTeamName, challengeTeamAvatar, teamAvatarLayout,
          teamMemberCount, teamMemberInfo, teamMembersBarrier, teamSelectionRadioBtn);
    }
    // Example: if team_member_count is absent, id still holds R.id.team_member_count and
    // getResourceName yields a name of the form package:id/team_member_count for the message.
    // Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
