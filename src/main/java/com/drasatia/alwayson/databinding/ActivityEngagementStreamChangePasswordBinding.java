/*
 * Holds typed references to the change-password layout's two password EditTexts, their two
 * visibility ImageViews and the save TextView, so callers don't repeat findViewById. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and either
 * builds the instance through the private constructor or throws naming the first missing id.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityEngagementStreamChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVisibilityForCurrentPassword;

  @NonNull
  public final ImageView imageVisibilityForNewPassword;

  @NonNull
  public final EditText itemCurrentPasswordEditText;

  @NonNull
  public final EditText itemNewPasswordEditText;

  @NonNull
  public final TextView itemSaveButtonTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the object.
   */
  private ActivityEngagementStreamChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVisibilityForCurrentPassword,
      @NonNull ImageView imageVisibilityForNewPassword,
      @NonNull EditText itemCurrentPasswordEditText, @NonNull EditText itemNewPasswordEditText,
      @NonNull TextView itemSaveButtonTextView) {
    this.rootView = rootView;
    this.imageVisibilityForCurrentPassword = imageVisibilityForCurrentPassword;
    this.imageVisibilityForNewPassword = imageVisibilityForNewPassword;
    this.itemCurrentPasswordEditText = itemCurrentPasswordEditText;
    this.itemNewPasswordEditText = itemNewPasswordEditText;
    this.itemSaveButtonTextView = itemSaveButtonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngagementStreamChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngagementStreamChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent but
    // still return the layout's own root. With true it would return parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_engagement_stream_change_password, parent, false);
    // attachToParent true requires a non-null parent. The view is added after inflation so the
    // returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngagementStreamChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run top to bottom and the first absent id ends the block. For example, if both
    // password fields are missing, the error names item_current_password_edit_text because it is
    // checked first.
    missingId: {
      id = R.id.image_visibility_for_current_password;
      ImageView imageVisibilityForCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageVisibilityForCurrentPassword == null) {
        break missingId;
      }

      id = R.id.image_visibility_for_new_password;
      ImageView imageVisibilityForNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageVisibilityForNewPassword == null) {
        break missingId;
      }

      id = R.id.item_current_password_edit_text;
      EditText itemCurrentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.item_new_password_edit_text;
      EditText itemNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.item_save_button_text_view;
      TextView itemSaveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSaveButtonTextView == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityEngagementStreamChangePasswordBinding((LinearLayout) rootView,
          imageVisibilityForCurrentPassword, imageVisibilityForNewPassword,
          itemCurrentPasswordEditText, itemNewPasswordEditText, itemSaveButtonTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.drasatia.alwayson:id/item_save_button_text_view, so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
