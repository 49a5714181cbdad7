/*
 * Holds the maintenance page layout's LinearLayout root together with its close image and two text
 * views. The inflate methods create the tree and call bind. bind returns an instance only when all
 * three children are found, and otherwise throws naming the first absent one.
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

public final class LayoutMaintenancePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClosePopup;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  private LayoutMaintenancePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClosePopup, @NonNull TextView txtDescription,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgClosePopup = imgClosePopup;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view as the
    // layout's own root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.layout_maintenance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenancePageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order close image, description, header. If both text views were absent,
      // id would still hold txt_description at the break, so only that name reaches the exception
      // message.
      id = R.id.img_close_popup;
      ImageView imgClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePopup == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; any other view type fails here
      // with ClassCastException even though all three children were found.
      return new LayoutMaintenancePageBinding((LinearLayout) rootView, imgClosePopup,
          txtDescription, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
