/*
 * Binds the API environment selector, a Spinner found by id inside a LinearLayout root. The
 * activityLoginEnvironmentSpinnerContainer field is the root itself, cast rather than looked up,
 * so only the spinner can be reported missing. Both inflate overloads end in bind, which either
 * returns the binding or throws naming the spinner's id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SpinnerApiEnvironmentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner activityLoginEnvironmentSpinner;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout activityLoginEnvironmentSpinnerContainer;

  private SpinnerApiEnvironmentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner activityLoginEnvironmentSpinner,
      @NonNull LinearLayout activityLoginEnvironmentSpinnerContainer) {
    this.rootView = rootView;
    this.activityLoginEnvironmentSpinner = activityLoginEnvironmentSpinner;
    this.activityLoginEnvironmentSpinnerContainer = activityLoginEnvironmentSpinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerApiEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerApiEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's top view; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_api_environment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerApiEnvironmentSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so a throw always names activity_login_environment_spinner.
      id = R.id.activity_login_environment_spinner;
      Spinner activityLoginEnvironmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEnvironmentSpinner == null) {
        break missingId;
      }

      // Casting the root again gives the container field; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout activityLoginEnvironmentSpinnerContainer = (LinearLayout) rootView;

      return new SpinnerApiEnvironmentSelectorBinding((LinearLayout) rootView,
          activityLoginEnvironmentSpinner, activityLoginEnvironmentSpinnerContainer);
    }
    // Looks up the readable resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
