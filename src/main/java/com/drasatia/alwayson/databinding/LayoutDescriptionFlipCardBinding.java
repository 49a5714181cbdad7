/*
 * Gives typed access to the title, description, yes and no text views of the description flip card
 * layout, whose root is a LinearLayout. Callers get an instance through inflate, which creates the
 * detached root and optionally appends it to a parent, or through bind on an existing root. bind
 * checks the four text views in the order no, description, title, yes, and throws a
 * NullPointerException naming the first one not found. Otherwise all four go into final fields
 * through the private constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutDescriptionFlipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The yes and no views are plain TextView references: this class attaches no listeners, so any
   * click handling is set by the caller.
   */
  @NonNull
  public final TextView alertNoTextView;

  @NonNull
  public final TextView alertSimpleDescriptionTextView;

  @NonNull
  public final TextView alertSimpleTitleTextView;

  @NonNull
  public final TextView alertYesTextView;

  /**
   * The parameters follow the lookup order in bind. All four are TextViews, so passing them out of
   * order would compile and silently swap the views.
   */
  private LayoutDescriptionFlipCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertNoTextView, @NonNull TextView alertSimpleDescriptionTextView,
      @NonNull TextView alertSimpleTitleTextView, @NonNull TextView alertYesTextView) {
    this.rootView = rootView;
    this.alertNoTextView = alertNoTextView;
    this.alertSimpleDescriptionTextView = alertSimpleDescriptionTextView;
    this.alertSimpleTitleTextView = alertSimpleTitleTextView;
    this.alertYesTextView = alertYesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescriptionFlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescriptionFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added
    // below as the last child of parent.
    View root = inflater.inflate(R.layout.layout_description_flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescriptionFlipCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // For example, a layout lacking alert_simple_title_text_view passes the first two checks,
    // stores the title ID in id on the third and breaks out. The message then names the title view
    // even if the yes view is missing too.
    missingId: {
      id = R.id.alert_no_text_view;
      TextView alertNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertNoTextView == null) {
        break missingId;
      }

      id = R.id.alert_simple_description_text_view;
      TextView alertSimpleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertSimpleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.alert_simple_title_text_view;
      TextView alertSimpleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertSimpleTitleTextView == null) {
        break missingId;
      }

      id = R.id.alert_yes_text_view;
      TextView alertYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertYesTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The LinearLayout cast throws
      // ClassCastException for a root of another ViewGroup type.
      return new LayoutDescriptionFlipCardBinding((LinearLayout) rootView, alertNoTextView,
          alertSimpleDescriptionTextView, alertSimpleTitleTextView, alertYesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
