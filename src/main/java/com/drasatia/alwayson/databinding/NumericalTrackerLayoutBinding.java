/*
 * Binds the numerical_tracker_layout view tree, whose root is a ConstraintLayout. The inflate
 * overloads build the tree from R.layout.numerical_tracker_layout and hand its root to bind. bind
 * looks up nine child views by id and only then calls the private constructor. They include the
 * ConstraintLayout helpers barrier7 and guideline7, a RecyclerView, and a Material TextInputLayout
 * with an EditText. If any lookup fails, bind throws a NullPointerException naming the missing id,
 * so a returned binding has no null fields.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class NumericalTrackerLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, cast from the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are views in the hierarchy, so they are found by id like any other
   * child, even though they only position other views.
   */
  @NonNull
  public final Barrier barrier7;

  /**
   * This EditText and the TextInputLayout below are looked up separately, each by its own id, so
   * the layout must declare both ids.
   */
  @NonNull
  public final EditText edtxtNumericalTrackerDateInput;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView numericalTrackerCta;

  @NonNull
  public final TextInputLayout numericalTrackerDateInputLayout;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView numericalTrackerInputComponents;

  @NonNull
  public final TextView txtNumericalTrackerDescription;

  @NonNull
  public final TextView txtNumericalTrackerError;

  @NonNull
  public final TextView txtNumericalTrackerTitle;

  /**
   * Private, so bind is the only caller, and it passes nine views it has already checked for null.
   */
  private NumericalTrackerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier7, @NonNull EditText edtxtNumericalTrackerDateInput,
      @NonNull Guideline guideline7, @NonNull TextView numericalTrackerCta,
      @NonNull TextInputLayout numericalTrackerDateInputLayout,
      @NonNull RecyclerView numericalTrackerInputComponents,
      @NonNull TextView txtNumericalTrackerDescription, @NonNull TextView txtNumericalTrackerError,
      @NonNull TextView txtNumericalTrackerTitle) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.edtxtNumericalTrackerDateInput = edtxtNumericalTrackerDateInput;
    this.guideline7 = guideline7;
    this.numericalTrackerCta = numericalTrackerCta;
    this.numericalTrackerDateInputLayout = numericalTrackerDateInputLayout;
    this.numericalTrackerInputComponents = numericalTrackerInputComponents;
    this.txtNumericalTrackerDescription = txtNumericalTrackerDescription;
    this.txtNumericalTrackerError = txtNumericalTrackerError;
    this.txtNumericalTrackerTitle = txtNumericalTrackerTitle;
  }

  /**
   * Returns the ConstraintLayout root, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericalTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericalTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only builds layout parameters for the root; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.numerical_tracker_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static NumericalTrackerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // This is the first lookup, so if barrier7 and any later view are both missing, only
      // barrier7 is reported.
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.edtxt_numerical_tracker_date_input;
      EditText edtxtNumericalTrackerDateInput = ViewBindings.findChildViewById(rootView, id);
      if (edtxtNumericalTrackerDateInput == null) {
        break missingId;
      }

      // Example: if guideline7 is absent, barrier7 and the EditText are found, then this lookup
      // breaks out with id equal to R.id.guideline7. The message becomes "Missing required view
      // with ID: " followed by a name of the form package:id/guideline7.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.numerical_tracker_cta;
      TextView numericalTrackerCta = ViewBindings.findChildViewById(rootView, id);
      if (numericalTrackerCta == null) {
        break missingId;
      }

      id = R.id.numerical_tracker_date_input_layout;
      TextInputLayout numericalTrackerDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numericalTrackerDateInputLayout == null) {
        break missingId;
      }

      id = R.id.numerical_tracker_input_components;
      RecyclerView numericalTrackerInputComponents = ViewBindings.findChildViewById(rootView, id);
      if (numericalTrackerInputComponents == null) {
        break missingId;
      }

      id = R.id.txt_numerical_tracker_description;
      TextView txtNumericalTrackerDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNumericalTrackerDescription == null) {
        break missingId;
      }

      id = R.id.txt_numerical_tracker_error;
      TextView txtNumericalTrackerError = ViewBindings.findChildViewById(rootView, id);
      if (txtNumericalTrackerError == null) {
        break missingId;
      }

      id = R.id.txt_numerical_tracker_title;
      TextView txtNumericalTrackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNumericalTrackerTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups have succeeded.
      return new NumericalTrackerLayoutBinding((ConstraintLayout) rootView, barrier7,
          edtxtNumericalTrackerDateInput, guideline7, numericalTrackerCta,
          numericalTrackerDateInputLayout, numericalTrackerInputComponents,
          txtNumericalTrackerDescription, txtNumericalTrackerError, txtNumericalTrackerTitle);
    }
    // getResourceName resolves the integer id through the root view's Resources, so the message
    // shows the id's name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
