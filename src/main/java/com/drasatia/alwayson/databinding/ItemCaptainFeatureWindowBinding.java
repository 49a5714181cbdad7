/*
 * Binds the item_captain_feature_window layout: two LinearLayout containers and a divider view
 * under a LinearLayout root. inflate builds the tree and bind checks all three children by id
 * before the private constructor stores them in final fields.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemCaptainFeatureWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editTeamContainer;

  @NonNull
  public final LinearLayout inviteFriendsContainer;

  /**
   * Typed as a plain View, so any view class under menu_item_divider is accepted. The two
   * containers must really be LinearLayouts, or the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final View menuItemDivider;

  private ItemCaptainFeatureWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editTeamContainer, @NonNull LinearLayout inviteFriendsContainer,
      @NonNull View menuItemDivider) {
    this.rootView = rootView;
    this.editTeamContainer = editTeamContainer;
    this.inviteFriendsContainer = inviteFriendsContainer;
    this.menuItemDivider = menuItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptainFeatureWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptainFeatureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_captain_feature_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptainFeatureWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order, stopping at the first null. Example: if invite_friends_container is
    // absent, editTeamContainer is found, the break leaves id on the second id, and the divider is
    // never searched.
    missingId: {
      id = R.id.edit_team_container;
      LinearLayout editTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTeamContainer == null) {
        break missingId;
      }

      id = R.id.invite_friends_container;
      LinearLayout inviteFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsContainer == null) {
        break missingId;
      }

      id = R.id.menu_item_divider;
      View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDivider == null) {
        break missingId;
      }

      return new ItemCaptainFeatureWindowBinding((LinearLayout) rootView, editTeamContainer,
          inviteFriendsContainer, menuItemDivider);
    }
    // Reached only through a break. getResourceName turns the remaining id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
