/*
 * Holds direct references to the views of a team chat row for another member's message: avatar,
 * name, message text and time, plus two container layouts. The root RelativeLayout is bound twice,
 * as rootView and as coachMsgContainer, so both return the same object. Both inflate overloads end
 * in bind, which casts the root and then looks up six children by id, throwing
 * NullPointerException with the first missing id.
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

public final class TeamChatMemberMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id; bind fills it from the root itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout coachMsgContainer;

  @NonNull
  public final LinearLayout coachmsgtitletimecontainer;

  @NonNull
  public final RelativeLayout coachtitletimecontainer;

  @NonNull
  public final ImageView otherMemberAvatarImageView;

  @NonNull
  public final TextView otherMemberMessageTextView;

  @NonNull
  public final TextView otherMemberMessageTimeTextView;

  @NonNull
  public final TextView otherMemberNameTextView;

  /**
   * Callers inside bind pass the same RelativeLayout for rootView and coachMsgContainer.
   */
  private TeamChatMemberMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coachMsgContainer,
      @NonNull LinearLayout coachmsgtitletimecontainer,
      @NonNull RelativeLayout coachtitletimecontainer, @NonNull ImageView otherMemberAvatarImageView,
      @NonNull TextView otherMemberMessageTextView, @NonNull TextView otherMemberMessageTimeTextView,
      @NonNull TextView otherMemberNameTextView) {
    this.rootView = rootView;
    this.coachMsgContainer = coachMsgContainer;
    this.coachmsgtitletimecontainer = coachmsgtitletimecontainer;
    this.coachtitletimecontainer = coachtitletimecontainer;
    this.otherMemberAvatarImageView = otherMemberAvatarImageView;
    this.otherMemberMessageTextView = otherMemberMessageTextView;
    this.otherMemberMessageTimeTextView = otherMemberMessageTimeTextView;
    this.otherMemberNameTextView = otherMemberNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatMemberMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static TeamChatMemberMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the row's own RelativeLayout, which bind then casts;
    // with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.team_chat_member_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChatMemberMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Here the root cast runs before any child lookup, so a root that is not a RelativeLayout
    // throws ClassCastException before any missing-view error could be reported.
    missingId: {
      // The root view itself serves as the message container.
      RelativeLayout coachMsgContainer = (RelativeLayout) rootView;

      id = R.id.coachmsgtitletimecontainer;
      LinearLayout coachmsgtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (coachmsgtitletimecontainer == null) {
        break missingId;
      }

      id = R.id.coachtitletimecontainer;
      RelativeLayout coachtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (coachtitletimecontainer == null) {
        break missingId;
      }

      id = R.id.other_member_avatar_image_view;
      ImageView otherMemberAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberAvatarImageView == null) {
        break missingId;
      }

      id = R.id.other_member_message_text_view;
      TextView otherMemberMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberMessageTextView == null) {
        break missingId;
      }

      id = R.id.other_member_message_time_text_view;
      TextView otherMemberMessageTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberMessageTimeTextView == null) {
        break missingId;
      }

      id = R.id.other_member_name_text_view;
      TextView otherMemberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberNameTextView == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and coachMsgContainer parameters.
      return new TeamChatMemberMessageLayoutBinding(coachMsgContainer,
          coachMsgContainer, coachmsgtitletimecontainer, coachtitletimecontainer,
          otherMemberAvatarImageView, otherMemberMessageTextView, otherMemberMessageTimeTextView,
          otherMemberNameTextView);
    }
    // Reached only by a break; id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
