/*
 * Wraps the item_close_goal_improve_blood_pressure layout, whose RelativeLayout root contains
 * systolic and diastolic groups (each a LinearLayout, an EditText and a TextView), a Button and
 * one more TextView. Both inflate overloads end in bind. bind resolves every child by id and stops
 * at the first one that is missing; when all are found, it passes them to the private constructor.
 * The root also serves as relativeLayoutMain, so two fields refer to one object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemCloseGoalImproveBloodPressureBinding implements ViewBinding {
  /**
   * Holds the same object as relativeLayoutMain; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotSureBp;

  @NonNull
  public final EditText editTextCloseGoalDiastolic;

  @NonNull
  public final EditText editTextCloseGoalSystolic;

  @NonNull
  public final LinearLayout lytCloseGoalDiastolic;

  @NonNull
  public final LinearLayout lytCloseGoalSystolic;

  /**
   * Not looked up by id: bind stores the root view itself here, so changes through this field and
   * through getRoot affect the same layout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textViewCloseGoalDiastolic;

  @NonNull
  public final TextView textViewCloseGoalSystolic;

  @NonNull
  public final TextView textViewOver;

  /**
   * Only stores the views; bind ensures that every argument is non-null before calling.
   */
  private ItemCloseGoalImproveBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNotSureBp, @NonNull EditText editTextCloseGoalDiastolic,
      @NonNull EditText editTextCloseGoalSystolic, @NonNull LinearLayout lytCloseGoalDiastolic,
      @NonNull LinearLayout lytCloseGoalSystolic, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView textViewCloseGoalDiastolic, @NonNull TextView textViewCloseGoalSystolic,
      @NonNull TextView textViewOver) {
    this.rootView = rootView;
    this.btnNotSureBp = btnNotSureBp;
    this.editTextCloseGoalDiastolic = editTextCloseGoalDiastolic;
    this.editTextCloseGoalSystolic = editTextCloseGoalSystolic;
    this.lytCloseGoalDiastolic = lytCloseGoalDiastolic;
    this.lytCloseGoalSystolic = lytCloseGoalSystolic;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewCloseGoalDiastolic = textViewCloseGoalDiastolic;
    this.textViewCloseGoalSystolic = textViewCloseGoalSystolic;
    this.textViewOver = textViewOver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseGoalImproveBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent and no layout params taken
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseGoalImproveBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the inflated root itself, while parent
    // still supplies layout params; attaching happens afterwards.
    View root = inflater.inflate(R.layout.item_close_goal_improve_blood_pressure, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; a root of another type throws ClassCastException partway
   * through, after the first five lookups have passed.
   */
  @NonNull
  public static ItemCloseGoalImproveBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and reaches the throw with id still set to the lookup that
    // failed; for example, if the button is missing, id is btn_not_sure_bp and no later lookup
    // runs.
    missingId: {
      id = R.id.btn_not_sure_bp;
      Button btnNotSureBp = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSureBp == null) {
        break missingId;
      }

      id = R.id.edit_text_close_goal_diastolic;
      EditText editTextCloseGoalDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (editTextCloseGoalDiastolic == null) {
        break missingId;
      }

      id = R.id.edit_text_close_goal_systolic;
      EditText editTextCloseGoalSystolic = ViewBindings.findChildViewById(rootView, id);
      if (editTextCloseGoalSystolic == null) {
        break missingId;
      }

      id = R.id.lyt_close_goal_diastolic;
      LinearLayout lytCloseGoalDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (lytCloseGoalDiastolic == null) {
        break missingId;
      }

      id = R.id.lyt_close_goal_systolic;
      LinearLayout lytCloseGoalSystolic = ViewBindings.findChildViewById(rootView, id);
      if (lytCloseGoalSystolic == null) {
        break missingId;
      }

      // The root is taken directly by cast rather than looked up among its children. This cast
      // runs before the last three lookups, so a wrong root type surfaces as ClassCastException
      // even when a later child is also missing.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_view_close_goal_diastolic;
      TextView textViewCloseGoalDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseGoalDiastolic == null) {
        break missingId;
      }

      id = R.id.text_view_close_goal_systolic;
      TextView textViewCloseGoalSystolic = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseGoalSystolic == null) {
        break missingId;
      }

      id = R.id.text_view_over;
      TextView textViewOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewOver == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as relativeLayoutMain, so both
      // constructor arguments refer to one view.
      return new ItemCloseGoalImproveBloodPressureBinding((RelativeLayout) rootView, btnNotSureBp,
          editTextCloseGoalDiastolic, editTextCloseGoalSystolic, lytCloseGoalDiastolic,
          lytCloseGoalSystolic, relativeLayoutMain, textViewCloseGoalDiastolic,
          textViewCloseGoalSystolic, textViewOver);
    }
    // getResourceName gives the failing id's full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
