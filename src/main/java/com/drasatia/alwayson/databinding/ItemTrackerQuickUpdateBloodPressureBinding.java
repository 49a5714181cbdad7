/*
 * Exposes the child views of the blood-pressure quick-update row as typed final fields, so callers
 * skip repeated lookups. Either inflate overload builds the view tree from the layout and hands it
 * to bind. bind finds each of the six required views by ID in a fixed order, then passes them to
 * the private constructor along with the root cast to RelativeLayout. A binding is complete or not
 * made at all: the first view that cannot be found stops bind with a NullPointerException naming
 * that ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the layout {@code R.layout.item_tracker_quick_update_blood_pressure}.
 *
 * This class implements {@link androidx.viewbinding.ViewBinding ViewBinding}, is used as a view binding
 * class, and is useful when you want to inflate views as well as access their UI elements.
 */
public final class ItemTrackerQuickUpdateBloodPressureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateBloodPressureLayout;

  /**
   * The diastolic and systolic inputs are separate EditTexts, and bind looks up diastolic first.
   * If both are missing, the error names the diastolic ID.
   */
  @NonNull
  public final EditText itemTrackerQuickUpdateEditTextTrackerValueDiastolic;

  @NonNull
  public final EditText itemTrackerQuickUpdateEditTextTrackerValueSystolic;

  @NonNull
  public final ImageView itemTrackerQuickUpdateImageViewRecommended;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateLayoutTrackerName;

  @NonNull
  public final TextView itemTrackerQuickUpdateTrackerName;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private ItemTrackerQuickUpdateBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemTrackerQuickUpdateBloodPressureLayout,
      @NonNull EditText itemTrackerQuickUpdateEditTextTrackerValueDiastolic,
      @NonNull EditText itemTrackerQuickUpdateEditTextTrackerValueSystolic,
      @NonNull ImageView itemTrackerQuickUpdateImageViewRecommended,
      @NonNull LinearLayout itemTrackerQuickUpdateLayoutTrackerName,
      @NonNull TextView itemTrackerQuickUpdateTrackerName) {
    this.rootView = rootView;
    this.itemTrackerQuickUpdateBloodPressureLayout = itemTrackerQuickUpdateBloodPressureLayout;
    this.itemTrackerQuickUpdateEditTextTrackerValueDiastolic = itemTrackerQuickUpdateEditTextTrackerValueDiastolic;
    this.itemTrackerQuickUpdateEditTextTrackerValueSystolic = itemTrackerQuickUpdateEditTextTrackerValueSystolic;
    this.itemTrackerQuickUpdateImageViewRecommended = itemTrackerQuickUpdateImageViewRecommended;
    this.itemTrackerQuickUpdateLayoutTrackerName = itemTrackerQuickUpdateLayoutTrackerName;
    this.itemTrackerQuickUpdateTrackerName = itemTrackerQuickUpdateTrackerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerQuickUpdateBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters for
    // the root, and the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerQuickUpdateBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens separately below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tracker_quick_update_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerQuickUpdateBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out past the return, skipping the remaining lookups
    // and leaving id set to the ID that failed.
    missingId: {
      id = R.id.item_tracker_quick_update_blood_pressure_layout;
      LinearLayout itemTrackerQuickUpdateBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_edit_text_tracker_value_diastolic;
      EditText itemTrackerQuickUpdateEditTextTrackerValueDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateEditTextTrackerValueDiastolic == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_edit_text_tracker_value_systolic;
      EditText itemTrackerQuickUpdateEditTextTrackerValueSystolic = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateEditTextTrackerValueSystolic == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_image_view_recommended;
      ImageView itemTrackerQuickUpdateImageViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateImageViewRecommended == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_layout_tracker_name;
      LinearLayout itemTrackerQuickUpdateLayoutTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateLayoutTrackerName == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_tracker_name;
      TextView itemTrackerQuickUpdateTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateTrackerName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so the constructor never receives a
      // null view.
      return new ItemTrackerQuickUpdateBloodPressureBinding((RelativeLayout) rootView,
          itemTrackerQuickUpdateBloodPressureLayout, itemTrackerQuickUpdateEditTextTrackerValueDiastolic,
          itemTrackerQuickUpdateEditTextTrackerValueSystolic, itemTrackerQuickUpdateImageViewRecommended,
          itemTrackerQuickUpdateLayoutTrackerName, itemTrackerQuickUpdateTrackerName);
    }
    // Reached only through a break, so id holds the first ID not found. getResourceName turns it
    // into the package:id/name form. For example, a missing diastolic field gives a message ending
    // in ":id/item_tracker_quick_update_edit_text_tracker_value_diastolic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
