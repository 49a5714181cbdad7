/*
 * Binds the profile and settings screen, whose RelativeLayout root holds a profile image
 * container, a logout text, a toolbar, a profile status block and seven settings rows. Plain
 * children are stored as views. Each included section is wrapped in its own binding object built
 * from the view found here, so callers reach nested widgets through those objects. bind walks
 * eleven ids in a fixed order and stops at the first one not found, throwing with its name. A
 * nested bind that throws also ends this method before the remaining ids are checked.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutProfileAndSettingsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutProfileImageContainer;

  /**
   * This field and the six other ItemProfileAndSettingBinding fields each come from a separate
   * bind call on a different found view, so each one wraps its own row.
   */
  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingAppInformation;

  @NonNull
  public final TextView layoutProfileSettingLogoutText;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingManageDevices;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingNotifications;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingPersonalInformation;

  /**
   * Built by LayoutProfileImageAndStatusBinding.bind, so the found view must be a LinearLayout
   * holding all seven status children, or binding this screen fails.
   */
  @NonNull
  public final LayoutProfileImageAndStatusBinding layoutProfileSettingProfileStatus;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingSecurity;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingSupport;

  @NonNull
  public final ItemProfileAndSettingBinding layoutProfileSettingUserAgreement;

  /**
   * Wraps the view found under layout_profile_settings_action_bar through
   * AlwaysonCustomToolbarBinding.bind. This is the last lookup, so it is reached only when the ten
   * before it succeeded.
   */
  @NonNull
  public final AlwaysonCustomToolbarBinding layoutProfileSettingsActionBar;

  /**
   * Private: only bind creates instances, after every argument has been found and each included
   * section has been wrapped.
   */
  private LayoutProfileAndSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProfileImageContainer,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingAppInformation,
      @NonNull TextView layoutProfileSettingLogoutText,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingManageDevices,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingNotifications,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingPersonalInformation,
      @NonNull LayoutProfileImageAndStatusBinding layoutProfileSettingProfileStatus,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingSecurity,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingSupport,
      @NonNull ItemProfileAndSettingBinding layoutProfileSettingUserAgreement,
      @NonNull AlwaysonCustomToolbarBinding layoutProfileSettingsActionBar) {
    this.rootView = rootView;
    this.layoutProfileImageContainer = layoutProfileImageContainer;
    this.layoutProfileSettingAppInformation = layoutProfileSettingAppInformation;
    this.layoutProfileSettingLogoutText = layoutProfileSettingLogoutText;
    this.layoutProfileSettingManageDevices = layoutProfileSettingManageDevices;
    this.layoutProfileSettingNotifications = layoutProfileSettingNotifications;
    this.layoutProfileSettingPersonalInformation = layoutProfileSettingPersonalInformation;
    this.layoutProfileSettingProfileStatus = layoutProfileSettingProfileStatus;
    this.layoutProfileSettingSecurity = layoutProfileSettingSecurity;
    this.layoutProfileSettingSupport = layoutProfileSettingSupport;
    this.layoutProfileSettingUserAgreement = layoutProfileSettingUserAgreement;
    this.layoutProfileSettingsActionBar = layoutProfileSettingsActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the RelativeLayout root itself, then
    // attaches it by hand when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_and_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileAndSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_profile_image_container;
      LinearLayout layoutProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_app_information;
      // Kept as a plain View since it is only passed on to the nested bind, which takes a View.
      View layoutProfileSettingAppInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingAppInformation == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, before the next id is assigned. Any
      // exception it throws leaves this method with the remaining rows unchecked.
      ItemProfileAndSettingBinding binding_layoutProfileSettingAppInformation = ItemProfileAndSettingBinding.bind(layoutProfileSettingAppInformation);

      id = R.id.layout_profile_setting_logout_text;
      TextView layoutProfileSettingLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingLogoutText == null) {
        break missingId;
      }

      id = R.id.layout_profile_setting_manage_devices;
      View layoutProfileSettingManageDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingManageDevices == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingManageDevices = ItemProfileAndSettingBinding.bind(layoutProfileSettingManageDevices);

      id = R.id.layout_profile_setting_notifications;
      View layoutProfileSettingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingNotifications == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingNotifications = ItemProfileAndSettingBinding.bind(layoutProfileSettingNotifications);

      id = R.id.layout_profile_setting_personal_information;
      View layoutProfileSettingPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingPersonalInformation == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingPersonalInformation = ItemProfileAndSettingBinding.bind(layoutProfileSettingPersonalInformation);

      id = R.id.layout_profile_setting_profile_status;
      View layoutProfileSettingProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingProfileStatus == null) {
        break missingId;
      }
      // If the status block exists but lacks, say, its status message view, this call throws
      // naming layout_profile_setting_status_message. The security, support, user agreement and
      // toolbar lookups then never run.
      LayoutProfileImageAndStatusBinding binding_layoutProfileSettingProfileStatus = LayoutProfileImageAndStatusBinding.bind(layoutProfileSettingProfileStatus);

      id = R.id.layout_profile_setting_security;
      View layoutProfileSettingSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingSecurity == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingSecurity = ItemProfileAndSettingBinding.bind(layoutProfileSettingSecurity);

      id = R.id.layout_profile_setting_support;
      View layoutProfileSettingSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingSupport == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingSupport = ItemProfileAndSettingBinding.bind(layoutProfileSettingSupport);

      id = R.id.layout_profile_setting_user_agreement;
      View layoutProfileSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingUserAgreement == null) {
        break missingId;
      }
      ItemProfileAndSettingBinding binding_layoutProfileSettingUserAgreement = ItemProfileAndSettingBinding.bind(layoutProfileSettingUserAgreement);

      id = R.id.layout_profile_settings_action_bar;
      View layoutProfileSettingsActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingsActionBar == null) {
        break missingId;
      }
      AlwaysonCustomToolbarBinding binding_layoutProfileSettingsActionBar = AlwaysonCustomToolbarBinding.bind(layoutProfileSettingsActionBar);

      // Reached only after all eleven lookups and every nested bind have succeeded. The plain
      // views go in as found, and the included sections go in as their binding objects.
      return new LayoutProfileAndSettingsBinding((RelativeLayout) rootView,
          layoutProfileImageContainer, binding_layoutProfileSettingAppInformation,
          layoutProfileSettingLogoutText, binding_layoutProfileSettingManageDevices,
          binding_layoutProfileSettingNotifications, binding_layoutProfileSettingPersonalInformation,
          binding_layoutProfileSettingProfileStatus, binding_layoutProfileSettingSecurity,
          binding_layoutProfileSettingSupport, binding_layoutProfileSettingUserAgreement,
          binding_layoutProfileSettingsActionBar);
    }
    // id holds the last value assigned before a break. For example, it is
    // R.id.layout_profile_setting_logout_text if the app information row bound fine but the logout
    // text was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
