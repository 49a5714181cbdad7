/*
 * Binds a small popup whose LinearLayout root holds a consent button and a description text. An
 * inflate overload inflates the layout and passes it to bind, or bind can be called on a root that
 * is already inflated. bind requires both children and throws naming the first id it cannot find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class PushNotificationAlertPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button despite its name. The generic lookup casts on assignment, so a plain TextView
   * under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button consentTextView;

  @NonNull
  public final TextView descriptionTextView;

  private PushNotificationAlertPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button consentTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.consentTextView = consentTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the root itself. A true attachToParent then
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.push_notification_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks consent_text_view first, then description_text_view, searching the root's descendants
   * but not the root.
   */
  @NonNull
  public static PushNotificationAlertPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.consent_text_view;
      Button consentTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      return new PushNotificationAlertPopupBinding((LinearLayout) rootView, consentTextView,
          descriptionTextView);
    }
    // If the consent button exists but the description is missing, id still names
    // description_text_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
