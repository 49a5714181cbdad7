/*
 * Binds the snackbar notification layout: a close ImageView and a text view found by id under a
 * ConstraintLayout root. The root is exposed twice, through getRoot and the snackbarlayout field,
 * because bind casts the same root view for both instead of looking it up. Lookups run close icon
 * first, then text. The first absent one is named in the thrown exception.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SnackbarNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notifySnackClose;

  @NonNull
  public final TextView notifySnackText;

  /**
   * Same object as rootView; it comes from a cast of the root, not a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout snackbarlayout;

  private SnackbarNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notifySnackClose, @NonNull TextView notifySnackText,
      @NonNull ConstraintLayout snackbarlayout) {
    this.rootView = rootView;
    this.notifySnackClose = notifySnackClose;
    this.notifySnackText = notifySnackText;
    this.snackbarlayout = snackbarlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching happens below, and attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.snackbar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If both children are absent, the message names notify_snack_close, because it is looked up
    // first.
    missingId: {
      id = R.id.notify_snack_close;
      ImageView notifySnackClose = ViewBindings.findChildViewById(rootView, id);
      if (notifySnackClose == null) {
        break missingId;
      }

      id = R.id.notify_snack_text;
      TextView notifySnackText = ViewBindings.findChildViewById(rootView, id);
      if (notifySnackText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of another type throws ClassCastException
      // here.
      ConstraintLayout snackbarlayout = (ConstraintLayout) rootView;

      return new SnackbarNotificationBinding((ConstraintLayout) rootView, notifySnackClose,
          notifySnackText, snackbarlayout);
    }
    // The message carries the failed id's resource name, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
