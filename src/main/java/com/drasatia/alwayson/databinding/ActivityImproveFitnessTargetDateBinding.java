/*
 * Wraps the inflated R.layout.activity_improve_fitness_target_date tree in an object with typed
 * references to its root RelativeLayout and thirteen child views, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. Bind
 * looks up each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws on the first id it cannot find. Instances come only from inflate or bind,
 * and every reference is final once constructed.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityImproveFitnessTargetDateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child reference is set once by bind and never reassigned; it is non-null because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView imgRightArrowCreatePlan;

  @NonNull
  public final LinearLayout layoutConfirmData;

  @NonNull
  public final RelativeLayout layoutPageNumber;

  @NonNull
  public final RelativeLayout lytCreatePlan;

  @NonNull
  public final TextView textImproveFitnessTarget120Days;

  @NonNull
  public final TextView textImproveFitnessTarget30Days;

  @NonNull
  public final TextView textImproveFitnessTarget60days;

  @NonNull
  public final TextView textImproveFitnessTarget90Days;

  @NonNull
  public final TextView textImproveFitnessTargetDays;

  @NonNull
  public final TextView txtCreatePlan;

  @NonNull
  public final TextView txtImproveFitnessPageNo;

  @NonNull
  public final TextView txtImproveFitnessTargetDate;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor only stores them.
   */
  private ActivityImproveFitnessTargetDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView imgRightArrowCreatePlan,
      @NonNull LinearLayout layoutConfirmData, @NonNull RelativeLayout layoutPageNumber,
      @NonNull RelativeLayout lytCreatePlan, @NonNull TextView textImproveFitnessTarget120Days,
      @NonNull TextView textImproveFitnessTarget30Days,
      @NonNull TextView textImproveFitnessTarget60days,
      @NonNull TextView textImproveFitnessTarget90Days,
      @NonNull TextView textImproveFitnessTargetDays, @NonNull TextView txtCreatePlan,
      @NonNull TextView txtImproveFitnessPageNo, @NonNull TextView txtImproveFitnessTargetDate) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgRightArrowCreatePlan = imgRightArrowCreatePlan;
    this.layoutConfirmData = layoutConfirmData;
    this.layoutPageNumber = layoutPageNumber;
    this.lytCreatePlan = lytCreatePlan;
    this.textImproveFitnessTarget120Days = textImproveFitnessTarget120Days;
    this.textImproveFitnessTarget30Days = textImproveFitnessTarget30Days;
    this.textImproveFitnessTarget60days = textImproveFitnessTarget60days;
    this.textImproveFitnessTarget90Days = textImproveFitnessTarget90Days;
    this.textImproveFitnessTargetDays = textImproveFitnessTargetDays;
    this.txtCreatePlan = txtCreatePlan;
    this.txtImproveFitnessPageNo = txtImproveFitnessPageNo;
    this.txtImproveFitnessTargetDate = txtImproveFitnessTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityImproveFitnessTargetDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveFitnessTargetDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout's own root rather than
    // parent; a given parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_improve_fitness_target_date, parent, false);
    // Attaching by hand keeps this root for bind; a caller passing true must supply a non-null
    // parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a RelativeLayout containing every required id; inflate calls it, and it
   * can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityImproveFitnessTargetDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // skipping the return. Lookups run in the order shown, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img_right_arrow_create_plan;
      ImageView imgRightArrowCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrowCreatePlan == null) {
        break missingId;
      }

      id = R.id.layout_confirm_data;
      LinearLayout layoutConfirmData = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmData == null) {
        break missingId;
      }

      id = R.id.layout_page_number;
      RelativeLayout layoutPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNumber == null) {
        break missingId;
      }

      id = R.id.lyt_create_plan;
      RelativeLayout lytCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (lytCreatePlan == null) {
        break missingId;
      }

      id = R.id.textImproveFitnessTarget120Days;
      TextView textImproveFitnessTarget120Days = ViewBindings.findChildViewById(rootView, id);
      if (textImproveFitnessTarget120Days == null) {
        break missingId;
      }

      id = R.id.textImproveFitnessTarget30Days;
      TextView textImproveFitnessTarget30Days = ViewBindings.findChildViewById(rootView, id);
      if (textImproveFitnessTarget30Days == null) {
        break missingId;
      }

      id = R.id.textImproveFitnessTarget60days;
      TextView textImproveFitnessTarget60days = ViewBindings.findChildViewById(rootView, id);
      if (textImproveFitnessTarget60days == null) {
        break missingId;
      }

      id = R.id.textImproveFitnessTarget90Days;
      TextView textImproveFitnessTarget90Days = ViewBindings.findChildViewById(rootView, id);
      if (textImproveFitnessTarget90Days == null) {
        break missingId;
      }

      id = R.id.textImproveFitnessTargetDays;
      TextView textImproveFitnessTargetDays = ViewBindings.findChildViewById(rootView, id);
      if (textImproveFitnessTargetDays == null) {
        break missingId;
      }

      id = R.id.txt_create_plan;
      TextView txtCreatePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePlan == null) {
        break missingId;
      }

      id = R.id.txtImproveFitnessPageNo;
      TextView txtImproveFitnessPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtImproveFitnessPageNo == null) {
        break missingId;
      }

      id = R.id.txtImproveFitnessTargetDate;
      TextView txtImproveFitnessTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtImproveFitnessTargetDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityImproveFitnessTargetDateBinding((RelativeLayout) rootView, bottomLayout,
          imgRightArrowCreatePlan, layoutConfirmData, layoutPageNumber, lytCreatePlan,
          textImproveFitnessTarget120Days, textImproveFitnessTarget30Days,
          textImproveFitnessTarget60days, textImproveFitnessTarget90Days,
          textImproveFitnessTargetDays, txtCreatePlan, txtImproveFitnessPageNo,
          txtImproveFitnessTargetDate);
    }
    // Turns the integer id into its full resource name; for example, if layout_confirm_data is
    // absent while the two earlier lookups succeed, id is R.id.layout_confirm_data and the message
    // ends with package:id/layout_confirm_data.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so no instance exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
