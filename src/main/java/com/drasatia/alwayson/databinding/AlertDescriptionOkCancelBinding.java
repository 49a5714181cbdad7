/*
 * Gives typed access to the alert_description_ok_cancel layout: a LinearLayout root holding a
 * cancel TextView, a second-ok TextView and a description TextView. The inflate overloads build
 * the tree from the layout resource and delegate to bind. bind resolves the three children by id
 * in the order cancel, second-ok, description, stopping at the first absent view with a
 * NullPointerException that carries its resource name.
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

public final class AlertDescriptionOkCancelBinding implements ViewBinding {
  /**
   * Root of the inflated layout; only getRoot returns it, and it is typed to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCancelTextView;

  @NonNull
  public final TextView alertSecondOkTextView;

  @NonNull
  public final TextView alertSimpleDescriptionTextView;

  private AlertDescriptionOkCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertCancelTextView, @NonNull TextView alertSecondOkTextView,
      @NonNull TextView alertSimpleDescriptionTextView) {
    this.rootView = rootView;
    this.alertCancelTextView = alertCancelTextView;
    this.alertSecondOkTextView = alertSecondOkTextView;
    this.alertSimpleDescriptionTextView = alertSimpleDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDescriptionOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and without attaching, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDescriptionOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params from
    // it. The optional attach follows, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_description_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDescriptionOkCancelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alert_cancel_text_view;
      TextView alertCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelTextView == null) {
        break missingId;
      }

      id = R.id.alert_second_ok_text_view;
      TextView alertSecondOkTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertSecondOkTextView == null) {
        break missingId;
      }

      id = R.id.alert_simple_description_text_view;
      TextView alertSimpleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertSimpleDescriptionTextView == null) {
        break missingId;
      }

      // Reached only when all three views exist; a non-LinearLayout root fails this cast.
      return new AlertDescriptionOkCancelBinding((LinearLayout) rootView, alertCancelTextView,
          alertSecondOkTextView, alertSimpleDescriptionTextView);
    }
    // The failing lookup's id survives the labeled break. For example, a missing
    // alert_second_ok_text_view is reported by its full resource name, and
    // alert_simple_description_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
