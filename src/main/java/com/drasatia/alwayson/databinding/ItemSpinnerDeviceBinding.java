/*
 * Binds the device spinner item layout, a RelativeLayout root with a device image and a title
 * text. Both inflate overloads end in bind, which requires both children to be found by resource
 * id. Otherwise bind throws a NullPointerException naming the first one missing, and the image is
 * checked first.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemSpinnerDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final TextView textViewDeviceTitle;

  private ItemSpinnerDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDevice, @NonNull TextView textViewDeviceTitle) {
    this.rootView = rootView;
    this.imageViewDevice = imageViewDevice;
    this.textViewDeviceTitle = textViewDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the item root rather than parent, so bind searches the right
    // view; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_spinner_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.image_view_device;
      ImageView imageViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.text_view_device_title;
      TextView textViewDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException; nothing
      // here sets the image or title, which is left to callers.
      return new ItemSpinnerDeviceBinding((RelativeLayout) rootView, imageViewDevice,
          textViewDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
