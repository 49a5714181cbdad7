/*
 * Holds direct references to the views of a team chat row for the user's own message: avatar, date
 * text, message text, and the LinearLayout around the message. The root RelativeLayout is bound
 * both as rootView and as userMsgContainer, so both refer to the same object. Both inflate
 * overloads end in bind, which looks up the four children and throws NullPointerException naming
 * the first missing id.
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

public final class TeamChatSelfMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selfMemberAvatarImageView;

  @NonNull
  public final TextView selfMemberDateTextView;

  @NonNull
  public final LinearLayout selfMemberMessageContainer;

  @NonNull
  public final TextView selfMemberMessageTextView;

  /**
   * Not a child view: bind fills it from the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout userMsgContainer;

  /**
   * bind passes the same cast root as both rootView and userMsgContainer.
   */
  private TeamChatSelfMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selfMemberAvatarImageView, @NonNull TextView selfMemberDateTextView,
      @NonNull LinearLayout selfMemberMessageContainer, @NonNull TextView selfMemberMessageTextView,
      @NonNull RelativeLayout userMsgContainer) {
    this.rootView = rootView;
    this.selfMemberAvatarImageView = selfMemberAvatarImageView;
    this.selfMemberDateTextView = selfMemberDateTextView;
    this.selfMemberMessageContainer = selfMemberMessageContainer;
    this.selfMemberMessageTextView = selfMemberMessageTextView;
    this.userMsgContainer = userMsgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatSelfMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TeamChatSelfMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the row's own RelativeLayout; parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.team_chat_self_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChatSelfMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with its id kept in id; later views are then not checked at
    // all.
    missingId: {
      id = R.id.self_member_avatar_image_view;
      ImageView selfMemberAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfMemberAvatarImageView == null) {
        break missingId;
      }

      id = R.id.self_member_date_text_view;
      TextView selfMemberDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfMemberDateTextView == null) {
        break missingId;
      }

      id = R.id.self_member_message_container;
      LinearLayout selfMemberMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfMemberMessageContainer == null) {
        break missingId;
      }

      id = R.id.self_member_message_text_view;
      TextView selfMemberMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfMemberMessageTextView == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed, so a missing child is reported
      // before a wrong root type could throw ClassCastException; the same root is cast again for
      // rootView below.
      RelativeLayout userMsgContainer = (RelativeLayout) rootView;

      return new TeamChatSelfMessageLayoutBinding((RelativeLayout) rootView,
          selfMemberAvatarImageView, selfMemberDateTextView, selfMemberMessageContainer,
          selfMemberMessageTextView, userMsgContainer);
    }
    // For example, if the date text view is absent, the message ends with
    // "com.drasatia.alwayson:id/self_member_date_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
