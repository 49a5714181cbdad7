/*
 * Binds item_invited_member_detail_layout, whose LinearLayout root holds a single TextView.
 * inflate builds the tree and then binds it, and bind throws if that one child is absent.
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

public final class ItemInvitedMemberDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteTeamMemberEmailIdTextView;

  /**
   * Private, so the only instances are those built by bind with a TextView already found.
   */
  private ItemInvitedMemberDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteTeamMemberEmailIdTextView) {
    this.rootView = rootView;
    this.inviteTeamMemberEmailIdTextView = inviteTeamMemberEmailIdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitedMemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitedMemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachToParent true adds the root by hand and
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invited_member_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitedMemberDetailLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the lookup either succeeds or throws at once,
    // naming this id.
    int id = R.id.invite_team_member_emailId_text_view;
    TextView inviteTeamMemberEmailIdTextView = ViewBindings.findChildViewById(rootView, id);
    if (inviteTeamMemberEmailIdTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ItemInvitedMemberDetailLayoutBinding((LinearLayout) rootView,
        inviteTeamMemberEmailIdTextView);
  }
}
