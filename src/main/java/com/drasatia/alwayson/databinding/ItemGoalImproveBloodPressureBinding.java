/*
 * Binds the item_goal_improve_blood_pressure layout to final fields of one object: editable
 * systolic and diastolic fields, their labels, and their containers. inflate creates the tree and
 * calls bind, which resolves seven descendants by ID in a fixed order and uses the root itself as
 * relativeLayoutMain. If any lookup fails, binding stops there and a NullPointerException reports
 * that view's resource name, so later views are not checked.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemGoalImproveBloodPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextDiastolic;

  @NonNull
  public final EditText editTextSystolic;

  @NonNull
  public final LinearLayout lytCloseGoalDiastolic;

  @NonNull
  public final LinearLayout lytSystolic;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textViewDiastolic;

  @NonNull
  public final TextView textViewOver;

  @NonNull
  public final TextView textViewSystolic;

  private ItemGoalImproveBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextDiastolic, @NonNull EditText editTextSystolic,
      @NonNull LinearLayout lytCloseGoalDiastolic, @NonNull LinearLayout lytSystolic,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textViewDiastolic,
      @NonNull TextView textViewOver, @NonNull TextView textViewSystolic) {
    this.rootView = rootView;
    this.editTextDiastolic = editTextDiastolic;
    this.editTextSystolic = editTextSystolic;
    this.lytCloseGoalDiastolic = lytCloseGoalDiastolic;
    this.lytSystolic = lytSystolic;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewDiastolic = textViewDiastolic;
    this.textViewOver = textViewOver;
    this.textViewSystolic = textViewSystolic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalImproveBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalImproveBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root that bind expects,
    // not the parent. Attaching is then done by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_goal_improve_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalImproveBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. A break out of the missingId block then leaves id pointing at
      // the view that was absent, e.g. R.id.lyt_systolic when only that container is missing.
      id = R.id.edit_text_diastolic;
      EditText editTextDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (editTextDiastolic == null) {
        break missingId;
      }

      id = R.id.edit_text_systolic;
      EditText editTextSystolic = ViewBindings.findChildViewById(rootView, id);
      if (editTextSystolic == null) {
        break missingId;
      }

      id = R.id.lyt_close_goal_diastolic;
      LinearLayout lytCloseGoalDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (lytCloseGoalDiastolic == null) {
        break missingId;
      }

      id = R.id.lyt_systolic;
      LinearLayout lytSystolic = ViewBindings.findChildViewById(rootView, id);
      if (lytSystolic == null) {
        break missingId;
      }

      // Taken by cast between lookups because the root is not its own child and
      // ViewBindings.findChildViewById would not find it; a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_view_diastolic;
      TextView textViewDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiastolic == null) {
        break missingId;
      }

      id = R.id.text_view_over;
      TextView textViewOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewOver == null) {
        break missingId;
      }

      id = R.id.text_view_systolic;
      TextView textViewSystolic = ViewBindings.findChildViewById(rootView, id);
      if (textViewSystolic == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as relativeLayoutMain, so getRoot and that field
      // return the same view.
      return new ItemGoalImproveBloodPressureBinding((RelativeLayout) rootView, editTextDiastolic,
          editTextSystolic, lytCloseGoalDiastolic, lytSystolic, relativeLayoutMain, textViewDiastolic,
          textViewOver, textViewSystolic);
    }
    // Reached only through a break. getResourceName turns the stored id into text such as
    // com.drasatia.alwayson:id/edit_text_diastolic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
