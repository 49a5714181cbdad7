/*
 * Binds the incentive layout, whose root is an androidx LinearLayoutCompat, to eight children:
 * text views, images, a plain delimiter view and two nested LinearLayoutCompat groups. inflate
 * creates the view tree, optionally adds it to a parent, then calls bind. bind resolves every id
 * in turn, and when any id is not found it throws instead of returning a partial binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Bundle of final view references; instances come only from bind through the private constructor.
 */
public final class IncentiveLayoutBinding implements ViewBinding {
  /**
   * Root stored as LinearLayoutCompat, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView incentiveAmountTxt;

  @NonNull
  public final LinearLayoutCompat incentiveContent;

  /**
   * A plain View, so the delimiter lookup accepts any view class with this id.
   */
  @NonNull
  public final View incentiveDelimiter;

  @NonNull
  public final TextView incentiveEarnTxt;

  @NonNull
  public final TextView incentiveFrequencyTxt;

  @NonNull
  public final ImageView incentiveImageAmount;

  @NonNull
  public final ImageView incentiveLockImage;

  @NonNull
  public final LinearLayoutCompat incentiveLockLayout;

  private IncentiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView incentiveAmountTxt, @NonNull LinearLayoutCompat incentiveContent,
      @NonNull View incentiveDelimiter, @NonNull TextView incentiveEarnTxt,
      @NonNull TextView incentiveFrequencyTxt, @NonNull ImageView incentiveImageAmount,
      @NonNull ImageView incentiveLockImage, @NonNull LinearLayoutCompat incentiveLockLayout) {
    this.rootView = rootView;
    this.incentiveAmountTxt = incentiveAmountTxt;
    this.incentiveContent = incentiveContent;
    this.incentiveDelimiter = incentiveDelimiter;
    this.incentiveEarnTxt = incentiveEarnTxt;
    this.incentiveFrequencyTxt = incentiveFrequencyTxt;
    this.incentiveImageAmount = incentiveImageAmount;
    this.incentiveLockImage = incentiveLockImage;
    this.incentiveLockLayout = incentiveLockLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is the view that bind
    // needs.
    View root = inflater.inflate(R.layout.incentive_layout, parent, false);
    // The parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The block exits by return when every child is found, or by break with id still set to the
    // one that was not found.
    missingId: {
      id = R.id.incentive_amount_txt;
      TextView incentiveAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (incentiveAmountTxt == null) {
        break missingId;
      }

      id = R.id.incentive_content;
      // Assigned to LinearLayoutCompat, so a view of another class under this id throws a
      // ClassCastException instead of the named-id exception.
      LinearLayoutCompat incentiveContent = ViewBindings.findChildViewById(rootView, id);
      if (incentiveContent == null) {
        break missingId;
      }

      id = R.id.incentive_delimiter;
      View incentiveDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (incentiveDelimiter == null) {
        break missingId;
      }

      id = R.id.incentive_earn_txt;
      TextView incentiveEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (incentiveEarnTxt == null) {
        break missingId;
      }

      id = R.id.incentive_frequency_txt;
      TextView incentiveFrequencyTxt = ViewBindings.findChildViewById(rootView, id);
      if (incentiveFrequencyTxt == null) {
        break missingId;
      }

      id = R.id.incentive_image_amount;
      ImageView incentiveImageAmount = ViewBindings.findChildViewById(rootView, id);
      if (incentiveImageAmount == null) {
        break missingId;
      }

      id = R.id.incentive_lock_image;
      ImageView incentiveLockImage = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLockImage == null) {
        break missingId;
      }

      id = R.id.incentive_lock_layout;
      LinearLayoutCompat incentiveLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLockLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast fails after all eight lookups
      // succeed.
      return new IncentiveLayoutBinding((LinearLayoutCompat) rootView, incentiveAmountTxt,
          incentiveContent, incentiveDelimiter, incentiveEarnTxt, incentiveFrequencyTxt,
          incentiveImageAmount, incentiveLockImage, incentiveLockLayout);
    }
    // Gives the readable id name, such as com.drasatia.alwayson:id/incentive_lock_layout, that
    // appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
