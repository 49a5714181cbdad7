/*
 * Binds the layout_team_challenge_member_chat_view layout. Its RelativeLayout root holds an app
 * bar, a swipe-refresh wrapper, a RecyclerView, and send controls made of two containers, an
 * ImageView and an EditText. inflate builds the tree from the resource and passes it to bind,
 * which searches for each of the seven child ids and only then calls the private constructor.
 * Because every lookup must succeed first, a returned binding never has a null field. A tree
 * missing any child yields a NullPointerException naming the first absent id instead of a binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class LayoutTeamChallengeMemberChatViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which meets the ViewBinding interface with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout engagementStreamTeamMemberChatAppBar;

  @NonNull
  public final RecyclerView teamChallengeMemberChatRecyclerView;

  @NonNull
  public final RelativeLayout teamChallengeMemberChatSendImageContainer;

  @NonNull
  public final ImageView teamChallengeMemberChatSendImageView;

  @NonNull
  public final RelativeLayout teamChallengeMemberChatSendMessageContainer;

  @NonNull
  public final EditText teamChallengeMemberChatSendMessageEditText;

  @NonNull
  public final SwipeRefreshLayout teamChallengeMemberChatSwipeRefreshLayout;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private LayoutTeamChallengeMemberChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout engagementStreamTeamMemberChatAppBar,
      @NonNull RecyclerView teamChallengeMemberChatRecyclerView,
      @NonNull RelativeLayout teamChallengeMemberChatSendImageContainer,
      @NonNull ImageView teamChallengeMemberChatSendImageView,
      @NonNull RelativeLayout teamChallengeMemberChatSendMessageContainer,
      @NonNull EditText teamChallengeMemberChatSendMessageEditText,
      @NonNull SwipeRefreshLayout teamChallengeMemberChatSwipeRefreshLayout) {
    this.rootView = rootView;
    this.engagementStreamTeamMemberChatAppBar = engagementStreamTeamMemberChatAppBar;
    this.teamChallengeMemberChatRecyclerView = teamChallengeMemberChatRecyclerView;
    this.teamChallengeMemberChatSendImageContainer = teamChallengeMemberChatSendImageContainer;
    this.teamChallengeMemberChatSendImageView = teamChallengeMemberChatSendImageView;
    this.teamChallengeMemberChatSendMessageContainer = teamChallengeMemberChatSendMessageContainer;
    this.teamChallengeMemberChatSendMessageEditText = teamChallengeMemberChatSendMessageEditText;
    this.teamChallengeMemberChatSwipeRefreshLayout = teamChallengeMemberChatSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChallengeMemberChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChallengeMemberChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent; bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.layout_team_challenge_member_chat_view, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChallengeMemberChatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The seven checks run in field order. The first null result leaves the block with id still
    // set to that child's id, and later children are not looked up. For example, if the recycler
    // view and the edit text are both absent, only team_challenge_member_chat_recycler_view is
    // reported.
    missingId: {
      id = R.id.engagement_stream_team_member_chat_app_bar;
      AppBarLayout engagementStreamTeamMemberChatAppBar = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamTeamMemberChatAppBar == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_recycler_view;
      RecyclerView teamChallengeMemberChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_send_image_container;
      RelativeLayout teamChallengeMemberChatSendImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatSendImageContainer == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_send_image_view;
      ImageView teamChallengeMemberChatSendImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatSendImageView == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_send_message_container;
      RelativeLayout teamChallengeMemberChatSendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatSendMessageContainer == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_send_message_edit_text;
      EditText teamChallengeMemberChatSendMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatSendMessageEditText == null) {
        break missingId;
      }

      id = R.id.team_challenge_member_chat_swipe_refresh_layout;
      SwipeRefreshLayout teamChallengeMemberChatSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeMemberChatSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast requires the given root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutTeamChallengeMemberChatViewBinding((RelativeLayout) rootView,
          engagementStreamTeamMemberChatAppBar, teamChallengeMemberChatRecyclerView,
          teamChallengeMemberChatSendImageContainer, teamChallengeMemberChatSendImageView,
          teamChallengeMemberChatSendMessageContainer, teamChallengeMemberChatSendMessageEditText,
          teamChallengeMemberChatSwipeRefreshLayout);
    }
    // getResourceName gives the full name of the missing id for the exception message, for
    // instance one ending in id/team_challenge_member_chat_send_message_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
