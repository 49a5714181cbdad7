/*
 * Binds the dual incentive indicator layout, whose root is a ConstraintLayout, to six child views:
 * two images, three text views and a Barrier helper. The inflate overloads create the view from
 * the layout resource and delegate to bind. bind resolves each id in a fixed order and builds the
 * binding only when all six are found; otherwise it throws naming the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DualIncentiveIndicatorBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView earnedText;

  @NonNull
  public final ImageView incentiveBadge;

  @NonNull
  public final TextView incentiveFrequency;

  @NonNull
  public final TextView incentiveValue;

  /**
   * A Barrier is a ConstraintLayout helper view, so it needs its own id in the layout and is
   * looked up and null-checked like the visible children.
   */
  @NonNull
  public final Barrier incentiveValuesBarrier;

  @NonNull
  public final ImageView lockedIcon;

  private DualIncentiveIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView earnedText, @NonNull ImageView incentiveBadge,
      @NonNull TextView incentiveFrequency, @NonNull TextView incentiveValue,
      @NonNull Barrier incentiveValuesBarrier, @NonNull ImageView lockedIcon) {
    this.rootView = rootView;
    this.earnedText = earnedText;
    this.incentiveBadge = incentiveBadge;
    this.incentiveFrequency = incentiveFrequency;
    this.incentiveValue = incentiveValue;
    this.incentiveValuesBarrier = incentiveValuesBarrier;
    this.lockedIcon = lockedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualIncentiveIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualIncentiveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root; the parent only supplies the
    // LayoutParams type.
    View root = inflater.inflate(R.layout.dual_incentive_indicator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualIncentiveIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.earned_text;
      TextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.incentive_badge;
      ImageView incentiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (incentiveBadge == null) {
        break missingId;
      }

      id = R.id.incentive_frequency;
      TextView incentiveFrequency = ViewBindings.findChildViewById(rootView, id);
      if (incentiveFrequency == null) {
        break missingId;
      }

      id = R.id.incentive_value;
      TextView incentiveValue = ViewBindings.findChildViewById(rootView, id);
      if (incentiveValue == null) {
        break missingId;
      }

      // The Barrier is required too: if the layout lacks it, bind throws here even though every
      // visible view was found.
      id = R.id.incentive_values_barrier;
      Barrier incentiveValuesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (incentiveValuesBarrier == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DualIncentiveIndicatorBinding((ConstraintLayout) rootView, earnedText,
          incentiveBadge, incentiveFrequency, incentiveValue, incentiveValuesBarrier, lockedIcon);
    }
    // Only reached by break, with id naming the first missing view; for example, it names
    // earned_text when that view is absent, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
