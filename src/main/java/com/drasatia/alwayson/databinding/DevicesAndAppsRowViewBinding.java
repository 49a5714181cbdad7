/*
 * Binds the devices_and_apps_row_view layout, a LinearLayout root holding a device icon, name and
 * short description, a connect area, and a second gfit connect area with its own image and button
 * text. bind resolves eleven child views one after another. The first null ends the search and
 * raises a NullPointerException carrying that child's resource name, and only a full set reaches
 * the constructor. inflate routes through bind, so freshly inflated and already existing views are
 * checked the same way.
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

public final class DevicesAndAppsRowViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectButtonText;

  @NonNull
  public final ImageView connectStatusImage;

  @NonNull
  public final ImageView deviceIconForRow;

  @NonNull
  public final TextView deviceNameForRow;

  @NonNull
  public final TextView deviceRowShortDescription;

  /**
   * The lookup casts to TextView, so any view class that extends TextView, Button included,
   * satisfies it under this id.
   */
  @NonNull
  public final TextView gfitConnectButton;

  @NonNull
  public final ImageView gfitImage;

  @NonNull
  public final LinearLayout layoutConnectDevice;

  @NonNull
  public final RelativeLayout layoutDeviceFirstRow;

  @NonNull
  public final LinearLayout layoutGfitConnectDevice;

  /**
   * Obtained by id lookup under rootView, unlike the root itself, which bind receives directly.
   */
  @NonNull
  public final LinearLayout parentLayoutForDeviceRow;

  /**
   * Private so that only bind, after checking every child, can create an instance; that keeps
   * every public field non-null as annotated.
   */
  private DevicesAndAppsRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectButtonText, @NonNull ImageView connectStatusImage,
      @NonNull ImageView deviceIconForRow, @NonNull TextView deviceNameForRow,
      @NonNull TextView deviceRowShortDescription, @NonNull TextView gfitConnectButton,
      @NonNull ImageView gfitImage, @NonNull LinearLayout layoutConnectDevice,
      @NonNull RelativeLayout layoutDeviceFirstRow, @NonNull LinearLayout layoutGfitConnectDevice,
      @NonNull LinearLayout parentLayoutForDeviceRow) {
    this.rootView = rootView;
    this.connectButtonText = connectButtonText;
    this.connectStatusImage = connectStatusImage;
    this.deviceIconForRow = deviceIconForRow;
    this.deviceNameForRow = deviceNameForRow;
    this.deviceRowShortDescription = deviceRowShortDescription;
    this.gfitConnectButton = gfitConnectButton;
    this.gfitImage = gfitImage;
    this.layoutConnectDevice = layoutConnectDevice;
    this.layoutDeviceFirstRow = layoutDeviceFirstRow;
    this.layoutGfitConnectDevice = layoutGfitConnectDevice;
    this.parentLayoutForDeviceRow = parentLayoutForDeviceRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesAndAppsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesAndAppsRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_and_apps_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesAndAppsRowViewBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break leaves the labeled block, id names the
    // view that was null. Example: if only layout_device_first_row is missing, the eight earlier
    // lookups succeed, id becomes R.id.layout_device_first_row, the lookup returns null, and the
    // exception names that id while the two later views are never searched.
    int id;
    missingId: {
      id = R.id.connect_button_text;
      TextView connectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonText == null) {
        break missingId;
      }

      id = R.id.connect_status_image;
      ImageView connectStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusImage == null) {
        break missingId;
      }

      id = R.id.device_icon_for_row;
      ImageView deviceIconForRow = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconForRow == null) {
        break missingId;
      }

      id = R.id.device_name_for_row;
      TextView deviceNameForRow = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameForRow == null) {
        break missingId;
      }

      id = R.id.device_row_short_description;
      TextView deviceRowShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceRowShortDescription == null) {
        break missingId;
      }

      id = R.id.gfit_connect_button;
      TextView gfitConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (gfitConnectButton == null) {
        break missingId;
      }

      id = R.id.gfit_image;
      ImageView gfitImage = ViewBindings.findChildViewById(rootView, id);
      if (gfitImage == null) {
        break missingId;
      }

      id = R.id.layout_connect_device;
      LinearLayout layoutConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectDevice == null) {
        break missingId;
      }

      id = R.id.layout_device_first_row;
      // The typed assignment casts the found view to RelativeLayout; a view of another class under
      // this id throws ClassCastException here instead of being reported as missing.
      RelativeLayout layoutDeviceFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceFirstRow == null) {
        break missingId;
      }

      id = R.id.layout_gfit_connect_device;
      LinearLayout layoutGfitConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutGfitConnectDevice == null) {
        break missingId;
      }

      id = R.id.parent_layout_for_device_row;
      LinearLayout parentLayoutForDeviceRow = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutForDeviceRow == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all eleven lookups have passed.
      return new DevicesAndAppsRowViewBinding((LinearLayout) rootView, connectButtonText,
          connectStatusImage, deviceIconForRow, deviceNameForRow, deviceRowShortDescription,
          gfitConnectButton, gfitImage, layoutConnectDevice, layoutDeviceFirstRow,
          layoutGfitConnectDevice, parentLayoutForDeviceRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
