/*
 * Binds the alert_title_description_ok_cancel layout's four TextViews (description, no, title and
 * yes) beneath a LinearLayout root. An inflate overload inflates the resource, attaches it to a
 * parent only on request, and returns bind's result. bind looks up the children by id in that
 * order. It builds the holder only when every view is present, and otherwise throws a
 * NullPointerException with the resource name of the first missing one.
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

public final class AlertTitleDescriptionOkCancelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDescriptionTextView;

  @NonNull
  public final TextView alertNoTextView;

  @NonNull
  public final TextView alertTitleTextView;

  @NonNull
  public final TextView alertYesTextView;

  /**
   * Private; bind supplies each argument only after checking it is non-null.
   */
  private AlertTitleDescriptionOkCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDescriptionTextView, @NonNull TextView alertNoTextView,
      @NonNull TextView alertTitleTextView, @NonNull TextView alertYesTextView) {
    this.rootView = rootView;
    this.alertDescriptionTextView = alertDescriptionTextView;
    this.alertNoTextView = alertNoTextView;
    this.alertTitleTextView = alertTitleTextView;
    this.alertYesTextView = alertYesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTitleDescriptionOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: null parent, nothing attached, no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTitleDescriptionOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the explicit addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_title_description_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTitleDescriptionOkCancelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The description view is checked first; its absence stops the search before the no, title
      // and yes views are tried.
      id = R.id.alert_description_text_view;
      TextView alertDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.alert_no_text_view;
      TextView alertNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertNoTextView == null) {
        break missingId;
      }

      id = R.id.alert_title_text_view;
      TextView alertTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTextView == null) {
        break missingId;
      }

      id = R.id.alert_yes_text_view;
      TextView alertYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertYesTextView == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new AlertTitleDescriptionOkCancelBinding((LinearLayout) rootView,
          alertDescriptionTextView, alertNoTextView, alertTitleTextView, alertYesTextView);
    }
    // id still refers to the failing lookup. For instance, with alert_no_text_view missing, the
    // message ends in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
