/*
 * Binds the team-member detail list item, a checkbox, a RoundedImageView and a name TextView under
 * a LinearLayout root. inflate creates the views from
 * R.layout.item_engagement_stream_team_member_detail_item_layout and passes the root to bind. bind
 * resolves the three children by id and builds the binding only when all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemEngagementStreamTeamMemberDetailItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox teamMemberCheckBox;

  @NonNull
  public final RoundedImageView teamMemberDetailAvatarImageView;

  @NonNull
  public final TextView teamMemberDetailNameTextView;

  private ItemEngagementStreamTeamMemberDetailItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox teamMemberCheckBox,
      @NonNull RoundedImageView teamMemberDetailAvatarImageView,
      @NonNull TextView teamMemberDetailNameTextView) {
    this.rootView = rootView;
    this.teamMemberCheckBox = teamMemberCheckBox;
    this.teamMemberDetailAvatarImageView = teamMemberDetailAvatarImageView;
    this.teamMemberDetailNameTextView = teamMemberDetailNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_member_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamMemberDetailItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order matters only for the error message. With the checkbox present but the avatar and name
    // both absent, the exception names team_member_detail_avatar_image_view.
    missingId: {
      id = R.id.team_member_check_box;
      CheckBox teamMemberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCheckBox == null) {
        break missingId;
      }

      id = R.id.team_member_detail_avatar_image_view;
      // The lookup result is assigned as a RoundedImageView, so a view with this id of another
      // class fails here with ClassCastException rather than with the missing-view error.
      RoundedImageView teamMemberDetailAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailAvatarImageView == null) {
        break missingId;
      }

      id = R.id.team_member_detail_name_text_view;
      TextView teamMemberDetailNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailNameTextView == null) {
        break missingId;
      }

      return new ItemEngagementStreamTeamMemberDetailItemLayoutBinding((LinearLayout) rootView,
          teamMemberCheckBox, teamMemberDetailAvatarImageView, teamMemberDetailNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
