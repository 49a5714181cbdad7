/*
 * Binds the stress item of the tracker detail page. It holds a SeekBar in a slider container, a
 * text for the selected option, a status text and an update component layout, all under a
 * RelativeLayout root. The inflate overloads lead into bind, which requires all five children,
 * casts the root and passes everything to the private constructor. The fields are final, so one
 * binding stays tied to one inflated view tree.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemTrackerDetailPageStressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityTrackerLayoutUpdateComponent;

  @NonNull
  public final TextView itemMeasurementPresentStatusText;

  @NonNull
  public final SeekBar itemTrackerDetailStressSeekBar;

  @NonNull
  public final TextView itemTrackerDetailStressTextViewSelectedOption;

  @NonNull
  public final LinearLayout lytSliderContainer;

  /**
   * Reachable only from bind, so each argument has already passed its null check there.
   */
  private ItemTrackerDetailPageStressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityTrackerLayoutUpdateComponent,
      @NonNull TextView itemMeasurementPresentStatusText,
      @NonNull SeekBar itemTrackerDetailStressSeekBar,
      @NonNull TextView itemTrackerDetailStressTextViewSelectedOption,
      @NonNull LinearLayout lytSliderContainer) {
    this.rootView = rootView;
    this.activityTrackerLayoutUpdateComponent = activityTrackerLayoutUpdateComponent;
    this.itemMeasurementPresentStatusText = itemMeasurementPresentStatusText;
    this.itemTrackerDetailStressSeekBar = itemTrackerDetailStressSeekBar;
    this.itemTrackerDetailStressTextViewSelectedOption = itemTrackerDetailStressTextViewSelectedOption;
    this.lytSliderContainer = lytSliderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerDetailPageStressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerDetailPageStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the returned view is the inflated
    // RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_tracker_detail_page_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerDetailPageStressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the listed order. If both the seek bar and the selected-option text are
    // missing, the error reports only the seek bar, because it is tried first.
    missingId: {
      id = R.id.activity_tracker_layout_update_component;
      LinearLayout activityTrackerLayoutUpdateComponent = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackerLayoutUpdateComponent == null) {
        break missingId;
      }

      id = R.id.item_measurement_present_status_text;
      TextView itemMeasurementPresentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasurementPresentStatusText == null) {
        break missingId;
      }

      id = R.id.item_tracker_detail_stress_seek_bar;
      // A view under this id that is not a SeekBar fails the cast made when the generic result is
      // assigned.
      SeekBar itemTrackerDetailStressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerDetailStressSeekBar == null) {
        break missingId;
      }

      id = R.id.item_tracker_detail_stress_text_view_selected_option;
      TextView itemTrackerDetailStressTextViewSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerDetailStressTextViewSelectedOption == null) {
        break missingId;
      }

      id = R.id.lyt_slider_container;
      LinearLayout lytSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytSliderContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view other than a
      // RelativeLayout.
      return new ItemTrackerDetailPageStressBinding((RelativeLayout) rootView,
          activityTrackerLayoutUpdateComponent, itemMeasurementPresentStatusText,
          itemTrackerDetailStressSeekBar, itemTrackerDetailStressTextViewSelectedOption,
          lytSliderContainer);
    }
    // Reached only after a break. id names the failed lookup, turned into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
