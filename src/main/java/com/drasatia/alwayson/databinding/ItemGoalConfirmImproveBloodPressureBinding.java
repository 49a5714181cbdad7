/*
 * Wraps one inflated item_goal_confirm_improve_blood_pressure tree in final fields so callers
 * reach its views without repeated lookups. Both inflate overloads build the tree and pass it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind finds three children by ID and
 * reuses the root as relativeLayoutMain. The first missing child stops binding with a
 * NullPointerException naming its ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ViewGoalProgress;

public final class ItemGoalConfirmImproveBloodPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textViewOver;

  @NonNull
  public final ViewGoalProgress viewProgressDiastolic;

  @NonNull
  public final ViewGoalProgress viewProgressSystolic;

  private ItemGoalConfirmImproveBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textViewOver,
      @NonNull ViewGoalProgress viewProgressDiastolic,
      @NonNull ViewGoalProgress viewProgressSystolic) {
    this.rootView = rootView;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewOver = textViewOver;
    this.viewProgressDiastolic = viewProgressDiastolic;
    this.viewProgressSystolic = viewProgressSystolic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalConfirmImproveBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalConfirmImproveBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view and not the parent.
    // parent only supplies layout parameters, and with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_goal_confirm_improve_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalConfirmImproveBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, because ViewBindings.findChildViewById searches only
      // below rootView; a root of another type throws ClassCastException.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.text_view_over;
      TextView textViewOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewOver == null) {
        break missingId;
      }

      id = R.id.view_progress_diastolic;
      ViewGoalProgress viewProgressDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressDiastolic == null) {
        break missingId;
      }

      id = R.id.view_progress_systolic;
      ViewGoalProgress viewProgressSystolic = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressSystolic == null) {
        break missingId;
      }

      return new ItemGoalConfirmImproveBloodPressureBinding((RelativeLayout) rootView,
          relativeLayoutMain, textViewOver, viewProgressDiastolic, viewProgressSystolic);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.drasatia.alwayson:id/text_view_over if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
