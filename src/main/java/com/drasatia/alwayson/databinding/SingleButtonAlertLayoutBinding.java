/*
 * Binds the single-button alert layout, exposing a close icon, a button and a message text.
 * inflate builds R.layout.single_button_alert_layout and passes the root to bind. bind finds the
 * three children by id and fails with the name of the first one absent. The returned binding holds
 * final references that never change.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SingleButtonAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertCloseIcon;

  @NonNull
  public final Button alertCta;

  @NonNull
  public final TextView alertMessage;

  /**
   * Private, so callers obtain a binding only through inflate or bind.
   */
  private SingleButtonAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertCloseIcon, @NonNull Button alertCta,
      @NonNull TextView alertMessage) {
    this.rootView = rootView;
    this.alertCloseIcon = alertCloseIcon;
    this.alertCta = alertCta;
    this.alertMessage = alertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleButtonAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the alert's own root; the parent argument is only used for
    // layout params.
    View root = inflater.inflate(R.layout.single_button_alert_layout, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonAlertLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.alert_close_icon;
      ImageView alertCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertCloseIcon == null) {
        break missingId;
      }

      id = R.id.alert_cta;
      // The view with this id must be a Button or a subclass; the generic lookup result is cast on
      // assignment and throws ClassCastException otherwise.
      Button alertCta = ViewBindings.findChildViewById(rootView, id);
      if (alertCta == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new SingleButtonAlertLayoutBinding((ConstraintLayout) rootView, alertCloseIcon,
          alertCta, alertMessage);
    }
    // If both the icon and the message are missing, only the icon's id is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
