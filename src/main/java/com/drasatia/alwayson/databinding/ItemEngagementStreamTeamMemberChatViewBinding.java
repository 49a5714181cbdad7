/*
 * Binds the team-member chat item layout to typed references. inflate builds the view tree from
 * R.layout.item_engagement_stream_team_member_chat_view and hands its root to bind. bind looks up
 * six child views by id and passes them, with the root, to the private constructor. The resulting
 * object keeps the root behind getRoot and exposes each child as a final public field, so callers
 * reach the app bar, message box, list, send controls and refresh layout without further lookups.
 * Binding either finds every child or throws, so no field is left null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ItemEngagementStreamTeamMemberChatViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout engagementStreamTeamMemberChatAppBar;

  @NonNull
  public final EditText teamMemberChatMessageEditText;

  @NonNull
  public final RecyclerView teamMemberChatRecyclerView;

  @NonNull
  public final LinearLayout teamMemberChatSendMessageContainer;

  @NonNull
  public final TextView teamMemberChatSendTextView;

  @NonNull
  public final SwipeRefreshLayout teamMemberChatSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after every child has been checked against null.
   */
  private ItemEngagementStreamTeamMemberChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout engagementStreamTeamMemberChatAppBar,
      @NonNull EditText teamMemberChatMessageEditText,
      @NonNull RecyclerView teamMemberChatRecyclerView,
      @NonNull LinearLayout teamMemberChatSendMessageContainer,
      @NonNull TextView teamMemberChatSendTextView,
      @NonNull SwipeRefreshLayout teamMemberChatSwipeRefreshLayout) {
    this.rootView = rootView;
    this.engagementStreamTeamMemberChatAppBar = engagementStreamTeamMemberChatAppBar;
    this.teamMemberChatMessageEditText = teamMemberChatMessageEditText;
    this.teamMemberChatRecyclerView = teamMemberChatRecyclerView;
    this.teamMemberChatSendMessageContainer = teamMemberChatSendMessageContainer;
    this.teamMemberChatSendTextView = teamMemberChatSendTextView;
    this.teamMemberChatSwipeRefreshLayout = teamMemberChatSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberChatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberChatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only for layout parameters and
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_member_chat_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberChatViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both the edit text
    // and the recycler view are absent, id still holds R.id.team_member_chat_message_edit_text
    // when the block is left, and only that name is reported.
    missingId: {
      id = R.id.engagement_stream_team_member_chat_app_bar;
      AppBarLayout engagementStreamTeamMemberChatAppBar = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamTeamMemberChatAppBar == null) {
        break missingId;
      }

      id = R.id.team_member_chat_message_edit_text;
      EditText teamMemberChatMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberChatMessageEditText == null) {
        break missingId;
      }

      id = R.id.team_member_chat_recycler_view;
      RecyclerView teamMemberChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.team_member_chat_send_message_container;
      LinearLayout teamMemberChatSendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberChatSendMessageContainer == null) {
        break missingId;
      }

      id = R.id.team_member_chat_send_text_view;
      TextView teamMemberChatSendTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberChatSendTextView == null) {
        break missingId;
      }

      id = R.id.team_member_chat_swipe_refresh_layout;
      SwipeRefreshLayout teamMemberChatSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberChatSwipeRefreshLayout == null) {
        break missingId;
      }

      return new ItemEngagementStreamTeamMemberChatViewBinding((RelativeLayout) rootView,
          engagementStreamTeamMemberChatAppBar, teamMemberChatMessageEditText,
          teamMemberChatRecyclerView, teamMemberChatSendMessageContainer,
          teamMemberChatSendTextView, teamMemberChatSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
