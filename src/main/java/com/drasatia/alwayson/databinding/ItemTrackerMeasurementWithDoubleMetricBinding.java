/*
 * Binds a row holding two copies of the numeric tracker layout. Each copy is kept as its own
 * ItemLayoutTrackerNumericBinding rather than as a raw view. bind finds each container by id under
 * a LinearLayout root and hands it to ItemLayoutTrackerNumericBinding.bind. Callers then reach the
 * inner views through firstMeasurementContainer and secondMeasurementContainer.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemTrackerMeasurementWithDoubleMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id first_measurement_container.
   */
  @NonNull
  public final ItemLayoutTrackerNumericBinding firstMeasurementContainer;

  @NonNull
  public final ItemLayoutTrackerNumericBinding secondMeasurementContainer;

  private ItemTrackerMeasurementWithDoubleMetricBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayoutTrackerNumericBinding firstMeasurementContainer,
      @NonNull ItemLayoutTrackerNumericBinding secondMeasurementContainer) {
    this.rootView = rootView;
    this.firstMeasurementContainer = firstMeasurementContainer;
    this.secondMeasurementContainer = secondMeasurementContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerMeasurementWithDoubleMetricBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerMeasurementWithDoubleMetricBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, so the view handed to bind is the inflated row itself.
    View root = inflater.inflate(R.layout.item_tracker_measurement_with_double_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerMeasurementWithDoubleMetricBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.first_measurement_container;
      // Typed as View because it is only used as input to the nested bind below.
      View firstMeasurementContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstMeasurementContainer == null) {
        break missingId;
      }
      // Runs before the second container is looked up, so any failure inside this nested bind
      // surfaces before a missing second container could be reported.
      ItemLayoutTrackerNumericBinding binding_firstMeasurementContainer = ItemLayoutTrackerNumericBinding.bind(firstMeasurementContainer);

      id = R.id.second_measurement_container;
      View secondMeasurementContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondMeasurementContainer == null) {
        break missingId;
      }
      ItemLayoutTrackerNumericBinding binding_secondMeasurementContainer = ItemLayoutTrackerNumericBinding.bind(secondMeasurementContainer);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemTrackerMeasurementWithDoubleMetricBinding((LinearLayout) rootView,
          binding_firstMeasurementContainer, binding_secondMeasurementContainer);
    }
    // Only a missing container reaches here, with id set to the container just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
