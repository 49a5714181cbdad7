/*
 * Binds the connected-device tracker layout to ten typed view references: three containers and
 * seven text views. Callers either inflate through the two inflate overloads, which both end in
 * bind, or pass an existing root to bind directly. bind resolves the views one by one in a fixed
 * order and aborts with a NullPointerException naming the first missing ID. Only a full set of ten
 * reaches the private constructor, so every public field is non-null once an instance exists.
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

public final class LayoutChallengeTrackerConnectedDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout return type, which the
   * ViewBinding interface allows because Java return types may be covariant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearManageDeviceContainer;

  @NonNull
  public final LinearLayout linearSourceContainer;

  @NonNull
  public final RelativeLayout relativeConnectDeviceContainer;

  @NonNull
  public final TextView txtConnectDevice;

  @NonNull
  public final TextView txtDeviceLatestValue;

  @NonNull
  public final TextView txtDeviceSource;

  @NonNull
  public final TextView txtManageDevice;

  @NonNull
  public final TextView txtRecommendDevice;

  @NonNull
  public final TextView txtTrackedValue;

  @NonNull
  public final TextView txtUnitDisplay;

  /**
   * Arguments come in the same order as the field declarations and the lookups in bind. Swapping
   * two TextView arguments would still compile but would wire the wrong views to the public
   * fields.
   */
  private LayoutChallengeTrackerConnectedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearManageDeviceContainer,
      @NonNull LinearLayout linearSourceContainer,
      @NonNull RelativeLayout relativeConnectDeviceContainer,
      @NonNull TextView txtConnectDevice, @NonNull TextView txtDeviceLatestValue,
      @NonNull TextView txtDeviceSource, @NonNull TextView txtManageDevice,
      @NonNull TextView txtRecommendDevice, @NonNull TextView txtTrackedValue,
      @NonNull TextView txtUnitDisplay) {
    this.rootView = rootView;
    this.linearManageDeviceContainer = linearManageDeviceContainer;
    this.linearSourceContainer = linearSourceContainer;
    this.relativeConnectDeviceContainer = relativeConnectDeviceContainer;
    this.txtConnectDevice = txtConnectDevice;
    this.txtDeviceLatestValue = txtDeviceLatestValue;
    this.txtDeviceSource = txtDeviceSource;
    this.txtManageDevice = txtManageDevice;
    this.txtRecommendDevice = txtRecommendDevice;
    this.txtTrackedValue = txtTrackedValue;
    this.txtUnitDisplay = txtUnitDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeTrackerConnectedDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeTrackerConnectedDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With false, inflate returns the layout root
    // itself, which is what bind must receive; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.layout_challenge_tracker_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeTrackerConnectedDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, with no flag variable and no nested ifs.
    missingId: {
      id = R.id.linear_manage_device_container;
      LinearLayout linearManageDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearManageDeviceContainer == null) {
        break missingId;
      }

      id = R.id.linear_source_container;
      LinearLayout linearSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearSourceContainer == null) {
        break missingId;
      }

      id = R.id.relative_connect_device_container;
      RelativeLayout relativeConnectDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeConnectDeviceContainer == null) {
        break missingId;
      }

      id = R.id.txt_connect_device;
      TextView txtConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectDevice == null) {
        break missingId;
      }

      id = R.id.txt_device_latest_value;
      TextView txtDeviceLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceLatestValue == null) {
        break missingId;
      }

      id = R.id.txt_device_source;
      TextView txtDeviceSource = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceSource == null) {
        break missingId;
      }

      id = R.id.txt_manage_device;
      TextView txtManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtManageDevice == null) {
        break missingId;
      }

      id = R.id.txt_recommend_device;
      TextView txtRecommendDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendDevice == null) {
        break missingId;
      }

      id = R.id.txt_tracked_value;
      TextView txtTrackedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackedValue == null) {
        break missingId;
      }

      id = R.id.txt_unit_display;
      TextView txtUnitDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A root of another ViewGroup
      // type ends in ClassCastException here instead of the missing-view error.
      return new LayoutChallengeTrackerConnectedDeviceBinding((LinearLayout) rootView,
          linearManageDeviceContainer, linearSourceContainer, relativeConnectDeviceContainer,
          txtConnectDevice, txtDeviceLatestValue, txtDeviceSource, txtManageDevice,
          txtRecommendDevice, txtTrackedValue, txtUnitDisplay);
    }
    // id still holds the value assigned just before the failing lookup. For example, if
    // txt_device_source is absent, the five earlier lookups have passed and the message names
    // txt_device_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
