/*
 * Binds the layout_system_maintenance layout: a RelativeLayout root with one ImageView and two
 * TextView children, which bind looks up and stores in final fields. Both inflate overloads end in
 * bind. It returns a binding only when all three children exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutSystemMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBackgroundMaintenance;

  @NonNull
  public final TextView txtMaintenanceDescription;

  @NonNull
  public final TextView txtMaintenanceHeader;

  private LayoutSystemMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBackgroundMaintenance,
      @NonNull TextView txtMaintenanceDescription, @NonNull TextView txtMaintenanceHeader) {
    this.rootView = rootView;
    this.imageBackgroundMaintenance = imageBackgroundMaintenance;
    this.txtMaintenanceDescription = txtMaintenanceDescription;
    this.txtMaintenanceHeader = txtMaintenanceHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, if asked for, happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_system_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookup order is image, description, header. If the header and the image are both absent, the
    // exception names image_background_maintenance because that check runs first.
    missingId: {
      id = R.id.image_background_maintenance;
      ImageView imageBackgroundMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundMaintenance == null) {
        break missingId;
      }

      id = R.id.txt_maintenance_description;
      TextView txtMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintenanceDescription == null) {
        break missingId;
      }

      id = R.id.txt_maintenance_header;
      TextView txtMaintenanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintenanceHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new LayoutSystemMaintenanceBinding((RelativeLayout) rootView,
          imageBackgroundMaintenance, txtMaintenanceDescription, txtMaintenanceHeader);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
