/*
 * Wraps the email alert item layout so callers reach its header, its content and its two
 * call-to-action texts through typed fields. Both inflate overloads end in bind, which looks up
 * each child by resource id in a fixed order and builds the object only when all four are found.
 * The first missing id stops the search and raises a NullPointerException that names that
 * resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemRegistrationEmailAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textEmailAlertContent;

  @NonNull
  public final TextView textEmailAlertHeader;

  @NonNull
  public final TextView txtEmailAlertNegativeCta;

  @NonNull
  public final TextView txtEmailAlertPositiveCta;

  private ItemRegistrationEmailAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textEmailAlertContent, @NonNull TextView textEmailAlertHeader,
      @NonNull TextView txtEmailAlertNegativeCta, @NonNull TextView txtEmailAlertPositiveCta) {
    this.rootView = rootView;
    this.textEmailAlertContent = textEmailAlertContent;
    this.textEmailAlertHeader = textEmailAlertHeader;
    this.txtEmailAlertNegativeCta = txtEmailAlertNegativeCta;
    this.txtEmailAlertPositiveCta = txtEmailAlertPositiveCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationEmailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationEmailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply the parent's
    // layout params and still return the item root itself, which bind needs; attaching, if
    // requested, happens on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_registration_email_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationEmailAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    missingId: {
      // Checks run in this order, so if both content and header are absent the message names
      // text_email_alert_content, the first id tried.
      id = R.id.text_email_alert_content;
      TextView textEmailAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAlertContent == null) {
        break missingId;
      }

      id = R.id.text_email_alert_header;
      TextView textEmailAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAlertHeader == null) {
        break missingId;
      }

      id = R.id.txt_email_alert_negative_cta;
      TextView txtEmailAlertNegativeCta = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAlertNegativeCta == null) {
        break missingId;
      }

      id = R.id.txt_email_alert_positive_cta;
      TextView txtEmailAlertPositiveCta = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAlertPositiveCta == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after all four children were found.
      return new ItemRegistrationEmailAlertBinding((ConstraintLayout) rootView,
          textEmailAlertContent, textEmailAlertHeader, txtEmailAlertNegativeCta,
          txtEmailAlertPositiveCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
