/*
 * Wraps the dismiss confirmation dialog layout, whose LinearLayout root carries one required
 * CheckBox. inflate creates the view tree and hands it to bind, which checks for the CheckBox and
 * builds the instance.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutEngagementStreamCardDismissConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind casts the root view once and
   * passes it for both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CheckBox skip;

  private LayoutEngagementStreamCardDismissConfirmationDialogBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull CheckBox skip) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEngagementStreamCardDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEngagementStreamCardDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_engagement_stream_card_dismiss_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEngagementStreamCardDismissConfirmationDialogBinding bind(
      @NonNull View rootView) {
    // This cast throws ClassCastException before any lookup if the view passed in is not a
    // LinearLayout.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    int id = R.id.skip;
    CheckBox skip = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block: a missing CheckBox throws at once,
    // with its resource name in the message.
    if (skip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEngagementStreamCardDismissConfirmationDialogBinding((LinearLayout) rootView,
        layoutRoot, skip);
  }
}
