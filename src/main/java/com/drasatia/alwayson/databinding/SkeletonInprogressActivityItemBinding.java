/*
 * Wraps an inflated in-progress activity item skeleton layout with a ConstraintLayout root. It
 * exposes seven children: three text views, three guidelines and one untyped view. inflate
 * inflates the layout and optionally attaches it, then calls bind, which looks up each child in a
 * fixed order. bind builds the binding only when all seven are found and otherwise throws, naming
 * the first missing id.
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

public final class SkeletonInprogressActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView cardCta;

  /**
   * Guideline fields are bound and required like the visible views, so removing a guideline id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View incentives;

  @NonNull
  public final TextView inprogressActivityCoachView;

  /**
   * The constructor is private and is reached only from bind after all seven lookups succeed.
   */
  private SkeletonInprogressActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityName, @NonNull TextView cardCta, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull View incentives,
      @NonNull TextView inprogressActivityCoachView) {
    this.rootView = rootView;
    this.activityName = activityName;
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
  public static SkeletonInprogressActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonInprogressActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is attached on the next line
    // when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.skeleton_inprogress_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonInprogressActivityItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A null lookup breaks out with id set to the failing id, while success returns inside the
    // block. The statements after it run only when a child is missing.
    missingId: {
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.card_cta;
      TextView cardCta = ViewBindings.findChildViewById(rootView, id);
      if (cardCta == null) {
        break missingId;
      }

      // Guidelines are found by id like any other child.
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

      id = R.id.inprogress_activity_coach_view;
      TextView inprogressActivityCoachView = ViewBindings.findChildViewById(rootView, id);
      if (inprogressActivityCoachView == null) {
        break missingId;
      }

      // If every child is found but the root is not a ConstraintLayout, the cast throws
      // ClassCastException.
      return new SkeletonInprogressActivityItemBinding((ConstraintLayout) rootView, activityName,
          cardCta, guideline2, guideline3, guideline4, incentives, inprogressActivityCoachView);
    }
    // Only the first id that failed, in the order activity_name, card_cta, guideline2 through
    // guideline4, incentives, and inprogress_activity_coach_view, reaches the message.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
