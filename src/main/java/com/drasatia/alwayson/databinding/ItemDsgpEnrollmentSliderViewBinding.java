/*
 * Binds a LinearLayout holding a current slider and a target slider, each wrapped in an
 * ItemTrackerDetailPageStressBinding so both expose the same inner accessors. inflate builds the
 * layout and hands its root to bind. bind finds both children by id and fails with a
 * NullPointerException naming the first one that is absent.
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

public final class ItemDsgpEnrollmentSliderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not the raw view; the slider's widgets are reached through that
   * binding's fields.
   */
  @NonNull
  public final ItemTrackerDetailPageStressBinding currentViewSlider;

  @NonNull
  public final ItemTrackerDetailPageStressBinding targetViewSlider;

  private ItemDsgpEnrollmentSliderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTrackerDetailPageStressBinding currentViewSlider,
      @NonNull ItemTrackerDetailPageStressBinding targetViewSlider) {
    this.rootView = rootView;
    this.currentViewSlider = currentViewSlider;
    this.targetViewSlider = targetViewSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpEnrollmentSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false gives the new root layout params from the parent while
   * returning the root itself. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemDsgpEnrollmentSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dsgp_enrollment_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpEnrollmentSliderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.current_view_slider;
      View currentViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (currentViewSlider == null) {
        break missingId;
      }
      // Bound right after its lookup, so if target_view_slider then turns out to be missing, this
      // sub-binding is built and then dropped when the exception is thrown.
      ItemTrackerDetailPageStressBinding binding_currentViewSlider = ItemTrackerDetailPageStressBinding.bind(currentViewSlider);

      id = R.id.target_view_slider;
      View targetViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (targetViewSlider == null) {
        break missingId;
      }
      ItemTrackerDetailPageStressBinding binding_targetViewSlider = ItemTrackerDetailPageStressBinding.bind(targetViewSlider);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDsgpEnrollmentSliderViewBinding((LinearLayout) rootView,
          binding_currentViewSlider, binding_targetViewSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
