/*
 * Wraps the measurement-selection layout: a RelativeLayout root with four required children, one
 * of them a RecyclerView, exposed as final public fields. inflate builds the view tree and
 * optionally attaches it, then delegates to bind. bind resolves each child by id in declaration
 * order and throws on the first one absent. Here selected_category_icon is bound as a TextView,
 * while the set-target binding binds the same id name as an ImageView, so each layout's own view
 * type decides the field type.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDsgpEnrollTrackerMeasurementSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectedCategoryIcon;

  @NonNull
  public final RecyclerView trackerMeasurementRecyclerView;

  @NonNull
  public final TextView txtNextCta;

  @NonNull
  public final TextView txtStep;

  private FragmentDsgpEnrollTrackerMeasurementSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectedCategoryIcon,
      @NonNull RecyclerView trackerMeasurementRecyclerView, @NonNull TextView txtNextCta,
      @NonNull TextView txtStep) {
    this.rootView = rootView;
    this.selectedCategoryIcon = selectedCategoryIcon;
    this.trackerMeasurementRecyclerView = trackerMeasurementRecyclerView;
    this.txtNextCta = txtNextCta;
    this.txtStep = txtStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEnrollTrackerMeasurementSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEnrollTrackerMeasurementSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsgp_enroll_tracker_measurement_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEnrollTrackerMeasurementSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each null check below breaks out of this block with id still holding the view that could not
    // be found. The code after the block reads it for the error message.
    missingId: {
      id = R.id.selected_category_icon;
      TextView selectedCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tracker_measurement_recycler_view;
      RecyclerView trackerMeasurementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackerMeasurementRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_next_cta;
      TextView txtNextCta = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCta == null) {
        break missingId;
      }

      id = R.id.txt_step;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      return new FragmentDsgpEnrollTrackerMeasurementSelectionBinding((RelativeLayout) rootView,
          selectedCategoryIcon, trackerMeasurementRecyclerView, txtNextCta, txtStep);
    }
    // Reached only when a lookup failed. If, for example, txt_step were absent, the message would
    // carry its resource name ending in id/txt_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
