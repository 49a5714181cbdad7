/*
 * Turns the view_fpa_disclaimer_text resource, whose root is a LinearLayout, into five typed
 * TextView references. inflate builds the tree and passes its root to bind, which requires all
 * five children before it constructs the binding. Callers then reach the text views through the
 * public fields and the root through getRoot.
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

public final class ViewFpaDisclaimerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertNoTextView;

  @NonNull
  public final TextView alertYesTextView;

  @NonNull
  public final TextView fpaDialogTitle;

  @NonNull
  public final TextView fpaSubtext1;

  @NonNull
  public final TextView fpaSubtext2;

  private ViewFpaDisclaimerTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertNoTextView, @NonNull TextView alertYesTextView,
      @NonNull TextView fpaDialogTitle, @NonNull TextView fpaSubtext1,
      @NonNull TextView fpaSubtext2) {
    this.rootView = rootView;
    this.alertNoTextView = alertNoTextView;
    this.alertYesTextView = alertYesTextView;
    this.fpaDialogTitle = fpaDialogTitle;
    this.fpaSubtext1 = fpaSubtext1;
    this.fpaSubtext2 = fpaSubtext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFpaDisclaimerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFpaDisclaimerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, because attach is false; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fpa_disclaimer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFpaDisclaimerTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the first of them is
      // reported.
      id = R.id.alert_no_text_view;
      TextView alertNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertNoTextView == null) {
        break missingId;
      }

      id = R.id.alert_yes_text_view;
      TextView alertYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertYesTextView == null) {
        break missingId;
      }

      id = R.id.fpa_dialog_title;
      TextView fpaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpaDialogTitle == null) {
        break missingId;
      }

      id = R.id.fpa_subtext1;
      TextView fpaSubtext1 = ViewBindings.findChildViewById(rootView, id);
      if (fpaSubtext1 == null) {
        break missingId;
      }

      id = R.id.fpa_subtext2;
      TextView fpaSubtext2 = ViewBindings.findChildViewById(rootView, id);
      if (fpaSubtext2 == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ViewFpaDisclaimerTextBinding((LinearLayout) rootView, alertNoTextView,
          alertYesTextView, fpaDialogTitle, fpaSubtext1, fpaSubtext2);
    }
    // The id left from the failed lookup is turned into a full resource name, such as the entry
    // for fpa_subtext1 when only that view is missing, and reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
