/*
 * Binds the tile container, icon and title of the item_program_measurement_layout layout to typed
 * fields beside a CardView root. Each inflate path ends in bind, which resolves the three children
 * in order. It either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemProgramMeasurementLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemTrackerMeasurementTileContainer;

  @NonNull
  public final ImageView trackerMeasurementIcon;

  @NonNull
  public final TextView trackerMeasurementTitle;

  private ItemProgramMeasurementLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemTrackerMeasurementTileContainer,
      @NonNull ImageView trackerMeasurementIcon, @NonNull TextView trackerMeasurementTitle) {
    this.rootView = rootView;
    this.itemTrackerMeasurementTileContainer = itemTrackerMeasurementTileContainer;
    this.trackerMeasurementIcon = trackerMeasurementIcon;
    this.trackerMeasurementTitle = trackerMeasurementTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind stored, which is the view inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemProgramMeasurementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramMeasurementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_measurement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramMeasurementLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The container is searched first, so if it and the icon are both missing, the error names
      // only the container's id.
      id = R.id.item_tracker__measurement_tile_container;
      LinearLayout itemTrackerMeasurementTileContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerMeasurementTileContainer == null) {
        break missingId;
      }

      id = R.id.tracker_measurement_icon;
      ImageView trackerMeasurementIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerMeasurementIcon == null) {
        break missingId;
      }

      id = R.id.tracker_measurement_title;
      TextView trackerMeasurementTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackerMeasurementTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a CardView. Any other root type throws
      // ClassCastException here, before a binding is built.
      return new ItemProgramMeasurementLayoutBinding((CardView) rootView,
          itemTrackerMeasurementTileContainer, trackerMeasurementIcon, trackerMeasurementTitle);
    }
    // getResourceName renders the id as package:type/entry, which gives the exception a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
