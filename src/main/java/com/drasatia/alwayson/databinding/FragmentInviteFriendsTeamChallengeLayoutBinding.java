/*
 * Wraps the team-challenge invite form: a LinearLayout root with an email field inside a
 * TextInputLayout, a send control, an invitations label and a list of invited members. inflate
 * builds R.layout.fragment_invite_friends_team_challenge_layout detached and calls bind. bind
 * finds every view by id and throws a NullPointerException naming the first missing one.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class FragmentInviteFriendsTeamChallengeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id rather than through the TextInputLayout, so the email field must keep the
   * id email_edit_text.
   */
  @NonNull
  public final EditText emailEditText;

  /**
   * The field's container, held separately so callers can act on it independently of the EditText.
   */
  @NonNull
  public final TextInputLayout emailInputContainer;

  @NonNull
  public final RecyclerView invitedMembersRecyclerView;

  @NonNull
  public final TextView sendInviteCta;

  @NonNull
  public final TextView textInvitationsSent;

  private FragmentInviteFriendsTeamChallengeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputContainer,
      @NonNull RecyclerView invitedMembersRecyclerView, @NonNull TextView sendInviteCta,
      @NonNull TextView textInvitationsSent) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputContainer = emailInputContainer;
    this.invitedMembersRecyclerView = invitedMembersRecyclerView;
    this.sendInviteCta = sendInviteCta;
    this.textInvitationsSent = textInvitationsSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendsTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root. The optional attach below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_friends_team_challenge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsTeamChallengeLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.email_edit_text;
      // The EditText is found before its container, so a layout missing both reports
      // email_edit_text.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_container;
      // Searched from rootView like every other view, independently of the EditText found above.
      TextInputLayout emailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInputContainer == null) {
        break missingId;
      }

      id = R.id.invited_members_recycler_view;
      RecyclerView invitedMembersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invitedMembersRecyclerView == null) {
        break missingId;
      }

      id = R.id.send_invite_cta;
      TextView sendInviteCta = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteCta == null) {
        break missingId;
      }

      id = R.id.text_invitations_sent;
      TextView textInvitationsSent = ViewBindings.findChildViewById(rootView, id);
      if (textInvitationsSent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentInviteFriendsTeamChallengeLayoutBinding((LinearLayout) rootView,
          emailEditText, emailInputContainer, invitedMembersRecyclerView, sendInviteCta,
          textInvitationsSent);
    }
    // id still holds the failed lookup's id, so getResourceName yields a name such as
    // package:id/send_invite_cta for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
