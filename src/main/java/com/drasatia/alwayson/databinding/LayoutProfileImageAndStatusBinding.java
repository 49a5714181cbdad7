/*
 * Binds the profile image and status layout. Its LinearLayout root holds a RoundedImageView for
 * the picture and an edit icon for it, a RelativeLayout status container, three text views, and an
 * edit icon for the status message. bind checks the seven children in a fixed order and returns an
 * instance only when all are present; otherwise it throws naming the first missing id. The profile
 * and settings binding calls this bind on an included view, so a failure here also fails binding
 * of that screen.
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
import com.drasatia.alwayson.common.RoundedImageView;

public final class LayoutProfileImageAndStatusBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. When the binding comes from the profile and settings
   * screen, it is that screen's included status view, not a freshly inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutProfileSettingProfileImageEdit;

  /**
   * Typed as the project's RoundedImageView, so the view under this id must be that class or a
   * subclass for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final RoundedImageView layoutProfileSettingProfileImageView;

  @NonNull
  public final TextView layoutProfileSettingStatusCircle;

  @NonNull
  public final RelativeLayout layoutProfileSettingStatusContainer;

  @NonNull
  public final TextView layoutProfileSettingStatusMemberName;

  @NonNull
  public final TextView layoutProfileSettingStatusMessage;

  @NonNull
  public final ImageView layoutProfileSettingStatusMessageEdit;

  private LayoutProfileImageAndStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutProfileSettingProfileImageEdit,
      @NonNull RoundedImageView layoutProfileSettingProfileImageView,
      @NonNull TextView layoutProfileSettingStatusCircle,
      @NonNull RelativeLayout layoutProfileSettingStatusContainer,
      @NonNull TextView layoutProfileSettingStatusMemberName,
      @NonNull TextView layoutProfileSettingStatusMessage,
      @NonNull ImageView layoutProfileSettingStatusMessageEdit) {
    this.rootView = rootView;
    this.layoutProfileSettingProfileImageEdit = layoutProfileSettingProfileImageEdit;
    this.layoutProfileSettingProfileImageView = layoutProfileSettingProfileImageView;
    this.layoutProfileSettingStatusCircle = layoutProfileSettingStatusCircle;
    this.layoutProfileSettingStatusContainer = layoutProfileSettingStatusContainer;
    this.layoutProfileSettingStatusMemberName = layoutProfileSettingStatusMemberName;
    this.layoutProfileSettingStatusMessage = layoutProfileSettingStatusMessage;
    this.layoutProfileSettingStatusMessageEdit = layoutProfileSettingStatusMessageEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileImageAndStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileImageAndStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root, which bind needs. When
    // attachToParent is true, attaching is then done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_image_and_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileImageAndStatusBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error message. If the image edit icon and the status message
      // were both absent, the block breaks at the first lookup and reports
      // layout_profile_setting_profile_image_edit.
      id = R.id.layout_profile_setting_profile_image_edit;
      ImageView layoutProfileSettingProfileImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingProfileImageEdit == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_profile_image_view;
      RoundedImageView layoutProfileSettingProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingProfileImageView == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_status_circle;
      TextView layoutProfileSettingStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingStatusCircle == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_status_container;
      RelativeLayout layoutProfileSettingStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingStatusContainer == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_status_member_name;
      TextView layoutProfileSettingStatusMemberName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingStatusMemberName == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_status_message;
      TextView layoutProfileSettingStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingStatusMessage == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_status_message_edit;
      ImageView layoutProfileSettingStatusMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingStatusMessageEdit == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views. The root cast fails with
      // ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutProfileImageAndStatusBinding((LinearLayout) rootView,
          layoutProfileSettingProfileImageEdit, layoutProfileSettingProfileImageView,
          layoutProfileSettingStatusCircle, layoutProfileSettingStatusContainer,
          layoutProfileSettingStatusMemberName, layoutProfileSettingStatusMessage,
          layoutProfileSettingStatusMessageEdit);
    }
    // getResourceName gives the full package:id/name form, so the message shows which of the seven
    // required children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
