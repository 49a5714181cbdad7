/*
 * Binds the team-member detail layout, two TextViews and a RecyclerView under a LinearLayout root.
 * inflate creates the tree from R.layout.item_engagement_stream_team_member_detail_view and defers
 * to bind. bind finds the three children by id in turn and either constructs the binding with all
 * of them or throws a NullPointerException naming the first id it could not find. The binding
 * exposes the children as final fields and the root through getRoot.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEngagementStreamTeamMemberDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teamMemberCaptainTextView;

  @NonNull
  public final TextView teamMemberDetailConfirmTextView;

  @NonNull
  public final RecyclerView teamMemberDetailRecyclerView;

  private ItemEngagementStreamTeamMemberDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teamMemberCaptainTextView,
      @NonNull TextView teamMemberDetailConfirmTextView,
      @NonNull RecyclerView teamMemberDetailRecyclerView) {
    this.rootView = rootView;
    this.teamMemberCaptainTextView = teamMemberCaptainTextView;
    this.teamMemberDetailConfirmTextView = teamMemberDetailConfirmTextView;
    this.teamMemberDetailRecyclerView = teamMemberDetailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout parameters only; the view is attached by addView below, and only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_member_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The two TextViews are looked up by distinct ids, so the layout must contain both. A layout
    // that has the confirm text but no captain text fails on R.id.team_member_captain_text_view
    // first.
    missingId: {
      id = R.id.team_member_captain_text_view;
      TextView teamMemberCaptainTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCaptainTextView == null) {
        break missingId;
      }

      id = R.id.team_member_detail_confirm_text_view;
      TextView teamMemberDetailConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailConfirmTextView == null) {
        break missingId;
      }

      id = R.id.team_member_detail_recycler_view;
      RecyclerView teamMemberDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemEngagementStreamTeamMemberDetailViewBinding((LinearLayout) rootView,
          teamMemberCaptainTextView, teamMemberDetailConfirmTextView, teamMemberDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
