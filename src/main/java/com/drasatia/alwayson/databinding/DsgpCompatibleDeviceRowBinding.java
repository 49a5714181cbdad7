/*
 * Binds the compatible device row layout to two typed fields, an ImageView and a TextView, under a
 * LinearLayout root. inflate builds the row from R.layout.dsgp_compatible_device_row and passes it
 * to bind. bind checks both ids in order and either returns a binding or throws naming the id it
 * could not find.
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

public final class DsgpCompatibleDeviceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dsgpCompatibleDeviceIcon;

  @NonNull
  public final TextView dsgpCompatibleDeviceTitle;

  private DsgpCompatibleDeviceRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dsgpCompatibleDeviceIcon, @NonNull TextView dsgpCompatibleDeviceTitle) {
    this.rootView = rootView;
    this.dsgpCompatibleDeviceIcon = dsgpCompatibleDeviceIcon;
    this.dsgpCompatibleDeviceTitle = dsgpCompatibleDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpCompatibleDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives the row no container layout params. When the row is meant for a
    // list, the three-argument form with the real parent and attachToParent false lets it take
    // params from that parent without being added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpCompatibleDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is always the row itself. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dsgp_compatible_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpCompatibleDeviceRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The icon is checked first. If both views are missing, only the icon's id appears in the
      // exception.
      id = R.id.dsgp_compatible_device_icon;
      ImageView dsgpCompatibleDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (dsgpCompatibleDeviceIcon == null) {
        break missingId;
      }

      id = R.id.dsgp_compatible_device_title;
      TextView dsgpCompatibleDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsgpCompatibleDeviceTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound root is not a LinearLayout.
      return new DsgpCompatibleDeviceRowBinding((LinearLayout) rootView, dsgpCompatibleDeviceIcon,
          dsgpCompatibleDeviceTitle);
    }
    // id still holds the resource id whose lookup returned null. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
