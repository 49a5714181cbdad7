/*
 * Binds the detail layout that the tile, nested tile and nested unit bindings wrap as a nested
 * binding. It holds eight children under a LinearLayout root: one info image and seven text views.
 * bind looks up each child in a fixed order and builds the binding only if all are present;
 * otherwise it throws with the first missing id. Because the other bindings call this bind on
 * their subtrees, a view missing here makes their bind calls fail too.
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

public final class EmployerFundedEligibleActivityUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and set once in the private constructor. A binding always reflects the
   * views found at bind time.
   */
  @NonNull
  public final ImageView imageViewInfoCompleteBetween;

  @NonNull
  public final TextView txtCompleteBetween;

  @NonNull
  public final TextView txtCompletedBetweenDates;

  @NonNull
  public final TextView txtDescriptionActivity;

  @NonNull
  public final TextView txtHeaderActivity;

  @NonNull
  public final TextView txtLimits;

  @NonNull
  public final TextView txtQualifies;

  @NonNull
  public final TextView txtRewardedBetween;

  private EmployerFundedEligibleActivityUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewInfoCompleteBetween, @NonNull TextView txtCompleteBetween,
      @NonNull TextView txtCompletedBetweenDates, @NonNull TextView txtDescriptionActivity,
      @NonNull TextView txtHeaderActivity, @NonNull TextView txtLimits,
      @NonNull TextView txtQualifies, @NonNull TextView txtRewardedBetween) {
    this.rootView = rootView;
    this.imageViewInfoCompleteBetween = imageViewInfoCompleteBetween;
    this.txtCompleteBetween = txtCompleteBetween;
    this.txtCompletedBetweenDates = txtCompletedBetweenDates;
    this.txtDescriptionActivity = txtDescriptionActivity;
    this.txtHeaderActivity = txtHeaderActivity;
    this.txtLimits = txtLimits;
    this.txtQualifies = txtQualifies;
    this.txtRewardedBetween = txtRewardedBetween;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedEligibleActivityUnitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedEligibleActivityUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the returned view, so bind can cast it
    // to LinearLayout.
    View root = inflater.inflate(R.layout.employer_funded_eligible_activity_unit, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedEligibleActivityUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in field order. If both txt_limits and txt_qualifies are missing, txt_limits
    // is the id reported, because it is checked first.
    missingId: {
      id = R.id.image_view_info_complete_between;
      // A null result means no descendant of rootView carries this id. That sends control to the
      // throw below.
      ImageView imageViewInfoCompleteBetween = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoCompleteBetween == null) {
        break missingId;
      }

      id = R.id.txt_complete_between;
      TextView txtCompleteBetween = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteBetween == null) {
        break missingId;
      }

      id = R.id.txt_completed_between_dates;
      TextView txtCompletedBetweenDates = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedBetweenDates == null) {
        break missingId;
      }

      id = R.id.txt_description_activity;
      TextView txtDescriptionActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionActivity == null) {
        break missingId;
      }

      id = R.id.txt_header_activity;
      TextView txtHeaderActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderActivity == null) {
        break missingId;
      }

      id = R.id.txt_limits;
      TextView txtLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtLimits == null) {
        break missingId;
      }

      id = R.id.txt_qualifies;
      TextView txtQualifies = ViewBindings.findChildViewById(rootView, id);
      if (txtQualifies == null) {
        break missingId;
      }

      id = R.id.txt_rewarded_between;
      TextView txtRewardedBetween = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardedBetween == null) {
        break missingId;
      }

      // This is the only normal exit from bind, reached only after all eight lookups return
      // non-null. The cast throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new EmployerFundedEligibleActivityUnitBinding((LinearLayout) rootView,
          imageViewInfoCompleteBetween, txtCompleteBetween, txtCompletedBetweenDates,
          txtDescriptionActivity, txtHeaderActivity, txtLimits, txtQualifies, txtRewardedBetween);
    }
    // Runs only after a break, so id is the failed lookup's id. getResourceName gives its readable
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
