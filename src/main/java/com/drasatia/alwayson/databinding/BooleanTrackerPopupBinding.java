/*
 * Binds the boolean_tracker_popup layout, a LinearLayout with one ImageView and four TextViews
 * exposed as final public fields. inflate creates the tree from the resource and passes it to
 * bind. bind finds the five children by ID in a fixed order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class BooleanTrackerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView booleanTrackerCloseImageView;

  @NonNull
  public final TextView booleanTrackerDateTextView;

  @NonNull
  public final TextView booleanTrackerNoTextView;

  @NonNull
  public final TextView booleanTrackerQuestionTextView;

  @NonNull
  public final TextView booleanTrackerYesTextView;

  /**
   * Called only from bind after all five lookups succeed, so no field holds null.
   */
  private BooleanTrackerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView booleanTrackerCloseImageView,
      @NonNull TextView booleanTrackerDateTextView, @NonNull TextView booleanTrackerNoTextView,
      @NonNull TextView booleanTrackerQuestionTextView,
      @NonNull TextView booleanTrackerYesTextView) {
    this.rootView = rootView;
    this.booleanTrackerCloseImageView = booleanTrackerCloseImageView;
    this.booleanTrackerDateTextView = booleanTrackerDateTextView;
    this.booleanTrackerNoTextView = booleanTrackerNoTextView;
    this.booleanTrackerQuestionTextView = booleanTrackerQuestionTextView;
    this.booleanTrackerYesTextView = booleanTrackerYesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanTrackerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanTrackerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the popup's own root. It is added to
    // parent below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.boolean_tracker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanTrackerPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error message.
    int id;
    // A failed check jumps past the return to the error path. Checks stop at the first miss, so
    // later IDs go unexamined.
    missingId: {
      id = R.id.boolean_tracker_close_image_view;
      // findChildViewById searches below the root and returns null when no view has this ID; a
      // view of a different class throws ClassCastException on assignment.
      ImageView booleanTrackerCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerCloseImageView == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_date_text_view;
      TextView booleanTrackerDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerDateTextView == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_no_text_view;
      TextView booleanTrackerNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerNoTextView == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_question_text_view;
      TextView booleanTrackerQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerQuestionTextView == null) {
        break missingId;
      }

      id = R.id.boolean_tracker_yes_text_view;
      TextView booleanTrackerYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (booleanTrackerYesTextView == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a LinearLayout. The four TextView arguments share a
      // type, so their order must match the constructor's.
      return new BooleanTrackerPopupBinding((LinearLayout) rootView, booleanTrackerCloseImageView,
          booleanTrackerDateTextView, booleanTrackerNoTextView, booleanTrackerQuestionTextView,
          booleanTrackerYesTextView);
    }
    // Example: with boolean_tracker_yes_text_view absent, id is R.id.boolean_tracker_yes_text_view
    // and the message ends in a name of the form package:id/boolean_tracker_yes_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
