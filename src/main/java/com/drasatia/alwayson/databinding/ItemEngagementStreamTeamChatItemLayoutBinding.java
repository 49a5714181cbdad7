/*
 * Binds the six required child views of the item_engagement_stream_team_chat_item_layout resource,
 * whose root must be a RelativeLayout, to final public fields. Both inflate overloads lead into
 * bind, which looks up each id in turn and throws, naming the first absent one.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemEngagementStreamTeamChatItemLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the passed root to RelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout teamChatAvatarView;

  @NonNull
  public final LinearLayout teamChatContainer;

  @NonNull
  public final TextView teamChatDateTextView;

  /**
   * Declared with the project's RoundedImageView type, so the view under this id must be
   * assignable to it or bind fails at the lookup's assignment.
   */
  @NonNull
  public final RoundedImageView teamChatMemberAvatarImageView;

  @NonNull
  public final TextView teamChatMemberNameTexView;

  @NonNull
  public final TextView teamChatMessageTextView;

  private ItemEngagementStreamTeamChatItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout teamChatAvatarView, @NonNull LinearLayout teamChatContainer,
      @NonNull TextView teamChatDateTextView, @NonNull RoundedImageView teamChatMemberAvatarImageView,
      @NonNull TextView teamChatMemberNameTexView, @NonNull TextView teamChatMessageTextView) {
    this.rootView = rootView;
    this.teamChatAvatarView = teamChatAvatarView;
    this.teamChatContainer = teamChatContainer;
    this.teamChatDateTextView = teamChatDateTextView;
    this.teamChatMemberAvatarImageView = teamChatMemberAvatarImageView;
    this.teamChatMemberNameTexView = teamChatMemberNameTexView;
    this.teamChatMessageTextView = teamChatMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamChatItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamChatItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_chat_item_layout, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamChatItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup and falls through to the throw;
    // a full pass returns instead.
    missingId: {
      id = R.id.team_chat_avatar_view;
      LinearLayout teamChatAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teamChatAvatarView == null) {
        break missingId;
      }

      id = R.id.team_chat_container;
      LinearLayout teamChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamChatContainer == null) {
        break missingId;
      }

      id = R.id.team_chat_date_text_view;
      TextView teamChatDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChatDateTextView == null) {
        break missingId;
      }

      id = R.id.team_chat_member_avatar_image_view;
      RoundedImageView teamChatMemberAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamChatMemberAvatarImageView == null) {
        break missingId;
      }

      id = R.id.team_chat_member_name_tex_view;
      TextView teamChatMemberNameTexView = ViewBindings.findChildViewById(rootView, id);
      if (teamChatMemberNameTexView == null) {
        break missingId;
      }

      id = R.id.team_chat_message_text_view;
      TextView teamChatMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChatMessageTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which keeps the @NonNull fields
      // valid.
      return new ItemEngagementStreamTeamChatItemLayoutBinding((RelativeLayout) rootView,
          teamChatAvatarView, teamChatContainer, teamChatDateTextView, teamChatMemberAvatarImageView,
          teamChatMemberNameTexView, teamChatMessageTextView);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
