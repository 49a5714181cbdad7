/*
 * Gives typed access to the nine child views of the member_team_details_layout resource, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind. bind resolves every id once
 * and then either returns a fully filled instance or throws, so a caller never sees a binding with
 * a missing view. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class MemberTeamDetailsLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, reachable only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView moreCaptainFeatures;

  @NonNull
  public final RoundedImageView teamAvatar;

  @NonNull
  public final LinearLayout teamChatLayout;

  @NonNull
  public final TextView teamMembersCount;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final LinearLayout teamNameLayout;

  @NonNull
  public final TextView textTeamChat;

  @NonNull
  public final ImageView unreadMessageIndicator;

  /**
   * Private so that every instance comes from bind, after each view was found.
   */
  private MemberTeamDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatImage, @NonNull ImageView moreCaptainFeatures,
      @NonNull RoundedImageView teamAvatar, @NonNull LinearLayout teamChatLayout,
      @NonNull TextView teamMembersCount, @NonNull TextView teamName,
      @NonNull LinearLayout teamNameLayout, @NonNull TextView textTeamChat,
      @NonNull ImageView unreadMessageIndicator) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.moreCaptainFeatures = moreCaptainFeatures;
    this.teamAvatar = teamAvatar;
    this.teamChatLayout = teamChatLayout;
    this.teamMembersCount = teamMembersCount;
    this.teamName = teamName;
    this.teamNameLayout = teamNameLayout;
    this.textTeamChat = textTeamChat;
    this.unreadMessageIndicator = unreadMessageIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTeamDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes produce no parent LayoutParams until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTeamDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, keeps the return value the layout's
    // own root. With true, inflate would return parent, and bind would search and cast the wrong
    // view. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.member_team_details_layout, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTeamDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the alphabetical order of their field names. The first miss breaks
    // out of this block with id still set to that view's id, so later ids are not checked.
    missingId: {
      id = R.id.chat_image;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.more_captain_features;
      ImageView moreCaptainFeatures = ViewBindings.findChildViewById(rootView, id);
      if (moreCaptainFeatures == null) {
        break missingId;
      }

      id = R.id.team_avatar;
      // The generic result is cast to RoundedImageView at this assignment, so a view with this id
      // but another type fails with ClassCastException instead of the missing-view message.
      RoundedImageView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.team_chat_layout;
      LinearLayout teamChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamChatLayout == null) {
        break missingId;
      }

      id = R.id.team_members_count;
      TextView teamMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (teamMembersCount == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_layout;
      LinearLayout teamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNameLayout == null) {
        break missingId;
      }

      id = R.id.text_team_chat;
      TextView textTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (textTeamChat == null) {
        break missingId;
      }

      id = R.id.unread_message_indicator;
      ImageView unreadMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MemberTeamDetailsLayoutBinding((RelativeLayout) rootView, chatImage,
          moreCaptainFeatures, teamAvatar, teamChatLayout, teamMembersCount, teamName,
          teamNameLayout, textTeamChat, unreadMessageIndicator);
    }
    // Example: if the first five lookups succeed and team_name is absent, id equals R.id.team_name
    // here. The message then ends with that id's full resource name, in package:id/team_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
