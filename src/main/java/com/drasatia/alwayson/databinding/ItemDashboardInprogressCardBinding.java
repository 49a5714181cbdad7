/*
 * Binds a ConstraintLayout-rooted in-progress card with text fields, three Guidelines and an
 * included incentives layout. An inflate overload builds the card detached, optionally attaches
 * it, and calls bind. bind resolves nine required ids in alphabetical order and wraps the
 * incentives view in its own nested binding. A missing id ends the lookup with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDashboardInprogressCardBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use that class, or a subclass, at
   * the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView activityStartDate;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final TextView cardCta;

  /**
   * The Guidelines are required lookups like any other view. Removing one from the layout makes
   * bind throw, even though no text is shown in it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Nested binding whose own views come from IncentiveLayoutBinding.bind.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  @NonNull
  public final TextView inprogressActivityCoachView;

  private ItemDashboardInprogressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityName, @NonNull TextView activityStartDate,
      @NonNull TextView activityType, @NonNull TextView cardCta, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull IncentiveLayoutBinding incentives, @NonNull TextView inprogressActivityCoachView) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.activityStartDate = activityStartDate;
    this.activityType = activityType;
    this.cardCta = cardCta;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.incentives = incentives;
    this.inprogressActivityCoachView = inprogressActivityCoachView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardInprogressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardInprogressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the card root and uses the parent
    // only for layout parameters. Attaching, if wanted, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_inprogress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardInprogressCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // When a lookup returns null, the break exits with id still set to the id that failed.
    missingId: {
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_start_date;
      TextView activityStartDate = ViewBindings.findChildViewById(rootView, id);
      if (activityStartDate == null) {
        break missingId;
      }

      id = R.id.activity_type;
      TextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.card_cta;
      TextView cardCta = ViewBindings.findChildViewById(rootView, id);
      if (cardCta == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.incentives;
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // This runs before the coach view lookup. If inprogress_activity_coach_view is missing, this
      // nested binding is built and then dropped when the error is thrown.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      id = R.id.inprogress_activity_coach_view;
      TextView inprogressActivityCoachView = ViewBindings.findChildViewById(rootView, id);
      if (inprogressActivityCoachView == null) {
        break missingId;
      }

      // Only reached once all nine lookups have found their views.
      return new ItemDashboardInprogressCardBinding((ConstraintLayout) rootView, activityName,
          activityStartDate, activityType, cardCta, guideline2, guideline3, guideline4,
          binding_incentives, inprogressActivityCoachView);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
