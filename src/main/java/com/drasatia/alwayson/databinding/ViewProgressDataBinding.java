/*
 * Turns the view_progress_data resource into typed references for a title, a value and a units
 * TextView inside a RelativeLayout root. inflate builds the tree and passes its root to bind,
 * which casts the root, looks up the three text views and constructs the binding. getRoot and
 * layoutProgressData return the same object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ViewProgressDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout layoutProgressData;

  @NonNull
  public final TextView textViewGoalProgressTitle;

  @NonNull
  public final TextView textViewGoalProgressUnits;

  @NonNull
  public final TextView textViewGoalProgressValue;

  private ViewProgressDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgressData, @NonNull TextView textViewGoalProgressTitle,
      @NonNull TextView textViewGoalProgressUnits, @NonNull TextView textViewGoalProgressValue) {
    this.rootView = rootView;
    this.layoutProgressData = layoutProgressData;
    this.textViewGoalProgressTitle = textViewGoalProgressTitle;
    this.textViewGoalProgressUnits = textViewGoalProgressUnits;
    this.textViewGoalProgressValue = textViewGoalProgressValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only shapes layout params; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_progress_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type fails here with
      // ClassCastException, never with a missing-view message.
      RelativeLayout layoutProgressData = (RelativeLayout) rootView;

      id = R.id.text_view_goal_progress_title;
      TextView textViewGoalProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalProgressTitle == null) {
        break missingId;
      }

      id = R.id.text_view_goal_progress_units;
      TextView textViewGoalProgressUnits = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalProgressUnits == null) {
        break missingId;
      }

      id = R.id.text_view_goal_progress_value;
      TextView textViewGoalProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalProgressValue == null) {
        break missingId;
      }

      // The root is passed both as rootView and through layoutProgressData, so both references
      // point to one view.
      return new ViewProgressDataBinding((RelativeLayout) rootView, layoutProgressData,
          textViewGoalProgressTitle, textViewGoalProgressUnits, textViewGoalProgressValue);
    }
    // Only the text view lookups can lead here; if text_view_goal_progress_units is absent, its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
