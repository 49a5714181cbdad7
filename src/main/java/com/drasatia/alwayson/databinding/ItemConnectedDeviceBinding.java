/*
 * Wraps the item_connected_device layout, a LinearLayout root with one ImageView and one TextView.
 * Both inflate overloads end in bind, which looks up the two children by id and returns an
 * instance holding them, or throws an exception naming the first id it could not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIconImageView;

  @NonNull
  public final TextView deviceTitleTextView;

  /**
   * Only stores the references; bind supplies them already checked for null.
   */
  private ItemConnectedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceIconImageView, @NonNull TextView deviceTitleTextView) {
    this.rootView = rootView;
    this.deviceIconImageView = deviceIconImageView;
    this.deviceTitleTextView = deviceTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place the returned root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_connected_device, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If the icon is missing, the title lookup never runs and the message names
    // device_icon_image_view.
    missingId: {
      id = R.id.device_icon_image_view;
      ImageView deviceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconImageView == null) {
        break missingId;
      }

      id = R.id.device_title_text_view;
      TextView deviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemConnectedDeviceBinding((LinearLayout) rootView, deviceIconImageView,
          deviceTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
