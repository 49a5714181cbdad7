/*
 * Binds the alert_configuration_failure layout's three TextViews (no, title and yes) to final
 * fields beneath a LinearLayout root. inflate builds the tree, adds it to a parent if asked, then
 * hands it to bind. bind finds each child by id in the order no, title, yes and throws
 * NullPointerException naming the first one it cannot find.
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

public final class AlertConfigurationFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertNoTextView;

  @NonNull
  public final TextView alertTitleTextView;

  @NonNull
  public final TextView alertYesTextView;

  private AlertConfigurationFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertNoTextView, @NonNull TextView alertTitleTextView,
      @NonNull TextView alertYesTextView) {
    this.rootView = rootView;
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
  public static AlertConfigurationFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfigurationFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step, and the root is added afterwards.
    // Because of that, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_configuration_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfigurationFailureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Every lookup succeeded; the cast assumes the layout's top-level view is a LinearLayout, or
      // a ClassCastException is thrown.
      return new AlertConfigurationFailureBinding((LinearLayout) rootView, alertNoTextView,
          alertTitleTextView, alertYesTextView);
    }
    // id is reassigned before every lookup, so it names the first missing view. For example, if
    // alert_title_text_view and alert_yes_text_view are both absent, only alert_title_text_view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
