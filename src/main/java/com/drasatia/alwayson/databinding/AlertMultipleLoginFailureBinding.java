/*
 * Gives typed access to the alert_multiple_login_failure layout: four TextViews
 * (further-assistance, no, title, yes) beneath a LinearLayout root. The inflate overloads produce
 * the tree and pass it to bind. bind finds each child by id in that order and throws a
 * NullPointerException naming the first child that is absent. It shares the alert_no_text_view,
 * alert_title_text_view and alert_yes_text_view ids with other alert layouts, but each lookup
 * searches only this root's own tree.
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

public final class AlertMultipleLoginFailureBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertFurtherAssistanceTextView;

  @NonNull
  public final TextView alertNoTextView;

  @NonNull
  public final TextView alertTitleTextView;

  @NonNull
  public final TextView alertYesTextView;

  private AlertMultipleLoginFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertFurtherAssistanceTextView, @NonNull TextView alertNoTextView,
      @NonNull TextView alertTitleTextView, @NonNull TextView alertYesTextView) {
    this.rootView = rootView;
    this.alertFurtherAssistanceTextView = alertFurtherAssistanceTextView;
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
  public static AlertMultipleLoginFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller owns placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMultipleLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at inflation; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_multiple_login_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMultipleLoginFailureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if it is missing, the title and button views are not examined at all.
      id = R.id.alert_further_assistance_text_view;
      TextView alertFurtherAssistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertFurtherAssistanceTextView == null) {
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

      // Every required child was found; the root is cast to LinearLayout and handed over with the
      // four views.
      return new AlertMultipleLoginFailureBinding((LinearLayout) rootView,
          alertFurtherAssistanceTextView, alertNoTextView, alertTitleTextView, alertYesTextView);
    }
    // The id left from the failed step identifies the missing view. For example, a layout without
    // alert_yes_text_view is reported under that name only after the first three lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
